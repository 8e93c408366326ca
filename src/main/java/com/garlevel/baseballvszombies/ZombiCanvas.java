/*
 * Runs the game's screen flow as a single shared Android canvas, driven by the static canvasState.
 * Each frame, paint calls updateCanvas to advance the current state and then updatePaint to draw
 * it, and touch and key input are routed by the same state to the menu container, challenges menu,
 * language picker, inventory layer, credits or ZombiEngine. The logo state leads to language
 * selection, and loadAllText ends in splash loading, which moves on to a staged menu load that
 * spreads image loading over frames behind a progress bar. Pressing play unloads menu images and
 * hands loading to the engine. Static fields shared with other classes hold play progress, rate-us
 * counters, exit dialog and ad flags, and the pending daily reward day.
 */
package com.garlevel.baseballvszombies;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.rewards.Rewards;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GameCanvas;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Menu.Creadits;
import com.garlevel.zombivsbaseball.Menu.InGameMenu;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.TimerController;
import com.garlevel.zombivsbaseball.level.LevelCreator;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Singleton canvas; instances come only from the getInstance methods, because the constructor is
 * private.
 */
public class ZombiCanvas extends GameCanvas {

	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_stream");
	/**
	 * Set true when play is pressed and saved through saveRMS; while true, the menu's first button
	 * shows the Continue text instead of Play.
	 */
	public static boolean isPlayed = false;
	/**
	 * -1 means no level has been started yet; otherwise it holds the level id that play last
	 * started at.
	 */
	public static int continuedLevel = -1;
	private ScrollableContainer containerIngameMenu;
	private ScrollableContainer containerMenu;
	private ScrollableContainer containerSimpleText;
	private ScrollableContainer containerZombiHelp;
	private ScrollableContainer containerWinScoreBoard;
	private ScrollableContainer containerLostScoreBoard;
	ProgressDialog dialog;
	/**
	 * Reset to 0 each time splash loading finishes.
	 */
	public static int dailyCounter = 0;
	private static ZombiCanvas zombiCanvas = null;
	/**
	 * Static, so the state survives across getInstance calls; every handler in this class switches
	 * on it.
	 */
	private static int canvasState = Constants.LOGO_STATE;
	/**
	 * Incremented once per painted frame and never reset in this class.
	 */
	public static long frameCount=0;
	/**
	 * Day of a pending daily reward, or -1 for none; checked when menu loading completes and
	 * cleared by dailyRewards and by the reward panel's OK button.
	 */
	public static int rewardDay=-1;
	/**
	 * Static, but written through the instance setter setFromGamePlay.
	 */
	private static boolean isFromGamePlay=false;
	/**
	 * True from hideNotify until the next showNotify.
	 */
	public static boolean isHideNotifyCalled=false;
	
	/**
	 * Restored from storage key "rate" during splash loading, on every menu frame and before the
	 * exit dialog; persisted when the player exits or answers the rate dialog.
	 */
	public static boolean rateNever=false;
	/** Is rate alert showing */
	public static boolean isRateUSAlertShowing=false;

	/**
	 * Variable to keep track whether a AlertDialog is on the screen or not
	 * while asking for user level exit
	 **/
	public static boolean isExitAlertShowing = false;

	/** Count of rate us prompts, kept in storage under "counter" */
	public static int rateCounter=0;

	/** Whether house ad shown or not */
	public static boolean showingHouseAdd = false;
	/**
	 * Set when the exit flow finds ads loaded; when set, the exit path waits through
	 * Constants.waitGameAtExit and then clears it.
	 */
	static boolean ShownExitAd = false;

	/** Rate us activation flag, loaded from storage under "rateactivated" */
	public static boolean rateActivated = false;

	/**
	 * Reference time for isDateChanged; starting at 0 makes the first check report a change.
	 */
	public static long lastTime = 0;

	private TimerController timerController;

	private Handler mHandler;
	private ImageView mUserPic;
	private boolean userLogin = false;
	private ScrollableContainer containerPlayerHelp;
	private ScrollableContainer containerBallMachinePlayerHelp;

	private ScrollableContainer containerCoatchPlayerHelp;
	private ScrollableContainer containerBuildingHelp;

	String[] permissions = { "publish_stream" };

	/**
	 * Incremented on every updateCanvas call; the splash prompt uses it to blink.
	 */
	private int splashCounter = 0;

	/**
	 * Wall-clock milliseconds of the last paint call, recorded in paint's finally block.
	 */
	private long frameDuration = 0;

	private long timeTakenToRepaint = 0;

	/**
	 * Frame counter for the logo screen, compared against Constants.LOGO_TIME.
	 */
	public long waitingCnt = 0;

	private Bitmap bufferedImage;
	/**
	 * Distinguishes the first menu load, which requests ad 0, from later loads, which request ad
	 * 1.
	 */
	private boolean calledOnce = false;
	private ScrollableContainer containerMessenger;
	private ScrollableContainer containerPlayerMessenger;
	/**
	 * Built in menu loading step 18 only when null; game loading sets it to null so the next menu
	 * load rebuilds it.
	 */
	private ChallengesMenu challengesMenu;
	/**
	 * Reset to 0 on every menu loading frame and counted up by menu frames.
	 */
	int menuFrameCount=0;
	private int counterResource = 0;
	/**
	 * Loaded lazily on the first logo frame and kept afterwards.
	 */
	Bitmap logo;
	/**
	 * Reward panel built during splash loading and shown over the menu in REWARD_STATE.
	 */
	private ScrollableContainer dailyRewardsContainer;

	/**
	 * Registers numbered image and font slots in ResourceManager that the menu layout refers to,
	 * builds containerMenu from the /menu.menuex layout, sets its localized labels and wires its
	 * button handler. Any exception skips the remaining setup without a message, and the slots are
	 * cleared afterwards either way, so they are only valid during this call.
	 */
	private void loadMenuResources() {

		try {

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_TITLE);

			ResourceManager.getInstance().setImageResource(0,
					loadImage("sound.png"));
			ResourceManager.getInstance().setImageResource(
					1, loadImage("s_mute.png"));

			ResourceManager.getInstance().setImageResource(2,
					loadImage("music.png"));
			ResourceManager.getInstance().setImageResource(
					3, loadImage("mute.png"));

			ResourceManager.getInstance().setImageResource(
					5, loadImage("menu_b1.png"));
			ResourceManager.getInstance().setImageResource(
					6, loadImage("menu_b2.png"));

			// Slots 7, 10 and 17 reuse images loaded in menu loading step 14, which is why this
			// runs at step 17.
			ResourceManager.getInstance().setImageResource(
					7,
					Constants.MENU_IMAGE.getImage());
			ResourceManager.getInstance().setImageResource(
					10,
					Constants.FB_LOGIN_IMAGE.getImage());

			ResourceManager.getInstance().setImageResource(
					11, loadImage("exit.png"));
			
			ResourceManager.getInstance().setImageResource(
					12, loadImage("giftbox1.png"));
			ResourceManager.getInstance().setImageResource(
					13, loadImage("giftbox2.png"));
			
			
			ResourceManager.getInstance().setImageResource(
					14, loadImage("button-icon.png"));
			ResourceManager.getInstance().setImageResource(
					15, loadImage("button-icon_s.png"));
			
			ResourceManager.getInstance().setImageResource(
					16, loadImage("shop.png"));
			
			
			ResourceManager.getInstance().setImageResource(
					17,
					Constants.IMG_HELP_BTN_FB.getImage());
			
			// The layout was designed for 480 by 320 and is scaled to the real screen size.
			containerMenu = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/menu.menuex", context), 480, 320,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					Constants.isMobileTouch);
			// Control 7 is the play/continue button and control 8 the challenges button; both take
			// their text from the localized string vector.
			TextControl buttonContinue = (TextControl) Util.findControl(containerMenu,
					7);
			buttonContinue.setText((String) getInstance().getVector().elementAt(Text.TEXT_ID_PLAY));
			
			TextControl textScore = (TextControl) Util.findControl(containerMenu,
					8);
			textScore.setText((String) getInstance().getVector().elementAt(Text.TEXT_ID_CHALLENGES));

			if(isPlayed){
				buttonContinue.setText((String) getInstance().getVector().elementAt(Text.TEXT_ID_CONTINUE));
				Util.prepareDisplay(containerMenu);
			}
			
			// Sets the sound and music toggle images to match SoundManager's current flags.
			InGameMenu.getInGameMenu().musicMainMenuOptionUI();
			InGameMenu.getInGameMenu().soundMainMenuOptionUI();
			
			containerMenu.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Event id 2 toggles sound (source 1) or music (source 2); event ids 4 and 0
					// act on the other buttons.
					if (event.getEventId() == 2) {
						if (event.getSource().getId() == 1) {

							// Flips the sound flag and then refreshes the toggle image through the
							// in-game menu helper.
							if (SoundManager.getInstance().isSoundOff) {
								SoundManager.getInstance().isSoundOff = false;

							} else {
								SoundManager.getInstance().isSoundOff = true;

							}

							InGameMenu.getInGameMenu().soundIngameMenuOptionUI();

						} else if (event.getSource().getId() == 2) {
							// Turning music on starts the looping menu track at once; turning it
							// off stops that track.
							if (SoundManager.getInstance().isMusicOff) {
								SoundManager.getInstance().isMusicOff = false;
								SoundManager.getInstance().playSound(
									SoundManager.SOUND_MENU_BGM, true);
							} else {
								SoundManager.getInstance().isMusicOff = true;
								SoundManager.getInstance().stopSound(
											SoundManager.SOUND_MENU_BGM);
							}


							InGameMenu.getInGameMenu().musicInGameMenuOptionUI();

						}

					} else if (event.getEventId() == 4
							|| event.getEventId() == 0) {
						if (event.getSource().getId() == 7) {
									
									// Resumes at the highest unlocked level only when a level was
									// started before and not every level is unlocked. Example:
									// continuedLevel 3, MAX_UNLOCKED_LEVELS 5, TOTOAL_LEVELS 10
									// gives level id 4; with all 10 unlocked, or continuedLevel
									// -1, play starts at level 0.
									if(continuedLevel!=-1&&ChallengesMenu.MAX_UNLOCKED_LEVELS<LevelCreator.TOTOAL_LEVELS){
										Constants.USER_CURRENT_LEVEL_ID=ChallengesMenu.MAX_UNLOCKED_LEVELS-1;
									}else{
										Constants.USER_CURRENT_LEVEL_ID=0;
									}
									
									// isPlayed is saved before continuedLevel changes, then saved
									// again with the new level id.
									isPlayed=true;
									ZombiMidlet.getInsatnce().saveRMS();
									continuedLevel = Constants.USER_CURRENT_LEVEL_ID;
									ZombiMidlet.getInsatnce().saveRMS();
									
									Util.prepareDisplay(containerMenu);
									// Starts at wave 0 of the chosen level; GAME_LOADING_STATE
									// then unloads menu images and has the engine load the level.
									Constants.USER_CURRENT_WAVE_ID=0;
									setCanvasState(Constants.GAME_LOADING_STATE);
								
						} else if (event.getSource().getId() == 8) {
							 // Resets the challenges screen before showing it.
							 challengesMenu.reset();
							setCanvasState(Constants.CHELLENGES_MENU_STATE);
						} else if (event.getSource().getId() == 9) {
							setCanvasState(Constants.CREADITS_STATE);
						} else if (event.getSource().getId() == 4) {
								
							// Guards against opening a second exit flow while one is already
							// showing.
							if (!isExitAlertShowing) {
								isExitAlertShowing = true;
								ShownExitAd = false;
								// The ad check is posted to the activity handler only when a
								// mobile or wifi connection is up or coming up.
								if (checkInternetConnection() == true) {
									GameActivity.getHandler().post(
											new Runnable() {
												@Override
												public void run() {
													if (ZombiMidlet.apponAds
															.isAdsLoaded()) {
														ShownExitAd = true;
														GameActivity.apponAds
																.loadAd(2);
													}
												}
											});
								}
								if (ShownExitAd) {
									Constants.waitGameAtExit();
									ShownExitAd = false;
								}
								// no house ad showing: rate us, then exit
								if (!ZombiCanvas.getInstance().showingHouseAdd) {
									ZombiCanvas.getInstance().rateUsAndExit();
								}
							}
							
						}else if (event.getSource().getId() == 11) {
							

							// Opens an external web page through an ACTION_VIEW intent.
							ZombiMidlet.getInstance().startActivity(
									new Intent(Intent.ACTION_VIEW, Uri
											.parse("https://social.example/gamestudio")));
							
						}else if (event.getSource().getId() == 12) {
							
							// Control 12 switches to the inventory screen, which paints and takes
							// touches through AddInventory.
							setCanvasState(Constants.INGAME_ADD_INVENTORY);
						}
						else if (event.getSource().getId() == 5) {
							System.out.println("gift box calling");
							// Control 5 opens the ad SDK's gift box.
							ZombiMidlet.getInsatnce().apponAds.openApponGiftBox();

							
						}
					}
				}
			});

		} catch (Exception e) {
		}
		// Runs even when setup threw, so slots from a failed load do not stay registered.
		ResourceManager.getInstance().clear();
		
	}

	/**
	 * Frees menu and level selection images when game loading starts; menu loading steps 14 to 16
	 * load them again.
	 */
	private void unLoadMenuResources() {
		Constants.MENU_IMAGE.clear();
		
		
		Constants.FB_LOGIN_IMAGE.clear(); 
		Constants.FB_LOGOUT_IMAGE.clear(); 
		Constants.IMG_CHALLENGE_ARROW.clear(); 
		Constants.CHALLENGES_IMAGE.clear(); 
		Constants.MENU_IMAGE_3.clear(); 
		Constants.MENU_IMAGE_FB.clear(); 
		Constants.MENU_IMAGE_EXIT.clear(); 
		
		Constants.IMG_SELECTED_DOT.clear(); 
		Constants.IMG_UNSELECTED_DOT.clear(); 
		Constants.IMG_LEVEL_LOCKED.clear(); 
		Constants.IMG_LEVEL_UNLOCKED.clear(); 
		Constants.IMG_LEVEL_SELECTED.clear(); 
		Constants.IMG_LEVEL_BOX.clear();
		
		Constants.IMG_MEDAL_BRONZ.clear();
		Constants.IMG_MEDAL_GOLD.clear();
		Constants.IMG_MEDAL_SILVER.clear();
		
	}

	/**
	 * Kept as a no-op; in-game loading is done by ZombiEngine.loadEngnie.
	 */
	private void loadIngameResources() {
	}
	
	/**
	 * Runs on every frame while the canvas stays in GAME_UNLOADING_STATE.
	 */
	private void unLoadIngameResources() {
		Constants.IMG_WIN.clear();
		Constants.IMG_LOST.clear();
		Constants.IMG_VIECTORY.clear();
		Constants.IMG_FAILED.clear();
		
		
		Constants.IMG_EQUALS.clear();
		Constants.IMG_ARROW_UP.clear();
		Constants.IMG_ARROW_LEFT.clear();
	}
	private void unLoadingResources() {
	}
	private void loadingResources() {
	}

	/**
	 * Captures the view size into Constants and reports it to analytics once, when the singleton
	 * is created.
	 */
	private ZombiCanvas(Context context) {
		super(context);

		Constants.SCREEN_WIDTH = getWidth();
		Constants.SCREEN_HEIGHT = getHeight();
	
		System.out.println("logScreenSize=========================");
		
		Analytics.getInstance().logScreenSize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
	
		
	}

	/**
	 * @param isFromGamePlay
	 *            the isFromGamePlay to set
	 */
	public void setFromGamePlay(boolean isFromGamePlay) {
		// Writes the static field through the instance.
		this.isFromGamePlay = isFromGamePlay;
	}

	@Override
	public void update() {

	}

	@Override
	public void showNotify() {
		isHideNotifyCalled=false;
		// Resumes background music only when music is on and the canvas is past all loading and
		// logo states; gameplay gets the game track, every other state the menu track.
		if(!SoundManager.getInstance().isMusicOff&&getCanvasState()!=Constants.LOGO_STATE&&getCanvasState()!=Constants.SPLASH_SCREEN_STATE&&getCanvasState()!=Constants.MENU_LOADING_STATE&&getCanvasState()!=Constants.GAME_LOADING_STATE){
			if(canvasState==Constants.INGAME_STATE){
				SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC,true);
			}else{
				SoundManager.getInstance().soundPlay(SoundManager.SOUND_MENU_BGM,true);
			}
			
		}
		
	}

	@Override
	public void hideNotify() {
		isHideNotifyCalled=true;
		// Stops all sound, and if a level is being played or is in the air attack, switches the
		// engine to its pause menu so the player comes back paused.
		if(getCanvasState()==Constants.MENU_STATE) {		
			 Util.prepareDisplay(getContainerMenu()); 
			
		}
		SoundManager.getInstance().stopSound();
		if(getCanvasState()==Constants.INGAME_STATE){
			if(ZombiEngine.getEngnieState()==Constants.INGAME_PLAYING_STATE||ZombiEngine.getEngnieState()==Constants.INGAME_CHOPPER_AIR_ATTACK){
				ZombiEngine.setEngnieState(Constants.INGAME_PAUSE_MENU);
			}
		}
		
		
		
	}

	/**
	 * Creates the singleton on the first call; a context passed on later calls is ignored.
	 */
	public static ZombiCanvas getInstance(Context context) {
		if (zombiCanvas == null) {
			zombiCanvas = new ZombiCanvas(context);
		}

		return zombiCanvas;
	}

	/**
	 * Lazily creates the singleton using the static context held by GameCanvas.
	 */
	public static ZombiCanvas getInstance() {
		if (zombiCanvas == null) {
			zombiCanvas = new ZombiCanvas(context);
		}

		return zombiCanvas;
	}
	/**
	 * One Paint is shared by every painter; each state sets the colours it needs before drawing.
	 */
	public Paint paintCanvas= new Paint();

	/**
	 * One frame: update the state, draw it, then tick the timer. An exception is printed and the
	 * next frame runs as usual. frameDuration records the frame's duration even when the frame fails.
	 */
	protected void paint(Canvas canvas, Paint paint) {

		long currentTime = System.currentTimeMillis();
		try {
			frameCount+=1;
			System.currentTimeMillis();

			updateCanvas();
			updatePaint(canvas, paint);

			if (timerController != null) {
				timerController.tickHappend();

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			frameDuration = System.currentTimeMillis() - currentTime;
		}

	}

	@Override
	public void paint(Canvas canvas) {
		// Delegates to the two-argument paint with the shared Paint.
		paint(canvas, paintCanvas);
	}
	
	/**
	 * Advances the state logic once per frame, before painting. States without a case, such as the
	 * splash screen or rewards, do nothing here.
	 */
	public void updateCanvas() {

		splashCounter++;
		switch (getCanvasState()) {
		case Constants.LOGO_STATE:
			// Holds the logo until waitingCnt passes LOGO_TIME; on the following frame it
			// initialises sounds with sound muted, creates the language picker, resets the counter
			// and moves to language selection.
			if (waitingCnt < Constants.LOGO_TIME) {
				waitingCnt++;
			} else {
				SoundManager.getInstance().initSounds(context);
				SoundManager.getInstance().setSoundOff(true);
				localizedText = new LocalizedText();
				waitingCnt = 0;
				Constants.port();
				setCanvasState(Constants.STATE_LANGUAGE_SELECTION);
			}
			break;
		case Constants.SPLASH_SCREEN_LOADING_STATE:
			   // Loads the splash image only if it is not already in memory.
			   if (Constants.SPLASH_IMAGE.isNull()) {
				Constants.SPLASH_IMAGE.loadImage();
			}
			   
			   // Primes the unloading counter at 10; menu loading only finishes once that counter
			   // is above 10.
			   ZombiEngine.getInstace().counterEngineUnLoading=10;
			   // Restores the rate-us counter and the never flag; keys missing from storage leave
			   // the current values.
			   if(GlobalStorage.getInstance().getValue("counter")!= null)
					rateCounter =Integer.valueOf(((Integer) GlobalStorage.getInstance().getValue("counter")).intValue());

				if(GlobalStorage.getInstance().getValue("rate") != null)
					rateNever = Boolean.valueOf(((Boolean) GlobalStorage.getInstance().getValue("rate")).booleanValue());		   
		

			   // Builds the reward panel here because it reads fonts and strings that loadAllText
			   // has just set.
			   loadDailyRewardsContainer();
			   
			   setCanvasState(Constants.MENU_LOADING_STATE);
				
				
				dailyCounter=0;

			
			break;
			
		case Constants.GAME_UNLOADING_STATE:
			unLoadIngameResources();
			break;
		case Constants.GAME_LOADING_STATE:
			// Runs every frame while in this state: menu images are released, rateactivated is
			// reread, the challenges menu is dropped and the engine continues loading.
			unLoadMenuResources();
			if (GlobalStorage.getInstance().getValue("rateactivated") != null) {
				rateActivated = Boolean.valueOf(((Boolean) GlobalStorage
						.getInstance().getValue("rateactivated"))
						.booleanValue());
			}
			
			challengesMenu=null;
			
			ZombiEngine.getInstace().loadEngnie();
			
			break;
			
		case Constants.MENU_LOADING_STATE:

			// Every menu loading frame calls unLoadEngnie and then performs one loading step.
			ZombiEngine.getInstace().unLoadEngnie();

			 menuLoadingState();
			 // The step is already advanced here, so 19 means step 18 just ran: the first menu
			 // load asks for ad 0, later loads for ad 1.
			 if(menuLoadingStep==19){
					if(!calledOnce){
						
						ZombiMidlet.apponAds.loadAd(0);
						
						calledOnce=true;
					}else{
						ZombiMidlet.apponAds.loadAd(1);
						
					}
				}else if(menuLoadingStep>=MAX_CANVAS_CNT){
					if(ZombiEngine.getInstace().counterEngineUnLoading>10){
						if(!calledOnce){
							ZombiMidlet.apponAds.loadAd(0);
							calledOnce=true;
						}
						
						ZombiEngine.getInstace().counterEngineUnLoading=0;
						menuLoadingStep=1;
						setCanvasState(Constants.MENU_STATE);
						
						// dailyRewards switches on to REWARD_STATE, replacing the MENU_STATE just
						// set.
						if(rewardDay!=-1){
							dailyRewards(rewardDay); 
						}
					}
				}
			break;

		case Constants.MENU_STATE:
			// The splash image is released on each menu frame.
			Constants.SPLASH_IMAGE.clear();
			break;
		case Constants.STATE_LOADALL_TEXT:
			// loadAllText switches the state itself, so this runs only once.
			loadAllText();
			break;
		case Constants.INGAME_STATE:
				ZombiEngine.getInstace().updateEngnie();
			
			break;
		}
	}

	/**
	 * Draws the current state. States without a case, such as splash loading, text loading and
	 * game unloading, draw nothing.
	 */
	public void updatePaint(Canvas canvas, Paint paint) {
		
		switch (getCanvasState()) {
		

		case Constants.SPLASH_SCREEN_STATE:
			GraphicsUtil
					.drawBitmap(canvas, Constants.SPLASH_IMAGE.getImage(), 0, 0, 0);
				String splashText = (String) getInstance().getVector()
						.elementAt(Text.TEXT_ID_TOUCHFIRETOCONT);
				Constants.FONT_TITLE.setColor(0);
				// Skips the prompt on frames where splashCounter is 0, 15, 30 and so on, so it
				// blinks. It is centred horizontally and drawn one eighth of the height above the
				// bottom, for example at y 280 on a 320-high screen.
				if (splashCounter % 15 != 0) {
					Constants.FONT_TITLE
						.drawString(canvas,
							splashText,
							(Constants.SCREEN_WIDTH >> 1)
									- (Constants.FONT_TITLE
											.getStringWidth(splashText) >> 1),
							Constants.SCREEN_HEIGHT
									- (Constants.SCREEN_HEIGHT >> 3), 0,
									paint);
				}
			
			break;
			
			
		case Constants.INGAME_STATE:
			ZombiEngine.getInstace().updatePaintEngnie(canvas, paint);
			break;
			
		case Constants.LOGO_STATE:
			System.out.println("");
			paint.setColor(Color.WHITE);
			GraphicsUtil.fillRect(0f, 0f, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, canvas, paint);
			if(logo==null){
				// The logo is centred; for example a 200-wide logo on an 800-wide screen is drawn
				// at x 300.
				logo=((BitmapDrawable)GameActivity.getInstance().getResources().getDrawable(R.drawable.appon_logo)).getBitmap();
				
			}
			if(logo!=null){
			GraphicsUtil
				.drawBitmap(
						canvas,
						logo,
						(getWidth()-logo.getWidth())>>1,
						(getHeight()-logo.getHeight())>>1,
						0, paint);
			}
			break;

		case Constants.STATE_LANGUAGE_SELECTION:
			localizedText.paintContainer(canvas, paint);

			break;

			
	case Constants.INGAME_ADD_INVENTORY:
		AddInventory.getInstance().paint(canvas, paint);
		break;

			
		case Constants.CHELLENGES_MENU_STATE:
			// challengesMenu is built during menu loading step 18, before this state can be
			// entered from the menu.
			challengesMenu.paintChallenges(canvas, paint);
			break;

		
		case Constants.MENU_LOADING_STATE:
			// Restarting this count here makes menu music start again 12 frames after each menu
			// entry.
			menuFrameCount=0;
			// The outer bar is LOADING_BAR_WIDTH plus its height wide and is centred. Example: 480
			// by 320 screen, width 360, height 20 gives startPoint 60, xStart 50, outer width 380
			// and y 320 - 40 - 10 = 270.
			int fill = Constants.LOADING_BAR_WIDTH;
			int totalHeight = Constants.LOADING_BAR_HEIGHT;
			int empty = fill + totalHeight;
			int startPoint = (Constants.SCREEN_WIDTH >> 1) - (fill >> 1);
			int progBarY = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT>> 3)-(totalHeight>>1);

			// Game loding bar is added
			
			paintingLoadingBarScreen(canvas, fill, empty, totalHeight,
					startPoint - (totalHeight>>1), progBarY
							,
							(menuLoadingStep<MAX_CANVAS_CNT)?menuLoadingStep*fill/MAX_CANVAS_CNT:ZombiEngine.getInstace().getCounterEngineUnLoading()*fill/11,-1,
							paint);
			
			break;

		case Constants.GAME_LOADING_STATE: {
			int levelFill = Constants.LOADING_BAR_WIDTH;
			int levelHeight = Constants.LOADING_BAR_HEIGHT;
			int levelStart = (Constants.SCREEN_WIDTH >> 1) - (levelFill >> 1);
			int levelBarY = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT>> 3)-(levelHeight>>1);

			// level loading bar
			paintingLoadingBarScreen(canvas, levelFill, levelFill + levelHeight, levelHeight,
					levelStart - (levelHeight>>1), levelBarY,
					ZombiEngine.getInstace().getCounterEngineLoading()*levelFill/19,
					Constants.USER_CURRENT_LEVEL_ID, paint);
			break;
		}

		case Constants.MENU_STATE:
			// menuFrameCount counts menu frames since state 5 reset it. Menu music starts on the 12th
			// frame, and only if it is not already playing.
			menuFrameCount++;
			// Sets the loading bar to three quarters of the screen width, for example 360 on a
			// 480-wide screen; later loading screens use this value.
			Constants.LOADING_BAR_WIDTH=Constants.SCREEN_WIDTH-(Constants.SCREEN_WIDTH>>2);
			containerMenu.paintUI(canvas, paint);
			// When the exit flow is waiting on a house ad and that ad's dialog has closed, the
			// exit dialog is shown and the wait ends.
			if (isExitAlertShowing == true && showingHouseAdd ) {

				if(!AppOnAdActivity.apponAds.getHouseAdDialog().isShowing()){
					ZombiCanvas.getInstance().rateUsAndExit();
					showingHouseAdd = false;
				}
			}
			
			// Checked after the block above, which may already have cleared showingHouseAdd; while
			// the house ad is still up, an open quit dialog is dismissed.
			if (isExitAlertShowing == true && showingHouseAdd) {

				if(getMyQuittingDialogBox()!=null&&getMyQuittingDialogBox().isShowing()){
					getMyQuittingDialogBox().dismiss();
				}
			}
			
			// Rereads the rate-us values from storage on every menu frame.
			if(GlobalStorage.getInstance().getValue("counter")!= null)
				rateCounter =Integer.valueOf(((Integer) GlobalStorage.getInstance().getValue("counter")).intValue());

			if(GlobalStorage.getInstance().getValue("rate") != null)
				rateNever = Boolean.valueOf(((Boolean) GlobalStorage.getInstance().getValue("rate")).booleanValue());	
			 
			 
			 if(menuFrameCount==12){
					if(!SoundManager.getInstance().isPlaying(SoundManager.SOUND_MENU_BGM)){
						SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BGM,true);
					}
					}
			 
			break;
			
		case Constants.REWARD_STATE:
			// Integer.MIN_VALUE is ARGB 0x80000000, a half-transparent black.
			paint.setColor(Integer.MIN_VALUE);
			GraphicsUtil.fillRect(0f, 0f, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			// Painted in order: the fill, then the menu, then the reward panel on top.
			containerMenu.paintUI(canvas, paint);
			dailyRewardsContainer.paintUI(canvas, paint);
			
			break;
		
		case Constants.CREADITS_STATE:
			Creadits.getIntance().paintCreadits(canvas, paint);
			break;
		default:
			break;
		}
	}

	
	
	
	/**
	 * Current menu loading step, from 1; reset to 1 when the menu is entered.
	 */
	private int menuLoadingStep = 1;
	/**
	 * Number of steps that make up the first part of the menu loading bar.
	 */
	private final int MAX_CANVAS_CNT = 20;
	LocalizedText localizedText;
	LoadText loadText=new LoadText();
	/**
	 * Localized strings indexed by Text ids; filled by loadAllText and read by every screen.
	 */
	Vector vector=new Vector();
	public LocalizedText getLocalizedText() {
		return localizedText;
	}
	public Vector getVector() {
		return vector;
	}
	
	/**
	 * Picks the title and small fonts for the selected language, loads that language's strings
	 * into vector, loads saved data and moves to splash loading. An unknown language index keeps
	 * the current fonts. FONT_TEXT always refers to the same object as FONT_TITLE.
	 */
	public void loadAllText(){

			int languageSelected = localizedText.getLanguageSelected();
			switch (languageSelected) {
			case Constants.INDEXFORENGLISH:

				// English uses a fixed character list; the other languages take theirs from the
				// language picker's initial texts.
				Constants.FONT_TITLE = new GFont(GTantra.getFileByteData("metal_mania.GT",ZombiMidlet.getInsatnce()),
						"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-\\?,.~<>|", true);
				Constants.FONT_SMALL = new GFont(GTantra.getFileByteData("metal_mania_s.GT", ZombiMidlet.getInsatnce()),
						"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-\\?,.~<>", true);

				Constants.FONT_TEXT=Constants.FONT_TITLE;

			break;

			case Constants.INDEXFORFFRENCH:

				Constants.FONT_TITLE=new GFont(GTantra.getFileByteData("font_french_big.GT",ZombiMidlet.getInsatnce()),localizedText.getInitialText(Textinitial.TEXT_ID_SMALL_FRENCH), true);
				Constants.FONT_SMALL = new GFont(GTantra.getFileByteData("font_french_small.GT", ZombiMidlet.getInsatnce()),localizedText.getInitialText(Textinitial.TEXT_ID_SMALL_FRENCH), true);

				Constants.FONT_TEXT=Constants.FONT_TITLE;

			break;

			case Constants.INDEXFORAMERICANSPANISH:
				Constants.FONT_TITLE=new GFont(GTantra.getFileByteData("fon_latinspain_big.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_AMERICAN_SPANISH), true);

				Constants.FONT_SMALL=new GFont(GTantra.getFileByteData("fon_latinspain_small.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_AMERICAN_SPANISH), true);


				Constants.FONT_TEXT=Constants.FONT_TITLE;	


			break;
			case Constants.INDEXFORTHAI:
				int[] vowels = new int[]{ 3636, 3660, 3657, 3637, 3656, 3635, 3655, 3640, 3639, 3633, 3641, 3638, 3659, 3658 };// Thai combining vowel and tone marks
				Constants.FONT_TITLE=new GFont(GTantra.getFileByteData("font_thai_big.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_THAI_BIG), true);

				Constants.FONT_SMALL=new GFont(GTantra.getFileByteData("font_thai_small.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_THAI_BIG), true);

				Constants.FONT_TEXT=Constants.FONT_TITLE;

				// FONT_TEXT is the FONT_TITLE object, so the title font receives the vowel list
				// twice.
				Constants.FONT_TITLE.setVowels(vowels);
				Constants.FONT_SMALL.setVowels(vowels);
				Constants.FONT_TEXT.setVowels(vowels);
			
			break;
			case Constants.INDEXFORVIETNAMESE:
				Constants.FONT_TITLE=new GFont(GTantra.getFileByteData("font_vietnames_big.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_VIETANEMESE_SMALL), true);

				Constants.FONT_SMALL=new GFont(GTantra.getFileByteData("font_vietnames_small.GT",
						ZombiMidlet.getInsatnce()),
						localizedText.getInitialText(Textinitial.TEXT_ID_VIETANEMESE_SMALL), true);


				Constants.FONT_TEXT=Constants.FONT_TITLE;	

			break;

			}
			// Strings load after the fonts are chosen, and saved data loads before splash loading
			// reads storage keys.
			loadText.loadText(vector, "langfilelocalized",localizedText.getLanguageSelected());
			ZombiMidlet.getInsatnce().loadRMS();
	
			setCanvasState(Constants.SPLASH_SCREEN_LOADING_STATE);
	}
	/**
	 * Performs one loading step per frame and advances the step, so the loading bar repaints
	 * between steps. Steps 1 to 13 only advance; 14 to 16 load images, 17 builds the menu, 18 the
	 * challenges menu, 19 the help images.
	 */
	private void menuLoadingState() {

		switch (menuLoadingStep) {
		case 1:

		case 2:
			
		case 3:
			
		case 4:
			
		case 5:
			
		case 6:
			
		case 7:
			
		case 8:
			
		case 9:
			
		case 10:
			
		case 11:
			
		case 12:
			
		case 13:
			// Cases 1 to 13 fall through to here and only move the bar forward.
			menuLoadingStep += 1;
			break;

		case 14:
			menuLoadingStep += 1;
			Constants.MENU_IMAGE.loadImage();
		
			Constants.FB_LOGIN_IMAGE.loadImage();
			Constants.FB_LOGOUT_IMAGE.loadImage();
		
			Constants.CHALLENGES_IMAGE.loadImage();
			Constants.MENU_IMAGE_2.loadImage();
			Constants.MENU_IMAGE_3.loadImage();
			
			Constants.MENU_IMAGE_SOUND.loadImage();
			Constants.MENU_IMAGE_SOUND_MUTE.loadImage();
			Constants.MENU_IMAGE_MUSIC.loadImage();
			Constants.MENU_IMAGE_MUSIC_MUTE.loadImage();
			
			
			Constants.MENU_IMAGE_FB.loadImage();
		
			Constants.MENU_IMAGE_BTN_BG_SELECT.loadImage();
			Constants.MENU_IMAGE_EXIT.loadImage();
			
		
			Constants.MENU_IMAGE_GIFT_BOX_1.loadImage();
			Constants.MENU_IMAGE_GIFT_BOX_2.loadImage();
			
			Constants.MENU_IMAGE_BTN_BG.loadImage();
		
			Constants.MENU_IMAGE_REPLAY.loadImage();
			Constants.MENU_IMAGE_HOME.loadImage();

			Constants.IMG_HELP_SHOP.loadImage();
			
			break;
		case 15:
			menuLoadingStep += 1;
			Constants.IMG_SELECTED_DOT.loadImage(); 
			Constants.IMG_UNSELECTED_DOT.loadImage(); 
			Constants.IMG_LEVEL_LOCKED.loadImage(); 
			Constants.IMG_LEVEL_UNLOCKED.loadImage(); 
			Constants.IMG_LEVEL_SELECTED.loadImage(); 
			Constants.IMG_LEVEL_BOX.loadImage();
			

			break;
			
		case 16:
			menuLoadingStep += 1;
			Constants.IMG_MEDAL_BRONZ.loadImage(); 
			Constants.IMG_MEDAL_GOLD.loadImage(); 
			Constants.IMG_MEDAL_SILVER.loadImage();
			

			break;
			
			
		case 17:
			menuLoadingStep += 1;
			
			// Runs after steps 14 to 16 because loadMenuResources reads images loaded there.
			loadMenuResources();
			InGameMenu.getInGameMenu().loadIngameMenu();
			
			break;
		case 18:
			menuLoadingStep += 1;
			// Reuses the existing challenges menu unless game loading set it to null.
			if(challengesMenu==null) {
				Constants.IMG_HOME.loadImage();
				challengesMenu = new ChallengesMenu("LSK",(String) getInstance().getVector().elementAt(Text.TEXT_ID_PAUSE), "");
				challengesMenu.loadchallagesScreen();
			}
			
			break;
		case 19:

			AddInventory.getInstance().loadHelpImages();
			
			menuLoadingStep += 1;
			break;
			
		case 20:
			// Moves to 21, which has no case, so the step stays at 21 until the menu resets it.
			menuLoadingStep += 1;
			
			break;
		}
	}
	/**
	 * Clears the screen, draws the label above the bar, then the grey trough with a black outline,
	 * then the orange fill. level -1 selects the menu text; any other value shows the level text
	 * with level+1, so id 0 reads as level 1.
	 */
	private void paintingLoadingBarScreen(Canvas canvas, int fill, int empty,
			int totalHeight, int xStart, int y,
			int middleStart,int level,Paint paint) {

		paint.setColor(0xff898758);

		GraphicsUtil.fillRect(0f, 0f, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
		

		Constants.FONT_TITLE.setColor(1);
		if(level!=-1){
			String level_text=""+(level+1);
			String str_level =	getInstance().getVector().elementAt(Text.TEXT_ID_LOAD_LEVEL)+" "+ level_text;
			paint.setColor(Color.WHITE);
			Constants.FONT_TITLE.drawString(
					canvas,
					str_level,
					xStart+((empty >> 1) - (Constants.FONT_TITLE.getStringWidth(str_level) >> 1)),
					y-(Constants.FONT_TITLE.getFontHeight()+3), 0, paint);
		}else{
		String str = getInstance().getVector().elementAt(Text.TEXT_ID_LOAD_MENU)+"...";
		
		Constants.FONT_TITLE.drawString(
				canvas,
				str,
				xStart+((empty >> 1) - (Constants.FONT_TITLE.getStringWidth(str) >> 1)),
				y-(Constants.FONT_TITLE.getFontHeight()+3), 0, paint);
		}
		paint.setColor(0xffa6a8ad);
		GraphicsUtil.fillRect(xStart, y, empty, totalHeight, canvas, paint);

		paint.setColor(Color.BLACK);
		GraphicsUtil.drawRect(xStart, y, empty, totalHeight, canvas, paint);

		paint.setColor(0xfff6731d);
		// The fill is inset 2 pixels at the left and top, and is middleStart - 2 wide and
		// totalHeight - 3 high.
		GraphicsUtil.fillRect(xStart + 2, y + 2, middleStart - 2,
				totalHeight - 3, canvas, paint);

	}
	/**
	 * Returns null after printing the trace if the key cannot be loaded; callers pass that null
	 * straight into resource slots.
	 */
	public Bitmap loadImage(String path) {
		Bitmap image;
		try {
			image = Resources.getInstance().getImageFromKey(path);
		} catch (Exception e) {

			e.printStackTrace();
			image = null;

		}
		return image;
	}

	/**
	 * @return the containerMenu
	 */
	public ScrollableContainer getContainerMenu() {
		return containerMenu;
	}

	/**
	 * @param keyCode
	 * @param keyStatus
	 */
	public void keyPressedCanvas(int keyCode, int keyStatus) {
		switch (getCanvasState()) {

		case Constants.INGAME_STATE:
			ZombiEngine.getInstace().keyPressedEngnie(keyCode, keyStatus);
			break;
			
		case Constants.CHELLENGES_MENU_STATE:
			challengesMenu.keyPressed(keyCode, keyStatus);
			break;
			
		case Constants.MENU_STATE:
			containerMenu.keyPressed(keyCode, keyStatus);
			break;
		
		}

	}

	/**
	 * @param keyCode
	 * @param keyStatus
	 */
	protected void keyReleasedCanvas(int keyCode, int keyStatus) {
		switch (getCanvasState()) {

		// Any key release on the splash screen starts menu loading; pointerReleased uses the same
		// path for taps.
		case Constants.SPLASH_SCREEN_STATE:
			setCanvasState(Constants.MENU_LOADING_STATE);
			break;

		case Constants.MENU_STATE:
			containerMenu.keyReleased(keyCode, keyStatus);
			break;

		case Constants.INGAME_STATE:
			ZombiEngine.getInstace().keyReleasedEngine(keyCode, keyStatus);
			break;
	
		}
	}

	protected void keyPressed(int key) {
		
		// The key code is passed as both code and status.
		keyPressedCanvas(key, key);
	}
	
	protected void keyRepeated(int key) {
		
	}

	protected void keyReleased(int key) {

		keyReleasedCanvas(key, key);
	}

	@Override
	public int getSplashScreenId() {
		return 0;
	}

	/**
	 * @return the containerPlayerHelp
	 */
	public ScrollableContainer getContainerPlayerHelp() {
		return containerPlayerHelp;
	}

	public ScrollableContainer getContainerBallMachinePlayerHelp() {
		return containerBallMachinePlayerHelp;
	}

	public void setContainerCoatchPlayerHelp(
			ScrollableContainer containerCoatchPlayerHelp) {
		this.containerCoatchPlayerHelp = containerCoatchPlayerHelp;
	}

	public ScrollableContainer getContainerCoatchPlayerHelp() {
		return containerCoatchPlayerHelp;
	}

	public void setContainerBallMachinePlayerHelp(
			ScrollableContainer containerBallMachinePlayerHelp) {
		this.containerBallMachinePlayerHelp = containerBallMachinePlayerHelp;
	}

	public ScrollableContainer getContainerBuildingHelp() {
		return containerBuildingHelp;
	}

	public void setContainerBuildingHelp(
			ScrollableContainer containerBuildingHelp) {
		this.containerBuildingHelp = containerBuildingHelp;
	}

	/**
	 * @param containerSimpleText
	 *            the containerSimpleText to set
	 */
	public void setContainerSimpleText(ScrollableContainer containerSimpleText) {
		this.containerSimpleText = containerSimpleText;
	}

	public ScrollableContainer getContainerMessenger() {
		return containerMessenger;
	}

	public void setContainerPlayerMessenger(
			ScrollableContainer containerPlayerMessenger) {
		this.containerPlayerMessenger = containerPlayerMessenger;
	}

	public ScrollableContainer getContainerPlayerMessenger() {
		return containerPlayerMessenger;
	}

	public void setContainerMessenger(ScrollableContainer containerMessenger) {
		this.containerMessenger = containerMessenger;
	}

	public ScrollableContainer getContainerSimpleText() {
		return containerSimpleText;
	}

	public ScrollableContainer getContainerZombiHelp() {
		return containerZombiHelp;
	}

	/**
	 * @param containerZombiHelp
	 *            the containerZombiHelp to set
	 */
	public void setContainerZombiHelp(ScrollableContainer containerZombiHelp) {
		this.containerZombiHelp = containerZombiHelp;
	}

	public void setcontainerWinScoreBoard(
			ScrollableContainer containerWinScoreBoard) {
		this.containerWinScoreBoard = containerWinScoreBoard;
	}

	public ScrollableContainer getcontainerWinScoreBoard() {
		return containerWinScoreBoard;
	}

	public void setContainerLostScoreBoard(
			ScrollableContainer containerLostScoreBoard) {
		this.containerLostScoreBoard = containerLostScoreBoard;
	}

	public ScrollableContainer getContainerLostScoreBoard() {
		return containerLostScoreBoard;
	}

	public void setContainerPlayerHelp(ScrollableContainer containerPlayerHelp) {
		this.containerPlayerHelp = containerPlayerHelp;
	}

	/**
	 * @return the canvasState
	 */
	public static int getCanvasState() {
		return canvasState;
	}

	/**
	 * @param canvasState
	 *            the canvasState to set
	 */
	public static void setCanvasState(int canvasState) {
		// Each entry into the menu prepares the menu container, but only once it has been built in
		// loading step 17.
		ZombiCanvas.canvasState = canvasState;
		if(canvasState == Constants.MENU_STATE) {		
			 if(ZombiCanvas.getInstance().getContainerMenu()!=null)Util.prepareDisplay(ZombiCanvas.getInstance().getContainerMenu()); 
			
		}

	}

	/**
	 * Busy-waits, yielding, for at least time milliseconds on the calling thread.
	 */
	public static void waitTime(int time) {
		long currentTime = System.currentTimeMillis();
		
		while(System.currentTimeMillis() - currentTime < time){
			Thread.yield();
		}
	}

	/** AlertDialog for confirmation */
	public AlertDialog myQuittingDialogBox;

	@Override
	public void pointerPressed(int x, int y) {

		if (Constants.isMobileTouch == false) {
			// The first touch switches the game into touch mode for the rest of the session.
			Constants.isMobileTouch = true;
		}
		
		if(com.garlevel.utility.Util.isPortraitMode){
			// In portrait mode the axes are swapped: with SCREEN_HEIGHT 480, a touch at (100, 50)
			// becomes (50, 380).
			int tempx=Constants.SCREEN_HEIGHT-x;
			x=y;
			y=tempx;
		}
		
		switch (getCanvasState()) {

		case Constants.REWARD_STATE:
			dailyRewardsContainer.pointerPressed(x, y);
			break;

		
		case Constants.INGAME_ADD_INVENTORY:
			AddInventory.getInstance().pointerPressed(x, y);
			break;
		case Constants.INGAME_STATE:
			int menuConHeight, menuConStY;
				// The band from the bottom of the building popup down to the bottom of the screen
				// sends touches to the background, and only while playing; the engine receives
				// every touch. Example: popup start 0 and height 80 gives the band from y 80 down.
				menuConHeight = ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.getPopupHeight();
				menuConStY = ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.getPopupStartY();
				int menuConEndY = menuConStY + menuConHeight;
				
			
			if (ZombiEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE && com.garlevel.utility.Util.isInRect(0, menuConEndY, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, x, y)) {
				ZombiEngine.getInstace().getBackground().handledPointerPressed(x, y);
			}
			ZombiEngine.getInstace().handledPointerPressed(x, y);

			break;
			
		case Constants.STATE_LANGUAGE_SELECTION:
			localizedText.pointerPressed(x, y);
			break;
			

		case Constants.MENU_STATE:
			containerMenu.pointerPressed(x, y);
			break;

		case Constants.CREADITS_STATE:
			Creadits.getIntance().pointerPressedHandledMenu(x, y);
			break;
			
		case Constants.CHELLENGES_MENU_STATE:
			challengesMenu.pointerPressed(x, y);
			break;
		

		}
	}

	@Override
	public void pointerReleased(int x, int y) {

		if(com.garlevel.utility.Util.isPortraitMode){
			int tempx=Constants.SCREEN_HEIGHT-x;
			x=y;
			y=tempx;
		}
		// Exceptions from release handling are printed and dropped, so one bad handler does not
		// end input processing.
		try {

			switch (getCanvasState()) {

			case Constants.SPLASH_SCREEN_STATE:
				keyReleasedCanvas(0, 0);
				break;
			case Constants.REWARD_STATE:
				dailyRewardsContainer.pointerReleased(x, y);
				break;

			case Constants.MENU_STATE:
				containerMenu.pointerReleased(x, y);
				break;

			case Constants.INGAME_ADD_INVENTORY:
				AddInventory.getInstance().pointerReleased(x, y);
						break;

				
			case Constants.INGAME_STATE:
				int menuConHeight, menuConStY;
				menuConHeight = ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.getPopupHeight();
				menuConStY = ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.getPopupStartY();
				int menuConEndY = menuConStY + menuConHeight;
				// Uses the same popup band as pointerPressed, so presses and releases reach the
				// background under the same condition.
				if (ZombiEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE 
						 && com.garlevel.utility.Util.isInRect(0, menuConEndY, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, x, y)) {
					ZombiEngine.getInstace()
							.getBackground().handledPointerRelased(x, y);

				}
				ZombiEngine.getInstace().handledPointerReleased(x, y);

				break;
				
			case Constants.STATE_LANGUAGE_SELECTION:
				localizedText.pointerReleased(x, y);
				break;

			case Constants.CHELLENGES_MENU_STATE:
				challengesMenu.pointerReleased(x, y);
				break;

			case Constants.CREADITS_STATE:
				Creadits.getIntance().pointerReleasedHandledMenu(x, y);
				break;

			}
			
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pointerDragged(int x, int y) {
		if(com.garlevel.utility.Util.isPortraitMode){
			int tempx=Constants.SCREEN_HEIGHT-x;
			x=y;
			y=tempx;
		}

		// Drags have no popup check; in game they go straight to the engine.
		switch (getCanvasState()) {
		case Constants.REWARD_STATE:
			dailyRewardsContainer.pointerDragged(x, y);
			break;
				
		case Constants.INGAME_ADD_INVENTORY:
			AddInventory.getInstance().pointerDragged(x, y);
				break;

		case Constants.INGAME_STATE:
			ZombiEngine.getInstace().handledPointerDragged(x, y);

			break;
		case Constants.CHELLENGES_MENU_STATE:
			challengesMenu.pointerDragged(x, y);
			break;

		case Constants.STATE_LANGUAGE_SELECTION:
			localizedText.pointerDragged(x, y);
			break;

		case Constants.CREADITS_STATE:
			Creadits.getIntance().pointerDraggedHandledMenu(x, y);
			break;
		}

	}

	/**
	 * @param timerController
	 *            the timerController to set
	 */
	public void setTimerController(TimerController timerController) {
		this.timerController = timerController;
	}

	/**
	 * @return the containerIngameMenu
	 */
	public ScrollableContainer getContainerIngameMenu() {
		return containerIngameMenu;
	}

	/**
	 * @param containerIngameMenu
	 *            the containerIngameMenu to set
	 */
	public void setContainerIngameMenu(
			ScrollableContainer containerIngameMenu) {
		this.containerIngameMenu = containerIngameMenu;
	}

	public ChallengesMenu getChallengesMenu() {
		return challengesMenu;
	}

	
	/**
	 * Posts to the activity handler because Android dialogs must be created and shown on the UI
	 * thread. It refreshes the rate values from storage, unless the store flag is set, and then
	 * shows the exit dialog.
	 */
	public void rateUsAndExit() {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				if (!Constants.isGameForSamsungAppStore) {

					if(GlobalStorage.getInstance().getValue("counter")!= null)
						rateCounter =Integer.valueOf(((Integer) GlobalStorage.getInstance().getValue("counter")).intValue());

					if(GlobalStorage.getInstance().getValue("rate") != null)
						rateNever = Boolean.valueOf(((Boolean) GlobalStorage.getInstance().getValue("rate")).booleanValue());					
				}

				ZombiCanvas.getInstance().exitShowDialogBox().show();
			}
		});

	}

	/**
	 * Method which gives the current alert dialog on the screen
	 **/
	public AlertDialog getMyQuittingDialogBox() {
		return myQuittingDialogBox;
	}
	
	
	/**
	 * Builds a non-cancelable exit dialog and keeps it in myQuittingDialogBox. The neutral button
	 * holds the No text: it clears the exit and house ad flags and restarts menu music. The
	 * negative button holds the Yes text: it clears the flags, persists the rate values and
	 * destroys the app.
	 */
	public AlertDialog exitShowDialogBox() {
		myQuittingDialogBox = new AlertDialog.Builder(
				ZombiMidlet.getInstance())
				.setCancelable(false)
				.setTitle((String) getInstance().getVector().elementAt(Text.TEXT_ID_EXIT)).setMessage((String) getInstance().getVector().elementAt(Text.TEXT_ID_DO_U_WANT_TO_EXIT))
				.setIcon(R.drawable.icon)
				.setNeutralButton((String) getInstance().getVector().elementAt(Text.TEXT_ID_NO),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface paramDialogInterface, int paramInt) {
								ZombiCanvas.isExitAlertShowing = false;
								ZombiCanvas.showingHouseAdd = false;
								SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BGM,true);
							}
						})
				.setNegativeButton((String) getInstance().getVector().elementAt(Text.TEXT_ID_YES),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface paramDialogInterface, int paramInt) {
								ZombiCanvas.isExitAlertShowing = false;
								ZombiCanvas.showingHouseAdd = false;
								GlobalStorage.getInstance().addValue("rate",rateNever);
								GlobalStorage.getInstance().addValue("counter",rateCounter);
								ZombiMidlet.getInsatnce().destroyApp(true);
							}
						}).setOnKeyListener(new DialogInterface.OnKeyListener() {

					// The back key clears both exit flags; returning false leaves the key to the
					// dialog's default handling.
					public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent event) {
						if (paramInt == KeyEvent.KEYCODE_BACK) {
							showingHouseAdd = false;
							isExitAlertShowing = false;
						}
						return false;
					}
				  }).create();
		
			

		// Clearing the field on dismiss makes the menu paint's null check skip dialogs that are
		// already gone.
		myQuittingDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface paramDialogInterface) {
				myQuittingDialogBox = null;
			}

		});
		return myQuittingDialogBox;
	}

	/*********************************************************************************************
	 * Method which generates the popup window for rate us
	 ********************************************************************************************/
	protected AlertDialog onCreateDialog(int mPopUpId) {
		// Builds the rate-us dialog. Yes marks the player as never to be asked again, persists
		// that, resumes level loading and opens the store listing. Not Now and back both resume
		// level loading, and stop future prompts once rateCounter is at least 8, for example on
		// the eighth prompt; nothing here increments the counter.
		return new AlertDialog.Builder(ZombiMidlet.getInstance())
				.setIcon(R.drawable.icon)
				.setTitle((String) vector.elementAt(Text.TEXT_ID_RATEUS))
				.setMessage(
						(String) vector.elementAt(Text.TEXT_ID_RATE_US_TITLE))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface paramDialogInterface) {
					}
				})
				.setNeutralButton((String) vector.elementAt(Text.TEXT_ID_YES),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface paramDialogInterface,
									int profileBtnClickID) {
								System.out.println("Come to yes");
								rateNever = true;
								GlobalStorage.getInstance().addValue("rate",rateNever);
								GlobalStorage.getInstance().addValue("counter",rateCounter);
								paramDialogInterface.dismiss();
								ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
								ZombiMidlet.getInsatnce().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlevel.baseballvszombies")));									
							}
						})
				.setNegativeButton((String) vector.elementAt(Text.TEXT_ID_NOT_NOW),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface paramDialogInterface,
									int profileBtnClickID) {	
								if(rateCounter>=8){									
									rateNever = true;
									GlobalStorage.getInstance().addValue("rate",rateNever);
									GlobalStorage.getInstance().addValue("counter",rateCounter);
								}
								paramDialogInterface.dismiss();
								ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
							}
						})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
					{
						if(keyCode==KeyEvent.KEYCODE_BACK){						
							if(rateCounter>=8){								
								rateNever = true;
								GlobalStorage.getInstance().addValue("rate",rateNever);
								GlobalStorage.getInstance().addValue("counter",rateCounter);
							}						
							dialog.dismiss();
							ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
						}
						return false;
					}
				})
				.create();
	}
	
	/**
	 * Reports true once at least 24*60*60*1000 = 86,400,000 ms have passed since lastTime, and
	 * then moves lastTime to now.
	 */
	private boolean isDateChanged() 
	{
		boolean dateHasChanged=false;

		if (System.currentTimeMillis() - lastTime >= 24*60*60*1000 ) {
			lastTime = System.currentTimeMillis();
			dateHasChanged= true;
		}
		
		return dateHasChanged;
	}
	
	/**
	 * Adds XP, saves at once, and updates the XP labels: control 5 in the shop when the shop
	 * exists, and control 4 on the win scoreboard, which is then realigned along with the loss
	 * scoreboard. The shop UI is prepared last.
	 */
	public void addXps(int xp) {
		AddConstance.SHOP_ITEM_USER_CURRENT_XP += xp;
		ZombiMidlet.getInsatnce().saveRMS();
	if(AddInventory.getInstance() != null && AddInventory.getInstance().getShop() != null)
		((TextControl) Util.findControl(AddInventory.getInstance().getShop().getShopContainer(), 5)).setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP+"");
		if(ZombiCanvas.getInstance().getcontainerWinScoreBoard() != null){
			((TextControl) Util.findControl(ZombiCanvas.getInstance()
					.getcontainerWinScoreBoard(), 4))
					.setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP+"");
			Util.reallignContainer(ZombiCanvas.getInstance().getcontainerWinScoreBoard());
		}
		if(ZombiCanvas.getInstance().getContainerLostScoreBoard() != null){
			Util.reallignContainer(ZombiCanvas.getInstance().getContainerLostScoreBoard());
		}
		AddInventory.getInstance().getShop().prepareUI();
	}
	
	/**
	 * Returns true when mobile or wifi is connected or connecting. A null NetworkInfo counts as
	 * not connected.
	 */
	public static final boolean checkInternetConnection() {
		ConnectivityManager connecMgr = (ConnectivityManager) ZombiMidlet
				.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// a device may lack one of the two network types
		android.net.NetworkInfo mobileInfo = connecMgr.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		android.net.NetworkInfo wifiInfo = connecMgr.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		android.net.NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		android.net.NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

		if (mobile == android.net.NetworkInfo.State.CONNECTED
				|| mobile == android.net.NetworkInfo.State.CONNECTING
				|| wifi == android.net.NetworkInfo.State.CONNECTED
				|| wifi == android.net.NetworkInfo.State.CONNECTING)
			return true;
		else
			return false;
	}
	public void loadDailyRewardsContainer() {
		
		// Loads the reward card and button images first, because slots 0 and 1 are filled from
		// them next; loadMenuResources later overwrites font slot 0 and image slots 0 and 1 with
		// its own resources.
		Constants.DAILY_CARD.loadImage();
		Constants.B_BUTTON.loadImage();
		Constants.B_BUTTON_PRESS.loadImage();
		
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_TITLE);
		ResourceManager.getInstance().setFontResource(1, Constants.FONT_SMALL);
		
		ResourceManager.getInstance().setImageResource(0, Constants.B_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.B_BUTTON_PRESS.getImage());

		try {
			
			
			// The reward layout is designed at 240 by 320 and always loaded in touch mode. Control
			// 22 is its OK button, which clears rewardDay and returns to the menu.
			dailyRewardsContainer = Util.loadContainer(GTantra.getFileByteData("/dailyrewards.menuex", GameActivity.getInstance()),
					240, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);

			TextControl textControl = (TextControl) Util.findControl(dailyRewardsContainer, 2);
			textControl.setText((String)vector.elementAt(Text.TEXT_ID_DAILY_REWARD));
			
			
			 textControl = (TextControl) Util.findControl(dailyRewardsContainer, 4);
			textControl.setText((String)vector.elementAt(Text.TEXT_ID_CONGRATULATIONS));
		
			
		   textControl = (TextControl) Util.findControl(dailyRewardsContainer, 22);
	
			textControl.setText((String)vector.elementAt(Text.TEXT_ID_OK));
			
			Util.reallignContainer(dailyRewardsContainer);
			dailyRewardsContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						if (event.getSource().getId() == 22) {
							rewardDay=-1;
							setCanvasState(Constants.MENU_STATE);
						}
					}
				}
			});
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Days 1 to 5 grant DAY_n_REWARDS and highlight controls 501 to 505. Any other value except
	 * -1, such as 0, 6 or 9, grants the day 6 reward and highlights control 28. -1 just enters the
	 * menu. Clearing rewardDay at the end means each reward is granted only once.
	 */
	public void dailyRewards(int day) {
		if(day==-1){
			
			setCanvasState(Constants.MENU_STATE);
			
		}else if(day==1){
			
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_1_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 501);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}else if(day==2){
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_2_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 502);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}else if(day==3){
			
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_3_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 503);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}else if(day==4){
			
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_4_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 504);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}else if(day==5){
			
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_5_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 505);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}else{
			ZombiMidlet.getInsatnce().currencyReceived(Constants.DAY_6_REWARDS);
			Rewards button = (Rewards) Util.findControl(dailyRewardsContainer, 28);
			button.setShowEffect(true);
			Util.selectControl(button);
			setCanvasState(Constants.REWARD_STATE);
			
		}
		rewardDay=-1;
	}
	
}
