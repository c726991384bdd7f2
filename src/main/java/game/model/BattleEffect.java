/*
 * Describes an effect image by its drawable id, its row and column counts, and a width and height.
 * All of these are set only by the constructor and read back through getters.
 */
package game.model;

public class BattleEffect {

    private int imageId;
    private int numRow;
    private int numCol;
    private int width;
    private int height;

    public BattleEffect(int imageId, int numRow, int numCol, int width, int height) {
        this.imageId = imageId;
        this.numRow = numRow;
        this.numCol = numCol;
        this.width = width;
        this.height = height;
    }

    public int getImageId() {
        return imageId;
    }
    public int getNumRow() {
        return numRow;
    }
    public int getNumCol() {
        return numCol;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
}
