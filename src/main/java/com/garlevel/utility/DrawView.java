/*
 * Connects the Android view to the game. The constructor adopts or creates a GameCanvas and
 * registers the view as the touch queue's handler. onTouchEvent turns motion events into queued
 * press, drag and release jobs, and processRequest later hands them to the canvas. Drawing is
 * driven by a GameThread that threadStart and threadStop manage.
 */
package com.garlevel.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The View that hosts the GameCanvas. onDraw runs one game frame; a GameThread asks for those
 * frames. Touches are queued on the TouchRequestQueue and reach the canvas's pointer methods on
 * the queue's worker thread.
 */
public class DrawView extends View implements TouchProcessHandler {

	private GameCanvas canvas;
	private GameThread gameThread;

	/**
	 * saved is null or the GameCanvas of an earlier view, which is then reused.
	 */
	public DrawView(Context context, Object saved) {
		super(context);
		if (saved != null) {
			canvas = (GameCanvas) saved;
		} else {
			canvas = GameCanvas.getNewInstance(context);
		}
		// Also done for a reused canvas, so it refers to this view rather than the earlier one.
		canvas.setParent(this);
		TouchRequestQueue.getInstance().registerHandler(this);
	}

	public GameCanvas getCanvas() {
		return canvas;
	}

	@Override
	protected void onDraw(Canvas c) {
		canvas.paint(c);
	}

	public synchronized void threadStart() {
		// Stops any running thread first, so at most one GameThread asks this view for frames.
		threadStop();
		gameThread = new GameThread(this);
		gameThread.start();
	}

	public synchronized void threadStop() {
		if (gameThread != null) {
			gameThread.stopThread();
			gameThread = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			type = TouchRequestObject.POINTER_PRESSED;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchRequestObject.POINTER_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture is delivered as a release, so the canvas sees every press ended.
		case MotionEvent.ACTION_CANCEL:
			type = TouchRequestObject.POINTER_RELEASED;
			break;
		default:
			// Other actions, such as extra fingers, are consumed but not queued; returning true
			// keeps Android sending the rest of the gesture to this view.
			return true;
		}
		// Coordinates are truncated to whole pixels.
		TouchRequestQueue.getInstance().addJob((int) event.getX(), (int) event.getY(), type);
		return true;
	}

	@Override
	public void processRequest(TouchRequestObject jobToProcess) throws Exception {
		int x = jobToProcess.getX();
		int y = jobToProcess.getY();
		switch (jobToProcess.getEventType()) {
		case TouchRequestObject.POINTER_PRESSED:
			canvas.pointerPressed(x, y);
			break;
		case TouchRequestObject.POINTER_DRAGGED:
			canvas.pointerDragged(x, y);
			break;
		case TouchRequestObject.POINTER_RELEASED:
			canvas.pointerReleased(x, y);
			break;
		}
	}

	@Override
	public void handleException(TouchRequestObject jobToProcess, Exception ex) {
		ex.printStackTrace();
	}

	@Override
	public void handleError(TouchRequestObject jobToProcess, Error err) {
		err.printStackTrace();
	}
}
