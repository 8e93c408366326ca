/*
 * Defines a dog-style zombie whose animations all come from the engine's dog sprite set and whose
 * damage and life are stored shifted left by 14 bits. Each update either fights a locked player
 * object or walks the path and then hits the player base. In both cases damage is dealt once per
 * finished attack animation, which is then reset. Painting picks one animation from the engine
 * state, the stun flag, the lock and the path. After death, isUpdatable keeps the object alive for
 * a tick window and awards its score once; paintDogHelp draws a help card with stat bars.
 */
package com.garlevel.zombivsbaseball.view.Zombies;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.ParabolicPath;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class DogZombie extends Zombies{

	/**
	 * Per-instance score handed to the engine after death; resetYeeHawScore can replace the
	 * default of 25.
	 */
	private int YEE_HAW_DOG_ZOMBIE = 25;
	private ParabolicPath parabolicPath;
	 
	public DogZombie(int zombieId ) {
		super(zombieId );
		
		gTantraZombie = ZombiEngine.getInstace().getZombieGTantra_Dog();
		gAnimZombieWalking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Dog(), 0);
		gAnimZombieAttacking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Dog(), 1);
		gAnimZombieKilling = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Dog(), 2);
		gAnimZombieStunning = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Dog(), 3);
		// The wins animation reuses sequence 0, the same one as walking.
		gAnimZombieWins = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Dog(), 0);
		
		movementSpeed = Constants.ZOMBIE_DOG_MOVEMENT_SPEED;
		// Damage and life are scaled by 16384, so a level value of 3 becomes 3 << 14 = 49152;
		// health starts equal to that life.
		damageValue = Constants.LEVEL_DAMAGE_ZOMBIE_DOG << 14;
		life = Constants.LEVEL_LIFE_ZOMBIE_DOG << 14;
		helth = life;
		
		zombiesWalkingPath = new WalkingPath( Constants.WALKING_PATH_ZOMBIES_START_X, movementSpeed ,false,0,null);
		// Lanes are staggered by adding a random offset of up to one eighth of the walking-path
		// height to the player start Y.
		zombiesWalkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y+Util.getRandomNumber(0, Constants.WALKING_PATH_HEIGHT>>3) );
		
		parabolicPath = new ParabolicPath();
		
	}

	
	@Override
	protected void updateZombi() {
		//------------------------------player update --------------------------------------------------					
		if(isAlive() && getLocableObjectPlayer()!=null){
			
			// The player loses damageValue each time the attack animation finishes. The reset
			// below must come after this check, or the finished state would be cleared before any
			// damage lands.
			if(isAlive() && gAnimZombieAttacking.isAnimationOver()){
				getLocableObjectPlayer().reduceHelth(damageValue);
			}
			if(isAlive() && gAnimZombieAttacking.isAnimationOver() ){
				gAnimZombieAttacking.reset();
			}
			// Dropping the lock when the player dies sends the next update back into the walking
			// branch.
			if(!getLocableObjectPlayer().isAlive()){
				locableObjectPlayer = null;
			}
		}else{
			//------------------------------------zombies update------------------
			if(zombiesWalkingPath.isPathOver()){
				 if(isAlive() && gAnimZombieAttacking.isAnimationOver() ){
					ZombiEngine.getInstace().reducePlayerBaseHelth(damageValue);
					gAnimZombieAttacking.reset();
				}
				
			}else{				
				if(isAlive())
					characterPath();
				
			}
		}
	}

	@Override
	protected void paintZombi(Canvas canvas, Paint paint) {
		if(isAlive())
			ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_SMALL, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		
		// In the wins state, only the wins animation is drawn and the method returns, so the
		// killing animation below is skipped.
		if(winsState == ZombiEngine.getEngnieState()){
			gAnimZombieWins.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0 , true, paint);
			return;
		}else{
			
			// The cheer-girl effect draws a single still stunning frame and takes priority over
			// walking and attacking.
			if(isAlive() && isUnderEffectOFCheerGirl)
				gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_DOG_STUNNING, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			else
			if(isAlive() && !zombiesWalkingPath.isPathOver() && getLocableObjectPlayer() == null )
				gAnimZombieWalking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			else if(isAlive() && (getLocableObjectPlayer() != null || zombiesWalkingPath.isPathOver())) 
				gAnimZombieAttacking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
			
		}
		
		// Once dead, only the shadow-free killing animation is drawn, since the shadow and the
		// state animations above all require isAlive.
		if(!isAlive())
			gAnimZombieKilling.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
		
		
		if(isAlive()){
		}
		
	}

	@Override
	public int getZombiWidth() {
		return gTantraZombie.getFrameWidth(1);
	}

	@Override
	public int getZombiHeight() {
		return gTantraZombie.getFrameHeight(2);
	}


	@Override
	public boolean isPlayerInRange(int playerX, int playerY, int width, int height) {
		
		// The box is centred on the path X by shifting left half the width: a width of 40 puts the
		// left edge at X minus 20.
		if(Util.isRectCollision(getCurrentPathX1() -(getZombiWidth()>>1), getCurrentPathY1(), getZombiWidth(), getZombiHeight(), playerX, playerY, width, height))
			return true;
		return false;
	}

	public void unlockPlayerLockedObject(){
		locableObjectPlayer = null;
	}

	@Override
	public int getWidth() {
		return gTantraZombie.getFrameWidth(1);
	}

	@Override
	public int getHeight() {
		return gTantraZombie.getFrameHeight(1);
	}


	@Override
	public boolean isUpdatable() {
		// After the killing animation ends, the counter runs each call. The score is awarded on
		// the call where it reads 1, and false is returned once it passes MAX_DEAD_TICKS, after it
		// is cleared back to 0.
		if(gAnimZombieKilling.isAnimationOver() ){
			if(deadTickCounter == 1){
				ZombiEngine.getInstace().YeeHawScoreUpdate(getYeeHawScore());
			}
			deadTickCounter ++;
			locableObjectPlayer = null;
			if(deadTickCounter > MAX_DEAD_TICKS) {
				deadTickCounter = 0;
				return false;
			}
		}
		return true;
	}
	
	@Override
	public int getYeeHawScore() {
		 
		return YEE_HAW_DOG_ZOMBIE;
	}
	
	@Override
	public void resetYeeHawScore(int yeeHawScore) {
		YEE_HAW_DOG_ZOMBIE = yeeHawScore;
		
	}
	
	public void paintDogHelp(Canvas g, int x1, int y1, int width,
			int height, GFont font, String text, Paint paint) {
		
		y1 += font.getFontHeight();
		font.drawPage(g, text, x1, y1, width, height, 20, paint);
		y1 += font.getFontHeight() + gTantraZombie.getFrameHeight(1); 
		gTantraZombie.DrawFrame(g, 1, x1+(width>>1), y1, 0);
		 int barHeight = Constants.BASE_LIFE_BAR_HEIGHT;
		y1 += font.getFontHeight()>>1;
		// Label texts are read by index from the canvas's string vector and cast to String.
		String stringLifeCost = (String) ZombiCanvas.getInstance().getVector().elementAt(83);
		font.drawString(g, stringLifeCost, x1, y1, 0, paint);
		
		int stringWidth = font.getStringWidth(stringLifeCost);
		
		// Bars take three eighths of the panel width: a width of 160 gives 80 - 20 = 60.
		int barWidth = (width>>1) - (width>>3);
		// The dog's life is drawn as a fraction of the cannon zombie's life, and the later bars
		// use the lady zombie's damage and speed as their full scale.
		paintBar(g, x1+stringWidth, y1 + (font.getFontHeight()>>1)  -  (barHeight>>1), Constants.LEVEL_LIFE_ZOMBIE_CANNON, Constants.LEVEL_LIFE_ZOMBIE_DOG, barWidth, barHeight, paint);
		
		
		y1 += font.getFontHeight()  + (font.getFontHeight()>>2);
		String stringDEAMAGE = (String) ZombiCanvas.getInstance().getVector().elementAt(82);
		font.drawString(g, stringDEAMAGE, x1, y1, 0, paint);
		stringWidth = font.getStringWidth(stringDEAMAGE);
		
		paintBar(g, x1+stringWidth, y1 + (font.getFontHeight()>>1)  -  (barHeight>>1), Constants.LEVEL_DAMAGE_ZOMBIE_LADY, Constants.LEVEL_DAMAGE_ZOMBIE_DOG, barWidth, barHeight, paint);
	
		y1 += font.getFontHeight()  + (font.getFontHeight()>>2);
		String stringSPEED = (String) ZombiCanvas.getInstance().getVector().elementAt(85);
		font.drawString(g, stringSPEED, x1, y1, 0, paint);
		stringWidth = font.getStringWidth(stringSPEED);

		paintBar(g, x1+stringWidth, y1 + (font.getFontHeight()>>1)  -  (barHeight>>1), Constants.ZOMBIE_LADY_MOVEMENT_SPEED, Constants.ZOMBIE_DOG_MOVEMENT_SPEED, barWidth, barHeight, paint);

		
	}
	
	
	private void paintBar(Canvas canvas, int x, int y, long totalLife, long life, int barWidth, int barHeight, Paint paint)
	{
		paint.setColor(Color.RED);
		GraphicsUtil.fillRect(x, y, barWidth, barHeight, canvas, paint);
		
		paint.setColor(Color.GREEN);
		// The product is computed in long before dividing. With barWidth 60, life 2 and totalLife
		// 4, the green part is 30 pixels; a life above totalLife overruns the outline, and a
		// totalLife of zero throws.
		GraphicsUtil.fillRect(x, y, (int) (barWidth*life/totalLife), barHeight, canvas, paint);
		
		// Red is filled first, then green over it, then a white outline around the full bar width.
		paint.setColor(Color.WHITE);
		GraphicsUtil.drawRect(x, y, barWidth, barHeight, canvas, paint);
	}
	
	 
}
