/*
 * Runs ClientFilter and ServerFilter through Spring's servlet mocks: each is initialised with an
 * IP_ADDRESS whitelist and given one GET, and the test reads the response and whether the mock
 * chain received the request. Access records are counted straight in the data server's in-memory
 * database, so the data server must be started before any test.
 */
package com.pt.common.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pt.stub.DataServerStub;

import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.servlet.Filter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class AccessFilterTest {

	@BeforeClass
	public static void startDataServer() throws Exception {
		DataServerStub.start();
	}

	/** 数据服务替身中保存的访问记录数 */
	private static int records() throws Exception {
		// Opens the data server's named in-memory H2 database within this JVM; the name must match
		// exactly, or H2 opens an empty database without t_access.
		ResultSet rs = DriverManager.getConnection("jdbc:h2:mem:dataserver;DATABASE_TO_UPPER=FALSE")
				.createStatement().executeQuery("select count(*) from t_access");
		rs.next();
		return rs.getInt(1);
	}

	/**
	 * Calls init on every use, so a filter reused within a test is reinitialised with the given
	 * whitelist; the mock chain keeps the request only if the filter passed it on.
	 */
	private static MockHttpServletResponse filter(Filter filter, String whitelist, String uri, String address,
			MockFilterChain chain) throws Exception {
		MockFilterConfig config = new MockFilterConfig();
		config.addInitParameter("IP_ADDRESS", whitelist);
		filter.init(config);
		MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
		request.setRemoteAddr(address);
		MockHttpServletResponse response = new MockHttpServletResponse();
		filter.doFilter(request, response, chain);
		return response;
	}

	@Test
	public void whitelistBlocksOtherAddresses() throws Exception {
		for (Filter f : new Filter[] { new ClientFilter(), new ServerFilter() }) {
			MockFilterChain blocked = new MockFilterChain();
			// A blocked request never reaches the chain, so getRequest stays null, and the page
			// carries the not-authorised message.
			String page = filter(f, "10.1.1.1, 10.1.1.2", "/app/home", "10.9.9.9", blocked).getContentAsString();
			assertTrue(page, page.contains("当前IP地址访问未授权"));
			assertNull(blocked.getRequest());
			MockFilterChain passed = new MockFilterChain();
			// The allowed address is the second whitelist entry, after a comma and a space, and it
			// must still match.
			filter(f, "10.1.1.1, 10.1.1.2", "/app/home", "10.1.1.2", passed);
			assertNotNull(passed.getRequest());
		}
	}

	@Test
	public void everyRequestIsRecordedButTheSkippedUrls() throws Exception {
		int before = records();
		// These three URIs must pass through without adding an access record, even from an address
		// outside the whitelist.
		for (String skipped : new String[] { "/pt/main", "/app/login.jsp", "/app/userService" }) {
			MockFilterChain chain = new MockFilterChain();
			filter(new ClientFilter(), "10.1.1.1", skipped, "10.9.9.9", chain);
			assertNotNull(skipped, chain.getRequest());
		}
		assertEquals(before, records());
		MockFilterChain chain = new MockFilterChain();
		// An empty whitelist lets this outside address through, and this URI adds exactly one
		// record.
		filter(new ServerFilter(), "", "/sso/main", "10.9.9.9", chain);
		assertNotNull(chain.getRequest());
		assertEquals(before + 1, records());
	}
}
