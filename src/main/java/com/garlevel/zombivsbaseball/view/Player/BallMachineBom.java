/*
 * Moves a thrown ball along a straight line and resolves its hit during painting. updateBom
 * advances the line using bomSpeed. paintBom draws the ball, then either tests it against every
 * living zombie or, when it is aimed at the zombie base, damages the base once the line ends. Each
 * hit plays a sound chosen by the thrower's UID, applies the shifted damage and reports to the
 * engine's blast-complete listener, then drops the line. A ball that reaches its end point without
 * hitting a zombie is sent on toward the first living zombie.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.LineCoordinets;
import com.garlevel.zombivsbaseball.controller.OnBomBlastCompleteListener;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

public class BallMachineBom extends Bom {

    private OnBomBlastCompleteListener onBomBlastCompleteListener;
    private int bomSpeed = 5;
    private int bomDamage = 0;
    private int playerUID = -1;
    private boolean isBomForZombieBase = false;
    private LineCoordinets lineCoordinets = new LineCoordinets();

    public BallMachineBom(int bomSpeed, int damageValue, int playerUID) {
        this.bomSpeed = bomSpeed;
        // Damage is shifted left by 14, the same scaling the player code applies to life and
        // damage. A damage value of 4 becomes 65536.
        this.bomDamage = (damageValue << 14);
        setOnBomBlastCompleteListener(ZombiEngine.getInstace());
        this.playerUID = playerUID;
    }

    public void initFielderBom(int sourcePointX, int sourcePointY, int destinationPointX, int destinationPointY) {
        lineCoordinets.setLineParameters(sourcePointX, sourcePointY, destinationPointX, destinationPointY);
    }

    /**
     * Works like the four-argument form, but also sets whether the ball targets the zombie base
     * instead of zombies. The four-argument form leaves that flag as it was, so a retargeted
     * zombie ball stays a zombie ball.
     */
    public void initFielderBom(int sourcePointX, int sourcePointY, int destinationPointX, int destinationPointY, boolean isZombieBase) {
        this.isBomForZombieBase = isZombieBase;
        lineCoordinets.setLineParameters(sourcePointX, sourcePointY, destinationPointX, destinationPointY);
    }

    @Override
    public void paintBom(Canvas canvas, Paint paint) {
        paint.setColor(Color.RED);

        // During game over or level complete, the ball is neither drawn nor tested for hits.
        if (ZombiEngine.getEngnieState() == Constants.INGAME_GAME_OVER
                || ZombiEngine.getEngnieState() == Constants.INGAME_LEVEL_COMPLETE) {
            return;
        }
        ZombiEngine.getInstace().getPlayerGTantraPitcher().DrawFrame(canvas, Constants.FRAME_ID_PLAYER_PITCHER_BALL, lineCoordinets.getiCurrentPixelX() - Constants.CAMERA.getCamX(),
                lineCoordinets.getiCurrentPixelY() - Constants.CAMERA.getCamY(), 0);
        if (onBomBlastCompleteListener != null) {
            if (!isBomForZombieBase) {
                for (int i = 0; i < ZombiEngine.getInstace().getZombieVector().size(); i++) {
                    Zombies zombies = (Zombies) ZombiEngine.getInstace().getZombieVector().elementAt(i);
                    if (zombies.isAlive()) {
                        // The ball is a 10 by 10 box at its current pixel. The zombie box is
                        // centred on the zombie's path X and extends the zombie's height upward
                        // from its path Y.
                        if (Util.isRectCollision(lineCoordinets.getiCurrentPixelX(), lineCoordinets.getiCurrentPixelY(), 10, 10,
                                (zombies.getCurrentPathX1() - (zombies.getZombiWidth() >> 1)), (zombies.getCurrentPathY1() - zombies.getZombiHeight()), zombies.getZombiWidth(), zombies.getZombiHeight())) {
                            if (playerUID == Constants.UID_PLAYER_BALL_MACHINE) {
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_ATTACK);
                            } else if (playerUID == Constants.UID_PLAYER_PITCHER) {
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_HIT);
                            }
                            zombies.setBallAttack(true, lineCoordinets.getiCurrentPixelX(), lineCoordinets.getiCurrentPixelY());
                            zombies.reduceHelth(bomDamage);
                            onBomBlastCompleteListener.bomBlastComplete(this);
                            // Setting the line to null keeps the end-of-line check below from
                            // running for this ball after the hit.
                            lineCoordinets = null;
                            break;
                        }
                    }
                }
                // On a miss, the ball restarts from where it stopped toward the first living
                // zombie in vector order. If the vector is empty, the ball is reported complete.
                // If the vector holds only dead zombies, neither happens this frame.
                if (lineCoordinets != null && lineCoordinets.lineOver) {
                    if (ZombiEngine.getInstace().getZombieVector().size() != 0) {
                        for (int i = 0; i < ZombiEngine.getInstace().getZombieVector().size(); i++) {
                            Zombies zombies = (Zombies) ZombiEngine.getInstace().getZombieVector().elementAt(i);
                            if (!zombies.isAlive()) {
                                continue;
                            } else {
                                initFielderBom(lineCoordinets.getiCurrentPixelX(), lineCoordinets.getiCurrentPixelY(), zombies.getCurrentPathX1(), zombies.getCurrentPathY1());
                                break;
                            }
                        }
                    } else {
                        onBomBlastCompleteListener.bomBlastComplete(this);
                    }
                }
            } else {
                // Base shots have no collision test. Damage lands only when the line reports that
                // it is over.
                if (lineCoordinets != null && lineCoordinets.lineOver) {
                    if (playerUID == Constants.UID_PLAYER_BALL_MACHINE) {
                        SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_ATTACK);
                    } else if (playerUID == Constants.UID_PLAYER_PITCHER) {
                        SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_HIT);
                    }
                    ZombiEngine.getInstace().reduceZombiesBaseHelth(bomDamage);
                    onBomBlastCompleteListener.bomBlastComplete(this);
                    lineCoordinets = null;
                }
            }
        }
    }

    @Override
    public void updateBom() {
        // Advances the line using bomSpeed. Hits are resolved afterwards in paintBom.
        lineCoordinets.UpdateLinePixels(bomSpeed);
    }

    public void setOnBomBlastCompleteListener(OnBomBlastCompleteListener onBomBlastCompleteListener) {
        this.onBomBlastCompleteListener = onBomBlastCompleteListener;
    }
}
