/*
 * Turns a flat list of nodes into a tree by adding each node to the children of the node whose id
 * equals its pid. It returns a one-element list holding the node whose id is pid.
 */
package com.pt.common.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyuiUtils {

	public static List<Tree> buildSimpleData(String pid, List<Tree> ts) {
		List<Tree> trs = new ArrayList<Tree>();
		Map<String, Tree> map = new HashMap<String, Tree>();
		for (Tree t : ts) {
			if ( EmptyUtils.isEmptyList(t.getChildren())) {
				t.setChildren(new ArrayList<Tree>());
			}
			map.put(t.getId(), t);
		}
		for(Tree t:ts){
			if((EmptyUtils.isNotEmptyString(t.getPid())&&(!pid.equals(t.getId()))))
			{
				// Skipping the node whose id is pid keeps it at the top. A pid that matches no id
				// makes map.get return null and throws. Example: A (the root), B with pid A and C
				// with pid B gives [A], with A→B→C.
				map.get(t.getPid()).getChildren().add(t);
			}
		}
		
		trs.add(map.get(pid));

		return trs;
	}
}
