/*
 * Finds main-menu controls by number through Util.findControl and checks what the host records:
 * the started activity, the canvas state and the latest alert dialog. Dialog buttons are clicked
 * directly and the main looper is idled so their handlers run before the asserts. The storage
 * reads show that rate and counter are written only by the quitting button, not when the dialog
 * opens.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;

import com.garlevel.miniframework.Container;
import com.garlevel.utility.GlobalStorage;

import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/**
 * J23/J24: the social link (11) opens its page and the gift box (5) hands off quietly; exit (4)
 * asks first: No keeps the game, Yes (here after the back key) stores rate and counter and ends
 * the process (Robolectric only records the kill).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ExitTest {

	@Test
	public void exitAsksThenStoresAndEnds() {
		GameDriver g = new GameDriver();
		g.toMenu();
		Container menu = ZombiCanvas.getInstance().getContainerMenu();
		g.tapControl(Util.findControl(menu, 11));
		assertEquals("https://social.example/gamestudio", shadowOf(g.activity).getNextStartedActivity().getDataString());
		g.tapControl(Util.findControl(menu, 5));
		assertEquals(6, ZombiCanvas.getCanvasState());

		g.tapControl(Util.findControl(menu, 4));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		// Neutral is the No answer: the dialog closes and the process is not killed.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		// The back key raises the same question as the exit control.
		g.back();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNull(GlobalStorage.getInstance().getValue("counter"));
		// Negative is the Yes answer; idling lets its handler store the values, finish the
		// activity and record the kill.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Boolean.FALSE, GlobalStorage.getInstance().getValue("rate"));
		assertEquals(0, GlobalStorage.getInstance().getValue("counter"));
		assertTrue(g.activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
