/*
 * Draws one HUD button (background, icon and a cost or limit label) and times its cooldown fill. A
 * caller turns the cooldown on with setIsCooldownRendring, calls updateIconObject once a frame to
 * advance the frame counter, paints through paintIconObjectCooldown, and polls
 * isCoolDownAnimationComplete. In the INGAME_HELP_CONTINUE state the cooldown length is replaced
 * by lastCurrent + 2, where lastCurrent is the count from the last update outside that state, so
 * the fill finishes a couple of frames after where it stood. The second constructor makes a
 * usage-limited icon: iconCost -1 swaps which backgrounds form the fill and sends label selection
 * to the limit values.
 */
package com.garlevel.zombivsbaseball.view.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class IconObject {

	private ImageLoadInfo iconImg;
	private ImageLoadInfo costImage;
	/**
	 * Pixel height of the fill at a full cooldown; the fill grows up from the bottom of this band.
	 */
	private int maxCooldownHeight;
	/**
	 * Frames elapsed in the current cooldown, against maxFps frames for a full one.
	 */
	private int currentFps;
	private int maxFps;
	private boolean isCooldownRendring;
	private int currentCooldownHeight;
	/**
	 * -1 marks an icon from the limit constructor.
	 */
	private int iconCost;
	private int maxYeeHawLimit;
	private final int MAX_WAITING = 2;
	/**
	 * Copy of currentFps taken on each update outside the help-continue state, so it freezes when
	 * that state starts.
	 */
	private int lastCurrent = 0;

	public IconObject(ImageLoadInfo img, ImageLoadInfo costImage, int cooldownFps, int maxCooldownHeight, int iconCost) {
		this.iconImg = img;
		this.costImage = costImage;
		this.currentFps = 0;
		this.maxFps = cooldownFps;
		this.maxCooldownHeight = maxCooldownHeight;
		this.currentCooldownHeight = 0;
		this.iconCost = iconCost;
		this.maxYeeHawLimit = -1;
	}

	public IconObject(ImageLoadInfo img, ImageLoadInfo costImage, int cooldownFps, int maxCooldownHeight, int iconCost, int yeeHawLimit) {
		this.iconImg = img;
		this.costImage = costImage;
		this.currentFps = 0;
		this.maxFps = cooldownFps;
		this.maxCooldownHeight = maxCooldownHeight;
		this.currentCooldownHeight = 0;
		// With cost -1, every cost comparison in paintIconObjectIcon fails and the label comes
		// from the limit instead.
		this.iconCost = -1;
		this.maxYeeHawLimit = yeeHawLimit;
		lastCurrent = 0;

	}

	public void renderCoolDownAnimation(Canvas canvas, int x, int y, int width, int height, Paint paint) {

	}

	public void paintIconObjectCooldown(Canvas canvas, int x, int y, Paint paint) {
		paint.setColor(0xff28130f);
		// Height of the cooldown fill grows with the elapsed frames
		int currentCoolHeight = 0;
		if (ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE) {
			// Integer math, multiplying before dividing to keep precision. With lastCurrent 10,
			// currentFps 11 and a height of 60: 11*60/12 = 55. Outside this state, 15 of 30 frames
			// at height 60 gives 30.
			currentCoolHeight = currentFps * maxCooldownHeight / (lastCurrent + 2);
		} else {
			currentCoolHeight = currentFps * maxCooldownHeight / maxFps;
		}
		canvas.save();
		// The band from y + maxCooldownHeight - currentCoolHeight down to y + maxCooldownHeight is
		// clipped and filled, and the second background is drawn only inside it. Limit icons
		// therefore show the active art rising over the inactive; cost icons show the reverse.
		if (iconCost == -1) {
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_IN_ACTIVE.getImage(), x, y, 0);
			canvas.clipRect(x, y + maxCooldownHeight - currentCoolHeight, x + Constants.ICN_BG_ACTIVE.getImage().getWidth(), y + maxCooldownHeight - currentCoolHeight + currentCoolHeight);
			GraphicsUtil.fillRect(x, y + maxCooldownHeight - currentCoolHeight, Constants.ICN_BG_ACTIVE.getImage().getWidth(), currentCoolHeight, canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_ACTIVE.getImage(), x, y, 0);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_ACTIVE.getImage(), x, y, 0);
			canvas.clipRect(x, y + maxCooldownHeight - currentCoolHeight, x + Constants.ICN_BG_IN_ACTIVE.getImage().getWidth(), y + maxCooldownHeight - currentCoolHeight + currentCoolHeight);
			GraphicsUtil.fillRect(x, y + maxCooldownHeight - currentCoolHeight, Constants.ICN_BG_IN_ACTIVE.getImage().getWidth(), currentCoolHeight, canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_IN_ACTIVE.getImage(), x, y, 0);
		}
		// Removing the clip lets the selection and icon draw over the whole button.
		canvas.restore();

		// Blinks the selection on even timer ticks in the help-continue and camera-help states.
		if ((ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE || ZombiEngine.getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE)
				&& ZombiEngine.tickCount % 2 == 0)
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_SELECTION.getImage(), x, y, 0);

		// The icon and label are drawn last, so they stay on top of the fill.
		paintIconObjectIcon(canvas, x, y, paint);

	}

	public void paintIconObjectActive(Canvas canvas, int x, int y, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_ACTIVE.getImage(), x, y, 0);
		// The green flash shows only for usage-limited icons and never in the help state.
		if (ZombiEngine.getEngnieState() != Constants.INGAME_HELP && ZombiCanvas.frameCount % 2 == 0 && iconCost == -1)
			GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_ACTIVE_GREEN.getImage(), x, y, 0);
		paintIconObjectIcon(canvas, x, y, paint);

	}

	public void paintIconObjectInactive(Canvas canvas, int x, int y, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_IN_ACTIVE.getImage(), x, y, 0);
		paintIconObjectIcon(canvas, x, y, paint);
	}

	public void paintIconObjectMaxUsed(Canvas canvas, int x, int y, Paint paint) {

		GraphicsUtil.drawBitmap(canvas, Constants.ICN_BG_IN_ACTIVE.getImage(), x, y, 0);
		paintIconObjectIcon(canvas, x, y, paint);

		// Bottom-right aligns the badge: a 60-wide background and a 20-wide badge put it at x +
		// 40.
		GraphicsUtil.drawBitmap(canvas, Constants.ICN_MAX_DONE.getImage(),
				x + (Constants.ICN_BG_ACTIVE.getWidth() - Constants.ICN_MAX_DONE.getWidth()),
				y + (Constants.ICN_BG_ACTIVE.getHeight() - Constants.ICN_MAX_DONE.getHeight()), 0);

	}

	/**
	 * Exact cost values map to cost-box frames placed below the background. Only when the cost
	 * matches none of them is the limit value checked. Any other value falls back to costImage,
	 * placed below the icon image's height.
	 */
	private void paintIconObjectIcon(Canvas canvas, int x, int y, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, iconImg.getImage(), x, y, 0);
		if (iconCost == 50) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_50, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 200) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_200, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 250) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_250, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 500) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_500, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 900) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_900, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 1000) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_1000, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 1200) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_1200, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (iconCost == 1500) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, Constants.FRAME_ID_COST_1500, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (maxYeeHawLimit == 3000) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, 31, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (maxYeeHawLimit == 4000) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, 32, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else if (maxYeeHawLimit == 5000) {
			ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, 33, x, Constants.ICN_BG_IN_ACTIVE.getHeight() + y, 0);
		} else {
			GraphicsUtil.drawBitmap(canvas, costImage.getImage(), x, iconImg.getHeight() + y, 0);
		}
	}

	/**
	 * Counts only while the cooldown is enabled. It stops one past the bound (maxFps + 1, or
	 * lastCurrent + 3 in help-continue), which is the value the completion test looks for.
	 */
	public void updateIconObject() {

		if (ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE) {
			if (isCooldownRendring && currentFps <= (lastCurrent + 2))
				currentFps++;
		} else {
			if (isCooldownRendring && currentFps <= maxFps)
				currentFps++;
			// Skipped in help-continue, so that state's bound stays fixed at the count it entered
			// with.
			lastCurrent = currentFps;
		}
	}

	/**
	 * Has a side effect: when the cooldown is off, it resets currentFps to 0, so polling it after
	 * disabling starts the next cooldown from empty.
	 */
	public boolean isCoolDownAnimationRendering() {
		if (isCooldownRendring) {
			return true;
		} else {
			currentFps = 0;
		}
		return false;

	}

	public boolean isCoolDownAnimationComplete() {
		if (ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE && isCooldownRendring) {
			// With lastCurrent 10, this is true from currentFps 13; otherwise it falls through to
			// the maxFps test.
			if (currentFps > (lastCurrent + 2)) {
				return true;
			}

		}
		return isCooldownRendring && currentFps > maxFps;
	}

	public void setIsCooldownRendring(boolean isEnable) {
		this.isCooldownRendring = isEnable;
	}

	public boolean isIsCooldownRendring() {
		return isCooldownRendring;
	}

	public void setCurrentFps(int currentFps) {
		this.currentFps = currentFps;
	}

	/**
	 * Size is taken from cost-box frame 3; height adds that frame's height below the active
	 * background, matching where labels are drawn.
	 */
	public int getWidth() {
		return ZombiEngine.getInstace().getPopupGtantra_cost_box().getFrameWidth(3);
	}

	public int getHeight() {
		return Constants.ICN_BG_ACTIVE.getHeight() + ZombiEngine.getInstace().getPopupGtantra_cost_box().getFrameHeight(3);
	}

}
