/*
 * Builds the board layout for a stage number. Each case fixes a grid size and how many panels of
 * each kind to place, then wraps them in a BasicCountStage. Stage numbers are grouped with
 * fall-through case labels so that a range of stages shares one layout, and the board grows from
 * 5×5 for stage 0 to 11×11 from stage 36. Panel kinds and counts are kept in two arrays in
 * matching order, which StageUtil.convertArraysToMap turns into one map before construction.
 * Numbers not listed, such as 6, 15, 26, 35, 44 or anything above 49, produce null.
 */
package game.data;

import java.util.Map;

import game.stage.BasicCountStage;
import game.stage.BasicStage;
import game.stage.StageUtil;

/**
 * ステージの定義クラス
 */
public class StageLibrary {

    /**
     * ステージ設定
     * @param stageNo ステージ番号
     * @return BasicStageのインスタンス
     */
    public static BasicStage getStage(int stageNo) {

        // Stays null when no case matches, so an unlisted stage number gives the caller null
        // rather than an exception.
        BasicStage newStage = null;

        switch (stageNo) {

            // Each case body has its own braces so that the same local names can be declared again
            // in every case without clashing.
            case 0: {

                int verticalPanelCount = 5;
                int horizontalPanelCount = 5;

                // Stage 0 uses seven kinds, without 9 and 10, and one panel of each: 7 panels on a
                // 25-cell board.
                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8
                };

                int[] panelKindCountArray = new int[]{
                        1,
                        1,
                        1,
                        1,
                        1,
                        1,
                        1
                };

                // Kinds and counts are listed in the same order, so kind 3 takes the first count
                // and kind 2 the second.
                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;

            // Stages 1 to 5 share this 9×9 layout; its counts total 39 panels out of 81 cells.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {

                int verticalPanelCount = 9;
                int horizontalPanelCount = 9;

                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                };

                // Matched position by position: kind 3 gets 8, kind 2 gets 3, kind 4 gets 5, kind
                // 5 gets 10 and kind 10 gets 6. Kind 9 is the only kind with a single panel.
                int[] panelKindCountArray = new int[]{
                        8,
                        3,
                        5,
                        10,
                        2,
                        2,
                        2,
                        1,
                        6
                };

                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;

            // Stages 7 to 14 keep the 9×9 grid but change the counts. Kind 3 rises from 8 to 9,
            // kind 4 drops to 4, kind 5 drops from 10 to 6 and kind 7 rises to 4, for a total of
            // 37.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {

                int verticalPanelCount = 9;
                int horizontalPanelCount = 9;

                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                };

                int[] panelKindCountArray = new int[]{
                        9,
                        3,
                        4,
                        6,
                        2,
                        4,
                        2,
                        1,
                        6
                };

                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;

            // Stages 16 to 25 move to a 10×10 grid, with 46 panels spread over the same nine
            // kinds.
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25: {

                int verticalPanelCount = 10;
                int horizontalPanelCount = 10;

                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                };

                int[] panelKindCountArray = new int[]{
                        10,
                        4,
                        5,
                        7,
                        3,
                        5,
                        3,
                        1,
                        8
                };

                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;

            // Stages 27 to 34 match the previous layout except for kind 10, which goes from 8 to
            // 10, giving 48 panels.
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34: {

                int verticalPanelCount = 10;
                int horizontalPanelCount = 10;

                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                };

                int[] panelKindCountArray = new int[]{
                        10,
                        4,
                        5,
                        7,
                        3,
                        5,
                        3,
                        1,
                        10
                };

                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;

            // Stages 36 to 43 and 45 to 49 use the 11×11 layout with 58 panels. Stage 44 is not
            // among the labels, so it returns null.
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49: {

                int verticalPanelCount = 11;
                int horizontalPanelCount = 11;

                int[] panelKindIdArray = new int[]{
                        3,
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                };

                int[] panelKindCountArray = new int[]{
                        11,
                        5,
                        6,
                        8,
                        4,
                        6,
                        5,
                        1,
                        12
                };

                Map<Integer, Integer> panelCountMap = StageUtil.convertArraysToMap(panelKindIdArray, panelKindCountArray);

                newStage = new BasicCountStage(verticalPanelCount, horizontalPanelCount, panelCountMap);
            }
            break;
        }


        // Every listed stage number gets a newly built stage on each call.
        return newStage;
    }


}
