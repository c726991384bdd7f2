/*
 * Settings screen that shows the saved options as checkboxes, writes them to the "config" shared
 * preferences on Save, and can replay story events when the event viewer is enabled. init blurs
 * what lies behind the window and binds every view. It then registers listeners before initDisplay
 * loads the stored values into the checkboxes. Each event button builds a message list through
 * EventLibrary, stores it in V.nextMessageContainer with skipping allowed, and opens the message
 * screen with this screen as the target. The credit and ending buttons instead set
 * V.fromEventViewer, which close clears again.
 */
package game.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.data.EventLibrary;
import game.message.MessageContainer;
import game.message.MessageItem;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.GConf;
import game.util.ScreenUtil;
import game.util.V;

import java.util.List;

/**
     * ConfigActivity class
	 *
	 * Description: A class representing the Config Activity.
     *  
	 */
public class ConfigActivity extends BaseActivity {	
		/**
		 * One checkbox per stored option. saveConfig and initDisplay must use the same preference
		 * key for each one, or a saved value will not be shown again.
		 */
		private CheckBox allowMusic;
		private CheckBox allowSE;
		private CheckBox sensorOnCharacterMovement;
		private CheckBox sensorOnBattleAction;
		private CheckBox allowBattleAnimation;
		private CheckBox autoBackupWhenStageClear;
		private CheckBox autoBackupWhenReturnTown;
		private CheckBox saveDataOnDevice;
		private CheckBox confirmOnOverwriteRecord;
		private CheckBox confirmOnExecuteRabbitDash;
		private Button saveConfigButton;
		private Button exitButton;
		
		/**
		 * Event viewer widgets. They are looked up only when GConf.ENABLE_EVENT_VIEWER is true and
		 * stay null otherwise.
		 */
		private LinearLayout eventViewerLayout;
		private Button eventIntroButton;
		private Button creditButton;
		private Button endingButton;
		private Button normalEndButton;
		private Button goodEndButton;
		private Button event1aButton;
		private Button event1bButton;
		private Button event2Button;
		private Button event3aButton;
		private Button event3bButton;
		private Button event4aButton;
		private Button event4bButton;
		private Button event5aButton;
		private Button event5bButton;
		private Button event6aButton;
		private Button event6bButton;
		private Button event6cButton;
		private Button event7Button;
		private Button event8aButton;
		private Button event8bButton;
		private Button event8cButton;
		
		@Override
		protected void init() {
			
			// Blur what is behind this window
	        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
	        		WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

	        setContentView(R.layout.config_layout);	
	        
	        allowMusic = (CheckBox)findViewById(R.id.allowMusicId);
	        allowSE = (CheckBox)findViewById(R.id.allowSEId);
	        allowBattleAnimation = (CheckBox) findViewById(R.id.allowBattleAnimationId);
	        sensorOnCharacterMovement = (CheckBox)findViewById(R.id.sensorOnCharacterMovementId);
	        sensorOnBattleAction = (CheckBox)findViewById(R.id.sensorOnBattleActionId);
	        autoBackupWhenStageClear = (CheckBox)findViewById(R.id.autoBackupWhenStageClearId);
	        autoBackupWhenReturnTown = (CheckBox)findViewById(R.id.autoBackupWhenReturnTownId);
	        saveDataOnDevice = (CheckBox)findViewById(R.id.saveDataOnDeviceId);
	        confirmOnOverwriteRecord = (CheckBox)findViewById(R.id.confirmOnOverwriteRecordId);
	        confirmOnExecuteRabbitDash = (CheckBox)findViewById(R.id.confirmOnExecuteRabbitDashId);
	        saveConfigButton = (Button)findViewById(R.id.saveConfigButton);
	        exitButton = (Button)findViewById(R.id.exitButton);
	        
	        // With the viewer disabled, only the container is looked up and hidden; the individual
	        // event buttons are never bound.
	        if(GConf.ENABLE_EVENT_VIEWER == true) {
		        initEventViewer();
	        } else {
	        	eventViewerLayout = (LinearLayout)findViewById(R.id.eventViewerLayoutId);
	        	eventViewerLayout.setVisibility(View.GONE);
	        }
	        
            // Listeners are attached before initDisplay restores the checkbox states. No checkbox
            // has a listener, so restoring them does not trigger a save.
            registerListeners();
            initDisplay();
	    }
		
		/**
		 * Binds the event replay buttons. This must run before registerListenersForEventViewer,
		 * which calls setOnClickListener on each of them.
		 */
		private void initEventViewer() {
			eventIntroButton = (Button) findViewById(R.id.eventIntroButton);
			creditButton = (Button) findViewById(R.id.creditButton);
			endingButton = (Button) findViewById(R.id.endingButton);
			normalEndButton = (Button) findViewById(R.id.normalEndButton);
			goodEndButton = (Button) findViewById(R.id.goodEndButton);
	        event1aButton = (Button) findViewById(R.id.event1aButton);
	        event1bButton = (Button) findViewById(R.id.event1bButton);
	        event2Button = (Button) findViewById(R.id.event2Button);
	        event3aButton = (Button) findViewById(R.id.event3aButton);
	        event3bButton = (Button) findViewById(R.id.event3bButton);
	        event4aButton = (Button) findViewById(R.id.event4aButton);
	        event4bButton = (Button) findViewById(R.id.event4bButton);
	        event5aButton = (Button) findViewById(R.id.event5aButton);
	        event5bButton = (Button) findViewById(R.id.event5bButton);
	        event6aButton = (Button) findViewById(R.id.event6aButton);
	        event6bButton = (Button) findViewById(R.id.event6bButton);
	        event6cButton = (Button) findViewById(R.id.event6cButton);
	        event7Button = (Button) findViewById(R.id.event7Button);
	        event8aButton = (Button) findViewById(R.id.event8aButton);
	        event8bButton = (Button) findViewById(R.id.event8bButton);
	        event8cButton = (Button) findViewById(R.id.event8cButton);
		}
		
		private void registerListeners() {
	        // Save only writes preferences and leaves the screen open. Exit closes without saving,
	        // so checkbox changes made since the last Save are not written.
	        this.saveConfigButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	saveConfig();
	            }
	        });
	        
	        this.exitButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	close();
	            }
	        });
	        
	        // Checked again here because the event buttons are null when the viewer is disabled.
	        if(GConf.ENABLE_EVENT_VIEWER == true) {
	        	registerListenersForEventViewer();
	        }
		}
		
		private void registerListenersForEventViewer() {
			// Final local copy of this, so the anonymous listeners can pass the activity to
			// EventLibrary.
			final Activity activity = this;
	        eventIntroButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	// Pattern shared by the message-based buttons: fetch the event's messages,
	            	// stage them in V.nextMessageContainer with this screen as the target, then
	            	// show the message screen.
	            	prepareEventViewer(C.CONFIG_SCREEN,
	            			EventLibrary.getOpeningMessageList(activity));
	            	ScreenUtil.show(C.MESSAGE_SCREEN);
	            }
	        });
	        
	        creditButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	// Instead of staging messages, this sets V.fromEventViewer and opens the
	            	// screen directly; close resets the flag to false.
	            	V.fromEventViewer = true;
	            	ScreenUtil.show(C.CREDIT_SCREEN);
	            }
	        });
	        
	        endingButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	V.fromEventViewer = true;
	            	ScreenUtil.show(C.ENDING_SCREEN);
	            }
	        });
	        
	        normalEndButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	prepareEventViewer(C.CONFIG_SCREEN,
	            			EventLibrary.getFinalEventMessageList(activity, false));
	            	ScreenUtil.show(C.MESSAGE_SCREEN);
	            }
	        });
	        
	        goodEndButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	prepareEventViewer(C.CONFIG_SCREEN,
	            			EventLibrary.getFinalEventMessageList(activity, true));
	            	ScreenUtil.show(C.MESSAGE_SCREEN);
				}
	        });
	        
	        // Buttons event1a to event8c each pass one EventLibrary getter's list through the same
	        // staging step. Adding an event needs a field, a lookup in initEventViewer and a
	        // listener here.
	        event1aButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getFirstEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN);
	            }
	        });
	        
	        event1bButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getFirstEventAfterAnimationMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN);
	            }
	        });
	        
	        event2Button.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getSecondEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event3aButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getThirdEventBeforeBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event3bButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getThirdEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event4aButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getFourthEventBeforeBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });

	        event4bButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN, EventLibrary.getFourthEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event5aButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getFifthEventBeforeBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });

	        event5bButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN, EventLibrary.getFifthEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        // Event 6 has three buttons, for the before-battle, during-battle and main message
	        // lists.
	        event6aButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getSixthEventBeforeBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });

	        event6bButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN, EventLibrary.getSixthEventDuringBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event6cButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN, EventLibrary.getSixthEventMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }
	        });
	        
	        event7Button.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN, EventLibrary.getEventGuildMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
	            }

	        });

	        // The three event-8 buttons use the before-final, during-final and second-during-final
	        // message lists in turn.
	        event8aButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getEventBeforeFinalBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
				}

			});

	        event8bButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getEventDuringFinalBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
				}

			});
	        
	        event8cButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					prepareEventViewer(C.CONFIG_SCREEN,
							EventLibrary.getEventDuringSecondFinalBattleMessageList(activity));
					ScreenUtil.show(C.MESSAGE_SCREEN) ;
				}

			});

		}
		
		/**
		 * Stops all current audio first, then wraps the list in a MessageContainer bound to
		 * targetScreenId.
		 */
		private void prepareEventViewer(int targetScreenId, List<MessageItem> messageItemList) {
			GameMediaPlayer.stopAll();

			MessageContainer nextMessageContainer = new MessageContainer(this, targetScreenId, messageItemList);
        	// Published through the shared V field before the caller shows the message screen.
        	// Skipping and setRemoveUntil are then set on that same stored object.
        	V.nextMessageContainer = nextMessageContainer;
        	nextMessageContainer.setAllowSkip(true);
        	nextMessageContainer.setRemoveUntil(true);
		}
		
		private void saveConfig() {
			// Mode 0 is Context.MODE_PRIVATE; initDisplay opens the same file in the same mode.
			SharedPreferences settings = getSharedPreferences("config", 0);
			
			SharedPreferences.Editor editor = settings.edit();
		    editor.putBoolean("allowMusic", this.allowMusic.isChecked());
		    
		    // Turning music off stops what is playing right away; turning it on does not start
		    // anything.
		    if(allowMusic.isChecked() == false) {
		    	GameMediaPlayer.stopMusic();
		    }
		    
		    editor.putBoolean("allowSE", this.allowSE.isChecked());
		    
		    // Sound effects follow the same rule: unchecking stops them now, and checking starts
		    // nothing.
		    if(allowSE.isChecked() == false) {
		    	GameMediaPlayer.stopSE();
		    }
		    
		    editor.putBoolean("sensorOnCharacterMovement", this.sensorOnCharacterMovement.isChecked());
		    editor.putBoolean("sensorOnBattleAction", this.sensorOnBattleAction.isChecked());
		    
		    editor.putBoolean("allowBattleAnimation", this.allowBattleAnimation.isChecked());
		    
		    // The key is "autoBackupWhenClearStage", not the field name, and initDisplay reads
		    // that same key.
		    editor.putBoolean("autoBackupWhenClearStage", this.autoBackupWhenStageClear.isChecked());
		    editor.putBoolean("autoBackupWhenReturnTown", this.autoBackupWhenReturnTown.isChecked());
		    editor.putBoolean("saveDataOnDevice", this.saveDataOnDevice.isChecked());
		    editor.putBoolean("confirmOnOverwriteRecord", this.confirmOnOverwriteRecord.isChecked());
		    editor.putBoolean("confirmOnExecuteRabbitDash", this.confirmOnExecuteRabbitDash.isChecked());
		    
		    // Commit the edits!
		    editor.commit();
		}
	
		private void displayWarningDialog() {
			final Dialog messageDialog = new Dialog(this);
	        final String message;
	
	        messageDialog.setContentView(R.layout.message_dialog_layout);
	        messageDialog.setTitle(this.getString(R.string.dialog_title_warning));
	
	        message = this.getString(R.string.dialog_message_warn_enable_sound);
	        
	        TextView messageTextView = (TextView)messageDialog.findViewById(R.id.messageTextId);
	        messageTextView.setText(message);
	
	        Button okButton = (Button)messageDialog.findViewById(R.id.okButtonId);
	        okButton.requestFocus();
	        
	        okButton.setOnClickListener(new View.OnClickListener() {
	        	public void onClick(View view) {
	        		messageDialog.dismiss();
	        	}
	        });
	        
	        messageDialog.show();
		}
		
		private void initDisplay() {
			// Defaults apply when a key has never been saved: both sensor options start off, and
			// every other option starts on.
			SharedPreferences settings = getSharedPreferences("config", 0);
			this.allowMusic.setChecked(settings.getBoolean("allowMusic", true));
			this.allowSE.setChecked(settings.getBoolean("allowSE", true));
			
			this.sensorOnCharacterMovement.setChecked(settings.getBoolean("sensorOnCharacterMovement", false));
			this.sensorOnBattleAction.setChecked(settings.getBoolean("sensorOnBattleAction", false));
			
			this.allowBattleAnimation.setChecked(settings.getBoolean("allowBattleAnimation", true));
			
			this.autoBackupWhenStageClear.setChecked(settings.getBoolean("autoBackupWhenClearStage", true));
			this.autoBackupWhenReturnTown.setChecked(settings.getBoolean("autoBackupWhenReturnTown", true));
			this.saveDataOnDevice.setChecked(settings.getBoolean("saveDataOnDevice", true));
			this.confirmOnOverwriteRecord.setChecked(settings.getBoolean("confirmOnOverwriteRecord", true));
			this.confirmOnExecuteRabbitDash.setChecked(settings.getBoolean("confirmOnExecuteRabbitDash", true));
		}
	
	    @Override
		public int getScreenIndex() {
	    	return C.CONFIG_SCREEN;
		}

	    @Override
	    protected void close() {
	    	// clear the from event flag
	    	V.fromEventViewer = false;
	    	// The flag is cleared before the screen is removed, so it does not stay set once this
	    	// screen is gone.
	    	ScreenUtil.removeCurrent();
	    }

}
