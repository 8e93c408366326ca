/*
 * Draws either one graphic module or a whole frame from a GTantra sprite sheet, depending on the
 * control's id. Ids 25, 7 and 10 draw a module at the origin: the stored moduleID for 25, and
 * fixed modules 18 and 17 for 7 and 10. Those ids take their size from the _width and _height
 * arrays. Every other id draws frameID and is sized by that frame. paint and both preferred-size
 * methods branch on the same ids, so a change to one branch must be made in all three.
 */
package com.garlevel.miniframework.cutomcontrol;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class GTFrameControl extends CustomControl {

	private GTantra gTantra;
	private int frameID;
	private int moduleID;

	public GTFrameControl(int id, GTantra _GTantra, int _frameID, int _moduleID) {
		super(id);
		gTantra = _GTantra;
		frameID = _frameID;
		moduleID = _moduleID;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		if (getId() == 25) {
			gTantra.DrawModule(canvas, moduleID, 0, 0, 0);
		} else if (getId() == 7) {
			gTantra.DrawModule(canvas, 18, 0, 0, 0);
		} else if (getId() == 10) {
			gTantra.DrawModule(canvas, 17, 0, 0, 0);
		} else {
			// The frame is placed at half the control's width and at the frame's own height as y.
			// For example, a 100-pixel-wide control gives x = 50.
			gTantra.DrawFrame(canvas, frameID, getWidth() >> 1,
					getPreferredHeight(), 0);

		}

	}

	@Override
	public int getPreferredHeight() {
		if (getId() == 25) {
			return gTantra._height[moduleID];
		} else if (getId() == 7) {
			return gTantra._height[18];
		} else if (getId() == 10) {
			return gTantra._height[17];
		}
		// Only reached for ids other than 25, 7 and 10, so frameID matters only for those ids.
		return gTantra.getFrameHeight(frameID);
	}

	@Override
	public int getPreferredWidth() {
		if (getId() == 25) {
			return gTantra._width[moduleID];
		} else if (getId() == 7) {
			return gTantra._width[18];
		} else if (getId() == 10) {
			return gTantra._width[17];
		}
		return gTantra.getFrameWidth(frameID);
	}

	@Override
	public int getClassCode() {

		return -1;
	}

	public void setgTantra(GTantra gTantra) {
		this.gTantra = gTantra;
	}

	/**
	 * Has no visible effect for ids 25, 7 and 10, which ignore frameID.
	 */
	public void setFrameID(int frameID) {
		this.frameID = frameID;
	}

	public void reset() {

	}

}
