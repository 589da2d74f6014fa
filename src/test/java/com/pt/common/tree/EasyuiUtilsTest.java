/*
 * Checks that EasyuiUtils.buildSimpleData links a flat list of nodes given in mixed order into a
 * tree below the given root id.
 */
package com.pt.common.tree;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EasyuiUtilsTest {

	private static Tree node(String id, String pid) {
		Tree t = new Tree();
		t.setId(id);
		t.setPid(pid);
		return t;
	}

	private static List<String> ids(List<Tree> trees) {
		List<String> ids = new ArrayList<String>();
		for (Tree t : trees) {
			ids.add(t.getId());
		}
		return ids;
	}

	@Test
	public void flatNodesBecomeOneTreeUnderTheRoot() {
		// "0" has pid "" and is the root, "1" and "2" hang under it, and "11" and "12" under "1",
		// with children listed before their parents.
		List<Tree> flat = Arrays.asList(node("11", "1"), node("0", ""), node("1", "0"), node("2", "0"), node("12", "1"));
		List<Tree> roots = EasyuiUtils.buildSimpleData("0", flat);
		assertEquals(Arrays.asList("0"), ids(roots));
		Tree root = roots.get(0);
		assertEquals(Arrays.asList("1", "2"), ids(root.getChildren()));
		assertEquals(Arrays.asList("11", "12"), ids(root.getChildren().get(0).getChildren()));
		// A leaf gets an empty children list, not null, so callers can iterate it.
		assertEquals(0, root.getChildren().get(1).getChildren().size());
	}
}
