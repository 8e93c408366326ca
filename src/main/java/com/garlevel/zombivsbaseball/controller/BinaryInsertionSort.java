package com.garlevel.zombivsbaseball.controller;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.Zombies.CannonZombi;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

import java.util.Vector;

/**
 * Keeps vSortedObjects in ascending getObjectPositionY order, inserting by binary search.
 */
public class BinaryInsertionSort {
	
	  public static Vector vSortedObjects=new Vector();
	  public static  int[] lockedCountPerTile ;
	  
	  private static int MAX_COMBAT_TILE_ID = -1;
	 
	  
	 
	  /**
	   * Does not check for an existing entry, so inserting the same object twice stores it twice.
	   */
	  public static void binaryInsertion(YPositionar data)
	  {
	    // Check for not NULL object before inserting
	    if(data == null) return;
	    // The returned index lies in 0..size(); an empty vector gives 0.
	    int position = findInsertLocation(data.getObjectPositionY());
	    addTOPosition(position , data);
	  }
	 
	  
	  public static void seeSortedArray(){
		  
		  for (int i = 0 ;i< vSortedObjects.size() ; i++){
			  YPositionar positionar = ((YPositionar)vSortedObjects.elementAt(i));
			  System.out.print("     ," +positionar.getObjectPositionY() );
		  }
		  
	  
	    }
	 
	  private static void addTOPosition(int position, YPositionar data)
	  {
	    // An index equal to size() means append, because insertElementAt cannot go past the end.
	    if(vSortedObjects.size() <= position)
	    {
	      // add to the end if the position is last or there is no data
	    	vSortedObjects.addElement(data);
	    }
	    else
	    {
		      // insert at the defined position
	    	vSortedObjects.insertElementAt(data, position);
	    }
	  }
	 /**
	  * Removes the object first, so after its Y changes it appears exactly once at its new sorted
	  * place.
	  */
	 public static  void addTOSortedPosition(YPositionar data){
		 if (vSortedObjects.contains(data)){
			int posToRemove = vSortedObjects.indexOf(data);
			vSortedObjects.removeElementAt(posToRemove);
		 }
		 vSortedObjects.insertElementAt(data, findInsertLocation(data.getObjectPositionY()));
	  }
	  
	  private static int findInsertLocation(int item)
	  {
	    int lowPointer = 0;
	    int highPointer = vSortedObjects.size();

	    while(lowPointer < highPointer)
	    {
	          // calculate the middle index position of the array
	          int middlePointer = (lowPointer + highPointer) >> 1;
	          int midValue = ((YPositionar) vSortedObjects.elementAt(middlePointer)).getObjectPositionY();
	   
	          // When Y values are equal the new item goes before the matching element, so ties do
	          // not keep a fixed order.
	          if(item == midValue ){
	        	  return middlePointer;
	          }
	          // Divide the vector into two parts
	          if(highPointer - lowPointer <= 1 )
	          {
	            if(item < ((YPositionar) vSortedObjects.elementAt(lowPointer)).getObjectPositionY() )
	            {
	              return lowPointer;
	            }
	            else
	            {
	              return lowPointer + 1;
	            }
	          }
	          else
	          {
	            if(item > midValue)
	            {
	              lowPointer = middlePointer + 1;
	            }
	            else
	            {
	                  highPointer = middlePointer;
	            }
	          }
	    }
	    return lowPointer;
	  }


	
	public static Vector getvSortedObjects() {
		return vSortedObjects;
	}
	
	

	
	/**
	 * Counts the locked objects per tile and picks the tile holding the most of them,
	 * but never one behind the leading player.
	 * @return -3 if a living zombie finished its path, -2 if a living player finished
	 *         its path, -1 if no object is locked, otherwise the tile id
	 */
	
	
	public static int getMaxCombatPosition(){
		MAX_COMBAT_TILE_ID = -1;
		for (int i = 1 ;i < lockedCountPerTile.length ;i++){
			lockedCountPerTile[i] = 0;
		}
		
		YPositionar positionar = null;
		for(int i = 0 ;i < vSortedObjects.size() ; i++){
			positionar = (YPositionar)vSortedObjects.elementAt(i);
			if(positionar instanceof Zombies){
				Zombies zombies =(Zombies)positionar;
				if(zombies.isAlive() && zombies.getZombiesWalkingPath().isPathOver()){
					return -3;
				}
			}else if (positionar instanceof Player){
				Player player = (Player)positionar;
				if(player.isAlive() && player.getPlayerWalkingPath().isPathOver()){
					return -2;
				}
			}
			// The path-over checks above still run for these objects; they are only left out of
			// the lock counts.
			if(positionar instanceof CannonZombi){
				continue;
			}
			if(positionar.isLoacked()){
				MAX_COMBAT_TILE_ID = positionar.getObjectTileID();
				if(positionar.getObjectTileID() < lockedCountPerTile.length ){	
					lockedCountPerTile[positionar.getObjectTileID()]++;
				}
			}
		}
		
		if(MAX_COMBAT_TILE_ID == -1 ){
			return -1;
		}
		// Scanning runs from the highest tile down and replaces only on a strictly larger count,
		// so ties keep the tile already chosen.
		for(int i = lockedCountPerTile.length - 1 ; i > 0 ; i--){
			if(MAX_COMBAT_TILE_ID < lockedCountPerTile.length && lockedCountPerTile[MAX_COMBAT_TILE_ID]< lockedCountPerTile[i]){
				MAX_COMBAT_TILE_ID = i;
			}
		}
		
		if(MAX_COMBAT_TILE_ID < lockedCountPerTile.length ){
			Player player = ZombiEngine.getInstace().getPlayerAheadInPlayerTeam();
			if(player != null){
				// The result is never behind the tile under the leading player's current X, for
				// example X=250 with TILE_WIDTH=50 gives tile 5.
				if(MAX_COMBAT_TILE_ID < player.getCurrentPathX1()/Constants.TILE_WIDTH){
					return  player.getCurrentPathX1()/Constants.TILE_WIDTH ;
				}else{
					return MAX_COMBAT_TILE_ID;
				}
			}
			
			
		}
		
		
		return MAX_COMBAT_TILE_ID;
	}
	  
	   public static void refreshLayering() {
			 
			 
		    	 // Uses binaryInsertion, so calling this again adds every building a second time.
		    	 for(int i =0; i < ZombiEngine.getInstace().getBuildingVector().size(); i++){
		    		  //get the position
		    		  YPositionar spriteObject = (YPositionar)ZombiEngine.getInstace().getBuildingVector().elementAt(i);
				      
		    		  //call binarysort
		    		  BinaryInsertionSort.binaryInsertion(spriteObject);
		    	 }
		     }
	  
	  
	  
	
}
