/*
 * Holds one SQL string, either given directly or looked up by a "group.id" key. Lookup loads the
 * group through SqlMgr.getSql and returns the first entry whose id matches, or null when the group
 * or id is absent.
 */
package com.pt.common.db;

import com.pt.common.db.xmlobject.I;
import com.pt.common.db.xmlobject.Sql;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 返回一个SQL语句实现对象 <br/>
 * 注解 javax.xml.bind.annotation <br/>
 */
public class SqlInfo {

	private String sql = "";

	/**
	 * 获取sql语句
	 * 
	 * @return SQL语句实现对象
	 */
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * 创建Sql语句实现对象
	 * 
	 * @param sql
	 *            sql语句
	 */
	public SqlInfo(String sql) {
		// Blank text, including whitespace only, is rejected with NullPointerException.
		if (StringUtils.isBlank(sql)) {
			throw new NullPointerException("Null is not allowed for SqlInfo Objct");
		}
		// Runs of two or more whitespace characters become one space, so "a\n  b" becomes "a b",
		// while a single newline or tab is kept.
		this.sql = sql.replaceAll("[\\s]{2,}", " ");
	}

	/**
	 * 利用配置的SQL_ID实例化
	 * 
	 * @param sqlId
	 *            内容XML资源中的ID标识
	 * @return sqlinfo 返回SQL语句实现对象
	 */
	public static SqlInfo createWithId(String sqlId) {
		// Only the first two dot-separated parts are used; a key without a dot makes s[1] throw
		// ArrayIndexOutOfBoundsException.
		String[] s = sqlId.split("\\.");
		Sql sql = SqlMgr.getSql(s[0]);
		if (sql == null) {
			return null;
		}
		List<I> list = sql.getI();
		for (int i = 0; i < list.size(); i++) {
			I i_sql = list.get(i);
			if (s[1].equals(i_sql.getId())) {
				return new SqlInfo(i_sql.getValue());
			}
		}
		return null;
	}

	/**
	 * 添加子串到当前的SQL语句
	 * 
	 * @param clause
	 *            需要添加到当前SQL语句的字符串
	 */
	public void addClause(String clause) {
		// Appended text gets one separating space but no whitespace collapsing.
		setSql(getSql() + " " + clause);
	}
}
