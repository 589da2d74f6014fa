/*
 * Generates string keys made of a System.nanoTime prefix followed by a counter. All state is in
 * static fields shared by every instance, and updates run under the class lock.
 */
package com.pt.common.util;

import java.math.BigDecimal;
import java.util.Map;

public class SimpleKey {

	
	private static int keyLength = 18;
	private static int seq = 100;
	private static int seqMax = 999;
	
	private static String timestamp = null;
	/**
	 * Creating instance during class initialization runs reset, which replaces the initial seq and
	 * seqMax values.
	 */
	private static SimpleKey instance = new SimpleKey();
	public static SimpleKey getInstance() {
		if (instance == null) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public SimpleKey() {
		reset();
	}

	public String genKey() {
		return genKey(null);
	}

	public String genKey(Map<Object, Object> paramMap) {
		synchronized (SimpleKey.class) {
			// When the counter reaches seqMax, a new prefix is taken and the count restarts from
			// its start value rather than wrapping.
			if (seq >= seqMax) {
				reset();
			} else {
				seq++;
			}
			return timestamp + seq;
		}
		
	}

	public int genIntKey() {
		String key = genKey();
		// Parses the last nine characters, which always fit in an int.
		return Integer.parseInt(key.substring(key.length() - 9));
	}

	// Takes a fresh nanoTime prefix and restarts the counter sized to fill the remaining key digits
	private static synchronized void  reset(){
		timestamp = String.valueOf(System.nanoTime());
		// With a 13-digit timestamp, padding is 4, seq starts at 10000 and seqMax is 90000, so
		// each key has 13 + 5 = 18 characters.
		int padding = keyLength  - timestamp.length() - 1;
		seq = new BigDecimal(Math.pow(10, padding)).intValue();
		seqMax = 9 * seq ;

	}
	
	public static void main(String[] args) {
		SimpleKey s = new SimpleKey();
		for(int i = 0; i < 5 ; i ++){
			System.out.println(s.genKey());
		}
	}
}
