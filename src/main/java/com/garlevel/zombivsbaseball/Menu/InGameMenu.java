/*
 * Builds and drives the in-game menu. loadIngameMenu loads popup images and icons into
 * ResourceManager slots, builds a ScrollableContainer from the "/ingameMenu.menuex" layout,
 * registers it with ZombiCanvas and attaches an event handler that switches canvas and engine
 * states and flips the sound and music flags. The input methods forward pointer and key events to
 * the container held by ZombiCanvas. Painting and prepareUI use the local field, so loadIngameMenu
 * must run before either. The four option methods copy SoundManager's mute flags onto toggle
 * controls, found by id, in this container or in the main menu container.
 */
package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class InGameMenu {

	/**
	 * Set only by loadIngameMenu and null until then, which is why the two in-game option methods
	 * check it.
	 */
	private ScrollableContainer container;

	/**
	 * Single shared instance, created on the first getInGameMenu call.
	 */
	private static InGameMenu inGameMenu;

	private InGameMenu(GFont fontTitle) {
		initInGameMenu();

	}

	public static InGameMenu getInGameMenu() {
		if (inGameMenu == null) {
			inGameMenu = new InGameMenu(Constants.FONT_TITLE);
		}
		return inGameMenu;
	}

	/**
	 * Flips ZombiEngine.isCameraAutoPaning on each call, but only on touch devices; otherwise the
	 * flag is left unchanged.
	 */
	public void statusCameraChanges() {
		if (Constants.isMobileTouch) {
			if (ZombiEngine.isCameraAutoPaning) {
				ZombiEngine.isCameraAutoPaning = false;
			} else {
				ZombiEngine.isCameraAutoPaning = true;
			}
		}

	}

	public void initInGameMenu() {

	}

	public void updateInGameMenu() {

	}

	/**
	 * Draws the container built by loadIngameMenu, so that method must have run first.
	 */
	public void paintInGameMenu(Canvas canvas, Paint paint) {

		container.paintUI(canvas, paint);

	}

	public void prepareUI() {
		
		Util.prepareDisplay(container);

	}

	/**
	 * In the main menu container the music toggle is control id 2. Nothing happens when
	 * ZombiCanvas has no main menu container.
	 */
	public void musicMainMenuOptionUI() {
		if (ZombiCanvas.getInstance().getContainerMenu() != null) {
			((ToggleIconControl) Util.findControl(
					ZombiCanvas.getInstance().getContainerMenu(), 2))
					.setToggleSelected(SoundManager.getInstance().isMusicOff);// music
		}

	}

	/**
	 * In this menu the music toggle is control id 5, the same source id that the event handler
	 * below treats as the music switch.
	 */
	public void musicInGameMenuOptionUI() {
		if (container != null){
		((ToggleIconControl) Util.findControl(
				container,
				5)).setToggleSelected(SoundManager.getInstance().isMusicOff);// music option in game menu
		}
		}
		
	

	/**
	 * The sound toggle here is control id 4, matching source id 4 in the event handler.
	 */
	public void soundIngameMenuOptionUI() {
	
		if (container != null){
		((ToggleIconControl) Util.findControl(
				container,
				4)).setToggleSelected(SoundManager.getInstance().isSoundOff);// sound option in game menu
		}}
	
	
	public void soundMainMenuOptionUI() {
		if (ZombiCanvas.getInstance().getContainerMenu() != null) {
			((ToggleIconControl) Util.findControl(
					ZombiCanvas.getInstance().getContainerMenu(), 1))
					.setToggleSelected(SoundManager.getInstance().isSoundOff);// sound
		}

	}

	/**
	 * The input handlers read the container back from ZombiCanvas rather than from the field. Both
	 * are the same object once loadIngameMenu has called setContainerIngameMenu.
	 */
	public void pointerPressedInGameMenu(int x, int y) {
		
	ZombiCanvas.getInstance().getContainerIngameMenu().pointerPressed(x, y);
	
	}

	public void pointerReleasedInGameMenu(int x, int y) {
	
	ZombiCanvas.getInstance().getContainerIngameMenu().pointerReleased(x, y);
	
	}

	public void keyRelaseInGameMenu(int keyCode, int gameAction) {
		
	ZombiCanvas.getInstance().getContainerIngameMenu().keyReleased(keyCode, gameAction);

	}

	public void pointerDraggedInGameMenu(int x, int y) {
	
	ZombiCanvas.getInstance().getContainerIngameMenu().pointerDragged(x, y);		
		
	}

	public void keyPressedInGameMenu(int keyCode, int gameAction) {
	
	ZombiCanvas.getInstance().getContainerIngameMenu().keyPressed(keyCode, gameAction);

	}

	public void loadIngameMenu() {
		System.out.println("loading inagame menu");
	        
       Constants.POPUP_1.loadImage();
	   Constants.POPUP_2.loadImage();
	   Constants.POPUP_8.loadImage();
	   Constants.POPUP_9.loadImage();
	
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_TEXT);

		
		// The CornersPNGBox below reads image slots 0 to 3 back, so these four must be set before
		// it is built.
		ResourceManager.getInstance().setImageResource(0,
				loadImage("1.png"));
		ResourceManager.getInstance().setImageResource(1,
				loadImage("2.png"));
		ResourceManager.getInstance().setImageResource(2,
				loadImage("8.png"));
		ResourceManager.getInstance().setImageResource(3,
				loadImage("9.png"));

		ResourceManager.getInstance().setImageResource(4,
				loadImage("menu_b2.png"));

		ResourceManager.getInstance().setImageResource(5,
				loadImage("button-icon.png"));
		ResourceManager.getInstance().setImageResource(6,
				loadImage("button-icon_s.png"));

		
		
		ResourceManager.getInstance().setImageResource(7,
				loadImage("sound.png"));

		ResourceManager.getInstance().setImageResource(8,
				loadImage("s_mute.png"));

		ResourceManager.getInstance().setImageResource(9,
				loadImage("music.png"));

		ResourceManager.getInstance().setImageResource(10,
				loadImage("mute.png"));

		ResourceManager.getInstance().setImageResource(11,
				loadImage("shop.png"));
		ResourceManager.getInstance().setImageResource(12,
				loadImage("home_icon.png"));
  		 ResourceManager.getInstance().setImageResource(13,
				loadImage("replay.png"));

		// The box is built from slots 0, 1, 2 and 3 and stored as PNG box resource 0.
		CornersPNGBox box = new CornersPNGBox(
				ResourceManager.getInstance().getImageResource(0),
				ResourceManager.getInstance().getImageResource(1),
				ResourceManager.getInstance().getImageResource(2), -1,
				ResourceManager.getInstance().getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, box);

		try {
			// The layout gets 480 by 320 along with the real screen size and the touch flag. Text
			// control 2 is then filled from entry 106 of the canvas string table.
			container = Util.loadContainer(GTantra
					.getFileByteData(
							"/ingameMenu.menuex",
							ZombiMidlet.getInstance()),
					480, 320, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT,Constants.isMobileTouch );
			((TextControl) Util.findControl(container, 2))
			.setText(((String) ZombiCanvas.getInstance().getVector().elementAt(106))); 
			// Registering the container with ZombiCanvas is what lets the forwarded input methods
			// reach it.
			ZombiCanvas.getInstance().setContainerIngameMenu(container);
			
			// Brings both toggles in line with the current mute flags before the menu is first
			// shown.
			musicInGameMenuOptionUI();
			soundIngameMenuOptionUI();			
			
			// Event id 4 from sources 2, 9, 10 and 11 changes game state, and event id 2 from
			// sources 4 and 5 flips sound or music. Any other combination is only printed.
			ZombiCanvas.getInstance().getContainerIngameMenu().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					System.out.println("from inagem event id "+event.getEventId()+ " Sounrce ID is ::"+event.getSource().getId());
					if(event.getEventId() == 4) {
						// Source 2 resumes play: it restarts background music unless music is
						// muted, then returns the canvas and engine to their playing states.
						if(event.getSource().getId() == 2) {
							if(!SoundManager.getInstance().isMusicOff) {
								SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
							}
							ZombiCanvas.setCanvasState(Constants.INGAME_STATE);
							ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
							
						}else if(event.getSource().getId() == 9) {
							// Source 9 moves only the engine, into its add-inventory state; the
							// canvas state is left as it is.
							ZombiEngine.setEngnieState(Constants.INGAME_ADD_INVENTORY);
						}else if(event.getSource().getId() == 10) {
							// Source 10 leaves for the menu. It marks the exit as coming from
							// gameplay, resets the wave to 0 and stops the music.
							ZombiCanvas.getInstance().setFromGamePlay(true);
							
							Constants.USER_CURRENT_WAVE_ID = 0;
							SoundManager.getInstance().stopSound(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC);
							ZombiCanvas.setCanvasState(Constants.MENU_LOADING_STATE);
							
						} else if(event.getSource().getId() == 11) {
							
							if(!SoundManager.getInstance().isMusicOff) {
								SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
							}
							// Source 11 restarts the level: it flags an engine reset, sets the
							// wave to 0 and sends the engine to level loading.
							ZombiEngine.isEngineReset = true;
							Constants.USER_CURRENT_WAVE_ID = 0;
							ZombiCanvas.setCanvasState(Constants.INGAME_STATE);
							ZombiEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
							
						}
						
					}else if(event.getEventId() == 2) {
						// After flipping the sound flag, mirrors it onto the main menu's toggle so
						// both menus show the same state.
						if(event.getSource().getId() == 4) {
							if(SoundManager.getInstance().isSoundOff) {
								SoundManager.getInstance().isSoundOff = false;
							}else {
								SoundManager.getInstance().isSoundOff = true;
							}
							System.out.println(" isSoundOff:: "+SoundManager.getInstance().isSoundOff);
							soundMainMenuOptionUI();
							
						}else if(event.getSource().getId() == 5){
							// Unlike sound, the music switch also starts or stops the background
							// track at once.
							if(SoundManager.getInstance().isMusicOff) {
								SoundManager.getInstance().isMusicOff = false;
								SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
							}else {
								SoundManager.getInstance().isMusicOff = true;
								SoundManager.getInstance().stopSound(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC);
							}
                            System.out.println(" isMusicOff :: "+SoundManager.getInstance().isMusicOff);
                            musicMainMenuOptionUI();
						}
						
					}
					
				}
			});

			// The slots are cleared only after the container and its event manager are in place.
			ResourceManager.getInstance().clear();
			Util.prepareDisplay(container);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Returns null when the lookup throws, so a missing image puts null into its resource slot.
	 */
	public Bitmap loadImage(String imageName) {
		try {
			return Resources.getInstance().getImageFromKey(imageName);

		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}
}
