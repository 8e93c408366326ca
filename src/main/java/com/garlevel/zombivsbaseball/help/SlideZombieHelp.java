/*
 * Builds and drives a help panel that shows five zombie portraits with health and damage bars,
 * taken from the slideHelp.menuex layout. One shared instance is used, and loadHelpImages must run
 * first: it loads the images, fills ResourceManager slots, builds the container and attaches its
 * event handler. reset, loadProgressBar, paint and the input methods all work on that container
 * afterwards. loadProgressBar turns each zombie's level stat into a bar value scaled by
 * progressBarWidth, and unLoadHelpImages frees the images again. A tap on a panel control either
 * closes the panel through control 4 or switches the engine to the inventory state.
 */
package com.garlevel.zombivsbaseball.help;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.level.LevelCreator;

public class SlideZombieHelp {

    /**
     * Created on the first getInstance call and kept in this static field; nothing here clears it.
     */
    private static SlideZombieHelp slideZombieHelp = null;

    /**
     * Assigned by loadHelpImages; if Util.loadContainer throws, it keeps its previous value, which
     * is null before the first successful load.
     */
    private ScrollableContainer container;

    /**
     * Layout control ids of the progress bars: each zombie has a health bar ending in 3 and a
     * damage bar ending in 6, in blocks of ten from 13 to 56.
     */
    private static final int PROGRESS_BAR_HELTH_ID_BOXER = 13;
    private static final int PROGRESS_BAR_DAMAGE_ID_BOXER = 16;

    private static final int PROGRESS_BAR_HELTH_ID_DOG = 23;
    private static final int PROGRESS_BAR_DAMAGE_ID_DOG = 26;

    private static final int PROGRESS_BAR_HELTH_ID_LADY = 33;
    private static final int PROGRESS_BAR_DAMAGE_ID_LADY = 36;

    private static final int PROGRESS_BAR_HELTH_ID_HAMMER = 43;
    private static final int PROGRESS_BAR_DAMAGE_ID_HAMMER = 46;

    private static final int PROGRESS_BAR_HELTH_ID_CANNON = 53;
    private static final int PROGRESS_BAR_DAMAGE_ID_CANNON = 56;

    /**
     * Scale used by getCalculatePercent: reset sets it to 200 and loadProgressBar sets it to 100,
     * so bar values depend on which of the two ran last.
     */
    private int progressBarWidth = 0;
    
    private boolean isBoxerHelthComplete = false;
    private boolean isDogHelthComplete = false;
    private boolean isLadyHelthComplete = false;
    private boolean isHammerHelthComplete = false;
    private boolean isCannonHelthComplete = false;

    private SlideZombieHelp() {
    }

    public static SlideZombieHelp getInstance() {
        if (slideZombieHelp == null) {
            slideZombieHelp = new SlideZombieHelp();
        }
        return slideZombieHelp;
    }

    /**
     * Needs container to be loaded already; prepares it for display again, sets the bar scale to
     * 200 and clears the five completion flags.
     */
    public void reset(){
        Util.prepareDisplay(container);
        progressBarWidth = 200;

        isBoxerHelthComplete = false;
        isDogHelthComplete = false;
        isLadyHelthComplete = false;
        isHammerHelthComplete = false;
        isCannonHelthComplete = false;
        
    }

    
    
    public Container getContainer() {
        return container;
    }

    public void loadHelpImages(){

        Constants.IMG_HELP_Z1.loadImage();
        Constants.IMG_HELP_Z2.loadImage();
        Constants.IMG_HELP_Z3.loadImage();
        Constants.IMG_HELP_Z5.loadImage();
        Constants.IMG_HELP_Z4.loadImage();
        Constants.IMG_HELP_BG.loadImage();
        // Only these five languages choose an upgrade image; for any other selection this method
        // leaves image slot 11 unset.
        if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == Constants.INDEXFORENGLISH) {
        	 Constants.IMG_HELP_UPGEADE.loadImage();
        	ResourceManager.getInstance().setImageResource(
                    11, Constants.IMG_HELP_UPGEADE
                            .getImage());
		} else if (ZombiCanvas.getInstance().getLocalizedText()
                .getLanguageSelected() == Constants.INDEXFORFFRENCH) {
        	Constants.IMG_HELP_UPGEADE_FR.loadImage();
        	ResourceManager.getInstance().setImageResource(
        			11,
        			Constants.IMG_HELP_UPGEADE_FR.getImage());
		}else if (ZombiCanvas.getInstance().getLocalizedText()
                .getLanguageSelected() == Constants.INDEXFORTHAI) {
        	Constants.IMG_HELP_UPGEADE_th.loadImage();
        	ResourceManager.getInstance().setImageResource(
        			11,
        			Constants.IMG_HELP_UPGEADE_th.getImage());
		}
		
		else if (ZombiCanvas.getInstance().getLocalizedText()
                .getLanguageSelected() == Constants.INDEXFORAMERICANSPANISH) {
        	Constants.IMG_HELP_UPGEADE_AS.loadImage();
        	ResourceManager.getInstance().setImageResource(
        			11,
        			Constants.IMG_HELP_UPGEADE_AS.getImage());
		}else if (ZombiCanvas.getInstance().getLocalizedText()
                .getLanguageSelected() == Constants.INDEXFORVIETNAMESE) {
        	Constants.IMG_HELP_UPGEADE_VT.loadImage();
        	ResourceManager.getInstance().setImageResource(
        			11,
        			Constants.IMG_HELP_UPGEADE_VT.getImage());
		}

        ResourceManager.getInstance().setFontResource(
                0, Constants.FONT_SMALL);
        ResourceManager.getInstance().setImageResource(
                0,
                Constants.IMG_HELP_BTN_BUY.getImage());
        ResourceManager.getInstance().setImageResource(
                1,
                Constants.IMG_HELP_CLOSE.getImage());
        ResourceManager.getInstance().setImageResource(
                2,
                Constants.IMG_HELP_Z1.getImage());
        ResourceManager.getInstance().setImageResource(
                3,
                Constants.IMG_HELP_HELTH.getImage());
        ResourceManager.getInstance().setImageResource(
                4,
                Constants.IMG_HELP_DAMAGE.getImage());
        ResourceManager.getInstance().setImageResource(
                5,
                Constants.IMG_HELP_Z2.getImage());
        ResourceManager.getInstance().setImageResource(
                6,
                Constants.IMG_HELP_Z3.getImage());
        ResourceManager.getInstance().setImageResource(
                7,
                Constants.IMG_HELP_Z5.getImage());
        ResourceManager.getInstance().setImageResource(
                8,
                Constants.IMG_HELP_Z4.getImage());
        ResourceManager.getInstance().setImageResource(
                10,
                Constants.IMG_HELP_BG.getImage());

        // Every slot above is set before Util.loadContainer runs and is cleared after the try
        // block, so the slots are filled only while the layout loads.
        try {

            // Reads the layout bytes through GTantra and builds the container from them, the fixed
            // 480 and 320, the screen size and the touch flag.
            container = Util.loadContainer(GTantra.getFileByteData("/slideHelp.menuex",
                    ZombiMidlet.getInsatnce()),
                    480, 320,
                    Constants.SCREEN_WIDTH,
                    Constants.SCREEN_HEIGHT, Constants.isMobileTouch);

            // Each label takes a localized string from the canvas vector: id 10 gets entry 130, id
            // 6 gets 140, and ids 20 to 50 get 131 to 134 in order. A missing control, a control
            // of another type or a missing entry throws, and the catch below only prints it.
            TextControl ttl = (TextControl) Util.findControl(container, 10);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                            .elementAt(130));

            ttl = (TextControl) Util.findControl(container, 6);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                    .elementAt(140));

            ttl = (TextControl) Util.findControl(container, 20);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                    .elementAt(131));

            ttl = (TextControl) Util.findControl(container, 30);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                    .elementAt(132));

            ttl = (TextControl) Util.findControl(container, 40);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                    .elementAt(133));

            ttl = (TextControl) Util.findControl(container, 50);
            ttl.setText((String) ZombiCanvas.getInstance().getVector()
                    .elementAt(134));

            Util.reallignContainer(container);
           

            container.setEventManager(new EventManager() {

                @Override
                public void event(Event event) {

                    // Event id 0 from control 4 is answered by sending control 4 a key release,
                    // the same call closeSlideHelp makes.
                    if (event.getEventId() == 0) {
                        System.out.println("Slide Control Click : "+event.getSource().getId());
                            if(event.getSource().getId() == 4){
                               Util.findControl(container, 4).keyReleased(0, 0);
                            }
                    }

                    // For event id 4, source 0 closes the panel the same way closeSlideHelp does,
                    // and source 1 hands over to the shop.
                    if (event.getEventId() == 4) {
                       

                        System.out.println("Slide getId: "+event.getSource().getId());
                      System.out.println("Slide getEventId: "+event.getEventId());

                            if (event.getSource().getId() == 0) {
                            System.out.println("Slide close the button");
                            Util.findControl(container, 4).keyReleased(0, 0);
                        }
                            // Makes control 2 selectable. On level id 9, if the shop's first help
                            // has not been shown, it also locks the shop: scroll container 250
                            // gets scroll type 2 and the shop's root container stops scrolling.
                            // The engine is then set to the playing state and right after to the
                            // inventory state, so the inventory state is the one left in force.
                            if(event.getSource().getId() == 1){
                                Util.findControl(container, 2).setSelectable(true);
                                if (AddInventory.isShopFirstHelpShown == false && Constants.USER_CURRENT_LEVEL_ID == 9) {
                        			ScrollableContainer sc = ((ScrollableContainer) Util.findControl(AddInventory.getInstance().getShopContainer(), 250));
                    				sc.setScrollType(2);
                    				((ScrollableContainer) Util.getRootControl(AddInventory.getInstance()
                    						.getShopContainer())).setDisableScroll(true);
                                }
                                
                                ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
                                ZombiEngine.setEngnieState(Constants.INGAME_ADD_INVENTORY);
                        }

                    }

                }
            });

        } catch (Exception e) {
             System.out.println("Slide Exception: "+e.getMessage());
            e.printStackTrace();
        }

        // Runs whether or not loading threw, so the slots filled above never last beyond this
        // call.
        ResourceManager.getInstance().clear();

    }

    public void paint(Canvas c, Paint p) {
        container.paintUI(c, p);
    }

    /**
     * Sets the scale to 100, so each bar shows its level value as a percent of its maximum. For
     * example, a boxer life of 3 against a maximum of 6 gives 3*100/6 = 50. Indices 0 to 4 of the
     * LevelCreator arrays pair with boxer, dog, lady, hammer and cannon.
     */
    public void loadProgressBar() {

        progressBarWidth = 100;
        setPrgresBar(Constants.LEVEL_LIFE_ZOMBIE_BOXER,
                LevelCreator.zombiesMaxLifeStepUp[0], PROGRESS_BAR_HELTH_ID_BOXER);
        setPrgresBar(Constants.LEVEL_DAMAGE_ZOMBIE_BOXER,
                LevelCreator.zombiesMaxDamageStepUp[0], PROGRESS_BAR_DAMAGE_ID_BOXER);
        setPrgresBar(Constants.LEVEL_LIFE_ZOMBIE_DOG,
                LevelCreator.zombiesMaxLifeStepUp[1], PROGRESS_BAR_HELTH_ID_DOG);
        setPrgresBar(Constants.LEVEL_DAMAGE_ZOMBIE_DOG,
                LevelCreator.zombiesMaxDamageStepUp[1], PROGRESS_BAR_DAMAGE_ID_DOG);
        setPrgresBar(Constants.LEVEL_LIFE_ZOMBIE_LADY,
                LevelCreator.zombiesMaxLifeStepUp[2], PROGRESS_BAR_HELTH_ID_LADY);
        setPrgresBar(Constants.LEVEL_DAMAGE_ZOMBIE_LADY,
                LevelCreator.zombiesMaxDamageStepUp[2], PROGRESS_BAR_DAMAGE_ID_LADY);
        setPrgresBar(Constants.LEVEL_LIFE_ZOMBIE_HAMMER,
                LevelCreator.zombiesMaxLifeStepUp[3], PROGRESS_BAR_HELTH_ID_HAMMER);
        setPrgresBar(Constants.LEVEL_DAMAGE_ZOMBIE_HAMMER,
                LevelCreator.zombiesMaxDamageStepUp[3], PROGRESS_BAR_DAMAGE_ID_HAMMER);
        setPrgresBar(Constants.LEVEL_LIFE_ZOMBIE_CANNON,
                LevelCreator.zombiesMaxLifeStepUp[4], PROGRESS_BAR_HELTH_ID_CANNON);
        setPrgresBar(Constants.LEVEL_DAMAGE_ZOMBIE_CANNON_BOM,
                LevelCreator.zombiesMaxDamageStepUp[4], PROGRESS_BAR_DAMAGE_ID_CANNON);
        Util.prepareDisplay(container);

    }

    /**
     * Closes the panel by sending control 4 a key release with zero arguments, the same path the
     * close taps take.
     */
    public void closeSlideHelp(){
        System.out.println("called slide help close");
        Util.findControl(container, 4).keyReleased(0, 0);
    }

    /**
     * Looks up the bar by id and stores the scaled value capped at 100. A level value of 8 against
     * a maximum of 6 at scale 100 gives 133, which is stored as 100. An id that is not a
     * ProgressBar in the container throws.
     */
    private void setPrgresBar(int lvlData, int maxData, int id) {
        
        int i = getCalculatePercent(lvlData, maxData);
        ProgressBar prgresBar = (ProgressBar) Util.findControl(container, id);

        if (i <= 100) {
            prgresBar.setCurrentProgress(i);
        } else {
            prgresBar.setCurrentProgress(100);
        }

    }

    /**
     * Integer division truncates: 1*100/3 gives 33. maxData must not be 0, or ArithmeticException
     * is thrown, and lvlData times the scale must fit in an int because the product is taken
     * first.
     */
    private int getCalculatePercent(int lvlData, int maxData) {
        return (lvlData * progressBarWidth) / maxData;
    }

    /**
     * The engine passes taps here all through wave 0; only a panel on screen takes them.
     */
    public void pointerPressed(int x, int y) {
        if (ZombiEngine.getInstace().isSlideHelpAppear)
            container.pointerPressed(x, y);
    }

    /**
     * Releases are gated by the same isSlideHelpAppear flag as presses.
     */
    public void pointerReleased(int x, int y) {
        if (ZombiEngine.getInstace().isSlideHelpAppear)
            container.pointerReleased(x, y);
    }

    /**
     * Drags reach the container whenever it exists, with no isSlideHelpAppear check.
     */
    public void pointerDragged(int x, int y) {
        if (container != null) {
            container.pointerDragged(x, y);
        }
    }

    public void KeyPressed(int keyCode, int gameAction) {
        container.keyPressed(keyCode, gameAction);
    }

    public void KeyRelesed(int keyCode, int gameAction) {
        container.keyReleased(keyCode, gameAction);
    }

    public void KeyRepeted(int keyCode, int gameAction) {
        container.keyRepeated(keyCode, gameAction);
    }

    /**
     * Clears every help image, including all five language upgrade images whichever one was
     * loaded, so it does not depend on the language chosen at load time.
     */
    public void unLoadHelpImages(){

        Constants.IMG_HELP_BTN_BUY.clear();
        Constants.IMG_HELP_CLOSE.clear();
        Constants.IMG_HELP_HELTH.clear();
        Constants.IMG_HELP_DAMAGE.clear();
        Constants.IMG_HELP_Z1.clear();
        Constants.IMG_HELP_Z2.clear();
        Constants.IMG_HELP_Z3.clear();
        Constants.IMG_HELP_Z5.clear();
        Constants.IMG_HELP_Z4.clear();
        Constants.IMG_HELP_UPGEADE.clear();
        Constants.IMG_HELP_UPGEADE_FR.clear();
        Constants.IMG_HELP_UPGEADE_th.clear();
        Constants.IMG_HELP_UPGEADE_AS.clear();
        Constants.IMG_HELP_UPGEADE_VT.clear();
        Constants.IMG_HELP_BG.clear();

    }
}
