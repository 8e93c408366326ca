/*
 * Lazily created singleton that turns a building tile ID into a building object placed at a spot
 * taken from the background art. The constructor runs portingBuildingPos first, so createBuilding
 * reads coordinates derived from the background's collision rectangles, not the field
 * initialisers. Each created building also records its purchase on the level creator. It is then
 * appended to the engine's building vector and passed through the binary insertion sort before
 * layering is refreshed.
 */
package com.garlevel.zombivsbaseball.view.Building;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;

public class BuildingCreator {

	private static BuildingCreator buildingCreator = null;
	public int TICKET_COUNTER_X = 125;
	public int TICKET_COUNTER_Y = 183;
	public int LOCKER_ROOM_X = 295;
	public int LOCKER_ROOM_Y = 215;
	public int BALL_FACTORY_COUNTER_X = 450;
	public int BALL_FACTORY_COUNTER_Y = 200;
	public int WORKSHOP_COUNTER_X = 450;
	public int WORKSHOP_COUNTER_Y = 200;
	public int TRAINING_ACADEMY_COUNTER_X = 310;
	public int TRAINING_ACADEMY_COUNTER_Y = 175;
	
	private BuildingCreator() {
		portingBuildingPos();
	}

	public static BuildingCreator getBuildingCreator() {
		if (buildingCreator == null){
			buildingCreator = new BuildingCreator();
		}
		return buildingCreator;
	}

	/**
	 * Unknown tile IDs leave building null, so nothing is added or sorted and no level flag
	 * changes.
	 */
	public void createBuilding(int tileID) {
		Building building = null;
		// Building tile ids: 400 ticket counter, 401 locker room, 402 ball factory, 403 workshop, 404 coaching academy
		if (tileID == 400) {
			building = new TicketCounterBuilding(TICKET_COUNTER_X,
					TICKET_COUNTER_Y);
		} else if (tileID == 401) {
			building = new LockerRoomBuilding(LOCKER_ROOM_X,
					LOCKER_ROOM_Y);
			ZombiEngine.getInstace().getLevelCreator().isLockerRoomMaxUsed(true);
	        // Only the locker room raises the engine's max population, by 5 on each call.
	        ZombiEngine.getInstace().setMaxpopulation(ZombiEngine.getInstace().getMaxpopulation()+5);
		} else if (tileID == 402) {
			building = new BallFactoryBuilding(BALL_FACTORY_COUNTER_X,
					BALL_FACTORY_COUNTER_Y);
			ZombiEngine.getInstace().getLevelCreator().isBallFactoryPurchased(true);
		} else if (tileID == 403) {
			building = new WorkShopBuilding(WORKSHOP_COUNTER_X,
					WORKSHOP_COUNTER_Y);
			ZombiEngine.getInstace().getLevelCreator().isWorkShopParchased(true);
		} else if (tileID == 404) {
			building = new CoatchingAcademyBuilding(TRAINING_ACADEMY_COUNTER_X,
					TRAINING_ACADEMY_COUNTER_Y);
			ZombiEngine.getInstace().getLevelCreator().isCoatchingAcademyParchased(true);
		}
		if (building != null) {
			ZombiEngine.getInstace().getBuildingVector().addElement(building);
			BinaryInsertionSort.binaryInsertion(building);
			BinaryInsertionSort.refreshLayering();
		}
	}
	
	public void portingBuildingPos(){
		// One four-element array is refilled by each getCollisionRect call before its first two
		// entries are read.
		int[] rect = new int[4];
		ZombiEngine.getInstace().gTantraBackground.getCollisionRect(0,rect,Constants.FRAME_ID_BACKGROUND_TICKET_COUNTER);
		TICKET_COUNTER_X = rect[0];
		// Y is SCREEN_HEIGHT plus the rectangle's Y value; a screen height of 480 and rect[1] of
		// -280 give 200.
		TICKET_COUNTER_Y = Constants.SCREEN_HEIGHT + rect[1];
		
		ZombiEngine.getInstace().gTantraBackground.getCollisionRect(0,rect,Constants.FRAME_ID_BACKGROUND_LOCKER_ROOM);
		LOCKER_ROOM_X = rect[0];
		LOCKER_ROOM_Y = Constants.SCREEN_HEIGHT + rect[1];
		
		ZombiEngine.getInstace().gTantraBackground.getCollisionRect(0,rect,Constants.FRAME_ID_BACKGROUND_BALL_FACTORY);
		BALL_FACTORY_COUNTER_X = rect[0];
		BALL_FACTORY_COUNTER_Y = Constants.SCREEN_HEIGHT + rect[1];
		
		ZombiEngine.getInstace().gTantraBackground.getCollisionRect(0,rect,Constants.FRAME_ID_BACKGROUND_WORKSHOP);
		WORKSHOP_COUNTER_X = rect[0];
		// Only the workshop's Y gets one extra pixel over the others.
		WORKSHOP_COUNTER_Y = Constants.SCREEN_HEIGHT + rect[1] + 1;
		
		ZombiEngine.getInstace().gTantraBackground.getCollisionRect(0,rect,Constants.FRAME_ID_BACKGROUND_COATCH_ROOM);
		TRAINING_ACADEMY_COUNTER_X = rect[0];
		TRAINING_ACADEMY_COUNTER_Y = Constants.SCREEN_HEIGHT + rect[1];
	}
}
