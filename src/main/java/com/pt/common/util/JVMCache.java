/*
 * Holds one static, process-wide map from ticket strings to names.
 */
package com.pt.common.util;

import java.util.HashMap;
import java.util.Map;

public class JVMCache {

	public static Map<String, String> TICKET_AND_NAME = new HashMap<String, String>();
}
