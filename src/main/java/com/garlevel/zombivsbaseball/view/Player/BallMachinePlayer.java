/*
 * Defines the ball machine unit, which walks the player path, stops to fire balls at a locked
 * zombie, and attacks the zombie base once its path is over. updatePlayer chooses among those
 * three states each frame. paintPlayer picks the walking, attacking, win or death animations from
 * the same conditions. Life and damage come from upgrade levels and are kept shifted left by 14.
 * Each machine counts as 5 population.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.inventrylayer.custom.PlayerUpgrade;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class BallMachinePlayer extends Player {

    public static final int BALL_MACHINE_PURCHASE_COST = 900;
    public static final int BALL_MACHINE_POPULATION_FACTOR = 5;
    private GAnim gAnimMachineKilling;
    private int collisionX;
    private int collisionY;

    public BallMachinePlayer(int playerId, boolean isWalkable) {
        super(playerId);
        gTantraPlayer = ZombiEngine.getInstace().getPlayerGTantraPitcher();
        gAnimPlayerWalking = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(), 3);
        gAnimPlayerAttacking = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(), 4);
        gAnimPlayerKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(), 2);
        // Extra death animation, drawn together with the player killing animation when the machine
        // dies.
        gAnimMachineKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(), 5);
        gAnimKillingFog = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 3);
        gAnimPlayerWins = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(), 6);

        movementSpeed = Constants.PLAYER_BALL_MACHINE_MOVEMENT_SPEED;
        // Life is the upgrade level times 10 plus 12, then shifted by 14. Upgrade 2 gives 32 << 14
        // = 524288, and helth starts full.
        life = (PlayerUpgrade.PLAYER_LIFE_BALL_MACHINE_CURRENT_UPGRADE * 10) + 12;
        life = life << 14;
        helth = life;
        // Base damage uses the pitcher upgrade level: upgrade 1 gives (1*2+2) << 14 = 65536. Balls
        // are given the unshifted value because BallMachineBom shifts it itself.
        damageValue = ((PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE * 2) + 2) << 14;
        playerWalkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, getPlayerWidth(), Constants.WALKING_PATH_HEIGHT >> 1, Constants.RANGE_PLAYER_BALL_MACHINE, this);
        playerWalkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT - Util.getRandomNumber(0, Constants.WALKING_PATH_HEIGHT >> 3));
        // The Y that remains comes from this later call: start Y plus a random offset from
        // Util.getRandomNumber(0, WALKING_PATH_HEIGHT >> 3).
        playerWalkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y + Util.getRandomNumber(0, Constants.WALKING_PATH_HEIGHT >> 3));
        int colData[] = new int[4];
        // The first two entries of the collision rectangle give the ball's launch offset from the
        // machine's path position.
        gTantraPlayer.getCollisionRect(Constants.FRAME_ID_PLAYER_BALL_MACHINE_COLLISION, colData, 0);
        collisionX = colData[0];
        collisionY = colData[1];
    }

    @Override
    protected void updatePlayer() {
        if (isAlive() && getLocableObjectZombie() != null) {
            if (getLocableObjectZombie().isAlive()) {
                // A ball is fired only when the attack animation has finished. Resetting that
                // animation makes its length the firing interval.
                if (isAlive() && gAnimPlayerAttacking.isAnimationOver()) {
                    if (isAlive()) {
                        SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_SHOOT);
                        // The ball carries the pitcher UID, so its hits play the ball-hit sound
                        // rather than the ball-machine attack sound.
                        BallMachineBom bom = new BallMachineBom(Constants.PLAYER_BALL_MACHINE_BOM_SPEED, (PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE * 2) + 2, Constants.UID_PLAYER_PITCHER);
                        bom.initFielderBom(getCurrentPathX1() + collisionX, getCurrentPathY1() + collisionY, getLocableObjectZombie().getX(), getLocableObjectZombie().getY());
                        ZombiEngine.getInstace().getBomVector().addElement(bom);
                        gAnimPlayerAttacking.reset();
                    }
                }
            }
            // The lock is dropped when either side is dead, so the machine can walk or attack the
            // base on a later update.
            if (!isAlive() || !getLocableObjectZombie().isAlive()) {
                locableObjectZombie = null;
            }
        } else if (playerWalkingPath.isPathOver()) {
            if (isAlive() && gAnimPlayerAttacking.isAnimationOver()) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_ATTACK);
                ZombiEngine.getInstace().reduceZombiesBaseHelth(damageValue);
                gAnimPlayerAttacking.reset();
            }
        } else if (isAlive() && getLocableObjectZombie() == null) {
            characterPath();
        }
    }

    @Override
    protected void paintPlayer(Canvas canvas, Paint paint) {

        if (isAlive()) {
            ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_BIG, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(),
                    playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
        }
        // In the win state, the static machine frame is drawn under the win animation, and the
        // method returns before the other states are drawn.
        if (winsState == ZombiEngine.getEngnieState()) {
            gTantraPlayer.DrawFrame(canvas, Constants.FRAME_ID_PLAYER_BALL_MACHINE, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
            gAnimPlayerWins.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
            return;
        } else if (isAlive() && (!playerWalkingPath.isPathOver()) && (getLocableObjectZombie() == null)) {
            gAnimPlayerWalking.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
        } else if (isAlive() && (playerWalkingPath.isPathOver() || getLocableObjectZombie() != null)) {
            gAnimPlayerAttacking.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
        }
        if (!isAlive()) {
            if (!gAnimPlayerKilling.isAnimationOver()) {
                gAnimPlayerKilling.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
                gAnimMachineKilling.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
            }
            // Fog starts once the killing animation reaches its last frame.
            if (!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1) {
                gAnimKillingFog.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
            }
            if (!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1) {
                gAnimKillingFog.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
            }
        }
        if (isAlive()) {
        }
    }

    @Override
    public int getPlayerWidth() {
        // Frame 21 supplies the size used for width, height and the walking path's width.
        return gTantraPlayer.getFrameWidth(21);
    }

    @Override
    public int getPlayerHeight() {
        return gTantraPlayer.getFrameHeight(21);
    }

    @Override
    public boolean isUpdatable() {
        // Returns false only after both the killing and fog animations have finished, and clears
        // the lock when it does.
        if (gAnimPlayerKilling.isAnimationOver() && gAnimKillingFog.isAnimationOver()) {
            locableObjectZombie = null;
            return false;
        }
        return true;
    }

    @Override
    public boolean isZombiInRange(int x, int y, int width, int height) {
        // The range box starts at the current path position and is the player width plus
        // RANGE_PLAYER_BALL_MACHINE wide. Any zombie box overlapping it counts as in range.
        if (Util.isRectCollision(getCurrentPathX1(), getCurrentPathY1(), getPlayerWidth() + Constants.RANGE_PLAYER_BALL_MACHINE, getPlayerHeight(), x, y, width, height)) {
            return true;
        }
        return false;
    }

    @Override
    public int getWidth() {
        return gTantraPlayer.getFrameWidth(21);
    }

    @Override
    public int getHeight() {
        return gTantraPlayer.getFrameHeight(21);
    }

    @Override
    public int getPlayerPopulation() {
        return BallMachinePlayer.BALL_MACHINE_POPULATION_FACTOR;
    }
}
