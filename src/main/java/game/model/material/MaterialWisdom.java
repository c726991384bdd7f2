/*
 * Pairs a material id with a number; ItemWisdom keeps a list of these.
 */
package game.model.material;

public class MaterialWisdom {

	private int materialId;
	
	private int num;
	
	public MaterialWisdom (int materialId, int num){
		this.materialId = materialId;
		
		this.num = num;
	}

	public int getMaterialId() {
		return materialId;
	}
	
	public int getNum() {
		return num;
	}
	
	@Override
	public String toString() {
		return "materialId: " + this.materialId
				+ ", num: " + this.num;
	}
}
