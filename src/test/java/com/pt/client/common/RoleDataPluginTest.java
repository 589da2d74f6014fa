/*
 * Checks RoleDataPlugin's role list and its per-role user and menu lookups through the data server
 * from PluginTestBase, asserting each row's exact fields and the vcGuids returned in order. Role 3
 * appears in the full list yet has neither users nor menus, so both lookups for it must give an
 * empty JSON array.
 */
package com.pt.client.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class RoleDataPluginTest extends PluginTestBase {

	private final RoleDataPlugin plugin = new RoleDataPlugin();

	@Test
	public void lookupsByRoleIdReturnThatRolesRowsOnly() {
		assertEquals(Arrays.asList("1", "2", "3"), guids(plugin.getAllRoleData(), "vcGuid", "vcName", "ncStatus"));
		assertEquals(Arrays.asList("001", "002"), guids(plugin.getRoleRelationUserDataByRoleId("2"),
				"vcGuid", "vcLoginName", "vcName", "ncSex", "vcDate", "vcPapersNo", "vcEmail", "ncStatus"));
		assertEquals(Arrays.asList("m1", "m2"), guids(plugin.getRoleRelationMenuDataByRoleId("1"),
				"vcGuid", "vcCode", "vcSysCode", "vcTitle", "vcDescp", "vcParentId", "vcFullCode", "ncStatus"));
	}

	@Test
	public void roleWithoutRowsGivesEmptyArray() {
		assertEquals("[]", plugin.getRoleRelationUserDataByRoleId("3").toString());
		assertEquals("[]", plugin.getRoleRelationMenuDataByRoleId("3").toString());
	}
}
