/*
 * Turns game coordinates into rectangles on a Canvas and draws tiles, characters, battle monsters
 * and arrow indicators. Tile and character methods add GConf margins to their positions.
 * drawMonsters decodes each monster group's image, lays the images out in one centred row whose
 * bottoms sit at BATTLE_WINDOW_HEIGHT, and stores each monster's draw rectangle and bitmap.
 * redrawMonsters repaints from those stored values, so it depends on drawMonsters having run
 * first.
 */
package game.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import game.model.Monster;
import game.model.MonsterGroup;

import java.util.List;

public class DrawUtil {

	/**
	 * x and y are pixels here, unlike drawAt, which takes tile indices.
	 */
	public static void drawImageAt(Canvas g, Drawable targetImage, int x, int y){
		int px = x + GConf.LEFT_MERGIN;
		int py = y + GConf.TOP_MERGIN;
		targetImage.setBounds(px, py,  (px + GConf.TILESIZE), (py + GConf.TILESIZE));
		targetImage.draw(g);
	}
	
	/**
	 * With TILESIZE 32, tile (3, 2) starts at pixel (96, 64) plus the margins.
	 */
	public static void drawAt(Canvas g, Drawable image, int x, int y){
		int px = GConf.TILESIZE * x + GConf.LEFT_MERGIN;
		int py = GConf.TILESIZE * y + GConf.TOP_MERGIN;
		image.setBounds(px, py, (px + GConf.TILESIZE), (py + GConf.TILESIZE));
		image.draw(g);
	}
	
	/**
	 * Pixel version: unit shifts x, yOffset shifts y, and the box is then centred vertically on
	 * that point.
	 */
	public static void drawCharaAt(Canvas g, Drawable image, int x, int y, int unit, int yOffset){
		int px = x + unit + GConf.LEFT_MERGIN;
		px -= GConf.CHARA_LEFT_ADJUST;
		int py = y + yOffset + GConf.CHARA_TOP_ADJUST + GConf.TOP_MERGIN;
		// Clamped at 0 so the sprite never starts above the canvas; with py 20 and CHARA_HEIGHT
		// 64, 20 - 32 = -12 becomes 0.
		py =  Math.max(py - (GConf.CHARA_HEIGHT/2), 0);
		image.setBounds(px, py, (px + GConf.CHARA_WIDTH), (py + GConf.CHARA_HEIGHT));	
		image.draw(g);
	}
	

	/**
	 * Tile version: the character box is raised so its bottom lines up with the tile's bottom.
	 */
	public static void drawCharaAt(Canvas g, Drawable image, int x, int y){
		int px = GConf.TILESIZE * x + GConf.LEFT_MERGIN;
		px -= GConf.CHARA_LEFT_ADJUST;
		int py = GConf.TILESIZE * y + GConf.CHARA_TOP_ADJUST + GConf.TOP_MERGIN;
		// With TILESIZE 32 and CHARA_HEIGHT 48, py rises by 16, so the 48-pixel box ends where the
		// 32-pixel tile ends, plus CHARA_TOP_ADJUST.
		py -= GConf.CHARA_HEIGHT - GConf.TILESIZE;
		image.setBounds(px, py, (px + GConf.CHARA_WIDTH), (py + GConf.CHARA_HEIGHT));	
		image.draw(g);
	}

	public static void drawMonsters(final Context context, final Canvas g, final Paint paint, List<MonsterGroup> monsters){
		int[] monsterImageIds = getMonsterImageIds(monsters);
		// The gap between images is 20 for two groups, 0 for one and 10 otherwise.
		int offset = 10;
		if(monsters.size() == 2){
			offset = 20;
		}else if(monsters.size() == 1){
			offset = 0;
		}
		int center = GConf.DISPLAY_WIDTH / 2;
		int px = 0;
		int counter = 0;
		int totalMonsterImageWidth = 0;
		int[] imageTopY = new int[monsterImageIds.length];
		// The first pass sums image widths plus gaps, so the final px is the row's left edge. With
		// widths 100 and 80, a gap of 20 and DISPLAY_WIDTH 480, the total is 200 and px = 240 -
		// 100 = 140.
		for(MonsterGroup monsterGroup : monsters){
			// A group whose image id is -1 is not decoded and gets no imageTopY entry.
			if(monsterImageIds[counter]  == -1){
				counter++;
				continue;
			}
			Bitmap monsterImage = MemoryUtil.decodeBitmap(context.getResources(), monsterImageIds[counter]);
			Monster targetMonster = monsterGroup.getMonsterForDisplay();
			// The bitmap is cached on the display monster so that the second pass and
			// redrawMonsters reuse it without decoding again.
			targetMonster.setLoadedMonsterImage(monsterImage);
			totalMonsterImageWidth += monsterImage.getWidth();
			px = center - (totalMonsterImageWidth / 2);
		 	// imageTopY holds the top that puts the image's bottom at
		 	// BATTLE_WINDOW_HEIGHT.
		 	imageTopY[counter] = GConf.BATTLE_WINDOW_HEIGHT - monsterImage.getHeight();
			if(++counter < monsterImageIds.length){
				totalMonsterImageWidth += offset;
			}
		}
		// Draw monster groups
		counter = 0;
		int py = 0;
		int previousX = 0;
		int previousY = 0;
		int previousWidth = 0;
		int previousHeight = 0;
		// The second pass walks left to right from the px computed above.
		for(MonsterGroup monsterGroup : monsters){
			Monster targetMonster = monsterGroup.getMonsterForDisplay();
			Bitmap monsterImage = targetMonster.getLoadedMonsterImage();
			// A group without a bitmap takes the previous drawn group's rectangle, or zeros if
			// none has been drawn yet, for all its monsters.
			if(monsterImage == null){
				for(Monster monster : monsterGroup.getMonsterList()){
					monster.setDrawXY(previousWidth, previousHeight, previousX, previousY);
				}
				counter++;
				continue;
			}
		 	py = imageTopY[counter];
			for(Monster monster : monsterGroup.getMonsterList()){
				monster.setDrawXY(monsterImage.getWidth(), monsterImage.getHeight(), px, py);
			}
			g.drawBitmap(monsterImage, px, py, paint);
			previousWidth = monsterImage.getWidth();
			previousHeight = monsterImage.getHeight();
			previousX = px;
			previousY = py;
			// px moves right by this image's width plus the gap, except after the last group.
			if(++counter < monsterImageIds.length){
				px += monsterImage.getWidth() + offset;	
			}
		}
	}
	
	/**
	 * Only repaints at the stored draw positions and does no decoding or layout; groups without a
	 * drawable monster or a cached bitmap are skipped.
	 */
	public static void redrawMonsters(final Context context, final Canvas g, final Paint paint, List<MonsterGroup> monsters){
		for(MonsterGroup monsterGroup : monsters){
			if(!monsterGroup.hasDrawableMonster()){
				continue;
			}
			Monster targetMonster = monsterGroup.getMonsterForDisplay();
			Bitmap monsterImage = targetMonster.getLoadedMonsterImage();
			if(monsterImage == null){
				continue;
			}
			g.drawBitmap(monsterImage, targetMonster.getDrawX(), targetMonster.getDrawY(), paint);
		}
	}	

	/**
	 * Index i of the result holds the display monster's image id for group i, matching the list
	 * order.
	 */
	private static int[] getMonsterImageIds(List<MonsterGroup> monsterGroups){
		int[] monsterImageIds = new int[monsterGroups.size()];
		int counter = 0;
		for(MonsterGroup group : monsterGroups){
			monsterImageIds[counter++] = group.getMonsterForDisplay().getImageId();
		}
		return monsterImageIds;
	}

	/**
	 * Places a square of STAGE_ARROW_INDICATOR_SIZE at the middle of the matching edge of the
	 * dungeon image area; an unknown direction leaves the bounds at 0, 0, 0, 0.
	 */
	public static void drawArrowIndicator(Canvas g, Drawable arrowImage, int direction){
		int top = 0;
		int bottom = 0;
		int left = 0;
		int right = 0;
		switch(direction){
		case C.DIR_DOWN:
			top = GConf.DUNGEON_IMAGE_DISPLAY_HEIGHT - GConf.STAGE_ARROW_INDICATOR_SIZE;
			bottom = GConf.DUNGEON_IMAGE_DISPLAY_HEIGHT;
			left = GConf.DUNGEON_IMAGE_DISPLAY_WIDTH / 2 - GConf.STAGE_ARROW_INDICATOR_SIZE / 2;
			right = left + GConf.STAGE_ARROW_INDICATOR_SIZE;
			break;
		case C.DIR_LEFT:
			top = GConf.DUNGEON_IMAGE_DISPLAY_HEIGHT / 2 - GConf.STAGE_ARROW_INDICATOR_SIZE / 2;
			bottom = top + GConf.STAGE_ARROW_INDICATOR_SIZE ;
			left = 0;
			right = left + GConf.STAGE_ARROW_INDICATOR_SIZE;
			break;
		case C.DIR_RIGHT:
			top = GConf.DUNGEON_IMAGE_DISPLAY_HEIGHT / 2 - GConf.STAGE_ARROW_INDICATOR_SIZE / 2;
			bottom = top + GConf.STAGE_ARROW_INDICATOR_SIZE ;
			left = GConf.DUNGEON_IMAGE_DISPLAY_WIDTH - GConf.STAGE_ARROW_INDICATOR_SIZE;
			right = GConf.DUNGEON_IMAGE_DISPLAY_WIDTH;
			break;
		case C.DIR_UP:
			top = 0;
			bottom = top + GConf.STAGE_ARROW_INDICATOR_SIZE;
			left = GConf.DUNGEON_IMAGE_DISPLAY_WIDTH / 2 - GConf.STAGE_ARROW_INDICATOR_SIZE / 2;
			right = left + GConf.STAGE_ARROW_INDICATOR_SIZE;
			break;
		}
		// No GConf margins are added here, unlike the tile and character methods.
		arrowImage.setBounds(left, top, right, bottom);
		arrowImage.draw(g);
	}
}
