/*
 * Null-safe checks in which null counts as empty, while a blank string such as a single space
 * counts as non-empty.
 */
package com.pt.common.tree;

import java.util.List;

public class EmptyUtils {

	public static boolean isEmptyList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNotEmptyString(String str) {
		return str != null && !"".equals(str);
	}
}
