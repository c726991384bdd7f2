/*
 * Maps an effect ID to a new BattleEffect, built from a drawable resource and four int arguments
 * fixed per ID. Every call allocates a fresh object, so callers never share an instance. Known IDs
 * are 0–28, 100 and 1000–1002; any other ID logs an error and returns null, so callers must check
 * for null before use.
 */
package game.data;

import android.util.Log;

import game.activity.R;
import game.model.BattleEffect;

public class BattleEffectLibrary {

	
	public static BattleEffect getBattleEffect(int battleEffectId) {
		BattleEffect battleEffect = null;
		
		// Most cases pass 1 and 8 as the first two ints, with equal last two. Cases 10, 11 and 100
		// start with 2, then 7 or 6. Cases 14, 20, 22 and 1000–1002 keep 1 but use 12, 9, 10, 6 or
		// 5 as the second int. Cases 2, 15 and 20 have unequal last two.
		switch(battleEffectId) {
		case 0: battleEffect = new BattleEffect(R.drawable.anim_slash, 1, 8, 96, 96); break;
		case 1: battleEffect = new BattleEffect(R.drawable.anim_water, 1, 8, 128, 128); break; 
		case 2: battleEffect = new BattleEffect(R.drawable.anim_wind, 1, 8, 96, 128); break;
		case 3: battleEffect = new BattleEffect(R.drawable.anim_dageki, 1, 8, 64, 64); break;
		case 4: battleEffect = new BattleEffect(R.drawable.anim_fireball, 1, 8, 32, 32); break;
		case 5: battleEffect = new BattleEffect(R.drawable.anim_dancing_flame, 1, 8, 96, 96); break; 
		case 6: battleEffect = new BattleEffect(R.drawable.anim_explosion, 1, 8, 128, 128); break;
		case 7: battleEffect = new BattleEffect(R.drawable.anim_fire_storm, 1, 8, 128, 128); break;
		case 8: battleEffect = new BattleEffect(R.drawable.anim_burning_ball, 1, 8, 128, 128); break;
		case 9: battleEffect = new BattleEffect(R.drawable.anim_ice_piller, 1, 8, 96, 96); break; 
		case 10: battleEffect = new BattleEffect(R.drawable.anim_camouflage, 2, 7, 96, 96); break;
		case 11: battleEffect = new BattleEffect(R.drawable.anim_poisos_smoke, 2, 7, 96, 96); break;
		case 12: battleEffect = new BattleEffect(R.drawable.anim_fang, 1, 8, 120, 120); break;
		case 13: battleEffect = new BattleEffect(R.drawable.anim_ground_spike, 1, 8, 96, 96); break; 
		case 14: battleEffect = new BattleEffect(R.drawable.anim_spinning_rock, 1, 12, 96, 96); break;
		case 15: battleEffect = new BattleEffect(R.drawable.anim_thunder, 1, 8, 64, 240); break;
		case 16: battleEffect = new BattleEffect(R.drawable.anim_sting, 1, 8, 96, 96); break;
		case 17: battleEffect = new BattleEffect(R.drawable.anim_triple_sting, 1, 8, 96, 96); break; 
		case 18: battleEffect = new BattleEffect(R.drawable.anim_scratch, 1, 8, 96, 96); break;
		case 19: battleEffect = new BattleEffect(R.drawable.anim_double_scratch, 1, 8, 120, 120); break;
		case 20: battleEffect = new BattleEffect(R.drawable.anim_splash, 1, 9, 80, 120); break;
		case 21: battleEffect = new BattleEffect(R.drawable.anim_bubble, 1, 8, 96, 96); break; 
		case 22: battleEffect = new BattleEffect(R.drawable.anim_water_piller, 1, 10, 128, 128); break;
		case 23: battleEffect = new BattleEffect(R.drawable.anim_wind_cutter, 1, 8, 96, 96); break;
		case 24: battleEffect = new BattleEffect(R.drawable.anim_sonic_wave, 1, 8, 96, 96); break;
		case 25: battleEffect = new BattleEffect(R.drawable.anim_poison_bubble, 1, 8, 96, 96); break;
		case 26: battleEffect = new BattleEffect(R.drawable.anim_illusion, 1, 8, 96, 96); break; 
		case 27: battleEffect = new BattleEffect(R.drawable.anim_mud_ball, 1, 8, 128, 128); break;
		// Case 28 repeats case 18 exactly, so both IDs yield identically built effects.
		case 28: battleEffect = new BattleEffect(R.drawable.anim_scratch, 1, 8, 96, 96); break;
		
		// No IDs between 29 and 99 are handled; they reach the default.
		case 100: battleEffect = new BattleEffect(R.drawable.anim_multi_slash, 2, 6, 96, 96); break;
		
		case 1000: battleEffect = new BattleEffect(R.drawable.anim_knife_attack, 1, 6, 96, 96); break; // 刀攻撃
		case 1001: battleEffect = new BattleEffect(R.drawable.anim_bow_attack, 1, 6, 96, 96); break; // 弓攻撃
		case 1002: battleEffect = new BattleEffect(R.drawable.anim_axe_attack, 1, 5, 96, 96); break; // 斧攻撃
		
		// Logs instead of throwing, leaving battleEffect null for the return below.
		default: 
			Log.e("getBattleEffect()", "unknown battle effect ID: " + battleEffectId);
			break;
		}
		
		return battleEffect;
	}
}
