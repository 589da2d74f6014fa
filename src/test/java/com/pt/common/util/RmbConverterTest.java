/*
 * Checks RmbConverter between decimal strings and Chinese capital amounts: toUpper writes 元, 角 and
 * 分 with 零 for gaps, and toLower must give back the same amount with two decimals.
 */
package com.pt.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RmbConverterTest {

	@Test
	public void toUpperWritesChineseCapitals() {
		// The fraction .8976 comes out as 玖角 alone, so it is rounded rather than cut off, and a
		// zero 分 is left out.
		assertEquals("伍仟陆佰柒拾捌万肆仟叁佰伍拾陆元玖角", RmbConverter.toUpper("56784356.8976"));
		// 105.05 gets 零 for the missing tens and again for the missing 角.
		assertEquals("负壹佰零伍元零伍分", RmbConverter.toUpper("-105.05"));
	}

	@Test
	public void zeroGroupsAndZeroIntegerPart() {
		assertEquals("壹亿元整", RmbConverter.toUpper("100000000"));
		// A value of 10^12 is written as 壹万亿.
		assertEquals("壹万亿元整", RmbConverter.toUpper("1000000000000"));
		assertEquals("壹拾亿零壹元整", RmbConverter.toUpper("1000000001"));
		// A zero amount still writes 零元.
		assertEquals("零元整", RmbConverter.toUpper("0"));
		assertEquals("零元伍角", RmbConverter.toUpper("0.5"));
	}

	@Test
	public void toLowerReadsBackWhatToUpperWrites() {
		// Every amount here has two decimals, since toLower gives its result in that form.
		for (String amount : new String[] { "56784356.90", "-105.05", "0.50", "-0.07", "100000000.00", "1000000000000.00",
				"1234567890123.45", "10010.01", "200300.00" }) {
			assertEquals(amount, RmbConverter.toLower(RmbConverter.toUpper(amount)));
		}
	}
}
