/*
 * Spring MVC interceptor that lets a request through only once the session holds a "ticket_user"
 * value, obtaining that value from a remote ticket service when needed. Each call reads five
 * settings from /config.properties, and if any is blank it writes an error page and stops the
 * request. Otherwise an existing session value passes at once, a "ticket_id" parameter is POSTed
 * to the ticket URL and the response body becomes the session user, and any other request is
 * redirected to the service URL with the current URL attached. After a successful ticket check,
 * three BaseIceDao.SearchData lookups keyed by that user fill further session attributes.
 */
package com.pt.common.Interceptor;

import com.pt.common.ice.BaseIceDao;

import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class ClientInterceptor extends HandlerInterceptorAdapter {
	public static final Logger log = Logger.getLogger(ClientInterceptor.class);

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		StringBuffer url_buffer = request.getRequestURL();
		// getRequestURL excludes the query string, and encoding lets the whole URL travel as the
		// single "service" parameter value in the redirects below.
		String url = URLEncoder.encode(url_buffer.toString(), "UTF-8");
		// 通过配置文件设置集群调用地址
		String server_ip = "";
		String server_port = "";
		String server_proj = "";
		String sso_ticket_app = "";
		String sso_ticket_info = "";
		try {
			String FILE_PATH_NAME = "/config.properties";
			// If the file cannot be found or read, the exception is only printed and every setting
			// stays "", so the blank check below rejects the request.
			InputStream in = this.getClass().getResourceAsStream(FILE_PATH_NAME);
			Properties props = new Properties();
			props.load(in);
			in.close();
			server_ip = props.getProperty("server_ip", "");
			server_port = props.getProperty("server_port", "");
			server_proj = props.getProperty("server_proj", "");
			sso_ticket_app = props.getProperty("sso_ticket_app", "");
			sso_ticket_info = props.getProperty("sso_ticket_info", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// All five settings are required because both URLs below are built from them.
		if ("".equals(server_ip) || "".equals(server_port) || "".equals(server_proj) || "".equals(sso_ticket_app) || "".equals(sso_ticket_info)) {
			response.setContentType("text/html");
			response.setCharacterEncoding("utf-8");
			PrintWriter out = response.getWriter();
			out.println("<html>");
			out.println("<head>");
			out.println("<title>页面访问拦截</title>");
			out.println("</head>");
			out.println("<body>");
			out.println("当前应用程序认证信息配置有误，请联系管理员重新认证！");
			out.println("</body>");
			out.println("</html>");
			// Returning false stops the handler chain, so the page written above is the whole
			// response.
			return false;
		}
		String serviceUrl = "http://" + server_ip + ":" + server_port + "/" + server_proj + "/" + sso_ticket_app;
		// 取回票据与转化安全接口路径
		String ticketUrl = "http://" + server_ip + ":" + server_port + "/" + server_proj + "/" + sso_ticket_info;
		// 首先判断session是否存在存在直接放行
		HttpSession session = request.getSession();
		String ticket_user = (String) session.getAttribute("ticket_user");
		String ticket_id = request.getParameter("ticket_id");
		// A user already in the session wins even when a ticket_id is also present.
		if (ticket_user != null) {
			return true;
		} else if (ticket_id != null && !"".equals(ticket_id)) {
			log.info("当前已取到平台票据数据,票据:" + ticket_id + ",正在认证对应的用户信息--->Loading...");
			// ================================》 http请求取回安全信息.
			PostMethod postMethod = new PostMethod(ticketUrl);
			postMethod.addParameter("ticket_id", ticket_id);
			HttpClient httpClient = new HttpClient();
			try {
				// A non-200 status or a thrown exception leaves ticket_user null, which leads to
				// the redirect below.
				if (httpClient.executeMethod(postMethod) == HttpStatus.SC_OK) {
					ticket_user = postMethod.getResponseBodyAsString();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// 释放连接
				postMethod.releaseConnection();
			}
			// ================================》 读取安全信息的情况分2种:
			if (ticket_user != null && !"".equals(ticket_user)) {
				// Any non-empty body is stored before the lookups, so later requests pass at the
				// session check even if the lookups find nothing.
				session.setAttribute("ticket_user", ticket_user);
				// 此处根据认证回来的票据数据实现应用系统的功能
				//获取认证中心用户的所有信息
				BaseIceDao bDao =new BaseIceDao();
				Map<String, String[]> map =new HashMap<String, String[]>();
				// The same user value is sent under both keys to each of the three lookups.
				map.put("vcguid", new String[]{ticket_user});
				map.put("vcslid", new String[]{ticket_user});
				Map<String, String[]> mapA=bDao.SearchData(map, 100044L);
				//取出认证中心  用户名，用户真实姓名,用户ID 存入seesion
				if(mapA!=null && mapA.get("vcGuid")!=null && mapA.get("vcGuid").length>0){
					session.setAttribute("ticket_userLoginName", mapA.get("vcLoginName")[0].toString());
					session.setAttribute("ticket_userRealName", mapA.get("vcName")[0].toString());
					session.setAttribute("ticket_userId",  ticket_user);
					System.out.println("测试点1:"+ ticket_user + "|" + mapA.get("vcLoginName")[0].toString() + mapA.get("vcName")[0].toString());
				}
				//取出认证中心  用户角色配置数据;
				Map<String, String[]> mapB=bDao.SearchData(map, 100045L);
				if(mapB!=null && mapB.get("vcGuid")!=null && mapB.get("vcGuid").length>0){
					Map<String,String> mapRoles = new HashMap<String,String>();
					// "vcGuid" and "vcName" are read as parallel arrays; for example {r1,r2} with
					// {Admin,User} gives {r1=Admin, r2=User}, and a repeated guid keeps its last
					// name.
					for(int i =0 ;i<mapB.get("vcGuid").length;i++){
						mapRoles.put(mapB.get("vcGuid")[i].toString(), mapB.get("vcName")[i].toString());
					}
					session.setAttribute("ticket_userRoles",  mapRoles);
					System.out.println("测试点2:"+mapRoles);
				}
				//取出认证中心  监管机构
				Map<String, String[]> mapC=bDao.SearchData(map, 100046L);
				if(mapC!=null && mapC.get("vcGuid")!=null && mapC.get("vcGuid").length>0){
					Map<String,String> mapOrgs = new HashMap<String,String>();
					for(int i =0 ;i<mapC.get("vcGuid").length;i++){
						mapOrgs.put(mapC.get("vcGuid")[i].toString(), mapC.get("vcName")[i].toString());
					}
					session.setAttribute("ticket_userOrgs",  mapOrgs);
					System.out.println("测试点3:"+mapOrgs);
					return true;
				}
				// The request passes whether or not any lookup returned data.
				return true;
			} else {
				// An empty or failed ticket check sends the browser back to the service to obtain
				// a new ticket.
				response.sendRedirect(serviceUrl + "?service=" + url);
				return false;
			}
		} else {
			response.sendRedirect(serviceUrl + "?service=" + url);
			return false;
		}
	}
}
