/*
 * Picks the client address of a request, preferring the first hop named in X-Forwarded-For over
 * the socket peer address.
 */
package com.pt.common.util;

import javax.servlet.http.HttpServletRequest;

public class GetIPAddress {

	/**
	 * 获取客户端IP地址, 经过代理时取X-Forwarded-For中的第一个地址
	 */
	public static String getIpAddr(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (ip == null || "".equals(ip.trim())) {
			return request.getRemoteAddr();
		}
		// A header value "a, b" yields "a": the value is split on commas and the first entry is
		// trimmed.
		return ip.split(",")[0].trim();
	}
}
