/*
 * Offers the player a random set of devil help options as full-width buttons, plus a button to
 * decline. initView draws four distinct items from the help library, adds a button and a spacer
 * for each, then the decline button. Choosing an item closes the hosting DevilHelpActivity and
 * runs that help; declining closes it and queues a dungeon-screen message sequence. The context
 * must be a DevilHelpActivity, because both handlers cast it.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.DevilHelpActivity;
import game.activity.R;
import game.data.CommunicationLibrary;
import game.data.DevilHelpLibrary;
import game.logic.DevilHelpLogic;
import game.message.MessageContainer;
import game.model.DevilHelpItem;
import game.util.C;
import game.util.CalUtil;
import game.util.ScreenUtil;
import game.util.V;

import java.util.ArrayList;
import java.util.List;

public class DevilHelpView extends LinearLayout {

    private Context context;
    /**
     * Number of help options drawn per showing.
     */
    private int helpSize = 4;

    List<DevilHelpItem> devilHelpItemList;

    public DevilHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Items are removed from the library list as they are picked, so the four options never repeat
     * an item; the library must hold at least helpSize items.
     */
    public void assignDevilHelpData() {
        List<DevilHelpItem> allDevilHelpItemList = DevilHelpLibrary.getAllDevilHelpItem(context);
        devilHelpItemList = new ArrayList<DevilHelpItem>();

        for (int i = 0; i < helpSize; i++) {
            int targetIndex = CalUtil.getRandomIntValue(allDevilHelpItemList.size());
            devilHelpItemList.add(allDevilHelpItemList.remove(targetIndex));
        }
    }

    public void initView() {
        int paddingSize = 30;
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

        // Each call draws a fresh random set, so the options differ every time the view is
        // initialised.
        assignDevilHelpData();

        for (final DevilHelpItem nextDevilHelpItem : devilHelpItemList) {
            Button nextButton = new Button(context);
            nextButton.setBackgroundResource(R.drawable.button_background);
            nextButton.setText(nextDevilHelpItem.getDevilHelpCaption());
            nextButton.setTextColor(Color.WHITE);
            nextButton.setTextSize(20.0f);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDevilHelp(nextDevilHelpItem.getDevilHelpItemId());
                }
            });
            addView(nextButton, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

            TextView fillerTextView = new TextView(context);
            // Empty 35-pixel text view used only as vertical spacing between buttons.
            addView(fillerTextView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 35));
        }

        Button fineForNowButton = new Button(context);
        fineForNowButton.setBackgroundResource(R.drawable.button_background);
        fineForNowButton.setText(R.string.guilde_help_fine_for_now);
        fineForNowButton.setTextColor(Color.WHITE);
        fineForNowButton.setTextSize(20.0f);
        fineForNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFineForNow();
            }
        });
        addView(fineForNowButton, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The activity is closed before the help runs, so any screen the help logic opens is not
     * placed behind this one.
     */
    private void handleDevilHelp(int devilHelpItemId) {
        ((DevilHelpActivity) context).close();
        DevilHelpLogic.executeDevilHelp(context, devilHelpItemId);
    }

    /**
     * Declining queues a message container for the dungeon screen built from the fine-for-now
     * messages, with remove-until set, then has the screen utility pick up the new message list.
     */
    private void handleFineForNow() {
        ((DevilHelpActivity) context).close();
        V.nextMessageContainer = new MessageContainer(context,
                                                      C.DUNGEON_SCREEN,
                                                      true,
                                                      CommunicationLibrary.getFineForNowMessageList(context));
        V.nextMessageContainer.setRemoveUntil(true);
        ScreenUtil.reassignMessageItemList();
    }

}
