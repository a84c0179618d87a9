/*
 * Turns a sprite sheet into an animation sequence. getRectVectorFromImageSize cuts an image's size
 * into a grid of frame rectangles. Each createSecuence overload wraps each rectangle and its
 * registration point in a frame and adds the frames, in array order, to a new sequence. One
 * overload takes the points as given, and the other derives them from a shared anchor. Bad input
 * is logged to the console as a framework error and answered with null, so callers must check the
 * result.
 */
package tv.evlenex.j2dm.utils;

import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_FrameBitmapData;
import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_StructSecuence;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_SpriteTools {
	public static J2DM_StructSecuence createSecuence(J2DM_Image image,
			J2DM_Rect[] rectArray, J2DM_Point[] pointArray) {
		// Rectangles and points pair up by index, so both arrays must exist and have equal length.
		if (rectArray == null || pointArray == null
				|| rectArray.length != pointArray.length) {
			J2DM_Console.getInstance().addLog(
					"J2DM_StructSecuence::createSecuence",
					"invalid pointArray or rectArray",
					J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}

		J2DM_StructSecuence secuence = new J2DM_StructSecuence();
		int cant = rectArray.length;
		for (int i = 0; i < cant; i++) {
			J2DM_FrameBitmapData frame = new J2DM_FrameBitmapData(image,
					rectArray[i], pointArray[i]);

			secuence.addFrame(frame);
		}

		return secuence;
	}

	public static J2DM_StructSecuence createSecuence(J2DM_Image image,
			J2DM_Rect[] rectArray, final int anchorX, final int anchorY) {
		if (rectArray == null) {
			J2DM_Console.getInstance().addLog(
					"J2DM_StructSecuence::createSecuence",
					"invalid pointArray or rectArray",
					J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		J2DM_StructSecuence secuence = new J2DM_StructSecuence();
		int cant = rectArray.length;
		for (int i = 0; i < cant; i++) {
			// The registration point is computed separately for each rectangle from the same
			// anchor values, so frames of different sizes each get their own point.
			J2DM_Point point = new J2DM_Point(J2DM_Image.getXRegpoint(
					rectArray[i], anchorX), J2DM_Image.getYRegpoint(
					rectArray[i], anchorY));
			J2DM_FrameBitmapData frame = new J2DM_FrameBitmapData(image,
					rectArray[i], point);

			secuence.addFrame(frame);
		}

		return secuence;
	}

	// Take a image of size imageWidth and imageHeight and divides it into an array
	// of rects to form a sprite
	// Only fill the array from startFrame to endFrame
	// maxX & maxY is the grid in which the image has been divided
	public static J2DM_Rect[] getRectVectorFromImageSize(int imageWidth,
			int imageHeight, int maxX, int maxY, int startFrameIndex,
			int endFrameIndex) {
		// When either grid count is zero, totalFrames is zero and every index fails the check
		// below, so the divisions further down never divide by zero.
		int totalFrames = maxX * maxY;
		if (startFrameIndex < 0 || startFrameIndex >= totalFrames
				|| endFrameIndex < 0 || endFrameIndex >= totalFrames
				|| (endFrameIndex < startFrameIndex)) {
			J2DM_Console.getInstance().addLog(
					"J2DM_StructSecuence::getRectVectorFromImageSize",
					"invalid start or end index, start=" + startFrameIndex
							+ " end=" + endFrameIndex,
					J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}

		// Integer division drops leftover pixels; a 130-pixel-wide image in 4 columns gives
		// 32-pixel cells and ignores the last 2 pixels.
		int widthRect = imageWidth / maxX;
		int heightRect = imageHeight / maxY;

		// The frame range is inclusive at both ends, so start 2 and end 5 give 4 rectangles.
		int cantFrames = endFrameIndex - startFrameIndex + 1;
		J2DM_Rect[] rect = new J2DM_Rect[cantFrames];

		for (int i = 0; i < cantFrames; i++) {
			// Frames are numbered row by row. With a 128x64 image, maxX 4 and maxY 2, each cell is
			// 32x32. Frame index 5 gives x = 32*(5%4) = 32 and y = 32*(5/4) = 32, and both size
			// arguments are 31.
			rect[i] = new J2DM_Rect(widthRect
					* ((i + startFrameIndex) % maxX), heightRect
					* ((i + startFrameIndex) / maxX), widthRect - 1,
					heightRect - 1);
		}

		return rect;
	}
}
