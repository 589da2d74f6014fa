/*
 * Checks OrgDataPlugin's organisation and maintenance-level lookups through the data server
 * started in PluginTestBase, asserting both the exact field set of every row and which vcGuids
 * come back, in order. An id with no matching rows must give an empty JSON array.
 */
package com.pt.client.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OrgDataPluginTest extends PluginTestBase {

	private final OrgDataPlugin plugin = new OrgDataPlugin();

	/**
	 * Exact fields of a single organisation row; the full list from getAllOrgData also carries
	 * vcDescp.
	 */
	private static final String[] ORG = { "vcGuid", "vcParent_id", "vcCode", "vcName", "vcShortName", "ncStatus",
			"vcDefine1", "vcDefine2" };
	/**
	 * Exact fields of a maintenance-level row, shared by all three level lookups below.
	 */
	private static final String[] LEVEL = { "vcGuid", "vcParent_id", "vcCode", "vcName", "vcShortName", "vcDescp",
			"ncStatus", "vcDefine1", "vcDefine2", "nSort", "vcCreator", "vcCreatdate", "ncLevel" };

	@Test
	public void orgsAndLevelsAreReadById() {
		assertEquals(Arrays.asList("10", "11", "12"), guids(plugin.getAllOrgData(), "vcGuid", "vcParent_id", "vcCode",
				"vcName", "vcShortName", "ncStatus", "vcDescp", "vcDefine1", "vcDefine2"));
		assertEquals(Arrays.asList("11"), guids(plugin.getPartOrgDataById_1("11"), ORG));
		assertEquals(Arrays.asList("12"), guids(plugin.getPartOrgDataById_2("12"), ORG));
		assertEquals(Arrays.asList("l1", "l2", "l3", "v1", "v2"), guids(plugin.getAllMaintenanceData(), LEVEL));
		// For parent id v1 the _1 lookup gives l1 and l2, while the _2 lookup, which takes no id,
		// gives v1 and v2.
		assertEquals(Arrays.asList("l1", "l2"), guids(plugin.getMaintenanceDataByParentId_1("v1"), LEVEL));
		assertEquals(Arrays.asList("v1", "v2"), guids(plugin.getMaintenanceDataByParentId_2(), LEVEL));
	}

	@Test
	public void idWithoutRowsGivesEmptyArray() {
		assertEquals("[]", plugin.getPartOrgDataById_1("99").toString());
		// Nothing is returned under l1, so the _1 lookup for it gives [].
		assertEquals("[]", plugin.getMaintenanceDataByParentId_1("l1").toString());
	}
}
