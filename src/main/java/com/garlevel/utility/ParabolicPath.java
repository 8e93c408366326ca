/*
 * Moves a point along a parabola given by origin, target and peak height. ballInit fixes the
 * endpoints and an arc length. Each update advances the distance travelled and recomputes x and y
 * from the fraction covered.
 */
package com.garlevel.utility;

import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Utility;

/**
 * An arc from an origin to a target that bulges height pixels upward in its middle. update(step)
 * moves step pixels along the arc, so the path progresses whatever its direction, straight up
 * included; it ends exactly on the target.
 */
public class ParabolicPath {

	private int originX, originY, targetX, targetY, height;
	/**
	 * length is the estimated arc length; travelled runs from 0 up to it and sets the fraction of
	 * the path covered.
	 */
	private int length, travelled;
	private int x, y;

	/**
	 * The last argument is not used by the path.
	 */
	public void ballInit(int ox, int oy, int fx, int fy, int height, int x) {
		originX = ox;
		originY = oy;
		targetX = fx;
		targetY = fy;
		this.height = height;
		// Arc length, roughly: exact for a straight line and for a straight up-and-down throw.
		length = Utility.approx_distance(Utility.approx_distance(fx - ox, fy - oy), height << 1);
		travelled = 0;
		this.x = ox;
		this.y = oy;
	}

	/**
	 * Callers draw the projectile themselves, so the sprite sheet and animation are not used.
	 */
	public void ballInit(int ox, int oy, int fx, int fy, int height, GTantra gTantra, int animId) {
		ballInit(ox, oy, fx, fy, height, 0);
	}

	public void update(int step) {
		// Also covers a zero length (same start and end, no height): the path counts as ended at
		// once, so the divisions below never meet zero.
		if (hasFall()) {
			return;
		}
		travelled += step;
		if (travelled >= length) {
			travelled = length;
			x = targetX;
			y = targetY;
			return;
		}
		long t = travelled;
		long rest = length - travelled;
		x = originX + (int) ((targetX - originX) * t / length);
		// The straight-line point is lifted by 4·h·t·(L−t)/L². That is 0 at both ends and exactly
		// h at the midpoint, since 4·h·(L/2)·(L/2)/L² = h. Long arithmetic keeps the products from
		// overflowing.
		y = originY + (int) ((targetY - originY) * t / length)
				- (int) (4L * height * t * rest / ((long) length * length));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * True once the target is reached.
	 */
	public boolean hasFall() {
		return travelled >= length;
	}

	/**
	 * True once half the arc, the top of it, is passed.
	 */
	public boolean isOnHalf() {
		// E.g. with length 101, travelled 51 gives 102 ≥ 101, so this turns true just past the
		// middle.
		return travelled << 1 >= length;
	}
}
