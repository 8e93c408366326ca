/*
 * Checks the first-run language screen through GameDriver: five flags stacked 57 px apart must be
 * drawn, a tap beside them must leave the canvas in state 30, and a tap on the middle flag must
 * pick language 1 and load Thai texts.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LanguageTest {

	@Test
	public void choosingThaiLoadsThaiTexts() {
		GameDriver game = new GameDriver();
		assertTrue(game.framesUntilCanvas(30, 40));
		game.frames(1);
		for (int row = 0; row < 5; row++) { // five flags, one under the other
			// Samples x 236 at y 126, 183, 240, 297 and 354; any pixel other than opaque black
			// counts as a drawn flag.
			assertTrue(game.screen.getPixel(236, 126 + 57 * row) != 0xFF000000);
		}
		// Row 5, at y 411, must stay black, so exactly five rows are drawn.
		assertEquals(0xFF000000, game.screen.getPixel(236, 126 + 57 * 5));
		game.tap(760, 20); // beside the five rows: nothing is chosen
		game.frames(2);
		assertEquals(30, ZombiCanvas.getCanvasState());

		// y 240 is 126 + 57 × 2, the row with index 2.
		game.tap(400, 240); // the third row, Thai
		assertTrue(game.framesUntilCanvas(3, 60)); // the first day's reward panel over the menu
		assertEquals(1, ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected());
		String play = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_PLAY);
		// Passes only if every character of the play label is in the Unicode Thai block (U+0E00 to
		// U+0E7F) or is a space; the label itself is the failure message.
		assertTrue(play, play.chars().allMatch(c -> c >= 0x0E00 && c <= 0x0E7F || c == ' '));
	}
}
