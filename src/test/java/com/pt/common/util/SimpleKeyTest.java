/*
 * Checks SimpleKey's generated keys: string keys are 18 digits and neither string nor int keys
 * repeat within 2000 calls, and keys from 8 threads, half on the shared instance and half on new
 * ones, stay distinct over 160000 calls.
 */
package com.pt.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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

	@Test
	public void keysFromConcurrentThreadsAreDistinct() throws Exception {
		// A concurrent set so the threads can add without locking; a plain HashSet could lose
		// entries and make the count wrong.
		final Set<String> keys = ConcurrentHashMap.newKeySet();
		Thread[] threads = new Thread[8];
		for (int t = 0; t < threads.length; t++) {
			// 另建实例也共用同一序号
			final SimpleKey simpleKey = t % 2 == 0 ? SimpleKey.getInstance() : new SimpleKey();
			threads[t] = new Thread(() -> {
				for (int i = 0; i < 20000; i++) {
					keys.add(simpleKey.genKey());
				}
			});
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		// 8 threads times 20000 keys each is 160000, so any duplicate lowers the count.
		assertEquals(8 * 20000, keys.size());
	}
}
