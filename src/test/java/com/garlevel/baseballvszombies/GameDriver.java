/*
 * A new GameDriver builds and sets up a fresh activity, so each test begins by constructing one.
 * All screen input goes through touch, which dispatches a MotionEvent to the DrawView, waits for
 * the game's touch worker to drain its queue and idles the main looper. frames moves the looper on
 * one GameThread.WAIT_TIME per frame and draws into the shared screen bitmap, which tests copy or
 * compare. The higher helpers build on these: toMenu on frames and tap, playSaved on saveProgress
 * and toMenu, and hostShows on the dialog, toast and started-activity records Robolectric keeps.
 */
package com.garlevel.baseballvszombies;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.DrawView;
import com.garlevel.utility.GameThread;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.TouchRequestQueue;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for the game under Robolectric: starts ZombiMidlet from the manifest, draws
 * frames through the DrawView, sends taps, drags and the back key, and saves screenshots. Each
 * frame first lets the main thread run what is due within one GameThread.WAIT_TIME. It tells
 * Robolectric's media player that the game's tracks are playable, and reports and answers the
 * dialogs, toasts and pages that the phone would show.
 */
public class GameDriver {

	/**
	 * Must match the tests' w800dp-h480dp mdpi screen, so taps land where things are drawn.
	 */
	public static final int WIDTH = 800, HEIGHT = 480;
	/** The length of each of the game's tracks under the host. */
	private static final int TRACK_MS = 1000;

	public final ActivityController<ZombiMidlet> controller;
	public final ZombiMidlet activity;
	/**
	 * Every frame draws into this one bitmap, so a test must copy it to keep an earlier picture.
	 */
	public final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	/**
	 * How many toasts hostShows has already reported; only a count above this yields a new entry.
	 */
	private int toastsSeen;

	public GameDriver() {
		// Set before the activity is built, so the very first track the game opens already gets
		// this info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> track());
		// setup carries the activity through create, start, resume and becoming visible.
		controller = Robolectric.buildActivity(ZombiMidlet.class).setup();
		activity = controller.get();
	}

	/**
	 * A playable track of TRACK_MS. Its end is handled here, as Robolectric's own end event
	 * schedules the next end of a looping track twice, so that the events double on every loop:
	 * stopping first drops the pending ones.
	 */
	private static ShadowMediaPlayer.MediaInfo track() {
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0);
		info.events.clear();
		info.scheduleEventAtOffset(TRACK_MS, (player, shadow) -> {
			shadow.doStop();
			if (player.isLooping()) {
				shadow.setCurrentPosition(0);
				shadow.doStart();
			} else {
				shadow.invokeCompletionListener();
			}
		});
		return info;
	}

	public DrawView view() {
		return activity.getCanvas();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Runs what the main looper has due within one frame time, then draws; under a paused
			// looper this also moves its clock forward.
			ShadowLooper.idleMainLooper(GameThread.WAIT_TIME, java.util.concurrent.TimeUnit.MILLISECONDS);
			view().draw(canvas);
		}
		// A last idle without time runs whatever the final draw posted.
		ShadowLooper.idleMainLooper();
	}

	/** Draws frames until the canvas reaches the state, at most max frames; returns whether it did. */
	public boolean framesUntilCanvas(int state, int max) {
		// Stops as soon as the state is reached, so a test that is already there spends no frames.
		for (int i = 0; i < max && ZombiCanvas.getCanvasState() != state; i++) {
			frames(1);
		}
		return ZombiCanvas.getCanvasState() == state;
	}

	/** Starts the game up to the main menu (canvas 6) in English, with the day's reward skipped. */
	public void toMenu() {
		frames(30);
		tap(400, 126);
		// Cleared after the start tap and before the menu is awaited, so no reward panel comes
		// between.
		ZombiCanvas.rewardDay = -1;
		// The result is not checked here; a test that needs the menu asserts the state itself.
		framesUntilCanvas(6, 200);
	}

	/** Taps the centre of a menu control where it is on screen now. */
	public void tapControl(Control c) {
		tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** Stores the progress of a player who has unlocked that many levels, as saveRMS does; read after the language pick. */
	public void saveProgress(int level) {
		GlobalStorage.getInstance().addValue("MAX_UNLOCKED_LEVELS", level);
		GlobalStorage.getInstance().addValue("isPlayed", true);
		// isContinued holds the index of the last unlocked level, one less than the count.
		GlobalStorage.getInstance().addValue("isContinued", level - 1);
	}

	/**
	 * Starts from saved progress with levels 1 to level unlocked and plays on to that level's
	 * battle: the menu, Continue, the level loading, and the shop the level opens with closed.
	 */
	public void playSaved(int level) {
		saveProgress(level);
		toMenu();
		// Continue, then up to 40 frames for canvas state 10 and two more before the top-right tap
		// closes the shop.
		tap(400, 156);
		framesUntilCanvas(10, 40);
		frames(2);
		tap(780, 20);
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Eight evenly spaced moves using integer steps; from 600 to 200 each step is 50, and the
		// last move lands exactly on the end point.
		for (int s = 1; s <= 8; s++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * s / 8, y1 + (y2 - y1) * s / 8);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		// Idled so that anything the back key posts, such as a dialog, is up when this returns.
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
	}

	/** The dialog on screen, or null. */
	public AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only an AlertDialog that is showing counts; a dismissed dialog or another kind gives
		// null.
		return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
	}

	/** Presses the button of the dialog on screen that bears that label. */
	public void pressDialogButton(String label) {
		for (Button b : buttons(dialog())) {
			// Case and surrounding spaces are ignored, so "ok" matches " OK ".
			if (b.getText().toString().trim().equalsIgnoreCase(label)) {
				b.performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new IllegalArgumentException("no dialog button " + label);
	}

	/** The buttons the dialog shows, none when there is no dialog. */
	private static List<Button> buttons(AlertDialog d) {
		List<Button> buttons = new ArrayList<Button>();
		// Always in the order positive, neutral, negative; missing and hidden buttons are left
		// out.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE }) {
			Button b = d == null ? null : d.getButton(which);
			if (b != null && b.getVisibility() == Button.VISIBLE) {
				buttons.add(b);
			}
		}
		return buttons;
	}

	/** What the phone shows beside the game since the last call: the dialog on screen, a new toast, pages and activities started. */
	public List<String> hostShows() {
		List<String> shows = new ArrayList<String>();
		AlertDialog d = dialog();
		if (d != null) {
			String labels = "";
			for (Button b : buttons(d)) {
				labels += " [" + b.getText() + "]";
			}
			shows.add("dialog \"" + Shadows.shadowOf(d).getTitle() + "\": \"" + Shadows.shadowOf(d).getMessage() + "\"" + labels);
		}
		// Only the latest toast's text is reported, even if several appeared since the last call.
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			shows.add("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
		}
		Intent i;
		// Drains the started-activity queue so each start is reported once: a page by its address,
		// anything else by its class name.
		while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			shows.add("opens " + (i.getData() != null ? i.getDataString() : i.getComponent().getClassName()));
		}
		return shows;
	}

	public void screenshot(String path) throws Exception {
		File f = new File(path);
		// A bare file name has no parent, so no directory is made.
		if (f.getParentFile() != null) {
			f.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the quality 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public String status() {
		return "canvas " + ZombiCanvas.getCanvasState() + " engine " + ZombiEngine.getEngnieState() + " xp "
				+ AddConstance.SHOP_ITEM_USER_CURRENT_XP;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, which is what a fresh single touch
		// carries.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
		// Waits before idling, so anything the worker posts while handling the touch is run by the
		// idle below.
		waitForTouches();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Waits until the touch worker has handled every queued job: it holds its lock while handling
	 * one, so an empty queue seen under that lock means all are done.
	 */
	private static void waitForTouches() {
		try {
			TouchRequestQueue q = TouchRequestQueue.getInstance();
			// Reads TouchRequestQueue's private fields by name, so renaming synce or requestQueue
			// breaks this helper only at run time.
			Object lock = field(q, "synce");
			Object queue = field(q, "requestQueue");
			while (true) {
				synchronized (lock) {
					// isEmpty is called reflectively because the queue's type is not named here.
					if ((Boolean) queue.getClass().getMethod("isEmpty").invoke(queue)) {
						return;
					}
				}
				// Polls every 2 ms without holding the lock, so the worker can take it in between.
				Thread.sleep(2);
			}
		} catch (Exception e) {
			// Wrapped so that callers need not declare checked exceptions; an interrupt ends the
			// wait as a failure.
			throw new RuntimeException(e);
		}
	}

	/**
	 * getDeclaredField looks only at the object's own class, not its superclasses, so the field
	 * must be declared there.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
