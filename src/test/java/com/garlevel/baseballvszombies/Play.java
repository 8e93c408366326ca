/*
 * Runs a step script against the game: steps come from the script file first, then from the
 * ';'-separated steps property, and are applied in order to a single GameDriver. Each known step
 * word maps to one driver call. After each step the status line and whatever the host showed are
 * printed; unknown words are skipped without output.
 */
package com.garlevel.baseballvszombies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the game for a person: starts it on an 800x480 landscape screen and replays a script of
 * steps, one per line or separated by ';', from -Dscript=FILE or -Dsteps="...":
 * wait N (frames), tap X Y, drag X1 Y1 X2 Y2, back, dialog LABEL (presses that button of the dialog
 * on screen), shot NAME.png. After each step it prints the canvas state, the engine state and the XP
 * balance, then the dialog on screen, a new toast and the pages or activities started.
 * Run: mvn -B test -Dtest=Play -Dsteps="..."
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		List<String> steps = new ArrayList<String>();
		// Both properties may be given. File lines come first and the inline steps are appended
		// after them.
		if (System.getProperty("script") != null) {
			steps.addAll(Files.readAllLines(Paths.get(System.getProperty("script"))));
		}
		if (System.getProperty("steps") != null) {
			steps.addAll(Arrays.asList(System.getProperty("steps").split(";")));
		}
		GameDriver game = new GameDriver();
		for (String line : steps) {
			// A blank step splits to the single word "", which falls to default and is skipped. A
			// missing or non-numeric argument throws and ends the test.
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "wait":
				game.frames(Integer.parseInt(w[1]));
				break;
			case "tap":
				game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				game.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "back":
				game.back();
				break;
			case "dialog":
				// Drops the six letters of "dialog", so the button label may contain spaces.
				game.pressDialogButton(line.trim().substring(6).trim());
				break;
			case "shot":
				// Runs one frame first so the shot shows the effect of the preceding step.
				game.frames(1);
				game.screenshot(w[1]);
				break;
			default:
				// Unknown words skip the printing below, not just the action.
				continue;
			}
			System.out.println("PLAY " + line.trim() + " -> " + game.status());
			// Each item GameDriver reports as shown by the host, printed indented under the step.
			for (String shown : game.hostShows()) {
				System.out.println("     " + shown);
			}
		}
	}
}
