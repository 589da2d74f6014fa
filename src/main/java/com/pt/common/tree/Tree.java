/*
 * Node for an EasyUI tree that points at its parent through pid; EasyuiUtils.buildSimpleData links
 * a flat list of such nodes by these ids and fills children, which stays null until set.
 */
package com.pt.common.tree;

import java.util.List;

/**
 * EasyUI树节点
 */
public class Tree {

	private String id;
	private String pid;
	private String text;
	private List<Tree> children;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public List<Tree> getChildren() {
		return children;
	}

	public void setChildren(List<Tree> children) {
		this.children = children;
	}
}
