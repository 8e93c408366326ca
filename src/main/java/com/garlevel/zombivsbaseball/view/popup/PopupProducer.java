/*
 * Builds and drives the in-game top bar and its three producer popups (building, unit, yee-haw),
 * laid out side by side in landscape or stacked in portrait. init must run after popupLandscape is
 * set, because it fixes every position that paintPopup and the pointer handlers later read. Each
 * frame, updatePopup advances the producers and paintPopup draws the population, money and yee-haw
 * counters plus the popups. Key and pointer input is routed through iteamSelectedIndex or fanned
 * out to all three producers. The three counters blink red through counters that setXxxAnimation
 * starts and paintPopup advances once per draw.
 */
package com.garlevel.zombivsbaseball.view.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.inapp.BuyDollarCoinsbyXpPopup;
import com.garlevel.baseballvszombies.inapp.YeeHawPowerBuyPopup;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Timer.GameTimerClass;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class PopupProducer {
    public BuildingProducer buildingProducer ;
    public UnitProducer unitProducer;
    public YeeHawProducer yeeHawProducer;
    
    public static final int POPUP_TYPE_BUILDING = 0x01;
    public static final int POPUP_TYPE_PLAYER = 0x02;
    public static final int POPUP_TYPE_YEE_HAW = 0x03;
    
    private int startBuildingX =0;
    private int startBuildingY = 0;

    private int startUnitX = 0;
    private int startUnitY = 0;

    private int startYeeHawX = 0;
    private int startYeeHawY = 0;

    private int startBarX;
    private int startBarY;
    
    /**
     * Chooses the layout for init and the painting style for paintPopup, so it must be set before
     * init runs.
     */
    public static boolean popupLandscape;
    public static int SLIDER_MOVEMENT_SPEED = 40;
    
    private int titleBarHeight;
    
    private int titleBarWidth;
    private  GTantra gTantra;
    private  GFont font;
    
    /**
     * Collision rectangle of the hard-money frame, read once in the constructor; all three
     * counters use it to centre their text.
     */
    private int collisionX;
    private int collisionY;
    private int collisionWidth;
    private int collisionHeight;

    /**
     * Number of paint calls a counter blink lasts; the Xxx…AnimCnt fields run from 0 up to this
     * value, and -1 means no blink.
     */
    public final int MAX_BLINKING_CNT =3;
    
    public int moneyAnimCnt = -1;
    public int populationAnimCnt = -1;
    public int yeeHawAnimCnt = -1;
    
    
	/**
	 * Selected popup for keys: 0 is building, 1 is unit, 2 is yee-haw; keyRelesased keeps it
	 * within 0..2.
	 */
	public int iteamSelectedIndex = 0;
    int padding = 0;
    
    /**
     * Horizontal centre of the money counter, set by init; yeeHawHardX is instead the left edge of
     * the yee-haw counter and is only set by paintPopup.
     */
    public int moneyHardX = 0;
    public int yeeHawHardX = 0;
    
    /**
     * The x and y arguments are stored and then replaced by 0, so the bar is always drawn from the
     * top-left corner.
     */
    public PopupProducer(int x, int y ,GFont font ) {
	super();
	this.startBarX = x;
	this.startBarY = y;
	this.font = font;
	font.setColor(0x000000);
	
	this.startBarX =0 ;
	this.startBarY =0;
	final int[] collisionRect = {0, 0, 0, 0 };
	titleBarWidth = Constants.SCREEN_WIDTH;
	gTantra = ZombiEngine.getInstace().getPopupGtantra_cost_box();
	gTantra.getCollisionRect(Constants.FRAME_ID_HARD_MONEY, collisionRect, 0);
	collisionX = collisionRect[0];
	collisionY = collisionRect[1];
	collisionWidth = collisionRect[2];
	collisionHeight = collisionRect[3];
	// Bar height is the money frame height plus two eighths of it, for example 40 + 2 * 5 = 50,
	// which leaves a margin above and below the counters.
	titleBarHeight = (gTantra.getFrameHeight(Constants.FRAME_ID_HARD_MONEY) + ((gTantra.getFrameHeight(Constants.FRAME_ID_HARD_MONEY) >> 3) * 2));
	buildingProducer = new BuildingProducer(0,20 );
	unitProducer = new UnitProducer(0,50);
	yeeHawProducer = new YeeHawProducer(0,80);
	
    }
    
    public void init(){
	// Padding is one eighth plus one sixteenth of the active icon background width, for example 64
	// gives 8 + 4 = 12.
	padding = (Constants.ICN_BG_ACTIVE.getWidth() >>3) + (Constants.ICN_BG_ACTIVE.getWidth() >>4);
	
	buildingProducer.popupStartX =0;
	buildingProducer.setStartX(0);
	buildingProducer.setStartY( titleBarHeight );
	buildingProducer.popupStartY = buildingProducer.getStartY();
	buildingProducer.init();
	
	if(popupLandscape){
	    alignmentToCenter(padding);
	}else
	{
	    // Portrait stacks the popups: each one starts an icon height plus the height of frame 0
	    // below the previous one.
	    unitProducer.setStartY(buildingProducer.getStartY() + Constants.ICN_BG_ACTIVE.getHeight() +  ZombiEngine.getInstace().getPopupGtantra_cost_box().getFrameHeight(0));
	    unitProducer.popupStartY =unitProducer.getStartY();
	    unitProducer.init();
	    
	    yeeHawProducer.setStartY(unitProducer.getStartY() + Constants.ICN_BG_ACTIVE.getHeight() +  ZombiEngine.getInstace().getPopupGtantra_cost_box().getFrameHeight(0));
	    yeeHawProducer.popupStartY =yeeHawProducer.getStartY();
	    yeeHawProducer.init();
	    // In portrait the money counter is centred on the screen.
	    moneyHardX = Constants.SCREEN_WIDTH >> 1;
	}
	
    }

    
    /**
     * Places the unit popup on the left, the yee-haw popup on the right and the building popup
     * between them. The producers are initialised before their widths are read and again after
     * their positions change. Example: a screen 800 wide with both side widths at 200 gives
     * freeSpace 400, a building popup start of 200 - 100 + 200 = 300, and moneyHardX 400.
     */
    private void alignmentToCenter(int padding) {
    	unitProducer.init();
    	buildingProducer.init();
    	yeeHawProducer.init();
    	unitProducer.popupStartX = padding >> 1;
	unitProducer.setStartX(padding);
	unitProducer.setStartY(titleBarHeight+padding);
	unitProducer.popupStartY =unitProducer.getStartY();
	unitProducer.init();
	
	yeeHawProducer.init();
	int freeSpace = (Constants.SCREEN_WIDTH- (unitProducer.getPopupWidth()+yeeHawProducer.getPopupWidth()));
	
	buildingProducer.setPopupStartX( (freeSpace >>1)-(unitProducer.getPopupWidth() >>1) + unitProducer.getPopupWidth());
	
	moneyHardX=(freeSpace >>1) + unitProducer.getPopupWidth();
	
	buildingProducer.setStartX(buildingProducer.getPopupStartX() + (padding >>1));
	buildingProducer.setStartY(unitProducer.getStartY());
	buildingProducer.popupStartY = buildingProducer.getStartY();
	buildingProducer.init();
	
	// The right edge of the yee-haw popup sits half a padding in from the screen edge, for example
	// 800 - (200 + 6) = 594 with padding 12.
	yeeHawProducer.setPopupStartX(Constants.SCREEN_WIDTH - (yeeHawProducer.getPopupWidth()+ (padding >>1))) ;
	yeeHawProducer.setStartX  (yeeHawProducer.getPopupStartX()+(padding >>1));
	yeeHawProducer.setStartY(unitProducer.getStartY());
	yeeHawProducer.popupStartY =yeeHawProducer.getStartY();
	yeeHawProducer.init();
		
    }

    public void updatePopup() {
	buildingProducer.updateBuilding();
	unitProducer.updateUnit();
	yeeHawProducer.updateYeeHaw();
    }

    public void paintPopupHelp(Canvas canvas, int popupStartX, int popupStartY,int buildingPopupX, int buildingPopupY,int buildingPopupWidth, int buildingPopupHeight, GFont font, String text, GFont font1, String text1
	    , Paint paint) {
    }
    
    
    
    public void paintPopup(Canvas canvas,Paint paint) {

	font.setColor(0x00000);
	int moneyFrameID = Constants.FRAME_ID_HARD_MONEY;
	int tWidth = gTantra.getFrameWidth(moneyFrameID);
	int hw = tWidth >> 1;
	final int anchor = 0;
	// Centres the counter frames vertically inside the title bar, which starts at startBarY.
	int yPos = startBarY + ((titleBarHeight>>1) - (gTantra.getFrameHeight(moneyFrameID) >> 1));
	
	//**********************************************Draw population
	int posX = padding ;
	
	//draw population count 
	if (populationAnimCnt == -1){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_POPULATION , posX, yPos, 0);
	String population = ZombiEngine.getInstace().getPopulation() + "\\" + ZombiEngine.getInstace().getMaxpopulation();
	
	 // Text is centred inside the frame's collision rectangle: left edge plus collisionX plus half
	 // of (collision width minus text width).
	 font.drawString(canvas, population, posX + collisionX + ((collisionWidth >> 1) - (font.getStringWidth(population) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	
	}
	else if(populationAnimCnt %2 == 0){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_POPULATION_RED , posX, yPos, 0);
    	    final String population = ZombiEngine.getInstace().getPopulation() + "\\" + ZombiEngine.getInstace().getMaxpopulation();
    	    font.drawString(canvas, population, posX + collisionX + ((collisionWidth >> 1) - (font.getStringWidth(population) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	
	}
	// The counter advances after drawing, so a blink runs red, blank, red, blank, and then returns
	// to normal on the fifth paint.
	populationCounterProcess();
	
	//*****************************************draw Money
	  posX = moneyHardX-hw;
	
	if (moneyAnimCnt == -1){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_MONEY , posX, yPos, 0);
	    final String money = "" + ZombiEngine.getInstace().getMoney();
	    font.drawString(canvas, money, posX  + collisionX +((collisionWidth >> 1) - (font.getStringWidth(money) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	    
	}
	else if(moneyAnimCnt %2 == 0){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_MONEY_RED , posX, yPos, 0);
    	    final String money = "" + ZombiEngine.getInstace().getMoney();
    	    
    	  font.drawString(canvas, money, posX  + collisionX +((collisionWidth >> 1) - (font.getStringWidth(money) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	    
	}
	moneyCounterProcess();

	//******************************** draw YeeHaw count
	
        posX = Constants.SCREEN_WIDTH - (padding + gTantra.getFrameWidth(Constants.FRAME_ID_HARD_YEE_HAW) );
	// Stored for pointerReleased, so the yee-haw tap area only matches the drawn frame once a
	// paint has run.
	yeeHawHardX = posX;
	
	if (yeeHawAnimCnt == -1){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_YEE_HAW , posX, yPos, 0);
	    final String yHawScore = "" + ZombiEngine.getInstace().getYeeHawScore();
	    font.drawString(canvas, yHawScore, posX + collisionX+((collisionWidth >> 1) - (font.getStringWidth(yHawScore) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	}
	else if(yeeHawAnimCnt %2 == 0){
	    gTantra.DrawFrame(canvas, Constants.FRAME_ID_HARD_YEE_HAW_RED , posX, yPos, 0);
    	    final String yHawScore = "" + ZombiEngine.getInstace().getYeeHawScore();
    	    font.drawString(canvas, yHawScore, posX + collisionX+((collisionWidth >> 1) - (font.getStringWidth(yHawScore) >> 1)), (yPos) + ((gTantra.getFrameHeight(moneyFrameID) >> 1) - (font.getFontHeight() >> 1)), anchor, paint);
	}
	YeeHawCounterProcess();
	
	// time
	String timer ;
	if(ZombiEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE  ){
	    timer  =  GameTimerClass.getGameTimerClass().getTimer()+" ";
	}else{
	    timer =  GameTimerClass.getGameTimerClass().getGamePauseTime()+ " ";
	}

	// Landscape draws only the producers. Portrait goes through the private helpers, which add a
	// title tab over each producer.
	if(popupLandscape){
	    buildingProducer.paintBuilding(canvas, paint);
	    unitProducer.paintUnit(canvas, paint);
	    yeeHawProducer.paintYeeHaw(canvas, paint);
	}else
	{
	    paintBuilding(canvas, paint);
	    paintUnit(canvas, paint);
	    paintYeeHaw(canvas, paint);
	}
	
    }

    
    

    /**
     * Key presses go only to the selected popup, but releases are handled by keyRelesased, which
     * can change the selection first.
     */
    public void keyPressed(int keyCode, int keyAction) {
	if(iteamSelectedIndex==0){
	    buildingProducer.keyPressed(keyCode, keyAction);
	}else if(iteamSelectedIndex==1){
	    unitProducer.keyPressed(keyCode, keyAction);
	}else if(iteamSelectedIndex==2){
	    yeeHawProducer.keyPressed(keyCode, keyAction);
	}
    }

    public void keyRelesased(int keyCode, int keyAction) {
	// Down and Up move the selection within 0..2 before forwarding, so the popup that gets the
	// release is the newly selected one.
	if(iteamSelectedIndex<2 && Util.isDownPressed(keyCode, keyAction)){
	    iteamSelectedIndex++;
	}else if(iteamSelectedIndex>0 && Util.isUpPressed(keyCode, keyAction)){
	    iteamSelectedIndex--;
	}
	
	 // The left soft key is forwarded to all three producers, whatever is selected.
	 if(iteamSelectedIndex==0 || Util.isLeftSoftkeyPressed(keyCode, keyAction)){
		buildingProducer.keyRelesased(keyCode, keyAction);
	    }
		
	   if(iteamSelectedIndex==1 || Util.isLeftSoftkeyPressed(keyCode, keyAction)){
		unitProducer.keyRelesased(keyCode, keyAction);
	    }
	    
	  if(iteamSelectedIndex==2 || Util.isLeftSoftkeyPressed(keyCode, keyAction)){
		yeeHawProducer.keyRelesased(keyCode, keyAction);
	    }
	    
	    
	}
    

 public void pointerPressed(int x, int y) {
     buildingProducer.handledPointerPressed(x, y);
     unitProducer.handledPointerPressed(x, y);
     yeeHawProducer.handledPointerPressed(x, y);
	
 }
    
	/**
	 * A tap on a counter opens a buy popup by changing the engine state. The release is still
	 * passed on to all three producers afterwards.
	 */
	public void pointerReleased(int x, int y) {
		int moneyFrameID = Constants.FRAME_ID_HARD_MONEY;
		final int tWidth = gTantra.getFrameWidth(moneyFrameID);
		final int tHeight = gTantra.getFrameHeight(moneyFrameID);
		int yPos = startBarY
				+ ((titleBarHeight >> 1) - (gTantra.getFrameHeight(moneyFrameID) >> 1));
		// The money hit area is centred on moneyHardX, matching how paintPopup draws the money
		// counter.
		if (Util.isInRect(moneyHardX - (tWidth >> 1), yPos, tWidth, tHeight, x, y)) {
			BuyDollarCoinsbyXpPopup.getInstance().setVariable(250, 1000,
					"You get 1000 Dollar gainst 250 Xp ?");
			ZombiEngine.setEngnieState(Constants.INGAME_DOLLAR_BUY_POPUP);
		}

		// This test uses frame 21's size at yeeHawHardX.
		if (Util.isInRect(yeeHawHardX, yPos, tWidth, tHeight, x, y)) {
			// The prompt text is assembled from entries of the canvas's string vector around the
			// yee-haw name and ends with the Xp cost.
			final String buyHardy = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(156);
			final String addBuyHardy = (String) ZombiCanvas.getInstance().getVector()
					.elementAt(68)
					+ buyHardy
					+ (String) ZombiCanvas.getInstance().getVector().elementAt(157)
					+ " 250 Xp";

			YeeHawPowerBuyPopup.getInstance().setVariable(250, 5000,
					addBuyHardy);
			ZombiEngine.setEngnieState(Constants.INGAME_GAME_YEE_HAW_POWER_BUY_POPUP);
		}
		
		buildingProducer.handledPointerReleased(x, y);
		unitProducer.handledPointerReleased(x, y);
		yeeHawProducer.handledPointerReleased(x, y);
	}

    
    
    
    
    /**
     * Layering order matters: the producer first, then the active or inactive tab background, then
     * the selected highlight, then the building title icon on top.
     */
    private void paintBuilding(Canvas canvas,Paint paint){
	buildingProducer.paintBuilding(canvas, paint);
	if(buildingProducer.isBuildingIconActive()){
    	
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_ACTIVE.getImage(), buildingProducer.popupStartX, buildingProducer.startY, 0);
	}
	else{
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_INACTIVE.getImage(), buildingProducer.popupStartX, buildingProducer.startY, 0);
	}

	if(iteamSelectedIndex==0){
	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_SELECTED.getImage(), buildingProducer.popupStartX, buildingProducer.startY, 0);
	}

	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BUILDING.getImage(), buildingProducer.popupStartX, buildingProducer.startY, 0);
}
    
    
    /**
     * Same layering as paintBuilding, using the unit producer's position and index 1.
     */
    private void paintUnit(Canvas canvas,Paint paint){
	unitProducer.paintUnit(canvas, paint);
	if(unitProducer.isUnitIconActive()){
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_ACTIVE.getImage(), unitProducer.popupStartX, unitProducer.startY, 0);
	}else{
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_INACTIVE.getImage(), unitProducer.popupStartX, unitProducer.startY, 0);
	}

	if(iteamSelectedIndex==1){
	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_SELECTED.getImage(), unitProducer.popupStartX, unitProducer.startY, 0);
	}
	
	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_PLAYER.getImage(), unitProducer.popupStartX, unitProducer.startY, 0);
    }
    /**
     * Same layering as paintBuilding for the yee-haw popup, selected at index 2; it checks
     * isUnitIconActive on the yee-haw producer.
     */
    private void paintYeeHaw(Canvas canvas,Paint paint){
	yeeHawProducer.paintYeeHaw(canvas, paint);
	if(yeeHawProducer.isUnitIconActive()){
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_ACTIVE.getImage(), yeeHawProducer.popupStartX, yeeHawProducer.startY, 0);
	}else
	{
	    GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_UNSELECTED_INACTIVE.getImage(), yeeHawProducer.popupStartX, yeeHawProducer.startY, 0);
	}

	if(iteamSelectedIndex==2){
	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_BG_SELECTED.getImage(), yeeHawProducer.popupStartX, yeeHawProducer.startY, 0);
	}

	GraphicsUtil.drawBitmap(canvas, Constants.ICN_TITLE_YEE_HAW.getImage(), yeeHawProducer.popupStartX, yeeHawProducer.startY, 0);
}

	/**
	 * A blink is over when idle (-1) or after it has reached MAX_BLINKING_CNT, so a new blink can
	 * start from either state.
	 */
	public boolean isMoneyAnimOver(){
	    return (moneyAnimCnt<0 || moneyAnimCnt>=MAX_BLINKING_CNT);
	}
	/**
	 * Starting only when the previous blink is over means repeated calls do not restart a running
	 * blink.
	 */
	public void setMoneyAnimation(){
	    if(isMoneyAnimOver()){
		moneyAnimCnt =0;
	    }
	    
	}
	/**
	 * Called once per paintPopup. It counts 0..3, and then the next call resets the counter to -1.
	 */
	private void moneyCounterProcess(){
	    if(moneyAnimCnt>=0 && moneyAnimCnt<MAX_BLINKING_CNT){
		++moneyAnimCnt;
	    }else{
		moneyAnimCnt = -1;
	    }
	    
	}

	/**
	 * Same rule as isMoneyAnimOver, for the population counter.
	 */
	public boolean isPopulationAnimOver(){
	    return (populationAnimCnt<0 || populationAnimCnt>=MAX_BLINKING_CNT);
	}
	public void setPopulationAnimation(){
	    if(isPopulationAnimOver()){
		populationAnimCnt =0;
	    }
	    
	}
	/**
	 * Same stepping as moneyCounterProcess, driven from the population part of paintPopup.
	 */
	private void populationCounterProcess(){
	    if(populationAnimCnt>=0 && populationAnimCnt<MAX_BLINKING_CNT){
		++populationAnimCnt;
	    }else{
		populationAnimCnt = -1;
	    }
	    
	}

	/**
	 * Same rule as isMoneyAnimOver, for the yee-haw counter.
	 */
	public boolean isYeeHawAnimOver(){
	    return (yeeHawAnimCnt<0 || yeeHawAnimCnt>=MAX_BLINKING_CNT);
	}
	public void setYeeHawAnimation(){
	    if(isYeeHawAnimOver()){
		yeeHawAnimCnt =0;
	    }
	    
	}
	/**
	 * Same stepping as moneyCounterProcess, driven from the yee-haw part of paintPopup.
	 */
	private void YeeHawCounterProcess(){
	    if(yeeHawAnimCnt>=0 && yeeHawAnimCnt<MAX_BLINKING_CNT){
		++yeeHawAnimCnt;
	    }else{
		yeeHawAnimCnt = -1;
	    }
	    
	}
	
	
	public int getTitleBarHeight(){
	    return titleBarHeight;
	}
	
	/**
	 * Width of the hard-money frame, which is also the width used for both counter tap areas.
	 */
	public int getHardFrameWidth(){
	    return gTantra.getFrameWidth(Constants.FRAME_ID_HARD_MONEY);
	}
	

	public GTantra getgTantra() {
		return gTantra;
	}
	
	
}
