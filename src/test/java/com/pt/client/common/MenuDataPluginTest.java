/*
 * Checks MenuDataPlugin's operation-rights and data-rights lookups for a user on a menu URL
 * through the data server started in PluginTestBase; each row must carry exactly the listed
 * fields, and a user or URL without rights must give an empty JSON array rather than null.
 */
package com.pt.client.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MenuDataPluginTest extends PluginTestBase {

	private final MenuDataPlugin plugin = new MenuDataPlugin();

	@Test
	public void rightsAreThoseOfTheUserOnThatMenu() {
		assertEquals(Arrays.asList("op1", "op2"), guids(plugin.getProRightsByUserIdMenuUrl("001", "www.baidu.com"),
				"vcGuid", "vcHeadId", "vcCode", "vcName", "ncStatus"));
		assertEquals(Arrays.asList("dr1"), guids(plugin.geyDataRightsByUserIdMenuUrl("001", "www.baidu.com"),
				"vcGuid", "vcHeadId", "vcEmpId", "vcEmpId2", "ncStatus"));
	}

	@Test
	public void menuWithoutRightsGivesEmptyArray() {
		assertEquals("[]", plugin.getProRightsByUserIdMenuUrl("003", "www.baidu.com").toString());
		assertEquals("[]", plugin.geyDataRightsByUserIdMenuUrl("001", "/none").toString());
	}
}
