/*
 * Builds a vertical tile for one party member, with a spacer, the icon and an HP number, whose
 * background shows the member's condition. The constructor stores the sizes before calling init,
 * because init uses them for layout. updateView recolours the tile from the stored player.
 * Pressing the tile makes the game engine treat this player as the current one and opens the
 * status screen.
 */
package game.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.activity.R;
import game.model.Player;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

public class ExpandablePlayerWindowView extends LinearLayout { 
    
    private Context context;
            
    private ImageView iconView;
    
    private TextView hpView;
    private TextView statusView;
    
    private int iconSize;
    private int width;
    private int height;
    
    private Player player;
    
    /**
     * The sizes must be assigned before init runs, because init reads iconSize, width and height
     * when it adds children.
     */
    public ExpandablePlayerWindowView(Context context, Player player,  int iconSize, int width, int height) {
        super(context);
        this.context = context;
        
        this.iconSize = iconSize;
        this.width = width;
        this.height = height;
        
        init(player);
    }
    
    /**
     * Uses the passed player, not the stored one, and writes a "  HP: " prefix. updateView writes
     * only a leading space, so the text format depends on which method ran last.
     */
    public void refreshPlayerData(Player player) {
        hpView.setText("  HP: " + player.getHp().getData());        
    }
        
    private void init(Player player) {
         
        this.player = player;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(false);
        
        setBackgroundResource(R.drawable.button_background);
        setFocusable(false);
        
        // spacer and icon
        TextView tv = new TextView(context);
        addView(tv, new LinearLayout.LayoutParams(width, 5));
                
        iconView = new ImageView(context);
        // An image id of zero or less leaves the icon empty while still keeping its iconSize box.
        if (player.getImageId() > 0) {
            iconView.setImageResource(player.getImageId());
        }        
        addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        
        statusView = new TextView(context);
        statusView.setText("  Normal");
        statusView.setTextColor(Color.BLACK);
        statusView.setTextSize(13);
        
        hpView = new TextView(context);
        hpView.setPadding(0, 3, 0, 0);
        hpView.setText(" " + player.getHp().getData());
        hpView.setTextColor(Color.WHITE);
        hpView.setTextSize(13);
        hpView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(hpView, new LinearLayout.LayoutParams(width, height));
        
        // Update display accordingly
        updateView();
    }

    public void updateView() {
        
        // Checks run from worst to best, so the first match wins. A player who can no longer
        // battle is always shown as dead, even with HP left. A living player for whom
        // isAtOrBelow(0.5) holds but isAtOrBelow(0.25) does not gets the warning background.
        if (player.canStillBattle() == false) {
            setBackgroundResource(R.drawable.button_background_dead);
        } else if (player.getHp().isAtOrBelow(0.25)) { // DANGER
            setBackgroundResource(R.drawable.button_background_fatal);
        } else if (player.getHp().isAtOrBelow(0.5)) {
            setBackgroundResource(R.drawable.button_background_warning);  
        } else {
            setBackgroundResource(R.drawable.button_background);
        }
        
        hpView.setText(" " + player.getHp().getData());
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = false;
        
        // Only ACTION_DOWN is handled here, and the player's index comes from V.gameEngine. All
        // other actions, and a down that somehow was not handled, go to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {                
                b = true;
                int index = V.gameEngine.findPlayerIndex(this.player);
                V.gameEngine.setOverrideCurrentPlayerIndex(index);                    
                ScreenUtil.show(C.STATUS_SCREEN);    
                
                break;
            }
        }
        if (!b) { b = super.onTouchEvent(event); }
        return b;
    }
}
