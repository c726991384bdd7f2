/*
 * Lists ItemWisdom entries as plain text rows that show the name of each entry's associated item.
 * A row is white and enabled only when the main player's level from the shared game engine reaches
 * the entry's minimum level and GameMaterialLogic reports that the required materials are held.
 * Otherwise the row is grey and disabled. isSelectable and areAllItemsSelectable return false for
 * every position.
 */
package game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import game.logic.GameMaterialLogic;
import game.model.item.Item;
import game.model.material.ItemWisdom;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class WisdomListAdapter extends BaseAdapter {

    private Context context;
    private List<ItemWisdom> itemWisdomList = new ArrayList<ItemWisdom>();

    public WisdomListAdapter(Context context) {
        this.context = context;
    }

    public void setListItems(List<ItemWisdom> itemWisdomList) {
        this.itemWisdomList = itemWisdomList;
    }

    public List<ItemWisdom> getItemWisdomList() {
        return itemWisdomList;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    public boolean isSelectable(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return itemWisdomList.size();
    }

    @Override
    public Object getItem(int location) {
        return itemWisdomList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup parent) {
        // A new TextView is built on every call, with convertView ignored. setTextSize with a
        // single argument uses scaled pixels.
        TextView itemWisdomTextView = new TextView(context);
        itemWisdomTextView.setTextSize(24);
        ItemWisdom itemWisdom = itemWisdomList.get(location);
        // A null entry yields an empty text view rather than an exception.
        if (itemWisdom != null) {
            // Both conditions must hold. Because && short-circuits, the material check is skipped
            // when the level is too low.
            if (V.gameEngine.getMainPlayer().getLevel() >= itemWisdom.getMinLevel()
                    && GameMaterialLogic.hasRequiredMaterial(context, itemWisdom.getWisdomList())) {
                itemWisdomTextView.setEnabled(true);
                itemWisdomTextView.setTextColor(Color.WHITE);
            } else {
                itemWisdomTextView.setEnabled(false);
                itemWisdomTextView.setTextColor(Color.GRAY);
            }
            // The name is resolved through the context and set whether the row ends up enabled or
            // not.
            Item targetItem = itemWisdom.getAssociatedItem(context);
            itemWisdomTextView.setText(targetItem.getName());
        }
        return itemWisdomTextView;
    }

}
