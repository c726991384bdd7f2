/*
 * Holds a list of message items together with what should happen to the screen stack once they
 * have been shown. The constructors and setters configure a destination screen index, whether to
 * change to it or show it, and whether to remove screens up to it. close reads these flags and
 * makes exactly one ScreenUtil call. allowSkip is only stored and reported here.
 */
package game.message;

import android.content.Context;

import game.util.ScreenUtil;

import java.util.List;

public class MessageContainer {

    /**
     * -1 means no destination, and close then removes the current screen instead of navigating.
     */
    private int destinationScreenIndex = -1;

    private boolean changeScreen = true;

    private boolean removeUntil = false;

    private List<MessageItem> messageItemList;

    private Context context;

    private boolean allowSkip = true;

    public MessageContainer(Context context, int destinationScreenIndex, List<MessageItem> messageItemList) {
        this.context = context;
        this.destinationScreenIndex = destinationScreenIndex;
        this.messageItemList = messageItemList;
    }

    /**
     * Same as the three-argument form but lets the caller turn off changeScreen, which otherwise
     * defaults to true.
     */
    public MessageContainer(Context context, int destinationScreenIndex, boolean changeScreen, List<MessageItem> messageItemList) {
        this.context = context;
        this.destinationScreenIndex = destinationScreenIndex;
        this.changeScreen = changeScreen;
        this.messageItemList = messageItemList;
    }

    /**
     * Leaves the destination at -1, so close removes the current screen.
     */
    public MessageContainer(Context context, List<MessageItem> messageItemList) {
        this.context = context;
        this.messageItemList = messageItemList;
    }

    /**
     * Appends into the list given at construction, so the caller's list changes too and must be
     * modifiable.
     */
    public void addMessageList(List<MessageItem> messageItemList) {
        this.messageItemList.addAll(messageItemList);
    }

    public void setDestinationScreenIndex(int destinationScreenIndex) {
        this.destinationScreenIndex = destinationScreenIndex;
    }

    public void setChangeScreen(boolean changeScreen) {
        this.changeScreen = changeScreen;
    }

    public void setRemoveUntil(boolean removeUntil) {
        this.removeUntil = removeUntil;
    }

    public List<MessageItem> getMessageItemList() {
        return messageItemList;
    }

    public void setAllowSkip(boolean allowSkip) {
        this.allowSkip = allowSkip;
    }

    public boolean allowSkip() {
        return allowSkip;
    }

    /**
     * removeUntil takes precedence; changeScreen is consulted only when a destination is set and
     * removeUntil is false.
     */
    public void close() {
        if(destinationScreenIndex != -1) {
            if(this.removeUntil) {
                ScreenUtil.removeUpTo(destinationScreenIndex);
            } else {
                if(changeScreen) {
                    ScreenUtil.change(destinationScreenIndex);
                } else {
                    ScreenUtil.show(destinationScreenIndex);
                }
            }
        } else {
            ScreenUtil.removeCurrent();
        }
    }

}
