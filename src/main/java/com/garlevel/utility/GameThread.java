/*
 * Runs a sleep loop that posts invalidations until it is stopped or GameCanvas.shutDown is set.
 */
package com.garlevel.utility;

/**
 * Asks its DrawView for a redraw every WAIT_TIME ms. The game itself runs inside the view's
 * onDraw. FPS and WAIT_TIME are changed at run time (fast-forward), so WAIT_TIME is read again
 * for every frame. A thread runs once: DrawView starts a new one on each threadStart.
 */
public class GameThread extends Thread {

	public static int FPS = 11;
	/**
	 * Computed once when the class loads: 1000 / 11 gives 90 ms with integer division, and
	 * changing FPS alone leaves it unchanged.
	 */
	public static int WAIT_TIME = 1000 / FPS;

	private final DrawView view;
	private volatile boolean running = true;

	public GameThread(DrawView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (running && !GameCanvas.shutDown) {
			// postInvalidate may be called from this thread; onDraw then runs on the UI thread.
			view.postInvalidate();
			try {
				Thread.sleep(WAIT_TIME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Ends the loop and waits for the thread to leave it, so no redraw is asked for afterwards.
	 */
	public void stopThread() {
		running = false;
		// The interrupt cuts the sleep short, so join returns without waiting out a frame.
		interrupt();
		try {
			join();
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller.
			Thread.currentThread().interrupt();
		}
	}
}
