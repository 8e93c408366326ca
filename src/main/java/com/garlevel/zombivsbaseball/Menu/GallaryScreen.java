package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class GallaryScreen {

	public static final int MAX_CHALLANGES = 50;

	private final boolean VERTICAL_PADDING_FIXED = true;
	private final boolean HORIZONTAL_PADDING_FIXED = true;

	public static int VERTICAL_PADDING = 20;
	public static int HORIZONTAL_PADDING = 25;

	private static int PADDING_OF_DOTS = 20;

	private final boolean DRAW_DOTS = true;

	private int screenWidth;
	private int screenHeight;
	int max_screens;

	public static int TOP_START_Y;
	public static int LEFT_START_X;

	public static final int MAX_COLUMNS = 3;
	public static final int MAX_ROWS = 3;

	int totalBoxes;

	public static ImageLoadInfo boxImage;
	public static ImageLoadInfo unselectedDotImage;
	public static ImageLoadInfo selectedDotImage;

	private int lastX;
	private int draggedX;
	private int diffX;

	private int currentScreen = 0;
	private boolean pointerReleased = false;
	private boolean hasSwitchedScreen = false;
	private boolean isAnimating = false;
	private boolean isFromPointerPress;
	private static int ANIMATION_MOVEMENT_SPEED;
	private static int MOVEMENT_THREASHHOLD;

	private int DOTS_Y_POSITION;

	public StringBuffer strMedalsType = new StringBuffer(
			"00000000000000000000000000000000000000000000000000");
	public int selectedIndex;

	public GallaryScreen(int width, int height) {
		screenHeight = height;
		screenWidth = width;

		boxImage = Constants.IMG_LEVEL_BOX;
		unselectedDotImage = Constants.IMG_UNSELECTED_DOT;
		selectedDotImage = Constants.IMG_SELECTED_DOT;

	} // GallaryScreen().

	public void loadRequiredImages() {
		calculateParameters();
		reset();
	} // loadRequiredImages().

	public static void portCalculations(int xScale, int yScale) {
		ANIMATION_MOVEMENT_SPEED = Constants.SCREEN_WIDTH / 4;
		MOVEMENT_THREASHHOLD = Constants.SCREEN_WIDTH * 15 / 100;
		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, yScale);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, xScale);
		PADDING_OF_DOTS = Util.getScaleValue(PADDING_OF_DOTS, xScale);
	}

	private void calculateParameters() {

		TOP_START_Y = (screenHeight - (boxImage.getHeight() * MAX_ROWS + VERTICAL_PADDING
				* (MAX_ROWS - 1))) >> 1;
		LEFT_START_X = (screenWidth - (boxImage.getWidth() * MAX_COLUMNS + HORIZONTAL_PADDING
				* (MAX_COLUMNS - 1))) >> 1;

		totalBoxes = MAX_ROWS * MAX_COLUMNS;
		max_screens = MAX_CHALLANGES / totalBoxes;
		// Y position of dots...............
		DOTS_Y_POSITION = screenHeight - TOP_START_Y + ((TOP_START_Y - selectedDotImage.getHeight())>>1);
	}

	public void reset() {
		currentScreen = 0;
		diffX = 0;
		hasSwitchedScreen = false;
		isAnimating = false;
		isFromPointerPress = false;
	} // reset().

	public void paint(final Canvas g, Paint paint) {
		if (currentScreen < 0) {
			reset();
		}

		if (Math.abs(diffX) > 0) {

			if (diffX > 0) {

				paintGallaryBox(g, diffX, 0, currentScreen, paint);
				if (currentScreen > 0) {
					paintGallaryBox(g, diffX - screenWidth, 0,
							currentScreen - 1, paint);
				}

			} // if: diffX > 0
			else {

				paintGallaryBox(g, diffX, 0, currentScreen, paint);
				if (currentScreen < max_screens) {
					paintGallaryBox(g, diffX + screenWidth, 0,
							currentScreen + 1, paint);
				}

			} // else diffX > 0

			if (pointerReleased) {
				isAnimating = true;
				if (!hasSwitchedScreen) {
					// slide back to the current screen
					int dir = diffX / Math.abs(diffX);

					if (diffX > 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
					} else if (diffX < 0) {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}

					if (diffX == 0 || dir != diffX / Math.abs(diffX)) {
						isAnimating = false;
						diffX = 0;
					}

				} else { // if(hasSwitchedScreen)

					// slide on until the neighbouring screen is reached
					int dir = diffX / Math.abs(diffX);

					if (diffX < 0) {
						diffX -= ANIMATION_MOVEMENT_SPEED;
					} else {
						diffX += ANIMATION_MOVEMENT_SPEED;
					}

					if (Math.abs(diffX) >= screenWidth) {
						if (diffX < 0) {
							currentScreen++;
						} else {
							currentScreen--;
						}

						diffX = 0;
						isAnimating = false;
					}

				} // else

			}

		} // if: Math.abs(diffX)>0
		else {

			paintGallaryBox(g, 0, 0, currentScreen, paint);

		} // else Math.abs(diffX)>0

		drawDots(g, paint);

	} // paint().

	private void drawDots(Canvas g, Paint paint) {

		int totalWidth = ((selectedDotImage.getWidth()) + (max_screens * unselectedDotImage
				.getWidth()))
				+ (max_screens * PADDING_OF_DOTS);

		int x = (screenWidth - totalWidth) >> 1;

		for (int i = 0; i <= max_screens; i++) {

			if (i == currentScreen) {

				GraphicsUtil.drawBitmap(g,
						selectedDotImage.getImage(), x,
						DOTS_Y_POSITION, 0);

				x += (selectedDotImage.getWidth() + PADDING_OF_DOTS);

			} else {

				GraphicsUtil.drawBitmap(g,
						unselectedDotImage.getImage(), x,
						DOTS_Y_POSITION, 0);

				x += (unselectedDotImage.getWidth() + PADDING_OF_DOTS);

			}

		}

	}

	private void paintGallaryBox(Canvas g, int offsetX, int offsetY,
			int currentScreen, Paint paint) {

		offsetX += LEFT_START_X;
		offsetY += TOP_START_Y;

		int startIndex = (currentScreen * totalBoxes);
		int endIndex = (startIndex + totalBoxes);

		for (int i = startIndex; i < endIndex; i++) {

			if (i >= MAX_CHALLANGES) {
				break;
			}

			int row = (i - startIndex) / MAX_COLUMNS;
			int column = (i - startIndex) % MAX_COLUMNS;
			int dx = offsetX + (column * (boxImage.getWidth() + HORIZONTAL_PADDING));
			int dy = offsetY + (row * (boxImage.getHeight() + VERTICAL_PADDING));
			if (i >= 0) {
				drawBox(g, dx, dy, i, (i > ChallengesMenu.MAX_UNLOCKED_LEVELS),
						paint);
			}

		}

	}

	private void drawBox(Canvas g, int dx, int dy, int index,
			boolean isLockedLevel, Paint paint) {

		if (index == selectedIndex) {
			GraphicsUtil
					.drawBitmap(
							g,
							Constants.IMG_LEVEL_SELECTED
									.getImage(),
							dx
									- ((Constants.IMG_LEVEL_SELECTED
											.getWidth() - Constants.IMG_LEVEL_BOX
											.getWidth()) >> 1),
							dy
									- ((Constants.IMG_LEVEL_SELECTED
											.getHeight() - Constants.IMG_LEVEL_BOX
											.getHeight()) >> 1), 0);
		} else {
			GraphicsUtil
					.drawBitmap(g, Constants.IMG_LEVEL_BOX.getImage(), dx, dy, 0);
		}

		if (index < ChallengesMenu.MAX_UNLOCKED_LEVELS) {

			if (getMedalTypeMenuImg(index) == Constants.IMG_LEVEL_UNLOCKED) {

				GraphicsUtil
						.drawBitmap(
								g,
								getMedalTypeMenuImg(index).getImage(),
								(Constants.IMG_LEVEL_BOX.getWidth() >> 1)
										- (Constants.IMG_LEVEL_UNLOCKED
												.getWidth() >> 1)
										+ dx,
								dy
										+ ((Constants.IMG_LEVEL_BOX.getHeight() >> 1)
												- (Constants.IMG_LEVEL_UNLOCKED
														.getHeight() >> 1)), 0);

			} else {

				GraphicsUtil
						.drawBitmap(
								g,
								getMedalTypeMenuImg(index).getImage(),
								(Constants.IMG_LEVEL_BOX.getWidth() >> 1)
										- (Constants.IMG_MEDAL_BRONZ.getWidth() >> 1)
										+ dx,
								dy
										+ (Constants.IMG_LEVEL_BOX.getHeight() - Constants.IMG_MEDAL_BRONZ
												.getHeight()), 0);
			}

		} else {

			GraphicsUtil
					.drawBitmap(
							g,
							Constants.IMG_LEVEL_LOCKED
									.getImage(),
							(Constants.IMG_LEVEL_BOX.getWidth() >> 1)
									- (Constants.IMG_LEVEL_LOCKED.getWidth() >> 1)
									+ dx,
							dy
									+ ((Constants.IMG_LEVEL_BOX.getHeight() >> 1)
											- (Constants.IMG_LEVEL_LOCKED
													.getHeight() >> 1)), 0);
		}

		Constants.FONT_TEXT.setColor(0x00000000);
		String levelname = (index + 1) + "";
		
		Constants.FONT_TEXT.drawString(
				g,
				levelname,
				dx + (Constants.FONT_TEXT.getCharWidth('9') >> 1),
				dy + (Constants.FONT_TEXT.getCharHeight('M') >> 2), 5, paint);

	}

	public int getRatting(int levelIndex, int score) {
		int bronzatScore = 100;
		if (levelIndex == 0) {
			bronzatScore = 20;
		} else if (levelIndex < 10) {
			bronzatScore = 200;
		} else {
			bronzatScore = 300;
		}

		if (score >= bronzatScore) {
			score = (score * 100) / bronzatScore;
			return score;
		} else {
			return ((score * 100) / bronzatScore);
		}

	}

	public char getMedalType(int no) {
		if (ChallengesMenu.LEVEL_MEDELS[no] == Constants.MEDAL_GOLD) {
			return '\0';
		} else if (ChallengesMenu.LEVEL_MEDELS[no] == Constants.MEDAL_SILVER) {
			return '\u0001';
		}
		return '\u0002';
	}

	public ImageLoadInfo getMedalTypeMenuImg(int no) {
		if (ChallengesMenu.LEVEL_MEDELS[no] == Constants.MEDAL_GOLD) {
			return Constants.IMG_MEDAL_GOLD;
		} else if (ChallengesMenu.LEVEL_MEDELS[no] == Constants.MEDAL_SILVER) {
			return Constants.IMG_MEDAL_SILVER;
		} else if (ChallengesMenu.LEVEL_MEDELS[no] == Constants.MEDAL_BRONZ) {
			return Constants.IMG_MEDAL_BRONZ;
		}
		return Constants.IMG_LEVEL_UNLOCKED;
	}

	public ImageLoadInfo getMedalImg(int no) {
		switch (no) {
		case Constants.MEDAL_GOLD: {
			return Constants.IMG_MEDAL_GOLD;
		}
		case Constants.MEDAL_SILVER: {
			return Constants.IMG_MEDAL_SILVER;
		}
		case Constants.MEDAL_BRONZ: {
			return Constants.IMG_MEDAL_BRONZ;
		}
		}
		return Constants.IMG_LEVEL_UNLOCKED;
	}

	public void unload() {

	} // unload().

	private void itemSelected(int index) {
		ZombiCanvas.getInstance().getChallengesMenu()
				.levelSelected(index);
	}

	private void checkSelectedBox(int x, int y) {
		int offsetY = 0;
		int offsetX = 0;

		offsetX += LEFT_START_X;
		offsetY += TOP_START_Y;

		int startIndex = (currentScreen * totalBoxes);
		int endIndex = (startIndex + totalBoxes);

		for (int i = startIndex; i < endIndex; i++) {

			if (i >= MAX_CHALLANGES) {
				break;
			}

			int row = (i - startIndex) / MAX_COLUMNS;
			int column = (i - startIndex) % MAX_COLUMNS;
			int dx = offsetX + (column * (boxImage.getWidth() + HORIZONTAL_PADDING));
			int dy = offsetY + (row * (boxImage.getHeight() + VERTICAL_PADDING));

			if (isInRect(dx, dy, boxImage.getWidth(),
					boxImage.getHeight(), x, y)) {
				selectedIndex = i;
				itemSelected(i);
				break;
			}

		}
	}

	public void keyPressed(int key, int keyAction) {

		int selectedIndex = this.selectedIndex;

		int endIndex = (currentScreen * totalBoxes) + totalBoxes;
		if (selectedIndex < endIndex && selectedIndex < MAX_CHALLANGES) {
			if (Util.isRightPressed(key, keyAction)) {
				if (selectedIndex < MAX_CHALLANGES - 1) {
					selectedIndex++;
				}
				if (selectedIndex % MAX_COLUMNS == 0) {
					if (currentScreen < max_screens) {
						currentScreen++;
						selectedIndex = selectedIndex + 6;
						if (MAX_CHALLANGES <= selectedIndex) {
							selectedIndex = (currentScreen) * 9;
						}
					}
				}
			} else if (Util.isLeftPressed(key, keyAction)) {
				if (selectedIndex > 0) {
					if (selectedIndex % MAX_COLUMNS == 0) {
						if (currentScreen > 0) {
							currentScreen--;
							selectedIndex = selectedIndex - 6;

						}
					}
					selectedIndex = selectedIndex - 1;
				}
			} else if (Util.isUpPressed(key, keyAction)) {
				if (selectedIndex - MAX_COLUMNS >= 0
						&& selectedIndex - MAX_COLUMNS <= (currentScreen + 1)
								* 9
						&& selectedIndex - MAX_COLUMNS >= (currentScreen * 9)) {
					selectedIndex = selectedIndex - MAX_COLUMNS;
				}
			} else if (Util.isDownPressed(key, keyAction)) {
				if (selectedIndex + MAX_COLUMNS < MAX_CHALLANGES
						&& selectedIndex + MAX_COLUMNS < (currentScreen + 1)
								* 9) {
					selectedIndex = selectedIndex + MAX_COLUMNS;
				}
			}
		}
		this.selectedIndex = selectedIndex;
	}

	public void pointerPressed(int x, int y) {
		this.isFromPointerPress = true;

		if (isAnimating) {
			return;
		}

		pointerReleased = false;
		this.lastX = x;
		this.draggedX = x;

		diffX = 0;

		unselectedDotImage.getWidth();
		selectedDotImage.getWidth();

	} // pointerPressed().

	public void pointerDragged(int x, int y) {
		if (!isFromPointerPress)
			return;

		if (isAnimating) {
			return;
		}

		this.draggedX = x;

		diffX = x - this.lastX;

		// limit the drag beyond the first and the last screen to half a screen
		if (diffX > 0 && currentScreen == 0) {
			if (Math.abs(diffX) > (screenWidth >> 1)) {
				diffX = screenWidth >> 1;
			}
		}

		if (diffX < 0 && currentScreen >= max_screens) {
			if (Math.abs(diffX) > (screenWidth >> 1)) {
				diffX = -(screenWidth >> 1);
			}
		}

	} // pointerDragged().

	public void pointerReleased(int x, int y) {
		if (!isFromPointerPress)
			return;

		if (isAnimating) {
			return;
		}

		pointerReleased = true;
		this.lastX = 0;
		this.draggedX = 0;

		pointerReleasedForDots(x, y);

		if (Math.abs(diffX) < 10) {
			checkSelectedBox(x, y);
		}

		if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {

			if (currentScreen > 0 && diffX > 0) {
				hasSwitchedScreen = true;
			} else if (currentScreen < max_screens && diffX < 0) {
				hasSwitchedScreen = true;
			} else {
				hasSwitchedScreen = false;
			}

		} // if: Math.abs(diffX) > MOVEMENT_THREASHHOLD
		else {
			hasSwitchedScreen = false;
		} // else Math.abs(diffX) > MOVEMENT_THREASHHOLD

	} // pointerReleased().

	private void pointerPressedForDots(int x, int y) {

		int totalWidth = ((selectedDotImage.getWidth()) + (max_screens * unselectedDotImage
				.getWidth()))
				+ (max_screens * PADDING_OF_DOTS);

		int xd = (screenWidth - totalWidth) >> 1;
		int yd = this.DOTS_Y_POSITION;

		for (int i = 0; i <= max_screens; i++) {

			if (i == currentScreen) {

				Util.isInRect(xd, yd, selectedDotImage.getWidth(),
						selectedDotImage.getHeight(), x, y);

				xd += (selectedDotImage.getWidth() + PADDING_OF_DOTS);

			} else {

				Util.isInRect(xd, yd, selectedDotImage.getWidth(),
						selectedDotImage.getHeight(), x, y);

				xd += (unselectedDotImage.getWidth() + PADDING_OF_DOTS);

			}

		} // for(int i=0; i<=max_screens; i++){..

	}

	private void pointerReleasedForDots(int x, int y) {

		int totalWidth = ((selectedDotImage.getWidth()) + (max_screens * unselectedDotImage
				.getWidth()))
				+ (max_screens * PADDING_OF_DOTS);

		int xd = (screenWidth - totalWidth) >> 1;
		int yd = this.DOTS_Y_POSITION;

		for (int i = 0; i <= max_screens; i++) {

			// the touch area of a dot is twice its size
			if (i == currentScreen) {

				if (Util.isInRect(xd - (selectedDotImage.getWidth() >> 1), yd
						- (selectedDotImage.getHeight() >> 1),
						selectedDotImage.getWidth() * 2,
						selectedDotImage.getHeight() * 2, x, y)) {

					currentScreen = i;
				}

				xd += (selectedDotImage.getWidth() + PADDING_OF_DOTS);

			} else {

				if (Util.isInRect(xd - (selectedDotImage.getWidth() >> 1), yd
						- (selectedDotImage.getHeight() >> 1),
						selectedDotImage.getWidth() * 2,
						selectedDotImage.getHeight() * 2, x, y)) {

					if (currentScreen < i) {
						if (selectedIndex + ((i - currentScreen) * 9) < MAX_CHALLANGES) {
							selectedIndex = selectedIndex
									+ ((i - currentScreen) * 9);
						} else {
							selectedIndex = 49;
						}
					} else if (currentScreen > i) {
						if (selectedIndex - ((currentScreen - i) * 9) > 0) {
							selectedIndex = selectedIndex
									- ((currentScreen - i) * 9);
						} else {
							selectedIndex = 0;
						}
					}
					currentScreen = i;
				}

				xd += (unselectedDotImage.getWidth() + PADDING_OF_DOTS);

			}

		} // for(int i=0; i<=max_screens; i++){..

	}

	public static boolean isInRect(int dx, int dy, int w, int h, int cx,
			int cy) {
		return (cx >= dx) && (cx <= (dx + w)) && (cy >= dy)
				&& (cy <= (dy + h));
	}

}
