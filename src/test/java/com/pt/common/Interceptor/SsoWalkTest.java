/*
 * Walks single sign-on over real HTTP against the Jetty host started by SsoServerStub: an unsigned
 * request for the client page is sent to sign-in, signing in with a user id leads to a ticket, and
 * the ticket taken back to the client page fills it with that user's data. It also checks that no
 * ticket goes to a service outside this host and that an unknown ticket is sent back to sign-in.
 * Redirects are walked one hop at a time.
 */
package com.pt.common.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pt.stub.SsoServerStub;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Properties;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 单点登录流程: 经 Jetty 中的 ClientFilter/ClientInterceptor 与 ServerFilter/ServerInterceptor, 请求走 HTTP 并带 cookie
 */
public class SsoWalkTest {

	private static String base;

	@BeforeClass
	public static void startHost() throws Exception {
		SsoServerStub.start();
		Properties props = new Properties();
		props.load(SsoWalkTest.class.getResourceAsStream("/config.properties"));
		// Same server_ip and server_port that SsoServerStub binds, so the URLs built here reach
		// it.
		base = "http://" + props.getProperty("server_ip") + ":" + props.getProperty("server_port");
	}

	private static GetMethod get(HttpClient client, String url) throws IOException {
		GetMethod get = new GetMethod(url);
		// Redirects are not followed, so each 302 and its Location can be asserted hop by hop.
		get.setFollowRedirects(false);
		client.executeMethod(get);
		return get;
	}

	private static String redirect(HttpClient client, String url) throws IOException {
		GetMethod get = get(client, url);
		assertEquals(302, get.getStatusCode());
		return get.getResponseHeader("Location").getValue();
	}

	@Test
	public void signedInUserReachesClientPageWithData() throws Exception {
		// A single HttpClient keeps its cookies across requests, so every step below shares one
		// server session.
		HttpClient browser = new HttpClient();
		String signIn = redirect(browser, base + "/app/home");
		assertEquals(base + "/sso/sso_ticket_app?service=" + URLEncoder.encode(base + "/app/home", "UTF-8"), signIn);
		// Adding userId signs the user in; the answer is another 302 back to sso_ticket_app for
		// the same service.
		String ticketApp = redirect(browser, signIn + "&userId=001");
		// This second visit, now signed in, issues the ticket and redirects to the service with
		// ticket_id appended.
		String back = redirect(browser, ticketApp);
		assertTrue(back, back.startsWith(base + "/app/home?ticket_id="));
		// 票据不能由用户 id 与时间推出
		assertFalse(back, back.matches(".*ticket_id=001\\d+"));
		GetMethod page = get(browser, back);
		assertEquals(200, page.getStatusCode());
		String body = page.getResponseBodyAsString();
		// The page must show the user's login and real names, both roles and the user's
		// organisation.
		for (String shown : new String[] { "zhangsan", "张三", "系统管理员", "业务人员", "监管一处" }) {
			assertTrue(body, body.contains(shown));
		}
		assertTrue(body, !body.contains("监管二处"));
	}

	@Test
	public void noTicketForOutsideService() throws Exception {
		HttpClient browser = new HttpClient();
		// The sign-in step still redirects, but the following ticket request for an outside
		// service is refused with 403 and no Location.
		String ticketApp = redirect(browser, base + "/sso/sso_ticket_app?service=http%3A%2F%2Fexample.com%2F&userId=001");
		GetMethod get = get(browser, ticketApp);
		assertEquals(403, get.getStatusCode());
		assertEquals(null, get.getResponseHeader("Location"));
	}

	@Test
	public void unknownTicketIsSentBackToSignIn() throws Exception {
		// An unknown ticket_id gets no page, only a redirect to sign-in.
		String location = redirect(new HttpClient(), base + "/app/home?ticket_id=unknown");
		assertTrue(location, location.startsWith(base + "/sso/sso_ticket_app?service="));
	}
}
