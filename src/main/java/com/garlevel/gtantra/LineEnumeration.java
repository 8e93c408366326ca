/*
 * Greedy word wrap measured with GFont.getStringWidth. A word is added to the line while the
 * joined text fits, and a word that does not fit starts the next line. A word still too wide on
 * its own is cut into pieces that fit. Only the font is kept; text and width come in through
 * wrapText.
 */
package com.garlevel.gtantra;

import java.util.ArrayList;

/**
 * Splits text into lines that fit a width in a given font. Each "\n" starts a new line, so empty
 * lines stay; words are kept whole unless one alone is wider than the width.
 */
public class LineEnumeration {

	private GFont font;

	public LineEnumeration(GFont font, String text, int widthPx) {
		this.font = font;
	}

	public String[] wrapText(String text, int widthPx) {
		ArrayList<String> lines = new ArrayList<String>();
		// Limit -1 keeps trailing empty strings, so text ending in \n yields a final empty line.
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String line = "";
			String[] words = paragraphs[p].split(" ");
			for (int w = 0; w < words.length; w++) {
				String word = words[w];
				// Runs of spaces give empty words, which are skipped.
				if (word.length() == 0) {
					continue;
				}
				String joined = line.length() == 0 ? word : line + " " + word;
				if (font.getStringWidth(joined) <= widthPx) {
					line = joined;
					continue;
				}
				if (line.length() > 0) {
					lines.add(line);
				}
				line = word;
				while (line.length() > 1 && font.getStringWidth(line) > widthPx) {
					int cut = line.length() - 1;
					// Shortens the cut one character at a time until the prefix fits, but never
					// below one character, so each pass takes at least one character off the word.
					while (cut > 1 && font.getStringWidth(line.substring(0, cut)) > widthPx) {
						cut--;
					}
					lines.add(line.substring(0, cut));
					line = line.substring(cut);
				}
			}
			// Each paragraph adds its last line, even an empty one.
			lines.add(line);
		}
		return lines.toArray(new String[lines.size()]);
	}
}
