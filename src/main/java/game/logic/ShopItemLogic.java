package game.logic;

import android.content.Context;

import game.data.ItemLibrary;
import game.model.item.Item;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class ShopItemLogic {
	
	//TODO use best API/method to filter out and keep list of item in the right order
	//XXX should get highest level dynamically
	private static int[] ALL_SHOP_ITEM_LIST = 
			{
		1,
		51, 1000, 4, 1003, 3100, 
		6, 53, 54, 3, 1004, 9000, 
		9500, 55, 4000, 4010, 4020,
		4030, 4040, 10000, 52,
		2, 1005, 3101, 11000,
		100, 110, 3000, 9001,
		9501, 3102, 11001, 20000,
		3001, 201, 11002, 3002};

	/**
	 * Keeps the array's order. Ids that ItemLibrary returns null for are skipped, as are items
	 * whose on-sale level is above the main player's level. The list is empty when nothing
	 * qualifies.
	 */
	public static List<Item> getShopItemForSale(Context context) {
		List<Item> shopItemList = new ArrayList<Item>();
		
		for (Integer nextItemId : ALL_SHOP_ITEM_LIST) {
			Item nextItem = ItemLibrary.getItem(context, nextItemId, 1);
			if (nextItem != null)
			{
				// Check if player can buy that item
				if (V.gameEngine.getMainPlayerLevel() >= nextItem.getOnSaleAt())
				{
					shopItemList.add(nextItem);
				}
			}
		}
		
		return shopItemList;
	}
}
