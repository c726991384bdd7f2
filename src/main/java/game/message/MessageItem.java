/*
 * Plain holder for one message: its text plus an icon id, image id and music id. Any of these that
 * no constructor or setter assigns stays 0.
 */
package game.message;

public class MessageItem {

    private int iconId;

    private int imageId;

    private String message;

    /**
     * Set only through setMusicId after construction, and 0 when never set.
     */
    private int musicId;

    public MessageItem(String message) {
        this.message = message;
    }

    public MessageItem(int iconId, String message) {
        this.iconId = iconId;
        this.message = message;
    }

    public MessageItem(int iconId, int imageId, String message) {
        this.iconId = iconId;
        this.imageId = imageId;
        this.message = message;
    }

    public int getIconId() {
        return iconId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }


    public int getMusicId() {
        return musicId;
    }

}
