/*
 * Paces frame updates: the thread launched by start posts a message about every 20 ms to a
 * Handler, whose handleMessage calls runGameLoop to advance the character's movement and redraw
 * the tile view at the engine's current offsets. stop only clears the volatile flag, so run ends
 * after its current sleep.
 */
package game.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import game.activity.DungeonActivity;
import game.util.GConf;
import game.util.V;

public class GameLoop implements Runnable {
	// Game states
	protected static final int IN_DUNGEON = 1;	
	
	// Other variables
	private Context context;
	private volatile boolean isRunning;	
	private Thread gameLoop;

	Handler updateHandler;
	
	private int debugOffsetX;
	private int debugOffsetY;
	
	public GameLoop() {
		// A Handler built without a Looper argument uses the constructing thread's Looper, so
		// runGameLoop runs there and not on the gameLoop thread.
		updateHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 1)
				{
					runGameLoop();
				}
			}
		};
		
		gameLoop = new Thread(this);
	}
	
	public void start(Context context) {
		// context must be set before the thread starts, because each frame passes it to smoothMove
		// and handleMoveAction.
		this.context = context;
		if (gameLoop == null) {
			gameLoop = new Thread(this);
		}
		isRunning = true;
		gameLoop.start();
	}
		
	public void stop() {
		isRunning = false;
	}

	@Override
	public void run() {
		while (isRunning) {
			if (isRunning) {
				Message gameLoopMessage = new Message();
				gameLoopMessage.what = IN_DUNGEON;
				updateHandler.sendMessage(gameLoopMessage);

				try {
					// The 20 ms sleep gives roughly 50 messages per second; an interrupt is only
					// printed, and the loop keeps going while isRunning is true.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void runGameLoop() {			
		// Progress the character's move while it is moving
		if (V.gameEngine.getCharacter().isMoving()) {
			// handleMoveAction runs only when smoothMove returns true; with DEBUG_MODE on, context
			// must be a DungeonActivity for the cast below.
			if (V.gameEngine.getCharacter().smoothMove(context)) {								
				V.gameEngine.handleMoveAction(context);		
				if (GConf.DEBUG_MODE) {
					((DungeonActivity) context).updateDebugText();
				}
			}
		} 
		
		// Render new update to TileView
		render();
	}
	
	public void render() {
		int offsetX = V.gameEngine.calculateOffSetX();
		int offsetY = V.gameEngine.calculateOffsetY();
		
		if (GConf.DEBUG_MODE) {
			if (offsetX != debugOffsetX || offsetY != debugOffsetY) {
				Log.d("render()", "offsetX changed from " + debugOffsetX + " to " + offsetX);
				Log.d("render()", "offsetY changed from " + debugOffsetY + " to " + offsetY);
			}
			debugOffsetX = offsetX;
			debugOffsetY = offsetY;		
		}
		
		// dictate tile view to display another tile id
		if (V.gameEngine.getScrollableTileView() != null) {
			V.gameEngine.getScrollableTileView().redraw(offsetX, offsetY);
		}
	}
}
