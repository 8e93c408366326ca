/*
 * Abstract base for the game's screen logic, driven by DrawView. Subclasses supply update, paint,
 * pointer input and show or hide notifications. The constructor stores its Context in a static
 * field and initialises Resources, so the static size methods work only after an instance exists.
 * getNewInstance always returns ZombiCanvas's instance. shutDown sets one static flag shared by
 * all instances.
 */
package com.garlevel.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.baseballvszombies.ZombiCanvas;

public abstract class GameCanvas
{
    public static final int FPS = 5;
    /**
     * Integer division: 1000 / 5 = 200 ms between frames.
     */
    public static final int WAIT_TIME = 1000 / FPS;

    public abstract void update();

    public abstract void paint( Canvas canvas );

    public abstract int getSplashScreenId();

    public void setParent( DrawView parent )
    {
        parentView = parent;
    }

    // Longer side of the display, independent of orientation
    public static int getWidth() {
    	Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  	
    	int width = mDisplay.getWidth();  // deprecated 
		int height = mDisplay.getHeight();  // deprecated
    	// For a 720x1280 display this returns 1280 in either orientation, and getHeight returns
    	// 720.
    	return Math.max(width, height);
    }
    
    // Shorter side of the display, independent of orientation
    public static int getHeight() {
    	Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  	
    	int width = mDisplay.getWidth();  // deprecated 
		int height = mDisplay.getHeight();  // deprecated
    	return Math.min(width, height);
    }

    public abstract void showNotify();

    public abstract void hideNotify();

    public abstract void pointerPressed( int i, int j );

    public abstract void pointerDragged( int i, int j );

    public abstract void pointerReleased( int i, int j );

    public void accelorometerListener( int direction )
    {
    }

    public static GameCanvas getNewInstance( Context context )
    {
        return ZombiCanvas.getInstance( context );
    }

    protected GameCanvas( Context context2 )
    {
        super();
        // Stored statically, so the most recently built instance's Context is used by every static
        // method.
        context = context2;
        
        Resources.getInstance();
		Resources.init(context2);
    }

    protected DrawView parentView;
    protected static Context context;
    /**
     * Static, so shutting down any instance sets it for all of them.
     */
    public static boolean shutDown;

    public void shutDown()
    {
        shutDown = true;
    }

    private long timeStore;
}
