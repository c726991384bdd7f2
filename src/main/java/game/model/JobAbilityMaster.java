/*
 * Save record for a job ability: its id and a plain int copy of its familiarity value. It can be
 * built from an Ability. update copies only the familiarity and leaves the id as it was. persist
 * writes the id and then the familiarity as two ints, and load reads them in that order.
 */
package game.model;

import game.model.ability.Ability;
import game.persist.PersistUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

public class JobAbilityMaster {

	private int jobAbilityId;
	private int familiarity;

	public JobAbilityMaster(){
	}

	public JobAbilityMaster(int jobAbilityId, int familiarity){
		this.jobAbilityId = jobAbilityId;
		this.familiarity = familiarity;
	}

	/**
	 * Takes a snapshot of the familiarity value, so later changes to the ability are copied here
	 * only when update is called.
	 */
	public JobAbilityMaster(Ability jobAbility){
		this.jobAbilityId = jobAbility.getAbilityId();
		this.familiarity = jobAbility.getFamiliarity().getValue();
	}

	public void update(Ability jobAbility){
		this.familiarity = jobAbility.getFamiliarity().getValue();
	}

	public int getJobAbilityId(){
		return jobAbilityId;
	}

	public void setJobAbilityId(int jobAbilityId){
		this.jobAbilityId = jobAbilityId;
	}

	public int getFamiliarity(){
		return familiarity;
	}

	public void setFamiliarity(int familiarity){
		this.familiarity = familiarity;
	}

	public void persist(FileOutputStream fos) throws Exception{
		fos.write(PersistUtil.intToByteArray(jobAbilityId));
		fos.write(PersistUtil.intToByteArray(familiarity));
	}

	public void load(DataInputStream dis) throws Exception{
		jobAbilityId = dis.readInt();
		familiarity = dis.readInt();
	}

}
