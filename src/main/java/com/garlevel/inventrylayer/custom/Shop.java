/*
 * Runs the shop screen on top of InventryLayer by overriding its hooks. otherControlAction handles
 * two events: a like toggle that is re-enabled after a delay, and control 252, which moves the
 * engine or canvas state machine. getCurrentUserMoney and moneySpent read and lower the balance
 * kept in the static AddConstance.SHOP_ITEM_USER_CURRENT_XP. itemPurchaseSuccess applies a bought
 * item by bumping a static PlayerUpgrade counter or setting an AddConstance purchase flag.
 * customBackgroundPaint draws either the running game or the menu image, then dims it. The layer
 * keeps no state of its own beyond its superclass, so everything it changes is shared static
 * state.
 */
package com.garlevel.inventrylayer.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.MMGCheckBoxesItem;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class Shop extends InventryLayer {

	/**
	 * Hands the left, right-main and right-footer containers straight to InventryLayer; the shop
	 * adds no fields.
	 */
	public Shop(ScrollableContainer shopContainerLeft,
			ScrollableContainer shopContainerRightMain,
			ScrollableContainer shopContainerRightFooter) {
		super(shopContainerLeft, shopContainerRightMain, shopContainerRightFooter);
	}

	@Override
	public void doCutomAction(int prevIndex, int selectedIndex) {

	}

	@Override
	public void otherControlAction(Event event) {

		// Reacts only when the event id is 4 and the source is the like toggle; doFaceBookLike
		// reports whether the page was actually opened.
		if (event.getEventId() == 4 && event.getSource().getId() == AddConstance.SHOP_ITEM_FACEBOOK_MENUX_ID) {
			boolean likePageOpened = GameActivity.getInstance()
					.doFaceBookLike();
			// Declared final so the anonymous Runnable below can capture it.
			final ToggleIconControl ti = ((ToggleIconControl) Util
					.findControl(getShopContainer(), AddConstance.SHOP_ITEM_FACEBOOK_MENUX_ID));
			// The toggle is re-enabled only when it is disabled and the page opened. A separate
			// thread sleeps 2000 ms and then calls setDisabled(false), so the control stays off
			// for about two seconds without blocking the caller. An interrupted sleep is
			// swallowed, which re-enables the toggle early instead of never.
			if (ti.isDisabled() && likePageOpened ) {
				// re-enable the like toggle after a short delay
				Runnable r = new Runnable() {
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
						}
						ti.setDisabled(false);
					}
				};
				Thread t = new Thread(r);
				t.start();
			}
			
		}
		// Checked apart from the event id, so any event from control 252 acts here. Example:
		// canvas 10 with engine 24 and previous engine state 26 restores 26; with previous state 3
		// it goes to 14. A canvas in state 24 switches to 6 instead.
		if (event.getSource().getId() == 252) {
			if (ZombiCanvas.getCanvasState() == 10
					&& ZombiEngine.getEngnieState() == 24) {
				if (ZombiEngine.getEngniePreviousState() == 20
						|| ZombiEngine.getEngniePreviousState() == 26) {

					ZombiEngine.setEngnieState(ZombiEngine
							.getEngniePreviousState());
				} else {
					ZombiEngine.setEngnieState(14);
				}
			} else if (ZombiCanvas.getCanvasState() == 24) {
				ZombiCanvas.setCanvasState(6);
			}
		}

	}

	@Override
	public int getCurrentUserMoney() {
		// Returns the shared balance unchanged; the print is only a log line.
		System.out.println("user current money ::"
				+ AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		return AddConstance.SHOP_ITEM_USER_CURRENT_XP;
	}

	@Override
	public void prepareUI() {
		super.prepareUI();
	}

	@Override
	public void prepareCustomUI() {

		((TextControl) Util.findControl(getShopContainer(), 5)) 
				.setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP + "");

	}

	@Override
	public void itemPurchaseSuccess(int controlId) {
		// Only the first successful purchase enters this block. It sets the flag, persists it with
		// saveRMS, and sets scroll type 0 on container 250 of AddInventory's shop container. Both
		// the instance and the container are checked for null first, so the scroll change is
		// skipped when either is absent.
		if (!AddInventory.isShopFirstHelpShown) {
			AddInventory.isShopFirstHelpShown = true;
			ZombiMidlet.getInsatnce().saveRMS();

			if (AddInventory.getInstance() != null
					&& AddInventory.getInstance().getShopContainer() != null)
				((ScrollableContainer) Util.findControl(AddInventory
						.getInstance().getShopContainer(), 250))
						.setScrollType(0);
		}
		
		// At most one branch matches. It raises one upgrade counter by exactly 1 and plays the
		// upgrade sound, and no cap is checked here. An id that matches none of these buttons
		// falls through with no effect.
		if (AddConstance.SHOP_ITEM_HITTER_LIFE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("hitter player life upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_HITTER_DAMAGE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_DAMAGE_HITTER_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("hitter player DAMAGE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_DAMAGE_HITTER_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_CHEAR_GIRL_LIFE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_LIFE_CHEAR_GIRL_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("CHEAR GIRL player LIFE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_LIFE_CHEAR_GIRL_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_PITCHER_LIFE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_LIFE_PITCHER_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("PITCHER player LIFE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_LIFE_PITCHER_CURRENT_UPGRADE);

		} else if (AddConstance.SHOP_ITEM_PITCHER_DAMAGE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("PITCHER player DAMAGE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE);

		}

		else if (AddConstance.SHOP_ITEM_BALL_MACHINE_LIFE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_LIFE_BALL_MACHINE_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("BALL_MACHINE player LIFE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_LIFE_BALL_MACHINE_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_BALL_MACHINE_DAMAGE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_DAMAGE_BALL_MACHINE_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("BALL_MACHINE player DAMAGE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_DAMAGE_BALL_MACHINE_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_COATCH_LIFE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_LIFE_COATCH_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("COATCH player LIFE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_LIFE_COATCH_CURRENT_UPGRADE);
		} else if (AddConstance.SHOP_ITEM_COATCH_DAMAGE_MENUX_BTN_ID == controlId) {
			PlayerUpgrade.PLAYER_DAMAGE_COATCH_CURRENT_UPGRADE++;
			SoundManager.getInstance().soundPlay(
					SoundManager.SOUND_UPGARDE, false);
			System.out
					.println("COATCH player DAMAGE upgradded to  upgrade level ::"
							+ PlayerUpgrade.PLAYER_DAMAGE_COATCH_CURRENT_UPGRADE);
		}

		// A separate if, so it runs after the upgrade chain whatever happened there. Item index 3
		// is cast to MMGCheckBoxesItem, and its stored update 0, 1 or 2 sets isMmg1Purchased,
		// isMmg2Purchased or isMmg3Purchased. Any other value does nothing. In every branch, a
		// canvas in state 10 immediately creates a UID_PLAYER_MMG player in the engine, then
		// itemPurchaseSuccessCallBack runs and the sound plays.
		if (controlId == AddConstance.SHOP_ITEM_MMG_MENUX_ID) {
			MMGCheckBoxesItem mmgBoxes = (MMGCheckBoxesItem) getItem(3);// mmg item
																// index
			if (mmgBoxes.getStoredCurrentUpdate() == 0) {
				AddConstance.isMmg1Purchased = true;
				if (ZombiCanvas.getCanvasState() == 10) {
					ZombiEngine
							.getInstace()
							.getPlayerCreator()
							.createPlayer(
									Constants.UID_PLAYER_MMG);
				}
				System.out.println("user has purchased the MMG 1 Add it to ingame");
				itemPurchaseSuccessCallBack();
				SoundManager.getInstance().soundPlay(
						SoundManager.SOUND_UPGARDE, false);

			} else if (mmgBoxes.getStoredCurrentUpdate() == 1) {
				AddConstance.isMmg2Purchased = true;
				if (ZombiCanvas.getCanvasState() == 10) {
					ZombiEngine
							.getInstace()
							.getPlayerCreator()
							.createPlayer(
									Constants.UID_PLAYER_MMG);

				}
				SoundManager.getInstance().soundPlay(
						SoundManager.SOUND_UPGARDE, false);
				System.out.println("user has purchased the MMG 2 Add it to ingame");
				itemPurchaseSuccessCallBack();
			} else if (mmgBoxes.getStoredCurrentUpdate() == 2) {
				AddConstance.isMmg3Purchased = true;
				if (ZombiCanvas.getCanvasState() == 10) {
					ZombiEngine
							.getInstace()
							.getPlayerCreator()
							.createPlayer(
									Constants.UID_PLAYER_MMG);
				}
				System.out.println("user has purchased the MMG 3 Add it to ingame");

				itemPurchaseSuccessCallBack();
				SoundManager.getInstance().soundPlay(
						SoundManager.SOUND_UPGARDE, false);

			}
		}

	}

	@Override
	public void moneySpent(int spendMoney) {
		System.out.println("test: 7: ");
		AddConstance.SHOP_ITEM_USER_CURRENT_XP = AddConstance.SHOP_ITEM_USER_CURRENT_XP
				- spendMoney;

		// Persists the new balance before any label is refreshed.
		ZombiMidlet.getInsatnce().saveRMS();
		((TextControl) Util.findControl(getShopContainer(), 5)).setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP	+ "");
		// Either scoreboard container may be null, and each is refreshed only if it exists.
		// Control 4 on the win board and control 12 on the lost board are null-checked before
		// setText, so a missing label is skipped.
		if (ZombiCanvas.getInstance().getcontainerWinScoreBoard() != null) {
			System.out.println("calling prepare winscore");
			TextControl score = (TextControl) Util.findControl(
					ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 4);
			if (score != null) {
				score.setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP + "");
			}
		}
		if (ZombiCanvas.getInstance().getContainerLostScoreBoard() != null) {
			System.out.println("calling prepare lostScore");
			TextControl score = (TextControl) Util.findControl(
					ZombiCanvas.getInstance().getContainerLostScoreBoard(), 12);
			if (score != null) {
				score.setText(AddConstance.SHOP_ITEM_USER_CURRENT_XP + "");
			}
		}

	}

	@Override
	public void customBackgroundPaint(Canvas g, Paint paint) {

		if (ZombiEngine.getEngnieState() == 24) {
			ZombiEngine.getInstace().paintEngineEssential(g, paint);
		} else {
			g.drawBitmap(Constants.MENU_IMAGE.getImage(),
					0, 0, paint);
		}

		// setColor(0) gives transparent black and setAlpha(175) raises its opacity to 175/255,
		// about 69%. The full-screen fill therefore darkens whatever was painted beneath it.
		Paint background = new Paint();
		background.setColor(0);
		background.setAlpha(175);

		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
				g, background); // background paint
	}

}
