/*
 * Runs the shop screen, where items are picked from a filterable list and bought together in one
 * charge. The activity keeps a running total charge and its own copy of the party's group
 * capacity, and public methods let other code change both. The count and row view for each item
 * live in the shared static maps V.shopCountMap and V.shopViewMap, which init replaces with empty
 * maps. Buying takes the total from gold, adds each counted item to the inventory, resets the rows
 * and maps, and refreshes the labels. The exit button and close both leave by removing screens
 * back to the town screen.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import game.constant.I;
import game.data.ItemLibrary;
import game.logic.AchievementLogic;
import game.logic.GameItemLogic;
import game.model.ListFilterItem;
import game.model.PlayStats;
import game.model.common.LimitedValue;
import game.model.item.Item;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.ListFilterToolbarView;
import game.view.ShopItemListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopActivity extends BaseActivity {

    private TextView goldTextView;
    private TextView capacityTextView;
    private TextView totalChargeView;
    private Button buyButton;
    private Button exitButton;
    private ShopItemListView shopItemListView;

    private ListFilterToolbarView listFilterToolbar;

    /**
     * Built from the character's group capacity value and max. Changes made through addToCapacity
     * go to this new object, not to the one returned by getGroupCapacity.
     */
    private LimitedValue capacity;
    /**
     * Running sum of the current charge. purchaseItem does nothing while it is zero or below, and
     * sets it back to 0 after buying.
     */
    private int totalCharge;

    @Override
    protected void init() {

        setContentView(R.layout.shop_layout);

        goldTextView = (TextView) findViewById(R.id.goldId);
        capacityTextView = (TextView) findViewById(R.id.capacityTextId);
        totalChargeView = (TextView) findViewById(R.id.totalChargeId);
        buyButton = (Button) findViewById(R.id.buyButtonId);
        exitButton = (Button) findViewById(R.id.exitButtonId);

        shopItemListView = (ShopItemListView) findViewById(R.id.shopListId);
        shopItemListView.init();
        capacity =
                new LimitedValue(V.gameEngine.getCharacter().getGroupCapacity().getValue(),
                                 V.gameEngine.getCharacter().getGroupCapacity().getMax());

        // New maps on each visit, so counts from an earlier visit are not carried in. purchaseItem
        // expects every key in the count map to also have an entry in the view map.
        V.shopViewMap = new HashMap<>();
        V.shopCountMap = new HashMap<>();

        listFilterToolbar = (ListFilterToolbarView) findViewById(R.id.listFilterToolbarId);
        List<ListFilterItem> listFilterItemList = new ArrayList<ListFilterItem>();
        listFilterItemList.add(new ListFilterItem(R.drawable.icon_all, I.FILTER_NONE));
        listFilterItemList.add(new ListFilterItem(R.drawable.anywhere_item_button, I.FILTER_POTION));
        listFilterItemList.add(new ListFilterItem(R.drawable.item_icon_antidote, I.FILTER_MEDICINE));
        listFilterItemList.add(new ListFilterItem(R.drawable.job_icon_leader, I.FILTER_COMMON_FIELD));
        listFilterItemList.add(new ListFilterItem(R.drawable.item_icon_gold_mirror, I.FILTER_MIRROR));
        listFilterItemList.add(new ListFilterItem(R.drawable.item_icon_trap_bomb, I.FILTER_ETC));
        // Six filter entries, with FILTER_NONE first. The toolbar is given the list view along
        // with them.
        listFilterToolbar.setParams(shopItemListView, listFilterItemList, false);
        listFilterToolbar.init(this);


        setSupportDpadAction(false);

        registerListeners();

        updateDisplay();

    }

    @Override
    public String getHelpFileName() {
        return "help_shop_window.html";
    }

    @Override
    public int getScreenIndex() {
        return C.SHOP_SCREEN;
    }

    @Override
    protected void close() {

        ScreenUtil.removeUpTo(C.TOWN_SCREEN);
    }

    private void registerListeners() {

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseItem();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtil.removeUpTo(C.TOWN_SCREEN);
            }
        });
    }

    private void purchaseItem() {
        if (totalCharge > 0) {
            // Gold drops by the whole charge in one call; for example, a charge of 120 calls
            // increaseGold(-120).
            V.gameEngine.increaseGold(totalCharge * -1);

            for (Item nextPurchasedItem : V.shopCountMap.keySet()) {
                int nextPurchaseCount = V.shopCountMap.get(nextPurchasedItem);

                if (nextPurchaseCount > 0) {
                    // A new item goes to the inventory: the listed one may already be the held stack.
                    GameItemLogic.addItemToInventory(
                            ItemLibrary.getItem(this, nextPurchasedItem.getItemId(), nextPurchaseCount));
                    // Counts kinds of item, not units: buying 5 of one item adds 1.
                    PlayStats.itemPurchasedNum++;
                }

                // Runs for every key, even one with a count of 0. A key with no view entry would
                // throw a NullPointerException here.
                V.shopViewMap.get(nextPurchasedItem).resetView();
            }

            totalCharge = 0;
            // Cleared only after the loop, because the loop reads both maps.
            V.shopViewMap.clear();
            V.shopCountMap.clear();
            // The rows on screen are built again from the emptied count map, so each shows 0.
            shopItemListView.invalidateViews();

            AchievementLogic.checkBuyItemAchievement(this);

            updateDisplay();
        }
    }

    private void updateDisplay() {

        String totalChargeData = this.getString(R.string.screen_label_total, totalCharge);
        totalChargeView.setText(totalChargeData);

        String capacityData = this.getString(R.string.screen_label_capacity, capacity.getData());
        capacityTextView.setText(capacityData);

        String goldData = this.getString(R.string.screen_label_gold, V.gameEngine.getGold());
        goldTextView.setText(goldData);

    }

    public LimitedValue getCapacity() {
        return capacity;
    }

    public int getTotalCharge() {
        return totalCharge;
    }


    /**
     * Does not refresh the labels. Call updateTotalCharge afterwards to show the new total.
     */
    public void addToTotalCharge(int value) {
        totalCharge += value;
    }

    /**
     * Changes only the shop's own capacity copy, which the capacity label reads.
     */
    public void addToCapacity(int value) {
        capacity.increase(value);
    }

    /**
     * Redraws all three labels from the current total, capacity and gold. The total itself changes
     * only through addToTotalCharge.
     */
    public void updateTotalCharge() {
        updateDisplay();
    }
}
