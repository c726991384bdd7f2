package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.activity.MessageActivity;
import game.activity.R;
import game.activity.TitleActivity;
import game.util.ScreenUtil;

/**
 * Plays the Android host for the game under Robolectric: starts the launcher activity, starts
 * each activity that the game asks for, pauses, resumes and destroys them as Android would, and
 * lets a caller tap views by their id name.
 */
public class Host {

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	private static Host last;

	/** Starts the launcher activity, as Android does. */
	public static Host launch() {
		// Robolectric keeps the game's static state between tests; the screens the last launch
		// left are destroyed, as the end of its process would, so they leave the game's stack.
		if (last != null) {
			for (int i = last.stack.size() - 1; i >= 0; i--) {
				try {
					last.stack.get(i).destroy();
				} catch (RuntimeException e) {
					// A test that failed in mid-change can leave a layout pending on the looper that
					// Robolectric has reset since: the screen's onDestroy has run, only taking its
					// window down fails.
				}
			}
			last = null;
		}
		// The game's own threads (the walk animation, the game loop, the battle timer) run until
		// its process ends; the last launch's end as a process ends them too.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread != Thread.currentThread()) {
				for (StackTraceElement frame : thread.getStackTrace()) {
					if (frame.getClassName().startsWith("game.")) {
						stopWhileAsleep(thread);
						break;
					}
				}
			}
		}
		// A screen whose start failed in a test never reached the host; it leaves the stack too.
		while (ScreenUtil.getCurrentScreenIndex() != 0) {
			ScreenUtil.removeActivityFromStack(ScreenUtil.getCurrentActivity());
		}
		// Robolectric decodes no audio; it needs media info for each file MediaPlayer opens. Each
		// time a looping track ends, Robolectric schedules its next end twice, so the events double
		// with every round; a track lasting an hour never ends within a test.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// Android marks a shown window visible; Robolectric does only when asked, and a flipper in
		// a window that is not visible never flips.
		System.setProperty("robolectric.areWindowsMarkedVisible", "true");
		// A player's phone is in touch mode: lists and grids select nothing until a key is used.
		new Instrumentation().setInTouchMode(true);
		Host host = new Host();
		last = host;
		host.stack.add(Robolectric.buildActivity(TitleActivity.class).setup());
		host.settle();
		return host;
	}

	/** Stopped outside its sleep, a thread could leave the looper's queue half changed. */
	@SuppressWarnings("removal")
	private static void stopWhileAsleep(Thread thread) {
		long end = System.currentTimeMillis() + 2000;
		while (thread.getState() != Thread.State.TIMED_WAITING && thread.isAlive() && System.currentTimeMillis() < end) {
			Thread.onSpinWait();
		}
		thread.stop();
	}

	/** Launches and plays a new easy game as a returning user (no tutorials) up to the town. */
	public static Host newGame() {
		return launch().tap("startButton").tap("easyButton").tap("okButtonId").readMessages();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T top(Class<T> type) {
		Activity activity = top();
		if (!type.isInstance(activity)) {
			throw new AssertionError("Expected " + type.getSimpleName() + " on top, found " + describe());
		}
		return (T) activity;
	}

	/** Taps the view with this id name in the showing dialog, else in the top activity. */
	public Host tap(String idName) {
		View view = find(idName);
		if (view == null) {
			throw new AssertionError("No view '" + idName + "' on " + describe());
		}
		if (!view.performClick()) {
			throw new AssertionError("View '" + idName + "' has no click listener on " + describe());
		}
		settle();
		return this;
	}

	/** Taps through the message screen on top until it hands on to another screen. */
	public Host readMessages() {
		for (int i = 0; i < 200 && top() instanceof MessageActivity && dialog() == null; i++) {
			tap("messageViewId");
		}
		return this;
	}

	/** Long-presses the row as a list does: its long-click listener, else the context menu. */
	public Host longPressRow(String idName, int position) {
		AdapterView<?> list = (AdapterView<?>) find(idName);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
		if (listener == null || !listener.onItemLongClick(list, row, position, list.getItemIdAtPosition(position))) {
			list.showContextMenuForChild(row);
		}
		return settle();
	}

	/**
	 * Taps the shown view with exactly this text in the top window, or what holds it: the first
	 * parent with a click listener, or the list row it belongs to (rows built in code have no ids).
	 */
	public Host tapText(String text) {
		View view = withText(window(), text);
		if (view != null && view.isFocusableInTouchMode() && !view.isFocused() && !view.hasOnClickListeners()) {
			// In touch mode the first tap on such a view only gives it the focus.
			view.requestFocus();
			return settle();
		}
		for (View v = view; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return settle();
			}
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return settle();
			}
		}
		throw new AssertionError("Nothing to tap showing '" + text + "' on " + describe() + ": " + visibleTexts());
	}

	/** Holds (long-presses) the list row that shows exactly this text in the top window. */
	public Host holdText(String text) {
		for (View v = withText(window(), text); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
				return settle();
			}
		}
		throw new AssertionError("No list row showing '" + text + "' on " + describe() + ": " + visibleTexts());
	}

	private static View withText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Presses a key on the top activity (back, menu, d-pad...). */
	public Host key(int keyCode) {
		Activity activity = top();
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		settle();
		return this;
	}

	/** Touches the view with this id name at (x, y) inside it, as a finger does: down, then up. */
	public Host touch(String idName, float x, float y) {
		int[] location = new int[2];
		find(idName).getLocationInWindow(location);
		return touchAt(location[0] + x, location[1] + y);
	}

	/** A finger's touch at this point of the top window: down, then up. */
	private Host touchAt(float x, float y) {
		long now = SystemClock.uptimeMillis();
		top().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		top().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		return settle();
	}

	/** "name/i" is child i of the group with that id ("name/i/j" its child j), for views built in code without ids (toolbars). */
	public View find(String idName) {
		int slash = idName.lastIndexOf('/');
		if (slash > 0) {
			ViewGroup group = (ViewGroup) find(idName.substring(0, slash));
			return group == null ? null : group.getChildAt(Integer.parseInt(idName.substring(slash + 1)));
		}
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", R.class.getPackage().getName());
		if (id == 0) {
			throw new AssertionError("Unknown id name " + idName);
		}
		Dialog dialog = dialog();
		if (dialog != null && dialog.findViewById(id) != null) {
			return dialog.findViewById(id);
		}
		return top().findViewById(id);
	}

	public String text(String idName) {
		return ((TextView) find(idName)).getText().toString();
	}

	/** Touches the middle of the top screen where no view takes it, as a finger does: down, then up. */
	public Host touchScreen() {
		View window = top().getWindow().getDecorView();
		return touchAt(window.getWidth() / 2f, window.getHeight() / 2f);
	}

	/** The dialog that is showing, if any. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		// Android takes a destroyed activity's dialogs off the screen with it.
		Context owner = dialog.getContext();
		while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		return owner instanceof Activity && ((Activity) owner).isDestroyed() ? null : dialog;
	}

	/** Runs the main looper for this long, then settles; for screens that move on a timer. */
	public Host wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
		settle();
		return this;
	}

	/**
	 * Lets the game's own threads (the dungeon's game loop) post to the looper and runs it until the
	 * condition holds; fails after 30 s, time enough on a loaded machine.
	 */
	public Host until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Condition never held on " + describe());
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			settle();
		}
		return this;
	}

	/** Runs the looper, starts what was asked for and destroys what finished, until nothing changes. */
	public Host settle() {
		boolean drawn = false;
		for (int round = 0; round < 100; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = false;
			Activity activity = top();
			Intent next = activity == null ? null : shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				ActivityController<? extends Activity> current = stack.get(stack.size() - 1);
				if (!current.get().isFinishing()) {
					current.pause();
				}
				stack.add(Robolectric.buildActivity(activityClass(next), next).setup());
				if (!current.get().isFinishing()) {
					current.stop();
				}
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> controller = stack.get(i);
				if (controller.get().isFinishing()) {
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i);
					if (wasTop) {
						controller.pause();
					}
					controller.stop().destroy();
					if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
						stack.get(stack.size() - 1).restart().resume();
					}
					changed = true;
				}
			}
			if (!changed && drawn) {
				return this;
			}
			// Once nothing changes, the screen is drawn, and the looper runs again for what the
			// drawing asked for (a layout).
			drawn = !changed;
			if (drawn) {
				draw();
			}
		}
		throw new AssertionError("The screens never settled: " + describe());
	}

	/** Draws the top screen and its dialog once, as Android does after each change: some views fill in texts while drawing. */
	private void draw() {
		if (top() != null) {
			draw(top().getWindow().getDecorView());
		}
		if (dialog() != null) {
			draw(dialog().getWindow().getDecorView());
		}
	}

	private static void draw(View window) {
		if (window.getWidth() > 0 && window.getHeight() > 0) {
			window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public String describe() {
		StringBuilder result = new StringBuilder();
		for (ActivityController<? extends Activity> controller : stack) {
			result.append(controller.get().getClass().getSimpleName()).append(' ');
		}
		return result.toString().trim();
	}

	/** The texts of the visible views of the top window (the dialog when one shows). */
	public List<String> visibleTexts() {
		List<String> texts = new ArrayList<>();
		collect(window(), texts);
		return texts;
	}

	private View window() {
		Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
