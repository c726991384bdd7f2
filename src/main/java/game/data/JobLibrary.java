/*
 * Maps integer job ids to game data. getJob builds a Job from a drawable id, a localized name and
 * description read through the Context, and a LevelValue over a fixed int array. getJobAbilityList
 * builds a list holding one JobAbility, fetched from JobAbilityLibrary by an ability id tied to
 * the job id. Both switch over the id, and for an id with no case they log an error and return
 * null. The two getJobList overloads send ids through getJob: one takes them from a list of
 * JobMaster, the other from ALL_JOB, filtered by a Player's current job and job masters. No state
 * is kept between calls apart from the static ALL_JOB array.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.Job;
import game.model.JobMaster;
import game.model.Player;
import game.model.ability.JobAbility;
import game.model.common.LevelValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 職業のアイコン、名称、解説文を取得するためのLibrary
 */
public class JobLibrary {

	/** 全ての職業IDを持つリスト */
	public static int[] ALL_JOB = {
			3, 8, 10, 20, 30, 35, 40, 50, 60, 70,
			80, 85, 90, 100, 110, 120, 125, 130, 135, 140,
			150, 160, 170, 180, 190, 200, 210, 211, 215, 220,
			230, 240, 250, 260, 265, 270, 280, 290, 300, 310,
			320, 330};

	/**
	 * 職業IDに紐づく固有技リストを取得
	 *
	 * @param c               コンテキスト
	 * @param contextJobIndex 職業ID
	 * @return 固有技リスト（未対応の職業IDの場合はnull）
	 */
	public static List<JobAbility> getJobAbilityList(Context c, int contextJobIndex){
		// Stays null unless a case below matches, so callers must handle null for any id without a
		// case.
		List<JobAbility> jobAbilityList = null;

		// 職業idから対応した職業固有技リストを作成
		switch(contextJobIndex){
		// Each case passes one ability id to getJobAbilityById, and the ability id need not equal
		// the job id: job 3 maps to ability 173, while job 8 maps to ability 8.
		case 3: // アビリティロッカー
			jobAbilityList = getJobAbilityById(c, 173);
			break;
		case 8: // 鑑定士
			jobAbilityList = getJobAbilityById(c, 8);
			break;
		case 10: // アーチャー
			jobAbilityList = getJobAbilityById(c, 260);
			break;
		case 20: // バンカー
			jobAbilityList = getJobAbilityById(c, 250);
			break;
		case 30: // ボムマスター
			jobAbilityList = getJobAbilityById(c, 10);
			break;
		case 35: // コーディネイター
			jobAbilityList = getJobAbilityById(c, 178);
			break;
		case 40: // デストロイヤー
			jobAbilityList = getJobAbilityById(c, 70);
			break;
		case 50: // エレメンタルアース
			jobAbilityList = getJobAbilityById(c, 272);
			break;
		case 60: // エレメンタルファイア
			jobAbilityList = getJobAbilityById(c, 270);
			break;
		case 70: // エレメンタルアイス
			jobAbilityList = getJobAbilityById(c, 271);
			break;
		case 80: // エレメンタルサンダー
			jobAbilityList = getJobAbilityById(c, 273);
			break;
		case 85: // エンハンサー
			jobAbilityList = getJobAbilityById(c, 85);
			break;
		case 90: // エスケイパー
			jobAbilityList = getJobAbilityById(c, 200);
			break;
		case 100: // フリーランス
			jobAbilityList = getJobAbilityById(c, 100);
			break;
		case 110: // フリッパーマスター
			jobAbilityList = getJobAbilityById(c, 90);
			break;
		case 120: // グラバー
			jobAbilityList = getJobAbilityById(c, 120);
			break;
		case 125: // グラビティマスター
			jobAbilityList = getJobAbilityById(c, 195);
			break;
		case 130: // ヒーラー
			jobAbilityList = getJobAbilityById(c, 140);
			break;
		case 140: // ジュエラー
			jobAbilityList = getJobAbilityById(c, 80);
			break;
		case 150: // リーダー
			jobAbilityList = getJobAbilityById(c, 130);
			break;
		case 160: // 魔法使い
			jobAbilityList = getJobAbilityById(c, 50);
			break;
		case 170: // マネージャー
			jobAbilityList = getJobAbilityById(c, 20);
			break;
		case 180: // マスター
			jobAbilityList = getJobAbilityById(c, 170);
			break;
		case 190: // メモライザー
			jobAbilityList = getJobAbilityById(c, 180);
			break;
		case 200: // マインスイーパー
			jobAbilityList = getJobAbilityById(c, 280);
			break;
		case 210: // モンスターハンター
			jobAbilityList = getJobAbilityById(c, 40);
			break;
		case 211: // ノービス
			jobAbilityList = getJobAbilityById(c, 175);
			break;
		case 220: // サイキック
			jobAbilityList = getJobAbilityById(c, 60);
			break;
		case 230: // リフレクター
			jobAbilityList = getJobAbilityById(c, 210);
			break;
		case 240: // リターナー
			jobAbilityList = getJobAbilityById(c, 230);
			break;
		case 250: // rm☆
			jobAbilityList = getJobAbilityById(c, 220);
			break;
		case 260: // 科学者
			jobAbilityList = getJobAbilityById(c, 190);
			break;
		case 265: // セキュリティガード
			jobAbilityList = getJobAbilityById(c, 5);
			break;
		case 270: // ストライカー
			jobAbilityList = getJobAbilityById(c, 30);
			break;
		case 280: // ソードマン
			jobAbilityList = getJobAbilityById(c, 110);
			break;
		case 290: // タイムトラベラー
			jobAbilityList = getJobAbilityById(c, 240);
			break;
		case 300: // トレジャーハンター
			jobAbilityList = getJobAbilityById(c, 150);
			break;
		case 310: // ビジョナー
			jobAbilityList = getJobAbilityById(c, 300);
			break;
		case 320: // ワープマスター
			jobAbilityList = getJobAbilityById(c, 290);
			break;
		case 330: // ワイズマン
			jobAbilityList = getJobAbilityById(c, 160);
			break;
		// Any id not listed above ends here.
		default:
			// The unknown id is only logged under the JobLibrary tag. No exception is thrown, so
			// the method returns the null set at the start.
			Log.e("JobLibrary", "getJobAbilityList() called with unknown jobId: " + contextJobIndex);
			break;
		}

		// For a matched id this is a new one-element list.
		return jobAbilityList;
	}

	/**
	 * 固有技のIDを指定して対応したリストを作成します。
	 *
	 * @param context コンテキスト
	 * @param jobAbilityId 固有技ID
	 * @return 固有技のみが設定されたリスト
	 */
	private static List<JobAbility> getJobAbilityById(Context context, int jobAbilityId){
		// Wraps the single id in a one-element array so every job goes through the same
		// list-building path. The result therefore always holds exactly one element.
		return getJobAbilityListByIds(context, new int[]{jobAbilityId});
	}

	/**
	 * 固有技のIDリストを指定して対応したリストを作成します。
	 *
	 * @param c コンテキスト
	 * @param jobAbilityIds 固有技ID配列
	 * @return 固有技のみが設定されたリスト
	 */
	private static List<JobAbility> getJobAbilityListByIds(Context c, int[] jobAbilityIds){
		// A fresh ArrayList is built on each call, so a caller changing its list does not affect
		// lists returned to other callers.
		List<JobAbility> jobAbilityList = new ArrayList<JobAbility>();
		for(int nextAbilityId : jobAbilityIds){
			// Whatever JobAbilityLibrary returns is added as is, in the order of the id array,
			// with no null check here.
			jobAbilityList.add(JobAbilityLibrary.getJobAbility(c, nextAbilityId));
		}
		return jobAbilityList;
	}

	/**
	 * 職業IDに紐づく職業を作成して取得
	 *
	 * @param c               コンテキスト
	 * @param contextJobIndex 職業ID
	 * @return 職業（未対応の職業IDの場合はnull）
	 */
	public static Job getJob(Context c, int contextJobIndex){
		// Stays null unless a case below matches, so an id without a case yields null to the
		// caller.
		Job nextJob = null;

		// 職業idから対応した職業を作成
		switch(contextJobIndex){
		// Each case passes the job id itself as the Job's first argument, then an icon drawable
		// id, the name and description resolved now through getString, and a new LevelValue over a
		// fresh array. The arrays used here have three, four or five values, each starting at 0
		// and strictly increasing.
		case 3: // アビリティロッカー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_ability_locker),
					getString(c, R.string.job_description_ability_locker),
					new LevelValue(new int[]{0, 120, 220, 400}));
			break;
		case 8: // 鑑定士
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_appraiser, getString(c, R.string.job_name_appraiser),
					getString(c, R.string.job_description_appraiser),
					new LevelValue(new int[]{0, 120, 220, 400}));
			break;
		case 10: // アーチャー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_archer),
					getString(c, R.string.job_description_archer),
					new LevelValue(new int[]{0, 120, 220, 400}));
			break;
		case 20: // バンカー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_banker, getString(c, R.string.job_name_banker),
					getString(c, R.string.job_description_banker),
					new LevelValue(new int[]{0, 80, 250, 500}));
			break;
		case 30: // ボムマスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_bomb_master, getString(c, R.string.job_name_bomb_master),
					getString(c, R.string.job_description_bomb_master),
					new LevelValue(new int[]{0, 80, 250, 500}));
			break;
		case 35: // コーディネイター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_coordinator),
					getString(c, R.string.job_description_coodinator),
					new LevelValue(new int[]{0, 80, 250, 500}));
			break;
		case 40: // デストロイヤー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_destroyer, getString(c, R.string.job_name_destroyer),
					getString(c, R.string.job_description_destroyer),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 50: // エレメンタルアース
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_earth_elemental, getString(c, R.string.job_name_elemental_earth),
					getString(c, R.string.job_description_elemental_earth),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 60: // エレメンタルファイア
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_fire_elemental, getString(c, R.string.job_name_elemental_fire),
					getString(c, R.string.job_description_elemental_fire),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 70: // エレメンタルアイス
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_ice_elemental, getString(c, R.string.job_name_elemental_ice),
					getString(c, R.string.job_description_elemental_ice),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 80: // エレメンタルサンダー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_thunder_elemental, getString(c, R.string.job_name_elemental_thunder),
					getString(c, R.string.job_description_elemental_thunder),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 85: // エンハンサー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_enhancer),
					getString(c, R.string.job_description_enhancer),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 90: // エスケイパー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_escaper, getString(c, R.string.job_name_escaper),
					getString(c, R.string.job_description_escaper),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 100: // フリーランス
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_fleelance, getString(c, R.string.job_name_fleelance),
					getString(c, R.string.job_description_fleelance),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 110: // フリッパーマスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_flipper_master, getString(c, R.string.job_name_flipper_master),
					getString(c, R.string.job_description_flipper_master),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 120: // グラバー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_healer, getString(c, R.string.job_name_grabber),
					getString(c, R.string.job_description_grabber),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 125: // グラビティマスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_gravity_master),
					getString(c, R.string.job_description_gravity_master),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 130: // ヒーラー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_healer, getString(c, R.string.job_name_healer),
					getString(c, R.string.job_description_healer),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 135: // アイテムマスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_item_master),
					getString(c, R.string.job_description_item_master),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 140: // ジュエラー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_jeweler, getString(c, R.string.job_name_jeweller),
					getString(c, R.string.job_description_jeweller),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 150: // リーダー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_leader, getString(c, R.string.job_name_leader),
					getString(c, R.string.job_description_leader),
					new LevelValue(new int[]{0, 100, 200, 300}));
			break;
		case 160: // 魔法使い
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_magician, getString(c, R.string.job_name_magician),
					getString(c, R.string.job_description_magician),
					new LevelValue(new int[]{0, 105, 340, 500}));
			break;
		case 170: // マネージャー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_manager, getString(c, R.string.job_name_manager),
					getString(c, R.string.job_description_manager),
					new LevelValue(new int[]{0, 105, 340, 500}));
			break;
		case 180: // マスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_healer, getString(c, R.string.job_name_master),
					getString(c, R.string.job_description_master),
					new LevelValue(new int[]{0, 105, 340, 500}));
			break;
		case 190: // メモライザー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_memorizer, getString(c, R.string.job_name_memorizer),
					getString(c, R.string.job_description_memorizer),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 200: // マインスイーパー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_mine_sweeper, getString(c, R.string.job_name_mine_sweeper),
					getString(c, R.string.job_description_mine_sweeper),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 210: // モンスターハンター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_monster_hunter, getString(c, R.string.job_name_monster_hunter),
					getString(c, R.string.job_description_monster_hunter),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 211: // ノービス
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_novice, getString(c, R.string.job_name_novice),
					getString(c, R.string.job_description_novice),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 215: // オブザーバー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_observer, getString(c, R.string.job_name_observer),
					getString(c, R.string.job_description_observer),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 220: // サイキック
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_psychic, getString(c, R.string.job_name_psychic),
					getString(c, R.string.job_description_psychic),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 230: // リフレクター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_reflecter, getString(c, R.string.job_name_reflecter),
					getString(c, R.string.job_description_reflecter),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 240: // リターナー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_scientist2, getString(c, R.string.job_name_returner),
					getString(c, R.string.job_description_returner),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 250: // rm☆
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_rm, getString(c, R.string.job_name_rm_dash_star),
					getString(c, R.string.job_description_rm_dash_star),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 260: // 科学者
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_scientist, getString(c, R.string.job_name_scientist),
					getString(c, R.string.job_description_scientist),
					new LevelValue(new int[]{0, 90, 200, 380, 600}));
			break;
		case 265: // セキュリティガード
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_archer, getString(c, R.string.job_name_security_guard),
					getString(c, R.string.job_description_security_guard),
					new LevelValue(new int[]{0, 90, 200, 380, 600}));
			break;
		case 270: // ストライカー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_healer, getString(c, R.string.job_name_striker),
					getString(c, R.string.job_description_striker),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 280: // ソードマン
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_swordman, getString(c, R.string.job_name_swordman),
					getString(c, R.string.job_description_swordman),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 290: // タイムトラベラー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_time_traveller, getString(c, R.string.job_name_time_traveller),
					getString(c, R.string.job_description_time_traveller),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 300: // トレジャーハンター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_treasure_hunter, getString(c, R.string.job_name_treasure_hunter),
					getString(c, R.string.job_description_treasure_hunter),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 310: // ビジョナー
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_visioner, getString(c, R.string.job_name_visioner),
					getString(c, R.string.job_description_visioner),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 320: // ワープマスター
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_warp_master, getString(c, R.string.job_name_warp_master),
					getString(c, R.string.job_description_warp_master),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		case 330: // ワイズマン
			nextJob = new Job(contextJobIndex, R.drawable.job_icon_wiseman, getString(c, R.string.job_name_wiseman),
					getString(c, R.string.job_description_wiseman),
					new LevelValue(new int[]{0, 120, 300}));
			break;
		// Any id not listed above ends here, including ids outside ALL_JOB.
		default:
			// The unknown id is only logged. No Job is built and no exception is thrown, so null
			// is returned.
			Log.e("JobLibrary", "getJob() called with unknown jobId: " + contextJobIndex);
			break;
		}

		// For a matched id this is a newly built Job on every call, so two calls with the same id
		// give two distinct objects.
		return nextJob;
	}

	/**
	 * 文字列IDに紐づく文字列を取得します。
	 *
	 * @param context コンテキスト
	 * @param id 文字列ID
	 * @return 文字列
	 */
	private static String getString(Context context, int id){
		// Resolves the resource through the Context, so the text follows the current
		// configuration's locale. An id missing from the resources makes Android throw
		// Resources.NotFoundException.
		return context.getString(id);
	}

	/**
	 * 職業マスターリストにマッチする職業リストを取得します。
	 *
	 * @param c コンテキスト
	 * @param jobMasterList 職業マスターリスト
	 * @return 職業リスト
	 */
	public static List<Job> getJobList(Context c, List<JobMaster> jobMasterList){
		// Produces one entry per master, in list order. A master whose id has no case in getJob
		// contributes a null entry rather than being skipped. A null list throws
		// NullPointerException when the loop starts.
		List<Job> jobList = new ArrayList<Job>();
		for(JobMaster nextJobMaster : jobMasterList){
			// Only the master's job id is read. Each call builds a new Job, so two masters with
			// the same id yield two separate Job objects.
			jobList.add(getJob(c, nextJobMaster.getJobId()));
		}
		return jobList;
	}

	/**
	 * 選択出来る職業リストを作成します。
	 *
	 * @param c コンテキスト
	 * @param player プレイヤー
	 * @return 選択可能な職業一覧
	 */
	public static List<Job> getJobList(Context c, Player player){
		// player must not be null, since its methods are called on every pass of the loop.
		List<Job> jobList = new ArrayList<Job>();
		// Walking ALL_JOB rather than the player's data fixes the output order to the array's
		// order. Any job id the player holds that is not in ALL_JOB never appears.
		for(int i = 0 ; i < ALL_JOB.length; i++ ){
			// プレイヤーが職業を持っている場合はそれを追加
			if(player.getJob() != null && player.getJob().getJobId() == ALL_JOB[i]){
				jobList.add(player.getJob());
				continue;
			}

			// 同じ職業IDの職業マスターがいれば一覧に読み込み
			JobMaster nextJobMaster = player.findJobMasterByJobId(ALL_JOB[i]);
			if(nextJobMaster != null){
				// The Job is built from ALL_JOB[i], not from the master, so the entry matches what
				// getJob gives for that id.
				jobList.add(getJob(c, ALL_JOB[i]));
			}
		}
		// An empty list results when the player has no current job and no master for any id in
		// ALL_JOB.
		return jobList;
	}
}
