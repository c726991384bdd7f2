/*
 * Builds a score breakdown of nine ScoreElement rows, shown through a ScoreElementListAdapter.
 * Each row pairs a caption, a raw value read from the game engine or PlayStats, and a multiplier
 * from GameLevelLogic. loadScoreElementList also sums the rows' calculated scores into finalScore
 * and submits the exploration total to an OpenFeint leaderboard. getFinalScore is meaningful only
 * after that call.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import game.activity.R;
import game.adapter.ScoreElementListAdapter;
import game.logic.GameLevelLogic;
import game.model.PlayStats;
import game.model.ScoreElement;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class ScoreElementListView extends ListView {

	private Context context;
	
	private int finalScore = 0;
	
	public ScoreElementListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
    public void loadScoreElementList() {
    	ScoreElementListAdapter sela = new ScoreElementListAdapter(context);
		
		List<ScoreElement> scoreElementList = new ArrayList<ScoreElement>();
		
		int totaExplorationScore = V.gameEngine.getTotalExplorationScore();
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_exploration), 
				totaExplorationScore, GameLevelLogic.getExplorationScore()));
		
		int playerLevel = V.gameEngine.getMainPlayer().getLevel();
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_level), 
				playerLevel, GameLevelLogic.getPlayerLevelScore()));
		
		int unlockedJobCount = V.gameEngine.getUnlockedJobCount();
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_unlocked_job), 
				unlockedJobCount, GameLevelLogic.getUnlockedJobScore()));
		
		int totalJobCount = V.gameEngine.getTotalJobLevel(context);
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_total_job_level), 
				totalJobCount, GameLevelLogic.getTotalJobLevelScore()));
		
		int totalAbilityLevel = V.gameEngine.getTotalJobAbilityLevel(context);
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_total_job_ability_level), 
				totalAbilityLevel, GameLevelLogic.getTotalAbilityScore()));
				
		// Time counts the days left: 100 allocated days with day 40 reached give 60, and passing
		// the allocation gives a negative value.
		int time = GameLevelLogic.getAllocatedTime() - V.gameEngine.getCharacter().getDay();
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_time), 
				time, GameLevelLogic.getTimeScore()));
		
		// Integer division drops the remainder, so 1234 gold counts as 123.
		int goldScore = V.gameEngine.getGold() / 10;
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_gold), 
				goldScore, GameLevelLogic.getGoldScore()));
		
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_force_return), 
				PlayStats.forcedReturnTownCount, 
				GameLevelLogic.getForceReturnScore()));
		
		scoreElementList.add(new ScoreElement(s(context, R.string.score_element_runaway_count), 
				PlayStats.runawayCount, 
				GameLevelLogic.getRunawayCountScore()));
		
		// The adapter and the loop below read the same list, so the rows shown and finalScore
		// agree.
		sela.setListItems(scoreElementList);
		
		// finalScore starts at 0 on construction and is only ever added to, so each call adds all
		// nine rows again.
		for (ScoreElement nextScoreElement : scoreElementList) {
			finalScore += nextScoreElement.getCalculatedScore();
		}
		
		// The leaderboard receives the raw exploration total, not finalScore.
		submitTotalScore(totaExplorationScore);
		
		setAdapter(sela);
    }
    
    private void submitTotalScore(int totalScore) {
    	String leaderBoardId = GameLevelLogic.getLeaderboardId();
    	
		// The leaderboard is identified by the id GameLevelLogic supplies. The callbacks report
		// the outcome in a short Toast on this view's context.
		Leaderboard leaderBoard = new Leaderboard(leaderBoardId);
		Log.i("OpenFeint", "About to submit score: " + totalScore + " to " + leaderBoardId);
		
		if (leaderBoard != null) {

		    Score s = new Score(totalScore, "You've achieved high exploration score!");
		    s.submitTo(leaderBoard, new Score.SubmitToCB() {
		      @Override
		      public void onSuccess(boolean newHighScore) {
		    	  Log.i("OpenFeint", "SUCCESS!!!");
		    	  Toast.makeText(context, "Posted to leaderboard", Toast.LENGTH_SHORT).show();
		      }
		      
		      @Override
		      public void onFailure(String exceptionMessage) {
		    	  Log.i("OpenFeint", "FAIL!!!");
		    	  Toast.makeText(context, "Error (" + exceptionMessage + ") posting score.", Toast.LENGTH_SHORT).show();
		      }
		    });
		    
		} else {
			Log.i("OpenFeint", "No leader board?");
		}
	}
    
	/**
	 * Shorthand for reading a localized caption from string resources.
	 */
	private static String s(Context c, int resId) {
        return c.getString(resId);
	}

	/**
	 * Returns 0 until loadScoreElementList has run.
	 */
	public int getFinalScore() {
		return finalScore;
	}
}
