/*
 * Provides small string helpers. One formats milliseconds as a zero-padded minutes:seconds clock,
 * another checks for a non-null, non-empty string, and another splits on a literal separator. Two
 * more change the case of a single character, covering only the unaccented Latin letters and ñ/Ñ
 * and returning any other character unchanged.
 */
package tv.evlenex.j2dm.utils;

import java.util.Vector;

public class J2DM_StringTools {
	// retorna tiempo en formato 00:00
	// recibe tiempo en milisegundos
	public static final String getTimeFromMilliseconds(int time) {
		// Minutes are never folded into hours: 125000 ms gives sec 5 and min 2, so "02:05", while
		// 6000000 ms gives "100:00".
		int sec = (time / 1000) % 60;
		int min = (time / 1000) / 60;

		String sSec = sec + "";
		String sMin = min + "";

		// Both branches pad to two digits; the zero case and the single-digit case end with the
		// same text.
		if (sec == 0)
			sSec = "00";
		else if (sec < 10)
			sSec = "0" + sSec;

		if (min == 0)
			sMin = "00";
		else if (min < 10)
			sMin = "0" + sMin;

		return sMin + ":" + sSec;
	}

	public static boolean validateString(String value) {
		return (value != null) && !value.equals("");
	}

	/**
	 * The separator is matched as literal text, not a pattern, and original must not be null.
	 */
	public static String[] split(String original, String separator) {
		Vector nodes = new Vector();
		int index = original.indexOf(separator);
		while (index >= 0) {
			// Every piece before a separator is kept, even when empty, so "a,,b" split on ","
			// gives "a", "", "b".
			nodes.addElement(original.substring(0, index));
			original = original.substring(index + separator.length());
			index = original.indexOf(separator);
		}
		// The final piece is dropped when it is empty or exactly a newline. "a,b," therefore gives
		// two pieces, and "" gives an empty array.
		if (!original.equals("") && !original.equals("\n"))
			nodes.addElement(original);

		String[] result = new String[nodes.size()];

		// Both branches return the same array; an input with no kept pieces yields a zero-length
		// array, never null.
		if (nodes.size() > 0) {
			for (int loop = 0; loop < nodes.size(); loop++)
				result[loop] = (String) nodes.elementAt(loop);
			return result;
		} else
			return result;
	}

	/**
	 * Each if compares the already-updated value, but no uppercase result matches a later
	 * lowercase test, so at most one substitution happens.
	 */
	public static char toUpperCaseChar(char character) {
		char newCharacter = character;

		if (newCharacter == 'a')
			newCharacter = 'A';
		if (newCharacter == 'b')
			newCharacter = 'B';
		if (newCharacter == 'c')
			newCharacter = 'C';
		if (newCharacter == 'd')
			newCharacter = 'D';
		if (newCharacter == 'e')
			newCharacter = 'E';
		if (newCharacter == 'f')
			newCharacter = 'F';
		if (newCharacter == 'g')
			newCharacter = 'G';
		if (newCharacter == 'h')
			newCharacter = 'H';
		if (newCharacter == 'i')
			newCharacter = 'I';
		if (newCharacter == 'j')
			newCharacter = 'J';
		if (newCharacter == 'k')
			newCharacter = 'K';
		if (newCharacter == 'l')
			newCharacter = 'L';
		if (newCharacter == 'm')
			newCharacter = 'M';
		if (newCharacter == 'n')
			newCharacter = 'N';
		if (newCharacter == 'o')
			newCharacter = 'O';
		if (newCharacter == 'p')
			newCharacter = 'P';
		if (newCharacter == 'q')
			newCharacter = 'Q';
		if (newCharacter == 'r')
			newCharacter = 'R';
		if (newCharacter == 's')
			newCharacter = 'S';
		if (newCharacter == 't')
			newCharacter = 'T';
		if (newCharacter == 'u')
			newCharacter = 'U';
		if (newCharacter == 'v')
			newCharacter = 'V';
		if (newCharacter == 'w')
			newCharacter = 'W';
		if (newCharacter == 'x')
			newCharacter = 'X';
		if (newCharacter == 'y')
			newCharacter = 'Y';
		if (newCharacter == 'z')
			newCharacter = 'Z';
		if (newCharacter == 'ñ')
			newCharacter = 'Ñ';

		return newCharacter;
	}

	/**
	 * Mirrors toUpperCaseChar: only A to Z and Ñ are mapped, and every other character comes back
	 * as given.
	 */
	public static char toLowerCaseChar(char character) {
		char newCharacter = character;

		if (newCharacter == 'A')
			newCharacter = 'a';
		if (newCharacter == 'B')
			newCharacter = 'b';
		if (newCharacter == 'C')
			newCharacter = 'c';
		if (newCharacter == 'D')
			newCharacter = 'd';
		if (newCharacter == 'E')
			newCharacter = 'e';
		if (newCharacter == 'F')
			newCharacter = 'f';
		if (newCharacter == 'G')
			newCharacter = 'g';
		if (newCharacter == 'H')
			newCharacter = 'h';
		if (newCharacter == 'I')
			newCharacter = 'i';
		if (newCharacter == 'J')
			newCharacter = 'j';
		if (newCharacter == 'K')
			newCharacter = 'k';
		if (newCharacter == 'L')
			newCharacter = 'l';
		if (newCharacter == 'M')
			newCharacter = 'm';
		if (newCharacter == 'N')
			newCharacter = 'n';
		if (newCharacter == 'O')
			newCharacter = 'o';
		if (newCharacter == 'P')
			newCharacter = 'p';
		if (newCharacter == 'Q')
			newCharacter = 'q';
		if (newCharacter == 'R')
			newCharacter = 'r';
		if (newCharacter == 'S')
			newCharacter = 's';
		if (newCharacter == 'T')
			newCharacter = 't';
		if (newCharacter == 'U')
			newCharacter = 'u';
		if (newCharacter == 'V')
			newCharacter = 'v';
		if (newCharacter == 'W')
			newCharacter = 'w';
		if (newCharacter == 'X')
			newCharacter = 'x';
		if (newCharacter == 'Y')
			newCharacter = 'y';
		if (newCharacter == 'Z')
			newCharacter = 'z';
		if (newCharacter == 'Ñ')
			newCharacter = 'ñ';

		return newCharacter;
	}

}
