/*
 * 替身 (stand-in), 不属于公共库: 认证服务端 (单点登录中心) 的简易替代品与客户端应用的演示页面,
 * 连同数据服务替身一起, 在 config.properties 的 server_ip:server_port 上用 Jetty 承载 stubs/webapp.
 * sso_ticket_app: 带 userId 时把该用户记为已登录 (会话属性 sso_ticket), 再回到 sso_ticket_app, 由 ServerInterceptor 发放票据;
 * sso_ticket_info: 按 ticket_id 回答 JVMCache.TICKET_AND_NAME 中的用户 id, 没有则回答 404 错误页;
 * /app/home: 客户端应用的页面, 显示 ClientInterceptor 放入会话的用户信息.
 */
package com.pt.stub;

import com.pt.common.util.JVMCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.util.HtmlUtils;

@Controller
public class SsoServerStub {

	private static Server server;

	@RequestMapping("/sso/sso_ticket_app")
	public void ticketApp(@RequestParam(defaultValue = "") String service, @RequestParam(required = false) String userId,
			HttpSession session, HttpServletResponse response) throws IOException {
		if (userId != null && !"".equals(userId)) {
			session.setAttribute("sso_ticket", userId);
			response.sendRedirect("sso_ticket_app?service=" + URLEncoder.encode(service, "UTF-8"));
			return;
		}
		write(response, "<form>请输入用户 id 登录: <input type=\"hidden\" name=\"service\" value=\""
				+ HtmlUtils.htmlEscape(service) + "\"><input name=\"userId\"> <button>登录</button></form>"
				+ "<p>或在本地址后加上参数 &amp;userId=001</p>");
	}

	@RequestMapping("/sso/sso_ticket_info")
	public void ticketInfo(@RequestParam(required = false) String ticket_id, HttpServletResponse response) throws IOException {
		String userId = JVMCache.TICKET_AND_NAME.get(ticket_id);
		if (userId == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "票据无效");
			return;
		}
		response.getWriter().print(userId);
	}

	@RequestMapping("/app/home")
	public void home(HttpSession session, HttpServletResponse response) throws IOException {
		StringBuilder page = new StringBuilder("<h3>客户端应用首页</h3>");
		for (String name : new String[] { "ticket_userId", "ticket_userLoginName", "ticket_userRealName", "ticket_userRoles",
				"ticket_userOrgs" }) {
			page.append("<p>").append(name).append(": ").append(HtmlUtils.htmlEscape(String.valueOf(session.getAttribute(name))))
					.append("</p>");
		}
		write(response, page.toString());
	}

	private static void write(HttpServletResponse response, String body) throws IOException {
		response.setContentType("text/html;charset=UTF-8");
		response.getWriter().print("<html><body>" + body + "</body></html>");
	}

	/**
	 * 启动数据服务替身与承载 stubs/webapp 的 Jetty (同一JVM中只启动一次)
	 */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		DataServerStub.start();
		Properties props = new Properties();
		InputStream in = SsoServerStub.class.getResourceAsStream("/config.properties");
		props.load(in);
		in.close();
		String host = props.getProperty("server_ip");
		int port = Integer.parseInt(props.getProperty("server_port"));
		server = new Server(new InetSocketAddress(host, port));
		WebAppContext webapp = new WebAppContext("stubs/webapp", "/");
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		System.out.println("[认证服务替身] 已启动, 客户端页面: http://" + host + ":" + port + "/app/home");
	}

	public static void main(String[] args) throws Exception {
		start();
		server.join();
	}
}
