package game;

import android.graphics.Interpolator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: Robolectric's Interpolator never reaches its last key frame, so a scroll bar that
 * fades out (the battle's message window after a scroll) asks for a new frame for ever and the
 * main looper never runs dry. Here each interpolation has already ended, as a fade has on a phone
 * by the time the next tap comes.
 */
@Implements(Interpolator.class)
public class InterpolatorHostShadow {

	@Implementation
	protected Interpolator.Result timeToValues(int msec, float[] values) {
		return Interpolator.Result.FREEZE_END;
	}
}
