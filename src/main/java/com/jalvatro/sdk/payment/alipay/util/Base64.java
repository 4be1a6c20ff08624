/*
 * Converts between byte arrays and standard Base64 text with '=' padding, using two lookup tables
 * filled once in the static block. encode reads the input in 3-byte groups, turns each group into
 * four table characters, and pads a final 1- or 2-byte group. decode first removes whitespace from
 * the character array in place. It then reads 4-character groups, accepting padding only in the
 * last group, and reports malformed input by returning null rather than throwing.
 */
package com.jalvatro.sdk.payment.alipay.util;

public final class Base64 {

	/**
	 * 字符填充符，用于填充字符串 此静态变量可做 配置化。
	 */
	private static char paddingChar = '=';
	/**
	 * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet; it has
	 * only 128 entries, so callers must check the range before indexing.
	 */
	private static byte[] decodeTable = new byte[0x80];
	/**
	 * Maps each 6-bit value from 0 to 63 back to its alphabet character.
	 */
	private static char[] encodeTable = new char[0x40];

	static {
		int i;
		for (i = 0; i < 128; i++) {
			// Every entry starts at -1, so '=' and all other non-alphabet characters fail
			// isBase64Char.
			decodeTable[i] = -1;
		}
		for (i = 'Z'; i >= 'A'; i--) {
			// 'A'..'Z' become 0..25, 'a'..'z' become 26..51 and '0'..'9' become 52..61, so 'C'
			// maps to 2 and 'c' maps to 28.
			decodeTable[i] = (byte) (i - 65);
		}
		for (i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) ((i - 97) + 26);
		}
		for (i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) ((i - 48) + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		// Fills the inverse of the decode table: 0..25 to 'A'..'Z', 26..51 to 'a'..'z', 52..61 to
		// '0'..'9'.
		for (i = 0; i <= 25; i++) {
			encodeTable[i] = (char) (65 + i);
		}
		int j = 0;
		i = 26;
		while (i <= 51) {
			encodeTable[i] = (char) (97 + j);
			i++;
			j++;
		}
		j = 0;
		i = 52;
		while (i <= 61) {
			encodeTable[i] = (char) (48 + j);
			i++;
			j++;
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * 判断字节是否是空格
	 */
	private static boolean isWhitespace(char chr) {
		return (chr == ' ' || chr == '\r' || chr =='\n' || chr == '\t');
	}

	/**
	 * 判断字符是否是填充符
	 */
	private static boolean isPadding(char chr) {
		return chr == paddingChar;
	}

	/**
	 * 判断字节是否是使用Base64编码的字节
	 */
	private static boolean isBase64Char(char chr) {
		// The range test comes first, so a char at or above 128 never indexes past the 128-entry
		// table.
		return ((chr < 128) && (decodeTable[chr] != -1));
	}

	/**
	 * 将二进制信息数据按照Base64的规则编码成无空格的字符串
	 */
	public static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		int bitCount = data.length * 8;// 得到待编码bit位数
		if (bitCount == 0) {
			return "";
		}
		// The leftover can only be 0, 8 or 16 bits because the input is whole bytes; for example,
		// 4 bytes give 32 bits, which is one full group plus 8 bits, and encode 8 characters
		// ending in "==".
		int modBits = bitCount % 24;
		int divBits = bitCount / 24;
		//encodeCharCount的值表示：原二进制数据共有bitCount位，需分成divBits个24bit
		// 可能外加一个不足24bit长度的模块。假如模块存在余数，那么就要多加4个字符
		int encodeCharCount = divBits * 4;

		if (modBits != 0) {
			encodeCharCount += 4;
		}
		char[] base64 = new char[encodeCharCount];
		char[] str = base64;
		int dataIndex = 0, j = 0;
		// 处理完整的24bit模块
		for (int i = 0; i < divBits; i++) {
			// 操作3个字节
			byte byte0 = data[dataIndex++];
			byte byte1 = data[dataIndex++];
			byte byte2 = data[dataIndex++];
			// 只保留byte1的后四位1111。
			byte b_1 = (byte) (byte1 & 15);
			byte b_2 = (byte) (byte0 & 3); // 只保留byte0的后两位
			// Shifting a negative byte right copies its sign bit in, and the XOR with 0xc0 (0xf0
			// and 0xfc below) clears those copies, leaving the unsigned top 6, 4 or 2 bits; for
			// example, byte0 = -1 gives -1 >> 2 = -1, and ^ 0xc0 cast to a byte gives 63.
			byte b_temp = (byte0 & -128) == 0 ? (byte) (byte0 >> 2)
					: (byte) (byte0 >> 2 ^ 0xc0);
			byte b_3 = (byte1 & -128) == 0 ? (byte) (byte1 >> 4) : (byte) (byte1 >> 4 ^ 0xf0);
			byte b_4 = (byte2 & -128) == 0 ? (byte) (byte2 >> 6) : (byte) (byte2 >> 6 ^ 0xfc);
			str[j++] = encodeTable[b_temp];
			// The second character joins the low 2 bits of byte0 with the high 4 bits of byte1,
			// the third joins the low 4 bits of byte1 with the high 2 bits of byte2, and the
			// fourth holds the low 6 bits of byte2.
			str[j++] = encodeTable[b_3 | (b_2 << 4)];
			str[j++] = encodeTable[(b_4 | (b_1 << 2))];
			str[j++] = encodeTable[(byte2 & 0x3F)];
		}
		if (modBits == 8) {
			byte b1 = data[dataIndex];
			byte b2 = (byte) (b1 & 3);
			byte b3 = (b1 & 0xffffff80) == 0 ? (byte) (b1 >> 2)
					: (byte) (b1 >> 2 ^ 0xc0);
			str[j++] = encodeTable[b3];
			// A single leftover byte gives two characters, the second holding its low 2 bits
			// shifted up with zero fill, followed by two padding characters.
			str[j++] = encodeTable[b2 << 4];
			str[j++] = paddingChar;
			str[j++] = paddingChar;
		} else if (modBits == 16) {
			byte b1 = data[dataIndex];
			byte b2 = data[dataIndex + 1];
			byte b3 = (byte) (b2 & 15);
			byte b4 = (byte) (b1 & 3);
			byte b5 = (b1 & 0xffffff80) == 0 ? (byte) (b1 >> 2)
					: (byte) (b1 >> 2 ^ 0xc0);
			byte b6 = (b2 & 0xffffff80) == 0 ? (byte) (b2 >> 4)
					: (byte) (b2 >> 4 ^ 0xf0);
			str[j++] = encodeTable[b5];
			str[j++] = encodeTable[b6 | (b4 << 4)];
			// Two leftover bytes give three characters, the last holding the second byte's low 4
			// bits shifted up by 2, followed by one padding character.
			str[j++] = encodeTable[b3 << 2];
			str[j++] = paddingChar;
		}
		return new String(str);
	}

	/**
	 * 将base64编码的字符串 解码成原始字节数据
	 */
	public static byte[] decode(String base64) {
		if (base64 == null) {
			return null;
		}
		char[] buf = base64.toCharArray();
		// buf is overwritten in place, so from here on only its first sepCharIndex entries are
		// meaningful.
		int sepCharIndex = stripWhitespace(buf);
		// After whitespace is removed, the characters must fill whole 4-character groups;
		// otherwise decode returns null.
		if (sepCharIndex % 4 != 0) {
			return null;
		}
		int groups = sepCharIndex / 4;
		// Empty or whitespace-only input decodes to an empty array.
		if (groups == 0) {
			return new byte[0];
		}
		// Sized for a last group without padding; when the last group is padded, decode copies
		// into a shorter array instead.
		byte morebytes[] = new byte[groups * 3];
		int inIndex = 0, outIndex = 0;
		int end = groups - 1;
		// Every group except the last must be four alphabet characters, so a '=' before the final
		// group makes decode return null.
		for (int i = 0; i < end; i++) {
			char b0 = buf[inIndex++];
			char b1 = buf[inIndex++];
			char b2 = buf[inIndex++];
			char b3 = buf[inIndex++];
			if (!isBase64Char(b0) || !isBase64Char(b1) || !isBase64Char(b2)
					|| !isBase64Char(b3)) {
				return null;
			}
			byte e0 = decodeTable[b0];
			byte e1 = decodeTable[b1];
			byte e2 = decodeTable[b2];
			byte e3 = decodeTable[b3];
			// Four 6-bit values become three bytes: e0 with the top 2 bits of e1, the low 4 bits
			// of e1 with the top 4 bits of e2, and the low 2 bits of e2 with e3.
			morebytes[outIndex++] = (byte) ((e0 << 2) | (e1 >> 4));
			morebytes[outIndex++] = (byte) (((e1 & 0xf) << 4) | ((e2 >> 2) & 0xf));
			morebytes[outIndex++] = (byte) ((e2 << 6) | e3);
		}
		char b0 = buf[inIndex++];
		char b1 = buf[inIndex++];
		if (!isBase64Char(b0) || !isBase64Char(b1)) {
			return null;
		}
		byte e0 = decodeTable[b0];// 第一个base64字符代表6个bit
		byte e1 = decodeTable[b1];// 第二个base64字符代表6个bit
		char b2 = buf[inIndex++];
		char b3 = buf[inIndex++];
		if (isBase64Char(b2) && isBase64Char(b3)) {
			byte e2 = decodeTable[b2];// 第三个base64字符代表6个bit
			byte e3 = decodeTable[b3];// 第四个base64字符代表6个bit
			morebytes[outIndex++] = (byte) ((e0 << 2) | (e1 >> 4));
			morebytes[outIndex++] = (byte) ((((e1 & 0xf) << 4) | ((e2 >> 2) & 0xf)));
			morebytes[outIndex++] = (byte) ((e2 << 6) | e3);
			return morebytes;
		}
		// "xx==" carries one byte built from e0 and the top 2 bits of e1, and the unused low 4
		// bits of e1 must be zero or the result is null.
		if (isPadding(b2) && isPadding(b3)) {
			if ((e1 & 0xf) != 0) {
				return null;
			}
			byte tail[] = new byte[(groups - 1) * 3 + 1];
			System.arraycopy(morebytes, 0, tail, 0, (groups - 1) * 3);
			tail[outIndex] = (byte) ((e0 << 2) | (e1 >> 4));
			return tail;
		}
		// "xxx=" carries two bytes, and the unused low 2 bits of e2 must be zero or the result is
		// null.
		if (!isPadding(b2) && isPadding(b3)) {
			byte e2 = decodeTable[b2];
			if ((e2 & 3) != 0) {
				return null;
			}
			byte tail[] = new byte[(groups - 1) * 3 + 2];
			System.arraycopy(morebytes, 0, tail, 0, (groups - 1) * 3);
			tail[outIndex++] = (byte) ((e0 << 2) | (e1 >> 4));
			tail[outIndex] = (byte) ((((e1 & 0xf) << 4) | ((e2 >> 2) & 0xf)));
			return tail;
		} else {
			// Any other mix in the last group, such as '=' followed by a non-padding character, is
			// rejected.
			return null;
		}
	}

	/**
	 * 去除base64字符串中的空格并返回有效字符数
	 */
	private static int stripWhitespace(char buffer[]) {
		if (buffer == null) {
			return 0;
		}
		int index = 0;
		// Moves each kept character left over the skipped spaces, tabs, CRs and LFs, and returns
		// how many characters were kept.
		for (int i = 0, len = buffer.length; i < len; i++) {
			if (!isWhitespace(buffer[i])) {
				buffer[index++] = buffer[i];
			}
		}
		return index;
	}
}
