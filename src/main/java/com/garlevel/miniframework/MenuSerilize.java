/*
 * Serves as a single shared factory for Serilize, turning integer type codes 1000 to 1018 into new
 * controls, layouts and animations. getClassObject switches on the code. Custom controls are
 * delegated to getCustomControl, which picks by id and then by layoutId. isControlType tells which
 * codes produce controls rather than layouts or animations.
 */
package com.garlevel.miniframework;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.cutomcontrol.GTFrameControl;
import com.garlevel.miniframework.cutomcontrol.IconInfoControl;
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.rewards.Rewards;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class MenuSerilize extends Serilize {
	
	/**
	 * Codes 1000 to 1005 are contiguous, and isControlType tests them as one inclusive range.
	 */
	public static final int CONTROL_TEXT_TYPE 					= 1000;
	public static final int CONTROL_IMAGE_TYPE 					= 1001;
	public static final int CONTROL_MULTILINE_TYPE 				= 1002;
	public static final int CONTROL_DUMMY_TYPE 					= 1003;
	public static final int CONTROL_CUSTOM_TYPE 				= 1004;
	public static final int CONTROL_SCROLLABLE_CONTAINER_TYPE 	= 1005;

	
	/**
	 * Layout codes; isControlType returns false for them.
	 */
	public static final int LAYOUT_GRID_TYPE 					= 1006;
	public static final int LAYOUT_LINEAR_TYPE 					= 1007;
	public static final int LAYOUT_PROPOTION_TYPE 				= 1008;
	public static final int LAYOUT_RELATIVE_TYPE 				= 1009;
	
	/**
	 * Animation codes; isControlType also returns false for these.
	 */
	public static final int ANIMATION_STEADY_FLOAT 				= 1010;
	public static final int ANIMATION_LINEAR_MOVE_IN 			= 1011;
	public static final int ANIMATION_LINEAR_MOVE_OUT 			= 1012;
	
	/**
	 * Control codes outside the 1000 to 1005 range, so isControlType has to list each one
	 * explicitly.
	 */
	public static final int CONTROL_TOGGLE_ICON 				= 1013;
	public static final int CONTROL_PROGRESS_BAR				= 1014;
	public static final int CONTROL_GRADUAL_UPDATE_TYPE 		= 1015;

	public static final int CONTROL_TAB_CONTROL_TYPE 		= 1016;
	public static final int CONTROL_TAB_PANE_CONTROL_TYPE 		= 1017;
	
	/**
	 * A layout code that isControlType does not list, so it counts as a non-control.
	 */
	public static final int LAYOUT_GRID_ARRANGER 					= 1018;
	
	/**
	 * Created on the first getInstance call and reused after that; the private constructor leaves
	 * getInstance as the only way to get one.
	 */
	private static MenuSerilize instance;
	private MenuSerilize() {
		
	}
	
	public static MenuSerilize getInstance() {
		if(instance == null) {
			instance = new MenuSerilize();
		}
		return instance;
	}

	@Override
	public Serilizable getClassObject(int type, int id, int layoutId) {

		switch(type) {
		
		case CONTROL_TEXT_TYPE:
			return  new TextControl(id);
		
		case CONTROL_IMAGE_TYPE:
			return  new ImageControl(id);
		
		case CONTROL_MULTILINE_TYPE:
			return new MultilineTextControl(id);
		
		case CONTROL_DUMMY_TYPE:
			return new DummyControl(id);
		
		case CONTROL_CUSTOM_TYPE:
			// A null from getCustomControl becomes a RuntimeException rather than a null result.
			// setId then stamps the id even on objects built without one, such as IconInfoControl
			// or Rewards.
			CustomControl customControl = getCustomControl(id, layoutId);
			if(customControl == null) {
				throw new RuntimeException("You forgot to add custom object declreations in MenuSerilize");
			}
			customControl.setId(id);
			return customControl;
			
		case CONTROL_SCROLLABLE_CONTAINER_TYPE:
			return new ScrollableContainer(id);
			
		case LAYOUT_GRID_TYPE:
			return new GridLayout();
		
		case LAYOUT_LINEAR_TYPE:
			return new LinearLayout();
			
		case LAYOUT_PROPOTION_TYPE:
			return new PropotionLayout();
			
		case LAYOUT_RELATIVE_TYPE:
			return new RelativeLayout();
			
		case ANIMATION_STEADY_FLOAT:
			return new SteadyFloatAnimation();
			
		case ANIMATION_LINEAR_MOVE_IN:
			return new StartAnimationLinearMoveIn();
			
		case ANIMATION_LINEAR_MOVE_OUT:
			return new EndAnimationLinearMoveOut();
		case CONTROL_TOGGLE_ICON:
			return new ToggleIconControl(id);
		case CONTROL_PROGRESS_BAR:
			return new ProgressBar(id);
		case CONTROL_GRADUAL_UPDATE_TYPE:
			return new GradualUpdate(id);
		case LAYOUT_GRID_ARRANGER:
			return new GridArrangerLayout();
		case CONTROL_TAB_CONTROL_TYPE:
			return new TabControl(id);
			
		case CONTROL_TAB_PANE_CONTROL_TYPE:
			return new TabPane(id);
		default:
		}
		return null;
	}
	
	/**
	 * Tries the id first. Ids 4, 7, 10 and 25 give a GTFrameControl over a graphics object from
	 * ZombiEngine, and ids 12, 15, 16 and 18 give an IconInfoControl. Only when no id matches does
	 * layoutId count. Example: id 3 with layoutId 1001 returns a Rewards, while id 3 with layoutId
	 * 1000 returns null.
	 */
	public CustomControl getCustomControl(int id, int layoutId) {
			if(id == 4) {
				return new GTFrameControl(id, ZombiEngine.getInstace().getPlayerGTantra_01(), 2, -1);
			}
			else if(id ==7) {
				return new GTFrameControl(id, ZombiEngine.getInstace().getPopupGtantra_cost_box(), 21, -1);
			}
			else if(id ==10) {
				return new GTFrameControl(id, ZombiEngine.getInstace().getPopupGtantra_cost_box(), 21, -1);
			}
			else if(id ==12) {
				return new IconInfoControl();
			}
			else if(id ==4) {
				return new GTFrameControl(id, ZombiEngine.getInstace().getZombieGTantra_01(), 1, -1);
			}
			else if(id ==15) {
				return new IconInfoControl();
			}
			else if(id ==16) {
				return new IconInfoControl();
			}
			else if(id ==18) {
				return new IconInfoControl();
			}
			else if(id ==25) {
				return new GTFrameControl(id, ZombiEngine.getInstace().getPopupGtantra_cost_box(), -1, 17);
			}
		
		
		if(CONTROL_IMAGE_TYPE == layoutId) {
			return new Rewards();
		}
		return null;
	}

	/**
	 * The range check is inclusive. For example 1003 and 1016 give true, while 1007 (a layout) and
	 * 1018 give false.
	 */
	public static boolean isControlType(int type) {
		if((type >= CONTROL_TEXT_TYPE && type <= CONTROL_SCROLLABLE_CONTAINER_TYPE) 
				|| type == CONTROL_TOGGLE_ICON
				|| type == CONTROL_PROGRESS_BAR
				|| type == CONTROL_GRADUAL_UPDATE_TYPE || type == CONTROL_TAB_PANE_CONTROL_TYPE || type == CONTROL_TAB_CONTROL_TYPE) {
			return true;
		}
		return false;
	}
	
	
	
	
}
