/*
 * Converts between byte arrays and hexadecimal text, writing two upper-case digits per byte and
 * accepting either case when decoding.
 */
package app.config.impl;

public class HexCodec {
	private static final char[] HEX_DIGITS;

	static {
		HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	}

	public static String toHex(byte[] value) {
		StringBuilder sb = new StringBuilder(value.length * 2);
		for (int i = 0; i < value.length; i++) {
			// The byte is sign-extended, so both nibbles are masked; byte -1 gives c = -1, and
			// both (c >> 4) & 0xF and c & 0xF are 15, producing "FF".
			int c = value[i];
			sb.append(HEX_DIGITS[(c >> 4) & 0xF]).append(HEX_DIGITS[c & 0xF]);
		}
		return sb.toString();
	}

	public static byte[] fromHex(String hex) {
		return decodeHex(hex.toCharArray());
	}

	private static byte[] decodeHex(char[] data)
	{
		// Each byte needs two digits, so odd-length input is rejected before any output is
		// allocated.
		if((data.length & 0x1) != 0) {
			throw new IllegalArgumentException("Odd number of characters.");
		}
		else {
			byte[] out = new byte[data.length >> 1];
			int i = 0;

			// i counts output bytes and advances once per pass, while j is moved past two input
			// characters inside the body.
			for(int j = 0; j < data.length; ++i) {
				int high = Character.digit(data[j], 16);
				if(high == -1) {
					throw new IllegalArgumentException("Illegal hexadecimal character at index " + j);
				} else {
					++j;
					int low = Character.digit(data[j], 16);
					if(low == -1) {
						throw new IllegalArgumentException("Illegal hexadecimal character at index " + j);
					} else {
						++j;
						// low is 0..15, so the mask changes nothing; 'A','F' gives 0xAF.
						out[i] = (byte)(high << 4 | low & 255);
					}
				}
			}

			return out;
		}
	}
}
