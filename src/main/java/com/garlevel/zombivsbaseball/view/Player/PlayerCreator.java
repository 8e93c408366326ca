package com.garlevel.zombivsbaseball.view.Player;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;
import com.garlevel.zombivsbaseball.help.Messenger;
import com.garlevel.zombivsbaseball.view.Weapon.GunWeapon;

/**
 * A class to maintain the concept of creation of player unit like 
 * Pitcher, Haitter, Cheargirl etc. 
 * and add the Player entity into the player vector.
 * 
 *  and sort the Player entity in player vector by applying  binaryInsertion
 *
 */

public class PlayerCreator {


	/**
	 * create the player as per playerId 
	 * @param playerId
	 * @return false if the id is unknown
	 */
	public boolean createPlayer(int playerId  ) {
		// Ids 991 to 997 return true. 993 creates nothing, and 997 adds a gun without a messenger
		// call. Any other id returns false.
		if (playerId == Constants.UID_PLAYER_HITTER ) {
			hitterPlayerCreator( );
			Messenger.getInstance().initMessenger(1, 0);
		} else if (playerId == Constants.UID_PLAYER_PITCHER) {
			pitcherPlayerCreator( );
			Messenger.getInstance().initMessenger(1, 2);
		} else if (playerId == Constants.UID_PLAYER_FIELDER) {
			// nothing is created for this id
		} else if (playerId == Constants.UID_PLAYER_BALL_MACHINE) {
			ballMachinePlayerCreator( );
			Messenger.getInstance().initMessenger(1, 3);
		} else if (playerId == Constants.UID_PLAYER_COATCH){
			coatchPlayerCreator( );
			Messenger.getInstance().initMessenger(1, 4);
		}
		else if (playerId == Constants.UID_PLAYER_CHEAR_GIRL) {
			chearGirlPlayerCreator( );
			Messenger.getInstance().initMessenger(1, 1);
		}
		else if(playerId == Constants.UID_PLAYER_MMG){
			MMgPlayerCreator( );
		}else{
			return false;
		}

		return true;
	}
	

	private void MMgPlayerCreator(){
		
		GunWeapon mmg = new GunWeapon(ZombiEngine.getInstace().getWaponsGTantra());
		int totalMMg = ZombiEngine.getInstace().getMmgVector().size();
		int[] trackRect = new int[4];
		// Left edge of the track rect read from the background. The same trackRect array is
		// refilled for the right edge.
		int left  = ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, trackRect, 10)[0];
		int right = ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0, trackRect, 10)[2];
		// Each new gun sits half an alert diameter further right. With diameter 60 the first gun
		// is at left+60 and the second at left+90.
		mmg.setMachineX(left+(mmg.getAlertDiameter()>>1)*(totalMMg+2));
		// Guns stand at the player path's start Y plus its actual height.
		mmg.setMachineY(Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_ACTUAL_HEIGHT);
		// Added to the gun vector before binaryInsertion orders it.
		ZombiEngine.getInstace().getMmgVector().add(mmg);
		BinaryInsertionSort.binaryInsertion(mmg);
	}

	/**hittarPlayerCreator
	 * create haitter and add it to player vector
	 */

	private void hitterPlayerCreator() {
		// The unit is added to the players vector before binaryInsertion sorts it. The type id
		// matches the id createPlayer checks.
		HitterPlayer hitter = new HitterPlayer(Constants.UID_PLAYER_HITTER,false);
		ZombiEngine.getInstace().getPlayersVector().addElement(hitter);
		BinaryInsertionSort.binaryInsertion(hitter);
	}

	/**pitcherPlayerCreator
	 * create pitcher and add it to player vector
	 */
	private void pitcherPlayerCreator() {
		PitcherPlayer pitcher = new PitcherPlayer(Constants.UID_PLAYER_PITCHER,false );
		ZombiEngine.getInstace().getPlayersVector().addElement(pitcher);
		BinaryInsertionSort.binaryInsertion(pitcher);
	}

	/**ballMachinePlayerCreator
	 * create ball machine and add it to player vector
	 */
	private void ballMachinePlayerCreator() {
		BallMachinePlayer ballMachine = new BallMachinePlayer(Constants.UID_PLAYER_BALL_MACHINE,false );
		ZombiEngine.getInstace().getPlayersVector().addElement(ballMachine);
		BinaryInsertionSort.binaryInsertion(ballMachine);
	}

	/**coatchPlayerCreator
	 * create coach and add it to player vector
	 */
	private void coatchPlayerCreator() {
		CoachPlayer coatch = new CoachPlayer(Constants.UID_PLAYER_COATCH,false );
		ZombiEngine.getInstace().getPlayersVector().addElement(coatch);
		BinaryInsertionSort.binaryInsertion(coatch);
	}

	/**chearGirlPlayerCreator 
	 * create cheer girl and add it to player vector
	 */
	private void chearGirlPlayerCreator() {
		ChearGirlPlayer cheargirl = new ChearGirlPlayer(Constants.UID_PLAYER_CHEAR_GIRL,false );
		ZombiEngine.getInstace().getPlayersVector().addElement(cheargirl);
		BinaryInsertionSort.binaryInsertion(cheargirl);
	}
}
