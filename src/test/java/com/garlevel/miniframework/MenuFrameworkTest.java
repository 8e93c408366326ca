/*
 * Loads a text layout through Util.loadContainer into a ScrollableContainer tree. It checks the
 * control types built, how taps and drags reach the tree, and how a relayout handles a hidden
 * control. Each LAYOUT line gives a type number, an id, a third number that custom records use and
 * key=value attributes, with braces holding children. Entries with id 0 carry settings such as dir
 * and gap for the block they sit in.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.rewards.Rewards;
import com.garlevel.utility.Resources;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuFrameworkTest {

	private static final String LAYOUT = "# every control, layout and animation type\n"
			+ "1005 100 0 w=480 h=320 scroll=1 {\n"
			+ "  1007 0 0 dir=0 gap=10\n"
			+ "  1005 1 0 {\n"
			+ "    1007 0 0 dir=1 gap=5 align=1\n"
			+ "    1000 2 0 w=100 h=40 selectable=1 bg=0 sel=1 text=Go\n"
			+ "    1013 3 0 selectable=1 img=0 on=1\n"
			+ "    1001 4 0 img=0\n"
			+ "  }\n"
			+ "  1002 5 0 w=200 text=two\\nlines\n"
			+ "  1003 6 0 bg=1 {\n"
			+ "    1011 0 0 from=1 frames=2\n"
			+ "    1012 0 0 to=0\n"
			+ "  }\n"
			+ "  1005 9 0 {\n"
			+ "    1006 0 0 cols=2\n"
			+ "    1014 7 0 w=100 h=10 max=100 progress=50 {\n"
			+ "      1010 0 0 amp=2\n"
			+ "    }\n"
			+ "    1015 8 0 imgs=0,1 upgrade=1\n"
			+ "  }\n"
			+ "  1005 14 0 w=200 h=50 {\n"
			+ "    1008 0 0\n"
			+ "    1016 10 0 x=50 y=50 {\n"
			+ "      1017 11 0 {\n"
			+ "        1009 0 0\n"
			+ "        1000 12 0 x=5 y=5 text=tab\n"
			+ "      }\n"
			+ "      1017 13 0\n"
			+ "    }\n"
			+ "  }\n"
			+ "  1005 15 0 w=200 {\n"
			+ "    1018 0 0 hgap=4\n"
			+ "    1003 16 0 w=150 h=20\n"
			+ "    1003 17 0 w=150 h=400\n"
			+ "  }\n"
			+ "}\n";

	private ScrollableContainer root;
	private final ArrayList<String> events = new ArrayList<String>();

	private static ScrollableContainer load(String text) throws Exception {
		return Util.loadContainer(text.getBytes(StandardCharsets.UTF_8), 480, 320, 800, 480, true);
	}

	@Before
	public void setUp() throws Exception {
		// Images 0 and 1 are registered before loading because controls name them by index (img=0,
		// bg=1, imgs=0,1); the ResourceManager is cleared once the tree is built.
		ResourceManager.getInstance().setImageResource(0, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
		ResourceManager.getInstance().setImageResource(1, Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
		root = load(LAYOUT);
		ResourceManager.getInstance().clear();
		// Every event is recorded as eventId:sourceId, so order and source can be compared as one
		// string.
		root.setEventManager(new EventManager() {
			@Override
			public void event(Event event) {
				events.add(event.getEventId() + ":" + event.getSource().getId());
			}
		});
	}

	/**
	 * Taps the control's centre in screen coordinates, found from Util.getActualX/Y plus half its
	 * size; a press and release at one point make one tap.
	 */
	private void tap(Control c) {
		int x = Util.getActualX(c) + c.getWidth() / 2, y = Util.getActualY(c) + c.getHeight() / 2;
		root.pointerPressed(x, y);
		root.pointerReleased(x, y);
	}

	@Test
	public void loadsNestedTreeWithEveryType() {
		// types[i] must match the control with ids[i]; ids 2 and 12 are both TextControl, type
		// 1000.
		Class<?>[] types = { TextControl.class, ToggleIconControl.class, ImageControl.class, MultilineTextControl.class,
				DummyControl.class, ProgressBar.class, GradualUpdate.class, TabControl.class, TabPane.class, TextControl.class };
		int[] ids = { 2, 3, 4, 5, 6, 7, 8, 10, 11, 12 };
		for (int i = 0; i < ids.length; i++) {
			assertTrue("id " + ids[i], types[i].isInstance(Util.findControl(root, ids[i])));
		}
		// Lookups reach any depth, and an id not in the tree gives null.
		assertTrue(Util.findControl(root, 15) instanceof ScrollableContainer);
		assertNull(Util.findControl(root, 999));
		// The 150-wide boxes do not fit one 200-wide row: the second wraps below the first.
		assertTrue(Util.getActualY(Util.findControl(root, 17)) > Util.getActualY(Util.findControl(root, 16)));
	}

	@Test
	public void tapsReachTheRootManager() {
		tap(Util.findControl(root, 2));
		// A tap on selectable control 2 gives event 4; the toggle gives events 2 and then 4, and
		// ends selected.
		assertEquals("[4:2]", events.toString());
		ToggleIconControl toggle = (ToggleIconControl) Util.findControl(root, 3);
		events.clear();
		tap(toggle);
		assertTrue(toggle.isToggleSelected());
		assertEquals("[2:3, 4:3]", events.toString());
	}

	@Test
	public void dragScrollsUnlessDisabled() {
		Control box = Util.findControl(root, 16);
		int before = Util.getActualY(box);
		// A 100 px upward drag moves content by exactly 100, so box 16 ends 100 higher. With
		// scrolling disabled, the same drag leaves it there.
		root.pointerPressed(10, 400);
		root.pointerDragged(10, 300);
		root.pointerReleased(10, 300);
		assertEquals(before - 100, Util.getActualY(box));
		root.setDisableScroll(true);
		root.pointerPressed(10, 400);
		root.pointerDragged(10, 300);
		root.pointerReleased(10, 300);
		assertEquals(before - 100, Util.getActualY(box));
	}

	@Test
	public void hiddenSkippedControlLeavesNoGap() {
		// Block 9 sits right above block 14; once it is hidden and skipped and the root is
		// realigned, block 14 must move up to 9's old top.
		Control hidden = Util.findControl(root, 9);
		int gapTop = Util.getActualY(hidden);
		hidden.setVisible(false);
		hidden.setSkipParentWrapSizeCalc(true);
		Util.reallignContainer(root);
		assertEquals(gapTop, Util.getActualY(Util.findControl(root, 14)));
	}

	@Test
	public void customRecordsMapByIdAndLayoutId() throws Exception {
		// Resources are set up and the DAILY_CARD image loaded first, then record type 1004 with
		// third number 1001 must build a Rewards control.
		Resources.getInstance();
		Resources.init(RuntimeEnvironment.getApplication());
		Constants.DAILY_CARD.loadImage();
		ScrollableContainer cards = load("1005 1 0 {\n  1004 501 1001\n}\n");
		assertTrue(Util.findControl(cards, 501) instanceof Rewards);
		try {
			// A third number of 0 is not a known custom kind, so the load must throw a
			// RuntimeException; reaching fail means it did not.
			load("1005 1 0 {\n  1004 77 0\n}\n");
			fail("an unknown custom id must fail the load");
		} catch (RuntimeException expected) {
		}
	}
}
