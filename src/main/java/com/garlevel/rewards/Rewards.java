/*
 * Draws one daily reward card: the card bitmap, an optional spinning burst of translucent wedges,
 * the XP gain near the top and a day label near the bottom. The control id picks the day. Ids 501
 * to 505 are days 1 to 5, and id 28 uses the day-6 amount with the label "5+". Any other id draws
 * only the card and the effect. The burst turns 10 degrees on each paint, so its speed follows how
 * often paint is called. The control is always sized to the card bitmap.
 */
package com.garlevel.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.Text;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.utility.ProjectileMotion;
import com.garlevel.utility.Resources;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class Rewards extends CustomControl {
	
	/**
	 * Scaled once, when the class loads. Half of it is the top margin of the XP line and all of it
	 * is the bottom margin of the day label.
	 */
	public static int PADDING = 	Util.getScaleValue(18,Constants.X_SCALE);
	public static int DISTANCE =  Util.getScaleValue(10,Constants.X_SCALE);
	
	/**
	 * When true, paint draws the rotating wedges under the text.
	 */
	boolean showEffect= false;
	
	public boolean isShowEffect() {
		return showEffect;
	}

	public void setShowEffect(boolean showEffect) {
		this.showEffect = showEffect;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Each day case sets its own colours again before drawing, so this only affects ids with
		// no case.
		Constants.FONT_TEXT.setColor(0);
		GraphicsUtil.drawBitmap(canvas, Constants.DAILY_CARD.getImage(), 0, 0, 0);
		if(showEffect) {
			// The burst centre is the card's horizontal middle, shifted down from the vertical
			// middle. With a card 200 high, PADDING 18 and font height 20, centreY = 100 - 9 + 20
			// = 111.
			paintTriangleEffect(canvas, paint, Constants.DAILY_CARD.getWidth()>>1, (Constants.DAILY_CARD.getHeight()>>1) - (PADDING>>1) + Constants.FONT_TEXT.getFontHeight());
		}
		// Every day case overwrites this, and the default case never draws it.
		int willGain = 50;

		int x = getWidth() >> 1;
		int y = 0;
		// Baseline of the XP line. With PADDING 18 and font height 20, y = 9 + 20 = 29.
		y += (PADDING>>1) + Constants.FONT_TEXT.getFontHeight();
		Constants.FONT_TEXT.getFontHeight();
		
		// paintTriangleEffect leaves the paint at alpha 0x80. Resetting it here keeps the labels
		// opaque.
		paint.setAlpha(255);
		switch (getId()) {
		case 501:
			willGain = Constants.DAY_1_REWARDS;
			
			Constants.FONT_TEXT.setColor(2);
			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			// The day label sits PADDING above the card's bottom edge. A 200-high card with
			// PADDING 18 puts it at y = 182.
			y = Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			// The word for "day" comes from the ZombiCanvas text table, and the day number is
			// appended.
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 1", getWidth()>>1, y, 272, paint);
			
			break;
		case 502:
			willGain = Constants.DAY_2_REWARDS;
			Constants.FONT_TEXT.setColor(2);

			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			y = Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 2", getWidth()>>1, y, 272, paint);
			break;
			
		case 503:
			willGain = Constants.DAY_3_REWARDS;
			Constants.FONT_TEXT.setColor(2);
			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			y =  Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 3", getWidth()>>1, y, 272, paint);
			break;
			
		case 504:
			willGain = Constants.DAY_4_REWARDS;
			Constants.FONT_TEXT.setColor(2);

			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			y =  Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 4", getWidth()>>1, y, 272, paint);
			break;
			
		case 505:
			willGain = Constants.DAY_5_REWARDS;
			Constants.FONT_TEXT.setColor(2);
			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			y =  Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 5", getWidth()>>1, y, 272, paint);
			break;
			
		// This id pays the day-6 amount but is labelled "5+".
		case 28:
			willGain = Constants.DAY_6_REWARDS;
			Constants.FONT_TEXT.setColor(2);

			Constants.FONT_TEXT.drawString(canvas, willGain+" XP", x ,y, 272, paint);
			y =  Constants.DAILY_CARD.getHeight() - PADDING;
			Constants.FONT_TEXT.setColor(0);
			Constants.FONT_TEXT.drawString(canvas, ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_DAY)+" 5+", getWidth()>>1, y, 272, paint);
			break;

		default:
			break;
		}

		
	}
	
	/**
	 * Kept per instance and advanced by 10 on each paintTriangleEffect call. It starts at 10, so
	 * the first drawn frame uses 20.
	 */
	int rotatingAngle = 10;
	/**
	 * Draws triangleCount translucent wedges out from the centre, evenly spaced, each triangleWidth
	 * degrees wide.
	 */
	public void paintTriangleEffect(Canvas canvas, Paint paint,int centerX,int centerY){
		
		// On the two named resource directories the wedge width is re-derived from 15 on every
		// call. Elsewhere it keeps the value scaled from 10 at construction.
		if(Resources.getResDirectory().equals("xlarges")){
			triangleWidth = Util.getScaleValue(15, Constants.X_SCALE);
		}else if(Resources.getResDirectory().equals("xhres")){
			triangleWidth = Util.getScaleValue(15, Constants.X_SCALE);
		}
		
		// Wraps to 0 on reaching 360: 340 -> 350, then 360 -> 0.
		rotatingAngle+=10;
		if(rotatingAngle >= 360)
			rotatingAngle = 0;
		int rot = rotatingAngle;
		for(int i = 0; i < triangleCount; i++){
			// The step is 360 / triangleCount in integer degrees, 60 for 6 wedges. The first wedge
			// therefore starts one step past rotatingAngle, and the last lands a full turn on.
			rot += (360 / triangleCount);
			// The product is shifted right 14 bits after multiplying. With RADIUS1 = 100 and a cos
			// value of 8192, the x offset is 100 * 8192 >> 14 = 50.
			int _x1 = centerX + (RADIUS1 * ProjectileMotion.cos(rot) >> 14);
			int _y1 = centerY + (RADIUS2 * ProjectileMotion.sin(rot) >> 14);
			
			// The second outer point is triangleWidth degrees further round, which sets how wide
			// each wedge is.
			int _x2 = centerX + (RADIUS1 * ProjectileMotion.cos(triangleWidth + rot) >> 14);
			int _y2 = centerY + (RADIUS2 * ProjectileMotion.sin(triangleWidth + rot) >> 14);
			
			// Half-alpha white, set on every wedge because the caller's paint colour is not
			// restored.
			paint.setColor(0x80FFFFFF);
			GraphicsUtil.fillTriangle(canvas, paint, centerX,centerY, _x1, _y1, _x2, _y2);
		}
	}
	/**
	 * Must not be 0, because 360 / triangleCount would divide by zero. Counts that do not divide
	 * 360 leave a gap: 7 gives a step of 51 and a total of 357.
	 */
	int triangleCount = 6;
	/**
	 * Horizontal and vertical radii are both half the card width, so the wedges trace a circle.
	 * They read DAILY_CARD when the instance is built, so the card must be loaded before any
	 * Rewards is created.
	 */
	int RADIUS1 =  Constants.DAILY_CARD.getWidth()>>1;
	int RADIUS2 =  Constants.DAILY_CARD.getWidth()>>1;
	/**
	 * Field initialisers run in textual order before the constructor body, so all of these fields
	 * are set before paintTriangleEffect can run.
	 */
	int triangleWidth = Util.getScaleValue(10, Constants.X_SCALE);

	@Override
	public int getPreferredHeight() {
		
		return  Constants.DAILY_CARD.getHeight();
	}

	@Override
	public int getPreferredWidth() {

		return  Constants.DAILY_CARD.getWidth();

	}

	@Override
	public int getClassCode() {

		return -1;
	}
}
