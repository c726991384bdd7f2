/*
 * Tracks an amount against an ascending threshold table and derives a level from it. setValue and
 * increase recompute the level, setToLevel jumps straight to a threshold, and the remaining
 * methods report the distance to the next threshold, the top threshold and the table as text.
 * persist writes only the amount, so the threshold table must be supplied again when rebuilding.
 */
package game.model.common;

import game.persist.PersistUtil;
import game.util.StringUtil;

import java.io.FileOutputStream;

public class LevelValue
{
	private int value;
	private int[] levelBoundaries;
	private int level;
	
	public LevelValue(int[] levelBoundaries)
	{
		this.value = 0;
		this.levelBoundaries = levelBoundaries;
		this.level = 1;
	}

	public LevelValue(int value, int[] levelBoundaries, int level)
	{
		this.value = value;
		this.levelBoundaries = levelBoundaries;
		this.level = level;
	}

	public void setValue(int value)
	{
		this.value = value;
		reassignLevel();
	}
	
	/**
	 * Finds the highest index from 1 whose threshold is at most the amount, else 0. With
	 * thresholds {0,10,20,30}: 15 stops the loop at index 2 and steps back to 1; 35 runs off the
	 * end at 4 and settles on 3.
	 */
	private void reassignLevel()
	{
		int tempValue = this.value;
		this.level = 1;
		while (tempValue > 0 && this.level < levelBoundaries.length && tempValue >= levelBoundaries[this.level])
		{
			this.level++;
		}
		this.level--;
	}
	
	public boolean increase(int amount)
	{
		int oldLevel = this.level;
		setValue(this.value + amount);
		return (this.level != oldLevel && this.level > 0);
	}
	
	public int getValue()
	{
		return value;
	}

	/**
	 * Amount still needed for the next level, e.g. 20 - 15 = 5 at level 1 with {0,10,20,30}; 0 at
	 * the top level.
	 */
	public int getNextValue()
	{
		return (this.level + 1 >= this.levelBoundaries.length ? 0 : this.levelBoundaries[this.level + 1] - this.value);
	}

	public int getLevel()
	{
		return level;
	}

	public int[] getLevelBoundaries()
	{
		return levelBoundaries;
	}
	
	/**
	 * Counts thresholds from index 0 that the amount reaches, so with {0,10,20,30} an amount of 15
	 * gives 2.
	 */
	public int getLevelFromFamiliarity(int tempFamiliarity)
	{
		int tempValue = tempFamiliarity;
		int tempLevel = 0;
		while (tempValue > 0 && tempLevel < levelBoundaries.length && tempValue >= levelBoundaries[tempLevel])
		{
			tempLevel++;
		}
		return tempLevel;
	}
	
	public int getMaxValue()
	{
		return levelBoundaries[levelBoundaries.length - 1];
	}
	
	public int getMaxLevel()
	{
		return levelBoundaries.length - 1;
	}

	public void setToLevel(int targetLevel)
	{
		this.value = levelBoundaries[targetLevel];
		this.level = targetLevel;
	}

	public String getLevelBoudaryAsString()
	{
		return getLevelBoudaryAsString(false);
	}

	public String getLevelBoudaryAsString(boolean includeFirstElement)
	{
		String data = "(";
		for (int i = 0; i < levelBoundaries.length; i++)
		{
			if (i == 0 && !includeFirstElement)
			{
				continue;
			}
			data = data + levelBoundaries[i] + "/";
		}
		data = StringUtil.stripOff(data, "/");
		data = data + ")";
		return data;
	}
	
	public void persist(FileOutputStream fos) throws Exception
	{
		fos.write(PersistUtil.intToByteArray(value));
	}
}
