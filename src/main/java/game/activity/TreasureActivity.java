/*
 * Fills a grid with randomly typed treasure boxes and opens the one the player clicks, touches or
 * presses. A trap box switches to the trap screen and a monster box to battle; any other box gives
 * an item or a piece of equipment and routes through the message screen, either back to the
 * dungeon or, when the party is overweight, to the equip screen. The party's appraise level tints
 * grid buttons to hint at each box's type.
 */
package game.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import game.constant.F;
import game.data.CommunicationLibrary;
import game.data.FlagLibrary;
import game.logic.AbilityLogic;
import game.logic.GameItemLogic;
import game.message.MessageContainer;
import game.model.PlayStats;
import game.model.TreasureBox;
import game.model.item.EquipItem;
import game.model.item.Item;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class TreasureActivity extends BaseActivity {
	
	private GridView treasureGrid;
	private TextView treasureText;
	/**
	 * Built once in init before the adapter is set, so the grid's positions index straight into
	 * this list.
	 */
	private List<TreasureBox> treasureBoxList = new ArrayList<TreasureBox>();

	@Override
	protected void init() {

		V.ignoreInput = true;
		setContentView(R.layout.treasure_layout);
		GameMediaPlayer.setMusic(this, R.raw.music_treasure);
		
		generateTreasureBoxList();
		
		treasureText = (TextView) findViewById(R.id.treasureTextId);
		
		treasureGrid = (GridView) findViewById(R.id.treasureGridId);
		treasureGrid.setAdapter(new GridAdapter(this));
		registerListeners();
	}
	
    @Override
	public String getHelpFileName() {
		return "help_treasure_window.html";
	}

	@Override
	public int getScreenIndex() {
		return C.TREASURE_SCREEN;
	}
	
	@Override
	protected void close() {
		ScreenUtil.removeUpTo(C.DUNGEON_SCREEN);
	}
	
	/**
	 * Caps bad and lucky boxes at numBox / 3 each; for example 3 boxes allow at most one of each.
	 */
	private void generateTreasureBoxList() {
		int numBox = CalUtil.getRandomIntValue(new int[]{3, 3});
		int maxBadBoxCount = numBox / 3;
		int maxLukcyBoxCount = numBox / 3;
		int badCounter = 0;
		int luckyCounter = 0;
		for (int i = 0; i < numBox; i++) {
			boolean choosen = false;
			int type = -1;
			// Rerolls until the type's category is accepted: category 2 while under the bad cap, 6
			// while under the lucky cap, and 3 or 5 always; any other category is drawn again.
			while(!choosen) {
				int category;
				type = 
						CalUtil.getRandomIntValue
						(new int[]{0, 7});
				category = TreasureBox.getCategory(type);
				if (category == 2 && badCounter < maxBadBoxCount) {
					choosen = true;
				} else if (category == 6 && luckyCounter < maxLukcyBoxCount) {//lucky box
					choosen = true;
				} else if (category == 3 || category == 5) {
					choosen = true;
				}
			}//while
			treasureBoxList.add(new TreasureBox(type, 1));
			// The caps are tracked by type value (at or below C.BAD_TREASURE, or equal to
			// C.LUCKY_TREASURE), not by the category tested above.
			if (type <= C.BAD_TREASURE) {
				badCounter++;
			}
			if (type == C.LUCKY_TREASURE) {
				luckyCounter++;
			}
		}//for
	}
	
	private void registerListeners() {
		treasureGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				requestOpenTreasure(position);
			}
		});
	}
	
	private void displayTreasureTypeOnScreen(TreasureBox treasureBox) {
		if (treasureBox.getType() != TreasureBox.Type.UNDEFINED_TREASURE) {
			treasureText.setText(treasureBox.getType().getTypeString());
		} else {
			if (!FlagLibrary.getFlag(F.FLAG_GET_ELEMENTAL)) {
				//treated as normal treasure unless flag 5 is set
				treasureText.setText(TreasureBox.Type.NORMAL_TREASURE.getTypeString());
			} else {
				treasureText.setText(treasureBox.getType().getTypeString());
			}
		}
	}
	
	/**
	 * The engine's treasure is removed on every branch, after the screen change has been
	 * requested.
	 */
	public void openTreasure(TreasureBox treasureBox) {
		displayTreasureTypeOnScreen(treasureBox);
		PlayStats.openedTreasureBoxNum++;
		if (treasureBox.getType() == TreasureBox.Type.TRAP_TREASURE) {
			ScreenUtil.change(C.TRAP_SCREEN);
		} else if (treasureBox.getType() == TreasureBox.Type.MONSTER_TREASURE) {
			V.state = C.BATTLE_STATE;
			ScreenUtil.change(C.BATTLE_SCREEN);
		} else {
			getTreasure(treasureBox);
		}
		V.gameEngine.removeTreasure();
	}
	
	public void getTreasure(TreasureBox treasureBox) {
		boolean itemTreasure = false;
		// A defined box gives an item when getRandomIntValue(100) is even, otherwise equipment; an
		// undefined box gives equipment only once the elemental flag is set.
		if (treasureBox.getType() != TreasureBox.Type.UNDEFINED_TREASURE) {
			int randomInt = CalUtil.getRandomIntValue(100);
			if (randomInt % 2 == 0) {
				itemTreasure = true;
			}
		} else {
			if (!FlagLibrary.getFlag(F.FLAG_GET_ELEMENTAL)) {
				//treated as normal treasure unless flag 5 is set
				itemTreasure = true;
			}
		}
		EquipItem equipTreasure;
		Item item;
		String itemName = "";
		int score = V.gameEngine.getTreasureScore(treasureBox);
		if (!itemTreasure) {// get weapon
			// Gather level sets the number of tries, e.g. level 2 gives 3; each try overwrites
			// equipTreasure and a weapon stops the loop, so the last try's result is added, while
			// itemName keeps the last non-null name.
			int weaponGatherTryCount = AbilityLogic.getGatherLevelForParty() + 1;
			equipTreasure = null;
			for (int i = 0; i < weaponGatherTryCount; i++) {
				equipTreasure = V.gameEngine.getTreasureEquipItem(this, score);
				if (equipTreasure != null) {
					if (treasureBox.getType() == TreasureBox.Type.UNDEFINED_TREASURE) {
						// Equipment from an undefined box is marked undefined and named "???" in
						// the message.
						itemName = "???";
						equipTreasure.setUndefined(true);
					} else {
						itemName = equipTreasure.getName();
					}
					if (equipTreasure.isWeapon()) {
						break;
					}
				}//if
			}//for
			GameItemLogic.addItemToInventory(equipTreasure);
		} else {
			item = V.gameEngine.getTreasureItem(this, score);
			if (item != null) {
				itemName = item.getName();
			}
			GameItemLogic.addItemToInventory(item);
		}
		// Hiding the grid stops another box from being opened once a treasure is granted.
		treasureGrid.setVisibility(View.GONE);
		V.nextMessageContainer =
			new MessageContainer(this, C.DUNGEON_SCREEN, false, 
					CommunicationLibrary.getTreasureBoxMessageList(this, itemName));
		// When overweight, the message leads to the equip screen without a screen change;
		// otherwise it removes screens back to the dungeon.
		if (V.gameEngine.isOverWeight()) {
			PlayStats.overWeightNum++;
			V.subState = C.OVER_WEIGHTED;
			V.nextMessageContainer.setChangeScreen(false);
			V.nextMessageContainer.setDestinationScreenIndex(C.EQUIP_SCREEN);
		} else {
			V.nextMessageContainer.setRemoveUntil(true);
		}
		ScreenUtil.show(C.MESSAGE_SCREEN);
	}//getTreasure()
	
	/**
	 * Clicks, touch presses and key releases on a grid button all end here.
	 */
	private void requestOpenTreasure(int clickedPosition) {
		TreasureBox treasureBox = treasureBoxList.get(clickedPosition);
	    if (treasureBox != null) {
	    	GameMediaPlayer.setSE(TreasureActivity.this, R.raw.se_open_treasure);
	    	openTreasure(treasureBox);
	    }//if
	}//requestOpenTreasure()

    public class GridAdapter extends BaseAdapter {

    	private Context context;
    	
        public GridAdapter(Context c) {
        	context = c;
        }

        @Override
        public int getCount() {
            return treasureBoxList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageButton ib = new ImageButton(context);
            final int clickedPosition = position;
    		ib.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					requestOpenTreasure(clickedPosition);
				}
			});
    		ib.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						requestOpenTreasure(clickedPosition);
					}
					return true;
				}
			});
    		ib.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
					boolean handled = false;
					// Both the down and up events of these keys are handled, but only the up event
					// reaches requestOpenTreasure.
					if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER ||
							keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
							requestOpenTreasure(clickedPosition);
						}
						handled = true;
					}
					return handled;
				}
          	});
            ib.setBackgroundResource(R.drawable.button_background);
            // Later background calls override earlier ones: at level 1 an undefined box gets
            // warning, at level 2 normal and undefined boxes get warning, and at level 3 an
            // undefined box gets dead while a normal box gets warning; trap and monster boxes get
            // fatal at any level above 0.
            int appraiseLevel = AbilityLogic.getAppraiseLevelForParty();
            if (appraiseLevel > 0 && 
            		treasureBoxList != null &&
            		clickedPosition < treasureBoxList.size()) {
	            TreasureBox tb = treasureBoxList.get(clickedPosition);
            	if (tb != null) {
		            if (appraiseLevel > 2 && 
		            		tb.getType() == TreasureBox.Type.UNDEFINED_TREASURE) {
		            	ib.setBackgroundResource(R.drawable.button_background_dead);
		            }
		            if ((appraiseLevel > 1 && 
		            		tb.getType() == TreasureBox.Type.NORMAL_TREASURE) ||
		            	(appraiseLevel <= 2 && tb.getType() == TreasureBox.Type.UNDEFINED_TREASURE)) {
		            	ib.setBackgroundResource(R.drawable.button_background_warning);
		            }
		            if (tb.getType() == TreasureBox.Type.TRAP_TREASURE ||
		            	tb.getType() == TreasureBox.Type.MONSTER_TREASURE) {
		                ib.setBackgroundResource(R.drawable.button_background_fatal);
		            }
            	}//if
            }//if
            ib.setImageResource(R.drawable.treasure_box);
            ib.setAdjustViewBounds(true);
            ib.setLayoutParams(new AbsListView.LayoutParams(50, 50));
            return ib;
        }
        
    }

}
