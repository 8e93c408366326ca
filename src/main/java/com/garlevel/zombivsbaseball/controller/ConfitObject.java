/*
 * One animated piece that falls straight down by a fixed step on each update, and asks its
 * listener to remove it once it reaches Conflit's shared floor.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class ConfitObject {

	private GAnim gAnim;
	private int _x;
	private int _y;
	private OnConflitCompleteListener listener;
	/**
	 * When true, painting subtracts the camera offset, so _x and _y are world coordinates; when
	 * false, they are screen coordinates.
	 */
	public boolean withCamera = true;

	public ConfitObject(int x, int y, GTantra gTantra, int animId,
			OnConflitCompleteListener listener) {
		_x = x;
		_y = y;
		gAnim = new GAnim(gTantra, animId);
		this.listener = listener;
	}

	public void paintConfitObject(Canvas canvas, Paint paint) {
		if (withCamera) {
			this.gAnim.render(canvas, _x - Constants.CAMERA.getCamX(), _y
					- Constants.CAMERA.getCamY(), 0, true, paint);

		} else {
			this.gAnim.render(canvas, _x, _y, 0, true, paint);
		}
	}

	public void updateConflitObject() {

		// MAX_CONFLIT_Y_POS is static and reset by Conflit, so every piece shares one floor.
		if (_y < Conflit.MAX_CONFLIT_Y_POS) {
			_y = _y + Constants.PLAYER_CHEAR_GIRL_CONFLIT_BOM_SPEED;

		} else {
			if (listener != null) {
				listener.removeConflit(this);
			}
		}

	}
	
	public void setListener(OnConflitCompleteListener listener) {
		this.listener = listener;
	}

}
