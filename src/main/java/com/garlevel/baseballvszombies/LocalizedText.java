/*
 * Builds and runs the language-selection screen. The constructor loads the "textinitial" table in
 * language 0 into initialText, builds a GFont from a font file using one of those texts, then
 * calls loadScreen, which registers the flag images and font with ResourceManager, loads the menu
 * container, fills its labels and flags and installs an event handler. An event with id 4 passes
 * its source control's id to languageSelected, which stores the matching language index, switches
 * ZombiCanvas to STATE_LOADALL_TEXT, cleans up the container and reports the choice to Analytics.
 * Touch, key and paint calls are all forwarded to the container.
 */
package com.garlevel.baseballvszombies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.zombivsbaseball.Utility.Constants;

import java.util.Vector;

public class LocalizedText {

	/**
	 * Filled by the constructor with the initial texts; getInitialText indexes into it with
	 * Textinitial ids.
	 */
	Vector initialText = new Vector();
	Vector vector = new Vector();
	ScrollableContainer container;
	LoadText loadText;
	GFont gFont ;
	public LocalizedText() {
		loadText = new LoadText();
		// Loaded before the font because the GFont below is built from one of these texts.
		loadText.loadText(initialText, "textinitial", 0);
		gFont = new GFont(GTantra.getFileByteData("/flagfont12.GT",
				 ZombiMidlet.getInsatnce()), getInitialText(Textinitial.TEXT_ID_SELECT_TEXT_STRIP), true);
		loadScreen();
	}

	/**
	 * Stays 0 until languageSelected or setLanguageSelected sets it.
	 */
	int languageSelected;

	public int getLanguageSelected() {
		return languageSelected;
	}

	public void setLanguageSelected(int languageSelected) {
		this.languageSelected = languageSelected;
	}

	public Vector getVector() {
		return vector;
	}

	public String getInitialText(int id) {
		return (String) initialText.elementAt(id);
	}

	public void loadScreen() {
		
		// Flag images are loaded before being handed to ResourceManager and to the controls below.
		Constants.ENGLISH_IMAGE.loadImage();
		Constants.FRENCH_IMAGE.loadImage();
		Constants.THAI_IMAGE.loadImage();
		Constants.SPANISH_IMAGE.loadImage();
		Constants.VIETANEMESE_IMAGE.loadImage();

		// The font goes in font slot 3 and the flags in image slots 0, 1, 2, 4 and 5.
		ResourceManager.getInstance().setFontResource(3, gFont);

		ResourceManager.getInstance().setImageResource(0,
				Constants.ENGLISH_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constants.FRENCH_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constants.THAI_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(4,
				Constants.SPANISH_IMAGE.getImage());
		ResourceManager.getInstance().setImageResource(5,
				Constants.VIETANEMESE_IMAGE.getImage());

		// Any exception in this block is only printed; should loadContainer itself fail, container
		// stays null and the input and paint methods below throw NullPointerException.
		try {
			container = Util.loadContainer(GTantra.getFileByteData(
					"/lang_selection.menuex",
					 ZombiMidlet.getInstance()),
					240,
					320, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, Constants.isMobileTouch);

			// Labels are set by control id: 4 English, 10 Thai, 7 French, 35 Vietnamese, 13
			// Spanish; each cast throws ClassCastException if the menu file gives that id another
			// control type.
			TextControl textControl = (TextControl) Util
					.findControl(container, 4);
			textControl.setText(getInitialText(Textinitial.TEXT_ID_ENGLISH_FLAG));
			textControl = (TextControl) Util.findControl(container, 10);
			textControl.setText(getInitialText(Textinitial.TEXT_ID_THAI_FLAG));
			textControl = (TextControl) Util.findControl(container, 7);
			textControl.setText(getInitialText(Textinitial.TEXT_ID_FRENCH_FLAG));
			textControl = (TextControl) Util.findControl(container, 35);
			textControl.setText(getInitialText(Textinitial.TEXT_ID_VIETANEMESE));
			textControl = (TextControl) Util.findControl(container, 13);
			textControl.setText(getInitialText(Textinitial.TEXT_ID_SPANISH_FLAG));

			// Each flag control gets its image both as background and as selection background, so
			// the same image shows whether or not it is selected: 3 English, 6 French, 9 Thai, 12
			// Spanish, 34 Vietnamese.
			DummyControl dummyControl = (DummyControl) Util.findControl(
					container, 3);
			dummyControl.setBgImage(Constants.ENGLISH_IMAGE.getImage());
			dummyControl
					.setSelectionBgImage(Constants.ENGLISH_IMAGE.getImage());

			 dummyControl = (DummyControl) Util.findControl(
					container, 6);
			dummyControl.setBgImage(Constants.FRENCH_IMAGE.getImage());
			dummyControl
					.setSelectionBgImage(Constants.FRENCH_IMAGE.getImage());

			 dummyControl = (DummyControl) Util.findControl(
					container, 9);
			dummyControl.setBgImage(Constants.THAI_IMAGE.getImage());
			dummyControl
					.setSelectionBgImage(Constants.THAI_IMAGE.getImage());

			 dummyControl = (DummyControl) Util.findControl(
					container, 12);
			dummyControl.setBgImage(Constants.SPANISH_IMAGE.getImage());
			dummyControl.setSelectionBgImage(Constants.SPANISH_IMAGE.getImage());

			 dummyControl = (DummyControl) Util.findControl(
					container, 34);
			dummyControl.setBgImage(Constants.VIETANEMESE_IMAGE.getImage());
			dummyControl.setSelectionBgImage(Constants.VIETANEMESE_IMAGE.getImage());

			 // Control 28, and controls 24 and 36 inside control 26, are hidden and set to skip
			 // their parent's wrap-size calculation before Util.reallignContainer runs, so the
			 // realignment works on the container with them already hidden.
			 ScrollableContainer scrollableContainer;
			 scrollableContainer = (ScrollableContainer) Util.findControl(
					container, 28);
			scrollableContainer.setVisible(false);
			scrollableContainer.setSkipParentWrapSizeCalc(true);
			 ScrollableContainer parentContainer = (ScrollableContainer) Util.findControl(
					container, 26);
			scrollableContainer = (ScrollableContainer) Util.findControl(
					parentContainer, 24);
			scrollableContainer.setVisible(false);
			scrollableContainer.setSkipParentWrapSizeCalc(true);
			 scrollableContainer = (ScrollableContainer) Util.findControl(
					parentContainer, 36);
			scrollableContainer.setVisible(false);
			scrollableContainer.setSkipParentWrapSizeCalc(true);
			Util.reallignContainer(container);
			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					
					System.out.println("event selected============"	+ event.getSource().getId());
					// Every event is printed, but only id 4 leads to a language choice.
					if (event.getEventId() == 4) {

						languageSelected(event.getSource().getId());
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps selection control ids to language constants: 20 English, 21 French, 22 Thai, 23
	 * Spanish, 32 Vietnamese; any other id changes nothing. Each case stores the index before
	 * changing the canvas state.
	 */
	public void languageSelected(int id) {
		switch (id) {
		case 20:
			setLanguageSelected(Constants.INDEXFORENGLISH);
			ZombiCanvas.getInstance().setCanvasState(Constants.STATE_LOADALL_TEXT);
			container.cleanup();
			Analytics.languageSelected("ENGLISH");
			break;
		case 23:
			setLanguageSelected(Constants.INDEXFORAMERICANSPANISH);
			ZombiCanvas.getInstance().setCanvasState(Constants.STATE_LOADALL_TEXT);
			container.cleanup();
			Analytics.languageSelected("SPANISH");
			break;
		case 32:
			setLanguageSelected(Constants.INDEXFORVIETNAMESE);
			ZombiCanvas.getInstance().setCanvasState(Constants.STATE_LOADALL_TEXT);
			container.cleanup();
			Analytics.languageSelected("VIETANEMESE");
			break;
		case 21:
			setLanguageSelected(Constants.INDEXFORFFRENCH);
			ZombiCanvas.getInstance().setCanvasState(Constants.STATE_LOADALL_TEXT);
			container.cleanup();
			Analytics.languageSelected("FRENCH");
			break;
		case 22:
			setLanguageSelected(Constants.INDEXFORTHAI);
			ZombiCanvas.getInstance().setCanvasState(Constants.STATE_LOADALL_TEXT);
			container.cleanup();
			Analytics.languageSelected("THAI");
			break;


		}
	}

	public void pointerPressed(int x, int y) {
		container.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		container.pointerDragged(x, y);
	}

	public void keyPressed(int keyCode, int type) {
		container.keyPressed(keyCode, type);
	}

	public void keyReleased(int keyCode, int type) {
		container.keyReleased(keyCode, type);
	}

	/**
	 * Returns the key code unchanged.
	 */
	private int checKeyPressedPotraitMode(int keyCode, int type) {
		return keyCode;
	}

	public void paintContainer(Canvas canvas, Paint paint) {
		// Fills the whole screen with opaque black first, so areas the container leaves undrawn
		// are black.
		paint.setColor(0xFF000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, canvas, paint);
		container.paintUI(canvas, paint);
	}

}
