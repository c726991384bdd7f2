/*
 * Save record for a job: its id, a familiarity snapshot, and unlocked and visible flags. update
 * copies only the familiarity from a Job. persist writes two ints and then two boolean bytes, and
 * load reads them back in the same order.
 */
package game.model;

import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class JobMaster {

	private int jobId;
	private int familiarity;
	private boolean unlocked;
	private boolean isVisible;

	public JobMaster(){
	}

	public JobMaster(int jobId, int familiarity, boolean unlocked, boolean isVisible){
		this.jobId = jobId;
		this.familiarity = familiarity;
		this.unlocked = unlocked;
		this.isVisible = isVisible;
	}

	/**
	 * A Job passed here is recorded as both unlocked and visible, whatever other state it holds.
	 */
	public JobMaster(Job job){
		this.jobId = job.getJobId();
		this.familiarity = job.getFamiliarity().getValue();
		this.unlocked = true;
		this.isVisible = true;
	}

	public void update(Job job){
		this.familiarity = job.getFamiliarity().getValue();
	}

	public int getJobId(){
		return jobId;
	}

	public int getFamiliarity(){
		return familiarity;
	}

	public boolean isUnlocked(){
		return unlocked;
	}

	public void setUnlocked(boolean unlocked){
		this.unlocked = unlocked;
	}

	public boolean isVisible(){
		return isVisible;
	}

	public void persist(FileOutputStream fos) throws Exception{
		fos.write(PersistUtil.intToByteArray(jobId));
		fos.write(PersistUtil.intToByteArray(familiarity));
		fos.write(PersistUtil.booleanToByte(unlocked));
		fos.write(PersistUtil.booleanToByte(isVisible));
	}

	public void load(DataInputStream dis) throws Exception{
		jobId = dis.readInt();
		familiarity = dis.readInt();
		unlocked = PersistUtil.readBoolean(dis);
		isVisible = PersistUtil.readBoolean(dis);
	}

	/**
	 * The visible flag is left out of this text.
	 */
	public String toString(){
		return " |JobId: " + jobId +
				", familiarity: " + familiarity +
				", unlocked: " + unlocked;
	}

}
