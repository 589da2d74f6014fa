package com.pt.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SimpleKeyTest {

	@Test
	public void keysAreDistinct() {
		SimpleKey simpleKey = SimpleKey.getInstance();
		Set<String> keys = new HashSet<String>();
		Set<Integer> intKeys = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			String key = simpleKey.genKey();
			assertTrue(key, key.matches("\\d{18}"));
			keys.add(key);
			intKeys.add(simpleKey.genIntKey());
		}
		assertEquals(2000, keys.size());
		assertEquals(2000, intKeys.size());
	}
}
