/*
 * Builds and runs the shop overlay as a lazily created singleton. loadHelpImages runs its body
 * once: it loads the images, fills numbered ResourceManager slots for the selected language and
 * builds the shop container from a menu file. It then creates the Shop, registers thirteen items
 * and copies their stored upgrade levels into the PlayerUpgrade statics. paint and the pointer
 * methods then forward to that shop, adding a dim backdrop, a close button and a one-time pointer
 * that guides the player to the first upgrade. shop and every container stay null until
 * loadHelpImages has run, so reset, paint and the pointer methods must not be called before it.
 */
package com.garlevel.inventrylayer.custom;

import static com.garlevel.zombivsbaseball.Utility.Constants.*;

import java.util.Vector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.GetCoinsItem;
import com.garlevel.inventrylayer.GradualUpdateItem;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.MMGCheckBoxesItem;
import com.garlevel.inventrylayer.OneTimePurchaseItem;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.help.HelpText;

/**
 * Its only constructor is private, so getInstance is the only way to get an object, and every
 * caller shares the same shop and containers.
 */
public class AddInventory {

	/**
	 * Created on the first getInstance call and kept for the rest of the process.
	 */
	private static AddInventory addInventory;

	/**
	 * Replaced twice during loading: first in loadHelpImages, then again in loadAndAddShopItems,
	 * which is the one that receives the items.
	 */
	private InventryLayer shop;

	/**
	 * The main shop screen, built from addInventory.menuex. It stays null if loading that file
	 * throws.
	 */
	private ScrollableContainer shopContainer;
	/**
	 * Shown after a successful purchase. Its OK control (id 3) sends the shop back to
	 * STATE_ON_SHOP.
	 */
	private ScrollableContainer purchaseSuccessContainer;
	/**
	 * Shown when a purchase is refused. Dismissing it also ends the first-time shop help.
	 */
	private ScrollableContainer notEnoughRewardContainer;

	/**
	 * Static and public, so the value outlives the singleton's fields and is saved through saveRMS
	 * whenever it is set here. paint reads it to decide whether the help pointer is drawn.
	 */
	public static boolean isShopFirstHelpShown = false;
	/**
	 * Guards loadHelpImages so its body runs once per object. Nothing in this class sets it back
	 * to false.
	 */
	private boolean isLoaded = false;

	private AddInventory() {

	}

	/**
	 * Creates the single instance on first use. No locking is done, so it relies on being called
	 * from one thread.
	 */
	public static AddInventory getInstance() {
		if (addInventory == null) {
			addInventory = new AddInventory();
		}

		return addInventory;
	}

	/**
	 * Rebuilds the shop container's display state through Util.prepareDisplay. It needs
	 * loadHelpImages to have built the container first.
	 */
	public void reset() {
		Util.prepareDisplay(shopContainer);

	}

	public ScrollableContainer getShopContainer() {
		return shopContainer;
	}

	public InventryLayer getShop() {
		return shop;
	}

	/**
	 * Draws, in order, a full-screen dim layer, the shop, the optional help pointer, and finally
	 * the close button, so the button always lands on top. setColor(0) is fully transparent black,
	 * and setAlpha(175) then makes it black at 175 of 255, about 69% opacity.
	 */
	public void paint(Canvas canvas, Paint paint) {
		Paint dimPaint = new Paint();
		dimPaint.setColor(0);
		dimPaint.setAlpha(175);
		GraphicsUtil.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, canvas, dimPaint);
		shop.paint(canvas, paint);
		// while the shop help is pending, point at the first upgrade button and lock scrolling
		if ((AddConstance.SHOP_ITEM_USER_CURRENT_XP >= 250 && !isShopFirstHelpShown)
				&& (getShop().getState() == InventryLayer.STATE_ON_SHOP)
				&& (Constants.USER_CURRENT_LEVEL_ID >= 0 && Constants.USER_CURRENT_LEVEL_ID <= 9)
				&& ZombiCanvas.getCanvasState() == 10) {
			// The scroll changes are reapplied on every frame while the condition holds. Scroll
			// type 2 on control 250 is only switched back to 0 by the not-enough-reward dialog
			// handler.
			paintShopHelp(canvas, paint);
			((ScrollableContainer) Util.findControl(getShopContainer(), 250))
					.setScrollType(2);
			((ScrollableContainer) Util.getRootControl(getShopContainer())).setDisableScroll(true);
		}
		// Anchored to the top-right corner: x is the screen width minus the button width, and y is
		// 0.
		GraphicsUtil.drawBitmap(canvas, Constants.BUTTON_CLOSE.getImage(),
				SCREEN_WIDTH - Constants.BUTTON_CLOSE.getWidth(), 0, 0, paint);
	}

	/**
	 * Places the help animation at the horizontal centre of the bottom edge of the hitter-life
	 * upgrade button. For a button at x 100 with width 60, width >> 1 gives 30, so the animation
	 * is drawn at x 130, at the button's top plus its height.
	 */
	public void paintShopHelp(Canvas canvas, Paint paint) {
		ToggleIconControl upgradeBtn = (ToggleIconControl) Util.findControl(shopContainer, AddConstance.SHOP_ITEM_HITTER_LIFE_MENUX_BTN_ID);
		int positionX = Util.getActualX(upgradeBtn);
		int positionY = Util.getActualY(upgradeBtn);
		int buttonImageHeight = upgradeBtn.getHeight();
		int buttonWidth = upgradeBtn.getWidth();

		HelpText.getInstance().getgAnimUp()
				.SpcialStaterender(canvas, positionX + (buttonWidth >> 1), positionY + buttonImageHeight, 0, true,
						paint);
	}

	/**
	 * Presses are forwarded unchanged; only releases are checked for the close button.
	 */
	public void pointerPressed(int x, int y) {
		shop.pointerPressed(x, y);
	}

	/**
	 * A release on the close area is handled here before the shop sees it. The hit rectangle
	 * starts where the close button is drawn but is given twice the button's width and height, so
	 * taps slightly below the button also count.
	 */
	public void pointerReleased(int x, int y) {
		if (getShop().getState() != InventryLayer.STATE_INAPP_PURCHASE
				&& com.garlevel.utility.Util.isInRect(SCREEN_WIDTH - Constants.BUTTON_CLOSE.getWidth(), 0,
						Constants.BUTTON_CLOSE.getWidth() * 2, Constants.BUTTON_CLOSE.getHeight() * 2, x, y)) {
			// Closing the shop at level 9 or higher marks the help as shown and saves it. This
			// matches the upper end of the 0 to 9 level range that paint checks.
			if (Constants.USER_CURRENT_LEVEL_ID >= 9) {
				isShopFirstHelpShown = true;
				ZombiMidlet.getInsatnce().saveRMS();
			}
			// With canvas state 10 and engine state 24, the engine goes back to its previous state
			// if that was 20 or 26, and otherwise to 14. The background music restarts in a loop
			// unless music is off. The shop is rebuilt and reset to STATE_ON_SHOP so the next
			// opening starts fresh.
			if (ZombiCanvas.getCanvasState() == 10
					&& ZombiEngine.getEngnieState() == 24) {
				if (ZombiEngine.getEngniePreviousState() == 20
						|| ZombiEngine.getEngniePreviousState() == 26) {
					ZombiEngine.setEngnieState(ZombiEngine.getEngniePreviousState());
				} else {
					ZombiEngine.setEngnieState(14);
				}

				if (!SoundManager.getInstance().isMusicOff) {
					SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
				}
				shop.prepareUI();
				shop.setState(InventryLayer.STATE_ON_SHOP);
				// Returning here keeps the closing tap from also reaching shop.pointerReleased.
				return;
			} else if (ZombiCanvas.getCanvasState() == 24) {
				if (!SoundManager.getInstance().isMusicOff) {
					SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BGMUSIC, true);
				}
				ZombiCanvas.setCanvasState(6);
				return;
			}

		} else if (getShop().getState() == InventryLayer.STATE_INAPP_PURCHASE
				&& com.garlevel.utility.Util.isInRect(SCREEN_WIDTH - Constants.BUTTON_CLOSE.getWidth(), 0,
						Constants.BUTTON_CLOSE.getWidth() * 2, Constants.BUTTON_CLOSE.getHeight() * 2, x, y)) {
			// While the in-app purchase view is up, the close area only steps back to the shop
			// list. There is no return, so the same tap still reaches shop.pointerReleased below.
			AddInventory.getInstance().getShop().setState(InventryLayer.STATE_ON_SHOP);
		}

		// Reached by every tap that is not a handled close, including a close tap that matched
		// neither canvas branch above.
		shop.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		shop.pointerDragged(x, y);
	}

	/**
	 * The popup containers are loaded first because the Shop constructor takes them. Items are
	 * added with indices 0 to 12, and loadTheLastUpgradeData fetches them by those same indices
	 * and casts them to fixed types. Reordering or retyping an entry here must be mirrored there.
	 */
	private void loadAndAddShopItems() {

		loadSuccessNotEnoughContainer();
		shop = new Shop(shopContainer, purchaseSuccessContainer, notEnoughRewardContainer);

		// Marked as the ad-free item; otherwise it is built like any one-time purchase.
		OneTimePurchaseItem oneTimePurchaseItem = new OneTimePurchaseItem(0, 60, 0);
		oneTimePurchaseItem.setAdFreeItem(true);
		shop.addInventryItem(oneTimePurchaseItem);

		GetCoinsItem getCoinsItem = new GetCoinsItem(1, 74, 1);
		shop.addInventryItem(getCoinsItem);

		// A second GetCoinsItem, told apart from the first by its TapJoy flag and a third argument
		// of -1 instead of 1.
		GetCoinsItem videoLinkItem = new GetCoinsItem(2, 80, -1);
		videoLinkItem.setTapJoyItem(true);
		shop.addInventryItem(videoLinkItem);

		// The only item created with a success notification.
		MMGCheckBoxesItem mmgItem = new MMGCheckBoxesItem(3, 87, 247, 248, 249, 1500);
		mmgItem.setPurchaseSuccessNotification(true);
		shop.addInventryItem(mmgItem);

		// Each GradualUpdateItem receives the current PlayerUpgrade value as its last argument,
		// and loadTheLastUpgradeData later overwrites that static from the item's stored value.
		GradualUpdateItem hitterLifeItem = new GradualUpdateItem(4, 105, 110, 250, 5,
				PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE);
		shop.addInventryItem(hitterLifeItem);

		GradualUpdateItem hitterDamageItem = new GradualUpdateItem(5, 175, 173, 250, 5,
				PlayerUpgrade.PLAYER_DAMAGE_HITTER_CURRENT_UPGRADE);
		shop.addInventryItem(hitterDamageItem);

		GradualUpdateItem cheerGirlLifeItem = new GradualUpdateItem(6, 185, 183, 250, 5,
				PlayerUpgrade.PLAYER_LIFE_CHEAR_GIRL_CURRENT_UPGRADE);
		shop.addInventryItem(cheerGirlLifeItem);

		GradualUpdateItem pitcherLifeItem = new GradualUpdateItem(7, 200, 198, 250, 5,
				PlayerUpgrade.PLAYER_LIFE_PITCHER_CURRENT_UPGRADE);
		shop.addInventryItem(pitcherLifeItem);

		GradualUpdateItem pitcherDamageItem = new GradualUpdateItem(8, 205, 203, 250, 5,
				PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE);
		shop.addInventryItem(pitcherDamageItem);

		GradualUpdateItem ballMachineLifeItem = new GradualUpdateItem(9, 215, 213, 250, 5,
				PlayerUpgrade.PLAYER_LIFE_BALL_MACHINE_CURRENT_UPGRADE);
		shop.addInventryItem(ballMachineLifeItem);

		GradualUpdateItem ballMachineDamageItem = new GradualUpdateItem(10, 220, 218, 250, 5,
				PlayerUpgrade.PLAYER_DAMAGE_BALL_MACHINE_CURRENT_UPGRADE);
		shop.addInventryItem(ballMachineDamageItem);

		GradualUpdateItem coatchLifeItem = new GradualUpdateItem(11, 230, 228, 250, 5,
				PlayerUpgrade.PLAYER_LIFE_COATCH_CURRENT_UPGRADE);
		shop.addInventryItem(coatchLifeItem);

		GradualUpdateItem coatchDamageItem = new GradualUpdateItem(12, 235, 233, 250, 5,
				PlayerUpgrade.PLAYER_DAMAGE_COATCH_CURRENT_UPGRADE);
		shop.addInventryItem(coatchDamageItem);

		// Called once, after all thirteen items are registered.
		shop.prepareUI();
	}

	/**
	 * Turns the stored MMG count into cumulative flags. For example, a stored value of 2 sets
	 * isMmg1Purchased and isMmg2Purchased and leaves isMmg3Purchased untouched. Flags are only
	 * ever set to true here, never cleared.
	 */
	private void loadTheLastUpgradeData() {
		MMGCheckBoxesItem mmgItem = (MMGCheckBoxesItem) shop.getItem(3);
		if (mmgItem.getStoredCurrentUpdate() > 0) {
			AddConstance.isMmg1Purchased = true;
			if (mmgItem.getStoredCurrentUpdate() > 1) {
				AddConstance.isMmg2Purchased = true;
				if (mmgItem.getStoredCurrentUpdate() > 2) {
					AddConstance.isMmg3Purchased = true;
				}
			}

		}
		// Each upgrade item's stored level is copied into its PlayerUpgrade static and also
		// printed to standard output. The casts succeed only while indices 4 to 12 hold
		// GradualUpdateItem objects.
		GradualUpdateItem hitterLifeItem = (GradualUpdateItem) shop.getItem(4);
		PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE = hitterLifeItem.getStoredCurrentUpdate();
		System.out.println("your hitter life current upgrade is :: " + hitterLifeItem.getStoredCurrentUpdate());

		GradualUpdateItem hitterDamageItem = (GradualUpdateItem) shop.getItem(5);
		System.out.println("your hitter damage current upgrade is :: " + hitterDamageItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_DAMAGE_HITTER_CURRENT_UPGRADE = hitterDamageItem.getStoredCurrentUpdate();

		GradualUpdateItem cheerGirlLifeItem = (GradualUpdateItem) shop.getItem(6);
		System.out.println("your chear girl life current upgrade is :: " + cheerGirlLifeItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_LIFE_CHEAR_GIRL_CURRENT_UPGRADE = cheerGirlLifeItem.getStoredCurrentUpdate();

		GradualUpdateItem pitcherLifeItem = (GradualUpdateItem) shop.getItem(7);
		System.out.println("your pitcher life current upgrade is :: " + pitcherLifeItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_LIFE_PITCHER_CURRENT_UPGRADE = pitcherLifeItem.getStoredCurrentUpdate();

		GradualUpdateItem pitcherDamageItem = (GradualUpdateItem) shop.getItem(8);
		System.out.println("your PITCHER damage current upgrade is :: " + pitcherDamageItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE = pitcherDamageItem.getStoredCurrentUpdate();

		GradualUpdateItem ballMachineLifeItem = (GradualUpdateItem) shop.getItem(9);
		System.out.println("your ball MACHINE life current upgrade is :: " + ballMachineLifeItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_LIFE_BALL_MACHINE_CURRENT_UPGRADE = ballMachineLifeItem.getStoredCurrentUpdate();

		GradualUpdateItem ballMachineDamageItem = (GradualUpdateItem) shop.getItem(10);
		System.out.println("your ball MACHINE damage current upgrade is :: "
				+ ballMachineDamageItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_DAMAGE_BALL_MACHINE_CURRENT_UPGRADE = ballMachineDamageItem.getStoredCurrentUpdate();

		GradualUpdateItem coatchLifeItem = (GradualUpdateItem) shop.getItem(11);
		System.out.println("your coatch life current upgrade is :: " + coatchLifeItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_LIFE_COATCH_CURRENT_UPGRADE = coatchLifeItem.getStoredCurrentUpdate();

		GradualUpdateItem coatchDamageItem = (GradualUpdateItem) shop.getItem(12);
		System.out.println("your COATCH damage current upgrade is :: " + coatchDamageItem.getStoredCurrentUpdate());
		PlayerUpgrade.PLAYER_DAMAGE_COATCH_CURRENT_UPGRADE = coatchDamageItem.getStoredCurrentUpdate();

	}

	/**
	 * Runs the whole load sequence: shared images, font slot 0, language images, shared image
	 * slots, the corner box, the shop container and its texts, a ResourceManager clear, in-app
	 * purchase resources, and finally the shop and its items. Because isLoaded is checked first,
	 * later calls do nothing.
	 */
	public void loadHelpImages() {

		if( !isLoaded){

		IMG_HELP_CLOSE.loadImage();
		IMG_HELP_HELTH.loadImage();
		IMG_HELP_DAMAGE.loadImage();

		IMG_HELP_BTN_BUY_GREY.loadImage();
		IMG_HELP_BG.loadImage();
		IMG_HELP_BTN_BUY.loadImage();
		IMG_HELP_CORNER_1.loadImage();
		IMG_HELP_CORNER_2.loadImage();
		IMG_HELP_CORNER_3.loadImage();
		IMG_HELP_CORNER_4.loadImage();
		IMG_HELP_P1.loadImage();
		IMG_HELP_P2.loadImage();
		IMG_HELP_P3.loadImage();
		IMG_HELP_P4.loadImage();
		IMG_HELP_P5.loadImage();
		IMG_HELP_UNIT1_BLACK.loadImage();
		IMG_HELP_UNIT1_SELECT.loadImage();
		IMG_HELP_UNIT2_BLACK.loadImage();
		IMG_HELP_UNIT2_SELECT.loadImage();
		IMG_HELP_BTN_DOLLAR.loadImage();
		IMG_HELP_BTN_NO_ADDS.loadImage();
		IMG_HELP_BTN_FB.loadImage();
		IMG_HELP_BTN_FB_INVITE.loadImage();
		IMG_HELP_BTN_TAPJOY.loadImage();
		IMG_HELP_BTN.loadImage();
		IMG_HELP_BTN_BUY_BIG_SELECTION.loadImage();
		IMG_HELP_BTN_BUY_SEL.loadImage();

		IMG_HELP_POPUP_BG.loadImage();

		IMG_HELP_BTN_1500XP.loadImage();
		IMG_HELP_BTN_1500XP_SEL.loadImage();

		IMG_HELP_XP1.loadImage();
		IMG_HELP_XP2.loadImage();

		IMG_HELP_NEXT.loadImage();

		IMG_HELP_MMG.loadImage();

		IMG_HELP_CHK_BOX.loadImage();
		IMG_HELP_CHK_BOX_1.loadImage();

		// Must be loaded here because paint and pointerReleased read BUTTON_CLOSE's width, height
		// and image.
		BUTTON_CLOSE.loadImage();

		ResourceManager.getInstance().setFontResource(0, FONT_SMALL);

		// Image slots 18, 21, 37 to 41 and 45 depend on the language value. Values 0 to 4 each
		// have a branch; any other value sets none of these slots. Languages 3 and 4 reuse the
		// base OK button images, and slots 21 and 39 get the same grey buy image.
		if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 0) {
			IMG_HELP_BTN_BUY_BIG.loadImage();

			IMG_HELP_BTN_FREE_XP.loadImage();
			IMG_HELP_BTN_FREE_XP_P.loadImage();
			IMG_HELP_BTN_GET.loadImage();
			IMG_HELP_BTN_GET_SEL.loadImage();
			IMG_HELP_BTN_LIKE.loadImage();
			IMG_HELP_BTN_LIKE_SEL.loadImage();
			IMG_HELP_BTN_OK.loadImage();
			IMG_HELP_BTN_OK_SEL.loadImage();
			IMG_HELP_BTN_BUY_BIG_GRAY.loadImage();

			ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey.png"));
			ResourceManager.getInstance().setImageResource(18, loadImage("b_buy.png"));
			ResourceManager.getInstance().setImageResource(45, loadImage("b_freexp_p.png"));
			ResourceManager.getInstance().setImageResource(40, loadImage("b_get.png"));
			ResourceManager.getInstance().setImageResource(41, loadImage("b_get_p.png"));
			ResourceManager.getInstance().setImageResource(37, loadImage("b_like.png"));
			ResourceManager.getInstance().setImageResource(38, loadImage("b_like_p.png"));
			ResourceManager.getInstance().setImageResource(39, loadImage("buy_buttonbig_grey.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 2) {
			IMG_HELP_BTN_BUY_BIG_AS.loadImage();
			IMG_HELP_BTN_FREE_XP_AS.loadImage();
			IMG_HELP_BTN_FREE_XP_P_AS.loadImage();
			IMG_HELP_BTN_GET_AS.loadImage();
			IMG_HELP_BTN_GET_SEL_AS.loadImage();
			IMG_HELP_BTN_LIKE_AS.loadImage();
			IMG_HELP_BTN_LIKE_SEL_AS.loadImage();
			IMG_HELP_BTN_OK_AS.loadImage();
			IMG_HELP_BTN_OK_SEL_AS.loadImage();
			IMG_HELP_BTN_BUY_BIG_GRAY_AS.loadImage();

			ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey_as.png"));
			ResourceManager.getInstance().setImageResource(18, loadImage("b_buy_as.png"));
			ResourceManager.getInstance().setImageResource(45, loadImage("b_freexp_p_as.png"));
			ResourceManager.getInstance().setImageResource(40, loadImage("b_get_as.png"));
			ResourceManager.getInstance().setImageResource(41, loadImage("b_get_p_as.png"));
			ResourceManager.getInstance().setImageResource(37, loadImage("b_like_as.png"));
			ResourceManager.getInstance().setImageResource(38, loadImage("b_like_p_as.png"));
			ResourceManager.getInstance().setImageResource(39, loadImage("buy_buttonbig_grey_as.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 3) {
			IMG_HELP_BTN_BUY_BIG_VT.loadImage();
			IMG_HELP_BTN_FREE_XP_VT.loadImage();
			IMG_HELP_BTN_FREE_XP_P_VT.loadImage();
			IMG_HELP_BTN_GET_VT.loadImage();
			IMG_HELP_BTN_GET_SEL_VT.loadImage();
			IMG_HELP_BTN_LIKE_VT.loadImage();
			IMG_HELP_BTN_LIKE_SEL_VT.loadImage();
			IMG_HELP_BTN_OK.loadImage();
			IMG_HELP_BTN_OK_SEL.loadImage();
			IMG_HELP_BTN_BUY_BIG_GRAY_VT.loadImage();

			ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey_vt.png"));
			ResourceManager.getInstance().setImageResource(18, loadImage("b_buy_vt.png"));
			ResourceManager.getInstance().setImageResource(45, loadImage("b_freexp_p_vt.png"));
			ResourceManager.getInstance().setImageResource(40, loadImage("b_get_vt.png"));
			ResourceManager.getInstance().setImageResource(41, loadImage("b_get_p_vt.png"));
			ResourceManager.getInstance().setImageResource(37, loadImage("b_like_vt.png"));
			ResourceManager.getInstance().setImageResource(38, loadImage("b_like_p_vt.png"));
			ResourceManager.getInstance().setImageResource(39, loadImage("buy_buttonbig_grey_vt.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 1) {
			IMG_HELP_BTN_BUY_BIG_th.loadImage();
			IMG_HELP_BTN_FREE_XP_th.loadImage();
			IMG_HELP_BTN_FREE_XP_P_th.loadImage();
			IMG_HELP_BTN_GET_th.loadImage();
			IMG_HELP_BTN_GET_SEL_th.loadImage();
			IMG_HELP_BTN_LIKE_th.loadImage();
			IMG_HELP_BTN_LIKE_SEL_th.loadImage();
			IMG_HELP_BTN_OK_th.loadImage();
			IMG_HELP_BTN_OK_SEL_th.loadImage();
			IMG_HELP_BTN_BUY_BIG_GRAY_th.loadImage();

			ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey_th.png"));
			ResourceManager.getInstance().setImageResource(18, loadImage("b_buy_th.png"));
			ResourceManager.getInstance().setImageResource(45, loadImage("b_freexp_p_th.png"));
			ResourceManager.getInstance().setImageResource(40, loadImage("b_get_th.png"));
			ResourceManager.getInstance().setImageResource(41, loadImage("b_get_p_th.png"));
			ResourceManager.getInstance().setImageResource(37, loadImage("b_like_th.png"));
			ResourceManager.getInstance().setImageResource(38, loadImage("b_like_p_th.png"));
			ResourceManager.getInstance().setImageResource(39, loadImage("buy_buttonbig_grey_th.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 4) {

			IMG_HELP_BTN_BUY_BIG_FR.loadImage();
			IMG_HELP_BTN_FREE_XP_FR.loadImage();
			IMG_HELP_BTN_FREE_XP_P_FR.loadImage();
			IMG_HELP_BTN_GET_FR.loadImage();
			IMG_HELP_BTN_GET_SEL_FR.loadImage();
			IMG_HELP_BTN_LIKE_FR.loadImage();
			IMG_HELP_BTN_LIKE_SEL_FR.loadImage();
			IMG_HELP_BTN_OK.loadImage();
			IMG_HELP_BTN_OK_SEL.loadImage();
			IMG_HELP_BTN_BUY_BIG_GRAY_FR.loadImage();

			ResourceManager.getInstance().setImageResource(21, loadImage("buy_buttonbig_grey_fr.png"));
			ResourceManager.getInstance().setImageResource(18, loadImage("b_buy_fr.png"));
			ResourceManager.getInstance().setImageResource(45, loadImage("b_freexp_p_fr.png"));
			ResourceManager.getInstance().setImageResource(40, loadImage("b_get_fr.png"));
			ResourceManager.getInstance().setImageResource(41, loadImage("b_get_p_fr.png"));
			ResourceManager.getInstance().setImageResource(37, loadImage("b_like_fr.png"));
			ResourceManager.getInstance().setImageResource(38, loadImage("b_like_p_fr.png"));
			ResourceManager.getInstance().setImageResource(39, loadImage("buy_buttonbig_grey_fr.png"));
		}

		// Slots shared by all languages. Slots 5, 7, 11, 23, 27 and 33 are not set in this method.
		ResourceManager.getInstance().setImageResource(0, loadImage("b1.png"));
		ResourceManager.getInstance().setImageResource(1, loadImage("b2.png"));
		ResourceManager.getInstance().setImageResource(2, loadImage("b8.png"));
		ResourceManager.getInstance().setImageResource(3, loadImage("b9.png"));
		ResourceManager.getInstance().setImageResource(4, loadImage("xp_1.png"));
		ResourceManager.getInstance().setImageResource(6, loadImage("damage.png"));
		ResourceManager.getInstance().setImageResource(8, loadImage("p5.png"));
		ResourceManager.getInstance().setImageResource(9, loadImage("p4.png"));
		ResourceManager.getInstance().setImageResource(10, loadImage("p1.png"));
		ResourceManager.getInstance().setImageResource(12, loadImage("b250xp.png"));

		ResourceManager.getInstance().setImageResource(13, loadImage("unit1_black.png"));
		ResourceManager.getInstance().setImageResource(14, loadImage("unit1_select.png"));
		ResourceManager.getInstance().setImageResource(15, loadImage("unit_2_black.png"));
		ResourceManager.getInstance().setImageResource(16, loadImage("unit_2_select.png"));
		ResourceManager.getInstance().setImageResource(17, loadImage("b250xp_p.png"));
		ResourceManager.getInstance().setImageResource(19, loadImage("$.png"));
		// Reuses the bitmap loaded earlier for IMG_HELP_BTN_FB_INVITE, so that loadImage call has
		// to stay above this line.
		ResourceManager.getInstance().setImageResource(20, IMG_HELP_BTN_FB_INVITE.getImage());

		ResourceManager.getInstance().setImageResource(22, loadImage("video_free.png"));
		ResourceManager.getInstance().setImageResource(24, loadImage("b_buy_p.png"));
		ResourceManager.getInstance().setImageResource(25, loadImage("p2.png"));
		ResourceManager.getInstance().setImageResource(26, loadImage("p3.png"));
		ResourceManager.getInstance().setImageResource(28, loadImage("box_popup.png"));
		ResourceManager.getInstance().setImageResource(29, loadImage("xp_2.png"));
		ResourceManager.getInstance().setImageResource(30, loadImage("helth.png"));
		ResourceManager.getInstance().setImageResource(31, loadImage("mmg-icon.png"));
		ResourceManager.getInstance().setImageResource(32, loadImage("checkbox.png"));

		ResourceManager.getInstance().setImageResource(34, loadImage("checkbox_1.png"));
		ResourceManager.getInstance().setImageResource(35, loadImage("x_button.png"));
		ResourceManager.getInstance().setImageResource(36, loadImage("b_max.png"));
		ResourceManager.getInstance().setImageResource(42, loadImage("b_1500xp.png"));
		ResourceManager.getInstance().setImageResource(43, loadImage("b_buy_p.png"));
		ResourceManager.getInstance().setImageResource(44, loadImage("no_ads.png"));

		// The corner box is built from slots 0 to 3, which are filled just above. It is stored as
		// PNG box slot 0 before the menu file is loaded.
		CornersPNGBox corners = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0),
				ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2),
				-1, ResourceManager.getInstance().getImageResource(3));

		ResourceManager.getInstance().setPNGBoxResource(0, corners);
		// Localized strings come from the canvas vector by fixed index, for example 49 for the
		// title and 165 and 166 for the two short labels.
		Vector vector = ZombiCanvas.getInstance().getVector();

		try {
			// The menu is laid out for a 480 by 320 design size and is loaded with the real screen
			// size.
			shopContainer = Util.loadContainer(GTantra.getFileByteData("/addInventory.menuex", ZombiMidlet.getInsatnce()), 480,
					320, SCREEN_WIDTH, SCREEN_HEIGHT, isMobileTouch);

			// Every lookup is cast to a fixed control type. A missing id or a wrong type throws
			// inside this try, which skips the remaining text, realign and event-manager steps,
			// although loading still continues after the catch.
			TextControl instaLifeTextControl = (TextControl) Util.findControl(shopContainer, 99);
			instaLifeTextControl.setText((String) vector.elementAt(165));

			TextControl doubleBulletControl = (TextControl) Util.findControl(shopContainer, 102);
			doubleBulletControl.setText((String) vector.elementAt(166));

			TextControl title = (TextControl) Util.findControl(shopContainer, 96);
			title.setText((String) vector.elementAt(49));

			MultilineTextControl air = (MultilineTextControl) Util.findControl(shopContainer, 85);
			air.setText((String) vector.elementAt(52));

			MultilineTextControl XP = (MultilineTextControl) Util.findControl(shopContainer, 86);
			XP.setText((String) vector.elementAt(53));

			MultilineTextControl cash = (MultilineTextControl) Util.findControl(shopContainer, 42);
			cash.setText((String) vector.elementAt(54));

			MultilineTextControl instaLifeTxt = (MultilineTextControl) Util.findControl(shopContainer, 179);
			instaLifeTxt.setText((String) vector.elementAt(55));

			MultilineTextControl doubleBulletTxt = (MultilineTextControl) Util.findControl(shopContainer, 194);
			doubleBulletTxt.setText((String) vector.elementAt(56));

			MultilineTextControl reaper = (MultilineTextControl) Util.findControl(shopContainer, 209);
			reaper.setText((String) vector.elementAt(57));

			MultilineTextControl shield = (MultilineTextControl) Util.findControl(shopContainer, 224);
			shield.setText((String) vector.elementAt(58));

			MultilineTextControl dollar = (MultilineTextControl) Util.findControl(shopContainer, 52);
			dollar.setText((String) vector.elementAt(59));

			MultilineTextControl noadd = (MultilineTextControl) Util.findControl(shopContainer, 59);
			noadd.setText((String) vector.elementAt(60));

			TextControl offer_txt = (TextControl) Util.findControl(shopContainer, 62);
			offer_txt.setText((String) vector.elementAt(61));

			MultilineTextControl mmg_Text = (MultilineTextControl) Util.findControl(shopContainer, 72);
			mmg_Text.setText((String) vector.elementAt(62));

			MultilineTextControl mmgPurchDescription = (MultilineTextControl) Util.findControl(shopContainer, 79);
			// The only text here that is set from a literal instead of the localized vector.
			mmgPurchDescription.setText("Watch and Get 10 XP");

			// Runs after all setText calls, so the realignment works with the final strings.
			Util.reallignContainer(shopContainer);

			shopContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						event.getSource().getId();
					}
				}
			});

		} catch (Exception e) {

			// After a failure shopContainer may be null or half set up, and the Shop is still
			// built with it.
			e.printStackTrace();

		}
		// Placed after the container load and the text setup, which read the slots filled above.
		ResourceManager.getInstance().clear();
		InappPurchase.getInstance().loadRes();

		shop = new Shop(shopContainer, purchaseSuccessContainer, notEnoughRewardContainer);

		// Set before the items are added, so if loadAndAddShopItems or loadTheLastUpgradeData
		// throws, a later call will not retry.
		isLoaded = true;
		loadAndAddShopItems();
		loadTheLastUpgradeData();
		}
	}

	/**
	 * Clears every language's variant of the localized buttons, not just the selected one, so it
	 * works whichever branch loadHelpImages took.
	 */
	public void unLoadHelpImages() {

		IMG_HELP_CORNER_1.clear();
		IMG_HELP_CORNER_2.clear();
		IMG_HELP_CORNER_3.clear();
		IMG_HELP_CORNER_4.clear();
		IMG_HELP_P1.clear();
		IMG_HELP_P2.clear();
		IMG_HELP_P3.clear();
		IMG_HELP_P4.clear();
		IMG_HELP_P5.clear();
		IMG_HELP_UNIT1_BLACK.clear();
		IMG_HELP_UNIT1_SELECT.clear();
		IMG_HELP_UNIT2_BLACK.clear();
		IMG_HELP_UNIT2_SELECT.clear();
		IMG_HELP_BTN_BUY_BIG.clear();
		IMG_HELP_BTN_DOLLAR.clear();
		IMG_HELP_BTN_NO_ADDS.clear();
		IMG_HELP_BTN_FB.clear();
		IMG_HELP_BTN_FB_INVITE.clear();

		IMG_HELP_BTN_BUY_BIG_GRAY.clear();
		IMG_HELP_BTN_TAPJOY.clear();

		IMG_HELP_BTN.clear();
		IMG_HELP_BTN_BUY_BIG_SELECTION.clear();
		IMG_HELP_BTN_BUY_SEL.clear();
		IMG_HELP_BTN_OK.clear();
		IMG_HELP_BTN_OK_SEL.clear();
		IMG_HELP_POPUP_BG.clear();

		IMG_HELP_BTN_LIKE.clear();
		IMG_HELP_BTN_LIKE_SEL.clear();
		IMG_HELP_BTN_GET.clear();
		IMG_HELP_BTN_GET_SEL.clear();
		IMG_HELP_BTN_1500XP.clear();

		IMG_HELP_BTN_1500XP_SEL.clear();

		IMG_HELP_XP1.clear();
		IMG_HELP_XP2.clear();
		IMG_HELP_SHOP.clear();

		IMG_HELP_MMG.clear();
		IMG_HELP_CHK_BOX.clear();
		IMG_HELP_CHK_BOX_1.clear();

		IMG_HELP_BTN_BUY_BIG_AS.clear();
		IMG_HELP_BTN_FREE_XP_AS.clear();
		IMG_HELP_BTN_FREE_XP_P_AS.clear();
		IMG_HELP_BTN_GET_AS.clear();
		IMG_HELP_BTN_GET_SEL_AS.clear();
		IMG_HELP_BTN_LIKE_AS.clear();
		IMG_HELP_BTN_LIKE_SEL_AS.clear();
		IMG_HELP_BTN_OK_AS.clear();
		IMG_HELP_BTN_OK_SEL_AS.clear();
		IMG_HELP_BTN_BUY_BIG_GRAY_AS.clear();

		IMG_HELP_BTN_BUY_BIG_VT.clear();
		IMG_HELP_BTN_FREE_XP_VT.clear();
		IMG_HELP_BTN_FREE_XP_P_VT.clear();
		IMG_HELP_BTN_GET_VT.clear();
		IMG_HELP_BTN_GET_SEL_VT.clear();
		IMG_HELP_BTN_LIKE_VT.clear();
		IMG_HELP_BTN_LIKE_SEL_VT.clear();

		IMG_HELP_BTN_BUY_BIG_GRAY_VT.clear();

		IMG_HELP_BTN_BUY_BIG_th.clear();
		IMG_HELP_BTN_FREE_XP_th.clear();
		IMG_HELP_BTN_FREE_XP_P_th.clear();
		IMG_HELP_BTN_GET_th.clear();
		IMG_HELP_BTN_GET_SEL_th.clear();
		IMG_HELP_BTN_LIKE_th.clear();
		IMG_HELP_BTN_LIKE_SEL_th.clear();
		IMG_HELP_BTN_BUY_BIG_GRAY_th.clear();

		IMG_HELP_BTN_BUY_BIG_FR.clear();
		IMG_HELP_BTN_FREE_XP_FR.clear();
		IMG_HELP_BTN_FREE_XP_P_FR.clear();
		IMG_HELP_BTN_GET_FR.clear();
		IMG_HELP_BTN_GET_SEL_FR.clear();
		IMG_HELP_BTN_LIKE_FR.clear();
		IMG_HELP_BTN_LIKE_SEL_FR.clear();
		IMG_HELP_BTN_BUY_BIG_GRAY_FR.clear();

	}

	/**
	 * Wraps Resources.getImageFromKey. On any exception it logs the path and returns null, so a
	 * ResourceManager slot can end up holding null.
	 */
	public Bitmap loadImage(String resourcePath) {

		Bitmap image = null;

		try {
			image = Resources.getInstance().getImageFromKey(resourcePath);

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("returning null for :: " + resourcePath);
			return null;
		}

		return image;
	}

	/**
	 * Prepares the two popup containers handed to Shop. Image slot 0 is the popup box and slots 1
	 * and 2 are the OK button images; languages 3 and 4 fall back to the base OK images. The
	 * corner box reads slots 1 to 4 and passes 0 where loadHelpImages passes -1; slots 3 and 4 are
	 * not set in this method.
	 */
	public void loadSuccessNotEnoughContainer() {
		ResourceManager.getInstance().setFontResource(0, FONT_SMALL);
		ResourceManager.getInstance().setImageResource(0, loadImage("popupbox.png"));

		if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 0) {

			ResourceManager.getInstance().setImageResource(1, loadImage("b_ok1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("b_ok1_p.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 1) {

			ResourceManager.getInstance().setImageResource(1, loadImage("b_ok1_th.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("b_ok1_p_th.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 2) {

			ResourceManager.getInstance().setImageResource(1, loadImage("b_ok1_as.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("b_ok1_p_as.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 3) {

			ResourceManager.getInstance().setImageResource(1, loadImage("b_ok1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("b_ok1_p.png"));

		} else if (ZombiCanvas.getInstance().getLocalizedText().getLanguageSelected() == 4) {

			ResourceManager.getInstance().setImageResource(1, loadImage("b_ok1.png"));
			ResourceManager.getInstance().setImageResource(2, loadImage("b_ok1_p.png"));

		}

		CornersPNGBox corners = new CornersPNGBox(ResourceManager.getInstance().getImageResource(1),
				ResourceManager.getInstance().getImageResource(2), ResourceManager.getInstance().getImageResource(3), 0,
				ResourceManager.getInstance().getImageResource(4));
		ResourceManager.getInstance().setPNGBoxResource(0, corners);

		Vector vector = ZombiCanvas.getInstance().getVector();

		try {
			// This menu file is read through GameActivity, whereas the shop menu is read through
			// ZombiMidlet.
			purchaseSuccessContainer = Util.loadContainer(
					GTantra.getFileByteData("/purchaseSuccess.menuex", GameActivity.getInstance()), 480, 320,
					SCREEN_WIDTH, SCREEN_HEIGHT, isMobileTouch);
			MultilineTextControl success_text = (MultilineTextControl) Util
					.findControl(purchaseSuccessContainer, 2);
			success_text.setText((String) vector.elementAt(47));

			// Event ids 0 or 4 on control 3 rebuild the shop and send it back to STATE_ON_SHOP.
			// Events from other controls are ignored.
			purchaseSuccessContainer.setEventManager(new EventManager() {
				public void event(Event event) {
					if (event.getEventId() == 0
							|| event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 3:
							shop.prepareUI();
							shop.setState(InventryLayer.STATE_ON_SHOP);
							break;
						default:
							break;
						}
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This load has its own try block, so a failure loading the success popup does not stop
		// this one.
		try {
			notEnoughRewardContainer = Util.loadContainer(
					GTantra.getFileByteData("/notenoughReward.menuex", GameActivity.getInstance()), 480, 320,
					SCREEN_WIDTH, SCREEN_HEIGHT, isMobileTouch);
			MultilineTextControl failure_text = (MultilineTextControl) Util
					.findControl(notEnoughRewardContainer, 2);
			failure_text.setText((String) vector.elementAt(48));
			notEnoughRewardContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 0
							|| event.getEventId() == 4) {
						// The first dismissal ends the shop help: it sets the flag, saves it, and
						// resets control 250 to scroll type 0, which undoes the type 2 that paint
						// forces while the help is pending.
						if (!isShopFirstHelpShown) {
							isShopFirstHelpShown = true;
							ZombiMidlet.getInsatnce().saveRMS();
							((ScrollableContainer) Util.findControl(AddInventory.getInstance().getShopContainer(), 250))
									.setScrollType(0);

						}
						switch (event.getSource().getId()) {

						// Returns to the shop list in the reverse order of the success handler:
						// the state is set first, then the UI is rebuilt.
						case 3:
							shop.setState(InventryLayer.STATE_ON_SHOP);
							shop.prepareUI();
							break;
						default:
							break;
						}
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
