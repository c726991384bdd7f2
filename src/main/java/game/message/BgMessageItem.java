/*
 * Extends a message item with a background id, set once in the constructor and read through
 * getBgId.
 */
package game.message;

public class BgMessageItem extends MessageItem {

    private int bgId;

    public BgMessageItem(int bgId, int iconId, int imageId, String message) {
        super(iconId, imageId, message);
        this.bgId = bgId;
    }

    public int getBgId() {
        return bgId;
    }
}
