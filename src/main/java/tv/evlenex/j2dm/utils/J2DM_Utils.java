/*
 * Holds a shared random generator, seeded from the clock on the first getRandom call, and a
 * percent-encoder for query text. The encoder escapes a fixed set of ASCII punctuation and control
 * characters and passes the rest of ASCII through. It writes each non-ASCII character as the
 * escaped bytes of its UTF-8 form.
 */
package tv.evlenex.j2dm.utils;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class J2DM_Utils {
	public static boolean FLAG_RANDOM_INIT = false;
	public static Random generator = new Random();

	public static final int getRandom() {
		// Seeding happens only once, on the first call; the flag is public, so setting it
		// beforehand skips the clock seed.
		if (!FLAG_RANDOM_INIT) {
			generator.setSeed(System.currentTimeMillis());
			FLAG_RANDOM_INIT = true;
		}

		return generator.nextInt();
	}

	public static String URLEncoder(String str) {
		if (str == null)
			return null;

		StringBuffer resultStr = new StringBuffer(str.length());
		for (int ix = 0; ix < str.length(); ix++) {
			char tmpChar = str.charAt(ix);
			// Space becomes %20, not '+'. Letters, digits and unlisted ASCII such as '.' or '_'
			// pass through unchanged.
			switch (tmpChar) {
			case ' ':
				resultStr.append("%20");
				break;
			case ':':
				resultStr.append("%3A");
				break;
			case '/':
				resultStr.append("%2F");
				break;
			case '?':
				resultStr.append("%3F");
				break;
			case '=':
				resultStr.append("%3D");
				break;
			case '#':
				resultStr.append("%23");
				break;
			case '-':
				resultStr.append("%2D");
				break;
			case '\n':
				resultStr.append("%0A");
				break;
			case '\r':
				resultStr.append("%0D");
				break;
			case '&':
				resultStr.append("%26");
				break;
			case '%':
				resultStr.append("%25");
				break;
			case '+':
				resultStr.append("%2B");
				break;
			default:
				if (tmpChar < 128) {
					resultStr.append(tmpChar);
					break;
				}
				// non-ASCII letters: each byte of their UTF-8 form
				try {
					// Each character is encoded on its own; 'é' gives the bytes C3 A9 and so
					// "%C3%A9".
					byte[] bytes = String.valueOf(tmpChar).getBytes("UTF-8");
					for (int ib = 0; ib < bytes.length; ib++) {
						// ORing with 0x100 forces three hex digits, so dropping the first keeps a
						// leading zero: byte 0x0A becomes "10a", then "0a", then "0A".
						resultStr.append('%').append(Integer.toHexString((bytes[ib] & 0xFF) | 0x100).substring(1).toUpperCase());
					}
				} catch (UnsupportedEncodingException e) {
					// If UTF-8 is unavailable, the character is appended unescaped.
					resultStr.append(tmpChar);
				}
			}
		}
		return resultStr.toString();
	}

}
