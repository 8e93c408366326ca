/*
 * A one-off animated particle at a fixed world position. It draws its animation offset by the
 * camera and plays the gate-damage sound while the animation is in its second cycle. When the
 * animation reports it is over, the particle asks its listener to remove it.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class Particale implements GAnimListener{
	
	private int startX;
	private int startY;
	private GAnim gAnim;
	private OnParticleCompleteListner completeListner;
	
	
	
	
	public Particale(int startX , int startY ,GTantra gTantra ,int  animID , BaseFallingParticale listner){
	
		this.startX = startX;
		this.startY = startY;
		gAnim = new GAnim(gTantra, animID);
		gAnim.setAnimListener(this);
		this.completeListner = listner;
		
		
	}
	
	public void paintParticle(Canvas canvas, Paint paint){
		gAnim.render(canvas, startX - Constants.CAMERA.getCamX(), startY - Constants.CAMERA.getCamY(), 0, false, paint);
		// The sound check runs on every paint while the cycle is 2, and is skipped on the help,
		// inventory, level-complete and game-over screens.
		if (gAnim.getAnimationCurrentCycle() == 2 && ZombiEngine.getEngnieState() != Constants.INGAME_HELP && ZombiEngine.getEngnieState() != Constants.INGAME_ADD_INVENTORY && ZombiEngine.getEngnieState() != Constants.INGAME_LEVEL_COMPLETE && ZombiEngine.getEngnieState() != Constants.INGAME_GAME_OVER){
			
			SoundManager.getInstance().playSound(SoundManager.SOUND_DAMAGING_GATE);
		}
	}

	@Override
	public void animationOver(GAnim gAnim) {
		if(completeListner != null ){
			completeListner.onParticleRemove(this);
		}
		
	}
	@Override
	public void frameChanged(GAnim gAnim) {
		
		
	}

}
