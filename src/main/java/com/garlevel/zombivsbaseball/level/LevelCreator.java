/*
 * Sets up and runs the zombie waves of each level. loadLevel reads the per-wave zombie counts and
 * per-wave damage and life step-ups for one level from bundled array files, then sets starting
 * money, base health and building allowances from the per-level tables held here. loadWave fixes
 * the spawn spacing and the Constants zombie stats for one wave and fills the pending wave vector.
 * Repeated calls to getWaveCharacter then move those zombies one at a time into the engine's
 * zombie vector and tell the listener when the wave is over. levelIncremental advances the wave or
 * reports level completion, so loadLevel must run before loadWave, and loadWave before
 * getWaveCharacter.
 */
package com.garlevel.zombivsbaseball.level;

import android.graphics.Bitmap;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;
import com.garlevel.zombivsbaseball.controller.YPositionar;
import com.garlevel.zombivsbaseball.help.HelpText;
import com.garlevel.zombivsbaseball.help.Messenger;
import com.garlevel.zombivsbaseball.help.SlideZombieHelp;
import com.garlevel.zombivsbaseball.view.Building.TicketCounterBuilding;
import com.garlevel.zombivsbaseball.view.Zombies.BoxerZombie;
import com.garlevel.zombivsbaseball.view.Zombies.CannonZombi;
import com.garlevel.zombivsbaseball.view.Zombies.DogZombie;
import com.garlevel.zombivsbaseball.view.Zombies.HammerZombie;
import com.garlevel.zombivsbaseball.view.Zombies.LadyZombie;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

import java.io.ByteArrayInputStream;
import java.util.Vector;

public class LevelCreator {

	private static LevelCreator instance;

	private onLevelsListner levelsListner;
	/**
	 * Bounds the last-level test in levelIncremental and the index guard in loadWave; the
	 * per-level tables below hold 50 entries, indexed by zero-based level 0..49.
	 */
	public static int TOTOAL_LEVELS = 50;

	private int currentWaveIncomingTime = 0;

	/**
	 * Indexed by zero-based level in loadLevel and copied to ZombiEngine.ZOMBIES_BASE_HELTH, so
	 * level index 0 gives 10 and index 49 gives 10000.
	 */
	public static int[] zombieBaseLife = {
			10,// 0

			25,// 1

			50,// 2
			50,// 3
			300,// 4
			500,// 5
			500,// 6
			500,// 7
			500,// 8
			500, //9
			700, //10
			700, //11
			700, //12
			700, //13
			700, //14
			1500, //15
			1500, //16
			1500, //17
			1500, //18
			1500, //19

			5000, //20
			5000, //21
			5000, //22
			5000, //23
			5000, //24
			7000, //25
			7000, //26
			7000, //27
			7000,//28

			7000,//29
			8000, //30
			8000, //31
			8000, //32
			8000, //33
			8000, //34
			9000, //35
			9000, //36
			9000,//37

			9000, //38
			9000, //39
			10000, //40
			10000,//41
			10000, //42
			10000, //43
			10000, //44
			10000,//45

			10000,//46
			10000, //47
			10000, //48
			10000, //49
	};
	/**
	 * Indexed by zero-based level in loadLevel and copied to ZombiEngine.PLAYER_BASE_HELTH; for
	 * example, level index 2 starts the player base at 250.
	 */
	public static int[] playerBaseLife =
		{
			80,// 0

			100,// 1

			250,// 2
			250,// 3
			500,// 4
			700,// 5
			700,// 6
			700,// 7
			700,// 8
			700, //9
			1000, //10
			1000, //11
			1000, //12
			1000, //13
			1000, //14
			2000, //15
			2000, //16
			2000, //17
			2000, //18
			2000, //19

			5000, //20
			5000, //21
			5500, //22
			5000, //23
			5000, //24
			7000, //25
			7000, //26
			7000, //27
			7000,//28

			7000,//29
			8000, //30
			8000, //31
			8000, //32
			8000, //33
			8000, //34
			9000, //35
			9000, //36
			9000,//37

			9000, //38
			9000, //39
			10000, //40
			10000,//41
			10000, //42
			10000, //43
			10000, //44
			10000,//45

			10000,//46
			10000, //47
			10000, //48
			10000, //49
		};

	/**
	 * Filled once, when the class is first initialized, by index into ZombiCanvas's string vector;
	 * that vector must already hold these entries at that moment, or class initialization fails on
	 * the cast or on elementAt.
	 */
	public static final String winningStrings[] = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(86),
			(String) ZombiCanvas.getInstance().getVector().elementAt(87),
			(String) ZombiCanvas.getInstance().getVector().elementAt(88),
			(String) ZombiCanvas.getInstance().getVector().elementAt(89),
			(String) ZombiCanvas.getInstance().getVector().elementAt(90),
			(String) ZombiCanvas.getInstance().getVector().elementAt(91),
			(String) ZombiCanvas.getInstance().getVector().elementAt(92),
			(String) ZombiCanvas.getInstance().getVector().elementAt(93),
			(String) ZombiCanvas.getInstance().getVector().elementAt(94),
			(String) ZombiCanvas.getInstance().getVector().elementAt(95), };

	public static final String losedStrings[] = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(96),
			(String) ZombiCanvas.getInstance().getVector().elementAt(97),
			(String) ZombiCanvas.getInstance().getVector().elementAt(98),
			(String) ZombiCanvas.getInstance().getVector().elementAt(99),
			(String) ZombiCanvas.getInstance().getVector().elementAt(100),
			(String) ZombiCanvas.getInstance().getVector().elementAt(101),
			(String) ZombiCanvas.getInstance().getVector().elementAt(102),
			(String) ZombiCanvas.getInstance().getVector().elementAt(103),
			(String) ZombiCanvas.getInstance().getVector().elementAt(104), };

	
	public static final int YEE_HAW_MAX_SCORE_FOR_GRASS_CUTTER = 4000;
	public static final int YEE_HAW_MAX_SCORE_FOR_FAN_POWER = 3000;
	public static final int YEE_HAW_MAX_SCORE_FOR_FIGHTER_ATTACK = 5000;

	
	public static final int MAX_POULATION_FACTOR  = 5;
	
	public static final int YEE_HAW_MAX_NO_OF_PITCHER  = 4;
	public static final int YEE_HAW_MAX_NO_OF_HITTER  = 6;
	
	public static final String[] buildingsHelpTitleString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(109),
			(String) ZombiCanvas.getInstance().getVector().elementAt(110),
			(String) ZombiCanvas.getInstance().getVector().elementAt(111),
			(String) ZombiCanvas.getInstance().getVector().elementAt(112),
			(String) ZombiCanvas.getInstance().getVector().elementAt(113), };

	public static final String[] buildingsHelpDescString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(114),
			(String) ZombiCanvas.getInstance().getVector().elementAt(115),
			(String) ZombiCanvas.getInstance().getVector().elementAt(116),
			(String) ZombiCanvas.getInstance().getVector().elementAt(117),
			(String) ZombiCanvas.getInstance().getVector().elementAt(118), };
	/**
	 * True means the help for that building slot is done; levelSpecificHelpInit clears only the
	 * entry whose index equals a level index from 0 to 4.
	 */
	public static boolean[] isbuildingHelpOver = {
			true, true, true, true, true
	};
	
	public static final String[] yeeHawsHelpTitleString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(119),
			(String) ZombiCanvas.getInstance().getVector().elementAt(120),
			(String) ZombiCanvas.getInstance().getVector().elementAt(121), };

	public static final String[] yeeHawsHelpDescString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(122),
			(String) ZombiCanvas.getInstance().getVector().elementAt(123),
			(String) ZombiCanvas.getInstance().getVector().elementAt(124), };
	/**
	 * Starts all false, and nothing in this class changes it.
	 */
	public static boolean [] isYwwHawHelpOver = {
			false, false, false
	};
	
	
	public static final String[] unitssHelpTitleString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(54),
			(String) ZombiCanvas.getInstance().getVector().elementAt(55),
			(String) ZombiCanvas.getInstance().getVector().elementAt(56),
			(String) ZombiCanvas.getInstance().getVector().elementAt(57),
			(String) ZombiCanvas.getInstance().getVector().elementAt(58), };

	public static final String[] unitssHelpDescString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(125),
			(String) ZombiCanvas.getInstance().getVector().elementAt(126),
			(String) ZombiCanvas.getInstance().getVector().elementAt(127),
			(String) ZombiCanvas.getInstance().getVector().elementAt(128),
			(String) ZombiCanvas.getInstance().getVector().elementAt(129), };
	public static boolean[] isUnitHelpOver = {
			true, true, true, true, true
	};
	
	
	/**
	 * One flag per zombie type, in the order boxer, dog, lady, hammer, cannon; false means that
	 * type's help is still due. getWaveCharacter sets a flag back to true the first time that type
	 * spawns, and levelSpecificHelpInit clears flags.
	 */
	public static boolean[] zombiesHelpArray = {
			true, true, true, true, true
	};
	
	public static final String[] zombiesHelpString = {
			(String) ZombiCanvas.getInstance().getVector().elementAt(130),
			(String) ZombiCanvas.getInstance().getVector().elementAt(131),
			(String) ZombiCanvas.getInstance().getVector().elementAt(132),
			(String) ZombiCanvas.getInstance().getVector().elementAt(133),
			(String) ZombiCanvas.getInstance().getVector().elementAt(134), };

	
	/**
	 * Replaced by loadLevel with one row per wave, where columns 0 to 5 are zombie counts. The
	 * initial rows are null, so loadLevel must succeed before loadWave or levelIncremental read
	 * it.
	 */
	public static int[][] levelArray = new int[TOTOAL_LEVELS][];
	
	public static int[] zombiesMaxDamageStepUp = {
			18, 20, 24, 12, 15
	};
	
	public static int[] zombiesMaxLifeStepUp = {
		6, 24, 24, 150, 90
	};
	
	/**
	 * Also replaced by loadLevel: one row per wave, with columns in the order boxer, dog, lady,
	 * hammer, cannon, which loadWave adds to fixed base offsets.
	 */
	public static int[][] zombiesDamageStepUp = new int[TOTOAL_LEVELS][];
	public static int[][] zombiesLifeStepUp = new int[TOTOAL_LEVELS][];

	/**
	 * Row is the level index and column the wave index; loadWave stores the chosen value through
	 * setCurrentWaveIncomingTime for getCurrentWaveIncomingTime to return.
	 */
	private final int[][] levelWaveIncomingTime = {

			{ 4, 2, 2 },// 1
			{ 0, 2, 2, 2 },// 2
			{ 4, 2, 2, 2, 2 },// 3
			{ 4, 2, 2, 2, 2, 2 },// 4
			{ 4, 2, 2, 2, 2, 2, 2 },// 5
			{ 4, 1, 1, 1, 1, 2, 2, 2 },// 6
			{ 4, 1, 1, 1, 1, 1, 1, 2, 2 },// 7
			{ 4, 2, 3, 3, 2, 3, 3, 2, 2, 2 },// 8
			{ 4, 2, 3, 3, 2, 2, 3, 2, 1, 1, 2 },// 9
			{ 4, 2, 3, 3, 2, 2, 2, 3, 3, 2, 2, 2 },// 10
			{ 4, 2, 3, 3, 2, 2, 2, 3, 3, 2, 2, 2 },// 11
			{ 4, 2, 3, 3, 2, 2, 2, 3, 3, 2, 2, 2 },// 12
			{ 4, 2, 3, 3, 2, 2, 2, 3, 3, 2, 2, 2, 2 },// 13
			{ 4, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1 },// 14
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1 },// 15
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1 },// 16
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1 },// 17
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1 },// 18
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1 },// 19
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 },// 20
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1 },// 21
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 4 },// 22
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 4, 4 },// 23
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 2, 3, 4 },// 24
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 2, 3, 4 },// 25
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 2, 3, 4, 2 },// 26
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 2, 3, 4, 2 },// 27
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 28
			{ 4, 2, 2, 2, 2, 2, 3, 3, 3, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 29
			{ 4, 2, 2, 2, 2, 2, 3, 2, 2, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 30
			{ 4, 2, 2, 2, 2, 2, 3, 2, 2, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 31
			{ 4, 2, 2, 2, 2, 2, 3, 2, 2, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 32
			{ 4, 2, 2, 2, 2, 2, 3, 2, 2, 1, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 33
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 34
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 35
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 36
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 37
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 38
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 39
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },// 40
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4 },// 41
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1 },// 42
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1, 4 },// 43
			{ 4, 2, 2, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 1, 4 },// 44
			{ 4, 2, 2, 5, 2, 2, 1, 1, 3, 2, 4, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1 },// 45
			{ 4, 2, 1, 1, 2, 2, 1, 1, 3, 2, 4, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1 },// 46
			{ 4, 2, 2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1 },// 47
			{ 4, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1 },// 48
			{ 4, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1 },// 49
			{ 4, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1, 1 } };// 50
	/**
	 * Spawn spacing, counted in getWaveCharacter calls, with row as level index and column as wave
	 * index; level index 0, wave 0 spaces boxer, dog and lady spawns 20 calls apart.
	 */
	private final int[][] levelWaveIncomingDist = {
			{ 20, 17, 15 },// 1
			{ 15, 15, 15, 12 },// 2
			{ 15, 15, 14, 13, 12 },// 3
			{ 15, 15, 15, 12, 12, 15 },// 4
			{ 15, 15, 12, 12, 15, 20, 20 },// 5
			{ 15, 15, 15, 12, 12, 12, 12, 10 },// 6
			{ 15, 15, 15, 12, 12, 12, 10, 10, 10 },// 7
			{ 15, 15, 15, 15, 15, 13, 13, 13, 13, 13 },// 8
			{ 15, 15, 15, 15, 13, 13, 13, 13, 13, 13, 13 },// 9
			{ 15, 15, 15, 14, 14, 14, 14, 13, 13, 13, 13, 13 },// 10
			{ 15, 15, 15, 9, 10, 12, 13, 11, 11, 11, 15, 10 },// 11
			{ 15, 15, 13, 13, 12, 12, 12, 13, 20, 15, 14, 14 },// 12
			{ 14, 12, 13, 13, 12, 12, 12, 13, 20, 12, 14, 14, 14 },// 13
			{ 14, 12, 12, 12, 12, 9, 12, 12, 12, 12, 11, 14, 14, 14 },// 14
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 11, 11, 11, 11, 10 },// 15
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 11, 10, 9, 9 },// 16
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 12, 12, 11, 10, 9 },// 17
			{ 14, 13, 13, 12, 10, 12, 12, 12, 11, 11, 11, 10, 10, 10, 12, 10, 10, 9 },// 18
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 12, 12, 11, 11, 11, 11, 11 },// 19
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 12, 12, 11, 11, 11, 11, 11, 11 },// 20
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 12, 12, 11, 11, 11, 11, 11, 11, 11 },// 21
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 12, 12, 12, 12, 11, 11, 11, 11, 11, 11, 11, 11 },// 22
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 12, 9, 12, 12, 12, 11, 11, 11, 11, 13, 13, 13, 13, 12 },// 23
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 9, 12, 12, 12, 12, 11, 11, 11, 11, 13, 13, 13, 13, 12 },// 24
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 9, 12, 12, 12, 12, 11, 11, 11, 11, 13, 13, 11, 11, 15 },// 25
			{ 14, 12, 12, 12, 12, 12, 13, 13, 13, 9, 12, 12, 12, 9, 11, 11, 11, 9, 13, 13, 13, 13, 1, 15 },// 26
			{ 14, 12, 12, 12, 12, 12, 9, 13, 13, 9, 12, 12, 12, 12, 9, 9, 11, 11, 13, 13, 11, 13, 11, 15 },// 27
			{ 14, 12, 12, 12, 12, 12, 9, 13, 13, 9, 12, 12, 12, 12, 9, 9, 11, 11, 13, 13, 11, 13, 15, 14, 10 },// 28
			{ 14, 12, 12, 12, 12, 12, 9, 13, 13, 9, 12, 12, 12, 12, 9, 9, 11, 11, 13, 13, 10, 13, 14, 13, 9 },// 29
			{ 14, 12, 12, 12, 12, 12, 9, 13, 13, 9, 12, 12, 12, 12, 9, 9, 11, 11, 13, 13, 10, 13, 14, 13, 9, 8 },// 30
			{ 14, 12, 12, 12, 12, 12, 15, 13, 13, 9, 12, 12, 12, 12, 9, 9, 11, 11, 13, 13, 10, 7, 8, 9, 10, 10, 10 },// 31
			{ 14, 12, 12, 15, 12, 12, 15, 13, 13, 9, 12, 12, 12, 12, 10, 10, 11, 11, 13, 13, 10, 7, 8, 9, 10, 10, 10 },// 32
			{ 14, 12, 12, 15, 12, 12, 15, 13, 13, 15, 12, 12, 12, 12, 10, 10, 11, 11, 13, 13, 10, 7, 8, 9, 10, 10, 10 },// 33
			{ 14, 12, 12, 15, 12, 12, 7, 13, 13, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 18, 10, 10 },// 34
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10 },// 35
			{ 14, 12, 12, 15, 9, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 6, 11, 7, 13, 10, 10, 10, 9, 10, 10, 10 },// 36
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 5, 10, 9, 11, 8, 13, 10, 10, 10, 9, 10, 10, 10 },// 37
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10 },// 38
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10 },// 39
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10 },// 40
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10 },// 41
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10 },// 42
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10 },// 43
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10 },// 44
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10 },// 45
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 12, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10 },// 46
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 10, 12, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10 },// 47
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 10, 10, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10, 6 },// 48
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 10, 10, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10, 6 },// 49
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 10, 10, 9, 10, 10, 11, 11, 13, 13, 10, 10, 10, 9, 10, 10, 10, 10, 10, 10, 10, 6 },// 50
			{ 14, 12, 12, 15, 12, 12, 11, 11, 9, 9, 8, 8, 8, 9, 10, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 } };// 51

	/**
	 * Starting money per zombie-based level index, handed to ZombiEngine.setMoney by loadLevel.
	 */
	private int[] moneyForLevels = { 550, // 1
			750, // 2
			1500, // 3
			3400, // 4
			2500, // 5
			500, // 6
			500, // 7
			500, // 8
			500, // 9
			500, // 10
			500, // 11
			500, // 12
			500, // 13
			500, // 14
			500, // 15

			350, // 16
			350, // 17
			350, // 18
			350, // 19
			350, // 20
			350, // 21
			350, // 22
			350, // 23
			350, // 24

			300, // 25
			300, // 26
			300, // 27
			300, // 28
			300, // 29

			250, // 30
			250, // 31
			250, // 32
			250, // 33
			250, // 34
			250, // 35
			250, // 36
			250, // 37
			250, // 38
			250, // 39
			250, // 40

			200, // 41
			200, // 42
			200, // 43
			200, // 44
			200, // 45
			200, // 46
			200, // 47
			200, // 48
			200, // 49
			200, };
	
	/**
	 * Not read inside this class; it is only returned by getBuildingsAvailabeForLevels.
	 */
	private int[] buildingsAvailabeForLevels = { 1, 2, 3, 4, 5, // 1,2,3,4,5
			5, 5, 5, 5, 5, // 6,7,8,9,10
			5, 5, 5, 5, 5, // 11,12,13,14,15
			5, 5, 5, 5, 5, // 16,17,18,19,20
			5, 5, 5, 5, 5, // 21,22,23,24,25
			5, 5, 5, 5, 5, // 26,27,28,29,30
			5, 5, 5, 5, 5, //31,32,33,34,35
			5, 5, 5, 5, 5, // 36,37,38,39,40
			5, 5, 5, 5, 5, // 41,42,43,44,45
			5, 5, 5, 5, 5 };

	
	/**
	 * Chooses the background in getLevelBg: 1, 2 and 3 select BG_1, BG_2 and BG_3. Value 5 matches
	 * no branch, so those levels fall through to BG_1.
	 */
	private int[] mapsForLevels = { 
			1, // 1
			1, // 2
			1, // 3
			1, // 4
			1, // 5
			
			2, // 6
			2, // 7
			2, // 8
			2, // 9
			2, // 10
			
			3, // 11
			3, // 12
			3, // 13
			3, // 14
			3, // 15
			
			2, // 16
			2, // 17
			2, // 18
			2, // 19
			2, // 20
			
			1, // 21
			1, // 22
			1, // 23
			1, // 24
			1, // 25
			
			3, // 26
			3, // 27
			3, // 28
			3, // 29
			3, // 30
			
			
			1, // 31
			1, // 32
			1, // 33
			1, // 34
			1, // 35
			
			
			5, // 36
			5, // 37
			5, // 38
			5, // 39
			5, // 40
			
			5, // 41
			5, // 42
			5, // 43
			5, // 44
			5, // 45
			
			2, // 46
			2, // 47
			2, // 48
			2, // 49
			2, // 50
			
	
	};

	/**
	 * loadLevel copies the level's entry into both MAX_TICKET_COUNTER_AVAILABLE and
	 * TicketCounterBuilding.MAX_TICKET_COUNTER, but only the field here is counted down.
	 */
	private int[] ticketCounterAvailabeForLevels = { 5, 5, 5, 5, 5, // 1,2,3,4,5
			5, 5, 5, 5, 5, // 6,7,8,9,10
			5, 5, 5, 5, 5, // 11,12,13,14,15
			5, 5, 5, 5, 5, // 16,17,18,19,20
			5, 5, 5, 5, 5, // 21,22,23,24,25
			5, 5, 5, 4, 4, // 26,27,28,29,30
			4, 4, 4, 4, 4, //31,32,33,34,35
			4, 4, 4, 4, 4, // 36,37,38,39,40
			4, 4, 4, 4, 4, // 41,42,43,44,45
			4, 4, 4, 4, 4 };
	/**
	 * Remaining ticket-counter allowance for the current level, decremented by
	 * isTicketCounterMaxUsed when called with true.
	 */
	private int MAX_TICKET_COUNTER_AVAILABLE = 5;

	/**
	 * Per-level locker-room allowance, copied into MAX_LOCKER_ROOM_AVAILABLE by loadLevel and also
	 * tested directly by isLockerRoomAvailableForLevel.
	 */
	private int[] MaxLockerRoomAvailabeForLevels = { 7, 7, 7, 7, 7, // 1,2,3,4,5,
			7, 7, 7, 7, 7, // 6,7,8,9,10,
			7, 7, 7, 7, 7, // 11,12,13,14,15,
			7, 7, 7, 7, 7, // 16,17,18,19,20,
			7, 7, 7, 7, 8, // 21,22,23,24,25,
			8, 8, 8, 8, 8, // 26,27,28,29,30,
			8, 8, 8, 8, 8, //31,32,33,34,35,
			8, 8, 8, 8, 8, // 36,37,38,39,40,
			8, 8, 8, 8, 8, // 41,42,43,44,45,
			8, 8, 8, 8, 8 };
	private int MAX_LOCKER_ROOM_AVAILABLE = 5;

	/**
	 * A -1 entry, here at level index 1, makes isBallFactoryAvailableForLevel false, so
	 * isBallFactoryPurchased then neither counts down nor reports true.
	 */
	public final int MaxBallFactoryAvailabeForLevels[] = { 1, -1, 1, 1, 1, // 1,2,3,4,5,
			1, 1, 1, 1, 1, // 6,7,8,9,10,
			1, 1, 1, 1, 1, // 11,12,13,14,15,
			1, 1, 1, 1, 1, // 16,17,18,19,20,
			1, 1, 1, 1, 1, // 21,22,23,24,25,
			1, 1, 1, 1, 1, // 26,27,28,29,30,
			1, 1, 1, 1, 1, //31,32,33,34,35,
			1, 1, 1, 1, 1, // 36,37,38,39,40,
			1, 1, 1, 1, 1, // 41,42,43,44,45,
			1, 1, 1, 1, 1 };
	public int MAX_BALL_FACTORY_AVAILABLE = 1;

	/**
	 * -1 at level indices 1 and 2 marks the workshop as unavailable there, the same way as the
	 * ball-factory table.
	 */
	private final int[] MaxWorkshopAvailabeForLevels = { 1, -1, -1, 1, 1, // 1,2,3,4,5,
			1, 1, 1, 1, 1, // 6,7,8,9,10,
			1, 1, 1, 1, 1, // 11,12,13,14,15,
			1, 1, 1, 1, 1, // 16,17,18,19,20,
			1, 1, 1, 1, 1, // 21,22,23,24,25,
			1, 1, 1, 1, 1, // 26,27,28,29,30,
			1, 1, 1, 1, 1, //31,32,33,34,35,
			1, 1, 1, 1, 1, // 36,37,38,39,40,
			1, 1, 1, 1, 1, // 41,42,43,44,45,
			1, 1, 1, 1, 1 };
	private int MAX_WORKSHOP_AVAILABLE = 1;

	/**
	 * -1 at level indices 1 to 3 marks the coaching academy as unavailable for those levels.
	 */
	private final int[] MaxCoatchingAcademyAvailabeForLevels = { 1, -1, -1, -1, 1, // 1,2,3,4,5,
			1, 1, 1, 1, 1, // 6,7,8,9,10,
			1, 1, 1, 1, 1, // 11,12,13,14,15,
			1, 1, 1, 1, 1, // 16,17,18,19,20,
			1, 1, 1, 1, 1, // 21,22,23,24,25,
			1, 1, 1, 1, 1, // 26,27,28,29,30,
			1, 1, 1, 1, 1, //31,32,33,34,35,
			1, 1, 1, 1, 1, // 36,37,38,39,40,
			1, 1, 1, 1, 1, // 41,42,43,44,45,
			1, 1, 1, 1, 1 };
	private int MAX_COATCHING_ACADEMY_AVAILABLE = 1;

	/**
	 * Spawn counter: incremented on each getWaveCharacter call while zombies are pending, reset to
	 * 0 on each spawn, and primed to DIST by loadWave.
	 */
	private int counter = 0;
	private int lastHelpShownBuilding = 0;
	/**
	 * Call spacing between spawns for boxer, dog and lady zombies in the current wave, set by
	 * loadWave; hammer and cannon zombies use 25 instead.
	 */
	private int DIST = 15;
	
	private boolean isLadySoundPlayed = false;
	private boolean isBoxerSoundPlayed = false;
	private boolean isDogSoundPlayed = false;
	
	/**
	 * Zombies created for the current wave that have not yet been handed to the engine's zombie
	 * vector.
	 */
	private Vector wave = new Vector();

	/**
	 * Drops any zombies left over from a previous wave so createWave starts from an empty vector.
	 */
	private void resetWave() {
		if (wave.size() != 0) {
			wave.removeAllElements();
		}

	}

	public LevelCreator() {
	}

	/**
	 * Configures engine-wide state for one zero-based level and always returns false; the
	 * totalLevels argument is not read.
	 */
	public boolean loadLevel(int totalLevels,int levelIndex) {
		
		
		
		// Entering a level beyond the recorded maximum raises the unlock mark and persists it
		// through saveRMS straight away.
		if(levelIndex > ChallengesMenu.MAX_UNLOCKED_LEVELS){
			ChallengesMenu.MAX_UNLOCKED_LEVELS = levelIndex;
			ZombiMidlet.getInsatnce().saveRMS();
		}
		
		// Each file is read for the given level index. If any read throws, the stack trace is
		// printed and the arrays not yet replaced keep their previous contents.
		try {
			levelArray = ArrayUtil.readThreeDimentionArray(new ByteArrayInputStream(GTantra.getFileByteData("/level.array", ZombiMidlet.getInsatnce())) , levelIndex);
			zombiesDamageStepUp = ArrayUtil.readThreeDimentionArray(new ByteArrayInputStream(GTantra.getFileByteData("/zombieDamageStepUP.array", ZombiMidlet.getInsatnce())) , levelIndex);
			zombiesLifeStepUp = ArrayUtil.readThreeDimentionArray(new ByteArrayInputStream(GTantra.getFileByteData("/zombiLifeStepUp.array", ZombiMidlet.getInsatnce())) , levelIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reset first, because the loop only adds; without it, counts from the previous level
		// would accumulate.
		ZombiEngine.MAX_ZOMBIES = 0;

		// Sums columns 0 to 5 of every wave row, so rows {3,2,0,0,0,0} and {4,0,1,0,0,0} give 12.
		// Column 5 counts toward this total even though createWave spawns nothing for it.
		for (int i = 0; i < levelArray.length; i++) {
			for (int j = 0; j <= 5; j++) {
				ZombiEngine.MAX_ZOMBIES += levelArray[i][j];
			}
		}
		System.out.println("TOtal zombies are ::" + ZombiEngine.MAX_ZOMBIES);
		 ZombiEngine.getInstace().setMoney(moneyForLevels[levelIndex]);
		 ZombiEngine.PLAYER_BASE_HELTH = playerBaseLife[levelIndex];
		 ZombiEngine.ZOMBIES_BASE_HELTH = zombieBaseLife[levelIndex];
		 // Chained assignment: the level's table value becomes both the building class's cap and
		 // this object's countdown.
		 TicketCounterBuilding.MAX_TICKET_COUNTER   = MAX_TICKET_COUNTER_AVAILABLE         = ticketCounterAvailabeForLevels[levelIndex];
		 MAX_LOCKER_ROOM_AVAILABLE       = MaxLockerRoomAvailabeForLevels[levelIndex];
		 MAX_BALL_FACTORY_AVAILABLE      = MaxBallFactoryAvailabeForLevels[levelIndex];
		 MAX_WORKSHOP_AVAILABLE          = MaxWorkshopAvailabeForLevels[levelIndex];
		 MAX_COATCHING_ACADEMY_AVAILABLE = MaxCoatchingAcademyAvailabeForLevels[levelIndex];
		 // Re-arms the per-level tutorial flags after the new caps are in place.
		 levelSpecificHelpInit(levelIndex);
		return false;
	}

	/**
	 * Prepares one wave and returns true if it was filled, or false if the guard rejects the
	 * indices. DIST, the sound flags and the incoming time are set before the guard, so they
	 * change even when it returns false.
	 */
	public boolean loadWave(int waveIndex, int levelIndex) {

		DIST = levelWaveIncomingDist[levelIndex][waveIndex];

		// Priming counter to DIST delays the first spawn by DIST calls: with DIST 15,
		// getWaveCharacter raises it from 16 to 30, and the first boxer, dog or lady spawns on the
		// fifteenth call.
		counter = DIST;
		// Lets each of the three entry sounds play once again in the new wave.
		isBoxerSoundPlayed = false;
		isLadySoundPlayed = false;
		isDogSoundPlayed = false;
		Util.resetWaitingTime();
		setCurrentWaveIncomingTime(levelWaveIncomingTime[levelIndex][waveIndex]);
		// waveIndex must be below the number of wave rows that loadLevel read for this level.
		if (levelIndex < TOTOAL_LEVELS && waveIndex < levelArray.length) {

			
			// Each type's damage is its step-up for this wave plus a fixed offset: a boxer step-up
			// of 5 gives damage 6, and a cannon step-up of 5 gives 10.
			Constants.LEVEL_DAMAGE_ZOMBIE_BOXER = zombiesDamageStepUp[waveIndex][0]+1;;
            Constants.LEVEL_DAMAGE_ZOMBIE_DOG = zombiesDamageStepUp[waveIndex][1]+3;;
            Constants.LEVEL_DAMAGE_ZOMBIE_LADY = zombiesDamageStepUp[waveIndex][2]+3;;
            Constants.LEVEL_DAMAGE_ZOMBIE_HAMMER = zombiesDamageStepUp[waveIndex][3]+4;;
            Constants.LEVEL_DAMAGE_ZOMBIE_CANNON_BOM = zombiesDamageStepUp[waveIndex][4]+5;;
            
            // Life follows the same pattern with its own offsets: a hammer step-up of 20 gives
            // life 70, and a dog step-up of 20 gives 24.
            Constants.LEVEL_LIFE_ZOMBIE_BOXER = zombiesLifeStepUp[waveIndex][0]+2;
            Constants.LEVEL_LIFE_ZOMBIE_DOG  = zombiesLifeStepUp[waveIndex][1]+4;
            Constants.LEVEL_LIFE_ZOMBIE_LADY  = zombiesLifeStepUp[waveIndex][2]+3;
            Constants.LEVEL_LIFE_ZOMBIE_HAMMER  = zombiesLifeStepUp[waveIndex][3]+50;
            Constants.LEVEL_LIFE_ZOMBIE_CANNON  = zombiesLifeStepUp[waveIndex][4]+50;
            
                       
			// All six counts of the row are passed, but createWave only builds zombies for the
			// first five.
			createWave(levelArray[waveIndex][0],
					levelArray[waveIndex][1],
					levelArray[waveIndex][2],
					levelArray[waveIndex][3],
					levelArray[waveIndex][4],
					levelArray[waveIndex][5]);

			setCurrentWaveIncomingTime(levelWaveIncomingTime[levelIndex][waveIndex]);
            
			SlideZombieHelp.getInstance().loadProgressBar();
			// The ticket-counter message appears on waves 1 and 2 only while the allowance is
			// still 5, which means no ticket counter has been consumed through
			// isTicketCounterMaxUsed.
			if((waveIndex == 1 || waveIndex == 2) && getMAX_TICKET_COUNTER_AVAILABLE() == 5){
				Messenger.getInstance().initMessenger(Messenger.MSG_TYPE_BLD, Messenger.MSG_BLD_TCK_CNT);
			}
			return true;
		}

		return false;
	}

	public void setLevelsListner(onLevelsListner listener) {
		this.levelsListner = listener;
	}

	public int[][] getLevelsArray() {
		return levelArray;
	}

	/**
	 * Appends zombies grouped by type in the order boxer, dog, lady, hammer, cannon; spawn order
	 * is randomized later in getWaveCharacter, and numOfZombie_05 is never used.
	 */
	private void createWave(int numOfZombie_00, int numOfZombie_01, int numOfZombie_02,
			int numOfZombie_03, int numOfZombie_04, int numOfZombie_05) {

		resetWave();

		int i = 0;
		for (i = 0; i < numOfZombie_00; i++) {
			// Each zombie is built with its type's UID from Constants; the fill helpers below only
			// append it to the wave.
			fillBoxerZombiesParameter(new BoxerZombie(Constants.UID_ZOMBIE_BOXER));
		}
		for (i = 0; i < numOfZombie_01; i++) {
			fillDogZombiesParameter(new DogZombie(Constants.UID_ZOMBIE_DOG));
		}
		for (i = 0; i < numOfZombie_02; i++) {
			fillLadyZombiesParameter(new LadyZombie(Constants.UID_ZOMBIE_LADY));
		}
		for (i = 0; i < numOfZombie_03; i++) {
			fillHammerZombiesParameter(new HammerZombie(Constants.UID_ZOMBIE_HAMMER_THROWER));
		}
		for (i = 0; i < numOfZombie_04; i++) {
			fillCannonZombiesParameter(new CannonZombi(Constants.UID_ZOMBIE_CANNON_UID));
		}

	}

	public Vector getWave() {
		return wave;
	}

	private void fillBoxerZombiesParameter(BoxerZombie boxerZombie) {
		wave.addElement(boxerZombie);

	}

	private void fillDogZombiesParameter(DogZombie dogZombie) {
		wave.addElement(dogZombie);
	}

	private void fillLadyZombiesParameter(LadyZombie ladyZombie) {
		wave.addElement(ladyZombie);
	}

	private void fillHammerZombiesParameter(HammerZombie hammerZombie) {
		wave.addElement(hammerZombie);
	}

	private void fillCannonZombiesParameter(CannonZombi cannonZombie) {
		wave.addElement(cannonZombie);
	}

	/**
	 * Called after a wave ends. It returns true after advancing to the next wave, and false after
	 * reporting that the level or the whole game is complete.
	 */
	public boolean levelIncremental( ) {

		// The last wave index is levelArray.length - 1: with 12 wave rows, wave 11 completes the
		// level. A wave id of -1 always advances, to 0.
		if (Constants.USER_CURRENT_WAVE_ID != -1 && Constants.USER_CURRENT_WAVE_ID >= levelArray.length - 1) {
			// Last wave done: check whether this was the last level
			if (Constants.USER_CURRENT_LEVEL_ID < TOTOAL_LEVELS - 1) {
				// With no listener set, neither branch returns, so the method returns true without
				// advancing the wave.
				if (levelsListner != null) {
					levelsListner.onSingleLevelComplete(
							Constants.USER_CURRENT_WAVE_ID,
							Constants.USER_CURRENT_LEVEL_ID);
					return false;
				}
			} else {
				if (levelsListner != null) {
					levelsListner.onAllLevelComplete(Constants.USER_CURRENT_LEVEL_ID);
					return false;
				}
			}
		} else {
			// Advances the shared wave id; the caller is expected to call loadWave with it next.
			Constants.USER_CURRENT_WAVE_ID++;
		}
		return true;
	}

	/**
	 * Keeps at most one of BG_1 to BG_3 loaded by clearing the other two whenever a missing one is
	 * loaded. Any level outside the table range, or with an unmatched map value, gets BG_1.
	 */
	public Bitmap getLevelBg(int level) {

		if(mapsForLevels.length > level && level >= 0){
			int bG = mapsForLevels[level];
			// This branch has no return of its own; after loading BG_1 it falls through to the
			// shared tail, which finds BG_1 loaded and returns it.
			if(bG == 1 ){
				if(Constants.BG_1.isNull()){
					Constants.BG_2.clear();
					Constants.BG_3.clear();
					Constants.BG_1.loadImage();
					
				}
			}
			else if(bG == 2) {
				if(Constants.BG_2.isNull()){
					Constants.BG_1.clear();
					Constants.BG_3.clear();
					Constants.BG_2.loadImage();
				}
				return Constants.BG_2.getImage();
				
			}else if (bG == 3) {
				
				if(Constants.BG_3.isNull()){
					Constants.BG_2.clear();
					Constants.BG_1.clear();
					Constants.BG_3.loadImage();
					
				}
				
				return Constants.BG_3.getImage();
				
			}
		}
		// Fallback path for map 1, for map 5 and for out-of-range levels; the other backgrounds
		// are cleared only when BG_1 itself needs loading.
		if(Constants.BG_1.isNull()){
			Constants.BG_1.loadImage();
			Constants.BG_2.clear();
			Constants.BG_3.clear();
		}
		return Constants.BG_1.getImage();
	}

	public int[] getBuildingsAvailabeForLevels() {
		return buildingsAvailabeForLevels;
	}

	public int[] getticketCounterAvailabeForLevels() {
		return ticketCounterAvailabeForLevels;
	}

	public int[] getMaxLockerRoomAvailabeForLevels() {
		return MaxLockerRoomAvailabeForLevels;
	}

	public int[] getPlayerBaseLife() {
		return playerBaseLife;
	}

	public int[] getZombieBaseLife() {
		return zombieBaseLife;
	}

	public int getMAX_LOCKER_ROOM_AVAILABLE() {
		return MAX_LOCKER_ROOM_AVAILABLE;
	}

	public int getMAX_TICKET_COUNTER_AVAILABLE() {
		return MAX_TICKET_COUNTER_AVAILABLE;
	}

	/**
	 * Returns true only once the allowance has reached 0. Otherwise, when the current level allows
	 * lockers and the flag is true, one slot is used. With an allowance of 7, seven consuming
	 * calls bring it to 0, and the next call returns true.
	 */
	public boolean isLockerRoomMaxUsed(boolean isInitilizeLockerRoom) {
		if (MAX_LOCKER_ROOM_AVAILABLE == 0) {
			return true;
		} else if (isLockerRoomAvailableForLevel()) {
			if (isInitilizeLockerRoom == true) {
				MAX_LOCKER_ROOM_AVAILABLE--;
			}
		}
		return false;
	}

	/**
	 * Unlike the other allowances, this one counts as used up at 1 rather than 0. With an
	 * allowance of 5, four consuming calls bring it to 1, and from then on the method returns
	 * true.
	 */
	public boolean isTicketCounterMaxUsed(boolean isInitilizeTicketCounter) {
		if (MAX_TICKET_COUNTER_AVAILABLE == 1) {
			return true;
		} else if (isTicketCounterAvailableForLevel()) {

			if (isInitilizeTicketCounter == true) {
				MAX_TICKET_COUNTER_AVAILABLE--;
			}
		}
		return false;
	}

	/**
	 * Reads the table through Constants.USER_CURRENT_LEVEL_ID rather than the index loadLevel was
	 * given, so the two must refer to the same level.
	 */
	public boolean isTicketCounterAvailableForLevel() {
		int counter = ticketCounterAvailabeForLevels[Constants.USER_CURRENT_LEVEL_ID];
		return (counter > 0);
	}

	public boolean isLockerRoomAvailableForLevel() {
		int counter = MaxLockerRoomAvailabeForLevels[Constants.USER_CURRENT_LEVEL_ID];
		return (counter > 0);
	}

	/**
	 * Same countdown as the locker room, ending at 0. A -1 allowance never equals 0 and fails the
	 * availability check, so the method returns false without decrementing.
	 */
	public boolean isBallFactoryPurchased(boolean isBallFactoryPurchased) {
		if (MAX_BALL_FACTORY_AVAILABLE == 0) {
			return true;
		} else if (isBallFactoryAvailableForLevel()) {
			if (isBallFactoryPurchased == true) {
				MAX_BALL_FACTORY_AVAILABLE--;
			}
		}
		return false;
	}

	public boolean isBallFactoryAvailableForLevel() {
		return MaxBallFactoryAvailabeForLevels[Constants.USER_CURRENT_LEVEL_ID] > 0;
	}

	/**
	 * Workshop purchase check, using the same countdown as the ball factory: true at 0, and
	 * consuming one slot when the flag is true.
	 */
	public boolean isWorkShopParchased(boolean isWorkShopParchased) {
		if (MAX_WORKSHOP_AVAILABLE == 0) {
			return true;
		} else if (isWorkShopAvailableForLevel()) {
			if (isWorkShopParchased == true) {
				MAX_WORKSHOP_AVAILABLE--;
			}
		}
		return false;
	}

	public boolean isWorkShopAvailableForLevel() {
		return MaxWorkshopAvailabeForLevels[Constants.USER_CURRENT_LEVEL_ID] > 0;
	}

	/**
	 * Coaching-academy purchase check, using the same countdown as the ball factory.
	 */
	public boolean isCoatchingAcademyParchased(boolean isCoatchingAcademyParchased) {
		if (MAX_COATCHING_ACADEMY_AVAILABLE == 0) {
			return true;
		} else if (isCoatchingAcademyAvailableForLevel()) {
			if (isCoatchingAcademyParchased == true) {
				MAX_COATCHING_ACADEMY_AVAILABLE--;
			}
		}
		return false;
	}

	public boolean isCoatchingAcademyAvailableForLevel() {
		return MaxCoatchingAcademyAvailabeForLevels[Constants.USER_CURRENT_LEVEL_ID] > 0;
	}

	public int getLastHelpShwonBuilding() {
		return lastHelpShownBuilding;
	}

	public void updateLastHelpShwonBuilding() {
		lastHelpShownBuilding++;
	}

	/**
	 * Called repeatedly during play. Each call may show the one-time upgrade help, may release one
	 * pending zombie into the engine, and notifies the listener while the wave is complete.
	 */
	public void getWaveCharacter() {
		
		// Shown only on level index 9, wave 0, and only if neither the in-memory flag nor the
		// stored GlobalStorage key is set. Both are set afterwards and saved, so the help appears
		// at most once across sessions.
		if(!HelpText.getInstance().isUpgradeHelpShown && GlobalStorage.getInstance().getValue("isUpgradeHelpShown") == null && Constants.USER_CURRENT_LEVEL_ID == 9 && Constants.USER_CURRENT_WAVE_ID == 0){
			HelpText.getInstance().initSlideHelp(10, Constants.INGAME_ADD_INVENTORY);
			// 16: engine state that shows help
			ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			HelpText.getInstance().isUpgradeHelpShown = true;
			GlobalStorage.getInstance().addValue("isUpgradeHelpShown", true);
		   
			ZombiMidlet.getInsatnce().saveRMS();
			System.out.println("setting help state from :: level creator");
		
		}
		
		
		
		// Spawning is skipped once the wave is empty, but the completion check below still runs.
		if (wave.size() != 0) {
			counter++;
			int rand = 0;
			// A single remaining zombie is taken at index 0 without a random draw; otherwise the
			// random index must fall within 0 to size - 1 for elementAt.
			if (wave.size() > 1) {
				rand = Util.getRandomNumber(0, wave.size());
			}

			Object zomb = wave.elementAt(rand);

			int dist = DIST;
			// The spacing depends on whichever zombie was drawn this call, so a different draw on
			// the next call may use a different divisor.
			if (zomb instanceof HammerZombie || zomb instanceof CannonZombi) {
				dist = 25;
			}

			// Spawns when the running counter is a multiple of the spacing. For example, if
			// counter reaches 25 and a hammer is drawn, 25 % 25 is 0 and it spawns; if a boxer is
			// drawn with DIST 15, 25 % 15 is 10 and nothing spawns.
			if (counter % dist == 0) {
				counter = 0;
				ZombiEngine.getInstace().getZombieVector().addElement(zomb);

				// Every zombie class put in the wave must implement YPositionar, or this cast
				// throws.
				BinaryInsertionSort.binaryInsertion((YPositionar) zomb);
				// Removed by the same index it was read at, so the drawn zombie leaves the pending
				// wave exactly once.
				wave.removeElementAt(rand);
				soundEntryZombies(zomb);
				
				// The else-if chain shows at most one zombie help per spawn. Each flag is set true
				// and saved before the engine switches to the help state, so the help for a type
				// is not repeated.
				if(!zombiesHelpArray[0] && zomb instanceof BoxerZombie ) {
					HelpText.getInstance().initZombiesHelpText((Zombies)zomb, ZombiEngine.getInstace().getZombieGTantra_01(), 1, 6, Constants.INGAME_PLAYING_STATE, zombiesHelpString[0]);
					zombiesHelpArray[0] = true;
					ZombiMidlet.getInsatnce().saveRMS();
					ZombiEngine.setEngnieState(Constants.INGAME_HELP);
					
				} else if(!zombiesHelpArray[1] && zomb instanceof DogZombie ) {
					HelpText.getInstance().initZombiesHelpText((Zombies)zomb, ZombiEngine.getInstace().getZombieGTantra_Dog(), 1, 6, Constants.INGAME_PLAYING_STATE, zombiesHelpString[1]);
					zombiesHelpArray[1] = true;
					ZombiMidlet.getInsatnce().saveRMS();
					ZombiEngine.setEngnieState(Constants.INGAME_HELP);
				}
					else if(!zombiesHelpArray[2] && zomb instanceof LadyZombie ) {	
				HelpText.getInstance().initZombiesHelpText((Zombies)zomb, ZombiEngine.getInstace().getZombieGTantra_Lady(), 1, 6, Constants.INGAME_PLAYING_STATE, zombiesHelpString[2]);
				zombiesHelpArray[2] = true;
				ZombiMidlet.getInsatnce().saveRMS();
				ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}
					else if(!zombiesHelpArray[3] && zomb instanceof HammerZombie ) {
						HelpText.getInstance().initZombiesHelpText((Zombies)zomb, ZombiEngine.getInstace().getZombieGTantra_Hammer(), 1, 6, Constants.INGAME_PLAYING_STATE, zombiesHelpString[3]);
						zombiesHelpArray[3] = true;
						ZombiMidlet.getInsatnce().saveRMS();
						ZombiEngine.setEngnieState(Constants.INGAME_HELP);
					}
            else if(!zombiesHelpArray[4] && zomb instanceof CannonZombi ) {
                HelpText.getInstance().initZombiesHelpText((Zombies)zomb, ZombiEngine.getInstace().getZombieGTantra_01(), 38, 6, Constants.INGAME_PLAYING_STATE, zombiesHelpString[4]);
                zombiesHelpArray[4] = true;
                ZombiMidlet.getInsatnce().saveRMS();
                ZombiEngine.setEngnieState(Constants.INGAME_HELP);
                    
            }
			}
		}
		// Fires on every call for as long as both the pending wave and the engine's zombie vector
		// are empty, not just once per wave.
		if (levelsListner != null && isWaveComplete()) {
			levelsListner.onWaveComplete(Constants.USER_CURRENT_WAVE_ID, Constants.USER_CURRENT_LEVEL_ID);

		}
		
		
	}

	
	/**
	 * Lady, boxer and dog each play their entry sound at most once per wave, and loadWave resets
	 * the flags. Hammer and cannon play no sound here.
	 */
	private void soundEntryZombies(Object zomb) {
		
		if (zomb instanceof LadyZombie && !isLadySoundPlayed) {
			isLadySoundPlayed = true;
			SoundManager.getInstance().playSound(SoundManager.SOUND_LADY_ZOMBIE_ENTRY);
		} else if (zomb instanceof BoxerZombie && !isBoxerSoundPlayed) {
			isBoxerSoundPlayed = true;
			SoundManager.getInstance().playSound(SoundManager.SOUND_NORMAL_ZOMBIE_ENTRY);
		} else if (zomb instanceof DogZombie && !isDogSoundPlayed) {
			isDogSoundPlayed = true;
			SoundManager.getInstance().playSound(SoundManager.SOUND_DOG_ZOMBIE);
		}
		
	}
	/**
	 * True when nothing is left to spawn and the engine holds no zombies, which is also the case
	 * before any wave has been loaded.
	 */
	public boolean isWaveComplete() {

		return wave.isEmpty()
				&& ZombiEngine.getInstace().getZombieVector().isEmpty();
	}

	public void setCurrentWaveIncomingTime(int currentWaveIncomingTime) {
		this.currentWaveIncomingTime = currentWaveIncomingTime;
	}

	public int getCurrentWaveIncomingTime() {
		return currentWaveIncomingTime;
	}
	

    
    /**
     * Re-arms tutorial flags for the level being entered: building and unit help for level indices
     * 0 to 4, plus zombie help as mapped below.
     */
    public void levelSpecificHelpInit(int levelIndex) {
    	if(levelIndex >= 0 && levelIndex <= 4) {
    		isbuildingHelpOver[levelIndex] = false;
            isUnitHelpOver[levelIndex] = false;
    	}
		// Maps each level index to the zombie type it introduces: 0 to boxer, 1 to dog, 3 to lady,
		// 5 to hammer and 7 to cannon. Other levels leave the zombie flags unchanged.
		if(levelIndex == 0 || levelIndex == 1) {
		zombiesHelpArray[levelIndex] = false;
		
    } else if(levelIndex == 3) {
        zombiesHelpArray[2] = false;
        
    } else if(levelIndex == 5) {
        zombiesHelpArray[3] = false;
        
    } else if(levelIndex == 7) {
        zombiesHelpArray[4] = false;
        
    }
        
    }
}
