/*
 * Checks UserDataPlugin's user list and its per-user organisation, role and menu lookups through
 * the data server from PluginTestBase, asserting exact row fields and the ordered vcGuids.
 */
package com.pt.client.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class UserDataPluginTest extends PluginTestBase {

	private final UserDataPlugin plugin = new UserDataPlugin();

	@Test
	public void lookupsByUserIdReturnThatUsersRowsOnly() {
		assertEquals(Arrays.asList("001", "002", "003"), guids(plugin.getAllUserData(),
				"vcGuid", "vcLoginName", "vcPapersNo", "vcName", "ncSex", "vcPhoneNo", "vcEmail", "ncStatus"));
		// The organisation row's parent field is spelled vcParaentId, and the assertion expects
		// that spelling.
		assertEquals(Arrays.asList("11"), guids(plugin.getUserRelationOrgDataByUserId("001"),
				"vcGuid", "vcName", "vcCode", "vcParaentId"));
		assertEquals(Arrays.asList("1", "2"), guids(plugin.getUserRelationRoleDataByUserId("001"), "vcGuid", "vcName", "ncStatus"));
		String[] menu = { "vcGuid", "vcCode", "vcSysCode", "vcTitle", "vcDescp", "vcParentId", "vcFullCode", "ncStatus" };
		assertEquals(Arrays.asList("m1", "m2", "m3"), guids(plugin.getUserRelationMenuDataByUserId("001"), menu));
		// User 002 gets only m3 of the three menus user 001 sees, so the menu lookup is narrowed
		// to the given user.
		assertEquals(Arrays.asList("m3"), guids(plugin.getUserRelationMenuDataByUserId("002"), menu));
	}

	@Test
	public void userWithoutRowsGivesEmptyArray() {
		// User 003 is in the user list but has no organisation, and an unknown id such as "nobody"
		// also gives [] rather than an error.
		assertEquals("[]", plugin.getUserRelationOrgDataByUserId("003").toString());
		assertEquals("[]", plugin.getUserRelationMenuDataByUserId("nobody").toString());
	}
}
