package game.util;

/**
 * This class is created for managing data version.<br>
 * It is used for keeping the save data file backward compatible.
 * Initial data version is #1. If any update happened on a given object which won't met backward compatibility,
 * a new data version is added, increased by 1 from the previous one.
 */
public class DV {

	/**
	 * Versions run 1 to 6 with no gaps, each one above the last. A new version takes the next
	 * number, 7.
	 */
	public static final int INITIAL_DATA_VERSION = 1;

	/**
	 * #DV2 updates:<br>
	 * support card data management
	 */
	public static final int SUPPORT_CARD_DATA_VERSION = 2;

	/**
	 * #DV3 updates:<br>
	 * record note data management
	 */
	public static final int RECORD_NOTE_DATA_VERSION = 3;

	/**
	 * #DV4 update:<br>
	 * expands play stats data
	 */
	public static final int EXPAND_PLAY_STATS_DATA_VERSION = 4;

	/**
	 * #DV5 update:<br>
	 * adds battle lock data
	 */
	public static final int ADD_BATTLE_LOCK_VERSION = 5;

	/**
	 * #DV6 update:<br>
	 * Improving currently available Battle Ability
	 */
	public static final int IMPROVE_BATTLE_ABILITY_VERSION = 6;

}
