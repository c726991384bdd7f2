/*
 * Holds a current amount paired with a ceiling, with arithmetic that clamps at zero or at a chosen
 * limit, and ratio checks against the ceiling. Callers choose per call whether the ceiling is
 * enforced; setValue, update and the plain increase overload leave it unchecked. persist and load
 * move the pair as value then max.
 */
package game.model.common;

import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class LimitedValue
{
	private int value;
	private int max;

	public LimitedValue()
	{
	}

	public LimitedValue(int max)
	{
		this.value = max;
		this.max = max;
	}

	public LimitedValue(int value, int max)
	{
		this.value = value;
		this.max = max;
	}

	/**
	 * Reports whether the subtraction went negative; with checkNeverBelowZero the amount is then
	 * left at 1 instead of 0, e.g. 5 minus 8 gives 1 and returns true.
	 */
	public boolean decrease(int amount, boolean checkNeverBelowZero)
	{
		this.value = this.value - amount;
		boolean wentBelowZero = belowZero();
		if (wentBelowZero && checkNeverBelowZero)
		{
			this.value = 1;
		}
		if (this.value < 0)
		{
			this.value = 0;
		}
		return wentBelowZero;
	}

	public void increase(int amount)
	{
		increase(amount, false);
	}

	public void increase(int amount, boolean checkMax)
	{
		this.value = this.value + amount;
		if (checkMax && this.value > this.max)
		{
			this.value = this.max;
		}
		if (belowZero())
		{
			this.value = 0;
		}
	}

	/**
	 * Caps at tempMax instead of the stored max and does not floor at zero.
	 */
	public void increase(int amount, int tempMax)
	{
		this.value = this.value + amount;
		if (this.value > tempMax)
		{
			this.value = tempMax;
		}
	}

	public void increaseMax(int amount)
	{
		increaseMax(amount, false);
	}

	public void increaseMax(int amount, boolean recoverToMax)
	{
		this.max = this.max + amount;
		if (recoverToMax)
		{
			this.value = this.max;
		}
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	public void setMax(int max)
	{
		this.max = max;
	}

	public int getMax()
	{
		return max;
	}

	public void update(int value, int max)
	{
		this.value = value;
		this.max = max;
	}

	public boolean isOverLimit(int amount)
	{
		return (this.value + amount > this.max);
	}

	public boolean isValueAtMostMaxDividedBy(int divider)
	{
		return (this.value <= this.max / divider);
	}

	public boolean isZero()
	{
		return (this.value == 0);
	}

	public boolean belowZero()
	{
		return (this.value < 0);
	}

	/**
	 * The threshold is truncated: max 99 at rate 0.5 compares against 49.
	 */
	public boolean isAtOrBelow(double rate)
	{
		int compareTo = (int) (max * rate);
		return (this.value <= compareTo);
	}

	/**
	 * Integer percentage of the ceiling: max 250 at rate 30 gives 75.
	 */
	public int percentMaxOf(int rate)
	{
		return this.max * rate / 100;
	}

	public boolean isOverLimit()
	{
		return (this.value > this.max);
	}

	public void fullRecover()
	{
		this.value = this.max;
	}

	public boolean isFull()
	{
		return (this.value >= this.max);
	}

	public String getData()
	{
		return value + "/" + max;
	}

	public void persist(FileOutputStream fos) throws Exception
	{
		fos.write(PersistUtil.intToByteArray(value));
		fos.write(PersistUtil.intToByteArray(max));
	}

	/**
	 * Fills this instance and also returns a separate copy of the pair.
	 */
	public LimitedValue load(DataInputStream dis) throws Exception
	{
		this.value = dis.readInt();
		this.max = dis.readInt();
		return new LimitedValue(this.value, this.max);
	}
}
