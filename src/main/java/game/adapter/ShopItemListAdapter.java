/*
 * Presents shop items in an Android list widget, one ShopItemView per row. The item list starts
 * empty and is replaced as a whole by setShopListItems, and getShopItemList returns that same list
 * object. Each item decides its own selectability, and positions outside the list count as not
 * selectable.
 */
package game.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import game.model.item.Item;
import game.view.ShopItemView;

import java.util.ArrayList;
import java.util.List;

public class ShopItemListAdapter extends BaseAdapter {

    private Context context;
    private List<Item> shopItemList = new ArrayList<Item>();

    public ShopItemListAdapter(Context context) {
        this.context = context;
    }

    public void setShopListItems(List<Item> shopItemList) {
        this.shopItemList = shopItemList;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    /**
     * Asks the item at the position. An out-of-range position makes get throw
     * IndexOutOfBoundsException, which is caught, so position 5 in a three-item list returns
     * false.
     */
    public boolean isSelectable(int position) {
        boolean isSelectable = false;
        try {
            isSelectable = shopItemList.get(position).isSelectable();
        } catch (IndexOutOfBoundsException ibe) {
            // out-of-range positions are not selectable
        }
        return isSelectable;
    }

    @Override
    public int getCount() {
        return shopItemList.size();
    }

    public List<Item> getShopItemList() {
        return shopItemList;
    }

    @Override
    public Object getItem(int location) {
        return shopItemList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup parent) {
        // convertView is unused, so each row gets a newly built ShopItemView.
        ShopItemView siv = new ShopItemView(context, shopItemList.get(location));
        return siv;
    }

}
