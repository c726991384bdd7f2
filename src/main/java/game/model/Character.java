/*
 * Keeps the player character's state on the stage map and in the save: tile and pixel position,
 * facing, gold, day, stage reached, party capacity, step-limited effects and level boosts. A move
 * begins with moveCharacter, which sets the direction and clears the travelled distance;
 * smoothMove is then called repeatedly, each call shifting the pixel position by speed until more
 * than one tile has been covered, when the tile position is committed and the move ends, while a
 * blocked step snaps back to the tile grid. One static thread, replaced whenever a Character is
 * built, advances the frame that drawCharacter combines with the facing to cut one image from the
 * walk sprite sheet. persist and load write and read the saved fields in the same fixed order.
 */
package game.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import game.activity.R;
import game.logic.AbilityLogic;
import game.logic.GameLevelLogic;
import game.model.common.LimitedValue;
import game.persist.PersistUtil;
import game.util.C;
import game.util.DrawUtil;
import game.util.GConf;
import game.util.MemoryUtil;
import game.util.V;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class Character {
    private LimitedValue ap;
    /**
     * Stored capacity before any party reduce ability; getGroupCapacity and isOverWeight see the
     * reduced view instead.
     */
    private LimitedValue groupCapacity;
    private int gold;
    private int day;
    private int stageReached;
    private int visibleRowSize;
    private int visibleColSize;
    /**
     * Starts at 1; a stored -1 is reported as 1 by getRoundCounter.
     */
    private int roundCounter = 1;
    private int treasureLevelBoost = 0;
    private int monsterLevelBoost = 0;

    /**
     * Remaining steps for each timed effect; an effect is on while its count is above 0.
     */
    private int avoidMonsterStepCount;
    private int avoidTrapStepCount;
    private int levitateStepCount;


    /**
     * Tile coordinates; px and py hold the pixel position, equal to TILESIZE times col and row
     * whenever the character stands still.
     */
    private int row;
    private int col;
    
    private int resId;
    private int px;
    private int py;

    /**
     * Besides the facing, this picks the sprite sheet row, so the sheet's rows must follow the
     * direction values.
     */
    int direction;

    /**
     * Pixels moved per smoothMove call; movingLength sums these since the last moveCharacter. With
     * a tile size of 32, the fourth call reaches 32, which is not more than a tile, so the tile
     * changes on the fifth call.
     */
    private int speed = 8;
    private int movingLength;
    /**
     * The walk sheet is a 4 by 4 grid of equal frames.
     */
    private int numImageRow = 4;
    private int numImageCol = 4;
    private boolean isMoving = false;

	private Bitmap characterBitmap;
	private int imageWidth;
	private int imageHeight;

	/**
	 * One character walks at a time: each new Character ends the last one's animation thread.
	 */
	private static Thread animationThread;
	
	/**
	 * Frame column 0 to 3, advanced by the animation thread and read when drawing.
	 */
	private int animationCol;
	
    /**
     * Leaves position and facing at their default 0 until updateLocation and setDirection are
     * called. Either constructor stops the animation thread of the previous Character before
     * starting its own.
     */
    public Character(Context context) {
        this.characterBitmap = MemoryUtil.decodeBitmap(context.getResources(), R.drawable.phen_walk_animation);
        
		imageWidth = characterBitmap.getWidth() / numImageCol;
		imageHeight = characterBitmap.getHeight() / numImageRow;
		
		if (animationThread != null) {
			animationThread.interrupt();
		}
		animationThread = new Thread(new AnimationThread());
		animationThread.start();
	}

    /**
     * Places the character on the given tile, with pixels matching, facing down.
     */
    public Character(Context context, int row, int col, int visibleRowSize, int visibleColSize) {
        this.row = row;
        this.col = col;
        this.px = GConf.TILESIZE * col;
        this.py = GConf.TILESIZE * row;
        this.visibleRowSize = visibleRowSize;
        this.visibleColSize = visibleColSize;
        direction = C.DIR_DOWN;

        this.characterBitmap = MemoryUtil.decodeBitmap(context.getResources(), R.drawable.phen_walk_animation);
        
		imageWidth = characterBitmap.getWidth() / numImageCol;
		imageHeight = characterBitmap.getHeight() / numImageRow;
		
		if (animationThread != null) {
			animationThread.interrupt();
		}
		animationThread = new Thread(new AnimationThread());
		animationThread.start();
    }

    /**
     * Draws the given image at the tile position minus rowAdjust and colAdjust.
     */
    public void drawCharacter(Canvas canvas, Drawable charaImage, int rowAdjust, int colAdjust) {
        DrawUtil.drawCharaAt(canvas, charaImage, col - colAdjust, row - rowAdjust);
    }
    
    /**
     * Only starts a move; the position changes through later smoothMove calls.
     */
    public void moveCharacter(int direction) {
        movingLength = 0;
        isMoving = true;
        this.direction = direction;
    }

    /**
     * Returns true only on the call that finishes a tile; an unknown direction changes nothing and
     * returns false.
     */
    public boolean smoothMove(Context context) {
        boolean moved = false;
        // directions: 0 down, 1 left, 2 right, 3 up
        switch (direction) {
            case C.DIR_DOWN:
                moved = smoothMoveDown(context);
                break;
            case C.DIR_LEFT:
                moved = smoothMoveLeft(context);
                break;
            case C.DIR_RIGHT:
                moved = smoothMoveRight(context);
                break;
            case C.DIR_UP:
                moved = smoothMoveUp(context);
                break;
        }

        return moved;
    }

    public boolean smoothMoveUp(Context context) {
        int nextRow = row - 1;
        int nextCol = col;

        // At the top edge the target is clamped to the character's own row, so the step is checked
        // against the tile it already stands on.
        if (nextRow < 0) {
        	nextRow = 0;
        }
        
        if (V.gameEngine.canMove(context, nextRow, nextCol)) {
        	// Runs on every allowed step, before the pixel position changes.
        	V.gameEngine.getCurrentStage().peekAt(nextRow, nextCol);

        	py -= speed;
            if (py < 0) {
            	py = 0;
            }

            movingLength += speed;

            // Strictly greater, so when tile size divides evenly by speed a move takes one call
            // more than their quotient.
            if (movingLength > GConf.TILESIZE) {
                row--;
                if (row < 0) {
                    row = 0;
                }
                // Snaps the pixel position back onto the grid, dropping the part of the last step
                // that overshot the tile.
                py = row * GConf.TILESIZE;
                isMoving = false;
                return true;
            }
        } else {
            // A blocked step ends the move and restores both pixel coordinates to the current
            // tile.
            isMoving = false;
            px = col * GConf.TILESIZE;
            py = row * GConf.TILESIZE;
        }

        return false;
    }

    public boolean smoothMoveDown(Context context) {
        int nextRow = row + 1;
        int nextCol = col;

        // The last valid row is the stage row limit minus 1.
        if (nextRow > V.gameEngine.getStageRowLimit() - 1) {
        	nextRow = V.gameEngine.getStageRowLimit() - 1;
        }
        
        if (V.gameEngine.canMove(context, nextRow, nextCol)) {
        	V.gameEngine.getCurrentStage().peekAt(nextRow, nextCol);

            // Unlike moving up, py is not clamped here; the row clamp below and the snap to the
            // grid bound it.
            py += speed;
            movingLength += speed;

            if (movingLength > GConf.TILESIZE) {
                row++;
                if (row > V.gameEngine.getStageRowLimit() - 1) {
                    row = V.gameEngine.getStageRowLimit() - 1;
                }
                py = row * GConf.TILESIZE;
                isMoving = false;
                return true;
            }
        } else {
            isMoving = false;
            px = col * GConf.TILESIZE;
            py = row * GConf.TILESIZE;
        }

        return false;
    }

    public boolean smoothMoveLeft(Context context) {
        int nextRow = row;
        int nextCol = col - 1;

        if (nextCol < 0) {
        	nextCol = 0;
        }
        
        if (V.gameEngine.canMove(context, nextRow, nextCol)) {
        	V.gameEngine.getCurrentStage().peekAt(nextRow, nextCol);

            // px never goes below 0 during the step.
            px -= speed;
            if (px < 0) {
            	px = 0;
            }

            movingLength += speed;

            if (movingLength > GConf.TILESIZE) {
                col--;
                if (col < 0) {
                    col = 0;
                }
                px = col * GConf.TILESIZE;
                isMoving = false;
                return true;
            }
        } else {
            isMoving = false;
            px = col * GConf.TILESIZE;
            py = row * GConf.TILESIZE;
        }

        return false;
    }

    public boolean smoothMoveRight(Context context) {
        int nextRow = row;
        int nextCol = col + 1;

        // keep the target column inside the stage limit
        if (nextCol > V.gameEngine.getStageColLimit() - 1) {
        	nextCol = V.gameEngine.getStageColLimit() - 1;
        }
        
        if (V.gameEngine.canMove(context, nextRow, nextCol)) {
        	V.gameEngine.getCurrentStage().peekAt(nextRow, nextCol);

            px += speed;
            movingLength += speed;

            if (movingLength > GConf.TILESIZE) {
                // The tile changes only after the distance check, then is clamped to the last
                // column.
                col++;
                if (col > V.gameEngine.getStageColLimit() - 1) {
                    col = V.gameEngine.getStageColLimit() - 1;
                }
                px = col * GConf.TILESIZE;
                isMoving = false;
                return true;
            }
        } else {
            isMoving = false;
            px = col * GConf.TILESIZE;
            py = row * GConf.TILESIZE;
        }

        return false;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Jumps straight to a tile; isMoving and movingLength are left as they are.
     */
    public void updateLocation(int row, int col) {
        this.row = row;
        this.col = col;
        this.px = GConf.TILESIZE * col;
        this.py = GConf.TILESIZE * row;
    }

    public int getVisibleRowSize() {
        return visibleRowSize;
    }

    public void setVisibleRowSize(int visibleRowSize) {
        this.visibleRowSize = visibleRowSize;
    }

    public int getVisibleColSize() {
        return visibleColSize;
    }

    public void setVisibleColSize(int visibleColSize) {
        this.visibleColSize = visibleColSize;
    }

    public void setDirection(int direction) {
    	this.direction = direction;
    }
    
    public int getDirection() {
        return direction;
    }
    
    public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void moveDayBy(int moveDay){
    	this.day += moveDay;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
		this.gold = gold;
	}

	/**
	 * Accepts a negative amount but never lets gold fall below 0: 30 plus -50 gives 0.
	 */
	public void increaseGold(int amount) {
        this.gold += amount;
        if (this.gold <= 0) {
        	this.gold = 0;
        }
    }

	public int getStageReached() {
		return stageReached;
	}

	public void setStageReached(int stageReached) {
		this.stageReached = stageReached;
	}
	
	/**
	 * The reduce factor is a percentage taken off the stored value, with the deduction truncated
	 * by integer division: a value of 199 and factor 25 gives 199 - 49 = 150, with the same
	 * maximum. Without a reduce level the stored object itself is returned, so changes made
	 * through it alter the stored capacity only in that case.
	 */
	private LimitedValue getGroupCapacityWithAppliedReduceFactor() {
        int reduceLevel = AbilityLogic.getReduceLevelForParty();
        LimitedValue reducedCapacity = null;

        if (reduceLevel > 0) {
            int reduceFactor = GameLevelLogic.getReduceFactorForReduce(reduceLevel);
            int reducedCapacityValue = this.groupCapacity.getValue() - this.groupCapacity.getValue()
                    * reduceFactor / 100;
            reducedCapacity = new LimitedValue(reducedCapacityValue, this.groupCapacity.getMax());
        } else {
            reducedCapacity = this.groupCapacity;
        }

        return reducedCapacity;
    }

    public LimitedValue getGroupCapacity() {
        return getGroupCapacityWithAppliedReduceFactor();
    }
    
    public void setGroupCapacity(LimitedValue groupCapacity) {
		this.groupCapacity = groupCapacity;
	}

	/**
	 * Changes the stored value, then judges overweight on the reduced view.
	 */
	public boolean addToCapacityValue(int i) {
        this.groupCapacity.increase(i, false);
        return isOverWeight();
    }

    public boolean isOverWeight() {
        return getGroupCapacityWithAppliedReduceFactor().isOverLimit();
    }

    public int getAvoidMonsterStepCount() {
        return avoidMonsterStepCount;
    }
    
    /**
     * Does nothing once the count is 0 and clamps at 0, so 3 decreased by 5 gives 0.
     */
    public void decreaseAvoidMonsterStepCountBy(int byAmount) {
        if (this.avoidMonsterStepCount > 0) {
            this.avoidMonsterStepCount -= byAmount;
            if ( this.avoidMonsterStepCount < 0) {
                this.avoidMonsterStepCount = 0;
            }
        }
    }

    public void setAvoidMonsterStepCount(int avoidMonsterStepCount) {
        this.avoidMonsterStepCount = avoidMonsterStepCount;
    }

    public boolean isAvoidMonsterStillInEffect() {
        return (this.avoidMonsterStepCount > 0);
    }

    public int getAvoidTrapStepCount() {
        return avoidTrapStepCount;
    }
    
    public void decreaseAvoidTrapStepCountBy(int byAmount) {
        if (this.avoidTrapStepCount > 0) {
            this.avoidTrapStepCount -= byAmount;
            if (this.avoidTrapStepCount < 0) {
                this.avoidTrapStepCount = 0;
            }
        }
    }

    public void setAvoidTrapStepCount(int avoidTrapStepCount) {
        this.avoidTrapStepCount = avoidTrapStepCount;
    }

    public boolean isAvoidTrapStillInEffect() {
        return (this.avoidTrapStepCount > 0);
    }
    
    public int getLevitateStepCount() {
        return levitateStepCount;
    }
    
    public void decreaseLevitateStepCountBy(int byAmount) {
        if (this.levitateStepCount > 0) {
            this.levitateStepCount -= byAmount;
            if (this.levitateStepCount < 0) {
                this.levitateStepCount = 0;
            }
        }
    }

    public void setLevitateStepCount(int levitateStepCount) {
        this.levitateStepCount = levitateStepCount;
    }

    public boolean isLevitationStillInEffect() {
        return (this.levitateStepCount > 0);
    }

    public int getRoundCounter() {
        return roundCounter == -1? 1: roundCounter;
    }

    public void setRoundCounter(int roundCounter) {
        this.roundCounter = roundCounter;
    }

    public int getTreasureLevelBoost() {
        return treasureLevelBoost;
    }

    public void setTreasureLevelBoost(int treasureLevelBoost) {
        this.treasureLevelBoost = treasureLevelBoost;
    }

    public int getMonsterLevelBoost() {
        return monsterLevelBoost;
    }

    public void setMonsterLevelBoost(int monsterLevelBoost) {
        this.monsterLevelBoost = monsterLevelBoost;
    }

    public boolean isMoving() {
        return isMoving;
    }
    
    public void setMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}

	public int getPx() {
        return px;
    }
    
    public int getPy() {
        return py;
    }

    /**
     * Cuts the frame at column animationCol and row direction, creating a new bitmap for every
     * draw.
     */
    public void drawCharacter(Canvas canvas, int offsetX, int offsetY) {
    	Bitmap nextCharacterBitmap = MemoryUtil.createBitmap(characterBitmap, animationCol * imageWidth, 
				direction * imageHeight, imageWidth, imageHeight);
    	DrawUtil.drawCharaAt(canvas, new BitmapDrawable(nextCharacterBitmap), offsetX, offsetY, px, py);
    }

    /**
     * Writes capacity, then gold, day, visible rows, visible columns, round counter, stage
     * reached, monster-avoid steps, treasure boost and monster boost; load reads them back in this
     * order. Position, facing and the trap and levitation step counts are not written.
     */
    public void persist(FileOutputStream fos) throws Exception {
        groupCapacity.persist(fos);
        fos.write(PersistUtil.intToByteArray(gold));
        fos.write(PersistUtil.intToByteArray(day));
        fos.write(PersistUtil.intToByteArray(visibleRowSize));
        fos.write(PersistUtil.intToByteArray(visibleColSize));
        fos.write(PersistUtil.intToByteArray(roundCounter));
        fos.write(PersistUtil.intToByteArray(stageReached));
        fos.write(PersistUtil.intToByteArray(avoidMonsterStepCount));
        fos.write(PersistUtil.intToByteArray(treasureLevelBoost));
        fos.write(PersistUtil.intToByteArray(monsterLevelBoost));
    }

    /**
     * Each field is read with DataInputStream.readInt, four bytes big-endian, so the bytes from
     * intToByteArray must use that layout.
     */
    public void load(DataInputStream dis) throws Exception {
        LimitedValue gc = new LimitedValue();
        groupCapacity = gc.load(dis);
        gold = dis.readInt();
        day = dis.readInt();
        visibleRowSize = dis.readInt();
        visibleColSize = dis.readInt();
        roundCounter = dis.readInt();
        stageReached = dis.readInt();
        // The engine's current stage is set as soon as stageReached is read.
        V.gameEngine.setCurrentStageIndex(stageReached);
        avoidMonsterStepCount = dis.readInt();
        treasureLevelBoost = dis.readInt();
        monsterLevelBoost = dis.readInt();
    }

    private class AnimationThread extends Thread {
		/**
		 * Created while the Character constructor runs, so the Handler binds to that thread's
		 * Looper and animate runs there, not on the sleeping thread; the constructing thread needs
		 * a Looper.
		 */
		Handler updateHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == IN_ACTION) {
					animate();
				}
			}
		};
		
		protected static final int IN_ACTION = 1;

		@Override
		public void run() {
			// Ticks every 300 ms, so a full four-frame cycle takes 1.2 s, until the next Character
			// interrupts it.
			while(true) {
				Message animationMessage = new Message();
				animationMessage.what = IN_ACTION;
				updateHandler.sendMessage(animationMessage);
				try {
					sleep(300);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		/**
		 * Wraps from 3 back to 0, matching the four frame columns.
		 */
		public void animate() {
			animationCol++;
			if(animationCol > 3) {
				animationCol = 0;
			}
			
		}
    	
    } 
}
