/*
 * Abstract bomb with a per-tick update step and a draw step onto a canvas.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Bom {

	public abstract void updateBom();
	public abstract void paintBom(Canvas g, Paint paint);
}
