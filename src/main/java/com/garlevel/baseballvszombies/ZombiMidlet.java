/*
 * Acts as the game's Android activity. It keeps itself in a static slot so other code can reach
 * it, copies saved progress between GlobalStorage keys and static fields of the canvas, level,
 * menu and shop classes, and handles billing callbacks. loadRMS and saveRMS move the same set of
 * values in opposite directions. A purchase callback turns a SKU into either a premium flag or an
 * XP grant through currencyReceived, which saves the balance and rebuilds the shop UI when a shop
 * exists. onBackPressed reads the canvas and engine states to decide whether the back key closes a
 * shop dialog, leaves the shop, pauses, resumes, or exits the menu.
 */
package com.garlevel.baseballvszombies;

import android.os.Bundle;
import android.util.Log;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.level.LevelCreator;

public class ZombiMidlet extends GameActivity {

    /**
     * Set in the constructor, not in onCreate. getInsatnce returns null until an instance has been
     * constructed, and each later construction replaces it.
     */
    private static ZombiMidlet midlet;
    private static final String ZOMBI_RMS = "zombirms";

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

    public ZombiMidlet() {
        ZombiMidlet.midlet = this;

        Log.w("Billing", "in w");
        Log.v("Billing", "in v");
        Log.e("Billing", "in e");
        Log.d("Billing", "in d");
        Log.i("Billing", "in i");
    }

    public static ZombiMidlet getInsatnce() {

        return ZombiMidlet.midlet;
    }

    /**
     * Goes through the static instance rather than this, so it acts on whichever instance was
     * constructed last.
     */
    public void destroyApp(boolean unconditional) {

        ZombiMidlet.getInsatnce().notifyDestroyed();
    }

    public void pauseApp() {
    }

    /**
     * Each key is applied only if present, so on a first run the fields keep their defaults. One
     * try block covers every key, so an exception from a bad cast stops all the keys after it from
     * loading; it is printed, not rethrown.
     */
    public void loadRMS() {

        try {
            if (GlobalStorage.getInstance().getValue("isPlayed") != null) {

                ZombiCanvas.isPlayed = ((Boolean) GlobalStorage.getInstance().getValue("isPlayed")).booleanValue();
            }

            if (GlobalStorage.getInstance().getValue("isContinued") != null) {
                ZombiCanvas.continuedLevel = ((Integer) GlobalStorage.getInstance().getValue("isContinued")).intValue();
            }

            if (GlobalStorage.getInstance().getValue("isYwwHawHelpOver") != null) {
                // The field takes whatever array reference the storage returns, replacing the
                // array it held before.
                LevelCreator.isYwwHawHelpOver = (boolean[]) GlobalStorage.getInstance().getValue("isYwwHawHelpOver");
            }

            if (GlobalStorage.getInstance().getValue("LEVEL_MEDELS") != null) {
                ChallengesMenu.LEVEL_MEDELS = (int[]) GlobalStorage.getInstance().getValue("LEVEL_MEDELS");
            }

            if (GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS") != null) {
                System.out.println("test: 4: ");
                // The key named for coins feeds the XP field. A stored -1 is read as 0: a stored
                // -1 gives 0, while 250 stays 250.
                AddConstance.SHOP_ITEM_USER_CURRENT_XP = ((Integer) GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS")).intValue();
                if (AddConstance.SHOP_ITEM_USER_CURRENT_XP == -1)
                    AddConstance.SHOP_ITEM_USER_CURRENT_XP = 0;
            }

            if (GlobalStorage.getInstance().getValue("MAX_UNLOCKED_LEVELS") != null) {
                ChallengesMenu.MAX_UNLOCKED_LEVELS = ((Integer) GlobalStorage.getInstance().getValue("MAX_UNLOCKED_LEVELS"))
                        .intValue();
            }
            if (GlobalStorage.getInstance().getValue("isShopFirstHelpShown") != null) {
                AddInventory.isShopFirstHelpShown = (Boolean) GlobalStorage.getInstance().getValue("isShopFirstHelpShown");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same keys that loadRMS reads, so the two lists must change together. Primitives
     * are autoboxed here, which matches the Integer and Boolean casts used on load.
     */
    public void saveRMS() {

        try {
            GlobalStorage.getInstance().addValue("MAX_UNLOCKED_LEVELS", ChallengesMenu.MAX_UNLOCKED_LEVELS);
            GlobalStorage.getInstance().addValue("isPlayed", ZombiCanvas.isPlayed);
            GlobalStorage.getInstance().addValue("isContinued", ZombiCanvas.continuedLevel);
            GlobalStorage.getInstance().addValue("isYwwHawHelpOver", LevelCreator.isYwwHawHelpOver);
            GlobalStorage.getInstance().addValue("LEVEL_MEDELS", ChallengesMenu.LEVEL_MEDELS);
            GlobalStorage.getInstance().addValue("SHOP_ITEM_USER_CURRENT_COINS", AddConstance.SHOP_ITEM_USER_CURRENT_XP);
            GlobalStorage.getInstance().addValue("isShopFirstHelpShown", AddInventory.isShopFirstHelpShown);
            // Scrolling on the shop container's root is turned back on only after the first shop
            // help has been shown. The null checks skip this step when no shop has been built.
            if (AddInventory.isShopFirstHelpShown && AddInventory.getInstance() != null
                    && AddInventory.getInstance().getShopContainer() != null) {
                ((ScrollableContainer) Util.getRootControl(AddInventory.getInstance().getShopContainer())).setDisableScroll(false);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Performs the same XP read as loadRMS but has no try block, so a stored value of the wrong
     * type throws to the caller.
     */
    private void loadXPRms() {

        if (GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS") != null) {
            System.out.println("test: 4: ");
            AddConstance.SHOP_ITEM_USER_CURRENT_XP = ((Integer) GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS")).intValue();
            if (AddConstance.SHOP_ITEM_USER_CURRENT_XP == -1)
                AddConstance.SHOP_ITEM_USER_CURRENT_XP = 0;
        }
    }

    /**
     * Reloads the stored balance before adding, so the grant lands on the saved total rather than
     * on a field that may be stale. The new total is then saved at once. Example: a stored 500
     * plus an amount of 1000 saves 1500.
     */
    @Override
    public void currencyReceived(int amount) {

        System.out.println("test: 3: ");
        loadXPRms();
        AddConstance.SHOP_ITEM_USER_CURRENT_XP += amount;
        GlobalStorage.getInstance().addValue("SHOP_ITEM_USER_CURRENT_COINS", AddConstance.SHOP_ITEM_USER_CURRENT_XP);

        // The shop's UI is rebuilt from the new total only when a shop instance exists.
        if (AddInventory.getInstance() != null && AddInventory.getInstance().getShop() != null) {
            AddInventory.getInstance().getShop().prepareCustomUI();
            AddInventory.getInstance().getShop().prepareUI();

        }

        System.out.println("money sucessfully added :: " + amount + " :: now total moeny is ::" + AddConstance.SHOP_ITEM_USER_CURRENT_XP);
    }

    /**
     * The branches are tested in order and only the first match runs. The in-game shop comes
     * first. Next come the help, camera help and chopper air attack states, which ignore the key.
     * The pause toggle and the menu cases follow.
     */
    @Override
    public void onBackPressed() {

        // in-game shop is open
        if (ZombiCanvas.getCanvasState() == Constants.INGAME_STATE
                && ZombiEngine.getEngnieState() == Constants.INGAME_ADD_INVENTORY) {

            AddInventory.getInstance().getShop();

            // a shop dialog is open: just close it
            if (InventryLayer.getState() == InventryLayer.STATE_INAPP_PURCHASE) {
                AddInventory.getInstance().getShop();
                InventryLayer.setState(InventryLayer.STATE_ON_SHOP);
                return;
            }

            // Leaving a shop that was opened over a game-over or level-complete screen restores
            // that screen; from any other state, play resumes.
            if (ZombiEngine.getEngniePreviousState() == Constants.INGAME_GAME_OVER
                    || ZombiEngine.getEngniePreviousState() == Constants.INGAME_LEVEL_COMPLETE) {
                ZombiEngine.setEngnieState(ZombiEngine.getEngniePreviousState());
            } else {
                ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
            }

            AddInventory.getInstance().getShop().prepareUI();
            Util.prepareDisplay(AddInventory.getInstance().getShop().getShopContainer());
            AddInventory.getInstance().getShop();
            InventryLayer.setState(InventryLayer.STATE_ON_SHOP);

            // Background music restarts looping only if the player has not turned music off.
            if (!SoundManager.getInstance().isMusicOff)
                SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
        } else if (ZombiCanvas.getCanvasState() == Constants.INGAME_STATE
                && (ZombiEngine.getEngnieState() == Constants.INGAME_HELP
                || ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE
                        || ZombiEngine.getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE || ZombiEngine
                        .getEngnieState() == Constants.INGAME_CHOPPER_AIR_ATTACK)) {
            // do nothing
            return;
        } else if (ZombiCanvas.getCanvasState() == Constants.INGAME_ADD_INVENTORY) {
            AddInventory.getInstance().getShop();

            // A purchase dialog over the menu shop is closed first, so a second back press is
            // needed to return to the menu.
            if (InventryLayer.getState() == InventryLayer.STATE_INAPP_PURCHASE) {
                AddInventory.getInstance().getShop();
                InventryLayer.setState(InventryLayer.STATE_ON_SHOP);
                return;

            }

            // Leaving the menu shop returns the canvas to MENU_STATE and resets the inventory
            // layer to its shop state.
            ZombiCanvas.setCanvasState(Constants.MENU_STATE);
            AddInventory.getInstance().getShop().prepareUI();
            AddInventory.getInstance().getShop();
            InventryLayer.setState(InventryLayer.STATE_ON_SHOP);
        } else if (ZombiCanvas.getInstance().getCanvasState() == Constants.INGAME_STATE
                && ZombiEngine.getEngnieState() == Constants.INGAME_PAUSE_MENU) {
            // Back while paused resumes the game: music restarts if it is enabled and the engine
            // returns to play.
            if (!SoundManager.getInstance().isMusicOff)
                SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
            ZombiCanvas.setCanvasState(Constants.INGAME_STATE);
            ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
        } else if (ZombiCanvas.getInstance().getCanvasState() == Constants.INGAME_STATE
                && ZombiEngine.getEngnieState() != Constants.INGAME_GAME_OVER
                && ZombiEngine.getEngnieState() != Constants.INGAME_LEVEL_COMPLETE
                && ZombiEngine.getEngnieState() != Constants.INGAME_LEVEL_LOADING) {

            // Back during play pauses the game. Game over, level complete and loading are excluded
            // by the condition, and the later branches need a menu canvas state, so those screens
            // ignore the key.
            SoundManager.getInstance().stopSound();

            ZombiEngine.setEngnieState(Constants.INGAME_PAUSE_MENU);

        } else if (ZombiCanvas.getInstance().getCanvasState() == Constants.MENU_STATE)
            ZombiCanvas.getInstance().rateUsAndExit();

        else if (ZombiCanvas.getInstance().getCanvasState() == Constants.CHELLENGES_MENU_STATE) {
            // From the challenges menu, back moves the canvas to the menu loading state.
            ZombiCanvas.getInstance().setCanvasState(Constants.MENU_LOADING_STATE);

        }
    }

    public void itemPurchasedSearchComplete() {
    }

    public void startApp() {
    }

    @Override
    public void nothingRetured() {

    }

    /**
     * The index checks follow the order of initCatalog's entries. For example, 4 matches pack3 and
     * adds 8000 XP. Index 0 is tested in a separate if, and the chain below only handles 1 to 5,
     * so the ad-free purchase never also grants XP.
     */
    @Override
    public void itemPurchaseSuccess(String sku) {

        Log.v("Billing", "itemPurchaseSuccess :" + sku);
        if ((getSKUIndex(sku)) == 0) {
            // Sets the inherited premium flag and also stores the string "true" under the
            // "premium" key.
            premiumVesion = true;
            if (GlobalStorage.getInstance() != null)
                GlobalStorage.getInstance().addValue("premium", "true");
            showToast("Thanks for removing ads.");
        }
        
        if (getSKUIndex(sku) == 1) {
        	currencyReceived(1000);
        	showToast("Thanks for purchasing XP");
        }
        else if (getSKUIndex(sku) == 2) {
        	currencyReceived(1000);
        	showToast("Thanks for purchasing XP");
        }
        else if (getSKUIndex(sku) == 3) {
        	currencyReceived(3500);
        	showToast("Thanks for purchasing XP");
        }
        else if (getSKUIndex(sku) == 4) {
        	currencyReceived(8000);
        	showToast("Thanks for purchasing XP");
        }
        else if (getSKUIndex(sku) == 5) {
        	currencyReceived(15000);
        	showToast("Thanks for purchasing XP");
        }
    }

    @Override
    public AppOnBillingActivity.CatalogEntry[] initCatalog() {

        // Order matters: the index checks in itemPurchaseSuccess line up with these positions, so
        // reordering entries changes which reward each SKU gives. The ad-free entry is MANAGED,
        // while every XP pack is UNMANAGED.
        return new AppOnBillingActivity.CatalogEntry[] { 
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.adfree", "Go Ad Free", AppOnBillingActivity.Managed.MANAGED),
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.buycoins", "Get 1000 XP", AppOnBillingActivity.Managed.UNMANAGED),
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.pack1", "Get1000  XP", AppOnBillingActivity.Managed.UNMANAGED),
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.pack2", "Get3500  XP", AppOnBillingActivity.Managed.UNMANAGED),
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.pack3", "Get8000  XP", AppOnBillingActivity.Managed.UNMANAGED),
        		new AppOnBillingActivity.CatalogEntry("com.garlevel.baseballvszombies.pack4", "Get15000  XP", AppOnBillingActivity.Managed.UNMANAGED)};
    
    }

    @Override
    public void onSignInFailed() {

    }

    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void itemPurchaseFailed() {

        Log.v("Billing", "itemPurchaseFailed");
    }

    /**
     * Only stores the day in a static ZombiCanvas field; nothing is shown from here.
     */
    @Override
    public void showReward(int day) {
        ZombiCanvas.rewardDay = day;

    }

    
}
