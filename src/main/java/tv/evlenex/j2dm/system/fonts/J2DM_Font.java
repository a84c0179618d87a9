/*
 * Builds the source rectangle of each character in a font image from a table of per-row character
 * widths. The constructor stores its arguments and runs init, which checks that the table has one
 * width per character of the abc string and that an image is given. If either check fails, init
 * logs an error and leaves the rects unset. hasCharacter and getCharWidth find a character by its
 * index in the abc string, which is also its index into the rects.
 */
package tv.evlenex.j2dm.system.fonts;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_Font {
	private String _name;
	/**
	 * Character i of this string is drawn from rect i, so its order must match the width table
	 * read row by row.
	 */
	private String _abc; // all posible characters
	private J2DM_Image _image;
	/**
	 * Widths in pixels, one inner array per row of the image; each row is _size pixels tall.
	 */
	private int[][] _structData;
	private int _size;
	private J2DM_Rect[] _rect;
	private int _interline;

	public J2DM_Font(String name, String abc, J2DM_Image image,
			int[][] structData, int size, int interline) {
		_name = name;
		_abc = abc;
		_image = image;
		_structData = structData;
		_size = size;
		_interline = interline;
		init();
	}

	private void init() {
		// First, let's check if the abc is conform to _structData
		if (_abc == null
				|| getCantLettersFromStructData(_structData) != _abc.length()) {
			J2DM_Console
					.getInstance()
					.addLog(
							"J2DM_Font::init",
							"inconsistent in Cant Letters",
							J2DM_ConsoleMessageTypes.ERROR);
		} else {
			if (_image == null) {
				J2DM_Console.getInstance().addLog("J2DM_Font::init",
						"image = null", J2DM_ConsoleMessageTypes.ERROR);
			} else {
				int cantLetters = _abc.length();
				int cantRows = _structData.length;
				_rect = new J2DM_Rect[cantLetters];
				// Create all rects
				int ind = 0;
				// Rows stack downward in steps of _size, and characters within a row sit side by
				// side; e.g. widths {{5,7},{6}} with size 10 give rects (0,0,5,10), (5,0,7,10) and
				// (0,10,6,10).
				for (int i = 0; i < cantRows; i++) {
					int y = _size * i;
					int cantLettersInRows = _structData[i].length;
					int accumX = 0;
					for (int j = 0; j < cantLettersInRows; j++) {
						_rect[ind] = new J2DM_Rect(accumX, y,
								_structData[i][j], _size);
						ind++;
						accumX += _structData[i][j];
					}
				}

			}

		}
	}

	// Actions
	public boolean hasCharacter(char character) {
		int indCharacter = _abc.indexOf(character);
		if (indCharacter == -1) {
			return false;
		} else
			return true;
	}

	/**
	 * Width comes from the rect at the character's index in the abc string; -1 means the character
	 * is not in it.
	 */
	public int getCharWidth(char character) {
		int indCharacter = _abc.indexOf(character);
		if (indCharacter < 0)
			return -1;
		else
			return _rect[indCharacter]._width;
	}

	public boolean isReady() {
		if (_rect == null)
			return false;
		else
			return true;
	}

	/**
	 * Sums the entries of all rows, or logs and returns -1 when the table or any row is null, a
	 * value no string length can match.
	 */
	private int getCantLettersFromStructData(int[][] structData) {
		if (structData == null) {
			J2DM_Console
					.getInstance()
					.addLog(
							"J2DM_Font::getCantLettersFromStructData",
							"Null _structData",
							J2DM_ConsoleMessageTypes.ERROR);
			return -1;
		}
		int cantRows = _structData.length;
		int cantLetters = 0;
		for (int i = 0; i < cantRows; i++) {
			if (_structData[i] == null) {
				J2DM_Console
						.getInstance()
						.addLog(
								"J2DM_Font::getCantLettersFromStructData",
								"Null _structData",
								J2DM_ConsoleMessageTypes.ERROR);
				return -1;
			}
			cantLetters += _structData[i].length;
		}
		return cantLetters;
	}

	// Getters & Setters

	public String getName() {
		return _name;
	}

	public String getAbc() {
		return _abc;
	}

	public J2DM_Image getImage() {
		return _image;
	}

	public int getSize() {
		return _size;
	}

	public int getInterline() {
		return _interline;
	}

	public void setInterline(int interline) {
		_interline = interline;
	}

	public J2DM_Rect[] getRect() {
		return _rect;
	}

}
