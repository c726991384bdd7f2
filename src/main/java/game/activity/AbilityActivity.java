/*
 * Shows the current player's abilities in a filterable list and lets the player inspect, use or
 * lock them. init builds the views, picks a starting filter from the global game state in V, then
 * calls updateDisplay, which refreshes the header, reloads the list and highlights the active
 * filter button. The filter buttons set filterBy and inLockMode. executeSelectedAbility then reads
 * the row chosen through setSelectedAbilityIndex and, depending on field or battle state and lock
 * mode, shows info, spends a field ability use, or toggles a battle ability's lock. close resets
 * V.abilityState before leaving the screen.
 */
package game.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import game.constant.A;
import game.logic.GameLevelLogic;
import game.logic.UseAbililtyLogic;
import game.model.ability.Ability;
import game.model.ability.BattleAbility;
import game.model.ability.FieldAbility;
import game.model.ability.JobAbility;
import game.util.C;
import game.util.DialogUtil;
import game.util.ScreenUtil;
import game.util.V;
import game.view.AbilityListView;
import game.view.ScreenToolbarView;

public class AbilityActivity extends BaseMultiPlayerActivity{
	private AbilityListView abilityListView;
	private ImageButton allAbilityButton;
	private ImageButton jobAbilityButton;
	private ImageButton charaAbilityButton;
	private ImageButton battleAbilityButton;
	private ImageButton lockBattleAbilityButton;
	/**
	 * Position in abilityListView set from outside through setSelectedAbilityIndex; it must be set
	 * before executeSelectedAbility or showAbilityInfo run, and it starts at 0.
	 */
	private int selectedAbilityIndex;
	// Filter: -1 all, 1 job, 2 chara, 3 battle, 4 locked battle
	private int filterBy;
	/**
	 * True only after the lock-battle button is pressed; it switches the header to the lock
	 * counter and makes executeSelectedAbility toggle locks instead of showing info.
	 */
	private boolean inLockMode;
	
	ScreenToolbarView screenToolbarView;
	
	@Override
	protected void init() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		setContentView(R.layout.ability_layout);
		
		allAbilityButton = (ImageButton) findViewById(R.id.allAbilityButtonId);
		jobAbilityButton = (ImageButton) findViewById(R.id.jobAbilityButtonId);
		charaAbilityButton = (ImageButton) findViewById(R.id.charaAbilityButtonId);
		battleAbilityButton = (ImageButton) findViewById(R.id.battleAbilityButtonId);
		lockBattleAbilityButton = (ImageButton) findViewById(R.id.lockBattleAbilityButtonId);
		
		abilityListView = (AbilityListView)findViewById(R.id.abilityListViewId);
		
		screenToolbarView = (ScreenToolbarView)findViewById(R.id.screenToolbarID);
		screenToolbarView.init(this);
		
		setDefaultFilter();
		
		updateDisplay();
	}
	
	private void setDefaultFilter(){
		// subState 2 is tested first, so it wins over V.state; subState 2 and battle state both
		// start on the battle filter, field state starts on the job filter, and any other state
		// shows all.
		if(V.subState == 2){
			filterBy = A.FILTER_BATTLE_ONLY; 
		}else if(V.state == C.FIELD_STATE){
			filterBy = A.FILTER_JOB_ONLY;
		}else if(V.state == C.BATTLE_STATE){
			filterBy = A.FILTER_BATTLE_ONLY;
		}else{
			filterBy = A.FILTER_NONE;
		}
	}
	
	@Override
	protected void close(){
		// Clears the ability state in V before this screen is removed from the screen stack.
		V.abilityState = -1;
		ScreenUtil.removeCurrent();
	}

	@Override
	public String getHelpFileName() {
		return "help_ability_window.html";
	}
	
	@Override
	public int getScreenIndex() {
		return C.ABILITY_SCREEN;
	}
	
	@Override
	protected void registerListeners() {
		registerAllAbilityButtonListener();
		registerJobAbilityButtonListener();
		registerCharaAbilityButtonListener();
		registerBattleAbilityButtonListener();
		registerLockBattleAbilityButtonListener();
	}
	
	private void registerAllAbilityButtonListener(){
		allAbilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				inLockMode = false;
				filterAbilityList(A.FILTER_NONE);
			}
		});
	}
	
	private void registerJobAbilityButtonListener(){
		jobAbilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				inLockMode = false;
				filterAbilityList(A.FILTER_JOB_ONLY);
			}
		});
	}
	
	private void registerCharaAbilityButtonListener(){
		charaAbilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				inLockMode = false;
				filterAbilityList(A.FILTER_CHARA_ONLY);
			}
		});
	}
	
	private void registerBattleAbilityButtonListener(){
		battleAbilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				inLockMode = false;
				filterAbilityList(A.FILTER_BATTLE_ONLY);
			}
		});
	}
	
	private void registerLockBattleAbilityButtonListener(){
		lockBattleAbilityButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				inLockMode = true;
				filterAbilityList(A.FILTER_BATTLE_ONLY_FOR_LOCK);
			}
		});
	}
	
	private void filterAbilityList(int filter){
		filterBy = filter;
		abilityListView.reloadAbilityList(getCurrentPlayerIndex(),filterBy);
		updateDisplay();
	}
	
	
	public void setSelectedAbilityIndex(int selectedAbilityIndex) {
		this.selectedAbilityIndex = selectedAbilityIndex;
	}

	protected void showAbilityInfo(){
		// Anything that is not an Ability, including null from an empty position, is ignored
		// because instanceof is false for it.
		Object selectedAbility = abilityListView.getItemAtPosition(selectedAbilityIndex);
		if(selectedAbility instanceof Ability){
			Ability ability = (Ability)selectedAbility;
			DialogUtil.showAbilityInfo(this, ability);
		}
	}
	
	public void executeSelectedAbility(){
		Object selectedAbility = abilityListView.getItemAtPosition(selectedAbilityIndex);
		// Outside field state abilities are never used here: lock mode toggles a battle ability's
		// lock, otherwise only info is shown.
		if(V.state != C.FIELD_STATE){
			if(inLockMode){
				if(selectedAbility instanceof BattleAbility){
					BattleAbility ability = (BattleAbility)selectedAbility;
					handleLockBattleAbility(ability);
				}
			}else{
				showAbilityInfo();
			}
		}else{			
			if(selectedAbility instanceof Ability){
				Ability ability = (Ability)selectedAbility;
				//If ability is a job ability with level 0 then show its info
				if(ability instanceof JobAbility){
					JobAbility jobAbility = (JobAbility)ability;
					// A job ability at familiarity level 0 cannot be used, so only its info is
					// shown.
					if(jobAbility.getFamiliarity().getLevel() == 0){
						showAbilityInfo();
					}else{
						int apConsumption = jobAbility.getApConsumption();
						//If valid job ability and valid stage stats
						if(apConsumption >= 0 && V.gameEngine.getStageStats() != null){
							// If valid ap for the job
							if(apConsumption <= V.gameEngine.getStageStats().getGroupAp().getValue()){
								// The per-player use counter is looked up by ability id; if there
								// is none, the press does nothing.
								FieldAbility fieldAbility = getCurrentPlayer().getFieldAbility(jobAbility.getAbilityId());
								if(fieldAbility != null){
									if(fieldAbility.getCount().getValue() > 0){
										// The count drops only when the use logic reports success,
										// e.g. 2 becomes 1, and the screen is refreshed to show
										// it.
										boolean useAbility = UseAbililtyLogic.useAbility(this,jobAbility,getCurrentPlayer());
										if(useAbility){
											fieldAbility.getCount().decrease(1, false);
											updateDisplay();
										}
									}else{
										showAbilityInfo();
									}
								}
							}
						}else{
							showAbilityInfo();
						}
					}
				}else{
					// A non-job ability in field state is handled like battle state: lock toggle
					// in lock mode, info otherwise.
					if(inLockMode){
						if(selectedAbility instanceof BattleAbility){
							BattleAbility battleAbility = (BattleAbility)selectedAbility;
							handleLockBattleAbility(battleAbility);
						}
					}else{
						showAbilityInfo();
					}					
				}
			}
		}
	}
	
	/**
	 * Unlocking is always allowed. Locking needs a free slot: with a max of 3 and 3 in use the
	 * request is silently refused, with 2 in use it locks and the header counter moves to 3/3.
	 */
	private void handleLockBattleAbility(BattleAbility targetBattleAbility){
		if(targetBattleAbility != null){
			if(targetBattleAbility.isLocked()){
				targetBattleAbility.setLocked(false);
				updateDisplay();
			}else{
				int maxBattleAbilityLock = GameLevelLogic.getMaxBattleAbilityLockCount(getCurrentPlayer());
				int battleAbilityInUse = getCurrentPlayer().getBattleAbilityLockInUse();
				if((maxBattleAbilityLock-battleAbilityInUse) > 0){
					targetBattleAbility.setLocked(true);
					updateDisplay();
				}
			}
		}
	}
	
	@Override
	protected void updateDisplay() {
		((ImageView)findViewById(R.id.playerIconId)).setBackgroundResource(getCurrentPlayer().getImageId());
		((TextView)findViewById(R.id.jobNameId)).setText(getCurrentPlayer().getJob().getName());
		((TextView)findViewById(R.id.lvId)).setText(getCurrentPlayer().getJob().getFamiliarityInfo());
		
		if(inLockMode){
			int maxBattleAbilityLock = GameLevelLogic.getMaxBattleAbilityLockCount(getCurrentPlayer());
			int battleAbilityInUse = getCurrentPlayer().getBattleAbilityLockInUse();
			// Builds the "in use/max" text, e.g. "2/3", which is formatted into the lock label.
			String battleLockData = battleAbilityInUse+"/"+maxBattleAbilityLock;
			String battleAbilitySlotData =  getString(R.string.screen_label_battle_ability_lock, battleLockData);
			((TextView)findViewById(R.id.maxBattleAbilityCountId)).setText(battleAbilitySlotData);
		}else{
			String battleAbilitySlotData =  getString(R.string.screen_label_battle_ability_slot, getCurrentPlayer().getMaxBattleAbilitySlot());
			((TextView)findViewById(R.id.maxBattleAbilityCountId)).setText(battleAbilitySlotData);
		}
		
		
		// The list is reloaded on every refresh so lock flags and use counts in the rows stay
		// current.
		abilityListView.reloadAbilityList(getCurrentPlayerIndex(),filterBy);
		updateFilterIndicator(A.FILTER_NONE, allAbilityButton);
		updateFilterIndicator(A.FILTER_JOB_ONLY, jobAbilityButton);
		updateFilterIndicator(A.FILTER_CHARA_ONLY, charaAbilityButton);
		updateFilterIndicator(A.FILTER_BATTLE_ONLY, battleAbilityButton);
		updateFilterIndicator(A.FILTER_BATTLE_ONLY_FOR_LOCK, lockBattleAbilityButton);
	}
	
	/**
	 * The button whose filter constant equals filterBy gets the warning background and every other
	 * button gets the plain one.
	 */
	private void updateFilterIndicator(int filterType,ImageButton imageButton){
		if(filterBy == filterType){
			imageButton.setBackgroundResource(R.drawable.button_background_warning);
		}else{
			imageButton.setBackgroundResource(R.drawable.button_background);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		int playerIndex = V.gameEngine.findPlayerIndex(getCurrentPlayer());
		if (keyCode == KeyEvent.KEYCODE_I) {
			ScreenUtil.change(C.ITEM_SCREEN);
		}else if (keyCode == KeyEvent.KEYCODE_E) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.EQUIP_SCREEN);
		}else if (keyCode == KeyEvent.KEYCODE_S) {
			V.gameEngine.setOverrideCurrentPlayerIndex(playerIndex);
			ScreenUtil.change(C.STATUS_SCREEN);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
