/*
 * Mutable holder for one paged query: the caller sets the SQL, the page number and the page size,
 * and DBManager.listPage writes the total row count back, as DBManagerTest checks after each call.
 */
package com.pt.common.model;

/**
 * 分页参数: 查询语句、当前页(从1开始)、每页条数、总记录数
 */
public class PageBean {

	private String sql;
	private int current;
	private int pageSize;
	private int totalRecord;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}
}
