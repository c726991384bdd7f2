/*
 * Shows the message items from V.nextMessageContainer one at a time. Each item can set music, a
 * background, a picture, a face icon and text. init binds the views, takes the list and the skip
 * permission, restores an index kept across a configuration change, wires the listeners and
 * renders. Taps, the right and down gestures and the centre, space and down keys advance through
 * the list. The left and up gestures and the up key step back. Advancing past the last item, or
 * pressing skip, closes the container through endMessage. currentMessageIndex is the one cursor
 * every handler shares.
 */
package game.activity;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import game.message.BgMessageItem;
import game.message.MessageItem;
import game.sound.GameMediaPlayer;
import game.util.C;
import game.util.MemoryUtil;
import game.util.V;
import game.view.BgPictureView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择游戏上方的提示窗体
 */
public class MessageActivity extends BaseActivity {

	private BgPictureView bgPictureView;
	private ImageView faceIconView;
	private TextView messageView;

	/**
	 * Replaced in init; updateMessage calls get(currentMessageIndex), so an empty list makes
	 * rendering throw IndexOutOfBoundsException.
	 */
	private List<MessageItem> messageItemList = new ArrayList<MessageItem>();

	/**
	 * Position of the item on screen, kept in 0..size-1 by prevMessage and nextMessage, and handed
	 * back by onRetainNonConfigurationInstance across a configuration change.
	 */
	private int currentMessageIndex;

	private Button skipIndicator;

	@Override
	protected void init() {
		setContentView(R.layout.message_layout);

		bgPictureView = (BgPictureView) findViewById(R.id.bgPictureViewId);
		faceIconView = (ImageView) findViewById(R.id.faceIconViewId);
		messageView = (TextView) findViewById(R.id.messageViewId);
		// Clickable and focusable so that taps reach the click listener registered below, which
		// advances the message.
		messageView.setClickable(true);
		messageView.setFocusable(true);
		messageView.setFocusableInTouchMode(true);

		skipIndicator = (Button) findViewById(R.id.skipIndicatorId);

		messageItemList = V.nextMessageContainer
				.getMessageItemList();

		// The container's skip flag decides both whether the skip button is visible and whether
		// clicking it closes anything.
		this.setAllowClose(V.nextMessageContainer.allowSkip());

		// Reset to 0 first, then let a retained index override it; swapping these two calls would
		// discard the restored position.
		currentMessageIndex = 0;
		restoreMessageIndex();
		registerListeners();
		updateDisplay();
	}

	/**
	 * Swaps in the container's current list while the activity stays open, restarts at the first
	 * item and refreshes the skip button; the listeners stay registered.
	 */
	public void reassignMessageItemList() {
		messageItemList = V.nextMessageContainer
				.getMessageItemList();
		this.setAllowClose(V.nextMessageContainer.allowSkip());

		currentMessageIndex = 0;
		updateDisplay();
	}


	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returned boxed as an Integer, which restoreMessageIndex casts back.
		return currentMessageIndex;
	}

	/**
	 * Restores the message index kept across a configuration change.
	 */
	private void restoreMessageIndex() {
		// Null on a fresh start, so the index keeps the 0 set in init.
		if (getLastNonConfigurationInstance() != null) {
			currentMessageIndex = (Integer) getLastNonConfigurationInstance();
		}
	}
	

	public String getHelpFileName() {
		return "help_message_window.html";
	}

	public int getScreenIndex() {
		return C.MESSAGE_SCREEN;
	}

	@Override
	protected void close() {
		// Any close from the base class ends the whole container rather than just this screen.
		endMessage();
	}

	private void registerListeners() {

		messageView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				nextMessage();
			}
		});

		skipIndicator.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The click re-checks the permission, so a skip button that is gone or disallowed
				// never closes the messages.
				if (MessageActivity.this.getAllowClose()) {
					MessageActivity.this.close();
				}
			}
		});

	}

	private void updateDisplay() {
		if (this.getAllowClose()) {
			skipIndicator.setVisibility(View.VISIBLE);
		} else {
			skipIndicator.setVisibility(View.GONE);
		}
		updateMessage();
	}

	/**
	 * 更新要显示的信息
	 */
	private void updateMessage() {
		MessageItem mi = messageItemList.get(currentMessageIndex);
		// Music changes only for a positive id; 0 or less keeps whatever is already playing.
		if (mi.getMusicId()>0) {
			GameMediaPlayer.setMusic(this,mi.getMusicId());
		}
		// Only a BgMessageItem carries a background; an id of 0 or less, or a plain item, hides
		// the picture view.
		if (mi instanceof BgMessageItem) {
			int bgId = ((BgMessageItem)mi).getBgId();
			if (bgId >0) {
				MemoryUtil.setBackgroundResource(bgPictureView, bgId);
			}else {
				bgPictureView.setVisibility(View.INVISIBLE);
			}
		} else {
			bgPictureView.setVisibility(View.INVISIBLE);
		}
		int imageId = mi.getImageId();
		if (imageId > 0) {
			bgPictureView.setImage(imageId);
		} else {
			bgPictureView.hideImage();
		}
		int faceIconId = mi.getIconId();
		// With no icon the view is GONE rather than INVISIBLE, so the layout closes the gap.
		if (faceIconId > 0) {
			MemoryUtil.setBackgroundResource(faceIconView, faceIconId);
			faceIconView.setVisibility(View.VISIBLE);
		} else {
			faceIconView.setVisibility(View.GONE);
		}
		messageView.setText(mi.getMessage());
		updateButtonVisibility();
	}

	private void updateButtonVisibility() {
	}

	/**
	 * previous to display message
	 */
	private void prevMessage() {
		// At the first item this does nothing.
		if (currentMessageIndex > 0) {
			currentMessageIndex--;
			updateMessage();
		}
	}

	/**
	 * skip message
	 */
	private void skipMessage() {
		endMessage();
	}

	/**
	 * end current message display
	 */
	private void endMessage() {
		if (V.nextMessageContainer != null) {
			V.nextMessageContainer.close();
		}
	}

	/**
	 * next message
	 */
	private void nextMessage() {
		// With 3 items, index 0 goes to 1, then 2, and the next advance ends the messages. For an
		// empty list size-1 is -1, so neither branch runs.
		if (currentMessageIndex < messageItemList.size() - 1) {
			currentMessageIndex++;
			updateMessage();
		} else if (currentMessageIndex == messageItemList.size() - 1) {
			endMessage();
		}
	}

	public void handleLeftMoveTouch() {
		prevMessage();
	}

	public void handleRightMoveTouch() {
		nextMessage();
	}

	public void handleUpMoveTouch() {
		prevMessage();

	}

	public void handleDownMoveTouch() {
		nextMessage();
	}

	/**
	 * 点击以后显示下一条信息
	 */
	@Override
	public void handleTouch(MotionEvent event) {
		nextMessage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Up steps back; centre, space and down step forward. Every key, handled or not, is still
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			prevMessage();
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_SPACE
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			nextMessage();
		}

		return super.onKeyDown(keyCode, msg);
	}
}
