/*
 * A list view of one party member's abilities whose responses depend on the shared state in V and
 * on which activity hosts it. When V says a battle ability is being chosen, clicking a battle
 * ability that has uses left passes it to the battle activity, with an optional confirmation
 * dialog for one ability, and returns to the battle screen. In the recovery sub-state, a click
 * applies an item to the ability instead. In an AbilityActivity host, selection and clicks pass
 * the row index to that activity; in a TrainingHallActivity host, clicks show ability info and
 * left/right keys change training points on the selected row. Every reload method casts and reuses
 * the adapter that initAbilityList installs, so the constructor must run that first.
 */
package game.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import game.activity.AbilityActivity;
import game.activity.R;
import game.activity.TrainingHallActivity;
import game.adapter.AbilityListAdapter;
import game.constant.A;
import game.constant.BA;
import game.data.FieldAbilityLibrary;
import game.logic.ItemLogic;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.util.C;
import game.util.DialogUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.list.FilterListView;

import java.util.ArrayList;
import java.util.List;

public class AbilityListView extends FilterListView
{
	private Context context;
	/**
	 * Holds the last result of filterAbilityList, which reloadList hands to the adapter.
	 */
	private List<Ability> allTrainableAbilityList = new ArrayList<Ability>();

	/**
	 * The list always starts on party member 0; context is stored before the listeners are
	 * registered because they read it when events arrive.
	 */
	public AbilityListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		
		// Init the list view with data.
		this.initAbilityList(0);
		this.registerListener();
	}

	public void registerListener()
	{
		this.setOnKeyListener(new View.OnKeyListener()
		{
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Only key-down is handled, so one press changes the allocation once rather than
				// on both down and up.
				if (event.getAction() == KeyEvent.ACTION_DOWN)
				{
					if (v instanceof AbilityListView)
					{
						View view = ((AbilityListView)v).getSelectedView();
						
						// Only training hall rows react to left/right, and returning true marks
						// the key as used; any other key or row returns false so the list's
						// default handling still applies.
						if(view instanceof AbilityProgressView)
						{
							if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
							{
								// Decrease TP allocation 
								((AbilityProgressView)view).decreaseTpAllocation();
								return true;
							}
							else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
							{
								// Increase TP allocation.
								((AbilityProgressView)view).increaseTpAllocation();
								return true;
							}
						}
					}
				}
				return false;
			}
		});

		this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			// Keeps the activity's selected index in step with focus movement, so a later action
			// uses the highlighted row.
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				if (context instanceof AbilityActivity)
				{
					((AbilityActivity)context).setSelectedAbilityIndex(position);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) 
			{}
		});

		this.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				// The branches are tested in order, so the battle choice state wins over the
				// recovery sub-state, and both win over the host activity type.
				Object selectedObject = parent.getAdapter().getItem(position);
							
				// *** Battle: Execute ability while in battle. 
				if(V.abilityState == C.CHOOSE_BATTLE_ABILITY &&
				   V.battleActivity != null &&
				   selectedObject instanceof BattleAbility)
				{
					BattleAbility selectedAbility = (BattleAbility) selectedObject;
					
					// A remaining count of zero means the click is ignored; any nonzero count goes
					// on to execution.
					if (selectedAbility.getRemainingCount() != 0)
					{
						confirmExecuteBattleAbility(selectedAbility);
					}
				}
				else if(V.subState == C.RECOVER_BATTLE_ABILITY &&
						selectedObject instanceof BattleAbility)
				{
					ItemLogic.executeItemOnBattleAbility(context, (BattleAbility)selectedObject);
				}
				else if(context instanceof AbilityActivity)
				{
					((AbilityActivity)context).setSelectedAbilityIndex(position);
					((AbilityActivity)context).executeSelectedAbility();
				}
				else if (context instanceof TrainingHallActivity)
				{
					// The clicked item is cast to Ability here, so the adapter in the training
					// hall must hold Ability objects.
					DialogUtil.showAbilityInfo(context, (Ability)selectedObject);
				}
			}
		});	
	}

	// Methods for when in the Battle Activity.
	//=======================================
	public void confirmExecuteBattleAbility(final BattleAbility battleAbility)
	{
		SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	    boolean confirmOnExecuteRabbitDash = prefs.getBoolean("confirmOnExecuteRabbitDash", true);

	    if (battleAbility.getAbilityId() == BA.RABBIT_DASH && confirmOnExecuteRabbitDash)
	    {
	    	final Dialog confirmDialog = new Dialog(context);
	    	confirmDialog.setContentView(R.layout.confirm_dialog_layout);
	    	confirmDialog.setTitle(context.getString(R.string.dialog_title_execute_ability));

	    	String message = context.getString(R.string.dialog_message_confirm_execute_rabbit_dash);
	    	TextView messageTextView = (TextView) confirmDialog.findViewById(R.id.messageTextId);
	    	messageTextView.setText(message);

	    	Button okButton = (Button) confirmDialog.findViewById(R.id.okButtonId);
	    	okButton.setOnClickListener(new OnClickListener()
			{ 
				public void onClick(View arg0)
				{
					executeBattleAbility(battleAbility);
				}
			});

	    	Button cancelButton = (Button) confirmDialog.findViewById(R.id.cancelButtonId);
	    	cancelButton.setOnClickListener(new OnClickListener()
			{ 
				public void onClick(View arg0)
				{
					confirmDialog.dismiss();
				}
			});

	    	confirmDialog.show();
	    }
	    else
	    {
	    	executeBattleAbility(battleAbility);
	    }
	}
	
	/**
	 * Resetting abilityState to -1 means later clicks no longer match the battle-choice branch;
	 * removeUpTo then clears screens down to the battle screen.
	 */
	public void executeBattleAbility(BattleAbility battleAbility)
	{
		V.battleActivity.setSelectedAbility(battleAbility);
		V.abilityState = -1;
		ScreenUtil.removeUpTo(C.BATTLE_SCREEN);
	}

	/**
	 * Builds a fresh adapter holding the player's abilities plus the field abilities
	 * FieldAbilityLibrary derives from the same player.
	 */
	public void initAbilityList(int partyIndex)
	{
		AbilityListAdapter abilityAdapter = new AbilityListAdapter(context);
		abilityAdapter.setListItems(V.gameEngine.getPlayer(partyIndex).getAbilityList());
		abilityAdapter.setFieldAbilityList(FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getPlayer(partyIndex)));
		this.setAdapter(abilityAdapter);
	}
	
	public void reloadAbilityList(int partyIndex)
	{
		// Reuses the existing adapter, and calls setAdapter again so the list rebuilds its rows
		// from the new items.
		AbilityListAdapter abilityAdapter = (AbilityListAdapter) this.getAdapter();
		abilityAdapter.setListItems(V.gameEngine.getPlayer(partyIndex).getAbilityList());
		abilityAdapter.setFieldAbilityList(FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getPlayer(partyIndex)));
		this.setAdapter(abilityAdapter);
	}
	
	// Methods for when in the Training Hall Activity.
	//=================================================
	
	public void reloadTrainableAbilityList(int partyIndex)
	{			
		AbilityListAdapter abilityAdapter = (AbilityListAdapter)this.getAdapter();
		abilityAdapter.setListItems(V.gameEngine.getPlayer(partyIndex).getTrainableAbilityList());
		abilityAdapter.setFieldAbilityList(FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getPlayer(partyIndex)));
		this.setAdapter(abilityAdapter);
	}
	
	public void reloadAbilityList(int partyIndex, int abilityFilter)
	{			
		AbilityListAdapter abilityAdapter = (AbilityListAdapter)this.getAdapter();
		abilityAdapter.setListItems(V.gameEngine.getPlayer(partyIndex).getAbilityList(abilityFilter));
		abilityAdapter.setFieldAbilityList(FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getPlayer(partyIndex)));
		this.setAdapter(abilityAdapter);
	}

	/**
	 * filterType and sortBy are ignored and party member 0 is always used; filterAbilityList must
	 * run first because it replaces the field passed to the adapter.
	 */
	@Override
	public void reloadList(int filterType, int filterBy, int sortBy)
	{
		AbilityListAdapter abilityAdapter = (AbilityListAdapter)this.getAdapter();		
		this.filterAbilityList(filterBy);
		abilityAdapter.setListItems(allTrainableAbilityList);
		abilityAdapter.setFieldAbilityList(FieldAbilityLibrary.getFieldAbilityList(V.gameEngine.getPlayer(0)));
		this.setAdapter(abilityAdapter);
	}

	protected void filterAbilityList(int filterBy)
	{
		List<Ability> tempAbilityList = new ArrayList<Ability>();
		List<Ability> filteredTrainableList = V.gameEngine.getPlayer(0).getTrainableAbilityList();
		
		// With A.FILTER_NONE the result is player 0's trainable ability list; any other value
		// gives player 0's getAbilityList(filterBy).
		if(filterBy != A.FILTER_NONE)
		{
			tempAbilityList = V.gameEngine.getPlayer(0).getAbilityList(filterBy);
		}
		else
		{
			tempAbilityList = filteredTrainableList;
		}

		allTrainableAbilityList = tempAbilityList;
	}
}
