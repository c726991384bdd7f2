/*
 * Keeps a base amount and a modified current amount, where the gap between them is the active
 * bonus or penalty. Raising the base shifts both together so the bonus survives, and persist and
 * load store base then current in that fixed order.
 */
package game.model.common;

import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class VariableValue
{
	private int baseValue;
	private int value;
	
	public VariableValue()
	{
	}
	
	public VariableValue(int baseValue)
	{
		this.baseValue = baseValue;
		this.value = baseValue;
	}

	public VariableValue(int baseValue, int value)
	{
		this.baseValue = baseValue;
		this.value = value;
	}
	
	public void add(int amount)
	{
		this.value += amount;
	}
	
	/**
	 * Scales by a fraction and truncates: 50 with ratio 0.25 becomes 62.
	 */
	public void add(double ratio)
	{
		this.value = (int) (this.value + this.value * ratio);
	}
	
	/**
	 * Moves both numbers by the difference, e.g. base 10, current 14 raised to 12 gives 12 and 16.
	 */
	public void increaseBaseTo(int newBaseValue)
	{
		if (newBaseValue != this.baseValue)
		{
			increaseBaseValue(newBaseValue - this.baseValue);
		}
	}
	
	public void increaseBaseValue(int amount)
	{
		this.baseValue += amount;
		this.value += amount;
	}
	
	public int getBaseValue()
	{
		return baseValue;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public int getDifference()
	{
		return value - baseValue;
	}
	
	public String getData()
	{
		String data = value + " (" + baseValue + ")";
		return data;
	}
	
	/**
	 * Shows a signed extra amount between current and base, as "12 +3 (10)"; zero adds nothing.
	 */
	public String getData(int tempValue)
	{
		String tempValueData = "";
		if (tempValue > 0)
		{
			tempValueData = " +" + tempValue;
		}
		else if (tempValue < 0)
		{
			tempValueData = " -" + (-tempValue);
		}
		String data = value + tempValueData + " (" + baseValue + ")";
		return data;
	}
	
	public void persist(FileOutputStream fos) throws Exception
	{
		fos.write(PersistUtil.intToByteArray(baseValue));
		fos.write(PersistUtil.intToByteArray(value));
	}

	public VariableValue load(DataInputStream dis) throws Exception
	{
		this.baseValue = dis.readInt();
		this.value = dis.readInt();
		return new VariableValue(this.baseValue, this.value);
	}
}
