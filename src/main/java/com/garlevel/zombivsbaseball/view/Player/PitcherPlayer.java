/*
 * Runs a ranged unit that walks along its lane until it has a locked zombie or reaches the end of
 * its path, and then loops its attack animation. At one fixed frame of each attack cycle it adds a
 * BallMachineBom to the engine's bomb vector. The target is stored in the inherited
 * locableObjectZombie field and is cleared here when either side dies. paintPlayer picks the
 * walking, attacking, win or death-plus-fog animation from the same state that updatePlayer reads,
 * and isUpdatable reports when the death animations are done. Life and damage are derived from the
 * PlayerUpgrade levels, in values shifted left by 14.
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

public class PitcherPlayer extends Player {

    public static final int PITCHER_PURCHASE_COST = 200;
    public static final int PITCHER_POPULATION_FACTOR = 2;

    /**
     * Ball release offset, read once from the attacking collision frame; elements 0 and 1 are
     * added to the path position to get the throw origin.
     */
    private int[] collisionRect;
    /**
     * When set, this unit counts as zero population.
     */
    private boolean isYeeHawPower = false;

    public PitcherPlayer(int playerTypeID, boolean playerPurcheserTrial) {
        super(playerTypeID);
        gTantraPlayer = ZombiEngine.getInstace().getPlayerGTantraPitcher();
        gAnimPlayerWalking = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(),
                0);
        gAnimPlayerAttacking = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(),
                1);
        gAnimPlayerKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(),
                2);
        gAnimKillingFog = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(),
                3);
        gAnimPlayerWins = new GAnim(ZombiEngine.getInstace().getPlayerGTantraPitcher(),
                6);
        movementSpeed = Constants.PLAYER_PITCHER_MOVEMENT_SPEED;
        // life and damage are kept in fixed point (shifted by 14)
        life = PlayerUpgrade.PLAYER_LIFE_PITCHER_CURRENT_UPGRADE * 8 + 6 << 14;
        // Current health starts equal to the maximum stored in life.
        helth = life;
        // Level 0 gives (0*2+2)<<14 = 32768; the balls spawned in updatePlayer get the same level
        // formula without the shift.
        damageValue = PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE * 2 + 2 << 14;

        playerWalkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed,
                true, Constants.RANGE_PLAYER_PITCHER,this);

        // Puts the unit near the bottom edge of the walking band, raised by a random amount up to
        // about an eighth of the band height, so pitchers don't all stand on one line.
        playerWalkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT - Util.getRandomNumber(0, (Constants.WALKING_PATH_HEIGHT>>3)));

        collisionRect = new int[4];
        gTantraPlayer.getCollisionRect(Constants.FRAME_ID_PLAYER_PITCHER_ATTACKING_COLLISION, collisionRect, 0);
    }

    @Override
    protected void updatePlayer() {
        // Restarting a finished attack animation keeps the throw cycle looping for as long as the
        // unit attacks.
        if (gAnimPlayerAttacking.isAnimationOver()) {
            gAnimPlayerAttacking.reset();
        }
        if (isAlive() && getLocableObjectZombie() != null) {
            if (getLocableObjectZombie().isAlive() && isAlive()) {
                // Throws on the third-from-last frame of each cycle, e.g. frame 7 of a 10-frame
                // animation, so each cycle spawns one ball at that frame.
                if (gAnimPlayerAttacking.getAnimationCurrentCycle() == gAnimPlayerAttacking.getNumberOfFrames() - 3) {
            		if( isAlive() ){
            			SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_THROW);
                        BallMachineBom bom = new BallMachineBom(
                                Constants.PLAYER_PITCHER_BOM_SPEED,PlayerUpgrade.PLAYER_DAMAGE_PITCHER_CURRENT_UPGRADE * 2 + 2,Constants.UID_PLAYER_PITCHER);
                        // Aims at the zombie's X and at its Y minus half its height.
                        bom.initFielderBom(getCurrentPathX1() + collisionRect[0],
                                getCurrentPathY1() + collisionRect[1],
                                getLocableObjectZombie().getX(),
                                getLocableObjectZombie().getY() - (getLocableObjectZombie().getHeight() >> 1));
                        ZombiEngine.getInstace().getBomVector().addElement(bom);
            		}
                }
            }
            // Dropping the lock when either side has died lets the next update fall through to
            // walking or path-end throwing.
            if (!isAlive() || !getLocableObjectZombie().isAlive()) {
                locableObjectZombie = null;
            }
        } else if (playerWalkingPath.isPathOver()) {
            // at the end of the path, throw towards the zombies' start point
            if (isAlive() && gAnimPlayerAttacking.getAnimationCurrentCycle() == gAnimPlayerAttacking.getNumberOfFrames() - 3) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_THROW);
                BallMachineBom bom = new BallMachineBom(
                        Constants.PLAYER_PITCHER_BOM_SPEED,2,Constants.UID_PLAYER_PITCHER);
                bom.initFielderBom(getCurrentPathX1() + collisionRect[0],
                        getCurrentPathY1() + collisionRect[1],Constants.WALKING_PATH_ZOMBIES_START_X, Constants.WALKING_PATH_ZOMBIES_START_Y,true);
                ZombiEngine.getInstace().getBomVector().addElement(bom);
            }
        } else if(isAlive()&& getLocableObjectZombie()==null){
            // Moves along the path only while alive and unlocked; a dead unit with no target and
            // an unfinished path does nothing here.
            characterPath();
        }
    }

    @Override
    protected void paintPlayer(Canvas canvas, Paint paint) {
        if (isAlive()) {
            // The shadow comes from a frame of the dog zombie sheet and is drawn only while alive.
            ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_SMALL, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                    - Constants.CAMERA.getCamY(), 0);
        }
        // When the engine state equals winsState, the win animation replaces every other
        // animation.
        if (winsState == ZombiEngine.getEngnieState()) {
            gAnimPlayerWins.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                    - Constants.CAMERA.getCamY(), 0, true, paint);
        } else {
            // These conditions match updatePlayer: walk while moving with no target, attack when
            // at the path end or locked.
            if (isAlive() && !playerWalkingPath.isPathOver() && getLocableObjectZombie()==null) {
                gAnimPlayerWalking.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                        - Constants.CAMERA.getCamY(), 0, true, paint);
            } else if (isAlive()&& (playerWalkingPath.isPathOver()|| getLocableObjectZombie()!=null)) {
                gAnimPlayerAttacking.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                        - Constants.CAMERA.getCamY(), 0, false, paint);
            }
            if (!isAlive()) {
                if (!gAnimPlayerKilling.isAnimationOver()) {
                    gAnimPlayerKilling.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                            - Constants.CAMERA.getCamY(), 0, false, paint);
                }
                // The fog is drawn once the killing animation has reached its last frame, layered
                // at the same spot.
                if (!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1) {
                    gAnimKillingFog.render(canvas, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()
                            - Constants.CAMERA.getCamY(), 0, false, paint);
                }
            }

        }
    }

    @Override
    public int getPlayerWidth() {
        // Width and height come from frame 2 of the pitcher sheet; getWidth and getHeight below
        // return the same values.
        return gTantraPlayer.getFrameWidth(2);
    }

    @Override
    public int getPlayerHeight() {
        return gTantraPlayer.getFrameHeight(2);
    }

    public void setIsYeeHawPower(boolean isTrue) {
        isYeeHawPower  = isTrue;
    }

    @Override
    public int getPlayerPopulation() {
        if(isYeeHawPower){
            return 0;
        }
        return PITCHER_POPULATION_FACTOR;
    }
    @Override
    public boolean isUpdatable() {
        // Returns false only after both the killing and fog animations report finished; the target
        // is cleared at that point as well.
        if (gAnimPlayerKilling.isAnimationOver() && gAnimKillingFog.isAnimationOver()) {
            locableObjectZombie = null;
            return false;
        }
        return true;
    }

    @Override
    public boolean isZombiInRange(int zombieX, int zombieY, int zombiwWidth, int zombiHeight) {
        // The unit's own rectangle is widened by RANGE_PLAYER_PITCHER, and the zombie counts as in
        // range when its rectangle overlaps it.
        if (Util.isRectCollision(getCurrentPathX1(), getCurrentPathY1(),
                getPlayerWidth() + Constants.RANGE_PLAYER_PITCHER, getPlayerHeight(), zombieX, zombieY, zombiwWidth, zombiHeight)) {
            return true;
        }
        return false;
    }

    @Override
    public int getWidth() {
        return gTantraPlayer.getFrameWidth(2);
    }

    @Override
    public int getHeight() {
        return gTantraPlayer.getFrameHeight(2);
    }
}
