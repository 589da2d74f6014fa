/*
 * Spring MVC interceptor for the ticket-issuing side. A request passes unchanged when it has no
 * "service" parameter. When "service" is present and the session's "sso_ticket" value is
 * non-empty, a new ticket is stored in JVMCache.TICKET_AND_NAME and the browser is redirected to
 * that service with "ticket_id" appended, but only if the service's host is listed in
 * serviceHosts. Without a session value the request goes on to its handler.
 */
package com.pt.common.Interceptor;

import com.pt.common.util.GetIPAddress;
import com.pt.common.util.JVMCache;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class ServerInterceptor extends HandlerInterceptorAdapter {
	public static final Logger log = Logger.getLogger(ServerInterceptor.class);
	// 允许带票据跳转的客户端主机, 由 Spring 配置 (属性 serviceHosts, 逗号分隔)
	private String[] serviceHosts = {};

	public void setServiceHosts(String[] serviceHosts) {
		this.serviceHosts = serviceHosts;
	}

	private boolean isServiceHost(String service) {
		try {
			// Only the host part is compared, by exact string match, so port and path are ignored;
			// a malformed URL counts as not allowed.
			return Arrays.asList(serviceHosts).contains(new URL(service).getHost());
		} catch (MalformedURLException e) {
			return false;
		}
	}

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// 首先判断是否是平台模块内部调用
		String service = request.getParameter("service");
		String ticket_id = request.getParameter("ticket_id");
		if (service == null && ticket_id == null) {
			log.info("--->[服务端]平台自身请求处理,当前访问IP地址为:" + GetIPAddress.getIpAddr(request));
			// 放行
			return true;
		}
		// 获取服务器交互的SESSION
		HttpSession sess = request.getSession();
		String ticket_user = "";
		if (sess != null) {
			ticket_user = (String) sess.getAttribute("sso_ticket");
		}
		// Reaching the else branch means service is non-null, because both cases where it is null
		// have returned.
		if (service == null && (ticket_id != null)) {
			log.info("--->[服务端]客户端地址不存在或票据存在(测试点),当前访问IP地址为:" + GetIPAddress.getIpAddr(request));
			// 放行
			return true;
		} else {
			if (ticket_user != null && !"".equals(ticket_user)) {
				if (!isServiceHost(service)) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return false;
				}
				log.info("--->[服务端]当前的票据关联数据不存在，正在进行服务器重新认证,当前访问IP地址为:" + GetIPAddress.getIpAddr(request));
				// 重新生成新的ticket_k并且返回到请求页面
				String ticket = ticket_user + UUID.randomUUID().toString().replace("-", "");
				// The cache maps each issued ticket back to the user value it was made from.
				JVMCache.TICKET_AND_NAME.put(ticket, ticket_user);
				// 重定向
				StringBuilder url = new StringBuilder();
				url.append(service);
				// An existing query string in service is continued with "&", otherwise one is
				// started with "?".
				if (service.indexOf("?") >= 0) {
					url.append("&");
				} else {
					url.append("?");
				}
				url.append("ticket_id=").append(ticket);
				response.sendRedirect(url.toString());
				// 拦截当前请求
				return false;
			} else {
				log.info("--->[服务端]访问用户信息存在直接跳转客户端指定页面,当前访问IP地址为:" + GetIPAddress.getIpAddr(request));
				return true;
			}
		}
	}
}
