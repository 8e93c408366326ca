/*
 * Runs the in-game tutorial overlays as a single shared instance. Each help starts with one of the
 * init methods. That method stores the help type, the engine state to move to afterwards, the
 * texts and the hand positions, and fills controls in a ZombiCanvas container by control id. After
 * that, paintHelpText, keyPressed, keyRelease, pointerPressed and pointerRelasesed all switch on
 * helpType to draw the overlay and route input to the matching popup producer. When the expected
 * tap or key lands, the help marks its LevelCreator or ZombiEngine flag, sometimes saves through
 * saveRMS, and hands gameNextState to ZombiEngine.setEngnieState. An init call must come first,
 * because helpType starts at -1 and no case matches it.
 */
package com.garlevel.zombivsbaseball.help;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.cutomcontrol.GTFrameControl;
import com.garlevel.miniframework.cutomcontrol.IconInfoControl;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.level.LevelCreator;
import com.garlevel.zombivsbaseball.view.Building.BuildingCreator;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;
import com.garlevel.zombivsbaseball.view.popup.IconObject;

import java.util.Vector;

/**
 * One object holds the state that the init, paint and input methods share, so only one help can be
 * active at a time.
 */
public class HelpText {

	/**
	 * Created on the first getInstance call. The constructor builds its animations from
	 * ZombiEngine's popup GTantra, so that sheet must already be available when getInstance is
	 * first called.
	 */
	public static HelpText helpText;

	public static HelpText getInstance() {
		if (helpText == null) {
			helpText = new HelpText();
		}
		return helpText;
	}

	/**
	 * The two font fields hold the same objects as Constants.FONT_TEXT and Constants.FONT_TITLE.
	 * The setColor(0) calls in the init methods therefore change the shared fonts too.
	 */
	private HelpText() {
		fontText = Constants.FONT_TEXT;
		fontTitle = Constants.FONT_TITLE;

		gAnimLeft = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_HAND_LEFT);
		gAnimUp = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_HAND_UP);
		gAnimRight = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_HAND_RIGHT);
		gAnimRightArrow = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_BIG_ARROW_RIGHT);
		gAnimLeftArrow = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_BIG_ARROW_LEFT);
		gAnimUpArrow = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_BIG_ARROW_UP);
		gAnimHandDraggedLeft = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_HAND_DRAGGED_LEFT);
		gAnimHandDraggedRight = new GAnim(ZombiEngine.getInstace()
				.getPopupGtantra_cost_box(), Constants.ANIM_ID_HAND_DRAGGED_RIGHT);
	}

	/**
	 * Values of helpType. The dispatch methods switch on these, so a new help needs a case in each
	 * of them that should react to it.
	 */
	public final int HELP_INTRODUCTION = 1;
	public final int HELP_BUILDING = 2;
	public final int HELP_PLAYER = 3;
	public final int HELP_BUILDING_PLAYER = 4;
	public final int HELP_YEE_HAW = 5;
	public final int HELP_ZOMBIES = 6;
	public final int HELP_ZOMBI_INTRODUCTION = 7;
	public final int HELP_SPECIAL = 8;
	public final int HELP_BASE = 9;
	public final int HELP_SLIDE_10 = 10;
	public final int HELP_DRAGGED = 11;

	public final int HELP_HITTER_DO_NOT_SHOW = -1;
	public final int HELP_HITTER_NOT_SHOWN = 0;
	public final int HELP_HITTER_SHOWING = 1;
	public final int HELP_HITTER_SHOWED = 2;

	/**
	 * Starts at -1, which matches no case, so painting and input do nothing until an init method
	 * sets it.
	 */
	private int helpType = -1;
	/**
	 * Engine state passed to ZombiEngine.setEngnieState when the help completes. initBaseHelp
	 * leaves it alone, so a base help started from the introduction ends in the introduction's
	 * next state.
	 */
	private int gameNextState = -1;

	private String helpTitle;
	private String helpDescription;

	private GAnim gAnimLeft;
	private GAnim gAnimUp;
	private GAnim gAnimRight;
	private GAnim gAnimRightArrow;
	private GAnim gAnimLeftArrow;
	private GAnim gAnimUpArrow;
	private GAnim gAnimHandDraggedLeft;
	private GAnim gAnimHandDraggedRight;

	private GFont fontText;
	private GFont fontTitle;

	/**
	 * The zombie whose stats initZombiesHelpText shows in the progress bars.
	 */
	private Zombies zombies = null;

	/**
	 * The left hand is drawn at hendLeftX/hendLeftY while the producer popup is closed. The up
	 * hand is drawn at hendUpX/hendUpY once the popup is open.
	 */
	private int hendLeftX;
	private int hendLeftY;
	private int hendUpX;
	private int hendUpY;

	/**
	 * Index of the icon the player must pick. It is compared against the producer slot index in
	 * the hit tests and also used to index the LevelCreator help-over arrays, so it must lie
	 * inside them.
	 */
	private int buildingID = 0;
	private int playerID = 0;
	private int yeeHawID = 0;

	public int getHelpType() {
		return helpType;
	}

	/**
	 * Puts the per-help fields back to their starting values. A helpType of -1 makes every
	 * dispatch switch a no-op.
	 */
	private void reset() {
		helpType = -1;
		gameNextState = -1;
		helpDescription = "";
		zombies = null;
		buildingID = 0;
		playerID = 0;
		yeeHawID = 0;
		playerBlinkCnt = 0;

		isZombiesBaseHalpShown = false;
	}

	/**
	 * Fills the simple-text container: control 2 gets the description, and control 3 gets canvas
	 * string 1 in font colour 2. It then realigns the container and saves. The description must
	 * not be null, because new String(description) throws on null.
	 */
	public void initIntroHelpText(int helpType, int next_State,
			String description) {

		// Changes the colour of the shared Constants.FONT_TEXT object, not a private copy.
		fontText.setColor(0);
		this.helpType = helpType;
		this.gameNextState = next_State;
		this.helpDescription = new String(description);

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(
						ZombiCanvas.getInstance().getContainerSimpleText(), 2);
		multilineTextControl.setText(helpDescription);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerSimpleText(), 3);
		multilineTextControl.getFont().setColor(2);
		multilineTextControl.setText((String) ZombiCanvas.getInstance()
				.getVector().elementAt(1));

		// Runs after both texts are set, so the realignment sees their final contents.
		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerSimpleText());
		ZombiMidlet.getInsatnce().saveRMS();
	}

	/**
	 * Same as initIntroHelpText, except control 3 gets font colour 1 and no new text. Control 3
	 * therefore keeps whatever text it last held, and paintIntroductionHelp has to set colour 2
	 * again.
	 */
	public void initIntroZombiHelpText(int helpType, int next_State,
			String description) {

		fontText.setColor(0);
		this.helpType = helpType;
		this.gameNextState = next_State;
		this.helpDescription = new String(description);

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(
						ZombiCanvas.getInstance().getContainerSimpleText(), 2);
		multilineTextControl.setText(helpDescription);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerSimpleText(), 3);
		multilineTextControl.getFont().setColor(1);

		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerSimpleText());
		ZombiMidlet.getInsatnce().saveRMS();
	}

	/**
	 * Fills the zombie help container. Frame control 4 shows the zombie's frame and control 2 the
	 * description. Label controls 6, 9, 12 and 15 take canvas strings 82, 83, 85 and 84. Progress
	 * bars 7, 10, 13 and 16 show damage, health, speed and yee-haw score. This path does not call
	 * saveRMS.
	 */
	public void initZombiesHelpText(Zombies zombie, GTantra tantra,
			int frameID, int helpType, int next_State, String description) {
		fontText.setColor(0);
		this.helpType = helpType;
		this.zombies = zombie;

		this.gameNextState = next_State;
		this.helpDescription = new String(description);

		GTFrameControl gtFrameControl = (GTFrameControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 4);
		gtFrameControl.setgTantra(tantra);
		gtFrameControl.setFrameID(frameID);

		TextControl textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 2);
		textControl.setText(description);

		textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 6);

		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(82));

		textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 9);

		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(83));

		textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 12);

		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(85));

		textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 15);

		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(84));

		ProgressBar progressBar = (ProgressBar) Util.findControl(
				ZombiCanvas.getInstance().getContainerZombiHelp(), 7);

		// Bar 7's preferred width is the full-scale value for all four bars, so they are expected
		// to share that width. A stat above its reference constant gives progress above this
		// width; nothing here clamps it.
		int maxProgress = progressBar.getPreferredWidth();

		// damage and health are fixed-point values, shifted down to whole units
		progressBar
				.setCurrentProgress((zombie.getDamageValue()>>14)
						* maxProgress
						/ Constants.LEVEL_DAMAGE_ZOMBIE_CANNON_BOM);

		progressBar = (ProgressBar) Util.findControl(ZombiCanvas.getInstance()
				.getContainerZombiHelp(), 10);

		// Health is shifted down by 14 like damage, and only then multiplied before dividing, so
		// small values are not truncated to zero.
		progressBar
				.setCurrentProgress((zombie.getHelth()>>14) * maxProgress
						/ Constants.LEVEL_LIFE_ZOMBIE_CANNON);

		progressBar = (ProgressBar) Util.findControl(ZombiCanvas.getInstance()
				.getContainerZombiHelp(), 13);

		// Movement speed is used as it is, with no shift, and scaled against
		// ZOMBIE_LADY_MOVEMENT_SPEED.
		progressBar.setCurrentProgress(zombie.getMovementSpeed() * maxProgress
				/ Constants.ZOMBIE_LADY_MOVEMENT_SPEED);

		progressBar = (ProgressBar) Util.findControl(ZombiCanvas.getInstance()
				.getContainerZombiHelp(), 16);

		// Example with the literal 500: a score of 250 and a bar width of 120 give 250*120/500 =
		// 60, a half bar. Dividing first would give 250/500 = 0 and an empty bar.
		progressBar.setCurrentProgress(zombie.getYeeHawScore() * maxProgress
				/ 500);

		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerZombiHelp());

	}

	/**
	 * Special help always shows canvas string 28 and keeps id in buildingID, so the building
	 * producer's input paths are the ones that finish it. It does not call saveRMS.
	 */
	public void initSpecialHelpText(int id, int helpType, int next_State,
			int hendLeftX, int hendLeftY, int hendUpX, int hendUpY) {
		fontText.setColor(0);
		this.helpType = helpType;
		this.helpDescription = (String) ZombiCanvas.getInstance().getVector()
				.elementAt(28);
		this.gameNextState = next_State;
		this.buildingID = id;
		this.hendLeftX = hendLeftX;
		this.hendLeftY = hendLeftY;
		this.hendUpX = hendUpX;
		this.hendUpY = hendUpY;
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(
						ZombiCanvas.getInstance().getContainerSimpleText(), 2);
		multilineTextControl.setText(helpDescription);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerSimpleText(), 3);
		multilineTextControl.getFont().setColor(2);
		multilineTextControl.setText((String) ZombiCanvas.getInstance()
				.getVector().elementAt(1));

		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerSimpleText());
		// The popup's selected tab index differs per help: 0 here and for buildings, 1 for
		// players, 2 for yee-haw.
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 0;

	}

	/**
	 * Fills the building help container with the icon (control 12), canvas strings 29 and 30, and
	 * the given title and description.
	 */
	public void initBuildingHelpText(int id, IconObject object, int helpType,
			int next_State, String helpTitle, String helpDescription,
			int hendLeftX, int hendLeftY, int hendUpX, int hendUpY) {
		fontText.setColor(0);
		this.helpType = helpType;
		this.gameNextState = next_State;
		this.helpTitle = new String(helpTitle);
		this.helpDescription = new String(helpDescription);
		this.buildingID = id;
		this.hendLeftX = hendLeftX;
		this.hendLeftY = hendLeftY;
		this.hendUpX = hendUpX;
		this.hendUpY = hendUpY;

		IconInfoControl iconInfoControl = (IconInfoControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 12);
		iconInfoControl.setIconObject(object);

		TextControl textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 2);
		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(29));

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(
						ZombiCanvas.getInstance().getContainerBuildingHelp(),
						14);
		multilineTextControl.setText(this.helpTitle);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 15);
		multilineTextControl.setText(this.helpDescription);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 13);
		multilineTextControl.setText((String) ZombiCanvas.getInstance()
				.getVector().elementAt(30));

		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerBuildingHelp());
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 0;
		// The building producer selection starts at 0. paintBuildingHelp later forces it to
		// buildingID + 1 while the popup is open.
		ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.setIteamSelectedIndex(0);

		// The flag is set and saved during setup, not on completion, so it is stored even if the
		// player leaves before tapping. id must be a valid index into isbuildingHelpOver.
		LevelCreator.isbuildingHelpOver[id] = true;
		ZombiMidlet.getInsatnce().saveRMS();

	}

	/**
	 * Sets up unit help in one of three containers, chosen by id through playerHelpContainer.
	 * Controls 2, 4, 8, 11, 12 and 13 get the title, frame, cost, coin, description and canvas
	 * string 31. The id then decides which icon controls are filled.
	 */
	public void initPlayerHelpText(int id, int helpType, int next_State,
			GTantra gTantra, int frameId, String helpTitle, String titleCost,
			String titleCoin, String helpDescription, int hendLeftX,
			int hendLeftY, int hendUpX, int hendUpY) {
		fontText.setColor(0);
		this.helpType = helpType;
		this.gameNextState = next_State;
		this.helpTitle = new String(helpTitle);
		this.helpDescription = new String(helpDescription);
		// playerID has to be stored before playerHelpContainer() is called below, because that
		// method picks the container from this field.
		this.playerID = id;
		this.hendLeftX = hendLeftX;
		this.hendLeftY = hendLeftY;
		this.hendUpX = hendUpX;
		this.hendUpY = hendUpY;

		ScrollableContainer container = playerHelpContainer();

		TextControl textControl = (TextControl) Util.findControl(container, 2);
		textControl.setText(this.helpTitle);

		GTFrameControl gtFrameControl = (GTFrameControl) Util.findControl(
				container, 4);
		gtFrameControl.setgTantra(gTantra);
		gtFrameControl.setFrameID(frameId);

		textControl = (TextControl) Util.findControl(container, 8);
		textControl.setText(titleCost);

		textControl = (TextControl) Util.findControl(container, 11);
		textControl.setText(titleCoin);

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(container, 12);
		multilineTextControl.setText(this.helpDescription);

		multilineTextControl = (MultilineTextControl) Util
				.findControl(container, 13);
		multilineTextControl.setText((String) ZombiCanvas.getInstance()
				.getVector().elementAt(31));

		// Id 3 fills icon controls 15 and 16 from building icons 2 and 3, and control 18 from unit
		// 3. Ids 2 and 4 fill control 16 from building icon id and control 18 from unit id. Any
		// other id fills no icon controls, so those keep their earlier contents.
		if (id == 3) {
			Vector vector = ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.getBuildingIConObjects();

			IconInfoControl iconInfoControl = (IconInfoControl) Util
					.findControl(container, 15);
			iconInfoControl.setIconObject((IconObject) vector.elementAt(2));

			iconInfoControl = (IconInfoControl) Util.findControl(container, 16);
			iconInfoControl.setIconObject((IconObject) vector.elementAt(3));

			vector = ZombiEngine.getInstace().getPopupProducer().unitProducer
					.getUnitVector();

			iconInfoControl = (IconInfoControl) Util.findControl(container, 18);
			iconInfoControl.setIconObject((IconObject) vector.elementAt(3));

		} else if (id == 4 || id == 2) {

			Vector vector = ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.getBuildingIConObjects();

			IconInfoControl iconInfoControl = (IconInfoControl) Util
					.findControl(container, 16);

			iconInfoControl.setIconObject((IconObject) vector.elementAt(id));

			vector = ZombiEngine.getInstace().getPopupProducer().unitProducer
					.getUnitVector();

			iconInfoControl = (IconInfoControl) Util.findControl(container, 18);
			iconInfoControl.setIconObject((IconObject) vector.elementAt(id));
		}

		Util.reallignContainer(container);
		// Switches the popup to the unit tab (1) and clears the unit producer's own selection.
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 1;
		ZombiEngine.getInstace().getPopupProducer().unitProducer
				.setIteamSelectedIndex(0);

		ZombiMidlet.getInsatnce().saveRMS();

	}

	/**
	 * Uses the building help container for yee-haw help, with canvas strings 33 and 34 in place of
	 * 29 and 30. The completion flag and save happen later, in the input handlers.
	 */
	public void initYeeHawHelpText(int id, IconObject object, int helpType,
			int next_State, String helpTitle, String helpDescription,
			int hendLeftX, int hendLeftY, int hendUpX, int hendUpY) {
		fontText.setColor(0);
		this.helpType = helpType;
		this.gameNextState = next_State;
		this.helpTitle = new String(helpTitle);
		this.helpDescription = new String(helpDescription);
		this.yeeHawID = id;
		this.hendLeftX = hendLeftX;
		this.hendLeftY = hendLeftY;
		this.hendUpX = hendUpX;
		this.hendUpY = hendUpY;

		IconInfoControl iconInfoControl = (IconInfoControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 12);
		iconInfoControl.setIconObject(object);

		TextControl textControl = (TextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 2);
		textControl.setText((String) ZombiCanvas.getInstance().getVector()
				.elementAt(33));

		MultilineTextControl multilineTextControl = (MultilineTextControl) Util
				.findControl(
						ZombiCanvas.getInstance().getContainerBuildingHelp(),
						14);
		multilineTextControl.setText(this.helpTitle);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 15);
		multilineTextControl.setText(this.helpDescription);

		multilineTextControl = (MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerBuildingHelp(), 13);
		multilineTextControl.setText((String) ZombiCanvas.getInstance()
				.getVector().elementAt(34));

		Util.reallignContainer(ZombiCanvas.getInstance()
				.getContainerBuildingHelp());
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 2;

	}

	/**
	 * Phase flag for the base help. It stays false while the zombie base is shown and becomes true
	 * once the zombie-base arrow has been drawn for MAX_BLINK frames.
	 */
	private boolean isZombiesBaseHalpShown = false;

	/**
	 * Prepares the drag-to-scroll base help. It resets the counters and hand animations, computes
	 * the arrow anchors, and moves the map, cursor and camera back to the origin. It then derives
	 * how fast the painted hand moves from the level background width.
	 */
	public void initBaseHelp(int helpType) {
		this.helpType = helpType;
		playerBlinkCnt = 0;
		zombieBlinkCnt = 0;
		gAnimHandDraggedLeft.reset();
		gAnimHandDraggedRight.reset();

		playerBaseX = Constants.WALKING_PATH_PLAYER_BASE_X;
		// Subtracting half the arrow image height centres the arrows vertically on the
		// walking-path row. The zombie-base arrow below uses the same row.
		playerBaseY = Constants.SCREEN_HEIGHT
				+ Constants.WALKING_PATH_PLAYER_BASE_Y
				- (Constants.IMG_ARROW_LEFT.getHeight() >> 1);

		// The zombie arrow anchor sits one life-bar width left of the zombie base x. paintBaseHelp
		// then adds the arrow width back when it draws the arrow.
		zombieBasex = Constants.WALKING_PATH_ZOMBIES_BASE_X
				- Constants.BASE_LIFE_BAR_WIDTH;
		zombieBaseY = Constants.SCREEN_HEIGHT
				+ Constants.WALKING_PATH_PLAYER_BASE_Y
				- (Constants.IMG_ARROW_LEFT.getHeight() >> 1);

		isZombiesBaseHalpShown = false;

		ZombiEngine.getInstace().getBackground().isMapStill = false;
		ZombiEngine.getInstace().getBackground().cursorX = 0;
		ZombiEngine.getInstace().getBackground().cursorY = 0;
		ZombiEngine.getInstace().getBackground().mapStartX = 0;
		ZombiEngine.getInstace().getBackground().mapStartY = 0;
		Constants.CAMERA.setCameraX(0);
		Constants.CAMERA.setCameraY(0);
		// The cursor column is 16 while the zombie-base phase runs. paintBaseHelp sets it to 0
		// when that phase's arrow finishes.
		Constants.CURSOR_CURRENT_COL_TILE = 16;

		// Example: tile width 64 gives a scroll speed of 8. With a 1600-pixel background on an
		// 800-pixel screen, steps = 800/8 = 100. TILE_WIDTH must be at least 8, or this divisor is
		// 0 and the division throws.
		int scroll_speed = (Constants.TILE_WIDTH >> 3);
		steps = (ZombiEngine.getInstace().getLevelCreator()
				.getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getWidth() - Constants.SCREEN_WIDTH)
				/ scroll_speed;
		// Half the screen, rounded up for odd widths: 801 gives 801 - 400 = 401.
		MOVEMENT_WIDTH = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 1);

		handDraggedX = (Constants.SCREEN_WIDTH >> 1) + (MOVEMENT_WIDTH >> 1);
		// With steps 100 and a movement width of 400, the speed is 400/50 = 8 pixels per frame, so
		// the hand crosses the movement width in half the scroll steps. The background must be at
		// least two scroll steps wider than the screen, because steps >> 1 equal to 0 makes this
		// division throw.
		HAND_DRAGG_SPEDD = MOVEMENT_WIDTH / (steps >> 1);

		handDraggedX = (Constants.SCREEN_WIDTH >> 1) + (MOVEMENT_WIDTH >> 1);

	}

	/**
	 * Sets the help type and next state, then makes scrollable container 2 of the slide help
	 * unselectable. Input for this help goes straight to the slide container.
	 */
	public void initSlideHelp(int helpType, int next_State) {
		this.helpType = helpType;
		this.gameNextState = next_State;

		ScrollableContainer scrollableContainer = (ScrollableContainer) Util
				.findControl(SlideZombieHelp.getInstance().getContainer(), 2);

		scrollableContainer.setSelectable(false);

	}

	/**
	 * Restarts both drag animations so paintDraggedHelp begins with the left drag.
	 */
	public void initDraggedHelp(int helpType, int next_State) {
		this.helpType = helpType;
		this.gameNextState = next_State;

		gAnimHandDraggedLeft.reset();
		gAnimHandDraggedRight.reset();
	}

	public GAnim getgAnimUp() {
		return gAnimUp;
	}

	public GAnim getgAnimLeft() {
		return gAnimLeft;
	}

	public GAnim getgAnimRight() {
		return gAnimRight;
	}

	/**
	 * Draws the active help. For HELP_ZOMBIES the camera is auto-panned every frame before
	 * painting. HELP_BUILDING_PLAYER and any unknown type draw nothing.
	 */
	public void paintHelpText(Canvas g, Paint paint) {
		switch (helpType) {
		case HELP_PLAYER: {
			paintPlayerHelp(g, paint);
		}
			break;

		case HELP_INTRODUCTION: {
			paintIntroductionHelp(g, paint);
		}
			break;
		case HELP_ZOMBIES: {
			ZombiEngine.getInstace().cameraHelpAutoPan();
			paintZombiesHelp(g, paint);
		}
			break;
		case HELP_ZOMBI_INTRODUCTION: {
			paintZombiIntroductionHelp(g, paint);
		}
			break;
		case HELP_BUILDING: {
			paintBuildingHelp(g, paint);
		}
			break;
		case HELP_BUILDING_PLAYER: {

		}
			break;
		case HELP_SPECIAL: {
			paintSpecialText(g, paint);
		}
			break;
		case HELP_YEE_HAW: {
			paintYeeHawHelp(g, paint);
		}
			break;
		case HELP_BASE: {
			paintBaseHelp(g, paint);
		}
			break;
		case HELP_SLIDE_10: {
			paintSlideHelp(g, paint);
		}
			break;
		case HELP_DRAGGED: {
			paintDraggedHelp(g, paint);
		}
			break;
		}

	}

	/**
	 * Key presses reach the popup producer and/or the help container only for player, building,
	 * yee-haw and special help. The building case sends them to its container alone.
	 */
	public void keyPressed(int keyCode, int key) {
		switch (helpType) {
		case HELP_PLAYER: {
			ZombiEngine.getInstace().getPopupProducer()
					.keyPressed(keyCode, key);
			playerHelpContainer().keyPressed(keyCode, key);
		}
			break;
		case HELP_BUILDING: {
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.keyPressed(keyCode, key);
		}
			break;
		case HELP_YEE_HAW: {
			ZombiEngine.getInstace().getPopupProducer()
					.keyPressed(keyCode, key);
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.keyPressed(keyCode, key);
		}
			break;
		case HELP_SPECIAL: {
			ZombiEngine.getInstace().getPopupProducer()
					.keyPressed(keyCode, key);

		}
			break;
		}
	}

	/**
	 * Decides when a help finishes after a key release. Introduction helps finish on any key.
	 * Zombie help finishes only after container 1's opening animation is over, which ignores
	 * releases during the animation. Player, building, special and yee-haw help finish once the
	 * producer's popup reports open.
	 */
	public void keyRelease(int keyCode, int key) {
		switch (helpType) {
		case HELP_INTRODUCTION: {
			ZombiEngine.isFirstHelpOver = true;
			// A key release here goes straight to gameNextState, while a pointer release on the
			// introduction starts the base help first.
			ZombiEngine.setEngnieState(gameNextState);
		}
			break;
		case HELP_PLAYER: {
			ZombiEngine.getInstace().getPopupProducer()
					.unitProducer.keyRelesased(keyCode, key);
			playerHelpContainer().keyReleased(keyCode, key);

			if (ZombiEngine.getInstace().getPopupProducer().unitProducer
					.isIsPopupOpen()) {
				// Marks the unit help as done, but this key path does not call saveRMS.
				LevelCreator.isUnitHelpOver[playerID] = true;

				ZombiEngine.setEngnieState(gameNextState);
			}
		}
			break;
		case HELP_ZOMBI_INTRODUCTION: {
			ZombiEngine.isZombieFirstHelpOver = true;
			ZombiEngine.setEngnieState(gameNextState);
		}
			break;
		case HELP_ZOMBIES: {
			Container container = ((Container) Util.findControl(
					ZombiCanvas.getInstance().getContainerZombiHelp(), 1));
			if (container.getStartAnimation().isAnimationOver()) {
				ZombiEngine.setEngnieState(gameNextState);
			}

		}
			break;
		case HELP_BUILDING: {
			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.keyRelesased(0, 0);
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.keyReleased(keyCode, key);

			Container container = ((Container) Util.findControl(
					ZombiCanvas.getInstance().getContainerBuildingHelp(), 1));

			if (container.getStartAnimation().isAnimationOver()) {
				if (ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.isIsPopupOpen()) {
					ZombiEngine.getInstace().getPopupProducer().buildingProducer
							.keyRelesased(0, 0);
					settingBuildingNextState();
				}
			}

		}
			break;
		case HELP_BUILDING_PLAYER: {

		}
			break;
		case HELP_SPECIAL: {
			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.keyRelesased(0, 0);

			if (ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.isIsPopupOpen()) {
				ZombiEngine.isSpecialHelpOver = true;
				ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.keyRelesased(0, 0);
				ZombiEngine.setEngnieState(gameNextState);
			}
		}
			break;

		case HELP_YEE_HAW: {
			ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
					.keyRelesased(keyCode, key);
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.keyReleased(keyCode, key);

			if (ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
					.isIsPopupOpen()) {
				LevelCreator.isYwwHawHelpOver[yeeHawID] = true;
				ZombiMidlet.getInsatnce().saveRMS();

				// The yee-haw flag is set and saved either way. During the chopper air attack the
				// engine state is left as it is.
				if (ZombiEngine.getEngnieState() != Constants.INGAME_CHOPPER_AIR_ATTACK) {
					ZombiEngine.setEngnieState(gameNextState);
				}

			}

		}
			break;
		}
	}

	/**
	 * Forwards presses for the helps that take touch input. Special help forwards only to the
	 * popup producer, and slide help only to the slide container.
	 */
	public void pointerPressed(int x, int y) {
		switch (helpType) {
		case HELP_PLAYER: {
			ZombiEngine.getInstace().getPopupProducer().pointerPressed(x, y);
			playerHelpContainer().pointerPressed(x, y);

		}
			break;
		case HELP_BUILDING: {
			ZombiEngine.getInstace().getPopupProducer().pointerPressed(x, y);
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.pointerPressed(x, y);

		}
			break;
		case HELP_YEE_HAW: {
			ZombiEngine.getInstace().getPopupProducer().pointerPressed(x, y);
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.pointerPressed(x, y);
		}
			break;
		case HELP_SPECIAL: {
			ZombiEngine.getInstace().getPopupProducer().pointerPressed(x, y);

		}
			break;
		case HELP_SLIDE_10: {
			SlideZombieHelp.getInstance().getContainer().pointerPressed(x, y);
		}
			break;
		}

	}

	/**
	 * Pointer counterpart of keyRelease. The player, building and yee-haw cases accept a release
	 * only on the slot the hand points at, so other slots cannot finish the help.
	 */
	public void pointerRelasesed(int x, int y) {
		switch (helpType) {
		case HELP_INTRODUCTION: {
			ZombiEngine.isFirstHelpOver = true;
			// Switches this same instance to the base help. gameNextState keeps the introduction's
			// value and is applied when paintBaseHelp finishes.
			initBaseHelp(HELP_BASE);
		}
			break;
		case HELP_PLAYER: {
			playerHelpContainer().pointerReleased(x, y);
			// playerHelpContainer() uses the current playerID, so the release goes to the
			// container the init method filled.
			if (pointerReleasedPlayer(x, y)) {
				LevelCreator.isUnitHelpOver[playerID] = true;

				ZombiEngine.setEngnieState(gameNextState);
			}
		}
			break;
		case HELP_ZOMBI_INTRODUCTION: {
			ZombiEngine.isZombieFirstHelpOver = true;
			ZombiEngine.setEngnieState(gameNextState);
		}
			break;
		case HELP_ZOMBIES: {
			Container container = ((Container) Util.findControl(
					ZombiCanvas.getInstance().getContainerZombiHelp(), 1));
			if (container.getStartAnimation().isAnimationOver()) {
				ZombiEngine.setEngnieState(gameNextState);
			}
		}
			break;

		case HELP_BUILDING: {
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.pointerReleased(x, y);
			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.handledPointerReleased(x, y);
			Container container = ((Container) Util.findControl(
					ZombiCanvas.getInstance().getContainerBuildingHelp(), 1));

			// A tap during the container's opening animation is ignored. After it, only a tap on
			// slot buildingID advances.
			if (container.getStartAnimation().isAnimationOver()) {
				if (pointerReleasedBuilding(x, y)) {
					settingBuildingNextState();

				}
			}

		}
			break;
		case HELP_SPECIAL: {

			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.handledPointerReleased(x, y);

			if (ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.isIsPopupOpen()) {
				ZombiEngine.isSpecialHelpOver = true;
				ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.keyRelesased(0, 0);
				ZombiEngine.setEngnieState(gameNextState);
			}

		}
			break;
		case HELP_YEE_HAW: {
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.pointerReleased(x, y);
			// Only a tap on the power the hand points at is taken, as in the building help.
			int slot = Constants.ICN_BG_ACTIVE.getWidth() + (Constants.ICN_BG_ACTIVE.getWidth() >> 3);
			if (!Util.isInRect(ZombiEngine.getInstace().getPopupProducer().yeeHawProducer.getStartX() + yeeHawID * slot, ZombiEngine.getInstace().getPopupProducer().yeeHawProducer.getStartY(), slot, Constants.ICN_BG_ACTIVE.getHeight() + Constants.ICN_COST.getHeight(), x, y)) {
				break;
			}

			ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
					.handledPointerReleased(x, y);

			if (ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
					.isIsPopupOpen()) {
				LevelCreator.isYwwHawHelpOver[yeeHawID] = true;
				ZombiMidlet.getInsatnce().saveRMS();

				if (ZombiEngine.getEngnieState() != Constants.INGAME_CHOPPER_AIR_ATTACK) {
					ZombiEngine.setEngnieState(gameNextState);
				}

			}

		}
			break;

		case HELP_SLIDE_10: {
			SlideZombieHelp.getInstance().getContainer().pointerReleased(x, y);

		}
			break;
		}

	}

	/**
	 * Walks the unit slots from left to right, each width + width/8 wide, and reports true only
	 * for a tap in slot playerID. Example: frame width 80 gives 90-pixel slots, so playerID 2
	 * accepts the slot starting at startX + 180. On a match the producer selection is set to the
	 * 1-based i + 1 and a (0, 0) release applies it. A tap on any other slot or outside returns
	 * false.
	 */
	private boolean pointerReleasedPlayer(int x, int y) {
		int width = ZombiEngine.getInstace().getPopupProducer().unitProducer
				.getFrameWidth();
		int height = ZombiEngine.getInstace().getPopupProducer().unitProducer
				.getFrameHeight();

		int startX = ZombiEngine.getInstace().getPopupProducer().unitProducer
				.getStartX();
		int startY = ZombiEngine.getInstace().getPopupProducer().unitProducer
				.getStartY();

		for (int i = 0; i < ZombiEngine.getInstace().getPopupProducer().unitProducer
				.getUnitVector().size(); i++) {
			// The rectangle's top and height stay fixed; only startX moves each iteration.
			if (Util.isInRect(startX,
					startY,
					(width + (width >> 3)),
					(height + Constants.ICN_COST.getHeight()),
					x,
					y)) {
				if (i == playerID) {
					ZombiEngine.getInstace().getPopupProducer().unitProducer
							.setIteamSelectedIndex(i + 1);
					ZombiEngine.getInstace().getPopupProducer().unitProducer
							.keyRelesased(0, 0);
					return true;
				}
			}

			startX = startX + (width + (width >> 3));

		}

		return false;

	}

	/**
	 * Same slot walk as pointerReleasedPlayer, over the building icons and compared against
	 * buildingID.
	 */
	private boolean pointerReleasedBuilding(int x, int y) {
		int width = ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.getFrameWidth();
		int height = ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.getFrameHeight();

		int startX = ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.getStartX();
		int startY = ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.getStartY();
		for (int i = 0; i < ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.getBuildingIConObjects().size(); i++) {
			if (Util.isInRect(startX,
					startY,
					(width + (width >> 3)),
					(height + Constants.ICN_COST.getHeight()),
					x,
					y)) {
				if (i == buildingID) {
					ZombiEngine.getInstace().getPopupProducer().buildingProducer
							.setIteamSelectedIndex(i + 1);
					ZombiEngine.getInstace().getPopupProducer().buildingProducer
							.keyRelesased(0, 0);
					return true;
				}
			}

			startX = startX + (width + (width >> 3));

		}

		return false;
	}

	/**
	 * Colour 2 is set again every frame because initIntroZombiHelpText sets colour 1 on this same
	 * control 3.
	 */
	private void paintIntroductionHelp(Canvas g, Paint paint) {
		((MultilineTextControl) Util.findControl(
				ZombiCanvas.getInstance().getContainerSimpleText(), 3))
				.getFont().setColor(2);
		// When the container is missing, it logs and draws nothing for this frame.
		if (ZombiCanvas.getInstance().getContainerSimpleText() == null
				|| ZombiCanvas.getInstance() == null) {
			System.out
					.println("null value container :: "
							+ ZombiCanvas.getInstance()
									.getContainerSimpleText());
			System.out.println("null value canvas :: "
					+ ZombiCanvas.getInstance());
			return;
		}
		ZombiCanvas.getInstance().getContainerSimpleText().paintUI(g, paint);
	}

	private void paintZombiesHelp(Canvas g, Paint paint) {

		ZombiCanvas.getInstance().getContainerZombiHelp().paintUI(g, paint);
	}

	/**
	 * While the building popup is closed, the left hand points at whatever opens it. Once the
	 * popup is open, the selection is forced to buildingID + 1 every frame, so the highlight stays
	 * on the taught building while the container and up hand are drawn.
	 */
	private void paintBuildingHelp(Canvas g, Paint paint) {
		System.out.println("paintBuildingHelp");

		if (!ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.isIsPopupOpen()) {
			gAnimLeft.SpcialStaterender(g, hendLeftX, hendLeftY, 0, true, paint);
		} else if (ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.isIsPopupOpen()) {
			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.setIteamSelectedIndex(buildingID + 1);

			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.paintUI(g, paint);
			gAnimUp.SpcialStaterender(g, hendUpX, hendUpY, 0, true, paint);
		}

	}

	/**
	 * Same closed/open split as the building help, using the yee-haw producer and yeeHawID + 1.
	 */
	private void paintYeeHawHelp(Canvas g, Paint paint) {
		if (!ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
				.isIsPopupOpen()) {
			gAnimLeft.SpcialStaterender(g, hendLeftX, hendLeftY, 0, true, paint);
		} else if (ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
				.isIsPopupOpen()) {
			ZombiCanvas.getInstance().getContainerBuildingHelp()
					.paintUI(g, paint);
			ZombiEngine.getInstace().getPopupProducer().yeeHawProducer
					.setIteamSelectedIndex(yeeHawID + 1);
			gAnimUp.SpcialStaterender(g, hendUpX, hendUpY, 0, true, paint);
		}

	}

	/**
	 * The container chosen by unit id, for setting up, painting and input alike. Id 3 uses the
	 * ball-machine layout, 2 and 4 use the coach layout, and every other id uses the plain player
	 * layout.
	 */
	private ScrollableContainer playerHelpContainer() {
		return playerID == 3 ? ZombiCanvas.getInstance()
				.getContainerBallMachinePlayerHelp()
				: (playerID == 2 || playerID == 4) ? ZombiCanvas.getInstance()
						.getContainerCoatchPlayerHelp() : ZombiCanvas
						.getInstance().getContainerPlayerHelp();
	}

	/**
	 * Same closed/open split, using the unit producer and the container chosen by playerID.
	 */
	private void paintPlayerHelp(Canvas g, Paint paint) {

		if (!ZombiEngine.getInstace().getPopupProducer().unitProducer
				.isIsPopupOpen()) {
			gAnimLeft.SpcialStaterender(g, hendLeftX, hendLeftY, 0, true, paint);
		} else if (ZombiEngine.getInstace().getPopupProducer().unitProducer
				.isIsPopupOpen()) {
			ZombiEngine.getInstace().getPopupProducer().unitProducer
					.setIteamSelectedIndex(playerID + 1);
			playerHelpContainer().paintUI(g, paint);

			gAnimUp.SpcialStaterender(g, hendUpX, hendUpY, 0, true, paint);
		}
	}

	public int getGameNextState() {
		return gameNextState;
	}

	private void paintZombiIntroductionHelp(Canvas g, Paint paint) {

		// Example: an active icon 64 wide gives a margin of 8 + 4 = 12. A yee-haw frame 40 wide
		// then puts the arrow at SCREEN_WIDTH - 32.
		int margin_x_both = ((Constants.ICN_BG_ACTIVE.getWidth() >> 3) + (Constants.ICN_BG_ACTIVE
				.getWidth() >> 4));

		// The arrow's x is centred on the yee-haw counter frame, placed that margin away from the
		// right screen edge.
		int x = Constants.SCREEN_WIDTH
				- (margin_x_both + (ZombiEngine.getInstace()
						.getPopupGtantra_cost_box().getFrameWidth(Constants.FRAME_ID_HARD_YEE_HAW) >> 1));
		// The arrow's y is the popup title bar height, so it starts just below the title bar.
		int y = ZombiEngine.getInstace().getPopupProducer().getTitleBarHeight();
		gAnimUpArrow.SpcialStaterender(g, x, y, 0, true, paint);
		ZombiCanvas.getInstance().getContainerSimpleText().paintUI(g, paint);

	}

	/**
	 * After building help on levels 0 to 4, it sets up HightlightHelp with a camera target and a
	 * rectangle around that level's building, sets that level's flag, and moves to the camera-help
	 * state. HightlightHelp is given INGAME_PLAYING_STATE to return to. Any other level goes
	 * straight to gameNextState.
	 */
	private void settingBuildingNextState() {

		if (Constants.USER_CURRENT_LEVEL_ID == 0) {
			HightlightHelp.getInstance().initCameraState(
					BuildingCreator.getBuildingCreator().TICKET_COUNTER_X, Constants.INGAME_PLAYING_STATE);
			int width = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameWidth(Constants.FRAME_ID_BUILDING_TCK_CNT);
			int height = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameHeight(Constants.FRAME_ID_BUILDING_TCK_CNT);
			// Example: a ticket-counter frame 100 wide gives x = TICKET_COUNTER_X + 200 - 25 =
			// TICKET_COUNTER_X + 175, with a rectangle one frame in size.
			HightlightHelp.getInstance().init(
					BuildingCreator.getBuildingCreator().TICKET_COUNTER_X
							+ (width * 2 - (width >> 2)),
					BuildingCreator.getBuildingCreator().TICKET_COUNTER_Y,
					width,
					height);

			LevelCreator.isbuildingHelpOver[0] = true;
			ZombiEngine.setEngnieState(Constants.INGAME_CAMERA_HELP_STATE);
		} else if (Constants.USER_CURRENT_LEVEL_ID == 1) {
			HightlightHelp.getInstance().initCameraState(
					BuildingCreator.getBuildingCreator().LOCKER_ROOM_X, Constants.INGAME_PLAYING_STATE);
			int width_1 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameWidth(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
			int height_1 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameHeight(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
			// The locker-room rectangle starts four floor-frame heights above LOCKER_ROOM_Y and is
			// two frame heights tall.
			HightlightHelp.getInstance().init(
					BuildingCreator.getBuildingCreator().LOCKER_ROOM_X,
					BuildingCreator.getBuildingCreator().LOCKER_ROOM_Y
							- height_1 * 4,
					width_1,
					height_1 * 2);

			LevelCreator.isbuildingHelpOver[1] = true;
			ZombiEngine.setEngnieState(Constants.INGAME_CAMERA_HELP_STATE);
		} else if (Constants.USER_CURRENT_LEVEL_ID == 2) {
			HightlightHelp.getInstance().initCameraState(
					BuildingCreator.getBuildingCreator().BALL_FACTORY_COUNTER_X,
					Constants.INGAME_PLAYING_STATE);
			int width_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameWidth(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
			int height_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameHeight(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
			HightlightHelp.getInstance().init(
					BuildingCreator.getBuildingCreator().BALL_FACTORY_COUNTER_X,
					BuildingCreator.getBuildingCreator().BALL_FACTORY_COUNTER_Y
							- (height_2 >> 1),
					width_2 >> 1,
					height_2 >> 1);
			LevelCreator.isbuildingHelpOver[2] = true;
			ZombiEngine.setEngnieState(Constants.INGAME_CAMERA_HELP_STATE);
		} else if (Constants.USER_CURRENT_LEVEL_ID == 3) {
			HightlightHelp.getInstance().initCameraState(
					BuildingCreator.getBuildingCreator().WORKSHOP_COUNTER_X, Constants.INGAME_PLAYING_STATE);
			// The workshop rectangle is sized from the ball-factory frame, the same way as level
			// 2: half width, half height, raised by half the height.
			int width_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameWidth(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
			int height_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameHeight(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
			HightlightHelp.getInstance().init(
					BuildingCreator.getBuildingCreator().WORKSHOP_COUNTER_X,
					BuildingCreator.getBuildingCreator().WORKSHOP_COUNTER_Y
							- (height_2 >> 1),
					width_2 >> 1,
					height_2 >> 1);
			LevelCreator.isbuildingHelpOver[3] = true;
			ZombiEngine.setEngnieState(Constants.INGAME_CAMERA_HELP_STATE);
		} else if (Constants.USER_CURRENT_LEVEL_ID == 4) {

			int width_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameWidth(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
			int height_2 = ZombiEngine.getInstace().getBuildingGTantra()
					.getFrameHeight(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
			// The camera target and the rectangle both start half a coach-room frame to the right
			// of the counter. The rectangle is half a frame wide and a full frame high.
			HightlightHelp.getInstance().initCameraState(
					BuildingCreator.getBuildingCreator().TRAINING_ACADEMY_COUNTER_X
							+ (width_2 >> 1),
					Constants.INGAME_PLAYING_STATE);
			HightlightHelp.getInstance().init(
					BuildingCreator.getBuildingCreator().TRAINING_ACADEMY_COUNTER_X
							+ (width_2 >> 1),
					BuildingCreator.getBuildingCreator().TRAINING_ACADEMY_COUNTER_Y,
					width_2 >> 1,
					height_2);
			LevelCreator.isbuildingHelpOver[4] = true;
			ZombiEngine.setEngnieState(Constants.INGAME_CAMERA_HELP_STATE);
		} else {
			ZombiEngine.setEngnieState(gameNextState);
		}
	}

	/**
	 * While the building popup is closed, the left hand is drawn. Once it is open, the up hand is
	 * drawn, the building selection is forced to 3 each frame, and the simple-text container is
	 * painted.
	 */
	private void paintSpecialText(Canvas g, Paint paint) {
		if (!ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.isIsPopupOpen()) {
			gAnimLeft.SpcialStaterender(g, hendLeftX, hendLeftY, 0, true, paint);
		} else if (ZombiEngine.getInstace().getPopupProducer().buildingProducer
				.isIsPopupOpen()) {
			gAnimUp.SpcialStaterender(g, hendUpX, hendUpY, 0, true, paint);
			ZombiEngine.getInstace().getPopupProducer().buildingProducer
					.setIteamSelectedIndex(3);
			ZombiCanvas.getInstance().getContainerSimpleText()
					.paintUI(g, paint);

		}

	}

	/**
	 * Draws the up hand at the hitter position given through the two setters below. This position
	 * is kept apart from hendUpX/hendUpY, which the init methods overwrite.
	 */
	public void paintUpHand(Canvas g, Paint paint) {
		gAnimUp.SpcialStaterender(g, hendHitterUpX, hendHitterUpY, 0, true,
				paint);
	}

	private int hendHitterUpX;
	private int hendHitterUpY;

	public void setHendHitterUpX(int hendHitterUpX) {
		this.hendHitterUpX = hendHitterUpX;
	}

	public void setHendHitterUpY(int hendHitterUpY) {
		this.hendHitterUpY = hendHitterUpY;
	}

	private int zombieBasex;
	private int zombieBaseY;

	private int playerBaseX;
	private int playerBaseY;

	/**
	 * Two phases, chosen by isZombiesBaseHalpShown. While panning toward the zombie base is
	 * unfinished, the dragged hand moves left each frame. Once that panning ends, the right arrow
	 * and canvas string 35 are drawn for 25 frames, which opens phase two. Phase two moves the
	 * hand right until panning toward the player base ends, draws the left arrow and string 36 for
	 * 25 frames, and then applies gameNextState. The hand and string 37 are drawn in both phases.
	 */
	private void paintBaseHelp(Canvas g, Paint paint) {

		if (zombieBlinkCnt < MAX_BLINK
				&& ZombiEngine.getInstace().getBackground()
						.isPanningTowardsZombiesBaseOver()) {
			// Base anchors are world coordinates, so the camera offset is subtracted. The arrow
			// width is added back to the left shift that initBaseHelp applied.
			gAnimRightArrow.SpcialStaterender(g, zombieBasex
					+ Constants.IMG_ARROW_LEFT.getWidth()
					- Constants.CAMERA.getCamX(), zombieBaseY
					- Constants.CAMERA.getCamY(), 0, true, paint);

			String str = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(35);

			// The zombie-base label is centred on zombieBasex. The player-base label below starts
			// at playerBaseX instead.
			Constants.FONT_TITLE
					.drawString(
							g,
							str,
							zombieBasex
									- Constants.CAMERA.getCamX()
									- (Constants.FONT_TITLE.getStringWidth(str) >> 1),
							zombieBaseY
									+ Constants.FONT_TITLE.getFontHeight()
									+ (Constants.FONT_TITLE.getFontHeight() >> 1),
							0,
							paint);

			zombieBlinkCnt++;

			// On frame 25 the phase flips and the cursor column resets. The next frame then takes
			// the player-base branch.
			if (zombieBlinkCnt == MAX_BLINK) {
				isZombiesBaseHalpShown = true;
				Constants.CURSOR_CURRENT_COL_TILE = 0;
			}

		} else if (isZombiesBaseHalpShown) {
			if (playerBlinkCnt < MAX_BLINK
					&& ZombiEngine.getInstace().getBackground()
							.isPanningTowardsPlayerBaseOver()) {
				gAnimLeftArrow.SpcialStaterender(g, playerBaseX
						- Constants.CAMERA.getCamX(), playerBaseY
						- Constants.CAMERA.getCamY(), 0, true, paint);

				String str = (String) ZombiCanvas.getInstance().getVector()
						.elementAt(36);

				Constants.FONT_TITLE
						.drawString(
								g,
								str,
								playerBaseX - Constants.CAMERA.getCamX(),
								playerBaseY
										+ Constants.FONT_TITLE.getFontHeight()
										+ (Constants.FONT_TITLE.getFontHeight() >> 1),
								0,
								paint);

				playerBlinkCnt++;

				if (playerBlinkCnt == MAX_BLINK) {
					ZombiEngine.setEngnieState(gameNextState);
				}
			}
		}

		// A translucent black backing (alpha 120 of 255) for the hint text. It is created again
		// each frame.
		Paint p = new Paint();
		p.setColor(0);
		p.setAlpha(120);

		if (!isZombiesBaseHalpShown) {
			ZombiEngine
					.getInstace()
					.getPopupGtantra_cost_box()
					.DrawFrame(
							g,
							Constants.FRAME_ID_DRAGGED_HAND,
							handDraggedX,
							(Constants.SCREEN_HEIGHT >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							0);
			String str = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(37);

			GraphicsUtil
					.fillRect(
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							fontTitle.getStringWidth(str),
							fontTitle.getFontHeight(),
							g,
							p);

			fontTitle
					.drawString(
							g,
							str,
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							0,
							paint);

		} else if (isZombiesBaseHalpShown) {

			ZombiEngine
					.getInstace()
					.getPopupGtantra_cost_box()
					.DrawFrame(
							g,
							Constants.FRAME_ID_DRAGGED_HAND,
							handDraggedX,
							(Constants.SCREEN_HEIGHT >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							0);

			String str = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(37);

			GraphicsUtil
					.fillRect(
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							fontTitle.getStringWidth(str),
							fontTitle.getFontHeight(),
							g,
							p);
			fontTitle
					.drawString(
							g,
							str,
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							0,
							paint);

		}

		// The hand moves only while the matching pan is still running. Once a pan ends, it stays
		// where it stopped.
		if (!isZombiesBaseHalpShown
				&& !ZombiEngine.getInstace().getBackground()
						.isPanningTowardsZombiesBaseOver()) {

			handDraggedX -= HAND_DRAGG_SPEDD;
			testZombieCnt++;

		} else if (isZombiesBaseHalpShown
				&& !ZombiEngine.getInstace().getBackground()
						.isPanningTowardsPlayerBaseOver()) {

			handDraggedX += HAND_DRAGG_SPEDD;
			testPlayerCnt++;

		}

	}

	/**
	 * Paints the slide help, then the right-pointing hand just left of image control 57, centred
	 * on its height. Example: with the image at x 300 and an arrow image 40 wide, the hand is
	 * drawn at x 260.
	 */
	private void paintSlideHelp(Canvas g, Paint paint) {

		SlideZombieHelp.getInstance().paint(g, paint);

		ImageControl imageControl = (ImageControl) Util.findControl(
				SlideZombieHelp.getInstance().getContainer(), 57);

		int dY = Util.getActualY(imageControl);

		int dX = Util.getActualX(imageControl);

		gAnimRight
				.SpcialStaterender(
						g,
						dX - (Constants.IMG_ARROW_LEFT.getWidth()),
						dY
								+ (imageControl.getHeight() >> 1),
						0,
						true,
						paint);

	}

	/**
	 * Plays the left drag with canvas string 38 until that animation is over, then the right drag
	 * with string 39. When both are over, gameNextState is applied.
	 */
	private void paintDraggedHelp(Canvas g, Paint paint) {
		Paint p = new Paint();
		p.setColor(0);
		p.setAlpha(120);

		if (!gAnimHandDraggedLeft.isAnimationOver()) {
			gAnimHandDraggedLeft
					.SpcialStaterender(
							g,
							(Constants.SCREEN_WIDTH >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameWidth(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							0,
							false,
							paint);

			String str = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(38);

			GraphicsUtil
					.fillRect(
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							fontTitle.getStringWidth(str),
							fontTitle.getFontHeight(),
							g,
							p);

			fontTitle
					.drawString(
							g,
							str,
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							0,
							paint);

		} else {

			gAnimHandDraggedRight
					.SpcialStaterender(
							g,
							(Constants.SCREEN_WIDTH >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameWidth(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									- (ZombiEngine.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND) >> 1),
							0,
							false,
							paint);

			String str = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(39);

			GraphicsUtil
					.fillRect(
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							fontTitle.getStringWidth(str),
							fontTitle.getFontHeight(),
							g,
							p);

			fontTitle
					.drawString(
							g,
							str,
							(Constants.SCREEN_WIDTH >> 1)
									- (fontTitle.getStringWidth(str) >> 1),
							(Constants.SCREEN_HEIGHT >> 1)
									+ ZombiEngine
											.getInstace()
											.getPopupGtantra_cost_box()
											.getFrameHeight(Constants.FRAME_ID_DRAGGED_HAND),
							0,
							paint);
		}

		// Checked after painting, so the frame on which the right drag ends is still drawn before
		// the state changes.
		if (gAnimHandDraggedLeft.isAnimationOver()
				&& gAnimHandDraggedRight.isAnimationOver()) {
			ZombiEngine.setEngnieState(gameNextState);
		}

	}

	/**
	 * Screen x of the dragged-hand frame in the base help. initBaseHelp sets it to the middle of
	 * the right half of the screen.
	 */
	private int handDraggedX = 0;

	private final int HAND_DRAGG_MAX_X = 0;
	/**
	 * The starting value 10 is replaced by the value computed in initBaseHelp.
	 */
	private int HAND_DRAGG_SPEDD = 10;
	private final int HAND_DRAGG_MIN_X = 0;
	private int MOVEMENT_WIDTH = 0;
	private int steps;

	/**
	 * Number of frames each base arrow and its label stay on screen.
	 */
	private final int MAX_BLINK = 25;
	private int playerBlinkCnt = 0;
	private int zombieBlinkCnt = 0;

	public boolean isUpgradeHelpShown = false;

	private int testPlayerCnt = 0;
	private int testZombieCnt = 0;

}
