/*
 * Tracks a running count, a step counter and a helped flag for the devil help feature. The two
 * increase methods clamp their values at zero. executedDevilHelp and reachNextStage both zero the
 * step counter; the first sets the helped flag and the second clears it. persist writes the three
 * fields in the same order that load reads them back.
 */
package game.model;

import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

/**
 * デビルヘルプクラス
 */
public class DevilHelp {

	private int totalCount = 0;
	private int totalStep = 0;
	private boolean hasHelped = false;

	public DevilHelp(){
	}

	/**
	 * Goes through increaseTotalCount, so a negative change cannot push the count below zero; e.g.
	 * a count of 2 with a change of -5 ends at 0.
	 */
	public void executedDevilHelp(int countChange){
		increaseTotalCount(countChange);
		totalStep = 0;
		hasHelped = true;
	}

	public void reachNextStage(){
		hasHelped = false;
		totalStep = 0;
	}

	/**
	 * Negates the amount, so a positive decreaseStepAmount lowers the steps; e.g. 3 steps with an
	 * amount of 10 clamps to 0.
	 */
	public void exitToTown(int decreaseStepAmount){
		increaseTotalStep(-decreaseStepAmount);
	}

	public int getTotalCount(){
		return totalCount;
	}

	/**
	 * Unlike increaseTotalCount, this stores the value as given with no zero clamp.
	 */
	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}

	public void increaseTotalCount(int amount){
		this.totalCount += amount;

		if (totalCount < 0)
			totalCount = 0;
	}

	public int getTotalStep(){
		return totalStep;
	}

	public void setTotalStep(int totalStep){
		this.totalStep = totalStep;
	}

	public void increaseTotalStep(int amount){
		this.totalStep += amount;

		if (totalStep < 0)
			totalStep = 0;
	}

	public boolean hasHelped(){
		return hasHelped;
	}

	public void setHasHelped(boolean hasHelped){
		this.hasHelped = hasHelped;
	}

	/**
	 * Writes two ints and then one boolean byte, and load must read them in this order.
	 */
	public void persist(FileOutputStream fos) throws Exception{
		fos.write(PersistUtil.intToByteArray(totalCount));
		fos.write(PersistUtil.intToByteArray(totalStep));
		fos.write(PersistUtil.booleanToByte(hasHelped));
	}

	public void load(DataInputStream dis) throws Exception{
		totalCount = dis.readInt();
		totalStep = dis.readInt();
		hasHelped = PersistUtil.readBoolean(dis);
	}

	@Override
	public String toString(){
		return "[" + totalCount + "] totalStep: " + totalStep + ", hasHelped? " + hasHelped;
	}
}
