/*
 * Holds the game's shared tuning values as static fields: state, key and direction codes, sprite
 * frame and animation ids, image descriptors, unit stats and screen-dependent sizes. Two methods
 * rewrite the mutable ones for the running device. port() turns the difference between
 * SCREEN_WIDTH/SCREEN_HEIGHT and the 240 by 320 master layout into percentages that rescale a few
 * bar sizes. portingOnMapSize() reads collision rects from the engine's background to place
 * walking paths and bases, derives tile size from the current level image, and rescales speeds and
 * ranges by tile width. Both write fields in place, so call order and repeated calls matter.
 */
package com.garlevel.zombivsbaseball.Utility;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GFont;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Menu.GallaryScreen;
import com.garlevel.zombivsbaseball.view.camera.Camera;
import com.garlevel.zombivsbaseball.view.popup.PopupProducer;

public class Constants {
	/**
	 * Starts at 8 and is raised to 12 by port() only when Util.isPortraitMode is true.
	 */
	public static  int FPS = 8;
	/**
	 * Evaluated once at class initialisation as 1000 / 8 = 125. Because the field is final, a
	 * later write to FPS, such as the one in port(), does not change it.
	 */
	public static final int FPS_TIME = 1000/FPS;
	/**
	 * Neither dimension has an initializer, so both read 0 until assigned. They must be set before
	 * port() runs, because port() divides their distance from MASTER_WIDTH and MASTER_HEIGHT into
	 * percentages. In portrait mode port() swaps the two, so after it runs the width holds what
	 * was given as the height.
	 */
	public static   int SCREEN_WIDTH;
	public static   int SCREEN_HEIGHT;

	/**
	 * Game state codes take the values 0 to 31, each used once across this file. They are not
	 * declared in numeric order, and 20 to 31 sit further down, so a new state needs a value
	 * checked against all of them.
	 */
	public static final int LOGO_STATE = 0;
	public static final int SPLASH_SCREEN_LOADING_STATE = 1;
	public static final int SPLASH_SCREEN_STATE = 2;
	public static final int REWARD_STATE = 3;
	public static final int CREADITS_STATE = 4;
	public static final int MENU_LOADING_STATE = 5;
	public static final int MENU_STATE = 6;
	public static final int CHELLENGES_MENU_STATE = 7;
	public static final int GAME_LOADING_STATE = 8;
	public static final int INGAME_RESET_GAME_STATE = 9;
	public static final int GAME_UNLOADING_STATE = 11;
	public static final int INGAME_STATE = 10;
	public static final int INGAME_PAUSE_MENU = 12;
	/**
	 * This state wil come when normal game level is on
	 */
	public static final int INGAME_PLAYING_STATE = 14;
	public static final int INGAME_WAVE_COMING = 13;
	public static final int INGAME_CAMERA_HELP_STATE = 15;
	public static final int INGAME_HELP = 16;
	public static final int INGAME_HELP_CONTINUE = 17;
	public static final int INGAME_CHOPPER_AIR_ATTACK = 18;
	public static final int INGAME_WAVE_COMPLETE = 19;



	// action states
	public static final int FIRE = 0;

	/**
	 * Only 1 and 2 are used for direction, so a zero in a direction field matches neither.
	 */
	public static final int DIERCTION_BACKWARD = 1;
	public static final int DIERCTION_FORWARD = 2;
	/**
	 * The master sizes are the reference layout. port() measures the real screen against
	 * MASTER_WIDTH and MASTER_HEIGHT, and portingOnMapSize() measures TILE_WIDTH against
	 * MASTER_TILE_WIDTH, both as integer percentages.
	 */
	public static final int MASTER_TILE_WIDTH =	40;
	public static final int MASTER_TILE_HEIGHT =	40;
	public static final int MASTER_WIDTH = 240;//240
	public static final int MASTER_HEIGHT = 320;//320
	public static final int MASTER_BG_WIDTH = 720;//720
	public static final int MASTER_BG_HEIGHT = 320;//320

	/**
	 * portingOnMapSize() divides the current level background into this many columns and rows to
	 * get TILE_WIDTH and TILE_HEIGHT. A 720 by 320 background gives tiles 40 wide and 53 tall (320
	 * / 6 truncated).
	 */
	public static final int MAX_TILES_WIDTH = 18;
	public static final int MAX_TILES_HEIGHT = 6;

	public static final int TOTOAL_NUMBER_OF_TILE_COLUMNS = 17;
	public static final int TOTOAL_NUMBER_OF_TILE_ROW = 8;

	public static int CURSOR_CURRENT_COL_TILE;
	public static int CURSOR_CURRENT_ROW_TILE;


	public static final int MAP_LAYER_ID_0 = 0;
	public static final int MAP_LAYER_ID_1 = 1;
	public static final int MAP_LAYER_ID_2 = 2;



	public static final int INGAME_ADD_INVENTORY = 24;
	public static final int INGAME_ADD_INVENTORY_UNLOADING = 25;
	public static final int INGAME_ALL_LEVEL_COMPLETE = 22;
	public static final int INGAME_TARGET_BLAST = 23;
	
	public static final int INGAME_GAME_OVER = 26;
	public static final int INGAME_DOLLAR_BUY_POPUP = 27;
	public static final int INGAME_GAME_YEE_HAW_POWER_BUY_POPUP = 28;
	public static final int INGAME_GAME_NOT_ENOUGH_XP_POPUP = 29;
	
	public static final int STATE_LANGUAGE_SELECTION = 30;
	public static final int STATE_LOADALL_TEXT = 31;

	/**
	 * The cost frame ids are not in price order: 250 maps to frame 6 and 1200 to frame 7, after
	 * 1500 at frame 5. A cost cannot be turned into its frame by sorting or by index arithmetic.
	 */
	public static final int MODULE_ID_POPULATION = 17;
	public static final int FRAME_ID_COST_50 = 0;
	public static final int FRAME_ID_COST_200 = 1;
	public static final int FRAME_ID_COST_500 = 2;
	public static final int FRAME_ID_COST_900 = 3;
	public static final int FRAME_ID_COST_1000 = 4;
	public static final int FRAME_ID_COST_1500 = 5;
	public static final int FRAME_ID_COST_250 = 6;
	public static final int FRAME_ID_COST_1200 = 7;


	/**
	 * The large cost frames jump to 31 to 33, so they do not follow 0 to 7 in sequence.
	 */
	public static final int FRAME_ID_COST_3000 = 31;
	public static final int FRAME_ID_COST_4000 = 32;
	public static final int FRAME_ID_COST_5000 = 33;

	public static final int ANIM_ID_COST_50 = 0;

	//	 Amerincan or espanol..............................
	public static final int INDEXFORAMERICANSPANISH = 2;
	//	ENGLISH......................................
	public static final int INDEXFORENGLISH = 0;
	//	Thai....................................
	public static final int INDEXFORTHAI = 1;
	//	FFRENCH............
	public static final int INDEXFORFFRENCH = 4;

	//	Vietnamese..........................
	public static final int INDEXFORVIETNAMESE = 3;


	/**
	 * Key codes use 1, 2 and 7 to 12. The values 3 to 6 are left to the UP/LEFT/DOWN/RIGHT
	 * direction codes declared below, so the two sets of codes never collide.
	 */
	public static final int	KEY_SOFT_LEFT =	1;
	public static final int	KEY_SOFT_RIGHT =	2;
	public static final int	KEY_NUM2 =	7;
	public static final int	KEY_NUM4 =	8;
	public static final int	KEY_NUM8 =	9;
	public static final int	KEY_NUM6 =	10;
	public static final int	KEY_SOFT_CENTER	=	11;

	public final static int KEY_NUM5 = 12;


	public static String APSALAR_API_KEY ="YOUR_APSALAR_API_KEY";

	// Replace with your Secret Key
	public static String APSALAR_SECRET_KEY = "YOUR_APSALAR_SECRET_KEY";
	public static final int LOGO_TIME = 25;

	/**
	 * UP, LEFT, DOWN and RIGHT take 3 to 6, which sit between KEY_SOFT_RIGHT (2) and KEY_NUM2 (7).
	 * A key code and a direction code can therefore be compared without ambiguity.
	 */
	public static final int UP = 3;
	public static final int LEFT = 4;
	public static final int DOWN = 5;
	public static final int RIGHT=6;
	/**
	 * The array below is sized from this value at class initialisation, so it always has 5 slots.
	 * Assigning a new count later does not resize the array.
	 */
	public static int  TOTAL_CHARACTERS_IN_GAME=5;
	public static boolean isMobileTouch=true;
	/**
	 * Every slot starts false, as Java initialises boolean arrays.
	 */
	public static boolean []INGAME_CHARACTER_HELP_BOOLEAN=new boolean[TOTAL_CHARACTERS_IN_GAME];

	/**
	 * Each ImageLoadInfo is built when the class is first touched, from a file name and a byte
	 * flag. A few also take a boolean; what the flag and the boolean mean is decided inside
	 * ImageLoadInfo.
	 */
	public final static ImageLoadInfo SPLASH_IMAGE=new ImageLoadInfo("splash.jpg",(byte) 3,true);

	public final static ImageLoadInfo MENU_IMAGE=new ImageLoadInfo("menu.jpg",(byte) 3,true);
	public final static ImageLoadInfo FB_LOGIN_IMAGE=new ImageLoadInfo("facebook_login.png",(byte) 3);
	public final static ImageLoadInfo TWITTER_IMAGE=new ImageLoadInfo("twiter.png",(byte) 3);
	
	public final static ImageLoadInfo FB_LOGOUT_IMAGE=new ImageLoadInfo("facebook_logout.png",(byte) 3);
	
	public final static ImageLoadInfo FB_SHARE_IMAGE=new ImageLoadInfo("facebook_share.png",(byte) 3);

	public static ImageLoadInfo IMG_CHALLENGE_ARROW = new ImageLoadInfo("arrow_01.png",(byte) 0);
	public final static ImageLoadInfo CHALLENGES_IMAGE=new ImageLoadInfo("challenges.jpg",(byte) 3);

	public static final ImageLoadInfo MENU_IMAGE_2 = new ImageLoadInfo("menu_b1.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_3 = new ImageLoadInfo("menu_b2.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_SOUND = new ImageLoadInfo("sound.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_SOUND_MUTE = new ImageLoadInfo("s_mute.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_MUSIC = new ImageLoadInfo("music.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_MUSIC_MUTE = new ImageLoadInfo("mute.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_FB = new ImageLoadInfo("facebook.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_EXIT = new ImageLoadInfo("exit.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_HOME = new ImageLoadInfo("home_icon.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_REPLAY = new ImageLoadInfo("replay.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_GIFT_BOX_1 = new ImageLoadInfo("giftbox1.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_GIFT_BOX_2 = new ImageLoadInfo("giftbox2.png", (byte)0);
	
	public static final ImageLoadInfo MENU_IMAGE_BTN_BG = new ImageLoadInfo("button-icon.png", (byte)0);
	public static final ImageLoadInfo MENU_IMAGE_BTN_BG_SELECT = new ImageLoadInfo("button-icon_s.png", (byte)0);
	
	
	public static final float siteViewConst = 0.2F;

	/**
	 * Matches MASTER_BG_WIDTH and MASTER_BG_HEIGHT. WALKING_PATH_WIDTH and several path fields
	 * copy BG_WIDTH at class initialisation, so a later change to BG_WIDTH does not reach them.
	 */
	public static int BG_WIDTH=720;
	public static int BG_HEIGHT=320;

	/**
	 * The walking-path values from here down keep their initial numbers only until
	 * portingOnMapSize() first runs. It overwrites the height, player start and target, and zombie
	 * start and target from collision rects and SCREEN_HEIGHT.
	 */
	public static int WALKING_PATH_WIDTH=BG_WIDTH;
	public static int WALKING_PATH_HEIGHT=12;
	/**
	 * Replaced by the height (rect[3]) of collision rect 9 of background frame 0 in
	 * portingOnMapSize().
	 */
	public static int WALKING_PATH_ACTUAL_HEIGHT=20;
	public static int WALKING_PATH_PLAYER_START_X=0;
	public static int WALKING_PATH_PLAYER_START_Y=BG_WIDTH;
	public static int WALKING_PATH_PLAYER_TARGET_X=BG_WIDTH;
	public static int WALKING_PATH_PLAYER_START_TARGET_Y=BG_WIDTH;

	public static int WALKING_PATH_ZOMBIES_START_X=BG_WIDTH;
	public static int WALKING_PATH_ZOMBIES_START_Y=BG_WIDTH;
	public static int WALKING_PATH_ZOMBIES_TARGET_X=0;
	public static int WALKING_PATH_ZOMBIES_TARGET_Y=BG_WIDTH;

	/**
	 * The base coordinates default to 30 and are replaced by the x and y of collision rects 8
	 * (zombie base) and 7 (player base) of background frame 0.
	 */
	public static int WALKING_PATH_ZOMBIES_BASE_X=30;
	public static int WALKING_PATH_PLAYER_BASE_X=30;

	public static int WALKING_PATH_ZOMBIES_BASE_Y=30;
	public static int WALKING_PATH_PLAYER_BASE_Y=30;
	
	 
	
	public static final int INGAME_LEVEL_COMPLETE = 20;
	public static final int INGAME_LEVEL_LOADING = 21;

	/**
	 * A single Camera is created at class initialisation and shared through this static field by
	 * any code that reads it.
	 */
	public static Camera CAMERA = new Camera();

	public static final int COST_GUN = 0;
	public static final int FRAME_ID_WEAPON_BASE_0 = 0;
	public static final int FRAME_ID_WEAPON_BASE_1 = 1;
	public static final int FRAME_ID_WEAPON_BASE_2 = 2;

	/**
	 * Several weapon frame ids share values: 0 and 1 are both 6, and 2 to 4 are all 0. A frame id
	 * alone cannot tell these weapon slots apart.
	 */
	public static final int FRAME_ID_WEAPON_MMG_0 = 6;
	public static final int FRAME_ID_WEAPON_MMG_1 = 6;
	public static final int FRAME_ID_WEAPON_MMG_2 = 0;
	public static final int FRAME_ID_WEAPON_MMG_3 = 0;
	public static final int FRAME_ID_WEAPON_MMG_4 = 0;
	public static final int FRAME_ID_WEAPON_MMG_5 = 1;
	public static final int FRAME_ID_WEAPON_MMG_6 = 3;
	public static final int FRAME_ID_WEAPON_MMG_7 = 5;

	/**
	 * Bomb animation ids 2 and 6 are both 19, and the set covers 14 to 20. The id of a weapon slot
	 * cannot be recovered from its animation.
	 */
	public static final int ANIM_ID_WEAPON_MMG_BOM_0 = 20;
	public static final int ANIM_ID_WEAPON_MMG_BOM_1 = 17;
	public static final int ANIM_ID_WEAPON_MMG_BOM_2 = 19;
	public static final int ANIM_ID_WEAPON_MMG_BOM_3 = 14;
	public static final int ANIM_ID_WEAPON_MMG_BOM_4 = 18;
	public static final int ANIM_ID_WEAPON_MMG_BOM_5 = 15;
	public static final int ANIM_ID_WEAPON_MMG_BOM_6 = 19;
	public static final int ANIM_ID_WEAPON_MMG_BOM_7 = 16;

	/**
	 * Frame ids are indexes into their own sprite data, so the same number appears under different
	 * names throughout the file.
	 */
	public static final int FRAME_ID_YEE_HAW_GRASS_CUTTER=1;

	public static final int FRAME_ID_PLAYER_HITTER_WIDTH=2;
	public static final int FRAME_ID_PLAYER_HITTER_HEIGHT=2;

	public static final int FRAME_ID_PLAYER_PITCHER_WIDTH=2;
	public static final int FRAME_ID_PLAYER_PITCHER_HEIGHT=2;

	public static final int FRAME_ID_PLAYER_FIELDER_WIDTH=2;
	public static final int FRAME_ID_PLAYER_FIELDER_HEIGHT=2;


	/**
	 * The ball machine frame is 34, while its width and height lookups both use frame 21.
	 */
	public static final int FRAME_ID_PLAYER_BALL_MACHINE=34;
	public static final int FRAME_ID_PLAYER_BALL_MACHINE_WIDTH=21;
	public static final int FRAME_ID_PLAYER_BALL_MACHINE_HEIGHT=21;
	public static final int FRAME_ID_YEE_HAW_CHOPPER_WIDTH=1;
	public static final int FRAME_ID_YEE_HAW_CHOPPER_HEIGHT=1;
	public static final int FRAME_ID_PLAYER_COATCH_WIDTH=0;
	public static final int FRAME_ID_PLAYER_COATCH_HEIGHT=0;


	public static final int FRAME_ID_PLAYER_CHEAR_GIRL_STADY=0;
	public static final int FRAME_ID_PLAYER_CHEAR_GIRL_ZINGLE=14;
	public static final int FRAME_ID_PLAYER_CHEAR_GIRL_WIDTH=1;
	public static final int FRAME_ID_PLAYER_CHEAR_GIRL_HEIGHT=1;
	public static final int FRAME_ID_PLAYER_CHEAR_GIRL_COLLISION=12;


	/**
	 * Pitcher attack collision uses frame 10 and the pitcher ball uses frame 32, apart from the
	 * width and height frame 2.
	 */
	public static final int FRAME_ID_PLAYER_PITCHER_ATTACKING_COLLISION=10;
	public static final int FRAME_ID_PLAYER_PITCHER_BALL=32;
	public static final int FRAME_ID_PLAYER_BALL_MACHINE_COLLISION=27;

	
	//for cannon.........
	public static final int FRAME_ID_ZOMBI_CANNON_WIDTH=38;
	/**
	 * The cannon width and height lookups share frame 38 with FRAME_ID_ZOMBI_CANNON_BOM_COLLISION.
	 */
	public static final int FRAME_ID_ZOMBI_CANNON_HEIGHT=38;
	public static final int FRAME_ID_ZOMBI_CANNON_STEADY=34;
	public static final int FRAME_ID_ZOMBI_CANNON_BOM_COLLISION=38;//ZombiCANNON_BOM_COLLISION
	/**
	 * Derived from the bomb collision frame: 38 + 4 = 42. Changing
	 * FRAME_ID_ZOMBI_CANNON_BOM_COLLISION moves this id with it.
	 */
	public static final int FRAME_ID_ZOMBI_CANNON_BOM_BLAST_COLLISION= FRAME_ID_ZOMBI_CANNON_BOM_COLLISION+4;
	/**
	 * Same value, 34, as FRAME_ID_ZOMBI_CANNON_STEADY.
	 */
	public static final int FRAME_ID_ZOMBI_CANNON =34;//BOM FIRING ANIM_IDS
	
	

	public static final int FRAME_ID_ZOMBI_HAMMER_BLAST_RECT=14;
	public static final int FRAME_ID_ZOMBI_HAMMER_WIDTH=1;
	public static final int FRAME_ID_ZOMBI_HAMMER_HEIGHT=1;

	public static final int FRAME_ID_ZOMBI_HAMMER_COLLISION_RECT=1;
	/**
	 * Both of these half-hammer ids evaluate to 1 + 29 = 30.
	 */
	public static final int FRAME_ID_ZOMBI_HAMMER_HALF_COLLISION_RECT=1+29;
	public static final int FRAME_ID_ZOMBI_HAMMER_HALF_WIDTH=1+29;
	/**
	 * The half stunning frame, 24, is exactly half of the full stunning frame, 48.
	 */
	public static final int FRAME_ID_ZOMBI_HAMMER_HALF_STUNNING=24;
	public static final int FRAME_ID_ZOMBI_HAMMER_STUNNING=48;
	
	
	/**
	 * Evaluates to 1 + 30 = 31, one past the half collision frame.
	 */
	public static final int FRAME_ID_ZOMBI_HAMMER_BLOOD_RECUDUES=1+30;

	public static final int FRAME_ID_ZOMBI_LADY_WIDTH=1;
	public static final int FRAME_ID_ZOMBI_LADY_HEIGHT=1;
	public static final int FRAME_ID_ZOMBI_LADY_STUNNING=20;


	public static final int FRAME_ID_ZOMBI_DOG_WIDTH=1;
	public static final int FRAME_ID_ZOMBI_DOG_HEIGHT=1;
	public static final int FRAME_ID_ZOMBI_DOG_STUNNING=15;

	public static final int FRAME_ID_ZOMBI_BOXER_WIDTH=1;
	public static final int FRAME_ID_ZOMBI_BOXER_HEIGHT=1;
	public static final int FRAME_ID_ZOMBI_BOXER_STUNNING=39;
	
	public static final int FRAME_ID_ZOMBI_CANNON_ZOMBI_STEADY=23;
	/**
	 * Evaluates to 34 + 6 = 40, six past the cannon frame.
	 */
	public static final int FRAME_ID_ZOMBI_CANNON_BOM=34+6;
	
	/**
	 * The alert frames 27 and 28 are also used by FRAME_ID_UP_ARROW and FRAME_ID_LEFT_ARROW below.
	 */
	public static final int FRAME_ID_ZOMBIE_ALERT_1=27;
	public static final int FRAME_ID_ZOMBIE_ALERT_2=28;
	
	
	/**
	 * FRAME_ID_ARROW_UP and FRAME_ID_DOWN_ARROW are both 25, and FRAME_ID_UP_ARROW is 27. The name
	 * alone does not fix which frame is drawn.
	 */
	public static final int FRAME_ID_ARROW_UP=25;
	public static final int FRAME_ID_RIGHT_ARROW=26;
	public static final int FRAME_ID_LEFT_ARROW=28;
	public static final int FRAME_ID_UP_ARROW=27;
	
	
	//arrow id;
	public static final int FRAME_ID_DOWN_ARROW = 25;

	/**
	 * FRAME_ID_DRAGGED_HAND equals FRAME_ID_SHADOW_BIG (17), and FRAME_ID_POPULATION equals
	 * FRAME_ID_SHADOW_SMALL (16).
	 */
	public static final int FRAME_ID_DRAGGED_HAND = 17;
	public static final int FRAME_ID_POPULATION = 16;

	public static final int FRAME_ID_SHADOW_SMALL = 16;
	public static final int FRAME_ID_SHADOW_BIG= 17;

	// background frame ids
	public static final int FRAME_ID_BACKGROUND_TICKET_COUNTER = 0;
	/**
	 * Background frames 0 to 4 name the buildings. Higher ids on the same background are used as
	 * collision-rect indexes.
	 */
	public static final int FRAME_ID_BACKGROUND_LOCKER_ROOM = 1;
	public static final int FRAME_ID_BACKGROUND_BALL_FACTORY = 2;
	public static final int FRAME_ID_BACKGROUND_WORKSHOP = 3;
	public static final int FRAME_ID_BACKGROUND_COATCH_ROOM = 4;
	/**
	 * portingOnMapSize() reads collision rects 5 to 9 of background frame 0 by these ids.
	 */
	public static final int FRAME_ID_BACKGROUND_PLAYER_PATH = 5;
	public static final int FRAME_ID_BACKGROUND_ZOMBIES_PATH = 6;
	public static final int FRAME_ID_BACKGROUND_PLAYER_BASE = 7;
	public static final int FRAME_ID_BACKGROUND_ZOMBIES_BASE = 8;
	public static final int FRAME_ID_BACKGROUND_ACTUAL_PATH_HEIGHT = 9;
	/**
	 * The gate x ids 10 and 11 continue the collision-rect numbering but are not read by
	 * portingOnMapSize().
	 */
	public static final int FRAME_ID_BACKGROUND_PLAYER_GATE_X = 10;
	public static final int FRAME_ID_BACKGROUND_ZOMBIE_GATE_X = 11;

	// building frame ids
	public static final int FRAME_ID_BUILDING_BALL_FACTORY = 0;
	/**
	 * The building frame ids are sparse (0, 5, 14, 15, 16, 22). The locker room uses two frames,
	 * one for the base and one for the floor.
	 */
	public static final int FRAME_ID_BUILDING_WORKSHOP = 5;
	public static final int FRAME_ID_BUILDING_COATCH_ROOM = 14;
	public static final int FRAME_ID_BUILDING_LKR_ROOM_BASE = 15;
	public static final int FRAME_ID_BUILDING_LKR_ROOM_FLOOR = 16;
	public static final int FRAME_ID_BUILDING_TCK_CNT = 22;

	// gate frame ids
	public static final int FRAME_ID_GATE_PLAYER_1 = 0;
	public static final int FRAME_ID_GATE_PLAYER_2 = 1;
	public static final int FRAME_ID_GATE_PLAYER_3 = 2;
	public static final int FRAME_ID_GATE_PLAYER_4 = 3;
	public static final int FRAME_ID_GATE_ZOMBIE_1 = 12;
	public static final int FRAME_ID_GATE_ZOMBIE_2 = 13;
	public static final int FRAME_ID_GATE_ZOMBIE_3 = 14;
	public static final int FRAME_ID_GATE_ZOMBIE_4 = 15;

	// hud frame ids
	public static final int FRAME_ID_HARD_YEE_HAW = 19;
	public static final int FRAME_ID_HARD_POPULATION = 20;
	/**
	 * FRAME_ID_HARD_DOLLAR and FRAME_ID_HARD_MONEY are both 21, so they draw the same frame.
	 */
	public static final int FRAME_ID_HARD_DOLLAR = 21;
	public static final int FRAME_ID_HARD_MONEY = 21;
	/**
	 * The red variants are 22 to 24. Each is a separate frame from its normal counterpart at 19 to
	 * 21.
	 */
	public static final int FRAME_ID_HARD_POPULATION_RED = 22;
	public static final int FRAME_ID_HARD_MONEY_RED = 23;
	public static final int FRAME_ID_HARD_YEE_HAW_RED = 24;

	// misc animation ids
	public static final int ANIM_ID_HAND_UP = 1;
	/**
	 * The misc animation ids run from 1 to 16 without gaps.
	 */
	public static final int ANIM_ID_HAND_LEFT = 2;
	public static final int ANIM_ID_KILLING_FOG = 3;
	public static final int ANIM_ID_WIN_BLAST_RED = 4;
	public static final int ANIM_ID_WIN_BLAST_YELLOW = 5;
	public static final int ANIM_ID_ARROW_DOWN = 6;
	public static final int ANIM_ID_ARROW_UP = 7;
	public static final int ANIM_ID_ARROW_RIGHT = 8;
	public static final int ANIM_ID_ARROW_LEFT = 9;
	public static final int ANIM_ID_ZOMBIE_COMING_ALERT = 10;
	public static final int ANIM_ID_HAND_RIGHT = 11;
	public static final int ANIM_ID_BIG_ARROW_UP = 12;
	public static final int ANIM_ID_BIG_ARROW_RIGHT = 13;
	public static final int ANIM_ID_BIG_ARROW_LEFT = 14;
	public static final int ANIM_ID_HAND_DRAGGED_LEFT = 15;
	public static final int ANIM_ID_HAND_DRAGGED_RIGHT = 16;

	// building animation ids
	public static final int ANIM_ID_BUILDING_BALL_FACTORY = 0;
	/**
	 * The building animation ids run from 0 to 5. The ticket room has two entries, one for open
	 * and one for shine.
	 */
	public static final int ANIM_ID_BUILDING_WORKSHOP = 1;
	public static final int ANIM_ID_BUILDING_COATCH_ROOM = 2;
	public static final int ANIM_ID_BUILDING_LKR_ROOM_FLOOR = 3;
	public static final int ANIM_ID_BUILDING_TCK_ROOM_OPEN = 4;
	public static final int ANIM_ID_BUILDING_TCK_ROOM_SHINE = 5;

	// gate animation ids
	public static final int ANIM_ID_GATE_PLAYER_BIG_DAMAGE = 0;
	public static final int ANIM_ID_GATE_PLAYER_NORMAL_DAMAGE = 1;
	public static final int ANIM_ID_GATE_ZOMBIE_BIG_DAMAGE = 2;

	// player animation ids
	public static final int ANIM_ID_PLAYER_HITTER_WALKING = 0;
	public static final int ANIM_ID_PLAYER_HITTER_ATTACKING = 1;
	public static final int ANIM_ID_PLAYER_HITTER_KILLING = 2;
	public static final int ANIM_ID_PLAYER_HITTER_WIN = 3;

	public static final int ANIM_ID_PLAYER_PITCHER_WALKING = 0;
	public static final int ANIM_ID_PLAYER_PITCHER_ATTACKING = 1;
	public static final int ANIM_ID_PLAYER_PITCHER_KILLING = 2;
	/**
	 * The pitcher win animation is 6, while the pitcher's other three animations are 0 to 2.
	 */
	public static final int ANIM_ID_PLAYER_PITCHER_WIN = 6;

	public static final int ANIM_ID_PLAYER_FIELDER_WALKING = 0;
	public static final int ANIM_ID_PLAYER_FIELDER_ATTACKING = 1;
	public static final int ANIM_ID_PLAYER_FIELDER_KILLING = 2;

	/**
	 * The ball machine animations continue at 3 to 5 instead of restarting at 0 as the other units
	 * do.
	 */
	public static final int ANIM_ID_PLAYER_BALL_MACHINE_WALKING = 3;
	public static final int ANIM_ID_PLAYER_BALL_MACHINE_ATTACKING = 4;
	public static final int ANIM_ID_PLAYER_BALL_MACHINE_KILLING = 5;

	public static final int ANIM_ID_PLAYER_COATCH_WALKING = 0;
	public static final int ANIM_ID_PLAYER_COATCH_ACTIVATING = 1;
	public static final int ANIM_ID_PLAYER_COATCH_ATTACKING = 2;
	public static final int ANIM_ID_PLAYER_COATCH_KILLING = 3;
	public static final int ANIM_ID_PLAYER_COATCH_WIN = 4;

	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_WALKING = 0;
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_ATTACKING = 1;
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_KILLING = 2;
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_POMPON_BLAST = 3;
	/**
	 * The cheer girl win, steady and base fight animations jump to 17 to 19 after the pompon blast
	 * at 3.
	 */
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_WIN = 17;
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_STEADY = 18;
	public static final int ANIM_ID_PLAYER_CHEAR_GIRL_BASE_FIGHT = 19;

	// yee haw animation ids
	public static final int ANIM_ID_YEE_HAW_GRASS_CUTTER = 0;
	/**
	 * The grass cutter and the chopper both use animation 0.
	 */
	public static final int ANIM_ID_YEE_HAW_CHOPPER = 0;
	public static final int ANIM_ID_YEE_HAW_CHOPPER_FIRE = 1;
	public static final int ANIM_ID_YEE_HAW_CHOPPER_SPARK = 2;

	// zombie animation ids
	public static final int ANIM_ID_ZOMBI_BOXER_WALKING = 0;
	public static final int ANIM_ID_ZOMBI_BOXER_ATTACKING = 1;
	public static final int ANIM_ID_ZOMBI_BOXER_KILLING = 2;
	/**
	 * The boxer skips 3 to 5, going from killing at 2 to stunning at 6 and win at 8.
	 */
	public static final int ANIM_ID_ZOMBI_BOXER_STUNNING = 6;
	public static final int ANIM_ID_ZOMBI_BOXER_WIN = 8;

	public static final int ANIM_ID_ZOMBI_DOG_WALKING = 0;
	public static final int ANIM_ID_ZOMBI_DOG_ATTACKING = 1;
	public static final int ANIM_ID_ZOMBI_DOG_KILLING = 2;
	public static final int ANIM_ID_ZOMBI_DOG_STUNNING = 3;

	public static final int ANIM_ID_ZOMBI_LADY_WALKING = 0;
	public static final int ANIM_ID_ZOMBI_LADY_ATTACKING = 1;
	public static final int ANIM_ID_ZOMBI_LADY_KILLING = 2;
	public static final int ANIM_ID_ZOMBI_LADY_STUNNING = 3;
	public static final int ANIM_ID_ZOMBI_LADY_WIN = 4;

	public static final int ANIM_ID_ZOMBI_HAMMER_WALKING = 0;
	public static final int ANIM_ID_ZOMBI_HAMMER_ATTACKING = 1;
	public static final int ANIM_ID_ZOMBI_HAMMER_KILLING_HALF = 2;
	public static final int ANIM_ID_ZOMBI_HAMMER_HALF_WALKING = 3;
	public static final int ANIM_ID_ZOMBI_HAMMER_HALF_ATTACKING = 4;
	public static final int ANIM_ID_ZOMBI_HAMMER_HALF_BLOOD = 5;
	/**
	 * ANIM_ID_ZOMBI_HAMMER_KILLING and ANIM_ID_ZOMBI_HAMMER_HALF_BLOOD are both 5, so the two play
	 * the same animation.
	 */
	public static final int ANIM_ID_ZOMBI_HAMMER_KILLING = 5;
	public static final int ANIM_ID_ZOMBI_HAMMER_HALF_FOOGH = 6;
	public static final int ANIM_ID_ZOMBI_HAMMER_HALF_BLAST = 7;
	public static final int ANIM_ID_ZOMBI_HAMMER_STUNNING = 8;
	public static final int ANIM_ID_ZOMBI_HAMMER_WIN = 9;

	/**
	 * The cannon animations run 2 to 8 with no entry named for 0 or 1.
	 */
	public static final int ANIM_ID_ZOMBI_CANNON_KILLING = 2;
	public static final int ANIM_ID_ZOMBI_CANNON_ZOMBI_WALKING = 3;
	public static final int ANIM_ID_ZOMBI_CANNON_WALKING = 4;
	public static final int ANIM_ID_ZOMBI_CANNON_ATTACKING = 5;
	public static final int ANIM_ID_ZOMBI_CANNON_STUNNING = 6;
	public static final int ANIM_ID_ZOMBI_CANNON_BOM_BLAST = 7;
	public static final int ANIM_ID_ZOMBI_CANNON_WIN = 8;

	/**
	 * Medal codes 0 to 2 order gold first, so a lower value is a better medal.
	 */
	public static final int MEDAL_GOLD = 0;
	public static final int MEDAL_SILVER = 1;
	public static final int MEDAL_BRONZ = 2;

	public static ImageLoadInfo IMG_BG_MENU=new ImageLoadInfo("box_big.png",(byte) 0); 
	public static ImageLoadInfo DAILY_CARD=new ImageLoadInfo("daily_rewards_card.png",(byte) 0); 
	/**
	 * The daily rewards for days 1 to 6 are 20, 50, 75, 150, 250 and 50, for a total of 595. Day 6
	 * drops back to the day 2 amount.
	 */
	public static final int DAY_1_REWARDS = 20; 
	public static final int DAY_2_REWARDS = 50; 
	public static final int DAY_3_REWARDS = 75; 
	public static final int DAY_4_REWARDS = 150; 
	public static final int DAY_5_REWARDS = 250; 
	public static final int DAY_6_REWARDS = 50; 


	/**
	 * B_BUTTON and B_BUTTON_PRESS both load menu_b1.png, the same file as MENU_IMAGE_2, so
	 * pressing gives no visual change.
	 */
	public static ImageLoadInfo B_BUTTON=new ImageLoadInfo("menu_b1.png",(byte) 0); 
	public static ImageLoadInfo B_BUTTON_PRESS=new ImageLoadInfo("menu_b1.png",(byte) 0); 
	public static   ImageLoadInfo SPANISH_IMAGE =new ImageLoadInfo("sp.png",(byte) 0);

	public static   ImageLoadInfo ENGLISH_IMAGE =new ImageLoadInfo("en.png",(byte) 0);
	public static   ImageLoadInfo FRENCH_IMAGE =new ImageLoadInfo("french.png",(byte) 0);
	public static   ImageLoadInfo THAI_IMAGE =new ImageLoadInfo("thai.png",(byte) 0);
	public static   ImageLoadInfo VIETANEMESE_IMAGE =new ImageLoadInfo("vietnam.png",(byte) 0);
	public static boolean isGameForSamsungAppStore = false;
	public static int Facebook_Invite_Count;
	
	/**
	 * The help buttons come in several file-name families. Each family swaps the suffix of the
	 * plain IMG_HELP_BTN_* files declared further down. The _p variants are the pressed or
	 * selected images.
	 */
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_AS  = new ImageLoadInfo("b_buy_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_AS = new ImageLoadInfo("b_freexp_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_P_AS = new ImageLoadInfo("b_freexp_p_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_AS = new ImageLoadInfo("b_get_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_SEL_AS = new ImageLoadInfo("b_get_p_as.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_AS = new ImageLoadInfo("b_like_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_SEL_AS = new ImageLoadInfo("b_like_p_as.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_OK_AS = new ImageLoadInfo("b_ok1_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_OK_SEL_AS = new ImageLoadInfo("b_ok1_p_as.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_GRAY_AS = new ImageLoadInfo("buy_buttonbig_grey_as.png", (byte)0);
	
	
	
	public static  ImageLoadInfo IMG_HELP_UPGEADE_AS = new ImageLoadInfo("upgread_-players_as.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_th = new ImageLoadInfo("b_buy_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_th = new ImageLoadInfo("b_freexp_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_P_th = new ImageLoadInfo("b_freexp_p_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_th = new ImageLoadInfo("b_get_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_SEL_th = new ImageLoadInfo("b_get_p_th.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_th = new ImageLoadInfo("b_like_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_SEL_th = new ImageLoadInfo("b_like_p_th.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_OK_th = new ImageLoadInfo("b_ok1_th.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_OK_SEL_th = new ImageLoadInfo("b_ok1_p_th.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_GRAY_th = new ImageLoadInfo("buy_buttonbig_grey_th.png", (byte)0);
	
	
	
	public static  ImageLoadInfo IMG_HELP_UPGEADE_th = new ImageLoadInfo("upgread_-players_th.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_VT = new ImageLoadInfo("b_buy_vt.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_VT = new ImageLoadInfo("b_freexp_vt.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_P_VT = new ImageLoadInfo("b_freexp_p_vt.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_VT = new ImageLoadInfo("b_get_vt.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_SEL_VT = new ImageLoadInfo("b_get_p_vt.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_VT = new ImageLoadInfo("b_like_vt.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_SEL_VT = new ImageLoadInfo("b_like_p_vt.png", (byte)0);

	
	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_GRAY_VT = new ImageLoadInfo("buy_buttonbig_grey_vt.png", (byte)0);
	
	
	
	public static  ImageLoadInfo IMG_HELP_UPGEADE_VT = new ImageLoadInfo("upgread_-players_vt.png", (byte)0);

	
	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_FR = new ImageLoadInfo("b_buy_fr.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_FR = new ImageLoadInfo("b_freexp_fr.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_P_FR = new ImageLoadInfo("b_freexp_p_fr.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_FR = new ImageLoadInfo("b_get_fr.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_SEL_FR = new ImageLoadInfo("b_get_p_fr.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_FR = new ImageLoadInfo("b_like_fr.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_SEL_FR = new ImageLoadInfo("b_like_p_fr.png", (byte)0);

	
	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_GRAY_FR = new ImageLoadInfo("buy_buttonbig_grey_fr.png", (byte)0);
	
	
	
	public static  ImageLoadInfo IMG_HELP_UPGEADE_FR = new ImageLoadInfo("upgread_-players_fr.png", (byte)0);

	
	
	
	

	/**
	 * All three fonts start null and nothing in this class assigns them. Any drawing that uses
	 * them must wait until other code has set them.
	 */
	public static GFont FONT_TEXT = null ;
	public static GFont FONT_TITLE = null ; 
	public static GFont FONT_SMALL = null;


	/**
	 * The background images bg1 to bg3 are described here. Which one a level uses is decided
	 * outside this class.
	 */
	public static  ImageLoadInfo BG_1 = new ImageLoadInfo("bg1.jpg", (byte)0);
	public static  ImageLoadInfo BG_2 = new ImageLoadInfo("bg2.jpg", (byte)0);
	public static  ImageLoadInfo BG_3 = new ImageLoadInfo("bg3.jpg", (byte)0);
	
	// fog image.......
	public static  ImageLoadInfo IMG_FOG = new ImageLoadInfo("fog.png", (byte)0);
	

	/**
	 * Both tile sizes stay 0 until portingOnMapSize() runs. Any division by them before that call
	 * throws ArithmeticException.
	 */
	public static int   TILE_WIDTH = 0;
	public static int TILE_HEIGHT = 0;

	public static  ImageLoadInfo BTN_INAPP_PURHCASE	 =	 new	 ImageLoadInfo("button.png",	(byte)0);
	
	public static  ImageLoadInfo BUTTON_CLOSE	 =	 new	 ImageLoadInfo("close_b.png",	(byte)0);
	public static  ImageLoadInfo IMG_HELP_CORNER_1 = new ImageLoadInfo("b1.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_CORNER_2 = new ImageLoadInfo("b2.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_CORNER_3 = new ImageLoadInfo("b8.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_CORNER_4 = new ImageLoadInfo("b9.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_P1 = new ImageLoadInfo("p1.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_P2 = new ImageLoadInfo("p2.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_P3 = new ImageLoadInfo("p3.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_P4 = new ImageLoadInfo("p4.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_P5 = new ImageLoadInfo("p5.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_UNIT1_BLACK = new ImageLoadInfo("unit1_black.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_UNIT1_SELECT = new ImageLoadInfo("unit1_select.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_UNIT2_BLACK = new ImageLoadInfo("unit_2_black.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_UNIT2_SELECT = new ImageLoadInfo("unit_2_select.png", (byte)0);

	/**
	 * The selected and plain "buy" help buttons use b250xp_p.png and b250xp.png; the plain one is
	 * declared further down as IMG_HELP_BTN_BUY.
	 */
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_SEL  = new ImageLoadInfo("b250xp_p.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_OK = new ImageLoadInfo("b_ok1.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_OK_SEL  = new ImageLoadInfo("b_ok1_p.png", (byte)0);

	public  static ImageLoadInfo IMG_HELP_POPUP_BG  = new ImageLoadInfo("popupbox.png", (byte)0);  

	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG = new ImageLoadInfo("b_buy.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_DOLLAR = new ImageLoadInfo("$.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_NO_ADDS = new ImageLoadInfo("no_ads.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FB = new ImageLoadInfo("facebook_like.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FB_INVITE = new ImageLoadInfo("facebook_shop.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_GRAY = new ImageLoadInfo("buy_buttonbig_grey.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_TAPJOY = new ImageLoadInfo("video_free.png", (byte)0);

	

	public static  ImageLoadInfo IMG_HELP_BTN = new ImageLoadInfo("buy-button.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_BUY_SELECTION = new ImageLoadInfo("buy-button_selection.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_BUY_BIG_SELECTION = new ImageLoadInfo("b_buy_p.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_BUY_GREY = new ImageLoadInfo("b_max.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE = new ImageLoadInfo("b_like.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_LIKE_SEL = new ImageLoadInfo("b_like_p.png", (byte)0);

	 
	public static  ImageLoadInfo IMG_HELP_BTN_GET = new ImageLoadInfo("b_get.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_GET_SEL = new ImageLoadInfo("b_get_p.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_1500XP = new ImageLoadInfo("b_1500xp.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_1500XP_SEL = new ImageLoadInfo("b_1500xp_p.png", (byte)0);

	
	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP = new ImageLoadInfo("b_freexp.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_FREE_XP_P = new ImageLoadInfo("b_freexp_p.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BTN_BUY = new ImageLoadInfo("b250xp.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_CLOSE = new ImageLoadInfo("close.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_HELTH = new ImageLoadInfo("helth.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_DAMAGE = new ImageLoadInfo("damage.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_Z1 = new ImageLoadInfo("z1.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_Z2 = new ImageLoadInfo("z2.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_Z3 = new ImageLoadInfo("z3.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_Z5 = new ImageLoadInfo("z5.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_Z4 = new ImageLoadInfo("z4.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_BG = new ImageLoadInfo("box_popup.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_UPGEADE = new ImageLoadInfo("upgread_-players.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_XP1 = new ImageLoadInfo("xp_1.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_XP2 = new ImageLoadInfo("xp_2.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_SHOP = new ImageLoadInfo("shop.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_NEXT = new ImageLoadInfo("next.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_MMG = new ImageLoadInfo("mmg-icon.png", (byte)0);

	public static  ImageLoadInfo IMG_HELP_CHK_BOX  = new ImageLoadInfo("checkbox.png", (byte)0);  

	public static  ImageLoadInfo IMG_HELP_CHK_BOX_1  = new ImageLoadInfo("checkbox_1.png", (byte)0);


	/**
	 * The level select images cover locked, unlocked, selected and the box behind each level.
	 */
	public  static ImageLoadInfo IMG_LEVEL_LOCKED = new ImageLoadInfo("lock.png", (byte)0);
	public  static ImageLoadInfo IMG_LEVEL_UNLOCKED = new ImageLoadInfo("unlock.png", (byte)0);
	public  static ImageLoadInfo IMG_LEVEL_SELECTED = new ImageLoadInfo("selection.png", (byte)0);
	public  static ImageLoadInfo IMG_LEVEL_BOX = new ImageLoadInfo("levelbox.png", (byte)0);	

	/**
	 * The trophy and medal images are separate descriptors from the MEDAL_* codes. Mapping a code
	 * to an image happens outside this class.
	 */
	public static  ImageLoadInfo IMG_TROFFY_1 = new ImageLoadInfo("troffy_1.png", (byte)0);

	public static  ImageLoadInfo IMG_TROFFY_2 = new ImageLoadInfo("troffy_2.png", (byte)0);

	public static  ImageLoadInfo IMG_TROFFY_3 = new ImageLoadInfo("troffy_3.png", (byte)0);

	public static  ImageLoadInfo IMG_MEDAL_BRONZ = new ImageLoadInfo("medalbronz.png", (byte)0);

	public static  ImageLoadInfo IMG_MEDAL_GOLD = new ImageLoadInfo("medalgold.png", (byte)0);

	public static  ImageLoadInfo IMG_MEDAL_SILVER = new ImageLoadInfo("medalsilver.png", (byte)0);

	public  static ImageLoadInfo IMG_EXIT  = new ImageLoadInfo("exit", (byte)0);

	public  static ImageLoadInfo IMG_SELECTED_DOT = new ImageLoadInfo("unselecteddot.png", (byte)0);

	public  static ImageLoadInfo IMG_UNSELECTED_DOT = new ImageLoadInfo("selecteddot.png", (byte)0);

	public static  ImageLoadInfo IMG_HOME  = new ImageLoadInfo("b_home.png", (byte)0);

	public static  ImageLoadInfo IMG_FF_PLAY  = new ImageLoadInfo("play.png", (byte)0);

	public static  ImageLoadInfo IMG_PAUSE  = new ImageLoadInfo("pause.png", (byte)0);

	public static  ImageLoadInfo IMG_WIN  = new ImageLoadInfo("win.png", (byte)0);

	public static  ImageLoadInfo IMG_LOST  = new ImageLoadInfo("lost.png", (byte)0);

	public static  ImageLoadInfo IMG_VIECTORY  = new ImageLoadInfo("victory_1.png", (byte)0);

	public static  ImageLoadInfo IMG_BLACK_STAR  = new ImageLoadInfo("star_big_0.png", (byte)0);

	public static  ImageLoadInfo IMG_WHITE_STAR  = new ImageLoadInfo("star_big_1.png", (byte)0);

	public static  ImageLoadInfo IMG_FAILED  = new ImageLoadInfo("failed.png", (byte)0);

	public static  ImageLoadInfo IMG_EQUALS  = new ImageLoadInfo("equals.png", (byte)0);

	public static  ImageLoadInfo IMG_ARROW_UP  = new ImageLoadInfo("arrow.png", (byte)0);

	public static  ImageLoadInfo IMG_ARROW_LEFT  = new ImageLoadInfo("arrow_side.png", (byte)0);

	/**
	 * The tab backgrounds have three states, selected, unselected active and unselected inactive,
	 * behind the building, player and power tab icons.
	 */
	public static ImageLoadInfo ICN_TITLE_BG_SELECTED = new ImageLoadInfo("unit_bg_select.png", (byte)0);
	public static ImageLoadInfo ICN_TITLE_BG_UNSELECTED_ACTIVE = new ImageLoadInfo("unit_bg.png", (byte)0);
	public static ImageLoadInfo ICN_TITLE_BG_UNSELECTED_INACTIVE = new ImageLoadInfo("unit_bg_inactive.png", (byte)0);
	public static ImageLoadInfo ICN_TITLE_BUILDING = new ImageLoadInfo("unit_building.png", (byte)0);
	public static ImageLoadInfo ICN_TITLE_PLAYER = new ImageLoadInfo("unit_player.png", (byte)0);
	public static ImageLoadInfo ICN_TITLE_YEE_HAW = new ImageLoadInfo("unit_power.png", (byte)0);

	/**
	 * The icon backgrounds cover active, inactive, green active, selection, cost base and a
	 * max-done overlay.
	 */
	public static ImageLoadInfo ICN_BG_ACTIVE					= new ImageLoadInfo("iconbg_active.png", (byte)0);
	public static ImageLoadInfo ICN_BG_IN_ACTIVE				= new ImageLoadInfo("iconbg_inactive.png", (byte)0);
	public static ImageLoadInfo ICN_BG_ACTIVE_GREEN 			= new ImageLoadInfo("iconbg_G.png", (byte)0);
	public static ImageLoadInfo ICN_SELECTION					= new ImageLoadInfo("iconbg_select.png", (byte)0);
	public static ImageLoadInfo ICN_COST						= new ImageLoadInfo("icon_base.png", (byte)0);
	public static ImageLoadInfo ICN_MAX_DONE					= new ImageLoadInfo("max_done.png", (byte)0);

	/** Buidings */
	public static ImageLoadInfo BUIDING_ICN_TCK_CNT = new ImageLoadInfo("ick_tck.png", (byte)0);
	public static ImageLoadInfo BUIDING_ICN_LCK_ROOM = new ImageLoadInfo("ick_lck.png", (byte)0);
	public static ImageLoadInfo BUIDING_ICN_BALL_FCTOTRY= new ImageLoadInfo("ick_ballfactory.png", (byte)0);
	public static ImageLoadInfo BUIDING_ICN_WORKSHOP= new ImageLoadInfo("isk_workshop.png", (byte)0);
	public static ImageLoadInfo BUIDING_ICN_COATCH_ROOM= new ImageLoadInfo("ick_coach_room.png", (byte)0);
	
	public static ImageLoadInfo PLAYER_ICN_HITTER= new ImageLoadInfo("ick_bater.png", (byte)0);
	public static ImageLoadInfo PLAYER_ICN_CHEER_GIRL= new ImageLoadInfo("ick_cheer.png", (byte)0);
	public static ImageLoadInfo PLAYER_ICN_PITCHER= new ImageLoadInfo("ick_pitcher.png", (byte)0);
	public static ImageLoadInfo PLAYER_ICN_BALL_MACHINE= new ImageLoadInfo("ick_machin.png", (byte)0);
	public static ImageLoadInfo PLAYER_ICN_COATCH= new ImageLoadInfo("ick_coach.png", (byte)0);
	
	public static ImageLoadInfo YEE_HAW_ICN_FAN= new ImageLoadInfo("ick_fan.png", (byte)0);
	public static ImageLoadInfo YEE_HAW_ICN_CUTTER= new ImageLoadInfo("ick_cuter.png", (byte)0);
	public static ImageLoadInfo YEE_HAW_ICN_CHOPPER= new ImageLoadInfo("ick_choper.png", (byte)0);
	/**
	 * popup images
	 */
	public static ImageLoadInfo POPUP_1= new ImageLoadInfo("1.png", (byte)0);
	public static ImageLoadInfo POPUP_2= new ImageLoadInfo("2.png", (byte)0);
	public static ImageLoadInfo POPUP_3= new ImageLoadInfo("3.png", (byte)0);
	public static ImageLoadInfo POPUP_4= new ImageLoadInfo("4.png", (byte)0);
	public static ImageLoadInfo POPUP_5= new ImageLoadInfo("5.png", (byte)0);
	public static ImageLoadInfo POPUP_6= new ImageLoadInfo("6.png", (byte)0);
	public static ImageLoadInfo POPUP_7= new ImageLoadInfo("7.png", (byte)0);
	public static ImageLoadInfo POPUP_8= new ImageLoadInfo("8.png", (byte)0);
	public static ImageLoadInfo POPUP_9= new ImageLoadInfo("9.png", (byte)0);

	/**
	 * Only the bar widths and BRAKED_BG_HEIGHT are rescaled, all by port(). The two bar heights
	 * keep their pixel values on every screen.
	 */
	public static int LOADING_BAR_WIDTH = 200;
	public static int LOADING_BAR_HEIGHT = 6;

	/**
	 * port() scales BASE_LIFE_BAR_WIDTH with the vertical percentage, not the horizontal one.
	 */
	public static int BASE_LIFE_BAR_WIDTH = 70;
	public static int BASE_LIFE_BAR_HEIGHT = 4;

	public static int BRAKED_BG_HEIGHT = 110;

	/**
	 * These hold the percentage by which the screen exceeds the master layout, set by port(). A
	 * 480-wide screen gives (480 - 240) * 100 / 240 = 100, and a 176-wide screen gives -26 because
	 * integer division truncates toward zero.
	 */
	public static int X_SCALE = 0;
	public static int Y_SCALE = 0;

	/**
	 * Private and only ever set to true, after portingOnMapSize() finishes its body. Any later
	 * call does nothing, and tile-based scaling is applied once per process.
	 */
	private static boolean isPortedByTile = false;

	public static int USER_CURRENT_WAVE_ID = 0;
	/**
	 * portingOnMapSize() picks the level background by this id to measure tiles. Changing the
	 * level after the first port does not recompute TILE_WIDTH, TILE_HEIGHT or the scaled speeds.
	 */
	public static int USER_CURRENT_LEVEL_ID = 0;

	public static final int TOTAL_ZOMBIES_COUNT = 6;
	public static final int WAVE_INCOMING_TIME = 9000;
	public static final int DANGER_SHOW_TIME = 3000;
	public static final int FP_CONST = 14;
	public static final int CHEER_GIRL_INTERVAL_TIME = 10;

	/**
	 * Every speed in this group is non-final because portingOnMapSize() overwrites it with a
	 * tile-scaled copy that is at least 1. The value read later is the scaled one, not the number
	 * written here.
	 */
	public static int PLAYER_HITTER_MOVEMENT_SPEED=5;//movingCordinate
	public static int PLAYER_PITCHER_MOVEMENT_SPEED=3;//movingCordinate
	public static int PLAYER_FIELDER_MOVEMENT_SPEED=5;//movingCordinate
	public static int PLAYER_BALL_MACHINE_MOVEMENT_SPEED=4;//movingCordinate
	public static int PLAYER_COATCH_MOVEMENT_SPEED=2;//movingCordinate
	public static int PLAYER_CHEAR_GIRL_MOVEMENT_SPEED=3;//movingCordinate
	public static int PLAYER_CHEAR_GIRL_CONFLIT_BOM_SPEED=2;//movingCordinate
	public static int PLAYER_CHEAR_GIRL_BOM_SPEED=10;//movingCordinate


	/**
	 * RANGE_PLAYER_HITTER and RANGE_PLAYER_COATCH start at 0. If Util.getScaleValue returns 0 or
	 * less for them, scaledZeroCondition stores 1 instead, so after porting they are no longer 0.
	 */
	public static int RANGE_PLAYER_HITTER= 0;;
	public static int RANGE_PLAYER_PITCHER=55;
	public static int RANGE_PLAYER_FIELDER=110;
	public static int RANGE_PLAYER_BALL_MACHINE=80;
	public static int RANGE_PLAYER_COATCH=0;
	public static int RANGE_PLAYER_CHEAR_GIRL=90;;
	/**
	 * Like the ranges above it, this minimum is tile-scaled in portingOnMapSize() and cannot fall
	 * below 1.
	 */
	public static int RANGE_PLAYER_CHEAR_GIRL_MIN_BOM=10;;//for cheargirl enemy distance within which it shpot bom
	
	/**
	 * The cannon range is scaled by tile width along with the player ranges.
	 */
	public static int RANGE_ZOMBI_CANNON=160;

	
	/**
	 * The projectile speeds are tile-scaled too. PLAYER_CANNON_BOM_SPEED is among them even though
	 * the zombie cannon owns the bomb.
	 */
	public static int PLAYER_FIELDER_BOM_SPEED=5;
	public static int PLAYER_CANNON_BOM_SPEED=5;
	public static int PLAYER_PITCHER_BOM_SPEED=10;
	public static int PLAYER_BALL_MACHINE_BOM_SPEED = 10;

	/**
	 * The zombie walking speeds are scaled by the same tile percentage as the player speeds, so
	 * their relative order survives porting. Integer rounding in Util.getScaleValue can still
	 * shift small values.
	 */
	public static int ZOMBIE_BOXER_MOVEMENT_SPEED=3;
	public static int ZOMBIE_LADY_MOVEMENT_SPEED=12;
	public static int ZOMBIE_DOG_MOVEMENT_SPEED=6;
	public static int ZOMBIE_HAMMER_MOVEMENT_SPEED=2;
	public static int ZOMBIE_CANNON_MOVEMENT_SPEED=1;

	/**
	 * The alert diameter and the two power speeds below are rescaled by tile width like the unit
	 * speeds.
	 */
	public static int WEAPON_GUN_ALERT_DIAMETER=166;
	public static int YEE_HAW__GRASSCUTTER_MOVEMENT_SPEED=5;
	public static int YEE_HAW_FCHOPPER_MOVEMENT_SPEED=5;

	public static final int YEE_HAW_ZOMBIE_HAMMER = 500;

	// base damage
	public static final int DAMAGE_PLAYER_HITTER = 1;
	/**
	 * The base damage values are final and never rescaled. Only movement and range depend on
	 * screen size.
	 */
	public static final int DAMAGE_PLAYER_PITCHER = 2;
	public static final int DAMAGE_PLAYER_FIELDER = 2;
	public static final int DAMAGE_PLAYER_BALL_MACHINE = 2;
	public static final int DAMAGE_PLAYER_COATCH = 5;
	public static final int DAMAGE_PLAYER_CHEAR_GIRL = 1;

	/**
	 * The zombie cannon's damage belongs to its bomb, not to the zombie itself.
	 */
	public static final int DAMAGE_ZOMBIE_BOXER = 1;
	public static final int DAMAGE_ZOMBIE_DOG = 3;
	public static final int DAMAGE_ZOMBIE_LADY = 3;
	public static final int DAMAGE_ZOMBIE_HAMMER = 4;
	public static final int DAMAGE_ZOMBIE_CANNON_BOM = 5;

	// base life
	public static final int LIFE_PLAYER_HITTER = 3;
	/**
	 * The base life values are final integers. Damage is subtracted from them outside this class.
	 */
	public static final int LIFE_PLAYER_PITCHER = 6;
	public static final int LIFE_PLAYER_FIELDER = 5;
	public static final int LIFE_PLAYER_BALL_MACHINE = 12;
	public static final int LIFE_PLAYER_COATCH = 25;
	public static final int LIFE_PLAYER_CHEAR_GIRL = 2;

	public static final int LIFE_ZOMBIE_BOXER = 2;
	public static final int LIFE_ZOMBIE_DOG = 4;
	public static final int LIFE_ZOMBIE_LADY = 3;
	public static final int LIFE_ZOMBIE_HAMMER = 50;
	public static final int LIFE_ZOMBIE_CANNON = 50;

	// level dependent zombie damage and life
	public static int LEVEL_DAMAGE_ZOMBIE_BOXER = 0;
	/**
	 * The level-dependent damage and life start at 0 and are not written anywhere in this class.
	 */
	public static int LEVEL_DAMAGE_ZOMBIE_DOG = 0;
	public static int LEVEL_DAMAGE_ZOMBIE_LADY = 0;
	public static int LEVEL_DAMAGE_ZOMBIE_HAMMER = 0;
	public static int LEVEL_DAMAGE_ZOMBIE_CANNON_BOM = 0;

	public static int LEVEL_LIFE_ZOMBIE_BOXER = 0;
	public static int LEVEL_LIFE_ZOMBIE_DOG = 0;
	public static int LEVEL_LIFE_ZOMBIE_LADY = 0;
	public static int LEVEL_LIFE_ZOMBIE_HAMMER = 0;
	public static int LEVEL_LIFE_ZOMBIE_CANNON = 0;

	// PLAYER COATCH.................
	public static  int COATCH_TIME_INTERVAL=1300; // 1300 this much time will pass to apply 
	/**
	 * The two coach factors double damage and speed while the coach effect lasts.
	 * COATCH_ACTIVE_TIME gives its duration and COATCH_TIME_INTERVAL the gap between applications.
	 */
	public static final int COATCH_DAMAGE_FACTOR=2;
	public static final int COATCH_SPEED_UP_FACTOR=2;
	public static int COATCH_ACTIVE_TIME=5000;
	/**
	 * The building counter positions are fixed, unscaled coordinates. The ball factory and the
	 * workshop share the same point (450, 200).
	 */
	public static final int TICKET_COUNTER_X=125;
	public static final int TICKET_COUNTER_Y= 183;
	public static final int LOCKER_ROOM_X=295;
	public static final int LOCKER_ROOM_Y=215;
	public static final int BALL_FACTORY_COUNTER_X=450;
	public static final int BALL_FACTORY_COUNTER_Y=200;
	public static final int WORKSHOP_COUNTER_X=450;
	public static final int WORKSHOP_COUNTER_Y=200;
	public static final int TRAINING_ACADEMY_COUNTER_X=310;
	public static final int TRAINING_ACADEMY_COUNTER_Y=175;
	//	player ids
	public static final int UID_PLAYER_HITTER=991;
	/**
	 * Unit ids fall into separate ranges: players 991 to 997, zombies 791 to 795 and buildings 400
	 * to 404. A single id tells which group a unit belongs to.
	 */
	public static final int UID_PLAYER_PITCHER=992;
	public static final int UID_PLAYER_FIELDER=993;
	public static final int UID_PLAYER_BALL_MACHINE=994;
	public static final int UID_PLAYER_COATCH=995;
	public static final int UID_PLAYER_CHEAR_GIRL=996;
	public static final int UID_PLAYER_MMG=997;

	//	zombie ids
	public static final int UID_ZOMBIE_BOXER=791;
	public static final int UID_ZOMBIE_DOG=792;
	public static final int UID_ZOMBIE_LADY=793;
	public static final int UID_ZOMBIE_HAMMER_THROWER=794;
	public static final int UID_ZOMBIE_CANNON_UID=795;



	/**
	 * all the building uid start from 400 for constructional buildings
	 */
	public static final int BUILDING_UID_OFFSET =	400;
	/**
	 * Each building id is BUILDING_UID_OFFSET plus a small index. The coaching academy (404) is
	 * declared before the workshop (403), so the order of the lines is not the order of the
	 * values.
	 */
	public static final int BUILDING_UID_TICKET_COUNTER	=	400;
	public static final int BUILDING_UID_LOCKER_ROOM	=	(400+1);
	public static final int BUILDING_UID_BALL_FACOTRY	=	(400+2);
	public static final int BUILDING_UID_COATCHING_ACADEMY	= (400+4);
	public static final int BUILDING_UID_WORKSHOP	=	(400+3);

	/**
	 * Adapts screen-dependent values to the real display from SCREEN_WIDTH and SCREEN_HEIGHT,
	 * which must be set first. Nothing guards repeat calls: each call rescales the already-scaled
	 * bar sizes again and, in portrait mode, swaps width and height back.
	 */
	public static void port() {
		// In portrait mode the stored width and height are exchanged before any scaling, so the
		// percentages below measure against 240 by 320 with the axes already swapped.
		if (Util.isPortraitMode) {
			FPS = 12;
			int temp = SCREEN_WIDTH;
			SCREEN_WIDTH = SCREEN_HEIGHT;
			SCREEN_HEIGHT = temp;
			PopupProducer.popupLandscape = true;
		}
		// Assigned true on every call, so the assignment inside the portrait branch changes
		// nothing further.
		PopupProducer.popupLandscape = true;
		// percentage difference from the master resolution
		int xScale = (SCREEN_WIDTH - MASTER_WIDTH) * 100 / MASTER_WIDTH;
		int yScale = (SCREEN_HEIGHT - MASTER_HEIGHT) * 100 / MASTER_HEIGHT;
		X_SCALE = xScale;
		Y_SCALE = yScale;
		// GallaryScreen receives the raw percentages before the bar fields below are rewritten.
		GallaryScreen.portCalculations(xScale, yScale);
		// These two use Util.getScaleValue directly, so unlike LOADING_BAR_WIDTH they have no
		// floor of 1.
		BASE_LIFE_BAR_WIDTH = Util.getScaleValue(BASE_LIFE_BAR_WIDTH, yScale);
		BRAKED_BG_HEIGHT = Util.getScaleValue(BRAKED_BG_HEIGHT, yScale);
		LOADING_BAR_WIDTH = scaledZeroCondition(LOADING_BAR_WIDTH, xScale);
	}

	/**
	 * Sets walking paths, bases and tile size from the loaded background and level, then scales
	 * every speed and range by tile width. It needs ZombiEngine's background and level creator
	 * ready, SCREEN_HEIGHT final and USER_CURRENT_LEVEL_ID chosen. It runs once per process.
	 */
	public static void portingOnMapSize() {
		if (!isPortedByTile) {
			// One four-slot array is reused for every collision-rect request. Each read takes its
			// values straight after the call that filled it, before the next request replaces
			// them.
			int[] rect = new int[4];
			ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, rect, FRAME_ID_BACKGROUND_ACTUAL_PATH_HEIGHT);
			// Element 3 of the rect is used as the height and elements 0 and 1 as x and y, for
			// every rect read here.
			WALKING_PATH_ACTUAL_HEIGHT = rect[3];
			ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, rect, FRAME_ID_BACKGROUND_ZOMBIES_BASE);
			WALKING_PATH_ZOMBIES_BASE_X = rect[0];
			WALKING_PATH_ZOMBIES_BASE_Y = rect[1];
			ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, rect, FRAME_ID_BACKGROUND_PLAYER_BASE);
			WALKING_PATH_PLAYER_BASE_X = rect[0];
			WALKING_PATH_PLAYER_BASE_Y = rect[1];
			ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, rect, FRAME_ID_BACKGROUND_PLAYER_PATH);
			// The player path's y offset from rect 5 is added to SCREEN_HEIGHT. With SCREEN_HEIGHT
			// 320 and rect[1] equal to 40, players start at y 360.
			WALKING_PATH_HEIGHT = rect[3];
			WALKING_PATH_PLAYER_START_X = 0;
			WALKING_PATH_PLAYER_START_Y = SCREEN_HEIGHT + rect[1];
			// The player target x is the full path width, which stays 720 because
			// WALKING_PATH_WIDTH is not changed here.
			WALKING_PATH_PLAYER_TARGET_X = WALKING_PATH_WIDTH;
			WALKING_PATH_PLAYER_START_TARGET_Y = WALKING_PATH_PLAYER_START_Y;
			ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, rect, FRAME_ID_BACKGROUND_ZOMBIES_PATH);
			WALKING_PATH_ZOMBIES_START_X = BG_WIDTH;
			// Zombies start on the same y as players, so both sides walk one shared line toward
			// each other.
			WALKING_PATH_ZOMBIES_START_Y = WALKING_PATH_PLAYER_START_Y;
			WALKING_PATH_ZOMBIES_TARGET_X = 0;
			WALKING_PATH_ZOMBIES_TARGET_Y = WALKING_PATH_WIDTH;
			// The tile height divides the level image height by 6 and the tile width divides its
			// width by 18. An image 1080 wide gives TILE_WIDTH 60.
			TILE_HEIGHT = ZombiEngine.getInstace().getLevelCreator().getLevelBg(USER_CURRENT_LEVEL_ID).getHeight() / MAX_TILES_HEIGHT;
			TILE_WIDTH = ZombiEngine.getInstace().getLevelCreator().getLevelBg(USER_CURRENT_LEVEL_ID).getWidth() / MAX_TILES_WIDTH;
			// percentage difference of the actual tile width from the master tile width
			int tileScale = (TILE_WIDTH - MASTER_TILE_WIDTH) * 100 / MASTER_TILE_WIDTH;
			// Each field is overwritten with its own scaled value, so the result depends on it not
			// having been scaled already. The flag set at the end keeps these assignments from
			// running twice.
			PLAYER_HITTER_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_HITTER_MOVEMENT_SPEED, tileScale);
			PLAYER_PITCHER_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_PITCHER_MOVEMENT_SPEED, tileScale);
			PLAYER_FIELDER_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_FIELDER_MOVEMENT_SPEED, tileScale);
			PLAYER_BALL_MACHINE_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_BALL_MACHINE_MOVEMENT_SPEED, tileScale);
			PLAYER_COATCH_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_COATCH_MOVEMENT_SPEED, tileScale);
			PLAYER_CHEAR_GIRL_MOVEMENT_SPEED = scaledZeroCondition(PLAYER_CHEAR_GIRL_MOVEMENT_SPEED, tileScale);
			PLAYER_CHEAR_GIRL_CONFLIT_BOM_SPEED = scaledZeroCondition(PLAYER_CHEAR_GIRL_CONFLIT_BOM_SPEED, tileScale);
			PLAYER_CHEAR_GIRL_BOM_SPEED = scaledZeroCondition(PLAYER_CHEAR_GIRL_BOM_SPEED, tileScale);
			RANGE_PLAYER_HITTER = scaledZeroCondition(RANGE_PLAYER_HITTER, tileScale);
			RANGE_PLAYER_PITCHER = scaledZeroCondition(RANGE_PLAYER_PITCHER, tileScale);
			RANGE_PLAYER_FIELDER = scaledZeroCondition(RANGE_PLAYER_FIELDER, tileScale);
			RANGE_PLAYER_BALL_MACHINE = scaledZeroCondition(RANGE_PLAYER_BALL_MACHINE, tileScale);
			RANGE_PLAYER_COATCH = scaledZeroCondition(RANGE_PLAYER_COATCH, tileScale);
			RANGE_PLAYER_CHEAR_GIRL = scaledZeroCondition(RANGE_PLAYER_CHEAR_GIRL, tileScale);
			YEE_HAW__GRASSCUTTER_MOVEMENT_SPEED = scaledZeroCondition(YEE_HAW__GRASSCUTTER_MOVEMENT_SPEED, tileScale);
			YEE_HAW_FCHOPPER_MOVEMENT_SPEED = scaledZeroCondition(YEE_HAW_FCHOPPER_MOVEMENT_SPEED, tileScale);
			PLAYER_FIELDER_BOM_SPEED = scaledZeroCondition(PLAYER_FIELDER_BOM_SPEED, tileScale);
			PLAYER_CANNON_BOM_SPEED = scaledZeroCondition(PLAYER_CANNON_BOM_SPEED, tileScale);
			PLAYER_PITCHER_BOM_SPEED = scaledZeroCondition(PLAYER_PITCHER_BOM_SPEED, tileScale);
			PLAYER_BALL_MACHINE_BOM_SPEED = scaledZeroCondition(PLAYER_BALL_MACHINE_BOM_SPEED, tileScale);
			ZOMBIE_BOXER_MOVEMENT_SPEED = scaledZeroCondition(ZOMBIE_BOXER_MOVEMENT_SPEED, tileScale);
			ZOMBIE_LADY_MOVEMENT_SPEED = scaledZeroCondition(ZOMBIE_LADY_MOVEMENT_SPEED, tileScale);
			ZOMBIE_DOG_MOVEMENT_SPEED = scaledZeroCondition(ZOMBIE_DOG_MOVEMENT_SPEED, tileScale);
			ZOMBIE_HAMMER_MOVEMENT_SPEED = scaledZeroCondition(ZOMBIE_HAMMER_MOVEMENT_SPEED, tileScale);
			ZOMBIE_CANNON_MOVEMENT_SPEED = scaledZeroCondition(ZOMBIE_CANNON_MOVEMENT_SPEED, tileScale);
			WEAPON_GUN_ALERT_DIAMETER = scaledZeroCondition(WEAPON_GUN_ALERT_DIAMETER, tileScale);
			RANGE_PLAYER_CHEAR_GIRL_MIN_BOM = scaledZeroCondition(RANGE_PLAYER_CHEAR_GIRL_MIN_BOM, tileScale);
			RANGE_ZOMBI_CANNON = scaledZeroCondition(RANGE_ZOMBI_CANNON, tileScale);
			// The flag is set only after every assignment. If a call throws partway through, the
			// next call starts over and scales again the fields it had already rewritten.
			isPortedByTile = true;
		}
	}

	/** Scales the value and never returns less than 1. */
	public static int scaledZeroCondition(int value, int scale) {
		// Util.getScaleValue does the percentage scaling; this method only adds the lower bound on
		// its result.
		int scaleValue = Util.getScaleValue(value, scale);
		// Results of 0 or below become 1, so a small speed shrunk on a small tile still moves. A 0
		// base value is lifted to 1 whenever the scaling leaves it at 0.
		return scaleValue <= 0 ? 1 : scaleValue;
	}

	public static void waitGameAtExit() {
		try {
			// Blocks the calling thread for 1000 ms.
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			// An interrupt ends the wait early. The exception is only printed, and because
			// catching InterruptedException clears the thread's interrupt status, callers cannot
			// see that the interrupt happened.
			e.printStackTrace();
		}
	}
}
