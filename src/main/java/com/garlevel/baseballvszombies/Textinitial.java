/*
 * Declares text and flag IDs as int constants, each written as an offset from the first, so the
 * twelve values run from 0 to 11 with no gaps or repeats.
 */
package com.garlevel.baseballvszombies;

public interface Textinitial {
	
	
	int TEXT_ID_BIG_FRENCH = 0;
	
	/**
	 * Changing the base value shifts every later ID by the same amount, because each one is
	 * derived from it.
	 */
	int TEXT_ID_SMALL_FRENCH = TEXT_ID_BIG_FRENCH + 1;
	int TEXT_ID_SELECT_TEXT_STRIP = TEXT_ID_BIG_FRENCH + 2;
	int TEXT_ID_AMERICAN_SPANISH = TEXT_ID_BIG_FRENCH + 3;
	int TEXT_ID_VIETANEMESE = TEXT_ID_BIG_FRENCH + 4;
	int TEXT_ID_VIETANEMESE_SMALL = TEXT_ID_BIG_FRENCH + 5;
	int TEXT_ID_THAI_BIG = TEXT_ID_BIG_FRENCH + 6;
	int TEXT_ID_ENGLISH_FLAG = TEXT_ID_BIG_FRENCH + 7;
	int TEXT_ID_THAI_FLAG = TEXT_ID_BIG_FRENCH + 8;
	int TEXT_ID_LATIN_SPANISH_FLAG = TEXT_ID_BIG_FRENCH + 9;
	int TEXT_ID_FRENCH_FLAG = TEXT_ID_BIG_FRENCH + 10;
	int TEXT_ID_SPANISH_FLAG = TEXT_ID_BIG_FRENCH + 11;


}
