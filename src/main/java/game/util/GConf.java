/*
 * Holds the game's process-wide settings as public static fields: fixed constants, layout sizes,
 * movement thresholds, and debug and test switches. Most sizes are computed once, when the class
 * loads, from the default TILESIZE of 32. configureParamters later overwrites TILESIZE, the window
 * size, the four margins and the DISPLAY_* bounds, but it does not recompute the other values that
 * were derived at load time. It also ends by calling configureTestParameters with every argument
 * true, so any other REMOVE_* choice has to be applied after it. PERSIST_TYPE picks the storage
 * mode reported by useFileForRecord and useDBForRecord.
 */
package game.util;

public class GConf{

	// 変更禁止
	public static final int DATA_VERSION = 6;

	
	public static final int TEST_BATTLE_LOCK_COUNT = -1;
	public static final int MAX_DAY_FOR_GOOD_END = 30;
	
	public static final String OPENFEINT_APP_ID = "YOUR_OPENFEINT_APP_ID";
	public static final String OPENFEINT_APP_KEY = "YOUR_OPENFEINT_APP_KEY";
	public static final String OPENFEINT_APP_SECRET = "YOUR_OPENFEINT_APP_SECRET";
	public static final String OPENFEINT_APP_NAME = "Dungeon Wonders LITE";

	public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
	
	// ベータ版終了ステージ番号
	public static final int BETA_STAGE_END = 20;
	
	
	/*
	 * 設定項目
	 */

	// データの保存先
	public static int PERSIST_TYPE = 0;
	/**
	 * PERSIST_TYPE is compared against these two codes. A value other than 0 or 1 makes both
	 * useFileForRecord and useDBForRecord return false.
	 */
	private final static int USE_DB = 1;
	private final static int USE_FILE = 0;
	
	// 縦横幅
	public static int WINDOW_WIDTH;
	/**
	 * The window size has no initializer, so it stays 0 until configureParamters supplies it.
	 */
	public static int WINDOW_HEIGHT;
	
	// 1マスの幅・高さ
	public static int TILESIZE = 32;

	//character size
	public static int CHARA_WIDTH = 45;
	public static int CHARA_HEIGHT = 55;
	public static int CHARA_LEFT_ADJUST = 6;
	public static int CHARA_TOP_ADJUST = 4;	
	
	// 描画領域余白
	public static int LEFT_MERGIN = TILESIZE / 2;
	/**
	 * At class load each margin is 32 / 2 = 16. configureParamters recomputes the margins from the
	 * new tile size, but the load-time values below that already used 16 keep it.
	 */
	public static int TOP_MERGIN = TILESIZE / 2;
	public static int RIGHT_MERGIN = TILESIZE / 2;
	public static int BOTTOM_MERGIN = TILESIZE / 2;
	/**
	 * These bounds stay 0 until configureParamters runs, so they cannot be used for layout before
	 * that call.
	 */
	public static int DISPLAY_RIGHT;
	public static int DISPLAY_BOTTOM;
	public static int DISPLAY_WIDTH;
	public static int DISPLAY_HEIGHT;
	
	// 旧描画用領域指定
	public static int DISPLAY_ROW_LIMIT = 9;
	public static int DISPLAY_COL_LIMIT = 9;


	// 旧視界根拠
	public static int VISIBLE_CARD_MAX = 6;
	
	// 移動カード画像の横幅・縦幅
	public static int CARD_WIDTH = 50;
	
	public static int CARD_HEIGHT = 95;

	
	// サポートカード画像の横幅・縦幅
	public static int SUPPORT_CARD_WIDTH = 49;
	
	public static int SUPPORT_CARD_HEIGHT = 60;
	
	// 移動カード選択カーソルの横幅・縦幅
	public static int CARD_CURSOR_WIDTH = 48;
	
	public static int CARD_CURSOR_HEIGHT = 48;
	
	public static int MESSAGE_WINDOW_HEIGHT = 140;
	
	public static int MESSAGE_ICON_WIDTH = 80;
	
	public static int MESSAGE_ICON_HEIGHT = 80;
	
	/**
	 * Evaluated once at load: (140 - 80) / 2 = 30. Changing MESSAGE_WINDOW_HEIGHT or
	 * MESSAGE_ICON_HEIGHT later does not update it.
	 */
	public static int MESSAGE_ICON_TOP = (MESSAGE_WINDOW_HEIGHT - MESSAGE_ICON_HEIGHT) / 2;
	// 視界根拠ここまで
	
	// 2次ダンジョン画像サイズ
	public static int DUNGEON_IMAGE_DISPLAY_WIDTH = 320;
	public static int DUNGEON_IMAGE_DISPLAY_HEIGHT = 320;
	
	// 新視界根拠
	// ダンジョン表示サイズ
	public static int DUNGEON_DISPLAY_WIDTH = TILESIZE * 9;
	/**
	 * Fixed at load from the default tile size: 32 * 9 = 288. It does not follow a later TILESIZE
	 * change.
	 */
	public static int DUNGEON_DISPLAY_HEIGHT = TILESIZE * 9;
	
	// タイル表示サイズ
	public static int DUNGEON_TILE_DISPLAY_WIDTH = DUNGEON_IMAGE_DISPLAY_WIDTH - LEFT_MERGIN - RIGHT_MERGIN;
	/**
	 * With the load-time margins of 16 this is 320 - 16 - 16 = 288 for both width and height.
	 */
	public static int DUNGEON_TILE_DISPLAY_HEIGHT = DUNGEON_IMAGE_DISPLAY_HEIGHT - TOP_MERGIN - BOTTOM_MERGIN;
	
	// 視界限界サイズ
	public static int DUNGEON_VISIBLE_ROW_LIMIT = DUNGEON_TILE_DISPLAY_HEIGHT / TILESIZE;
	/**
	 * Integer division of the tile area by the tile size: 288 / 32 = 9 rows and 9 columns,
	 * computed once at load.
	 */
	public static int DUNGEON_VISIBLE_COL_LIMIT = DUNGEON_TILE_DISPLAY_WIDTH / TILESIZE;
	
	// ステージ矢印インジケーター表示サイズ
	public static int STAGE_ARROW_INDICATOR_SIZE = 16;
	
	// バトル画面表示高さ
	public static int BATTLE_WINDOW_HEIGHT = 200 - BOTTOM_MERGIN;

	// 操作判定に必要な最小移動量
	public static int MIN_MOVEMENT_FOR_SWITCH_PLAYER = 80;
	public static int MIN_MOVEMENT_FOR_SWITCH_BATTLE_AREA = 80;
	public static int MIN_MOVEMENT_FOR_MOVE_LEFT_OR_RIGHT = 80;
	public static int MIN_MOVEMENT_FOR_MOVE_UP_OR_DOWN = 80;
	public static int MIN_MOVEMENT_FOR_BATTLE_ACTION = 50;
	public static float MIN_MOVEMENT_FOR_SENSOR_LEFT_OR_RIGHT = 1.3F;
	public static float MIN_MOVEMENT_FOR_SENSOR_TOP_OR_BOTTOM = 1.3F;
	public static float MIN_MOVEMENT_FOR_SENSOR_DURING_BATTLE = 2.6F;
	
	public static int ABILITY_PROGRESS_LIST_HEIGHT = 60;

	
	// プレイヤー時の視界制限描画
	public static boolean HANDLE_MONSTERS = true;
	public static boolean HANDLE_TREASURES = true;
	public static boolean HANDLE_TRAPS = true;
	public static boolean HANDLE_AP_PANELS = true;
	public static boolean HANDLE_RECOVERY = true;
	public static boolean HANDLE_WARP = true;
	public static boolean HANDLE_BOMB = true;
	public static boolean HANDLE_WISDOM_PANELS = true;
	
	
	
	/**
	 * These defaults are false, but configureParamters sets six of these flags to true.
	 * REMOVE_WARP is not among the six, so it keeps whatever value it had.
	 */
	public static boolean REMOVE_MONSTERS = false;
	public static boolean REMOVE_TREASURES = false;
	public static boolean REMOVE_TRAPS = false;
	public static boolean REMOVE_AP_PANELS = false;
	public static boolean REMOVE_RECOVERY = false;
	public static boolean REMOVE_WARP = false;
	public static boolean REMOVE_WISDOM_PANELS = false;
	
	public static boolean DEBUG_MODE = false;
	public static boolean TEST_MODE = false;
	
	// DEBUG 用強制
	// 魔法セットカード時所持品事前登録
	public static boolean PRELOAD_EXTRA_ITEM = false;
	// セットカード経験値事前登録
	public static boolean PRELOAD_ITEM_WISDOM = false;
	// 荷重無視
	public static boolean ALLOW_OVER_WEIGHT = false;
	// ステージ事前表示
	public static boolean ALLOW_STAGE_PEEK = false;
	// 戦闘中断
	public static boolean ALLOW_TERMINATE_BATTLE = false;
	// 2週目グリッド
	public static boolean PRETEND_TO_BE_SECOND_ROUND = false;
	
	
	
	// -1より大きい数値
	public static final int PRETEND_TO_BE_ROUND = -1;
	public static final boolean SHOW_RATING_SYMBOL = false;
	
	// 戦闘アビリティ強制修得+1時
	public static final int FORCE_TO_LEARN_NEW_BATTLE_ABILITY = -1;
	// ダークドラゴン弱体化
	public static boolean WEAKEN_DARK_DRAGON = false;
	// チャリオット弱体化
	public static boolean WEAKEN_CHARIOTTE = false;
	// タナトス弱体化
	public static boolean WEAKEN_TANATOS = false;
	// 八頭大蛇弱体化
	public static boolean WEAKEN_EIGHT_HEAD_SNAKE_BODY = false;
	// 八頭大蛇弱体化
	public static boolean WEAKEN_EIGHT_HEAD_SNAKE_HEAD = false;
	// マックベスト1弱体化
	public static boolean WEAKEN_MACVEST1 = false;
	// マックベスト2弱体化
	public static boolean WEAKEN_MACVEST2 = false;
	// マックベスト3弱体化
	public static boolean WEAKEN_MACVEST3 = false;
	// 弱体化マックベスト
	public static boolean WEAKEN_MACVEST_FINAL = false;
	// 弱体化クロノス
	public static boolean WEAKEN_CHRONOS = false;
	// ベータ版終了を受け取るフラグ
	public static boolean TRIGGER_BETA_END = true;
	//広告の表示テスト　本番では必ず false ！
	public static boolean TEST_ADS = false;
	
	// 対象モンスターインデックス
	public static int TARGET_MONSTER_INDEX = -1;
	// 対象モンスターグループ数	
	public static int TARGET_MONSTER_GROUP_COUNT = -1;	
	// テスト用サポートポイント付与
	public static int TEST_SUPPORT_POINT = -1;
	// テスト用サポートカードスロット増加
	public static int TEST_SUPPORT_CARD_SLOT_COUNT = -1;
	// サポートカードレベルの制限
	public static boolean LIMIT_SUPPORT_CARD_LEVEL = false;
	
	// イベントビューアの有効化
	public static boolean ENABLE_EVENT_VIEWER = false;
	// 冒険ログの有効化
	public static boolean ENABLE_ADVENTURE_LOG = false;
		
	// 言語強制: "en", "ja"
	public static String FORCE_LOCALE_FOR_TESTING = "";
	
	// windows width, height, tile size を含め設定
	public static void configureParamters(int inputTileSize, int inputWindowWidth, int inputWindowHeight) {

		// TILESIZE is assigned first because the margin lines below divide the new value.
		TILESIZE = inputTileSize;
		
		WINDOW_WIDTH = inputWindowWidth;
		WINDOW_HEIGHT = inputWindowHeight;
		
		// Integer division truncates: a tile size of 33 gives a margin of 16 on each side.
		LEFT_MERGIN = TILESIZE / 2;
		TOP_MERGIN = TILESIZE / 2;
		RIGHT_MERGIN = TILESIZE / 2;
		BOTTOM_MERGIN = TILESIZE / 2;
		
		DISPLAY_RIGHT = WINDOW_WIDTH - RIGHT_MERGIN;
		// The bottom margin is subtracted twice here. For a tile size of 48 and a height of 800
		// this gives 800 - 48 = 752, the same as DISPLAY_HEIGHT only because the top and bottom
		// margins are equal.
		DISPLAY_BOTTOM = WINDOW_HEIGHT - BOTTOM_MERGIN * 2;
		
		// Example with a tile size of 48 and a width of 480: the margins are 24, so DISPLAY_WIDTH
		// = 480 - 48 = 432 and DISPLAY_RIGHT = 456.
		DISPLAY_WIDTH = WINDOW_WIDTH - (LEFT_MERGIN + RIGHT_MERGIN);
		DISPLAY_HEIGHT = WINDOW_HEIGHT - (TOP_MERGIN + BOTTOM_MERGIN);
		
		// テストコンテンツの設置
		// デフォルト：全項目除去
		configureTestParameters(true, true, true, true, true, true);
	}
	
	// テスト都合動作制御項目の設定ショートカット
	public static void configureTestParameters(boolean removeMonsters, boolean removeTreasures, boolean removeTraps
			, boolean removeAPPanels, boolean removeRecoveries, boolean removeWisdomPanels) {
		
		// Only six REMOVE_* flags are parameters here. REMOVE_WARP is left as it was, and the
		// HANDLE_* flags are not touched.
		REMOVE_MONSTERS = removeMonsters;
		REMOVE_TREASURES = removeTreasures;
		REMOVE_TRAPS = removeTraps;
		REMOVE_AP_PANELS = removeAPPanels;
		REMOVE_RECOVERY = removeRecoveries;
		REMOVE_WISDOM_PANELS = removeWisdomPanels;
	}
	
	
	// データをファイルとして持つか否か
	public static boolean useFileForRecord() { return PERSIST_TYPE == USE_FILE; }
	// データをDBに入れておくか否か
	public static boolean useDBForRecord() { return PERSIST_TYPE == USE_DB; }
}
