package game;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part: Robolectric's own ViewAnimator shadow switches children without their in and out
 * animations, so flippers would never tell their listeners that a line has come in. This shadow
 * replaces it and lets Android's ViewAnimator run.
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorHostShadow extends ShadowViewGroup {
}
