/*
 * A mutable grid cell holding a row, a column and a state that BasicStage moves from normal to
 * revealed or found for special spots.
 */
package game.stage;

public class Coordinate {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_REVEALED = 1;
	public static final int STATE_FOUND = 2;
	public int state;
	public int row;
	public int col;
	
	public Coordinate(int row, int col) {
		this.row = row;
		this.col = col;
		this.state = STATE_NORMAL;
	}
	
	@Override
	public String toString() {
		return "state: " + state + ", row: "  + row + ", col: " + col;
	}
	
	
}
