/*
 * Describes a job by id, icon, name and description, plus a LevelValue familiarity that reports a
 * value, a level and the next threshold. Familiarity queries and updates go to that LevelValue.
 * persist writes only the job id and the familiarity value. It does not write the icon, name or
 * description.
 */
package game.model;

import game.model.common.LevelValue;
import game.persist.PersistUtil;

import java.io.FileOutputStream;

public class Job {

	private int jobId;
	private int iconId;
	private String name;
	private String description;

	private LevelValue familiarity;

	public Job(
			int jobId,
			int iconId,
			String name,
			String description,
			LevelValue familiarity){

		this.jobId = jobId;
		this.iconId = iconId;
		this.name = name;
		this.description = description;
		this.familiarity = familiarity;
	}

	public int getJobId(){
		return jobId;
	}

	public int getIconId(){
		return iconId;
	}

	public String getName(){
		return name;
	}

	public String getDescription(){
		return description;
	}

	public LevelValue getFamiliarity(){
		return familiarity;
	}

	/**
	 * Asks the LevelValue for the level matching the given familiarity amount instead of the
	 * stored one.
	 */
	public int getLevelFromFamiliarity(int tempFamiliarity){
		return familiarity.getLevelFromFamiliarity(tempFamiliarity);
	}

	/**
	 * Combines the current value, the level and the next threshold into one display string.
	 */
	public String getFamiliarityInfo(){
		return familiarity.getValue() + "    LV: " + familiarity.getLevel() + " NEXT: " + familiarity.getNextValue();
	}

	public void setFamiliarityValue(int value){
		familiarity.setValue(value);
	}

	// ------------------------------------------------------------
	// セーブ、ロード関連
	// ------------------------------------------------------------
	public void persist(FileOutputStream fos) throws Exception{
		fos.write(PersistUtil.intToByteArray(jobId));
		fos.write(PersistUtil.intToByteArray(familiarity.getValue()));
	}
}
