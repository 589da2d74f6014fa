/*
 * Servlet filter that records visits and, when an allow list is configured, blocks other client
 * IPs. init fills IP_ADDRESS from the IP_ADDRESS init-parameter. doFilter skips exempt URIs, saves
 * a visit record through BaseIceDao, then checks the remote address. An empty list or a listed
 * address goes down the chain; any other address gets an HTML notice and the chain is not called.
 */
package com.pt.common.filter;

import com.pt.common.ice.BaseIceDao;
import com.pt.common.util.GetIPAddress;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class ClientFilter implements Filter{
	public static final Logger log = Logger.getLogger(ClientFilter.class);
	private BaseIceDao baseDao = new BaseIceDao();
	/**
	 * Entries match anywhere in the URI by substring, so "/app/pt/home" is exempt because it
	 * contains "/pt/".
	 */
	String notFilter[] = {"/pt/","/login.jsp","index.jsp"};
	public String IP_ADDRESS[] = {};
	
	@Override
	public void destroy() {
		
	}

	// 核心方法，doFilter方法
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
			FilterChain filterChain) throws IOException, ServletException {

		
		HttpServletRequest request = (HttpServletRequest)servletRequest;
		HttpServletResponse response = (HttpServletResponse)servletResponse; 
		boolean doFilter = true;
		
		//获取访问路径
		String _url = request.getRequestURI();
		
		//获取IP地址
		String ipAddress = request.getRemoteAddr();
		
		//端口
		int port = request.getRemotePort();
		
		// URIs ending in "Service" skip both the visit record and the IP check.
		if(!_url.endsWith("Service")){
			for (String url: notFilter){
				if (_url.indexOf(url)!=-1){
					doFilter=false;
					break;
				}
			}
		}else{
			doFilter=false;
		}
		
		if (doFilter){
			Map<String, String[]> map_vaccess = new HashMap<String, String[]>();
			// The visit id is a random UUID with its dashes removed, giving 32 hex characters.
			map_vaccess.put("vid", new String[] {UUID.randomUUID().toString().replace("-","")});
			map_vaccess.put("vaccess_ip", new String[] {ipAddress});
			map_vaccess.put("vaccess_port", new String[] {""+port});
			map_vaccess.put("vaccess_url", new String[] {_url});
			String msg_re = baseDao.ModifyData(map_vaccess, 100040L);
			// Only the string "0" counts as a saved record; any other return just logs a failure,
			// and the request still goes on to the IP check.
			if ("0".equals(msg_re)){
				log.info("--->[客户端]保存访问记录成功,当前访问IP地址为:"
						+ GetIPAddress.getIpAddr(request)+",正在启动IP地址过滤....");
			}else{
				log.info("--->[客户端]保存访问记录失败,当前访问IP地址为:"
						+ GetIPAddress.getIpAddr(request));					}

			if(null != IP_ADDRESS && IP_ADDRESS.length > 0){
				for (int i = 0; i < IP_ADDRESS.length; i++){
					// The match is exact string equality with getRemoteAddr, with no trimming
					// here, so list entries must be spelled exactly as the container reports them.
					if(ipAddress.equals(IP_ADDRESS[i])){
						doFilter = false;
						break;
					}
				}
				if(doFilter){
					//告诉浏览器，即将返回一个text/html类型文件
					response.setContentType("text/html");
					//设置页面编码，以中文解析数据正常查看
					response.setCharacterEncoding("utf-8");
					//用response获取输出流
					PrintWriter out = response.getWriter();
					
					out.println("<html>");
					out.println("<head>");
					out.println("<title>页面访问拦截</title>");
					out.println("</head>");
					out.println("<body>");
					out.println("[客户端]当前IP地址访问未授权，请及时联系管理员进行IP授权！");
					out.println("</body>");
					out.println("</html>");
				}else{
					filterChain.doFilter(request, response);
				}
			}else{
				filterChain.doFilter(request, response);
			}
		}else{
			filterChain.doFilter(request, response);
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// IP白名单: 以逗号分隔的init-param
		String ips = filterConfig.getInitParameter("IP_ADDRESS");
		if (ips != null && !"".equals(ips.trim())) {
			// Splitting on commas with any surrounding spaces, " a , b " becomes ["a", "b"]; a
			// null or blank parameter leaves the array empty, so every request passes.
			IP_ADDRESS = ips.trim().split("\\s*,\\s*");
		}
	}

}
