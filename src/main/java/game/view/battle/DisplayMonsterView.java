/*
 * Draws the battle scene in three layers on each pass: a background picked once at construction, a
 * translucent overlay for the battle's current element, and the monster groups on top. The monster
 * groups and the element id are read from the hosting BattleActivity, so the view's context must
 * be that activity. The first pass draws the monsters through DrawUtil.drawMonsters and every
 * later pass through DrawUtil.redrawMonsters. All touch events are consumed.
 */
package game.view.battle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import game.activity.BattleActivity;
import game.activity.R;
import game.constant.F;
import game.data.FlagLibrary;
import game.model.Elemental;
import game.model.MonsterGroup;
import game.util.DrawUtil;
import game.util.GConf;
import game.util.V;

import java.util.List;

public class DisplayMonsterView extends View {
	private Context context;
	// drawables
	private Drawable backgroundImage;
	private Drawable elementalBaseImage;

	// instances
	private Paint paintForHp;

	// for moving monsters
	private float prevX;
	private boolean hasLeftArea = false;
	private boolean hasRightArea = false;
	private boolean initialDraw = true;

	public DisplayMonsterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	protected void init() {
		boolean battleAgainstBossMonster;
		// A boss fight means V.bossState is at least 10000; the mountain background needs both
		// that and the flag, so bossState 10000 with the flag unset still gets the dungeon. The
		// choice is made once here, so later changes only show in a new view.
		if (V.bossState >= 10000) battleAgainstBossMonster = true;
		else battleAgainstBossMonster = false;
		boolean battleAgainstMacvest = FlagLibrary.getFlag(F.FLAG_LOOK_FOR_GUILDE);

		if (battleAgainstBossMonster && battleAgainstMacvest)
			backgroundImage = context.getResources().getDrawable(R.drawable.dark_mountain111);
		else backgroundImage = context.getResources().getDrawable(R.drawable.battle_dungeon);

		// Opaque white, anti-aliased, 20 px text; this paint is handed to DrawUtil for every
		// monster draw.
		paintForHp = new Paint();
		paintForHp.setAntiAlias(true);
		paintForHp.setARGB(255, 255, 255, 255);
		paintForHp.setTextSize(20f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters because each layer paints over the previous one; the overlay also copies
		// the background's bounds, so the background must be placed first.
		drawBackgroundImage(canvas);
		drawElementalBaseImage(canvas);
		drawMonsters(canvas);
	}

	private void drawBackgroundImage(Canvas canvas) {
		backgroundImage.setBounds(GConf.LEFT_MERGIN, GConf.TOP_MERGIN, GConf.DISPLAY_RIGHT, GConf.BATTLE_WINDOW_HEIGHT);
		backgroundImage.draw(canvas);
	}

	private void drawElementalBaseImage(Canvas canvas) {
		// The cast throws ClassCastException if the view is hosted by any other context. The
		// drawable is looked up on every pass, set to alpha 120 of 255, and stretched to the
		// background's area.
		int imageId = getElementalBaseImageId(((BattleActivity) context).getBattleLogic().getElementalBaseId());
		if (imageId != -1) {
			elementalBaseImage = context.getResources().getDrawable(imageId);
			if (elementalBaseImage != null) {
				elementalBaseImage.setAlpha(120);
				elementalBaseImage.setBounds(backgroundImage.getBounds());
				elementalBaseImage.draw(canvas);
			}
		}
	}

	// returns -1 when the element has no base image
	private int getElementalBaseImageId(int elementalEffectId) {
		int imageId;
		// Only the five listed element indexes have an overlay; any other id yields -1 and the
		// caller draws nothing.
		switch (elementalEffectId) {
		case Elemental.FIRE_INDEX:
			imageId = R.drawable.battle_fire_element;
			break;
		case Elemental.ICE_INDEX:
			imageId = R.drawable.battle_ice_element;
			break;
		case Elemental.THUNDER_INDEX:
			imageId = R.drawable.battle_thunder_element;
			break;
		case Elemental.DARK_INDEX:
			imageId = R.drawable.battle_dark_element;
			break;
		case Elemental.LIGHT_INDEX:
			imageId = R.drawable.battle_light_element;
			break;
		default:
			imageId = -1;
			break;
		}

		return imageId;
	}

	private void drawMonsters(Canvas canvas) {
		List<MonsterGroup> monsterGroupList = ((BattleActivity) context).getMonsterGroupList();
		// The flag is cleared after the first pass and never set again, so only the view's first
		// onDraw uses the full draw.
		if (initialDraw) {
			DrawUtil.drawMonsters(context, canvas, paintForHp, monsterGroupList);
			initialDraw = false;
		} else DrawUtil.redrawMonsters(context, canvas, paintForHp, monsterGroupList);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true claims every touch gesture for this view without acting on it.
		return true;
	}

	private void moveToLeftArea() {

	}

	private void moveToRightArea() {

	}
}
