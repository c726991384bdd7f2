/*
 * Maps a status id to a Status that carries its localized name, and can also set how long the
 * status lasts. The two-argument lookup switches over ids -7 to 0 and builds a new Status on each
 * call. The three-argument form calls it and then sets the effect count on the result.
 */
package game.data;

import android.content.Context;

import game.activity.R;
import game.model.Status;

/**
 * ステータスライブラリ
 */
public class StatusLibrary {

    /**
     * ステータス取得
     *
     * @param context  コンテキスト
     * @param statusId ステータスID
     * @return ステータスインスタンス
     */
    public static Status getStatus(Context context, int statusId) {

        // Ids -7 to -1 are the debuffs and 0 is the normal state; any other id leaves this null.
        // Every entry passes -1 as the second constructor argument.
        Status resultStatus = null;

        switch (statusId) {

            //----------
            //デバフ
            //----------
            //衰弱
            case -7: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_weaken));
            }
            break;
            //猛毒
            case -6: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_poison_plus));
            }
            break;
            //毒
            case -5: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_poison));
            }
            break;
            //吸血
            case -4: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_drain));
            }
            break;
            //混乱
            case -3: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_dizzy));
            }
            break;
            //暗闇
            case -2: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_darkness));
            }
            break;
            //暴走
            case -1: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_berserk));
            }
            break;
            //普通
            case 0: {
                resultStatus = new Status(statusId, -1, getResourceString(context, R.string.status_normal));
            }
            break;
        }

        return resultStatus;
    }

    /**
     * ステータス取得
     *
     * @param context      コンテキスト
     * @param statusId     ステータスID
     * @param effectCount  有効期間
     * @return ステータスインスタンス
     */
    public static Status getStatus(Context context, int statusId, int effectCount) {

        Status resultStatus = null;

        // statusId must be one of -7 to 0. For any other id the lookup returns null, and the
        // setEffectCount call on the next line throws NullPointerException.
        resultStatus = getStatus(context, statusId);
        // Setting the count changes only this call's instance, because the lookup builds a new
        // Status each time.
        resultStatus.setEffectCount(effectCount);

        return resultStatus;
    }

    /**
     * 文字列の取得
     * @param context   コンテキスト
     * @param stringId  文字列ID
     * @return 文字列
     */
    private static String getResourceString(Context context, int stringId) {

        // Resolved through Context.getString, so the name follows the current locale, and a
        // missing resource id throws Resources.NotFoundException.
        return context.getString(stringId);
    }
}
