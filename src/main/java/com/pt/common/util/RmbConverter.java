/*
 * Converts decimal amounts to uppercase Chinese currency text and back. toUpper rounds to two
 * places, writes the integer part through convertWithoutChange and the two fraction digits through
 * convertChange, and adds 整 when the fraction is zero. toLower parses such text back into a
 * two-decimal string.
 */
package com.pt.common.util;

import java.math.BigDecimal;

public class RmbConverter {

	static BigDecimal MAX_VALUE = new BigDecimal(9.99999999999999E12);
	static BigDecimal MIN_VALUE = new BigDecimal(-9.99999999999999E12);
	static String[] bigLetters = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌",
			"玖" };
	static String[] units = { "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾",
			"佰", "仟", "万" };
	static String[] unitSmalls = { "角", "分" };

	public static String toUpper(String input) {
		String rmb = "";
		BigDecimal money = new BigDecimal(input);
		money = money.setScale(2,BigDecimal.ROUND_HALF_UP);

		// Amounts outside the two bounds return a message text instead of a conversion.
		if (1 == money.compareTo(MAX_VALUE)) {
			return "数值超出最大限制。";
		} else if (-1 == money.compareTo(MIN_VALUE)) {
			return "数值超出最小限制。";
		}

		// After setScale(2) the plain string always has a '.' and exactly two fraction digits, so
		// inputs[1] exists.
		input = money.toPlainString();
		String[] inputs = input.split("\\.");
		String withoutChange = inputs[0];
		if (withoutChange.startsWith("-")) {
			// units has 13 entries, so only integer parts of at most 13 digits (plus a minus sign)
			// are converted. Longer ones stay as digits.
			if (15 > withoutChange.length()) {
				withoutChange = convertWithoutChange(withoutChange);
			}
		} else {
			if (14 > withoutChange.length()) {
				withoutChange = convertWithoutChange(withoutChange);
			}
		}
		String withChange = convertChange(inputs[1]);

		if (withChange == null || "".equals(withChange)) {
			rmb = withoutChange + "整";
		} else {
			rmb = withoutChange + withChange;
		}
		return rmb;
	}

	private static String convertWithoutChange(String string) {
		StringBuffer sb = new StringBuffer();
		if (string == null || "".equals(string.trim())) {
			return "";
		}
		if ('-' == string.charAt(0)) {
			string = string.replace('-', ' ').trim();
			sb.append("负");
		}
		if ("0".equals(string)) {
			return sb.append(bigLetters[0]).append(units[0]).toString();
		}
		char[] charArray = string.toCharArray();
		
		for (int i = 0; i < charArray.length; i++) {

			// Units are picked from the right end: in "105" the digits get 佰, 拾 and 元.
			String unit = units[charArray.length - i - 1];

			if ('0' == charArray[i]) {
				// 万位所在的四位全为零时不写万
				if ("元".equals(unit) || "亿".equals(unit) || ("万".equals(unit)
						&& !string.substring(Math.max(0, i - 3), i + 1).matches("0+"))) {
					sb.append(unit);
				} else {
					// A zero whose unit is not 元, 亿 or a non-empty 万 writes 零 only when the next
					// digit is non-zero, so a run of zeros gives one 零. For example, "105" becomes
					// 壹佰零伍元 and "10000" becomes 壹万元. The last digit always has unit 元 and never
					// reaches this branch, so i + 1 stays in range.
					if ('0' != charArray[i + 1]) {
						sb.append(bigLetters[charArray[i] - '0']);
					}
				}
			} else {
				sb.append(bigLetters[charArray[i] - '0']).append(unit);
			}
		}
		return sb.toString();
	}

	private static String convertChange(String string) {

		StringBuffer sb = new StringBuffer();

		if (string == null || "".equals(string.trim())) {
			return "";
		}

		if (2 < string.length()) {
			string = string.substring(0, 2);
		}
		char[] charArray = string.toCharArray();
		// toUpper always passes two digits: "00" gives "", "50" gives 伍角, "05" gives 零伍分 and "25"
		// gives 贰角伍分.
		if (charArray[0] == '0' && charArray[1] == '0') {
			return "";
		} else {
			if (charArray[0] != '0' && charArray[1] == '0') {
				sb.append(bigLetters[charArray[0] - '0']).append(unitSmalls[0]);
				return sb.toString();
			} else if (charArray[0] == '0' && charArray[1] != '0') {
				sb.append(bigLetters[0]).append(bigLetters[charArray[1] - '0'])
						.append(unitSmalls[1]);
				return sb.toString();
			} else {
				for (int i = 0; i < charArray.length; i++) {
					sb.append(bigLetters[charArray[i] - '0'])
							.append(unitSmalls[i]);

				}
				return sb.toString();
			}
		}
	}

	/**
	 * 大写金额转为数字金额(两位小数), 为toUpper的逆运算
	 */
	public static String toLower(String input) {
		long total = 0, section = 0, number = 0, change = 0;
		boolean negative = false;
		// Digits set number. 拾, 佰 and 仟 add it, scaled, into section; 万 and 亿 fold section into
		// total; 元 adds the rest; 角 and 分 go to change. Any other character, such as 整, is ignored
		// but still clears number. For example, 壹佰零伍元 gives section 100, then number 5, then total
		// 105, so the result is "105.00".
		for (char c : input.toCharArray()) {
			int digit = "零壹贰叁肆伍陆柒捌玖".indexOf(c);
			if (digit >= 0) {
				number = digit;
				continue;
			}
			switch (c) {
			case '负': negative = true; break;
			case '拾': section += number * 10; break;
			case '佰': section += number * 100; break;
			case '仟': section += number * 1000; break;
			case '万': total += (section + number) * 10000; section = 0; break;
			// 亿 multiplies everything gathered so far, so a later 万 group adds below it: 壹亿贰仟万
			// gives 100000000 plus 20000000.
			case '亿': total = (total + section + number) * 100000000; section = 0; break;
			case '元': total += section + number; section = 0; break;
			case '角': change += number * 10; break;
			case '分': change += number; break;
			}
			number = 0;
		}
		// A scale of 2 makes total*100+change read as yuan with two decimals.
		BigDecimal money = BigDecimal.valueOf(total * 100 + change, 2);
		return (negative ? money.negate() : money).toPlainString();
	}

	public static void main(String[] args) {


		// This rounds to 56784356.90 and prints 伍仟陆佰柒拾捌万肆仟叁佰伍拾陆元玖角.
		String in = "56784356.8976";
		System.out.println(in);
		System.out.println(RmbConverter.toUpper(in));

	}
}
