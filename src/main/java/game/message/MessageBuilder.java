/*
 * Collects message items in call order for one message sequence. Each add overload wraps its
 * arguments in a plain or background-carrying item and appends it, and the int message ids are
 * resolved to text through the held Android context. getMessageItemList returns the live list
 * itself, so items added later still show up in it.
 */
package game.message;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MessageBuilder {

    private List<MessageItem> messageItemList = new ArrayList<>();

    private Context context;

    public MessageBuilder(Context context) {
        this.context = context;
    }

    public void add(int faceIconId, int standImageId, int messageId) {
        messageItemList.add(new MessageItem(faceIconId, standImageId, context.getString(messageId)));
    }

    public void add(int faceIconId, int standImageId, String message) {
        messageItemList.add(new MessageItem(faceIconId, standImageId, message));
    }

    /**
     * With four ints this overload is picked over the three-int one, so the first argument is
     * taken as a background id and a BgMessageItem is built.
     */
    public void add(int bgId, int faceIconId, int standImageId, int messageId) {
        messageItemList.add(new BgMessageItem(bgId, faceIconId, standImageId, context.getString(messageId)));
    }

    /**
     * The music id is set before the item is appended; the other overloads leave it at 0.
     */
    public void add(int bgId, int faceIconId, int standImageId, int messageId, int musicId) {
        BgMessageItem bgMessageItem = new BgMessageItem(bgId, faceIconId, standImageId, context.getString(messageId));
        bgMessageItem.setMusicId(musicId);
        messageItemList.add(bgMessageItem);
    }

    public void add(int bgId, int faceIconId, int standImageId, String message) {
        messageItemList.add(new BgMessageItem(bgId, faceIconId, standImageId, message));
    }


    public List<MessageItem> getMessageItemList() {
        return messageItemList;
    }
}
