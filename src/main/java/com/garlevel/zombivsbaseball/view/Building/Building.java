/*
 * Base for placed buildings: final public wrappers forward paint, update and pointer calls to
 * abstract hooks that each subclass implements. As a YPositionar, it reports buildingY as the
 * object's Y, tile ID 0 and never locked.
 */
package com.garlevel.zombivsbaseball.view.Building;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.zombivsbaseball.controller.YPositionar;

public abstract class Building implements YPositionar{
	protected int buildingX = 0;
	protected int buildingY = 0;

	public Building() {
	}

	public final void paintBuildings(Canvas canvas, Paint paint) {
		paintBuilding(canvas, paint);
	}

	public final void updateBuildings() {
		updateBuilding();
	}

	protected abstract void updateBuilding();

	protected abstract void paintBuilding(Canvas canvas, Paint paint);
	
	@Override
	public int getObjectPositionY() {
		// Subclasses may override this; the coaching academy adds a frame height to it.
		return buildingY;
	}
	
	public final void pointePresse(int x, int y) {
		pointePressed(x, y);
	}

	public final void pointeRelease(int x, int y) {
		pointeReleased(x, y);
	}

	protected abstract void pointePressed(int x, int y);

	protected abstract void pointeReleased(int x, int y);

	@Override
	public int getObjectTileID() {
		return 0;
	}
	
	@Override
	public boolean isLoacked() {
		return false;
	}
}
