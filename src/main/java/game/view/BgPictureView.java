/*
 * Linear layout holding one ImageView for a background character picture. setImage creates that
 * view on first use, then aligns, sizes and shows it according to the ImageLibrary.Chara entry for
 * the resource id. hideImage only makes it invisible and keeps it in the layout.
 */
package game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import game.data.ImageLibrary;
import game.util.C;

public class BgPictureView extends LinearLayout {
  private Context context;
  private ImageView imageView;
  
  public BgPictureView(Context context,AttributeSet attrs) {
    super(context,attrs);
    this.context = context;
  }
  
  public void setImage(int id) {
    if (imageView == null) {
      initImageView();
    }
    updateImageView(id);     
  }
  
  public void hideImage() {
    if (imageView != null) {
      imageView.setVisibility(ImageView.INVISIBLE);
    }
  }
  
  
  public void setImages(int[] images) {
  }

  private void initImageView() {
      imageView = new ImageView(this.context);
      addView(imageView,new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
  }
  
  private void updateImageView(int imageId) {
      ImageLibrary.Chara chara = ImageLibrary.getChara(imageId);
      // LEFT and RIGHT push the picture to that side; CENTER_AND_V_CENTER and any other alignment
      // value centre it.
      if (chara.getAlignment() == C.LEFT) {
        this.setGravity(Gravity.LEFT);
      } else if (chara.getAlignment() == C.RIGHT) {
        this.setGravity(Gravity.RIGHT);        
      } else if (chara.getAlignment() == C.CENTER_AND_V_CENTER) {
        this.setGravity(Gravity.CENTER);     
      } else {
        this.setGravity(Gravity.CENTER);         
      }
      
      imageView.setImageResource(imageId);
      // The Chara's width and height replace the WRAP_CONTENT size set when the view was added.
      imageView.setLayoutParams(new LinearLayout.LayoutParams(chara.getWidth(), chara.getHeight()));
      imageView.setVisibility(ImageView.VISIBLE);
  }
}
