/*
 * Runs a battle in which player units go from x 0 toward the zombie base and zombies go from the
 * background's right edge toward the player base, with state kept in a lazy singleton and in
 * static fields. loadEngnie and unLoadEngnie each do one numbered step per call. The last load
 * steps drive loadingIngameLevel, which resets the board, loads the level and its first wave, and
 * picks the first state. After that, updateEngnie, updatePaintEngnie and the input handlers branch
 * on the static engine state set through setEngnieState. A base whose health reaches zero or less
 * ends the level with the win or lost board, whose retry and next buttons start level loading
 * again.
 */
package com.garlevel.baseballvszombies;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.baseballvszombies.inapp.BuyDollarCoinsbyXpPopup;
import com.garlevel.baseballvszombies.inapp.NotEnoughXpAvaliablePopup;
import com.garlevel.baseballvszombies.inapp.YeeHawPowerBuyPopup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.utility.GameThread;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Menu.InGameMenu;
import com.garlevel.zombivsbaseball.Timer.GameTimerClass;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BaseFallingParticale;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;
import com.garlevel.zombivsbaseball.controller.OnBomBlastCompleteListener;
import com.garlevel.zombivsbaseball.controller.PomPonWinBlast;
import com.garlevel.zombivsbaseball.controller.TimerController;
import com.garlevel.zombivsbaseball.controller.WinBlast;
import com.garlevel.zombivsbaseball.help.BlinkingMessenger;
import com.garlevel.zombivsbaseball.help.HelpText;
import com.garlevel.zombivsbaseball.help.HightlightHelp;
import com.garlevel.zombivsbaseball.help.Messenger;
import com.garlevel.zombivsbaseball.help.SlideZombieHelp;
import com.garlevel.zombivsbaseball.level.LevelCreator;
import com.garlevel.zombivsbaseball.level.onLevelsListner;
import com.garlevel.zombivsbaseball.view.Building.BallFactoryBuilding;
import com.garlevel.zombivsbaseball.view.Building.Building;
import com.garlevel.zombivsbaseball.view.Building.BuildingCreator;
import com.garlevel.zombivsbaseball.view.Building.CoatchingAcademyBuilding;
import com.garlevel.zombivsbaseball.view.Building.LockerRoomBuilding;
import com.garlevel.zombivsbaseball.view.Building.TicketCounterCallback;
import com.garlevel.zombivsbaseball.view.Building.WorkShopBuilding;
import com.garlevel.zombivsbaseball.view.Player.Bom;
import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.Player.PlayerCreator;
import com.garlevel.zombivsbaseball.view.Weapon.Weapon;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;
import com.garlevel.zombivsbaseball.view.popup.Background;
import com.garlevel.zombivsbaseball.view.popup.PopupProducer;
import com.garlevel.zombivsbaseball.view.yeehaw.ChopperAttack;
import com.garlevel.zombivsbaseball.view.yeehaw.GrassCutter;

import java.util.Vector;

/**
 * Implements four callback interfaces. The overriding methods near the end of the class count
 * frame ticks, add money when a timer completes, drop finished bombs and load the next wave.
 * resetEngnie registers this engine again as the LevelCreator's listener before each attempt at a
 * level.
 */
public class ZombiEngine implements TimerController, OnBomBlastCompleteListener, TicketCounterCallback, onLevelsListner {

	public static long KILLED_ZOMBIES;
	/**
	 * Divisor for the XP that a lost level pays in setLostVariable, so it must be nonzero whenever
	 * the player base falls. For example, 6 kills out of 20 with a trophy bonus of 50 pay 15.
	 */
	public static long MAX_ZOMBIES;
	/**
	 * Lowered by reducePlayerBaseHelth. The first call that finds it at zero or below ends the
	 * level as lost. On a win it becomes the life percentage that picks the stars and the trophy
	 * tier.
	 */
	public static long PLAYER_BASE_HELTH;
	/**
	 * Lowered by reduceZombiesBaseHelth. updateEngnie checks it after every update and starts the
	 * win once it is at zero or below.
	 */
	public static long ZOMBIES_BASE_HELTH;
	/**
	 * Written only by setEngnieState, which copies the outgoing state here before switching, so it
	 * holds the state just before the current one.
	 */
	private static int engniePreviousState = Constants.INGAME_PLAYING_STATE;
	/**
	 * Current engine state, shared statically. The update, paint, key and pointer methods all
	 * branch on it. Change it only through setEngnieState so the previous state and the menu
	 * preparation stay in step.
	 */
	private static int engnieState = Constants.INGAME_PLAYING_STATE;
	/**
	 * Particle counter shared by both base-damage methods. It decides when a falling particle gets
	 * the special type.
	 */
	private static int frquency;
	/**
	 * Guards the XP award in setWinVariable so that a result adds XP only once. The board buttons
	 * that go to menu loading, retry or the next level clear it again.
	 */
	private static boolean isCalculationComplete;
	/**
	 * Set by increaseLevel to whether this win advanced USER_CURRENT_LEVEL_ID. The win board's
	 * retry button reads it to step the id back.
	 */
	private static boolean isLevelIncreased;
	public static boolean isCameraAutoPaning;
	/**
	 * Highlights the continue label during the camera help state. The key and pointer handlers set
	 * it, and resetEngnie clears it.
	 */
	public static boolean isContinuePressed;
	/**
	 * Set by both retry buttons. When loadingIngameLevel ends outside the first-level intro, it
	 * opens the inventory unless this flag is true, then clears it. So retries go straight to
	 * play, while first loads and next-level loads open the inventory first.
	 */
	public static boolean isEngineReset;
	/**
	 * Cleared by resetEngnie on level id 0, so the intro help in loadingIngameLevel shows again
	 * there.
	 */
	public static boolean isFirstHelpOver;
	/**
	 * True while at least one MMG weapon holds a living locked zombie. soundPlaying turns the loop
	 * sound on or off from it.
	 */
	public static boolean isMmgSoundPlaying;
	/**
	 * Set by setWinVariable to whether the win earned 30 XP or less.
	 */
	public static boolean isRetryingXp;
	/**
	 * Cleared by resetEngnie on level id 3.
	 */
	public static boolean isSpecialHelpOver;
	public static boolean isZombieFirstHelpOver;
	/**
	 * Last pointer press or release position. draggingBackground measures the drag distance from
	 * it and moves it along with each accepted step.
	 */
	private static int pointerPressedX;
	private static int pointerPressedY;
	/**
	 * ZombiCanvas.frameCount at the last base-damage particle, used to add at most one particle
	 * per frame value.
	 */
	private static long lastParticleFrame;
	/**
	 * Counts ticks reported through tickHappend, skipping those that arrive while paused.
	 * resetEngnie sets it back to zero.
	 */
	public static long tickCount;

	/**
	 * The single engine, created by getInstace. Its fields carry over between levels, and
	 * resetEngnie sets up the per-level ones again.
	 */
	private static ZombiEngine zombiEngnie;

	private Background background;
	private Vector bomVector;
	public CornersPNGBox box;
	private GTantra buildingGTantra;
	private Vector buildingVector;
	AlertDialog dialogIngameRateUs;
	private GAnim gAnimWinLady;
	private GAnim gAnimZombieComing;
	private GTantra gate;
	ImageControl imageControlstar1;
	ImageControl imageControlstar2;
	ImageControl imageControlstar3;
	private int lady_X;
	private LevelCreator levelCreator;
	private Vector mmgVector;
	MultilineTextControl mtcTitleLost;
	TextControl mtcVictoryTitleWin;
	MultilineTextControl mtcXpEarned;
	private PlayerCreator playerCreator;
	private GTantra playerGTantraPitcher;
	private GTantra playerGTantra_01;
	private GTantra playerGTantra_ChearGirl;
	private GTantra playerGTantra_Coatch;
	private Vector playersVector;
	public PomPonWinBlast pomPonWinBlast;
	private GTantra popupGtantra_cost_box;
	private PopupProducer popupProducer;
	TextControl tcBonus_Lost;
	TextControl tcTroffyBounsLost;
	TextControl tcTroffyBounsWin;
	TextControl tcXpLost;
	TextControl tcXpWin;
	private GTantra waponsGTantra;
	private GTantra yeeHawGTantra_GrassCutter;
	private GTantra yeeHawGTantra_Helicoptor;
	private Vector yeeHawVector;
	private GTantra zombieGTantra_01;
	private GTantra zombieGTantra_Dog;
	private GTantra zombieGTantra_Hammer;
	private GTantra zombieGTantra_Lady;
	private Vector zombieVector;
	/**
	 * Highlights the pressed button: the bottom-left zone on the result boards, and the pause
	 * button background that updatePaintEngnie draws while playing. Every pointer release clears
	 * it first.
	 */
	private boolean isPointerPressed = false;
	/**
	 * YeeHaw points that can still be spent. reduceYeeHaw takes from it, while YeeHawFinalScore
	 * only grows within an attempt.
	 */
	private long YeeHawScore = 0;
	private long YeeHawFinalScore = 0;
	/**
	 * Spent through reduceMoneyBy. addMoney raises it, and so does each timer completion, by 50.
	 * resetEngnie leaves it unchanged.
	 */
	private int money = 0;
	/**
	 * Population used by units. reducePopulationBy adds to it when the sum stays within
	 * Maxpopulation, and remove_NonAliveCharacters subtracts a dead player's share.
	 */
	private int population = 0;
	/**
	 * Population cap. It starts at 5, but resetEngnie sets it to 0, so no unit fits until
	 * setMaxpopulation raises it.
	 */
	private int Maxpopulation = 5;
	/**
	 * Next step of loadEngnie. It runs from 0 to 17 and returns to 0 on the last step. The loading
	 * bar reads it for progress.
	 */
	private int counterEngineLoading = 0;
	/**
	 * Next step of unLoadEngnie. Steps 0 to 10 release resources; values of 11 and above release
	 * nothing.
	 */
	public int counterEngineUnLoading = 0;
	/**
	 * Together with MAX_LEVEL_LOADING_CNT it sets the loading bar's scale, so progress is
	 * counterEngineLoading out of 19 parts.
	 */
	public final int MAX_LOADING_CASE = 16;
	public final int MAX_UN_LOADING_CASE = 10;
	private int zoomCnt = 0;
	private int totalKilledZombies = 0;
	private int killedScoreCnt = 0;
	private int totalKilledPlayer = 0;
	private int playerKilledCnt = 0;
	private int yeeHawCnt = 0;
	public GTantra gTantraBackground = null;
	private int fogX = 0;
	private int fogY = 0;
	private final int FOG_SPEED = 2;
	/**
	 * Number of paint calls for which the slide-zombie help stays on screen at the start of wave
	 * 0, on level id 10 and above.
	 */
	private final int MAX_SLIDE_HELP_TIME = 50;
	private int slideHelpCnt = 0;
	public boolean isSlideHelpAppear = false;
	/**
	 * When it is 1, paintEngineEssential draws the up hand. resetEngnie sets it to 0 on level id 1
	 * and to -1 on every other level.
	 */
	public int showHitterScondHelp = 0;
	boolean isClicked = false;
	ImageControl videoControl = null;
	/**
	 * Pixels a drag must exceed on either axis before draggingBackground scrolls.
	 */
	private int DRAGG_DIFF = 10;
	private boolean draggedHappened = false;
	/**
	 * Next step of loadingIngameLevel, from 0 to 2. Reaching MAX_LEVEL_LOADING_CNT resets it to 0
	 * and starts play.
	 */
	private int loadingCounter = 0;
	public final int MAX_LEVEL_LOADING_CNT = 3;
	private boolean isYeeHawScoreComplete = false;

	private ZombiEngine() {

	}

	/**
	 * Creates the engine on the first call and returns the same one afterwards. Nothing here loads
	 * resources, so loadEngnie must reach its last step before the update and paint methods use
	 * the sprites, vectors and creators.
	 */
	public static ZombiEngine getInstace() {
		if (zombiEngnie == null) {
			zombiEngnie = new ZombiEngine();
		}
		return zombiEngnie;

	}

	/**
	 * Each load step below is one case of loadEngnie. Later steps use what earlier ones
	 * create, so keep the step order and the case numbers matched.
	 */
	public void loadHudAndBoardImages(){
		// Stops any sound that is playing before the in-game images load.
		SoundManager.getInstance().stopSound();
		Constants.IMG_FF_PLAY.loadImage();
		Constants.IMG_PAUSE.loadImage();
		Constants.IMG_WIN.loadImage();
		Constants.IMG_LOST.loadImage();
		Constants.IMG_VIECTORY.loadImage();
		Constants.IMG_FAILED.loadImage();
		Constants.IMG_EQUALS.loadImage();
		Constants.IMG_ARROW_UP.loadImage();
		Constants.IMG_ARROW_LEFT.loadImage();
	}

	/**
	 * Builds the LevelCreator first because the size lookups below go through
	 * getInstace().getLevelCreator(). The map size comes from the current level's background, so
	 * USER_CURRENT_LEVEL_ID must be set before this step runs.
	 */
	public void loadLevelBackground() {
		levelCreator = new LevelCreator();
		gTantraBackground = new GTantra();
		gTantraBackground.Load(GTantra.getFileByteData("/background.GT",
				ZombiMidlet.getInsatnce()), false);

		int tempCollisionRect[] = new int[4];
		gTantraBackground
				.getCollisionRect(0, tempCollisionRect, 0);

		BuildingCreator.getBuildingCreator();

		Constants.BG_WIDTH = ZombiEngine.getInstace().getLevelCreator()
				.getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getWidth();

		Constants.BG_HEIGHT = ZombiEngine.getInstace().getLevelCreator()
				.getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getHeight();

		Constants.WALKING_PATH_WIDTH = Constants.BG_WIDTH;

		Constants.WALKING_PATH_PLAYER_START_X = 0;

		// Runs after the width, height and path values are set, so it sees this level's sizes.
		Constants.portingOnMapSize();
	}

	/**
	 * Links the two lanes: players head for the zombie base X, and zombies start at the
	 * background's right edge and head for the player base X on the players' start row. It reads
	 * BG_WIDTH, so it must follow loadLevelBackground.
	 */
	public void setWalkingPaths() {
		Constants.WALKING_PATH_PLAYER_TARGET_X = Constants.WALKING_PATH_ZOMBIES_BASE_X;

		Constants.WALKING_PATH_ZOMBIES_START_X = Constants.BG_WIDTH;

		Constants.WALKING_PATH_ZOMBIES_START_Y = Constants.WALKING_PATH_PLAYER_START_Y;

		Constants.WALKING_PATH_ZOMBIES_TARGET_X = Constants.WALKING_PATH_PLAYER_BASE_X;

		Constants.WALKING_PATH_PLAYER_START_X = 0;

		Constants.WALKING_PATH_PLAYER_START_TARGET_Y = Constants.WALKING_PATH_PLAYER_START_Y;
	}

	/**
	 * Derives the tile size from the background set in step 1. The camera and drag code turn pixel
	 * positions into CURSOR_CURRENT_COL_TILE and CURSOR_CURRENT_ROW_TILE using these sizes.
	 */
	public void setTileGrid() {
		Constants.WALKING_PATH_ZOMBIES_TARGET_Y = Constants.WALKING_PATH_WIDTH;

		Constants.CURSOR_CURRENT_COL_TILE = 0;
		Constants.CURSOR_CURRENT_ROW_TILE = 0;

		// The map is split into 8 rows and 17 columns of tiles.
		Constants.TILE_HEIGHT = Constants.BG_HEIGHT / Constants.TOTOAL_NUMBER_OF_TILE_ROW;
		// Integer division drops any remainder. A 1700-pixel background over 17 columns gives
		// 100-pixel tiles; a 1710-pixel one also gives 100 and leaves 10 pixels past the last
		// column.
		Constants.TILE_WIDTH = Constants.BG_WIDTH / Constants.TOTOAL_NUMBER_OF_TILE_COLUMNS;

		// A fresh array of 18 counters replaces any left from an earlier load.
		BinaryInsertionSort.lockedCountPerTile = new int[18];
	}

	public void loadHitterAndPitcherSprites() {
		playerGTantra_01 = new GTantra();
		playerGTantra_01.Load(GTantra.getFileByteData(
				"/batter.GT",
				ZombiMidlet.getInsatnce()), true);

		playerGTantraPitcher = new GTantra();
		playerGTantraPitcher.Load(GTantra.getFileByteData(
				"/pitcher_sprites.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	public void loadCoachAndCheerGirlSprites() {
		playerGTantra_Coatch = new GTantra();
		playerGTantra_Coatch.Load(GTantra.getFileByteData(
				"/coach.GT",
				ZombiMidlet.getInsatnce()), true);

		playerGTantra_ChearGirl = new GTantra();
		playerGTantra_ChearGirl.Load(GTantra.getFileByteData(
				"/girl.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	public void loadZombieAndDogSprites() {
		zombieGTantra_01 = new GTantra();
		zombieGTantra_01.Load(GTantra.getFileByteData(
				"/zombie_s.GT",
				ZombiMidlet.getInsatnce()), true);

		zombieGTantra_Dog = new GTantra();
		zombieGTantra_Dog.Load(GTantra.getFileByteData(
				"/zombie_dog.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	public void loadLadyAndHammerZombieSprites() {
		zombieGTantra_Lady = new GTantra();
		zombieGTantra_Lady.Load(GTantra.getFileByteData(
				"/girl_zombi.GT",
				ZombiMidlet.getInsatnce()), true);

		zombieGTantra_Hammer = new GTantra();
		zombieGTantra_Hammer.Load(GTantra.getFileByteData(
				"/bigzombi.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	/**
	 * The cost box sprite loaded here is the source of the zombie-coming animation built in step
	 * 10, so this step must stay before that one.
	 */
	public void loadYeeHawCostBoxAndBuildingSprites() {
		yeeHawGTantra_GrassCutter = new GTantra();
		yeeHawGTantra_GrassCutter.Load(GTantra.getFileByteData(
				"/grasskiler.GT",
				ZombiMidlet.getInsatnce()), true);

		yeeHawGTantra_Helicoptor = new GTantra();
		yeeHawGTantra_Helicoptor.Load(GTantra.getFileByteData(
				"/helicopter.GT",
				ZombiMidlet.getInsatnce()), true);

		popupGtantra_cost_box = new GTantra();
		popupGtantra_cost_box.Load(GTantra.getFileByteData(
				"/cost_box.GT",
				ZombiMidlet.getInsatnce()), true);

		buildingGTantra = new GTantra();
		buildingGTantra.Load(GTantra.getFileByteData(
				"/buildings.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	public void loadPopupImages(){
		Constants.POPUP_1.loadImage();
		Constants.POPUP_2.loadImage();
		Constants.POPUP_3.loadImage();
		Constants.POPUP_4.loadImage();
		Constants.POPUP_5.loadImage();
		Constants.POPUP_6.loadImage();
		Constants.POPUP_7.loadImage();
		Constants.POPUP_8.loadImage();
		Constants.POPUP_9.loadImage();
	}

	/**
	 * Uses the cheer girl sprite from step 5 and the cost box from step 8. resetEngnie uses the
	 * PlayerCreator made here to add purchased MMG units.
	 */
	public void createProducersAndAnims(){
		playerCreator = new PlayerCreator();
		popupProducer = new PopupProducer(0, 0, Constants.FONT_TEXT);
		gAnimWinLady = new GAnim(playerGTantra_ChearGirl, 0);
		gAnimZombieComing = new GAnim(popupGtantra_cost_box, Constants.ANIM_ID_ZOMBIE_COMING_ALERT);
	}

	/**
	 * resetEngnie uses the height of the fog image loaded here to place the fog, and resetEngnie
	 * runs in a later step.
	 */
	public void loadGateBackgroundAndWeapons(){
		gate = new GTantra();
		gate.Load(GTantra.getFileByteData(
				"/gate.GT",
				ZombiMidlet.getInsatnce()), true);

		background = new Background();

		Constants.IMG_FOG.loadImage();
		SlideZombieHelp.getInstance().loadHelpImages();

		mmgVector = new Vector();
		waponsGTantra = new GTantra();
		waponsGTantra.Load(GTantra.getFileByteData(
				"/mmg.GT",
				ZombiMidlet.getInsatnce()), true);
	}

	/**
	 * Registers the engine with the canvas as its TimerController. It then starts each object list
	 * empty, including the shared sorted list used for painting and removal.
	 */
	public void createObjectVectors(){
		ZombiCanvas.getInstance().setTimerController(this);
		playersVector = new Vector();
		zombieVector = new Vector();
		BinaryInsertionSort.vSortedObjects.removeAllElements();
		buildingVector = new Vector();
		yeeHawVector = new Vector();
		bomVector = new Vector();
		mmgVector = new Vector();
	}

	public void loadPopupIconAndTrophyImages(){
		Constants.ICN_TITLE_BG_SELECTED.loadImage();
		Constants.ICN_TITLE_BG_UNSELECTED_ACTIVE.loadImage();
		Constants.ICN_TITLE_BG_UNSELECTED_INACTIVE.loadImage();
		Constants.ICN_TITLE_BUILDING.loadImage();
		Constants.ICN_TITLE_PLAYER.loadImage();
		Constants.ICN_TITLE_YEE_HAW.loadImage();
		Constants.ICN_BG_ACTIVE.loadImage();
		Constants.ICN_BG_IN_ACTIVE.loadImage();
		Constants.ICN_BG_ACTIVE_GREEN.loadImage();
		Constants.ICN_SELECTION.loadImage();
		Constants.ICN_COST.loadImage();
		Constants.ICN_MAX_DONE.loadImage();
		Constants.IMG_TROFFY_1.loadImage();
		Constants.IMG_TROFFY_2.loadImage();
		Constants.IMG_TROFFY_3.loadImage();
		Constants.FB_SHARE_IMAGE.loadImage();
	}

	/**
	 * Besides the icons, the three purchase popups load their own resources here;
	 * unloadUnitIconsAndPopups releases them.
	 */
	public void loadUnitIconsAndPopups(){
		Constants.BUIDING_ICN_TCK_CNT.loadImage();
		Constants.BUIDING_ICN_LCK_ROOM.loadImage();
		Constants.BUIDING_ICN_BALL_FCTOTRY.loadImage();
		Constants.BUIDING_ICN_WORKSHOP.loadImage();
		Constants.BUIDING_ICN_COATCH_ROOM.loadImage();
		Constants.PLAYER_ICN_HITTER.loadImage();
		Constants.PLAYER_ICN_CHEER_GIRL.loadImage();
		Constants.PLAYER_ICN_PITCHER.loadImage();
		Constants.PLAYER_ICN_BALL_MACHINE.loadImage();
		Constants.PLAYER_ICN_COATCH.loadImage();
		Constants.YEE_HAW_ICN_FAN.loadImage();
		Constants.YEE_HAW_ICN_CUTTER.loadImage();
		Constants.YEE_HAW_ICN_CHOPPER.loadImage();
		BuyDollarCoinsbyXpPopup.getInstance().loadRes();
		YeeHawPowerBuyPopup.getInstance().loadRes();
		NotEnoughXpAvaliablePopup.getInstance().loadRes();
	}

	/**
	 * Builds the help, result and messenger containers through ZombiCanvas's setters. The
	 * ResourceManager slots are filled again between containers, so moving a loadContainer call
	 * changes which fonts, images and box are registered when it runs. clear() at the end empties
	 * them. Any exception is only printed, and the containers after it are not built.
	 */
	public void loadHelpAndBoardContainers(){

		// Corner box made from the popup images loaded in step 9. It goes into PNG box slot 0
		// before most of the containers below.
		box = new CornersPNGBox(Constants.POPUP_1.getImage(), Constants.POPUP_2.getImage(), Constants.POPUP_8.getImage(), -1, Constants.POPUP_9.getImage());

		try {

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_TITLE);
			ResourceManager.getInstance().setFontResource(1, Constants.FONT_TEXT);
			ResourceManager.getInstance().setFontResource(2, Constants.FONT_TEXT);
			ResourceManager.getInstance().setImageResource(0, loadImage("8"));
			ResourceManager.getInstance().setImageResource(1, loadImage("1"));
			ResourceManager.getInstance().setImageResource(2, loadImage("2"));
			ResourceManager.getInstance().setImageResource(3, loadImage("9"));
			ResourceManager.getInstance().setPNGBoxResource(0, box);

			ZombiCanvas.getInstance().setContainerPlayerHelp(Util.loadContainer(GTantra.getFileByteData("/player_help.menuex", ZombiMidlet.getInsatnce()), 360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			final Container container = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerPlayerHelp(), 1);

			// Events on the player help container are ignored here.
			ZombiCanvas.getInstance().getContainerPlayerHelp().setEventManager(new EventManager() {

				public void event(Event eventArg) {
				}
			});

			ResourceManager.getInstance().setImageResource(4, loadImage("equals.png"));
			ZombiCanvas.getInstance().setContainerBallMachinePlayerHelp(
					Util.loadContainer(GTantra.getFileByteData("/ball_machine_player_help.menuex", ZombiMidlet.getInsatnce()),
							360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			final Container containerBallMachinePlayerHelp = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerBallMachinePlayerHelp(), 1);
			MultilineTextControl tcBallMachine = ((MultilineTextControl) Util.findControl(containerBallMachinePlayerHelp, 13));
			tcBallMachine.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_TOUCHFIRETOCONT));
			ZombiCanvas.getInstance().getContainerBallMachinePlayerHelp().setEventManager(new EventManager() {

				public void event(Event eventArg) {
				}
			});

			ZombiCanvas.getInstance().setContainerCoatchPlayerHelp(
					Util.loadContainer(GTantra.getFileByteData("/player_coatch_help.menuex", ZombiMidlet
							.getInsatnce()), 360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			((MultilineTextControl) Util.findControl(ZombiCanvas.getInstance().getContainerCoatchPlayerHelp(), 13))
					.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_TOUCHFIRETOCONT));

			ZombiCanvas.getInstance().setContainerBuildingHelp(
					Util.loadContainer(GTantra.getFileByteData("/building_help.menuex", ZombiMidlet
							.getInsatnce()), 360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			((TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerBuildingHelp(), 2))
					.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_BUILDING_UNLOCKED));
			((MultilineTextControl) Util.findControl(ZombiCanvas.getInstance().getContainerBuildingHelp(), 13))
					.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_TOUCHFIRETOCONT));
			final Container containerbuilding = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerBuildingHelp(), 1);

			// Event 4 or 5 moves the engine to whatever state HelpText holds as the next one.
			ZombiCanvas.getInstance().getContainerBuildingHelp().setEventManager(new EventManager() {

				public void event(Event eventArg) {
					if (eventArg.getEventId() == 4 || eventArg.getEventId() == 5) {
						setEngnieState(HelpText.getInstance().getGameNextState());
					}
				}
			});

			ResourceManager.getInstance().setPNGBoxResource(0, box);

			ZombiCanvas.getInstance().setContainerZombiHelp(Util.loadContainer(GTantra.getFileByteData("/zombi_help.menuex", ZombiMidlet.getInsatnce()),
					360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			final Container containerZombiHelp = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerZombiHelp(), 1);
			// Only event 4 advances the zombie help, to the state HelpText holds as the next one.
			ZombiCanvas.getInstance().getContainerZombiHelp().setEventManager(new EventManager() {

				public void event(Event eventArg) {
					if (eventArg.getEventId() == 4) {

						setEngnieState(HelpText.getInstance().getGameNextState());
					}
				}
			});

			// loadWinscreen registers its own images and box and builds the win board, so the
			// slots below are set again for the lost board.
			loadWinscreen();

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_TITLE);

			// The slots are filled with the result images. Slots 1 and 11 are then overwritten
			// with the lost and failed images before the lost board loads, so only the later
			// values are registered when it loads.
			ResourceManager.getInstance().setImageResource(0, loadImage("box_popup.png"));
			ResourceManager.getInstance().setImageResource(1, loadImage("win.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("troffy_1.png"));

			ResourceManager.getInstance().setImageResource(3, loadImage("xp_1.png"));
			ResourceManager.getInstance().setImageResource(4, loadImage("xp_2.png"));

			ResourceManager.getInstance().setImageResource(5, loadImage("button-icon.png"));
			ResourceManager.getInstance().setImageResource(6, loadImage("button-icon_s.png"));
			ResourceManager.getInstance().setImageResource(7, loadImage("shop.png"));
			ResourceManager.getInstance().setImageResource(8, loadImage("home_icon.png"));
			ResourceManager.getInstance().setImageResource(9, loadImage("replay.png"));
			ResourceManager.getInstance().setImageResource(10, loadImage("next.png"));
			ResourceManager.getInstance().setImageResource(11, loadImage("victory.png"));

			ResourceManager.getInstance().setImageResource(12, Constants.FB_SHARE_IMAGE.getImage());
			ResourceManager.getInstance().setPNGBoxResource(0, box);
			ResourceManager.getInstance().setImageResource(1, loadImage("lost.png"));
			ResourceManager.getInstance().setImageResource(11, loadImage("failed.png"));

			ResourceManager.getInstance().setImageResource(12, Constants.FB_SHARE_IMAGE.getImage());

			ZombiCanvas.getInstance().setContainerLostScoreBoard(Util.loadContainer(GTantra.getFileByteData("/lostScore.menuex", ZombiMidlet.getInsatnce()), 480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			MultilineTextControl tc = ((MultilineTextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 30));
			tc.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_VICTORY_BONUS_SEC));

			final Container containerLost = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 1);
			// Caches the lost board's title and XP controls so setLostVariable can write them
			// without searching. This must come after the board is created.
			initLostScoreVariables();
			Util.reallignContainer(ZombiCanvas.getInstance().getContainerLostScoreBoard());
			// Event 4 or 0 on a control picks the action: 14 opens the inventory, 15 returns to
			// menu loading, and 16 retries the level.
			ZombiCanvas.getInstance().getContainerLostScoreBoard().setEventManager(new EventManager() {

				public void event(Event eventArg) {
					if (eventArg.getEventId() == 4 || eventArg.getEventId() == 0) {

						if (eventArg.getSource().getId() == 14) {
							// The inventory is an engine state while in game and a canvas state
							// from the menu, so the button sets whichever one the canvas is in.
							if (ZombiCanvas.getCanvasState() == Constants.INGAME_STATE) {
								ZombiEngine.setEngnieState(Constants.INGAME_ADD_INVENTORY);
							} else if (ZombiCanvas.getCanvasState() == Constants.MENU_STATE) {
								ZombiCanvas.setCanvasState(Constants.INGAME_ADD_INVENTORY);
							}
						} else if (eventArg.getSource().getId() == 15) {

							// Marks the menu load as coming from gameplay and clears the XP guard
							// so the next result is counted.
							ZombiCanvas.getInstance().setFromGamePlay(true);
							isCalculationComplete = false;
							ZombiCanvas.setCanvasState(Constants.MENU_LOADING_STATE);

						} else if (eventArg.getSource().getId() == 16) {

							// Retry restarts the level at wave 0 with a fresh loading sequence.
							// isEngineReset makes loadingIngameLevel skip the inventory screen
							// afterwards.
							isCalculationComplete = false;
							Constants.USER_CURRENT_WAVE_ID = 0;
							setLoadingCounter(0);
							isEngineReset = true;
							Analytics.retry(Constants.USER_CURRENT_LEVEL_ID);
							ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);

						}

					}
				}
			});

			ResourceManager.getInstance().setPNGBoxResource(0, box);

			ZombiCanvas.getInstance().setContainerSimpleText(Util.loadContainer(GTantra.getFileByteData("/simple_help.menuex", ZombiMidlet.getInsatnce()),
					360, 640, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			final Container containerBallHelp = (Container) Util.findControl(ZombiCanvas.getInstance().getContainerSimpleText(), 1);
			ZombiCanvas.getInstance().getContainerSimpleText().setEventManager(new EventManager() {

				public void event(Event eventArg) {
				}
			});

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_SMALL);

			ResourceManager.getInstance().setImageResource(0, loadImage("8.png"));
			ResourceManager.getInstance().setImageResource(1, loadImage("1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("2.png"));
			ResourceManager.getInstance().setImageResource(3, loadImage("9.png"));

			ResourceManager.getInstance().setImageResource(4, loadImage("ick_lck.png"));
			ResourceManager.getInstance().setImageResource(5, loadImage("iconbg_active.png"));

			ResourceManager.getInstance().setPNGBoxResource(0, box);

			ZombiCanvas.getInstance().setContainerMessenger(Util.loadContainer(GTantra.getFileByteData("/messenger.menuex", ZombiMidlet.getInsatnce()),
					480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			((TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerMessenger(), 5)).setText((String) ZombiCanvas
					.getInstance().getVector().elementAt(Text.TEXT_ID_REQUIRE_POPULATION));

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_SMALL);

			ResourceManager.getInstance().setImageResource(0, loadImage("8.png"));
			ResourceManager.getInstance().setImageResource(1, loadImage("1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("2.png"));
			ResourceManager.getInstance().setImageResource(3, loadImage("9.png"));

			ResourceManager.getInstance().setImageResource(4, loadImage("ick_lck.png"));
			ResourceManager.getInstance().setImageResource(5, loadImage("iconbg_active.png"));

			ResourceManager.getInstance().setPNGBoxResource(0, box);

			ZombiCanvas.getInstance().setContainerPlayerMessenger(Util.loadContainer(GTantra.getFileByteData("/messenger_player.menuex", ZombiMidlet.getInsatnce()),
					480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			((TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerPlayerMessenger(), 5)).setText((String) ZombiCanvas
					.getInstance().getVector().elementAt(Text.TEXT_ID_REQUIRE_POPULATION));

			ResourceManager.getInstance().clear();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Loads the images, box and win board, then caches the board's controls and attaches the
	 * handler for sharing, the rewarded video and the navigation buttons. It runs inside
	 * loadHelpAndBoardContainers and replaces the slots that method had filled.
	 */
	private void loadWinscreen() {

		Constants.IMG_BLACK_STAR.loadImage();
		Constants.IMG_WHITE_STAR.loadImage();
		Constants.IMG_HELP_BTN_TAPJOY.loadImage();
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_TITLE);

		ResourceManager.getInstance().setImageResource(0, loadImage("1.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("2.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("8.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("9.png"));

		ResourceManager.getInstance().setImageResource(4, loadImage("xp_1.png"));
		ResourceManager.getInstance().setImageResource(5, loadImage("xp_2.png"));

		ResourceManager.getInstance().setImageResource(6, loadImage("win.png"));
		ResourceManager.getInstance().setImageResource(7, loadImage("victory_1.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("star_big_0.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("star_big_1.png"));

		ResourceManager.getInstance().setImageResource(10, loadImage("facebook_share.png"));

		ResourceManager.getInstance().setImageResource(11, loadImage("button-icon.png"));
		ResourceManager.getInstance().setImageResource(12, loadImage("button-icon_s.png"));
		ResourceManager.getInstance().setImageResource(13, loadImage("shop.png"));
		ResourceManager.getInstance().setImageResource(14, loadImage("home_icon.png"));
		ResourceManager.getInstance().setImageResource(15, loadImage("replay.png"));
		ResourceManager.getInstance().setImageResource(16, loadImage("next.png"));
		ResourceManager.getInstance().setImageResource(17, loadImage("video_free.png"));

		// A local box built from slots 0 to 3, which hold the corner images just loaded. The box
		// field is left as it is.
		CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0), ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2), 0, ResourceManager.getInstance().getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, box);
		try {

			ZombiCanvas.getInstance().setcontainerWinScoreBoard(Util.loadContainer(GTantra.getFileByteData("/winScore_2.menuex", ZombiMidlet.getInsatnce()), 480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			System.out.println("container win === " + ZombiCanvas.getInstance().getcontainerWinScoreBoard());
			TextControl tc = ((TextControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 16));
			System.out.println("mtcWinScore win === " + tc);
			tc.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_VICTORY_BONUS_SEC));

			TextControl tc1 = ((TextControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 20));
			tc1.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_PROGRESS_BONUS_SEC));

			// The scroll container starts hidden and is left out of its parent's wrap-size
			// calculation, so the board lays out without it.
			ScrollableContainer sc = ((ScrollableContainer) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 19));
			sc.setVisible(false);
			sc.setSkipParentWrapSizeCalc(true);
			// The video button shows only when a rewarded ad is available at the time this board
			// is built.
			videoControl = ((ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 30));
			if (!RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
				videoControl.setVisible(false);
			} else {
				videoControl.setVisible(true);
			}
			// Control caching and realignment come after the texts and visibility are set, and
			// before any event can arrive.
			initWinScoreVariables();
			Util.reallignContainer(ZombiCanvas.getInstance().getcontainerWinScoreBoard());
			ZombiCanvas.getInstance().getcontainerWinScoreBoard().setEventManager(new EventManager() {

				public void event(Event eventArg) {
					// Sharing runs only on event 1 from control 23 while isFbShearVisible is true,
					// and that method returns false.
					if (eventArg.getEventId() == 1 && eventArg.getSource().getId() == 23 && isFbShearVisible()) {
						FBShear();
						Util.prepareDisplay(ZombiCanvas.getInstance().getcontainerWinScoreBoard());
					}

					// Control 30 starts the rewarded video with ZombiMidlet as listener and hides
					// its own button.
					if (eventArg.getEventId() == 4 && eventArg.getSource().getId() == 30) {
						System.out.println("showRewardedAd============");
						if (!isClicked) {
							RewardedVideoAd.getInstance().setListener(ZombiMidlet.getInsatnce());
							RewardedVideoAd.getInstance().showRewardedAd();
							videoControl.setVisible(false);
							isClicked = true;
						}
					}

					// Event 0 or 4 on a control: 25 opens the inventory, 26 returns to menu
					// loading, 27 retries and 28 moves on.
					if (eventArg.getEventId() == 0 || eventArg.getEventId() == 4) {
						if (eventArg.getSource().getId() == 25) {

							if (ZombiCanvas.getCanvasState() == Constants.INGAME_STATE) {
								ZombiEngine.setEngnieState(Constants.INGAME_ADD_INVENTORY);
							} else if (ZombiCanvas.getCanvasState() == Constants.MENU_STATE) {
								ZombiCanvas.setCanvasState(Constants.INGAME_ADD_INVENTORY);
							}
						} else if (eventArg.getSource().getId() == 31) {

						} else if (eventArg.getSource().getId() == 26) {

							ZombiCanvas.getInstance().setFromGamePlay(true);
							isCalculationComplete = false;
							ZombiCanvas.setCanvasState(Constants.MENU_LOADING_STATE);

						} else if (eventArg.getSource().getId() == 27) {

							// The level id steps back one and is saved when increaseLevel
							// advanced it on this win.
							Constants.USER_CURRENT_WAVE_ID = 0;
							setLoadingCounter(0);
							if (isLevelIncreased) {
								Constants.USER_CURRENT_LEVEL_ID--;
								ZombiMidlet.getInsatnce().saveRMS();
							}
							isEngineReset = true;
							isCalculationComplete = false;
							// Reported with the level id after any step back, so it names the
							// level about to be replayed.
							Analytics.retryXP(Constants.USER_CURRENT_LEVEL_ID);
							ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);

						} else if (eventArg.getSource().getId() == 28) {

							// setWinVariable hides button 28 on level id 49. The level id is not
							// changed here; any advance happened in increaseLevel.
							if (Constants.USER_CURRENT_LEVEL_ID < LevelCreator.TOTOAL_LEVELS) {
								Constants.USER_CURRENT_WAVE_ID = 0;
								System.out.println("level increasing from:: " + Constants.USER_CURRENT_LEVEL_ID);
								isCalculationComplete = false;
								System.out.println("level increasing TO:: " + Constants.USER_CURRENT_LEVEL_ID);
								setLoadingCounter(0);
								// Once control 28 is used at level id 5 or higher, rating is
								// switched on for good and the flag is stored.
								if (Constants.USER_CURRENT_LEVEL_ID >= 5) {
									if (!ZombiCanvas.rateActivated) {
										ZombiCanvas.rateActivated = true;
										GlobalStorage.getInstance().addValue("rateactivated", ZombiCanvas.rateActivated);
									}

								}

								// The dialog shows when rateCounter is 0, 2, 4, 6 or 8, and each
								// press while rating is active and rateNever is false raises the
								// counter by one. So the dialog appears on every other press, five
								// times at most.
								if (ZombiCanvas.rateNever == false && ZombiCanvas.rateActivated == true
										&& (ZombiCanvas.rateCounter == 0 || ZombiCanvas.rateCounter == 2
										|| ZombiCanvas.rateCounter == 4 || ZombiCanvas.rateCounter == 6
										|| ZombiCanvas.rateCounter == 8)) {
									// Built and shown on the UI thread, as taps arrive on the touch thread.
									com.garlevel.utility.GameActivity.getHandler().post(new Runnable() {
										public void run() {
											if (dialogIngameRateUs != null) {
												dialogIngameRateUs.dismiss();
											}
											dialogIngameRateUs = ZombiCanvas.getInstance(ZombiMidlet.getInstance()).onCreateDialog(0);
											dialogIngameRateUs.show();
										}
									});

									ZombiCanvas.rateCounter++;
									GlobalStorage.getInstance().addValue("counter", ZombiCanvas.rateCounter);
									isClicked = false;
									// Returning here skips the switch to level loading, so the win
									// board stays up while the dialog shows. The next press
									// repeats the loading preparation.
									return;
								}
								if (ZombiCanvas.rateActivated == true && ZombiCanvas.rateNever == false) {
									ZombiCanvas.rateCounter++;
									GlobalStorage.getInstance().addValue("counter", ZombiCanvas.rateCounter);
								}

								// The loading sequence starts from step 0. Since isEngineReset is
								// false here, it ends on the inventory screen.
								ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
							}
						}
					}
					// isClicked is cleared after every event the win board delivers.
					isClicked = false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs one load step per call and then advances the counter, so loading is spread over many
	 * frames and the loading bar can redraw between steps. Steps 15 to 17 also drive
	 * loadingIngameLevel through its three steps, so the level is reset, loaded and given its
	 * first wave before the canvas switches to INGAME_STATE.
	 */
	public void loadEngnie() {

		switch (counterEngineLoading) {
		case 0:
			loadHudAndBoardImages();
			counterEngineLoading++;
			break;
		case 1:
			loadLevelBackground();
			counterEngineLoading++;
			break;

		case 2:
			setWalkingPaths();
			counterEngineLoading++;
			break;

		case 3:
			setTileGrid();
			counterEngineLoading++;
			break;

		case 4:
			loadHitterAndPitcherSprites();
			counterEngineLoading++;
			break;

		case 5:
			loadCoachAndCheerGirlSprites();
			counterEngineLoading++;
			break;

		case 6:
			loadZombieAndDogSprites();
			counterEngineLoading++;
			break;

		case 7:
			loadLadyAndHammerZombieSprites();
			counterEngineLoading++;
			break;

		case 8:
			loadYeeHawCostBoxAndBuildingSprites();
			counterEngineLoading++;
			break;

		case 9:
			loadPopupImages();
			counterEngineLoading++;
			break;

		case 10:
			createProducersAndAnims();
			counterEngineLoading++;
			break;

		case 11:
			loadGateBackgroundAndWeapons();
			counterEngineLoading++;
			break;

		case 12:
			createObjectVectors();
			counterEngineLoading++;
			break;

		case 13:
			loadPopupIconAndTrophyImages();
			counterEngineLoading++;
			break;

		case 14:
			loadUnitIconsAndPopups();
			counterEngineLoading++;
			break;

		case 15:
			// The containers are built before loadingIngameLevel's first step, so the
			// share-control lookup in resetEngnie finds the win board.
			loadHelpAndBoardContainers();
			loadingIngameLevel();
			counterEngineLoading++;
			break;

		case 16:
			loadingIngameLevel();
			counterEngineLoading++;
			break;

		case 17:
			// The counter goes back to 0 so that a later load starts again from the images.
			// loadingIngameLevel's third step here picks the first engine state.
			counterEngineLoading = 0;
			loadingIngameLevel();
			ZombiCanvas.setCanvasState(Constants.INGAME_STATE);
			break;

		default:
			break;
		}

	}

	/**
	 * Prepares a fresh attempt at the current level. It empties every object list and the wave,
	 * and restores speed, map, fog, scores, population and help flags. It also adds one MMG unit
	 * per purchased MMG flag. It runs as the first step of loadingIngameLevel, before the level
	 * and first wave load.
	 */
	public void resetEngnie() {

		// Turns off any fast-forward so each attempt starts at normal speed.
		resetFF();

		// Remove all the characters created in the previous level.
		levelCreator.setLevelsListner(this);
		playersVector.removeAllElements();
		zombieVector.removeAllElements();
		BinaryInsertionSort.vSortedObjects.removeAllElements();
		buildingVector.removeAllElements();
		yeeHawVector.removeAllElements();
		levelCreator.getWave().removeAllElements();

		bomVector.removeAllElements();
		mmgVector.removeAllElements();
		slideHelpCnt = 0;
		background.resetMap();

		// Up to three MMG units, one per purchase flag, are created right after the lists are
		// emptied.
		if (AddConstance.isMmg1Purchased) {
			playerCreator.createPlayer(Constants.UID_PLAYER_MMG);
		}

		if (AddConstance.isMmg2Purchased) {
			playerCreator.createPlayer(Constants.UID_PLAYER_MMG);
		}

		if (AddConstance.isMmg3Purchased) {
			playerCreator.createPlayer(Constants.UID_PLAYER_MMG);
		}

		Messenger.getInstance().resetMessenger();

		tickCount = 0;

		YeeHawScore = 0;
		YeeHawFinalScore = 0;
		population = 0;
		// A cap of 0 means reducePopulationBy refuses every unit until setMaxpopulation raises the
		// cap; for example, population 0 plus 1 is not within 0.
		Maxpopulation = 0;

		popupProducer.init();

		// Level id 0 shows its first helps again on each attempt, and level id 3 its special help.
		if (Constants.USER_CURRENT_LEVEL_ID == 0) {
			isFirstHelpOver = false;
			isZombieFirstHelpOver = false;
		}

		if (Constants.USER_CURRENT_LEVEL_ID == 3) {
			isSpecialHelpOver = false;
		}

		for (int i = 0; i < Messenger.getInstance().isPlayersHelpShown.length; i++) {
			Messenger.getInstance().isPlayersHelpShown[i] = false;
		}
		LockerRoomBuilding.isBuildingCameraHelpOver = false;
		BallFactoryBuilding.isBuildingCameraHelpOver = false;
		WorkShopBuilding.isBuildingCameraHelpOver = false;
		CoatchingAcademyBuilding.isBuildingCameraHelpOver = false;

		levelCreator.levelSpecificHelpInit(Constants.USER_CURRENT_LEVEL_ID);

		// A new pom-pom blast for each attempt, built on the cheer girl sprite.
		pomPonWinBlast = new PomPonWinBlast(playerGTantra_ChearGirl, 3, 7);

		totalKilledZombies = 0;
		playerKilledCnt = 0;
		yeeHawCnt = 0;
		lady_X = 0;
		isContinuePressed = false;

		gAnimWinLady.reset();

		fogX = 0;
		// The fog sits along the bottom edge: on a 480-pixel screen with a 120-pixel fog image it
		// starts at y 360.
		fogY = Constants.SCREEN_HEIGHT - Constants.IMG_FOG.getHeight();
		if (Constants.USER_CURRENT_WAVE_ID == 0) {
			SlideZombieHelp.getInstance().reset();
		}
		// Only level id 1 arms the second hitter help with 0; -1 keeps the up hand hidden on other
		// levels.
		if (Constants.USER_CURRENT_LEVEL_ID == 1) {
			showHitterScondHelp = 0;
		} else {
			showHitterScondHelp = -1;
		}

		// Hides the share control on the win board for the new attempt.
		setFbShearVisible();

	}

	/**
	 * Advances one simulation frame. The background goes first, then the work for the current
	 * state, then the win check, and finally the removal of finished objects. The win check
	 * follows the state work, so it sees health as this frame's updates left it.
	 */
	void updateEngnie() {

		background.updateMap();
		background.updateBackground();

		switch (engnieState) {

		// While loading, each frame performs one step of loadingIngameLevel, the sequence the
		// retry and next buttons start.
		case Constants.INGAME_LEVEL_LOADING:
			loadingIngameLevel();

			break;

		case Constants.INGAME_PLAYING_STATE:
		case Constants.INGAME_CHOPPER_AIR_ATTACK:

			popupProducer.updatePopup();
			// YeeHaw attacks update before buildings and characters in both the playing and
			// chopper-attack states.
			for (int i = 0; i < yeeHawVector.size(); i++) {
				Object obj = yeeHawVector.elementAt(i);
				if (obj instanceof GrassCutter) {
					((GrassCutter) obj).updateGrassCutter();
				} else if (obj instanceof ChopperAttack) {
					((ChopperAttack) obj).updateChopperAttack();
				}

			}

			for (int i = 0; i < buildingVector.size(); i++) {
				if (buildingVector.elementAt(i) instanceof Building) {
					((Building) buildingVector.elementAt(i)).updateBuildings();
				}
			}

			// Update zombies and lock each one on a living player in range.
			for (int i = 0; i < zombieVector.size(); i++) {

				Zombies zombi = (Zombies) zombieVector.elementAt(i);
				zombi.updateZombies();

				// A zombie first drops a target that has died or left its range. Then, if it has
				// no target and is still walking, it takes the first living player in range, in
				// list order.
				if (zombi.getLocableObjectPlayer() != null) {

					if (!zombi.getLocableObjectPlayer().isAlive() || !zombi.isPlayerInRange(zombi.getLocableObjectPlayer().getX(), zombi.getLocableObjectPlayer().getY(), zombi.getLocableObjectPlayer().getWidth(), zombi.getLocableObjectPlayer().getHeight())) {
						zombi.setLocableObjectPlayer(null);
					}
				}

				for (int j = 0; j < playersVector.size(); j++) {

					Player player = (Player) playersVector.elementAt(j);

					if (zombi.getLocableObjectPlayer() == null
							&& !zombi.getZombiesWalkingPath().isPathOver()) {

						if (player.isAlive()) {
							if (zombi.isPlayerInRange(player.getCurrentPathX1(), player.getCurrentPathY1(), player.getPlayerWidth(), player.getPlayerHeight())) {
								zombi.setLocableObjectPlayer(player);
								break;
							}
						}

					}
				}

			}

			// Update players and lock each one on a living zombie in range.
			for (int i = 0; i < playersVector.size(); i++) {

				Player player = (Player) playersVector.elementAt(i);
				player.updatePlayers();

				// Players follow the zombie rule: they release a dead or out-of-range zombie,
				// then, while still walking, lock the first living zombie in range.
				if (player.getLocableObjectZombie() != null) {

					if (!player.getLocableObjectZombie().isAlive()
							|| !player.isZombiInRange(player.getLocableObjectZombie().getX(), player.getLocableObjectZombie().getY(), player.getLocableObjectZombie().getWidth(), player.getLocableObjectZombie().getHeight())) {

						player.setLocableObjectZombie(null);
					}
				}

				for (int j = 0; j < zombieVector.size(); j++) {
					Zombies zombi = (Zombies) zombieVector.elementAt(j);

					if (player.getLocableObjectZombie() == null
							&& !player.getPlayerWalkingPath().isPathOver()) {

						if (zombi.isAlive()) {
							if (player.isZombiInRange(zombi.getCurrentPathX1(), zombi.getCurrentPathY1(), zombi.getZombiWidth(), zombi.getZombiHeight())) {
								player.setLocableObjectZombie(zombi);
								break;

							}

						}
					}
				}
			}

			// Bombs update only in the playing and chopper states.
			for (int j = 0; j < bomVector.size(); j++) {

				((Bom) bomVector.elementAt(j)).updateBom();
			}

			// Counts MMG weapons firing at a living zombie; the count decides whether the MMG loop
			// sound runs.
			int mmgRunningCount = 0;

			for (int j = 0; j < mmgVector.size(); j++) {
				Weapon weapon = (Weapon) mmgVector.elementAt(j);
				weapon.updateWeapons();

				for (int k = 0; k < zombieVector.size(); k++) {
					Zombies zombi = (Zombies) zombieVector.elementAt(k);

					// While isUpdatable returns false, each living zombie in range is locked in
					// turn and marked as held by this weapon, so the last one in list order ends
					// up as the target. Otherwise a held target that died or left range is
					// released, and its MMG mark is cleared only while it is still alive.
					if (!weapon.isUpdatable() && zombi.isAlive()) {
						if (zombi.isAlive()) {
							if (weapon.isInRange(zombi.getCurrentPathX1(), zombi.getCurrentPathY1())) {
								weapon.setIsWeaponLocked(true);
								zombi.setIslockedByMMG(true, weapon);
								weapon.setLockedObject(zombi);
							}
						}
					} else {
						if (weapon.getLockedObject() != null) {
							if (!weapon.getLockedObject().isAlive()
									|| !weapon.isInRange(weapon.getLockedObject().getX(), weapon.getLockedObject().getY())) {

								if (weapon.getLockedObject() != null && weapon.getLockedObject().isAlive()) {
									weapon.getLockedObject().setIslockedByMMG(false, weapon);
								}
								weapon.setIsWeaponLocked(false);
								weapon.setLockedObject(null);
							}
						}
					}
				}

				if (weapon.isLoacked() && weapon.getLockedObject() != null && weapon.getLockedObject().isAlive()) {
					mmgRunningCount++;
				}
			}

			if (mmgRunningCount >= 1) {
				isMmgSoundPlaying = true;
			} else {
				isMmgSoundPlaying = false;
			}

			// Compares the flag with what SoundManager reports, so the loop starts and stops only
			// when something changes.
			soundPlaying();

			break;

		// During camera help only popups and buildings move; characters, YeeHaw attacks and bombs
		// stay frozen.
		case Constants.INGAME_CAMERA_HELP_STATE:
		case Constants.INGAME_HELP_CONTINUE:
			popupProducer.updatePopup();
			for (int i = 0; i < buildingVector.size(); i++) {
				if (buildingVector.elementAt(i) instanceof Building) {
					((Building) buildingVector.elementAt(i)).updateBuildings();
				}
			}
			break;

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInGameMenu().updateInGameMenu();
			break;

		// After a win only the pom-pom blast animates.
		case Constants.INGAME_LEVEL_COMPLETE:

			pomPonWinBlast.updatePomPonWinBlast();

			break;
		default:
			break;
		}

		// Leaving out the complete, loading and inventory states keeps winingProcess to once per
		// win, since it ends by switching to the complete state.
		if (isZombiesBaseDestroyed()) {
			if (getEngnieState() != Constants.INGAME_LEVEL_COMPLETE && getEngnieState() != Constants.INGAME_LEVEL_LOADING && getEngnieState() != Constants.INGAME_ADD_INVENTORY) {
				System.out.println("Level increased && set the win variables");
				winingProcess();

			}
		}
		// Removal runs in every state, after the state work.
		remove_NonAliveCharacters();

	}

	/**
	 * Paints the scene, then the on-screen buttons. The pause and fast-forward buttons show only
	 * while playing without the slide help. The inventory screen is drawn over a nearly opaque
	 * black fill.
	 */
	public void updatePaintEngnie(Canvas canvas, Paint paint) {
		paintEngnie(canvas, paint);
		if (getEngnieState() != Constants.INGAME_PAUSE_MENU) {
			if (getEngnieState() == Constants.INGAME_PLAYING_STATE && !isSlideHelpAppear) {
				if (isPointerPressed) {
					// Pause sits one button width plus an eighth in from the bottom-right corner,
					// for example x 728 on an 800-pixel screen with 64-pixel buttons.
					// isPointerPressed switches it to the selected background.
					GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE_BTN_BG_SELECT.getImage(), Constants.SCREEN_WIDTH - (Constants.MENU_IMAGE_BTN_BG.getWidth() + (Constants.MENU_IMAGE_BTN_BG.getWidth() >> 3)), Constants.SCREEN_HEIGHT - (Constants.MENU_IMAGE_BTN_BG.getHeight() + (Constants.MENU_IMAGE_BTN_BG.getHeight() >> 3)), 0);
				} else {
					GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE_BTN_BG.getImage(), Constants.SCREEN_WIDTH - (Constants.MENU_IMAGE_BTN_BG.getWidth() + (Constants.MENU_IMAGE_BTN_BG.getWidth() >> 3)), Constants.SCREEN_HEIGHT - (Constants.MENU_IMAGE_BTN_BG.getHeight() + (Constants.MENU_IMAGE_BTN_BG.getHeight() >> 3)), 0);
				}
				GraphicsUtil.drawBitmap(canvas, Constants.IMG_PAUSE.getImage(), Constants.SCREEN_WIDTH - (Constants.MENU_IMAGE_BTN_BG.getWidth() + (Constants.MENU_IMAGE_BTN_BG.getWidth() >> 3)), Constants.SCREEN_HEIGHT - (Constants.MENU_IMAGE_BTN_BG.getHeight() + (Constants.MENU_IMAGE_BTN_BG.getHeight() >> 3)), 0);
				// The fast-forward button shows IMG_FF_PLAY while running at 20 FPS and
				// IMG_HELP_NEXT at normal speed.
				GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE_BTN_BG.getImage(), getFfX(), getFfY(), 0);
				if (isGameFastForward()) {
					GraphicsUtil.drawBitmap(canvas, Constants.IMG_FF_PLAY.getImage(), getFfX(), getFfY(), 0);
				} else {
					GraphicsUtil.drawBitmap(canvas, Constants.IMG_HELP_NEXT.getImage(), getFfX(), getFfY(), 0);
				}
			}
			if (getEngnieState() == Constants.INGAME_ADD_INVENTORY) {
				// Colour 0 with alpha 250 gives black at almost full opacity, hiding the battle
				// behind the inventory.
				Paint paint2 = new Paint();
				paint2.setColor(0);
				paint2.setAlpha(250);
				GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint2);
				AddInventory.getInstance().paint(canvas, paint);
			}
		}

	}

	/**
	 * Draws the battlefield in this order: background and gate, the player base life bar, then
	 * every object in the shared sorted list so that later entries cover earlier ones, then bombs
	 * on top. After that come the minimap, fog, wave alert, popups or letterbox bars, and the
	 * camera-help continue label.
	 */
	public void paintEngineEssential(Canvas canvas, Paint paint) {
		background.bgPaint(canvas, paint);
		background.paintPlayerGate(canvas, paint);
		// Health below zero is drawn as an empty bar rather than passed on as a negative value.
		if (PLAYER_BASE_HELTH <= 0) {
			paintLifeBar(canvas, Constants.WALKING_PATH_PLAYER_BASE_X, Constants.SCREEN_HEIGHT + Constants.WALKING_PATH_PLAYER_BASE_Y, levelCreator.getPlayerBaseLife()[Constants.USER_CURRENT_LEVEL_ID], 0, false, paint);
		} else {
			paintLifeBar(canvas, Constants.WALKING_PATH_PLAYER_BASE_X, Constants.SCREEN_HEIGHT + Constants.WALKING_PATH_PLAYER_BASE_Y, levelCreator.getPlayerBaseLife()[Constants.USER_CURRENT_LEVEL_ID], PLAYER_BASE_HELTH, false, paint);
		}

		for (int i = 0; i < BinaryInsertionSort.vSortedObjects.size(); i++) {
			Object obje = BinaryInsertionSort.vSortedObjects.elementAt(i);

			if (obje instanceof Weapon) {
				((Weapon) BinaryInsertionSort.vSortedObjects.elementAt(i)).paintWeapon(canvas, paint);
			}

			if (obje instanceof Building) {
				((Building) BinaryInsertionSort.vSortedObjects.elementAt(i)).paintBuildings(canvas, paint);
			}

			// The zombie base bar is painted inside the loop, once per listed object, so it does
			// not appear when the sorted list is empty.
			if (ZOMBIES_BASE_HELTH <= 0) {
				paintLifeBar(canvas, Constants.WALKING_PATH_ZOMBIES_BASE_X - Constants.BASE_LIFE_BAR_WIDTH, Constants.SCREEN_HEIGHT + Constants.WALKING_PATH_PLAYER_BASE_Y, levelCreator.getZombieBaseLife()[Constants.USER_CURRENT_LEVEL_ID], 0, true, paint);
			} else {
				paintLifeBar(canvas, Constants.WALKING_PATH_ZOMBIES_BASE_X - Constants.BASE_LIFE_BAR_WIDTH, Constants.SCREEN_HEIGHT + Constants.WALKING_PATH_PLAYER_BASE_Y, levelCreator.getZombieBaseLife()[Constants.USER_CURRENT_LEVEL_ID], ZOMBIES_BASE_HELTH, true, paint);
			}

			if (obje instanceof GrassCutter) {
				((GrassCutter) obje).paintGrassCutter(canvas, paint);
			} else if (obje instanceof ChopperAttack) {
				((ChopperAttack) obje).paintChopperAttack(canvas, paint);
			}

			// Players and zombies are painted through settingCharacterDancing, after the weapon,
			// building and YeeHaw checks for the same object.
			settingCharacterDancing(canvas, paint, obje);

		}

		for (int i = 0; i < bomVector.size(); i++) {
			((Bom) bomVector.elementAt(i)).paintBom(canvas, paint);
		}

		// The minimap and fog stay off during loading, intro help and the inventory screen.
		if (engnieState != Constants.INGAME_LEVEL_LOADING && engnieState != Constants.INGAME_HELP && engnieState != Constants.INGAME_ADD_INVENTORY) {
			paintInsatView(canvas);
			paintFog(canvas, paint);
		}

		// paintZombiAlert also spawns the next wave when its timer runs out, so spawning happens
		// only while this paint runs in the playing or chopper state.
		if (ZombiEngine.engnieState == Constants.INGAME_PLAYING_STATE || ZombiEngine.engnieState == Constants.INGAME_CHOPPER_AIR_ATTACK)
			paintZombiAlert(canvas, paint);
		// While the chopper attack runs, black top and bottom bars replace the popups.
		if (engnieState != Constants.INGAME_CHOPPER_AIR_ATTACK) {
			popupProducer.paintPopup(canvas, paint);
		} else if (engnieState == Constants.INGAME_CHOPPER_AIR_ATTACK) {

			paintSlideVideo(canvas, paint);
		}

		if (showHitterScondHelp == 1) {

			HelpText.getInstance().paintUpHand(canvas, paint);
		}

		// The camera help states letterbox the screen. The camera help state also draws the
		// continue label centred on IMG_HOME at the bottom-right, in colour 1 while it is pressed.
		if (ZombiEngine.engnieState == Constants.INGAME_HELP_CONTINUE || ZombiEngine.engnieState == Constants.INGAME_CAMERA_HELP_STATE) {

			paintSlideVideo(canvas, paint);
			if (ZombiEngine.engnieState == Constants.INGAME_CAMERA_HELP_STATE) {

				String str = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_CONTINUE);
				Constants.FONT_TITLE.setColor(0);
				if (isContinuePressed) {

					Constants.FONT_TITLE.setColor(1);
				}
				int posx = 0;
				int posy = 0;

				posx = Constants.SCREEN_WIDTH - Constants.IMG_HOME.getWidth();
				posy = Constants.SCREEN_HEIGHT - (Constants.IMG_HOME.getHeight() + (Constants.FONT_TEXT.getFontHeight() >> 3));

				GraphicsUtil.drawBitmap(canvas, Constants.IMG_HOME.getImage(), posx, posy, 0, paint);
				Constants.FONT_TEXT.drawString(canvas, str, posx + ((Constants.IMG_HOME.getWidth() >> 1) - (Constants.FONT_TEXT.getStringWidth(str) >> 1)), posy + ((Constants.IMG_HOME.getHeight() >> 1) - (Constants.FONT_TEXT.getFontHeight() >> 1)), 0, paint);

			}

		}

	}

	/**
	 * Paints a player or zombie and passes -1 to setWinsState, whatever the engine state.
	 */
	private void settingCharacterDancing(Canvas canvas, Paint paint, Object obje) {
		if (obje instanceof Player) {

			Player player = (Player) obje;
			player.paintPlayers(canvas, paint);
			if (engnieState == Constants.INGAME_LEVEL_COMPLETE) {

				player.setWinsState(-1);

			} else {

				player.setWinsState(-1);

			}

		}

		if (obje instanceof Zombies) {

			Zombies zombies = (Zombies) obje;
			zombies.paintZombies(canvas, paint);
			if (engnieState == Constants.INGAME_GAME_OVER) {

				zombies.setWinsState(-1);

			} else {

				zombies.setWinsState(-1);

			}

		}
	}

	/**
	 * Paints the scene unless loading, and moves the camera with the chopper outside intro help.
	 * It then draws the overlay for the current state, the messenger and the timed slide-zombie
	 * help.
	 */
	private void paintEngnie(Canvas canvas, Paint paint) {

		if (ZombiEngine.engnieState != Constants.INGAME_LEVEL_LOADING) {
			paintEngineEssential(canvas, paint);
			if (ZombiEngine.engnieState != Constants.INGAME_HELP)
				ChopperCameraOperation();
		}
		// Blinking messages are painted even during loading.
		BlinkingMessenger.getInstance().paint(canvas, paint);
		switch (engnieState) {

		case Constants.INGAME_CAMERA_HELP_STATE:
		case Constants.INGAME_HELP_CONTINUE:

			HightlightHelp.getInstance().paintHelpArrow(canvas, paint);
			break;

		case Constants.INGAME_HELP:

			HelpText.getInstance().paintHelpText(canvas, paint);
			break;

		case Constants.INGAME_PAUSE_MENU:

			InGameMenu.getInGameMenu().paintInGameMenu(canvas, paint);
			break;

		case Constants.INGAME_LEVEL_LOADING:

			int LOADING_BAR_WIDTH = Constants.LOADING_BAR_WIDTH;
			int LOADING_BAR_HEIGHT = Constants.LOADING_BAR_HEIGHT;

			// The bar is centred across the screen, with its middle an eighth of the screen height
			// above the bottom.
			int LOADING_BAR_POS_X = (Constants.SCREEN_WIDTH >> 1) - (LOADING_BAR_WIDTH >> 1);
			int LOADING_BAR_POS_Y = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3) - (LOADING_BAR_HEIGHT >> 1);

			// Progress is counterEngineLoading out of 19 parts: step 8 on a 190-pixel bar fills 80
			// pixels. After loadEngnie finishes the counter is 0, so loads started by the board
			// buttons draw the bar at its starting width.
			int LOADING_BAR_DONE_WIDTH = (ZombiEngine.getInstace().getCounterEngineLoading() * LOADING_BAR_WIDTH) / (ZombiEngine.getInstace().MAX_LOADING_CASE + ZombiEngine.getInstace().MAX_LEVEL_LOADING_CNT);

			// The outline is widened by the bar height and shifted left by half of it, which keeps
			// it centred while giving room at both ends.
			paintingLoadingBarScreen(canvas, LOADING_BAR_WIDTH, LOADING_BAR_WIDTH + LOADING_BAR_HEIGHT, LOADING_BAR_HEIGHT, LOADING_BAR_POS_X - (LOADING_BAR_HEIGHT >> 1), LOADING_BAR_POS_Y, LOADING_BAR_DONE_WIDTH, Constants.USER_CURRENT_LEVEL_ID, paint);

			break;

		case Constants.INGAME_LEVEL_COMPLETE:
			// 0x99000000 dims the battle with translucent black before the win board and its blast
			// are drawn.
			paint.setColor(0x99000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			ZombiCanvas.getInstance().getcontainerWinScoreBoard().paintUI(canvas, paint);
			System.out.println("isShopFirstHelpShown   ===" + AddInventory.isShopFirstHelpShown);
			System.out.println("USER_CURRENT_LEVEL_ID   ===" + Constants.USER_CURRENT_LEVEL_ID);
			// On level id 5, until the shop help has been shown, a hand points at the board's shop
			// control.
			if (!AddInventory.isShopFirstHelpShown && Constants.USER_CURRENT_LEVEL_ID == 5) {
				paintShopWinLostHelp(canvas, paint);
			}
			WinBlast.getInstace().paint(canvas, paint);

			break;

		case Constants.INGAME_DOLLAR_BUY_POPUP:
			BuyDollarCoinsbyXpPopup.getInstance().paint(canvas, paint);
			break;
		case Constants.INGAME_GAME_YEE_HAW_POWER_BUY_POPUP:
			YeeHawPowerBuyPopup.getInstance().paint(canvas, paint);
			break;
		case Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP:
			NotEnoughXpAvaliablePopup.getInstance().paint(canvas, paint);
			break;

		case Constants.INGAME_GAME_OVER:
			ZombiCanvas.getInstance().getContainerLostScoreBoard().paintUI(canvas, paint);

			if (!AddInventory.isShopFirstHelpShown && Constants.USER_CURRENT_LEVEL_ID == 5) {
				paintShopWinLostHelp(canvas, paint);

			}

			break;

		default:
			break;
		}

		Messenger.getInstance().paint(canvas, paint);

		// The slide help counts paint calls. Calls 1 to 50 draw it; the next call closes it once
		// by moving the counter to 51; later calls leave it closed. resetEngnie sets the counter
		// back to 0.
		if (Constants.USER_CURRENT_WAVE_ID == 0 && Constants.USER_CURRENT_LEVEL_ID >= 10 && engnieState == Constants.INGAME_PLAYING_STATE) {
			if (slideHelpCnt < MAX_SLIDE_HELP_TIME) {
				SlideZombieHelp.getInstance().paint(canvas, paint);
				slideHelpCnt++;
				isSlideHelpAppear = true;
			} else {
				isSlideHelpAppear = false;
			}

			if (slideHelpCnt == MAX_SLIDE_HELP_TIME) {
				slideHelpCnt++;
				isSlideHelpAppear = false;
				SlideZombieHelp.getInstance().closeSlideHelp();
			}

		}
	}

	/**
	 * Draws two fog copies side by side inside a screen clip and moves them 2 pixels left per
	 * paint. Once fogX passes minus one image width it returns to 0, so the strip loops. The
	 * canvas state is saved and restored around the clip.
	 */
	private void paintFog(Canvas canvas, Paint paint) {

		canvas.save();
		canvas.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		GraphicsUtil.drawBitmap(canvas, Constants.IMG_FOG.getImage(), fogX, fogY, 0, paint);
		GraphicsUtil.drawBitmap(canvas, Constants.IMG_FOG.getImage(), fogX + Constants.IMG_FOG.getWidth(), fogY, 0, paint);
		if (fogX < -Constants.IMG_FOG.getWidth()) {
			fogX = 0;
			fogY = Constants.SCREEN_HEIGHT - Constants.IMG_FOG.getHeight();
		} else {
			fogX -= FOG_SPEED;
		}
		canvas.restore();
	}

	/**
	 * Key presses go to the background while playing, to the result boards on a win or loss, to
	 * the continue highlight during camera help, and to HelpText during intro help.
	 */
	public void keyPressedEngnie(int keyCode, int action) {
		switch (engnieState) {

		case Constants.INGAME_PLAYING_STATE:
			background.keyPressedBackground(keyCode, action);

			break;
		case Constants.INGAME_LEVEL_COMPLETE:

			// The left softkey highlights the result board's left button.
			if (com.garlevel.utility.Util.isLeftSoftkeyPressed(keyCode, action)) {
				isPointerPressed = true;

			} else {
				isPointerPressed = false;
			}

			ZombiCanvas.getInstance().getcontainerWinScoreBoard().keyPressed(keyCode, action);

			break;

		case Constants.INGAME_GAME_OVER:

			if (com.garlevel.utility.Util.isLeftSoftkeyPressed(keyCode, action)) {
				isPointerPressed = true;

			} else {

				isPointerPressed = false;
			}

			ZombiCanvas.getInstance().getContainerLostScoreBoard().keyPressed(keyCode, action);

			break;

		case Constants.INGAME_CAMERA_HELP_STATE:
			if (com.garlevel.utility.Util.isRightSoftkeyPressed(keyCode, action)) {
				isContinuePressed = true;

			} else {

				isContinuePressed = false;
			}

			break;

		case Constants.INGAME_HELP:
			HelpText.getInstance().keyPressed(keyCode, action);
			break;

		default:
			break;
		}

	}

	/**
	 * Key releases: while playing, the right softkey stops sound and pauses, and other keys go to
	 * the background and popups. In camera help the right softkey continues. The pause menu and
	 * intro help get their own handlers.
	 */
	protected void keyReleasedEngine(int keyCode, int action) {
		switch (engnieState) {
		case Constants.INGAME_PLAYING_STATE:

			if (com.garlevel.utility.Util.isRightSoftkeyPressed(keyCode, action)) {
				SoundManager.getInstance().stopSound();

				ZombiMidlet.apponAds.loadAd(1);
				setEngnieState(Constants.INGAME_PAUSE_MENU);

			} else {
				background.keyPressedBackground(keyCode, action);
				popupProducer.keyRelesased(keyCode, action);

			}
			break;
		case Constants.INGAME_CAMERA_HELP_STATE:
			if (com.garlevel.utility.Util.isRightSoftkeyPressed(keyCode, action)) {
				isContinuePressed = true;
				setEngnieState(Constants.INGAME_HELP_CONTINUE);

			} else {

				isContinuePressed = false;
			}

			break;

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInGameMenu().keyRelaseInGameMenu(keyCode, action);
			break;

		case Constants.INGAME_HELP:
			HelpText.getInstance().keyRelease(keyCode, action);
			break;

		default:
			break;
		}

	}

	/**
	 * Records the press point, updates the button highlights for camera help and the result
	 * boards, then hands the press to whatever the current state shows.
	 */
	void handledPointerPressed(int x, int y) {

		pointerPressedX = x;
		pointerPressedY = y;

		if (getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE) {

			String str = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_CONTINUE);
			int strWidth = Constants.FONT_TITLE.getStringWidth(str);
			int strHeight = Constants.FONT_TITLE.getFontHeight() + (Constants.FONT_TITLE.getFontHeight() >> 1);

			// The press zone is the continue label's width by one and a half font heights, in the
			// bottom-right corner; the release zone is larger.
			if (Util.isInRect(Constants.SCREEN_WIDTH - strWidth, Constants.SCREEN_HEIGHT - strHeight, strWidth, strHeight, x, y)) {
				isContinuePressed = true;
			} else {
				isContinuePressed = false;
			}

		}

		// On the result boards, the bottom-left corner, one IMG_HOME wide and two title-font
		// heights tall, highlights as pressed.
		if (getEngnieState() == Constants.INGAME_LEVEL_COMPLETE || getEngnieState() == Constants.INGAME_GAME_OVER) {

			int posx = 0;
			int strWidth = Constants.IMG_HOME.getWidth();
			int x1 = 0;
			int y1 = 0;

			x1 = posx;
			y1 = Constants.SCREEN_HEIGHT - Constants.IMG_HOME.getHeight();
			if (Util.isInRect(x1, y1, strWidth, (Constants.FONT_TITLE.getFontHeight() * 2), x, y)) {

				isPointerPressed = true;
			} else {
				isPointerPressed = false;
			}
		}

		switch (engnieState) {

		case Constants.INGAME_PLAYING_STATE:

			// While playing, the popups, the messenger and every building receive the press; the
			// slide help gets it only on wave 0.
			popupProducer.pointerPressed(x, y);
			Messenger.getInstance().pointerPressed(x, y);

			for (int i = 0; i < buildingVector.size(); i++) {
				((Building) buildingVector.elementAt(i)).pointePresse(x, y);
			}

			if (engnieState != Constants.INGAME_LEVEL_LOADING && Constants.USER_CURRENT_WAVE_ID == 0 && engnieState != Constants.INGAME_ADD_INVENTORY)
				SlideZombieHelp.getInstance().pointerPressed(x, y);

			int posx = 0;
			int strWidth = Constants.IMG_HOME.getWidth();
			int x1 = 0;
			int y1 = 0;

			x1 = posx;
			y1 = Constants.SCREEN_HEIGHT - Constants.IMG_HOME.getHeight();
			// The bottom-left highlight is suppressed while the slide help is up.
			if (!isSlideHelpAppear && Util.isInRect(x1, y1, strWidth, (Constants.FONT_TITLE.getFontHeight() * 2), x, y)) {

				isPointerPressed = true;
			} else {
				isPointerPressed = false;
			}
			break;
		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInGameMenu().pointerPressedInGameMenu(x, y);
			break;

		case Constants.INGAME_HELP:
			HelpText.getInstance().pointerPressed(x, y);
			break;

		case Constants.INGAME_LEVEL_COMPLETE:
			ZombiCanvas.getInstance().getcontainerWinScoreBoard().pointerPressed(x, y);

			break;

		case Constants.INGAME_GAME_OVER:
			ZombiCanvas.getInstance().getContainerLostScoreBoard().pointerPressed(x, y);
			break;
		case Constants.INGAME_DOLLAR_BUY_POPUP:
			BuyDollarCoinsbyXpPopup.getInstance().pointerPressed(x, y);
			break;
		case Constants.INGAME_ADD_INVENTORY:

			AddInventory.getInstance().pointerPressed(x, y);
			break;

		case Constants.INGAME_GAME_YEE_HAW_POWER_BUY_POPUP:
			YeeHawPowerBuyPopup.getInstance().pointerPressed(x, y);
			break;
		case Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP:
			NotEnoughXpAvaliablePopup.getInstance().pointerPressed(x, y);
			break;
		default:
			break;
		}

	}

	/**
	 * Clears the press highlight, then checks fixed button zones before routing the release. A
	 * release that hits a playing-state button or a result-board corner returns early, so it never
	 * reaches popups or buildings.
	 */
	public void handledPointerReleased(int x, int y) {

		pointerPressedX = x;
		pointerPressedY = y;
		isPointerPressed = false;
		if (getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE) {

			String str = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_CONTINUE);
			int strWidth = Constants.FONT_TITLE.getStringWidth(str);
			int strHeight = Constants.FONT_TITLE.getFontHeight() + (Constants.FONT_TITLE.getFontHeight() >> 1);

			// The release zone is a quarter wider and twice as tall as the press zone. For
			// example, an 80-pixel label with a 24-pixel height accepts releases in a 100 by 48
			// area at the bottom-right.
			if (Util.isInRect(Constants.SCREEN_WIDTH - (strWidth + (strWidth >> 2)), Constants.SCREEN_HEIGHT - (strHeight * 2), strWidth + (strWidth >> 2), strHeight * 2, x, y)) {
				isContinuePressed = true;
				setEngnieState(Constants.INGAME_HELP_CONTINUE);
			} else {
				isContinuePressed = false;
			}

		}

		if (getEngnieState() == Constants.INGAME_PLAYING_STATE) {


			// All three playing-state zones are one and a half FF images wide and two title-font
			// heights tall.
			int strWidth = Constants.IMG_FF_PLAY.getWidth() + (Constants.IMG_FF_PLAY.getWidth() >> 1);

			int x1 = 0;
			int y1 = 0;

			y1 = Constants.SCREEN_HEIGHT - Constants.IMG_HOME.getHeight();
			// The bottom-left zone swallows the release, so a release there does not reach popups
			// or buildings.
			if (Util.isInRect(x1, y1, strWidth, (Constants.FONT_TITLE.getFontHeight() * 2), x, y)) {

				return;
			}
			x1 = Constants.SCREEN_WIDTH - strWidth;
			y1 = Constants.SCREEN_HEIGHT - (Constants.FONT_TITLE.getFontHeight() * 2);
			// The bottom-right zone calls keyReleasedEngine with key code 2 and action 2; its
			// playing branch pauses when Util.isRightSoftkeyPressed accepts them.
			if (!isSlideHelpAppear && Util.isInRect(x1, y1, strWidth, (Constants.FONT_TITLE.getFontHeight() * 2), x, y)) {

				keyReleasedEngine(2, 2);
				return;
			}

			x1 = getFfX() - (strWidth >> 1);
			y1 = getFfY();
			// The fast-forward zone starts half a zone width left of getFfX and toggles between 20
			// and 11 FPS.
			if (!isSlideHelpAppear && Util.isInRect(x1, y1, strWidth, (Constants.FONT_TITLE.getFontHeight() * 2), x, y)) {

				if (isGameFastForward()) {
					resetFF();
				} else {
					doFastForward();
				}
				return;
			}

		}

		// The board receives the release first. Then the bottom-right corner is swallowed and the
		// bottom-left one sets the highlight, both returning before the state switch.
		if (getEngnieState() == Constants.INGAME_LEVEL_COMPLETE || getEngnieState() == Constants.INGAME_GAME_OVER) {

			if (getEngnieState() == Constants.INGAME_LEVEL_COMPLETE) {
				ZombiCanvas.getInstance().getcontainerWinScoreBoard().pointerReleased(x, y);
			} else {
				ZombiCanvas.getInstance().getContainerLostScoreBoard().pointerReleased(x, y);
			}
			int posx = 0;
			int strWidth = Constants.IMG_HOME.getWidth();
			int strHeight = Constants.IMG_HOME.getHeight();
			int x1 = 0;
			int y1 = 0;

			x1 = posx + Constants.SCREEN_WIDTH - Constants.IMG_HOME.getWidth();
			y1 = Constants.SCREEN_HEIGHT - Constants.IMG_HOME.getHeight();
			if (Util.isInRect(x1, y1, strWidth, strHeight, x, y)) {

				return;
			}

			x1 = posx + 0;
			y1 = Constants.SCREEN_HEIGHT - strHeight;
			if (Util.isInRect(x1, y1, strWidth, strHeight, x, y)) {

				isPointerPressed = true;
				return;
			} else {
				isPointerPressed = false;
			}

		}

		// Remaining releases go to the popup, inventory, menu or help that matches the state.
		// While playing, the popups, the messenger, every building and, on wave 0, the slide help
		// receive them.
		switch (engnieState) {

		case Constants.INGAME_DOLLAR_BUY_POPUP:
			BuyDollarCoinsbyXpPopup.getInstance().pointerReleased(x, y);
			break;
		case Constants.INGAME_ADD_INVENTORY:

			AddInventory.getInstance().pointerReleased(x, y);
			break;

		case Constants.INGAME_GAME_YEE_HAW_POWER_BUY_POPUP:
			YeeHawPowerBuyPopup.getInstance().pointerReleased(x, y);
			break;

		case Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP:
			NotEnoughXpAvaliablePopup.getInstance().pointerReleased(x, y);
			break;
		case Constants.INGAME_PLAYING_STATE:

			popupProducer.pointerReleased(x, y);
			Messenger.getInstance().pointerReleased(x, y);
			for (int i = 0; i < buildingVector.size(); i++) {
				((Building) buildingVector.elementAt(i)).pointeRelease(x, y);
			}

			if (engnieState == Constants.INGAME_PLAYING_STATE && Constants.USER_CURRENT_WAVE_ID == 0 && engnieState != Constants.INGAME_ADD_INVENTORY)
				SlideZombieHelp.getInstance().pointerReleased(x, y);
			break;
		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInGameMenu().pointerReleasedInGameMenu(x, y);
			break;

		case Constants.INGAME_HELP:

			HelpText.getInstance().pointerRelasesed(x, y);
			break;

		default:

			break;
		}

	}

	/**
	 * Sends the drag to the active popup, inventory, result board, slide help or pause menu. While
	 * playing, a messenger container receives it as a release unless the camera is auto-panning.
	 * The map scrolls only for drags below the bottom edge of the building popup.
	 */
	public void handledPointerDragged(int x, int y) {
		if (getEngnieState() == Constants.INGAME_DOLLAR_BUY_POPUP) {
			BuyDollarCoinsbyXpPopup.getInstance().pointerDragged(x, y);
		} else if (getEngnieState() == Constants.INGAME_GAME_YEE_HAW_POWER_BUY_POPUP) {
			YeeHawPowerBuyPopup.getInstance().pointerDragged(x, y);
		} else if (getEngnieState() == Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP) {
			NotEnoughXpAvaliablePopup.getInstance().pointerDragged(x, y);
		}
		if (engnieState == Constants.INGAME_ADD_INVENTORY) {
			AddInventory.getInstance().pointerDragged(x, y);
		}
		if (getEngnieState() == Constants.INGAME_LEVEL_COMPLETE) {
			ZombiCanvas.getInstance().getcontainerWinScoreBoard().pointerDragged(x, y);
		} else if (getEngnieState() == Constants.INGAME_GAME_OVER) {
			ZombiCanvas.getInstance().getContainerLostScoreBoard().pointerDragged(x, y);
		}
		if (engnieState == Constants.INGAME_PLAYING_STATE && Constants.USER_CURRENT_WAVE_ID == 0 && engnieState != Constants.INGAME_ADD_INVENTORY) {
			SlideZombieHelp.getInstance().pointerDragged(x, y);
		}
		if (engnieState == Constants.INGAME_PAUSE_MENU) {
			InGameMenu.getInGameMenu().pointerDraggedInGameMenu(x, y);
		}
		if (!isCameraAutoPaning && Messenger.getInstance().getContainer() != null && engnieState == Constants.INGAME_PLAYING_STATE) {
			Messenger.getInstance().pointerReleased(x, y);
		}
		int popupHeight = popupProducer.buildingProducer.getPopupHeight();
		int popupBottomY = popupProducer.buildingProducer.getPopupStartY() + popupHeight;
		if (getEngnieState() == Constants.INGAME_PLAYING_STATE
				&& com.garlevel.utility.Util.isInRect(0, popupBottomY, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, x, y)) {
			background.handledPointerDragged(x, y);
		}
	}

	/**
	 * Once the finger has moved more than DRAGG_DIFF from the last point, scrolls the map by that
	 * step along the dominant axis and moves the point to the finger. Dragging left scrolls the
	 * map right: a drag from x 200 to 170 adds 30 to the map start.
	 */
	private void draggingBackground(int x, int y) {
		if (Math.abs(x - pointerPressedX) > DRAGG_DIFF || Math.abs(y - pointerPressedY) > DRAGG_DIFF) {
			draggedHappened = true;
			int diffX = pointerPressedX - x;
			int diffY = pointerPressedY - y;
			pointerPressedX = x;
			pointerPressedY = y;
			int absDiffX = Math.abs(diffX);
			int absDiffY = Math.abs(diffY);
			int mapStart = 0;
			if (absDiffX > absDiffY) {
				int newStartX = getBackground().getMapStartX() + diffX;
				// The start is capped at the map width minus the screen width, and a negative
				// result leaves it at 0.
				if (newStartX > Constants.TILE_WIDTH * Constants.TOTOAL_NUMBER_OF_TILE_COLUMNS - Constants.SCREEN_WIDTH) {
					newStartX = Constants.TILE_WIDTH * Constants.TOTOAL_NUMBER_OF_TILE_COLUMNS - Constants.SCREEN_WIDTH;
				}
				if (newStartX >= 0) {
					mapStart = newStartX;
				}
				// The cursor column is the tile under the screen's centre: with a 480-pixel
				// screen, 100-pixel tiles and a map start of 130, (240 + 130) / 100 gives column
				// 3.
				Constants.CURSOR_CURRENT_COL_TILE = ((Constants.SCREEN_WIDTH >> 1) + mapStart) / Constants.TILE_WIDTH;
				getBackground().setMapStartX(mapStart);
			} else {
				int newStartY = getBackground().getMapStartY() + diffY;
				if (newStartY > Constants.TILE_HEIGHT * Constants.TOTOAL_NUMBER_OF_TILE_ROW - Constants.SCREEN_HEIGHT) {
					newStartY = Constants.TILE_HEIGHT * Constants.TOTOAL_NUMBER_OF_TILE_ROW - Constants.SCREEN_HEIGHT;
				}
				if (newStartY >= 0) {
					mapStart = newStartY;
				}
				Constants.CURSOR_CURRENT_ROW_TILE = ((Constants.SCREEN_HEIGHT >> 1) + mapStart) / Constants.TILE_HEIGHT;
				getBackground().setMapStartY(mapStart);
			}
		}
	}

	/**
	 * Remembers the outgoing state before switching, and prepares the in-game menu UI on entering
	 * pause, game over or level complete.
	 */
	public static void setEngnieState(int engnieState) {
		setEngniePreviousState(ZombiEngine.engnieState);
		ZombiEngine.engnieState = engnieState;
		if (engnieState == Constants.INGAME_PAUSE_MENU
				|| engnieState == Constants.INGAME_GAME_OVER || engnieState == Constants.INGAME_LEVEL_COMPLETE) {
			InGameMenu.getInGameMenu().prepareUI();
		}
	}

	private static void setEngniePreviousState(int engniePreviousState) {
		ZombiEngine.engniePreviousState = engniePreviousState;
	}

	public static int getEngniePreviousState() {
		return engniePreviousState;
	}

	public static int getEngnieState() {
		return ZombiEngine.engnieState;
	}

	public GTantra getPlayerGTantra_01() {
		return this.playerGTantra_01;
	}

	public GTantra getPlayerGTantraPitcher() {
		return this.playerGTantraPitcher;
	}

	public GTantra getPlayerGTantra_Coatch() {
		return this.playerGTantra_Coatch;
	}

	public GTantra getPlayerGTantra_ChearGirl() {
		return this.playerGTantra_ChearGirl;
	}

	public Background getBackground() {
		return background;
	}

	public GTantra getZombieGTantra_01() {
		return this.zombieGTantra_01;
	}

	public Vector getPlayersVector() {
		return playersVector;
	}

	public GTantra getWaponsGTantra() {
		return waponsGTantra;
	}

	public Vector getMmgVector() {
		return mmgVector;
	}

	public Vector getBuildingVector() {
		return buildingVector;
	}

	public GTantra getYeeHawGTantra_Helicoptor() {
		return yeeHawGTantra_Helicoptor;
	}

	public GTantra getPopupGtantra_cost_box() {
		return popupGtantra_cost_box;
	}

	public GTantra getBuildingGTantra() {
		return buildingGTantra;
	}

	public GTantra getGate() {
		return gate;
	}

	public Vector getYeeHawVector() {
		return yeeHawVector;
	}

	public GTantra getgTantraBackground() {
		return gTantraBackground;
	}

	public GTantra getZombieGTantra_Dog() {
		return zombieGTantra_Dog;
	}

	public GTantra getZombieGTantra_Lady() {
		return zombieGTantra_Lady;
	}

	public GTantra getZombieGTantra_Hammer() {
		return zombieGTantra_Hammer;
	}

	public GTantra getYeeHawGTantra_GrassCutter() {
		return yeeHawGTantra_GrassCutter;
	}

	public Vector getZombieVector() {
		return zombieVector;
	}

	public PlayerCreator getPlayerCreator() {
		return playerCreator;
	}

	public Vector getBomVector() {
		return bomVector;
	}

	public int getPopulation() {
		return this.population;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public void setMaxpopulation(int maxpopulation) {
		Maxpopulation = maxpopulation;
	}

	public int getMaxpopulation() {
		return Maxpopulation;
	}

	public int getMoney() {
		return this.money;
	}

	public PopupProducer getPopupProducer() {
		return popupProducer;
	}

	/**
	 * Adds popul to the population, but only when the sum stays within Maxpopulation; with reduce
	 * false it only checks. A population of 3 under a cap of 5 accepts 2, reaching 5, and refuses
	 * 3.
	 */
	public boolean reducePopulationBy(int popul, boolean reduce) {
		if (population + popul <= Maxpopulation) {
			if (reduce) {
				population = population + popul;
			}
			return true;
		}
		return false;
	}

	/**
	 * Money of 40 refuses a cost of 50; money of 50 accepts it and can reach exactly 0.
	 */
	public boolean reduceMoneyBy(int reduceMoney, boolean reduce) {
		// Checks whether the money is enough and deducts it when asked to.
		if (money - reduceMoney >= 0) {
			if (reduce) {
				this.money = this.money - reduceMoney;
			}
			return true;
		}
		return false;
	}

	public int getCounterEngineLoading() {
		return this.counterEngineLoading;
	}

	public LevelCreator getLevelCreator() {
		return levelCreator;
	}

	/**
	 * Walks the shared sorted list and removes what has finished: YeeHaw attacks whose path is
	 * over, players that are no longer updatable, and zombies once they are done. Each removal
	 * from the list steps the index back by one so the next element is not skipped.
	 */
	private void remove_NonAliveCharacters() {
		for (int i = 0; i < BinaryInsertionSort.vSortedObjects.size(); i++) {
			Object obje = BinaryInsertionSort.vSortedObjects.elementAt(i);

			if (obje instanceof GrassCutter) {

				GrassCutter grassCutter = (GrassCutter) obje;
				if (grassCutter.getWalkingPath().isPathOver()) {
					SoundManager.getInstance().stopSound(SoundManager.SOUND_GRASS_CUTTER);
					yeeHawVector.removeElement(obje);
					BinaryInsertionSort.vSortedObjects.removeElement(obje);
					i--;

				}

			} else if (obje instanceof ChopperAttack) {

				// Ending a chopper attack also resets killedScoreCnt and puts the engine back in
				// the playing state.
				ChopperAttack choppeAttack = (ChopperAttack) obje;

				if (choppeAttack.getWalkingPath().isPathOver()) {

					SoundManager.getInstance().stopSound(SoundManager.SOUND_CHOOPPER);

					yeeHawVector.removeElement(obje);
					killedScoreCnt = 0;
					BinaryInsertionSort.vSortedObjects.removeElement(obje);
					i--;
					setEngnieState(Constants.INGAME_PLAYING_STATE);

				}
			} else if (obje instanceof Player) {
				Player player = (Player) obje;

				if (!player.isUpdatable()) {
					totalKilledPlayer++;
					// Population is reduced only while above 0, by the player's own population
					// share.
					if (population > 0) {
						population = population - player.getPlayerPopulation();
					}
					SoundManager.getInstance().playSound(SoundManager.SOUND_PLAYER_DIE);

					playersVector.removeElement(obje);
					BinaryInsertionSort.vSortedObjects.removeElement(obje);
					i--;

				}

			}

			if (obje instanceof Zombies) {
				Zombies zombies = (Zombies) obje;
				// A dead zombie carrying YeeHaw points pays them into both scores, has them
				// cleared, is passed to BinaryInsertionSort.addTOSortedPosition and leaves
				// zombieVector as a kill. Only this branch counts kills for totalKilledZombies.
				// The zombie stays in the sorted list until it stops being updatable, when the
				// branch below removes it.
				if (!zombies.isAlive() && zombies.getYeeHawScore() > 0) {

					YeeHawScoreUpdate(zombies.getYeeHawScore());

					zombies.resetYeeHawScore(0);

					BinaryInsertionSort.addTOSortedPosition(zombies);

					zombieVector.removeElement(obje);
					totalKilledZombies++;
					SoundManager.getInstance().stopSound(SoundManager.SOUND_ZOMBIE_DIED);

				} else if (!zombies.isUpdatable()) {
					BinaryInsertionSort.vSortedObjects.removeElement(obje);
					i--;
				}

			}
		}
	}

	/**
	 * Counts a tick unless the pause menu is open, so tickCount follows unpaused play.
	 */
	@Override
	public void tickHappend() {

		if (getEngnieState() != Constants.INGAME_PAUSE_MENU) {

			tickCount++;

		}

	}

	private boolean isZombiesBaseDestroyed() {
		if (ZOMBIES_BASE_HELTH <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Ends a won level. It fills the win board, saves, and realigns the board to the new text. It
	 * then plays the win effects on a separate thread and switches to the complete state, which
	 * stops updateEngnie from calling this again.
	 */
	private void winingProcess() {
		ZombiMidlet.apponAds.loadAd(1);
		// Captured before setWinVariable because increaseLevel may move USER_CURRENT_LEVEL_ID to
		// the next level, and analytics should report the level that was won.
		final int wonLevel = Constants.USER_CURRENT_LEVEL_ID;
		setWinVariable();

		ZombiMidlet.getInsatnce().saveRMS();
		Util.reallignContainer(ZombiCanvas.getInstance().getcontainerWinScoreBoard());

		// The blast setup, music change, shop UI preparation, win sound and analytics call run off
		// the calling thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				WinBlast.getInstace().initBlast();
				SoundManager.getInstance().stopMediaPlayer();
				AddInventory.getInstance().getShop().prepareUI();
				SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_LEVEL_WIN, false);
				Analytics.won(wonLevel);
			}
		}).start();

		setEngnieState(Constants.INGAME_LEVEL_COMPLETE);
	}

	/**
	 * Shifts the damage right by 14 bits, so 49152 removes 3 and anything under 16384 removes
	 * nothing. Once health is at zero or below, later calls change nothing.
	 */
	public void reduceZombiesBaseHelth(int reduceZombieHelth) {

		if (ZombiEngine.ZOMBIES_BASE_HELTH > 0) {
			ZombiEngine.ZOMBIES_BASE_HELTH = ZombiEngine.ZOMBIES_BASE_HELTH - (reduceZombieHelth >> 14);
			// At most one falling particle per change of ZombiCanvas.frameCount. frquency is
			// shared with reducePlayerBaseHelth and makes every third particle type 2, the others
			// type 1.
			if (lastParticleFrame < ZombiCanvas.frameCount) {
				if ((frquency % 3) == 0) {

					BaseFallingParticale.getInstance().addFallingParticale(ZombiEngine.getInstace().getBackground().getGateZombieX(), Constants.SCREEN_HEIGHT + ZombiEngine.getInstace().getBackground().getGatePlayeY(), 2);
					frquency = 0;
				} else {
					BaseFallingParticale.getInstance().addFallingParticale(ZombiEngine.getInstace().getBackground().getGateZombieX(), Constants.SCREEN_HEIGHT + ZombiEngine.getInstace().getBackground().getGatePlayeY(), 1);
				}
				frquency++;
				lastParticleFrame = ZombiCanvas.frameCount;
			}
		}

	}

	/**
	 * Caches the win board's title, the three star images, the trophy bonus and the XP text
	 * controls for setWinVariable. It must run after the board is loaded.
	 */
	private void initWinScoreVariables() {
		mtcVictoryTitleWin = (TextControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 14);
		imageControlstar1 = (ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 10);
		imageControlstar2 = (ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 11);
		imageControlstar3 = (ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 12);
		tcTroffyBounsWin = (TextControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 17);
		tcXpWin = (TextControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 4);
	}

	/**
	 * Caches the lost board's title, bonus, trophy, earned-XP label and total-XP controls for
	 * setLostVariable, after the board is loaded.
	 */
	private void initLostScoreVariables() {
		mtcTitleLost = (MultilineTextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 6);
		tcBonus_Lost = (TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 27);
		tcTroffyBounsLost = (TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 24);
		mtcXpEarned = (MultilineTextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 30);
		tcXpLost = (TextControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 12);
	}

	/**
	 * Fills the win board. The star count must be computed before increaseLevel, because a good
	 * result can raise MAX_UNLOCKED_LEVELS, and increaseLevel advances only when the next level is
	 * unlocked. For example, at level id 4 with 5 unlocked, a stored medal above 0 and 80 percent
	 * life, getLevelScore raises the unlock count to 6, and increaseLevel then moves to id 5.
	 */
	private void setWinVariable() {
		// From level id 5 on, the title is a random winning string; earlier levels use the fixed
		// base-destroyed text.
		if (Constants.USER_CURRENT_LEVEL_ID >= 5) {
			mtcVictoryTitleWin.setText(LevelCreator.winningStrings[com.garlevel.utility.Util.getRandomNumber(0,
					LevelCreator.winningStrings.length - 1)]);
		} else {
			mtcVictoryTitleWin.setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_U_DESTROY_ZOBIES_BASE));
		}
		// On level id 49 control 28 is hidden.
		if (Constants.USER_CURRENT_LEVEL_ID == 49) {
			Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 28).setVisible(false);
		}
		// Both percentages use the same formula against this level's starting base life: 450 left
		// of 600 gives 75.
		int lifePercent = (int) (PLAYER_BASE_HELTH * 100L
				/ getInstace().levelCreator.getPlayerBaseLife()[Constants.USER_CURRENT_LEVEL_ID]);
		int scorePercent = (int) (PLAYER_BASE_HELTH * 100L
				/ getInstace().levelCreator.getPlayerBaseLife()[Constants.USER_CURRENT_LEVEL_ID]);
		int levelScore = getInstace().getLevelScore(scorePercent, lifePercent);
		// increaseLevel returns 0, so levelXp adds nothing and the XP earned is the trophy bonus
		// alone.
		int levelXp = increaseLevel();
		// A score of 0 or 1 shows one white star, 2 shows two and 3 shows three.
		if (levelScore == 1 || levelScore == 0) {
			imageControlstar1.setIcon(Constants.IMG_WHITE_STAR.getImage());
			imageControlstar2.setIcon(Constants.IMG_BLACK_STAR.getImage());
			imageControlstar3.setIcon(Constants.IMG_BLACK_STAR.getImage());
		} else if (levelScore == 2) {
			imageControlstar1.setIcon(Constants.IMG_WHITE_STAR.getImage());
			imageControlstar2.setIcon(Constants.IMG_WHITE_STAR.getImage());
			imageControlstar3.setIcon(Constants.IMG_BLACK_STAR.getImage());
		}
		if (levelScore == 3) {
			imageControlstar1.setIcon(Constants.IMG_WHITE_STAR.getImage());
			imageControlstar2.setIcon(Constants.IMG_WHITE_STAR.getImage());
			imageControlstar3.setIcon(Constants.IMG_WHITE_STAR.getImage());
		}
		// The full trophy bonus is paid at 70 percent life or more, 70 percent of it from 40
		// percent life, and 40 percent of it below that. A bonus of 50 therefore gives 50, 35 or
		// 20.
		int torffyBonus;
		if (lifePercent >= 70) {
			torffyBonus = getTorffyBonus();
		} else if (lifePercent >= 40) {
			torffyBonus = (int) (getTorffyBonus() * 0.7);
		} else {
			torffyBonus = (int) (getTorffyBonus() * 0.4);
		}
		// XP is added once per result. isCalculationComplete stays true until a board button that
		// leaves the result clears it, so a second call before then only refreshes the texts.
		if (!isCalculationComplete) {
			int earnedXp = levelXp + torffyBonus;
			// A win worth 30 XP or less sets isRetryingXp.
			if (earnedXp <= 30) {
				isRetryingXp = true;
			} else {
				isRetryingXp = false;
			}
			AddConstance.SHOP_ITEM_USER_CURRENT_XP += earnedXp;
			isCalculationComplete = true;
		}
		tcTroffyBounsWin.setText("" + torffyBonus);
		// Shows the player's total XP after the award, not just this win's share.
		tcXpWin.setText("" + AddConstance.SHOP_ITEM_USER_CURRENT_XP);
	}

	/**
	 * Advances the current level only when the next one is already unlocked (MAX_UNLOCKED_LEVELS
	 * at least id + 2) and the current one is not the last, and saves. Example: id 4 with 6
	 * unlocked becomes 5; with 5 unlocked it stays 4.
	 */
	private int increaseLevel() {
		isLevelIncreased = ChallengesMenu.MAX_UNLOCKED_LEVELS >= Constants.USER_CURRENT_LEVEL_ID + 2
				&& Constants.USER_CURRENT_LEVEL_ID < LevelCreator.TOTOAL_LEVELS - 1;
		if (isLevelIncreased) {
			Constants.USER_CURRENT_LEVEL_ID++;
			ZombiMidlet.getInsatnce().saveRMS();
		}
		return 0;
	}

	/**
	 * Trophy bonus by level id: 10 up to 5, 50 for 6 to 10, 80 for 11 to 20, 100 for 21 to 30, 120
	 * for 31 to 40, 130 for 41 to 50, and 10 again above 50.
	 */
	private int getTorffyBonus() {
		int bonus = 10;
		if (Constants.USER_CURRENT_LEVEL_ID > 5) {
			if (Constants.USER_CURRENT_LEVEL_ID <= 10) {
				bonus = 50;
			} else {
				int levelBonus = 80;
				// Each nested test passes only above the larger of its two bounds, so ids 16 to 20
				// stay at 80 and 21 moves to 100.
				if (Constants.USER_CURRENT_LEVEL_ID > 15 && Constants.USER_CURRENT_LEVEL_ID > 20) {
					levelBonus = 100;
					if (Constants.USER_CURRENT_LEVEL_ID > 25 && Constants.USER_CURRENT_LEVEL_ID > 30) {
						levelBonus = 120;
						if (Constants.USER_CURRENT_LEVEL_ID > 35 && Constants.USER_CURRENT_LEVEL_ID > 40) {
							levelBonus = 130;
							if (Constants.USER_CURRENT_LEVEL_ID > 45 && Constants.USER_CURRENT_LEVEL_ID > 50) {
								return bonus;
							}
						}
					}
				}
				bonus = levelBonus;
			}
		}
		return bonus;
	}

	/**
	 * Uses the same damage scale as the zombie side, shifting the damage right by 14 bits. Its
	 * particles start at x 0, and every third one is of type 0.
	 */
	public void reducePlayerBaseHelth(int reducePlayerhelth) {

		if (ZombiEngine.PLAYER_BASE_HELTH > 0) {
			ZombiEngine.PLAYER_BASE_HELTH = ZombiEngine.PLAYER_BASE_HELTH - (reducePlayerhelth >> 14);
			if (lastParticleFrame < ZombiCanvas.frameCount) {
				if ((frquency % 3) == 0) {
					BaseFallingParticale.getInstance().addFallingParticale(0, Constants.SCREEN_HEIGHT + ZombiEngine.getInstace().getBackground().getGatePlayeY(), 0);
					frquency = 0;
				} else {
					BaseFallingParticale.getInstance().addFallingParticale(0, Constants.SCREEN_HEIGHT + ZombiEngine.getInstace().getBackground().getGatePlayeY(), 1);
				}
				frquency++;
				lastParticleFrame = ZombiCanvas.frameCount;
			}

		} else if (getEngnieState() != Constants.INGAME_GAME_OVER) {
			// Reached only on a call made once health is already at or below zero, not on the hit
			// that takes it there, and only once per loss: the switch to state 26 comes last.
			ZombiMidlet.apponAds.loadAd(1);
			setLostVariable();
			ZombiMidlet.getInsatnce().saveRMS();

			// The music stop, the loss sound and the analytics call run off the calling thread.
			new Thread(new Runnable() {

				@Override
				public void run() {

					SoundManager.getInstance().stopMediaPlayer();
					SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_LEVEL_LOOSED, false);
					Analytics.lost(Constants.USER_CURRENT_LEVEL_ID);
				}
			}).start();

			setEngnieState(Constants.INGAME_GAME_OVER);
		}

	}

	/**
	 * Awards XP in proportion to kills: totalKilledZombies times the trophy bonus, divided by
	 * MAX_ZOMBIES in integer arithmetic. For example, 7 kills of 20 on a level paying 80 earn 28.
	 * The lost board shows that award and the new total.
	 */
	private void setLostVariable() {
		mtcTitleLost.setText(LevelCreator.losedStrings[com.garlevel.utility.Util.getRandomNumber(0,
				LevelCreator.losedStrings.length - 1)]);
		int earnedXp = (int) (totalKilledZombies * getTorffyBonus() / MAX_ZOMBIES);
		AddConstance.SHOP_ITEM_USER_CURRENT_XP += earnedXp;
		mtcXpEarned.setText("" + ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_XPEARNED));
		tcTroffyBounsLost.setText("" + earnedXp);
		tcXpLost.setText("" + AddConstance.SHOP_ITEM_USER_CURRENT_XP);
	}

	public boolean isZombiesBaseBlast() {
		if (ZombiEngine.ZOMBIES_BASE_HELTH <= 0) {
			return true;
		} else {
			return false;
		}

	}

	public boolean isPlayerBaseBlast() {
		if (ZombiEngine.PLAYER_BASE_HELTH <= 0) {
			return true;
		} else {
			return false;
		}

	}

	public long getYeeHawScore() {
		return YeeHawScore;
	}

	/**
	 * Adds to both the spendable and the final YeeHaw score.
	 */
	public void YeeHawScoreUpdate(int score) {
		YeeHawScore += score;
		YeeHawFinalScore += score;
	}

	/**
	 * Subtracts only from the spendable score.
	 */
	public void resetYeeHawScore(int score) {
		YeeHawScore -= score;
	}

	/**
	 * Checks the spendable score against the cost and deducts only when isYeeHawSUsed is true; 40
	 * points cover a cost of exactly 40.
	 */
	public boolean reduceYeeHaw(int yeeHawCost, boolean isYeeHawSUsed) {
		if (YeeHawScore >= yeeHawCost) {
			if (isYeeHawSUsed) {
				YeeHawScore -= yeeHawCost;
			}
			return true;
		}
		return false;
	}

	/**
	 * Drops the finished bomb so that updateEngnie and paintEngineEssential stop handling it.
	 */
	@Override
	public void bomBlastComplete(Bom bom) {

		bomVector.removeElement(bom);
	}

	public void addMoney(int winnerPeopleAndGunMoney) {
		this.money += winnerPeopleAndGunMoney;

	}

	/**
	 * Each completed timer adds 50 money.
	 */
	@Override
	public void onTimerCompleteListner() {

		this.money += 50;
		System.out.println("money :: " + money);
	}

	/**
	 * The retry and next buttons reset this to 0, so loadingIngameLevel starts again from
	 * resetEngnie.
	 */
	public void setLoadingCounter(int counter) {
		this.loadingCounter = counter;
	}

	public void setCounterEngineLoading(int counter) {
		this.counterEngineLoading = counter;
	}

	/**
	 * Performs one level-loading step per call. Step 0 resets the engine; step 1 loads the level
	 * at wave 0 and returns the map and timer to the start; step 2 loads the first wave and
	 * creates the ticket counters and the locker room. When the counter reaches 3 it goes back to
	 * 0 and the first state is picked: the intro help on level id 0 before its first help is over,
	 * otherwise play.
	 */
	private void loadingIngameLevel() {
		switch (loadingCounter) {

		case 0:
			resetEngnie();
			loadingCounter++;
			break;

		case 1:
			Constants.USER_CURRENT_WAVE_ID = 0;
			levelCreator.loadLevel(Constants.USER_CURRENT_WAVE_ID, Constants.USER_CURRENT_LEVEL_ID);
			getBackground().setMapStartX(0);
			Constants.CURSOR_CURRENT_COL_TILE = 0;
			GameTimerClass.getGameTimerClass().resetTimerCounter();

			loadingCounter++;
			break;

		case 2:

			levelCreator.loadWave(Constants.USER_CURRENT_WAVE_ID, Constants.USER_CURRENT_LEVEL_ID);

			// The size of the first wave is added to playerKilledCnt.
			playerKilledCnt += levelCreator.getWave().size();

			// LevelCreator's table gives the number of ticket counters for each level, and one
			// building is created per counter; the locker room follows.
			for (int i = 0; i < levelCreator.getticketCounterAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID]; i++) {
				BuildingCreator.getBuildingCreator().createBuilding(Constants.BUILDING_UID_TICKET_COUNTER);
			}

			SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BGM, false);
			BuildingCreator.getBuildingCreator().createBuilding(Constants.BUILDING_UID_LOCKER_ROOM);

			loadingCounter++;
			break;

		default:
			break;
		}

		if (loadingCounter == MAX_LEVEL_LOADING_CNT) {
			loadingCounter = 0;
			if (Constants.USER_CURRENT_LEVEL_ID == 0 && isFirstHelpOver == false) {

				HelpText.getInstance().initIntroHelpText(1, Constants.INGAME_PLAYING_STATE, (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_INTRO_TEXT));
				setEngnieState(Constants.INGAME_HELP);

			} else {
				// Playing is set first, so the inventory state records playing as its previous
				// state.
				setEngnieState(Constants.INGAME_PLAYING_STATE);
				if (!isEngineReset) {
					setEngnieState(Constants.INGAME_ADD_INVENTORY);
				}
				isEngineReset = false;

			}
		}
	}

	@Override
	public void onAllLevelComplete(int level) {

	}

	/**
	 * Loads the next wave only when levelIncremental returns true, using USER_CURRENT_WAVE_ID as
	 * it stands after that call.
	 */
	@Override
	public void onWaveComplete(int wave, int level) {
		if (getLevelCreator().levelIncremental()) {
			levelCreator.loadWave(Constants.USER_CURRENT_WAVE_ID, Constants.USER_CURRENT_LEVEL_ID);
		}

	}

	/**
	 * Letterbox bars: the top bar is three blocks of 1/32 of the height, less 1/64 of the height,
	 * and the bottom bar is five blocks. On a 640-pixel screen that is 50 pixels at the top and
	 * 100 at the bottom.
	 */
	private void paintSlideVideo(Canvas canvas, Paint paint) {
		int width = Constants.SCREEN_WIDTH;
		int height = Constants.SCREEN_HEIGHT;
		int widthScreenBlock = height >> 5;
		paint.setColor(0xFF000000);
		GraphicsUtil.fillRect(0, 0, width, (widthScreenBlock * 3) - (height >> 6), canvas, paint);
		GraphicsUtil.fillRect(0, Constants.SCREEN_HEIGHT - (widthScreenBlock * 5), width, widthScreenBlock * 5, canvas, paint);
	}

	/**
	 * Draws a red full bar, a green part sized by life over maxLife, and a white outline, all
	 * relative to the camera. Right-aligned bars fill from the right: width 100 with life 30 of
	 * 120 gives 25 green pixels starting 75 pixels in.
	 */
	private void paintLifeBar(Canvas canvas, int x, int y, long maxLife, long life, boolean isRightAligned, Paint paint) {
		paint.setColor(0xFFFF0000);
		GraphicsUtil.fillRect(x - Constants.CAMERA.getCamX(), y - Constants.CAMERA.getCamY(),
				Constants.BASE_LIFE_BAR_WIDTH, Constants.BASE_LIFE_BAR_HEIGHT, canvas, paint);
		paint.setColor(0xFF00FF00);
		if (!isRightAligned) {
			GraphicsUtil.fillRect(x - Constants.CAMERA.getCamX(), y - Constants.CAMERA.getCamY(),
					(int) (Constants.BASE_LIFE_BAR_WIDTH * life / maxLife), Constants.BASE_LIFE_BAR_HEIGHT, canvas, paint);
		} else {
			GraphicsUtil.fillRect(Constants.BASE_LIFE_BAR_WIDTH - (int) (Constants.BASE_LIFE_BAR_WIDTH * life / maxLife) + x
					- Constants.CAMERA.getCamX(), y - Constants.CAMERA.getCamY(),
					(int) (Constants.BASE_LIFE_BAR_WIDTH * life / maxLife), Constants.BASE_LIFE_BAR_HEIGHT, canvas, paint);
		}
		paint.setColor(0xFFFFFFFF);
		GraphicsUtil.drawRect(x - Constants.CAMERA.getCamX(), y - Constants.CAMERA.getCamY(),
				Constants.BASE_LIFE_BAR_WIDTH, Constants.BASE_LIFE_BAR_HEIGHT, canvas, paint);
	}

	private boolean paintScore() {
		long lifePercent = PLAYER_BASE_HELTH * 100L / levelCreator.getPlayerBaseLife()[Constants.USER_CURRENT_LEVEL_ID];
		long finalScore = YeeHawFinalScore;
		int maxStep = 10;
		long divider = 10;
		int minStep;
		if (finalScore > divider && finalScore / divider != 0L) {
			maxStep = (int) (finalScore / divider);
			minStep = maxStep - (maxStep >> 3);
			if (minStep == maxStep) {
				minStep--;
			}
		} else {
			minStep = 0;
		}
		int randomNumber = com.garlevel.utility.Util.getRandomNumber(minStep, maxStep);
		if (yeeHawCnt + randomNumber < YeeHawFinalScore) {
			((TextControl) null).setText("" + yeeHawCnt);
			throw null;
		}
		((TextControl) null).setText("" + YeeHawFinalScore);
		throw null;
	}

	/**
	 * Turns the life percentage into 3, 2, 1 or 0 stars and keeps the best medal for the level; a
	 * lower value in LEVEL_MEDELS is better. 70 or more stores 0, 40 to 69 stores 1, and 1 to 39
	 * stores 2, each only when lower than the stored value. When the medal improves on the highest
	 * unlocked level, the next level unlocks.
	 */
	private int getLevelScore(int lifePercent, int otherPercent) {
		int score = 0;
		if (lifePercent > 0) {
			// At 70 or more, an improved medal on the highest unlocked level adds one to the
			// unlock count and saves: level id 2 with 3 unlocked becomes 4.
			if (70 <= lifePercent) {
				Constants.IMG_TROFFY_1.getImage();
				if (Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
						&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 0) {
					ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] = 0;
					if (ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1) {
						ChallengesMenu.MAX_UNLOCKED_LEVELS++;
						ZombiMidlet.getInsatnce().saveRMS();
					}
				}
				score = 3;
			} else if (40 <= lifePercent) {
				Constants.IMG_TROFFY_2.getImage();
				if (Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
						&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 1) {
					ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] = 1;
					if (ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1) {
						ChallengesMenu.MAX_UNLOCKED_LEVELS = Constants.USER_CURRENT_LEVEL_ID + 2;
					}
				}
				score = 2;
			} else if (1 <= lifePercent) {
				Constants.IMG_TROFFY_3.getImage();
				if (Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
						&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 2) {
					ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] = 2;
					if (ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1) {
						ChallengesMenu.MAX_UNLOCKED_LEVELS = Constants.USER_CURRENT_LEVEL_ID + 2;
						ZombiMidlet.getInsatnce().saveRMS();
					}
				}
				score = 1;
			}
		}
		return score;
	}

	/**
	 * Returns 25 when the level is the highest unlocked and the result betters the stored medal,
	 * checked as a medal above 0 at 70 percent or more and above 2 below that; otherwise returns
	 * 0.
	 */
	private int getLevelBonus(int lifePercent) {
		int bonus = 0;
		if (lifePercent > 0) {
			if (70 <= lifePercent) {
				if (Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
						&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 0
						&& ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1) {
					bonus = 25;
				}
			} else {
				if (40 <= lifePercent) {
					return Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
							&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 2
							&& ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1 ? 25 : bonus;
				}
				if (1 <= lifePercent && Constants.USER_CURRENT_LEVEL_ID < ChallengesMenu.LEVEL_MEDELS.length
						&& ChallengesMenu.LEVEL_MEDELS[Constants.USER_CURRENT_LEVEL_ID] > 2
						&& ChallengesMenu.MAX_UNLOCKED_LEVELS == Constants.USER_CURRENT_LEVEL_ID + 1) {
					bonus = 25;
				}
			}
		}
		return bonus;
	}

	/**
	 * Puts the cursor on the level's last tile column: a 1700-pixel background with 100-pixel
	 * tiles gives column 16.
	 */
	public void cameraHelpAutoPan() {
		Constants.CURSOR_CURRENT_COL_TILE = getInstace().getLevelCreator().getLevelBg(Constants.USER_CURRENT_LEVEL_ID)
				.getWidth() / Constants.TILE_WIDTH - 1;
	}

	/**
	 * Moves the camera by setting the map start and CURSOR_CURRENT_COL_TILE. A running YeeHaw
	 * attack takes priority, then BinaryInsertionSort.getMaxCombatPosition decides. A value of -3
	 * returns to the left edge, -2 jumps to the last column, and a tile index follows the combat.
	 * A value of -1 follows the leading player, or the leading zombie when no players remain. The
	 * camera help states focus on HightlightHelp's camera position instead.
	 */
	private void camerAutoPan() {
		int maxCombatPosition = BinaryInsertionSort.getMaxCombatPosition();
		int focusX;
		if (engnieState != Constants.INGAME_HELP_CONTINUE && engnieState != Constants.INGAME_CAMERA_HELP_STATE) {
			focusX = 0;
		} else {
			maxCombatPosition = HightlightHelp.getInstance().getCameraPosX() / Constants.TILE_WIDTH;
			focusX = HightlightHelp.getInstance().getCameraPosX();
		}
		if (yeeHawVector.size() > 0) {
			Object obje = yeeHawVector.elementAt(0);
			boolean isYeeHawFocus;
			if (obje instanceof GrassCutter) {
				focusX = ((GrassCutter) obje).getCutterX();
				isYeeHawFocus = true;
			} else if (!(obje instanceof ChopperAttack)) {
				isYeeHawFocus = false;
			} else {
				ChopperAttack attackChooper = (ChopperAttack) obje;
				focusX = attackChooper.getChopperX() + (attackChooper.getChopperWidth() >> 1);
				isYeeHawFocus = true;
			}
			if (isYeeHawFocus) {
				// The camera moves only when the attack's tile lies right of the screen's
				// half-width in tiles and before column 16. The map start is set only if that tile
				// plus the half-width stays under 16.
				if (focusX != 0 && Constants.TILE_WIDTH != 0) {
					if (focusX / Constants.TILE_WIDTH < 16
							&& focusX / Constants.TILE_WIDTH > (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH) {
						int tile = focusX / Constants.TILE_WIDTH;
						if ((Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH + tile < 16) {
							tile += (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH;
							getBackground().setMapStartX(focusX - (Constants.SCREEN_WIDTH >> 1));
						}
						Constants.CURSOR_CURRENT_COL_TILE = tile;
					}
				} else {
					Constants.CURSOR_CURRENT_COL_TILE = 0;
				}
			}
		} else if (maxCombatPosition == -3) {
			getBackground().setMapStartX(0);
			Constants.CURSOR_CURRENT_COL_TILE = 0;
		} else if (maxCombatPosition == -2) {
			Constants.CURSOR_CURRENT_COL_TILE = getInstace().getLevelCreator()
					.getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getWidth() / Constants.TILE_WIDTH - 1;
		} else if (maxCombatPosition != -1) {
			if (focusX == 0) {
				focusX = Constants.TILE_WIDTH * maxCombatPosition;
			}
			// When the combat tile is right of the cursor, the cursor moves half a screen of tiles
			// past it. When the tile is at or left of the cursor, the cursor moves the same amount
			// back from it, and the map may follow focusX. Columns of 17 or more are pulled back
			// by one.
			if (maxCombatPosition > Constants.CURSOR_CURRENT_COL_TILE) {
				if ((Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH + maxCombatPosition <= 16) {
					int tile = maxCombatPosition + (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH;
					int tileX = (tile + 1) * Constants.TILE_WIDTH;
					if (getBackground().getMapStartX() > tileX - (Constants.SCREEN_WIDTH >> 1)
							&& getBackground().getMapStartX() - (tileX - (Constants.SCREEN_WIDTH >> 1)) > 0
							&& tileX - (Constants.SCREEN_WIDTH >> 1) + Constants.SCREEN_WIDTH <= Constants.BG_WIDTH) {
						getBackground().setMapStartX(tileX - (Constants.SCREEN_WIDTH >> 1));
						tile = (tileX - (Constants.SCREEN_WIDTH >> 1)) / Constants.TILE_WIDTH + 1;
					}
					Constants.CURSOR_CURRENT_COL_TILE = tile >= 17 ? tile - 1 : tile;
				}
			} else if (maxCombatPosition - (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH > 0
					&& (maxCombatPosition - (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH) * Constants.TILE_WIDTH
					<= Constants.BG_WIDTH) {
				int tile = maxCombatPosition - (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH;
				if (getBackground().getMapStartX() < focusX - (Constants.SCREEN_WIDTH >> 1)
						&& focusX - (Constants.SCREEN_WIDTH >> 1) + Constants.SCREEN_WIDTH <= Constants.BG_WIDTH) {
					getBackground().setMapStartX(focusX - (Constants.SCREEN_WIDTH >> 1));
					tile = (focusX - (Constants.SCREEN_WIDTH >> 1)) / Constants.TILE_WIDTH + 1;
				}
				Constants.CURSOR_CURRENT_COL_TILE = tile >= 17 ? tile - 1 : tile;
			}
		} else if (maxCombatPosition == -1 && playersVector.size() >= 1) {
			// A leading player past the screen's first half and before column 16 centres the map
			// on its x when there is room. An x of 0 or less puts the cursor at column 0.
			Player playerAheadInPlayerTeam = getPlayerAheadInPlayerTeam();
			if (playerAheadInPlayerTeam == null) {
				playerAheadInPlayerTeam = (Player) playersVector.elementAt(0);
			}
			int currentPathX1 = playerAheadInPlayerTeam.getCurrentPathX1();
			if (playerAheadInPlayerTeam.getCurrentPathX1() > 0 && Constants.TILE_WIDTH != 0) {
				if (playerAheadInPlayerTeam.getCurrentPathX1() / Constants.TILE_WIDTH < 16
						&& playerAheadInPlayerTeam.getCurrentPathX1() / Constants.TILE_WIDTH
						> (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH) {
					int tile = playerAheadInPlayerTeam.getCurrentPathX1() / Constants.TILE_WIDTH;
					if ((Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH + tile < 16
							&& currentPathX1 - (Constants.SCREEN_WIDTH >> 1) - background.getMapStartX() >= 0) {
						tile += (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH;
						getBackground().setMapStartX(currentPathX1 - (Constants.SCREEN_WIDTH >> 1));
					}
					Constants.CURSOR_CURRENT_COL_TILE = tile;
				} else {
					Constants.CURSOR_CURRENT_COL_TILE = playerAheadInPlayerTeam.getCurrentPathX1()
							/ Constants.TILE_WIDTH;
				}
			} else {
				Constants.CURSOR_CURRENT_COL_TILE = 0;
			}
		} else if (maxCombatPosition == -1 && zombieVector.size() >= 1) {
			// The leading zombie is the one with the smallest x; one at or past the level's width
			// puts the cursor on column 16.
			Zombies zombieAheadInWave = getZombieAheadInWave();
			if (zombieAheadInWave == null) {
				zombieAheadInWave = (Zombies) zombieVector.elementAt(0);
			}
			int currentPathX1 = zombieAheadInWave.getCurrentPathX1();
			int levelWidth = getInstace().getLevelCreator().getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getWidth();
			if (zombieAheadInWave.getCurrentPathX1() < levelWidth && Constants.TILE_WIDTH != 0) {
				if (zombieAheadInWave.getCurrentPathX1() / Constants.TILE_WIDTH < 17
						&& zombieAheadInWave.getCurrentPathX1() / Constants.TILE_WIDTH
						> (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH) {
					int tile = zombieAheadInWave.getCurrentPathX1() / Constants.TILE_WIDTH;
					if (tile < 17 - (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH) {
						tile -= (Constants.SCREEN_WIDTH >> 1) / Constants.TILE_WIDTH;
						if (currentPathX1 - (Constants.SCREEN_WIDTH >> 1)
								< Constants.TILE_WIDTH * 17 - Constants.SCREEN_WIDTH) {
							getBackground().setMapStartX(currentPathX1 - (Constants.SCREEN_WIDTH >> 1));
							Constants.CURSOR_CURRENT_COL_TILE = tile;
						}
					}
					Constants.CURSOR_CURRENT_COL_TILE = tile;
				}
			} else {
				Constants.CURSOR_CURRENT_COL_TILE = 16;
			}
		}
	}

	/**
	 * Returns the player furthest right, keeping the earlier one in the list on equal x; an empty
	 * list gives null.
	 */
	public Player getPlayerAheadInPlayerTeam() {
		if (playersVector.size() == 0) {
			return null;
		}
		Player player = (Player) playersVector.elementAt(0);
		int currentPathX1 = player.getCurrentPathX1();
		for (int i = 1; i < playersVector.size(); i++) {
			Player nextPlayer = (Player) playersVector.elementAt(i);
			if (nextPlayer.getCurrentPathX1() > currentPathX1) {
				currentPathX1 = nextPlayer.getCurrentPathX1();
				player = nextPlayer;
			}
		}
		return player;
	}

	/**
	 * Returns the zombie furthest left, keeping the earlier one on ties. The list must not be
	 * empty, because element 0 is read without a check.
	 */
	private Zombies getZombieAheadInWave() {
		Zombies zombies = (Zombies) zombieVector.elementAt(0);
		int currentPathX1 = ((Zombies) zombieVector.elementAt(0)).getCurrentPathX1();
		for (int i = 1; i < zombieVector.size(); i++) {
			Zombies nextZombie = (Zombies) zombieVector.elementAt(i);
			if (nextZombie.getCurrentPathX1() < currentPathX1) {
				currentPathX1 = nextZombie.getCurrentPathX1();
				zombies = nextZombie;
			}
		}
		return zombies;
	}

	public int getCounterEngineUnLoading() {
		return counterEngineUnLoading;
	}

	/**
	 * Draws the minimap: a box 20 percent of the background width, centred at the bottom, with a
	 * dot for each listed unit. Dots are scaled by 0.2 horizontally and offset from the players'
	 * start row vertically. A 2000-pixel background gives a 400-pixel box, and a unit at x 1500
	 * sits 300 pixels in.
	 */
	private void paintInsatView(Canvas canvas) {

		int radius;
		// Dots have a radius of 2 on screens taller than 350 pixels and 1 otherwise.
		if (Constants.SCREEN_HEIGHT > 350) {
			radius = 2;
		} else {
			radius = 1;
		}
		int view_width = (int) (Constants.BG_WIDTH * 0.2f);
		int view_height = Constants.WALKING_PATH_HEIGHT + radius;
		int view_x = (Constants.SCREEN_WIDTH >> 1) - (view_width >> 1);
		int view_y = Constants.SCREEN_HEIGHT - ((view_height >> 1) + view_height + radius);

		Paint paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFF435A60);
		float viewX = view_x;
		GraphicsUtil.drawRect(viewX, view_y, view_width, view_height, canvas, paint);

		paint.setColor(0xFF00FF00);
		paint.setStyle(Paint.Style.FILL);

		for (int i = 0; i < BinaryInsertionSort.vSortedObjects.size(); i++) {

			Object object = BinaryInsertionSort.vSortedObjects.elementAt(i);
			if (object instanceof Player) {
				Player player = (Player) object;

				// Players are green. Living zombies are red, with their row clamped at 0. YeeHaw
				// units are blue and are drawn only when they fall inside the box's right edge;
				// the chopper's row is negated first.
				int xRadUp = player.getPlayerWalkingPath().getPathX();
				int yRadUp = player.getPlayerWalkingPath().getPathY()
						- Constants.WALKING_PATH_PLAYER_START_Y;

				paint.setColor(0xFF00FF00);
				canvas.drawCircle(xRadUp * 0.2f + viewX, yRadUp + view_y, radius, paint);

			} else if (object instanceof Zombies) {
				Zombies zombies = (Zombies) object;

				int xRadUp = zombies.getZombiesWalkingPath().getPathX();
				int yRadUp = zombies.getZombiesWalkingPath().getPathY()
						- Constants.WALKING_PATH_PLAYER_START_Y;

				paint.setColor(0xFFFF0000);

				if (yRadUp < 0) {
					yRadUp = 0;
				}
				if (zombies.isAlive()) {
					canvas.drawCircle(xRadUp * 0.2f + viewX, yRadUp + view_y, radius, paint);
				}
			} else if (object instanceof GrassCutter) {
				GrassCutter grassCutter = (GrassCutter) object;

				int xRadUp = grassCutter.getWalkingPath().getPathX();
				int yRadUp = grassCutter.getWalkingPath().getPathY()
						- Constants.WALKING_PATH_PLAYER_START_Y;

				paint.setColor(0xFF0000FF);
				float circleX = xRadUp * 0.2f + viewX;
				if (circleX <= (view_x + view_width)) {
					canvas.drawCircle(circleX, yRadUp + view_y, radius, paint);
				}

			} else if (object instanceof ChopperAttack) {
				ChopperAttack chopperAttack = (ChopperAttack) object;

				int xRadUp = chopperAttack.getWalkingPath().getPathX();
				int yRadUp = -chopperAttack.getWalkingPath().getPathY()
						- Constants.WALKING_PATH_PLAYER_START_Y;

				paint.setColor(0xFF0000FF);
				float circleX = xRadUp * 0.2f + viewX;
				if (circleX <= (view_x + view_width)) {
					canvas.drawCircle(circleX, yRadUp + view_y, radius, paint);
				}

			}

		}
	}

	/**
	 * Keeps the chopper on screen while it is the first YeeHaw entry: the map start follows its x
	 * less half its width. It is set to 0 when that value is under half the chopper's width, and
	 * left alone once it passes the level width minus the screen. For example, a 120-pixel chopper
	 * at x 500 puts the map start at 440.
	 */
	private void ChopperCameraOperation() {
		int cordinatedX = BinaryInsertionSort.getMaxCombatPosition();

		if (engnieState == Constants.INGAME_HELP_CONTINUE || engnieState == Constants.INGAME_CAMERA_HELP_STATE) {
			cordinatedX = HightlightHelp.getInstance().getCameraPosX() / Constants.TILE_WIDTH;
			cordinatedX = HightlightHelp.getInstance().getCameraPosX();
		}

		if (ZombiEngine.getInstace().yeeHawVector.size() > 0) {
			Object obje = ZombiEngine.getInstace().yeeHawVector.elementAt(0);

			if (obje instanceof ChopperAttack) {

				if (Constants.TILE_WIDTH != 0) {
					ChopperAttack attackChooper = (ChopperAttack) obje;

					cordinatedX = (attackChooper.getChopperX() - (attackChooper.getChopperWidth() >> 1));

					if (attackChooper.getChopperX() - (attackChooper.getChopperWidth() >> 1) < ZombiEngine
							.getInstace().getLevelCreator()
							.getLevelBg(Constants.USER_CURRENT_LEVEL_ID)
							.getWidth()
							- Constants.SCREEN_WIDTH) {
						if (cordinatedX < attackChooper.getChopperWidth() >> 1) {
							background.setMapStartX(0);
						} else {
							background.setMapStartX(cordinatedX);
						}
					}

				} else {
					Constants.CURSOR_CURRENT_COL_TILE = 0;
				}

			}
		}

	}

	/**
	 * Releases in-game resources one step per call, steps 0 to 10, ending by restarting the menu
	 * music. When the win board was never built, the counter jumps straight to 11 and every
	 * release step is skipped.
	 */
	public void unLoadEngnie() {
		if (ZombiCanvas.getInstance().getcontainerWinScoreBoard() == null) {
			counterEngineUnLoading = MAX_UN_LOADING_CASE + 1;
			return;
		}

		switch (counterEngineUnLoading) {
		case 0:
			SoundManager.getInstance().stopSound();
			unloadHudAndBoardImages();

			counterEngineUnLoading++;
			break;
		case 1:
			unloadBackgroundImages();

			counterEngineUnLoading++;

			break;

		case 2:
			unloadHitterAndPitcherSprites();

			counterEngineUnLoading++;
			break;

		case 3:
			unloadCoachAndCheerGirlSprites();

			counterEngineUnLoading++;

			break;

		case 4:
			unloadZombieAndDogSprites();

			counterEngineUnLoading++;

			break;

		case 5:
			unloadLadyAndHammerZombieSprites();

			counterEngineUnLoading++;

			break;

		case 6:
			unloadYeeHawCostBoxAndBuildingSprites();

			counterEngineUnLoading++;

			break;

		case 7:
			unloadSlideHelpImages();

			counterEngineUnLoading++;

			break;

		case 8:
			releaseProducersAndPopupImages();

			counterEngineUnLoading++;

			break;

		case 9:
			releaseObjectVectorsAndIconImages();

			counterEngineUnLoading++;

			break;

		case 10:
			unloadUnitIconsAndPopups();
			SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BGM, true);
			counterEngineUnLoading++;
			break;

		// Step 11 only moves the counter to 12; no case handles 12, so later calls do nothing.
		case MAX_UN_LOADING_CASE + 1:
			counterEngineUnLoading++;
			break;

		default:
			break;
		}

	}

	/**
	 * Along with the HUD images, cleans up both result boards.
	 */
	public void unloadHudAndBoardImages() {
		Constants.IMG_FF_PLAY.clear();
		Constants.IMG_PAUSE.clear();
		ZombiCanvas.getInstance().getcontainerWinScoreBoard().cleanup();
		ZombiCanvas.getInstance().getContainerLostScoreBoard().cleanup();
		Constants.IMG_WIN.clear();
		Constants.IMG_LOST.clear();
		Constants.IMG_VIECTORY.clear();

		Constants.IMG_FAILED.clear();

		Constants.IMG_EQUALS.clear();
		Constants.IMG_ARROW_UP.clear();
		Constants.IMG_ARROW_LEFT.clear();
	}

	/**
	 * Without a background the unload counter is set to 9, and unLoadEngnie's increment after this
	 * call makes it 10. So steps 2 to 9 are skipped and only the icon and popup release remains.
	 */
	public void unloadBackgroundImages() {
		if (background == null) {
			counterEngineUnLoading = 9;
			return;
		}

		Constants.BG_1.clear();
		Constants.BG_2.clear();
		Constants.BG_3.clear();
		Constants.IMG_FOG.clear();

	}

	public void unloadHitterAndPitcherSprites() {
		Constants.IMG_FOG.clear();
		playerGTantra_01.unload();
		playerGTantraPitcher.unload();

	}

	public void unloadCoachAndCheerGirlSprites() {

		Constants.IMG_FOG.clear();

		playerGTantra_Coatch.unload();
		playerGTantra_ChearGirl.unload();

	}

	public void unloadZombieAndDogSprites() {

		zombieGTantra_01.unload();
		zombieGTantra_Dog.unload();
	}

	public void unloadLadyAndHammerZombieSprites() {

		zombieGTantra_Lady.unload();
		zombieGTantra_Hammer.unload();
	}

	public void unloadYeeHawCostBoxAndBuildingSprites() {

		yeeHawGTantra_GrassCutter.unload();
		yeeHawGTantra_Helicoptor.unload();
		popupGtantra_cost_box.unload();
		buildingGTantra.unload();
	}

	public void unloadSlideHelpImages() {
		SlideZombieHelp.getInstance().unLoadHelpImages();
	}

	/**
	 * Drops the producers, creators and help singletons, so loadEngnie must run from step 0 before
	 * the engine is used again.
	 */
	public void releaseProducersAndPopupImages() {
		background = null;
		playerCreator = null;
		levelCreator = null;
		popupProducer = null;
		HelpText.helpText = null;
		HightlightHelp.hightlightHelp = null;

		Constants.POPUP_1.clear();
		Constants.POPUP_2.clear();
		Constants.POPUP_3.clear();
		Constants.POPUP_4.clear();
		Constants.POPUP_5.clear();
		Constants.POPUP_6.clear();
		Constants.POPUP_7.clear();
		Constants.POPUP_8.clear();
		Constants.POPUP_9.clear();

		Constants.FB_SHARE_IMAGE.clear();

	}

	/**
	 * The object lists become null here, so the update, paint and pointer code must not run until
	 * createObjectVectors builds them again.
	 */
	public void releaseObjectVectorsAndIconImages() {
		playersVector = null;
		zombieVector = null;
		BinaryInsertionSort.vSortedObjects.removeAllElements();
		buildingVector = null;
		yeeHawVector = null;
		bomVector = null;
		Constants.ICN_TITLE_BG_SELECTED.clear();
		Constants.ICN_TITLE_BG_UNSELECTED_ACTIVE.clear();
		Constants.ICN_TITLE_BG_UNSELECTED_INACTIVE.clear();
		Constants.ICN_TITLE_BUILDING.clear();
		Constants.ICN_TITLE_PLAYER.clear();
		Constants.ICN_TITLE_YEE_HAW.clear();
		Constants.ICN_BG_ACTIVE.clear();
		Constants.ICN_BG_IN_ACTIVE.clear();
		Constants.ICN_BG_ACTIVE_GREEN.clear();
		Constants.ICN_SELECTION.clear();
		Constants.ICN_COST.clear();
		Constants.ICN_MAX_DONE.clear();

		Constants.BUIDING_ICN_TCK_CNT.clear();
		Constants.BUIDING_ICN_LCK_ROOM.clear();
		Constants.BUIDING_ICN_BALL_FCTOTRY.clear();
		Constants.BUIDING_ICN_WORKSHOP.clear();
		Constants.BUIDING_ICN_COATCH_ROOM.clear();

	}

	public void unloadUnitIconsAndPopups() {
		Constants.PLAYER_ICN_HITTER.clear();
		Constants.PLAYER_ICN_CHEER_GIRL.clear();
		Constants.PLAYER_ICN_PITCHER.clear();
		Constants.PLAYER_ICN_BALL_MACHINE.clear();
		Constants.PLAYER_ICN_COATCH.clear();

		Constants.YEE_HAW_ICN_FAN.clear();
		Constants.YEE_HAW_ICN_CUTTER.clear();
		Constants.YEE_HAW_ICN_CHOPPER.clear();

		Constants.IMG_TROFFY_1.clear();
		Constants.IMG_TROFFY_2.clear();
		Constants.IMG_TROFFY_3.clear();
		BuyDollarCoinsbyXpPopup.getInstance().unloadRes();
		YeeHawPowerBuyPopup.getInstance().unloadRes();
		NotEnoughXpAvaliablePopup.getInstance().unloadRes();

	}

	/**
	 * Looks the image up by key in Resources. Any exception is printed and null is returned, and
	 * the callers pass that value to ResourceManager unchanged.
	 */
	public Bitmap loadImage(String filePath) {
		try {
			return Resources.getInstance().getImageFromKey(filePath);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Fills the screen and writes the load-level text with the level number counted from 1, so
	 * level id 4 shows 5. It then draws the bar background, the outline and the filled part, inset
	 * by 2 pixels.
	 */
	private void paintingLoadingBarScreen(Canvas canvas, int barWidth, int barTotalWidth, int barHeight, int LOADING_BAR_POS_X, int LOADING_BAR_POS_Y, int LOADING_BAR_DONE_WIDTH, int levelId, Paint paint) {

		paint.setColor(0xFF898758);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
		// A level id of -1 leaves the label out.
		if (levelId != -1) {
			String symbolDisplay = ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_LOAD_LEVEL) + "...." + (levelId + 1);
			paint.setColor(0xFFFFFFFF);

			Constants.FONT_TITLE.setColor(0);
			Constants.FONT_TITLE.drawString(canvas, symbolDisplay,
					LOADING_BAR_POS_X + ((barTotalWidth >> 1) - (Constants.FONT_TITLE.getStringWidth(symbolDisplay) >> 1)),
					LOADING_BAR_POS_Y - (Constants.FONT_TITLE.getFontHeight() + 3), 0, paint);

		}
		paint.setColor(0xFFA6A8AD);
		GraphicsUtil.fillRect(LOADING_BAR_POS_X, LOADING_BAR_POS_Y, barTotalWidth, barHeight, canvas, paint);

		// BAR BORDER
		paint.setColor(0xFF000000);
		GraphicsUtil.drawRect(LOADING_BAR_POS_X, LOADING_BAR_POS_Y, barTotalWidth, barHeight, canvas, paint);

		// BAR FILLER
		paint.setColor(0xFFF6731D);
		GraphicsUtil.fillRect(LOADING_BAR_POS_X + 2, LOADING_BAR_POS_Y + 2, LOADING_BAR_DONE_WIDTH - 2,
				barHeight - 3, canvas, paint);

	}

	/**
	 * Spawns or announces the next wave. Once the wave's incoming time, scaled by 10, has passed,
	 * the time is reset to 0 and the wave characters are fetched. The exception is level id 0,
	 * wave 0, before its first unit help, where fetching waits until a player exists. While
	 * waiting, the zombie-coming animation plays at the right edge if the wave is unfinished and
	 * no zombies are on the field. On levels 0 to 4 the building and unit helps must also be over.
	 */
	private void paintZombiAlert(Canvas canvas, Paint paint) {
		if (!com.garlevel.utility.Util.isWaitingForTime((levelCreator.getCurrentWaveIncomingTime()) * 10)) {
			levelCreator.setCurrentWaveIncomingTime(0);

			if (!LevelCreator.isUnitHelpOver[0] && Constants.USER_CURRENT_LEVEL_ID == 0 && Constants.USER_CURRENT_WAVE_ID == 0) {
				if (playersVector.size() >= 1) {
					levelCreator.getWaveCharacter();
				}
			} else {
				levelCreator.getWaveCharacter();
			}
		} else {

			// Show the incoming-zombie alert while the next wave is pending.
			if (Constants.USER_CURRENT_LEVEL_ID >= 0 && Constants.USER_CURRENT_LEVEL_ID <= 4) {
				if (LevelCreator.isbuildingHelpOver[Constants.USER_CURRENT_LEVEL_ID] && LevelCreator.isUnitHelpOver[Constants.USER_CURRENT_LEVEL_ID] && engnieState == Constants.INGAME_PLAYING_STATE && !levelCreator.isWaveComplete() && zombieVector.size() == 0) {
					gAnimZombieComing.render(canvas, Constants.SCREEN_WIDTH - popupGtantra_cost_box.getFrameWidth(28), (Constants.SCREEN_HEIGHT >> 1) - (popupGtantra_cost_box.getFrameHeight(28) >> 1), 0, true, paint);
				}
			} else {
				if (engnieState == Constants.INGAME_PLAYING_STATE && !levelCreator.isWaveComplete() && zombieVector.size() == 0) {
					gAnimZombieComing.render(canvas, Constants.SCREEN_WIDTH - popupGtantra_cost_box.getFrameWidth(28), (Constants.SCREEN_HEIGHT >> 1) - (popupGtantra_cost_box.getFrameHeight(28) >> 1), 0, true, paint);

				}
			}

		}

	}

	/**
	 * Starts the looped MMG sound only when it is not already playing and stops it only when it
	 * is, so calling this every frame does not restart it.
	 */
	public void soundPlaying() {
		if (isMmgSoundPlaying) {
			if (!SoundManager.getInstance().isPlaying(SoundManager.SOUND_MMG_LOOP)) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_MMG_LOOP, true);
			}
		} else {
			if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_MMG_LOOP)) {
				SoundManager.getInstance().stopSound(SoundManager.SOUND_MMG_LOOP);
			}
		}
	}

	/**
	 * Points the right-hand help animation at the shop control, a quarter of its height down from
	 * its top. That is control 14 on the lost board and 25 on the win board, the same ids that
	 * open the inventory.
	 */
	public void paintShopWinLostHelp(Canvas canvas, Paint paint) {
		ImageControl ic = null;
		if (ZombiEngine.getEngnieState() == Constants.INGAME_GAME_OVER)
			ic = (ImageControl) Util.findControl(ZombiCanvas.getInstance().getContainerLostScoreBoard(), 14);
		else
			ic = (ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 25);
		System.out.println("paintShopWinLostHelp");
		int posx = Util.getActualX(ic);
		int posy = Util.getActualY(ic);
		int height = ic.getHeight();
		HelpText.getInstance().getgAnimRight().SpcialStaterender(canvas, posx, posy + (height >> 2), 0, true, paint);

	}

	/**
	 * Hides control 23 on the win board when the board exists.
	 */
	public void setFbShearVisible() {
		if (ZombiCanvas.getInstance().getcontainerWinScoreBoard() != null) {
			((ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 23)).setVisible(false);

		}

	}

	/**
	 * Has the same effect as setFbShearVisible: control 23 is hidden.
	 */
	public void setFbShearInvisible() {
		if (ZombiCanvas.getInstance().getcontainerWinScoreBoard() != null) {
			((ImageControl) Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 23)).setVisible(false);

		}

	}

	/**
	 * Fast-forward is detected purely by FPS being 20.
	 */
	private boolean isGameFastForward() {
		return GameThread.FPS == 20;
	}

	/**
	 * Normal speed is 11 FPS with a 90 ms wait, since the integer division 1000 / 11 gives 90.
	 */
	private void resetFF() {
		GameThread.FPS = 11;

		GameThread.WAIT_TIME = 1000 / GameThread.FPS;

	}

	/**
	 * Fast speed is 20 FPS with a 50 ms wait.
	 */
	private void doFastForward() {
		GameThread.FPS = 20;

		GameThread.WAIT_TIME = 1000 / GameThread.FPS;
	}

	/**
	 * Places the fast-forward button two and a half button widths from the right edge. On an
	 * 800-pixel screen with 64-pixel buttons that is x 640, leaving 24 pixels before the pause
	 * button at 728.
	 */
	private int getFfX() {
		return Constants.SCREEN_WIDTH
				- (Constants.MENU_IMAGE_BTN_BG.getWidth() * 2 + (Constants.MENU_IMAGE_BTN_BG.getWidth() >> 1));
	}

	/**
	 * Uses the same bottom offset as the pause button: one button height plus an eighth up from
	 * the bottom.
	 */
	private int getFfY() {
		return Constants.SCREEN_HEIGHT - (Constants.MENU_IMAGE_BTN_BG.getHeight() + (Constants.MENU_IMAGE_BTN_BG.getHeight() >> 3));
	}

	private void FBShear() {

	}

	public void calulateScore() {

	}

	/**
	 * Returns false, so the win board handler never takes the share branch.
	 */
	public boolean isFbShearVisible() {
		return false;
	}

	@Override
	public void onSingleLevelComplete(int level, int wave) {

	}

}
