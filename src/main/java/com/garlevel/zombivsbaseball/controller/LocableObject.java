/*
 * Contract for game objects a weapon can lock onto and damage: bounds, health, alive and attack
 * state, plus hooks for the MMG lock and the ball attack.
 */
package com.garlevel.zombivsbaseball.controller;

import com.garlevel.zombivsbaseball.view.Weapon.Weapon;

public interface LocableObject {

	public int getX();

	public int getY();

	public int getWidth();

	public int getHeight();

	public int getHelth();

	public void reduceHelth(int reduceBy);

	public boolean isAlive();

	public boolean isAttacking();

	public boolean isUpdatable();

	public void setIslockedByMMG(boolean lockByMMG, Weapon weapon);

	public void setBallAttack(boolean isActive, int cammX, int camY);

}
