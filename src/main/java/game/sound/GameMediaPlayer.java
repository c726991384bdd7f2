/*
 * Plays one background track and one sound effect at a time, each through its own static
 * MediaPlayer shared by the whole app. setMusic and setSE tear down the previous player before
 * creating a new one. Both re-read the "config" shared preferences on every call, so a
 * switched-off setting takes effect at the next track or effect. The screen index of the activity
 * that started the music is remembered, so pauseMedia acts only when called from that same screen.
 */
package game.sound;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import game.activity.BaseActivity;
import game.activity.R;

public class GameMediaPlayer {
	/**
	 * Null whenever no track is loaded; stopMusic sets it back to null after releasing it.
	 */
	private static MediaPlayer musicPlayer;	
	private static MediaPlayer sePlayer;
	
	public static void setMusic(Context context, int soundId) {
		setMusic(context, soundId, true);		
	}
	
	private static int lastMusicPlayed;
	private static int lastMusicFrom;
	private static int lastSEPlayed;
	private static boolean allowMusic = false;
    private static boolean allowSE = false;
    
	public static void setMusic(Context context, int soundId, boolean loop) {
		stopMusic();
		// Read after stopMusic, so turning music off in preferences leaves nothing playing once a
		// new track is requested.
		allowMusic = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("allowMusic", true);	
		if (allowMusic) {
			lastMusicPlayed = soundId;
			// For a context that is not a BaseActivity, lastMusicFrom keeps the screen index of an
			// earlier call.
			if (context instanceof BaseActivity) {
				lastMusicFrom = ((BaseActivity) context).getScreenIndex();
			}
			musicPlayer = MediaPlayer.create(context, soundId);
			lastMusicPlayed = soundId;
			musicPlayer.setLooping(loop);	
			startMusic();
		}
	}
	
	public static void startMusic() {
		if (musicPlayer != null) {
			try {
				musicPlayer.start();
			} catch (Exception e) {
				Log.e("Playing Music", "Error occured during startMusic()", e);
			}
		}
	}
	
	// Only the screen that started the current music may pause it.
	public static void pauseMedia(Activity activity) {
		// The cast means callers must pass a BaseActivity.
		int activityIndex = ((BaseActivity) activity).getScreenIndex();
		if (activityIndex == lastMusicFrom) {
			if (musicPlayer != null && musicPlayer.isPlaying()) {
				musicPlayer.pause();
			}
		}
	}
	
	/**
	 * Restarts a paused track; once stopMusic has released the player, this does nothing.
	 */
	public static void resumeMedia() {
		if (musicPlayer != null) {
			musicPlayer.start();
		}
	}
	
	/**
	 * A playing or paused track is stopped and dropped, so resumeMedia cannot restart it.
	 */
	public static void stopMusic() {
		if (musicPlayer != null) {
			musicPlayer.stop();
			musicPlayer.release();
			musicPlayer = null;
		}
	}
	
	public static void initSEPlayer(Context context) {
		allowSE = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("allowSE", true);
		if (allowSE) {
			sePlayer = MediaPlayer.create(context, R.raw.se_slash);
		}
	}
	
	public static void setSE(Context context, int soundId) {
		// stopSE only stops a player that is playing, so the release below is what frees an idle
		// or finished effect.
		stopSE();
		if (sePlayer != null) {
			sePlayer.release();
			sePlayer = null;
		}
		allowSE = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("allowSE", true);
		if (allowSE) {
			sePlayer = MediaPlayer.create(context, soundId);
			startSE();
		}
	}
	
	public static void startSE() {
		if (sePlayer != null) {
			try {
				sePlayer.start();
			} catch (Exception e) {
				Log.e("Playing SE", "Error occured during startSE()", e);
			}
		}
	}
	
	public static void stopSE() {
		if (sePlayer != null && sePlayer.isPlaying()) {
			sePlayer.stop();			
		}
	}

	/**
	 * Only music is stopped; the effect player is left as it is.
	 */
	public static void stopAll() {
		stopMusic();
	}
}
