/*
 * Keeps one shared list of falling-particle animations. Callers add particles at world positions
 * and paint them every frame. Each particle takes itself out of the list through the listener
 * callback when its animation ends.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;

import java.util.Vector;

public class BaseFallingParticale implements OnParticleCompleteListner{
	
	private BaseFallingParticale(){
		
	}
	private static BaseFallingParticale baseParticale;
	
	 /**
	  * Creates the single instance on the first call and returns that same instance after that.
	  */
	 public static  BaseFallingParticale getInstance(){
		if(baseParticale == null){
			baseParticale = new BaseFallingParticale();
		}
		return baseParticale;
	}
	
	
	public Vector<Particale> particales = new Vector<Particale>();
	
	public void addFallingParticale(int x , int y ,int animId){
		// The particle draws from the engine's gate sprite set and reports back to this instance
		// when it finishes.
		Particale particale = new Particale(x, y, ZombiEngine.getInstace().getGate(), animId, this);
		particales.addElement(particale);
	}
	
	
	public void paintFallingParticle(Canvas canvas, Paint paint){
		for (int i = 0 ; i < particales.size(); i++){
			particales.elementAt(i).paintParticle(canvas, paint);
		}
	}
	
	
	@Override
	public void onParticleRemove(Particale particale) {
		 particales.remove(particale);
		
	}

	
	
}
