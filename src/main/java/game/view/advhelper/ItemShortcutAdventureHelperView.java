/*
 * Builds a panel of item shortcut buttons, one for each id in a fixed list, laid out in horizontal
 * rows of four. Each button is followed by a text view showing how many of that item remain. init
 * looks each id up in GameItemLogic.getItemList(1) to fill the buttons. A click fetches the item
 * again by id, uses it on the main player through ItemLogic.useItem, and on success consumes it
 * and refreshes the display. updateView walks the same id list in the same order and writes into
 * the button and count lists by position, so init must have run first and the three lists must
 * stay parallel.
 */
package game.view.advhelper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.DungeonActivity;
import game.activity.R;
import game.logic.GameItemLogic;
import game.logic.ItemLogic;
import game.model.item.Item;
import game.util.GConf;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class ItemShortcutAdventureHelperView extends AdventureHelperView {

	private Context context;
	/**
	 * Shortcuts per horizontal row; with the eight ids below this gives two full rows.
	 */
	private int itemPerRow = 4;

	/**
	 * Item ids in display order; position i here is also position i in the button and count lists.
	 */
	private List<Integer> shortcutItemIdList;
	private List<ImageButton> shortcutItemImageList;
	private List<TextView> shortcutItemRemainingList;

	/**
	 * Fixed shortcut ids; this must run before init's loop, which reads the list to decide how
	 * many buttons and rows to build.
	 */
	private void initData() {
		shortcutItemIdList = new ArrayList<Integer>();

		shortcutItemIdList.add(1);
		shortcutItemIdList.add(2);
		shortcutItemIdList.add(4);

		shortcutItemIdList.add(1000);
		shortcutItemIdList.add(51);
		shortcutItemIdList.add(53);
		shortcutItemIdList.add(54);
		shortcutItemIdList.add(52);

	}

	public ItemShortcutAdventureHelperView(Context context, int displayType) {
		super(context, displayType);

		this.context = context;

		init();
	}

	public void init() {

		initData();

		// Height of the empty text views placed before each row, giving a gap between rows.
		int height = 5; // default height in pixels.
		View fillerView;

		shortcutItemImageList = new ArrayList<ImageButton>();
		shortcutItemRemainingList = new ArrayList<TextView>();

		// We add 2 linear layouts in this View
		this.setOrientation(LinearLayout.VERTICAL);
		this.setPadding(GConf.LEFT_MERGIN, 5, GConf.RIGHT_MERGIN, 5);

		// our item list
		List<Item> itemList = GameItemLogic.getItemList(1);

		int itemCount = 0;

		// first add the layout
		LinearLayout unitRowLayout = new LinearLayout(context);

		LinearLayout.LayoutParams LLParameters;
		LinearLayout.LayoutParams LLParameters2;
		LinearLayout.LayoutParams layoutParameters;

		// A new row starts whenever itemCount is a multiple of itemPerRow; the finished row is
		// added only when the next one starts. With eight ids: at 0 the first row is created, and
		// at 4 a filler and the first row are added before the second row is created; the last row
		// is added after the loop.
		for (int item_id : shortcutItemIdList) {

			if (itemCount % itemPerRow == 0) {
				if (itemCount != 0) {

					// add the filler
					fillerView = new TextView(context);
					this.addView(fillerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));

					LLParameters2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					this.addView(unitRowLayout, LLParameters2);
				}
				unitRowLayout = new LinearLayout(context);
				unitRowLayout.setOrientation(LinearLayout.HORIZONTAL);
			}

			// Linear search for the first held item with this id; targetItem stays null if none is
			// held.
			int itemIndex = -1;
			Item targetItem = null;

			for (Item ti : itemList) {
				itemIndex++;
				if (ti.getItemId() == item_id) {
					targetItem = itemList.get(itemIndex);
					break;
				}
			}

			ImageButton itemImageButton = new ImageButton(context);

			// Enabled only when the item is held; unlike updateView, this does not check the
			// remaining count or canUseItem.
			itemImageButton.setEnabled(targetItem != null);

			TextView itemRemainingTextView = new TextView(context);
			itemRemainingTextView.setTextSize(20);
			itemRemainingTextView.setGravity(Gravity.CENTER_VERTICAL);
			itemRemainingTextView.setPadding(3, 0, 3, 0);

			if (targetItem != null) {
				itemRemainingTextView.setText("" + targetItem.getRemaining());
			} else {
				itemRemainingTextView.setText("0");
			}

			itemImageButton.setBackgroundResource(R.drawable.button_background);
			itemImageButton.setFocusable(false);

			// The image is set only for a positive image id, so a missing item leaves the button
			// blank.
			if (targetItem != null && targetItem.getImageId() > 0) {
				itemImageButton.setImageResource(targetItem.getImageId());
			}

			itemImageButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The held item is found again by id, as updateView does.
					Item item = GameItemLogic.findItemById(1, item_id);

					// The item is only consumed after useItem returns true, so a failed use leaves
					// its count unchanged.
					if (item != null) {
						if (ItemLogic.useItem(context, item, V.gameEngine.getMainPlayer())) {
							item.consumeItem();

							// Inside a DungeonActivity the whole screen is refreshed; in any other
							// context only this view is redrawn.
							if (context instanceof DungeonActivity) {
								((DungeonActivity) context).updateDisplay();
							} else {
								updateView();
							}
						}
					} // ITEM NULL
				}
			});
			// Each button is 40 by 40 and its count text is 40 high, so every row is 40 tall.
			LLParameters = new LinearLayout.LayoutParams(40, 40);
			LLParameters2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 40);

			unitRowLayout.addView(itemImageButton, LLParameters);

			unitRowLayout.addView(itemRemainingTextView, LLParameters2);

			// Stored in id order so updateView can reach each button and count by the id's
			// position.
			shortcutItemImageList.add(itemImageButton);
			shortcutItemRemainingList.add(itemRemainingTextView);

			itemCount++;
		}

		// add filler.
		TextView fv = new TextView(context);
		// The last row is never added inside the loop, so its filler and the row itself are added
		// here.
		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
		this.addView(fv, layoutParameters);

		// add the unitRowLayout to the superLayout now
		layoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(unitRowLayout, layoutParameters);
	}

	@Override
	public void updateView() {
		// Position of the current id, used as the index into both view lists.
		int cImageIndex = 0;

		Item item;
		List<Item> itemList = GameItemLogic.getItemList(1);

		for (int item_id : shortcutItemIdList) {

			item = null;

			for (Item ti : itemList) {
				if (ti.getItemId() == item_id) {
					item = ti;
					break;
				}
			}

			if (item != null) {

				// A held item is enabled only if it can be used and at least one remains; for
				// example, with 0 remaining it shows "0" on a dead, disabled button.
				if (ItemLogic.canUseItem(item.getItemId()) && item.getRemaining() > 0) {
					shortcutItemImageList.get(cImageIndex).setBackgroundResource(R.drawable.button_background);
					shortcutItemImageList.get(cImageIndex).setEnabled(true);
				} else {
					shortcutItemImageList.get(cImageIndex).setBackgroundResource(R.drawable.button_background_dead);
					shortcutItemImageList.get(cImageIndex).setEnabled(false);
				}

				shortcutItemImageList.get(cImageIndex).setImageResource(item.getImageId());
				shortcutItemRemainingList.get(cImageIndex).setText("" + item.getRemaining());

			} else {
				// An item that is not held gets a dead background, no image, a count of "0" and is
				// disabled.
				shortcutItemImageList.get(cImageIndex).setBackgroundResource(R.drawable.button_background_dead);
				shortcutItemImageList.get(cImageIndex).setImageResource(0);
				shortcutItemRemainingList.get(cImageIndex).setText("0");
				shortcutItemImageList.get(cImageIndex).setEnabled(false);
			}

			cImageIndex++;
		}
	}

}
