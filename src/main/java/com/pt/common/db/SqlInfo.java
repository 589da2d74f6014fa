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

	private String Sql = "";

	/**
	 * 获取sql语句
	 * 
	 * @return SQL语句实现对象
	 */
	public String getSql() {
		return Sql;
	}

	public void setSql(String sql) {
		Sql = sql;
	}

	/**
	 * 创建Sql语句实现对象
	 * 
	 * @param paramString
	 *            sql语句
	 */
	public SqlInfo(String paramString) {
		if (StringUtils.isBlank(paramString)) {
			throw new NullPointerException("Null is not allowed for SqlInfo Objct");
		}
		Sql = paramString.replaceAll("[\\s]{2,}", " ");
	}

	/**
	 * 利用配置的SQL_ID实例化
	 * 
	 * @param paramString
	 *            内容XML资源中的ID标识
	 * @return sqlinfo 返回SQL语句实现对象
	 */
	public static SqlInfo createWithId(String paramString) {
		String[] s = paramString.split("\\.");
		Sql sql = SqlMgr.getSql(s[0]);
		if (sql == null || "".equals(sql)) {
			return null;
		}
		List<I> list = sql.getI();
		for (int i = 0; i < list.size(); i++) {
			I i_sql = list.get(i);
			if (s[1].equals(i_sql.getId())) {
				return new SqlInfo(i_sql.getvalue());
			}
		}
		return null;
	}

	/**
	 * 添加子串到当前的SQL语句
	 * 
	 * @param paramString
	 *            需要添加到当前SQL语句的字符串
	 */
	public void addClause(String paramString) {
		setSql(getSql() + " " + paramString);
	}
}
