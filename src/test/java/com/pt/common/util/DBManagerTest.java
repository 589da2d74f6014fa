/*
 * A 12-row table is created once, and the tests cover parameter binding, both listPage forms with
 * their total count, connections left after closeConnection, and a DBManager bound to a named
 * schema.
 */
package com.pt.common.util;

import static org.junit.Assert.assertEquals;

import com.pt.common.model.PageBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 经 product.properties 配置的数据库 (H2, SQL Server 模式) 执行
 */
public class DBManagerTest {

	/**
	 * One instance shared by all tests and by the class setup.
	 */
	private static final DBManager db = new DBManager();

	@BeforeClass
	public static void createTable() {
		// Rows get cGUIDs g01 to g12 and nAge 1 to 12, so guid order matches age order.
		db.executeUpdate("create table t_page (cGUID varchar(32) primary key, cName varchar(50), nAge int)");
		for (int i = 1; i <= 12; i++) {
			// %02d pads to two digits so the string order of the guids matches insert order; each
			// insert must report one changed row.
			assertEquals(1, db.executeUpdate("insert into t_page values (?, ?, ?)", new Object[] { String.format("g%02d", i), "name" + i, i }));
		}
	}

	private static List<String> guids(ResultSet rs) throws Exception {
		List<String> guids = new ArrayList<String>();
		while (rs.next()) {
			guids.add(rs.getString("cGUID"));
		}
		return guids;
	}

	private static PageBean page(String sql, int current, int pageSize) {
		PageBean pageBean = new PageBean();
		pageBean.setSql(sql);
		pageBean.setCurrent(current);
		pageBean.setPageSize(pageSize);
		return pageBean;
	}

	@Test
	public void queryWithParameters() throws Exception {
		ResultSet rs = db.executeQuery("select cName from t_page where cGUID = ? and nAge = ?", new Object[] { "g03", 3 });
		rs.next();
		assertEquals("name3", rs.getString(1));
		db.closeConnection();
	}

	@Test
	public void listPageWithTop() throws Exception {
		// Page 2 of size 5 covers rows 6 to 10, g06 to g10, and totalRecord counts all 12 rows,
		// not the page.
		PageBean all = page("select a.cGUID, a.cName from t_page a order by a.cGUID", 2, 5);
		assertEquals(Arrays.asList("g06", "g07", "g08", "g09", "g10"), guids(db.listPage(all)));
		assertEquals(12, all.getTotalRecord());
		// nAge > 2 leaves ages 3 to 12, ten rows, so page 1 of 4 is g03 to g06 and the total is
		// 10.
		PageBean filtered = page("select a.cGUID, a.cName from t_page a where a.nAge > 2 order by a.cGUID", 1, 4);
		assertEquals(Arrays.asList("g03", "g04", "g05", "g06"), guids(db.listPage(filtered)));
		assertEquals(10, filtered.getTotalRecord());
	}

	@Test
	public void listPageWithRowNumber() throws Exception {
		PageBean pageBean = page("select cGUID, cName from t_page where nAge > 2", 2, 4);
		// 外层查询不排序, 只比较这一页的行
		assertEquals(new TreeSet<String>(Arrays.asList("g05", "g06", "g07", "g08")), new TreeSet<String>(guids(db.listPage(pageBean, "nAge"))));
		// The total counts the filtered rows, 10 of 12.
		assertEquals(10, pageBean.getTotalRecord());
	}

	@Test
	public void listPageLeavesNoConnectionOpenAfterClose() throws Exception {
		// Sessions are counted before and after; the helper's own connection is present in both
		// counts, so equal numbers mean neither listPage form left a session open once
		// closeConnection ran.
		int before = sessions();
		db.listPage(page("select a.cGUID from t_page a", 1, 5));
		db.closeConnection();
		db.listPage(page("select cGUID from t_page", 1, 5), "nAge");
		db.closeConnection();
		assertEquals(before, sessions());
	}

	private static int sessions() throws Exception {
		// Connection taken from DBManager itself and closed here right after counting.
		Connection con = db.getConnection();
		ResultSet rs = con.createStatement().executeQuery("select count(*) from information_schema.sessions");
		rs.next();
		int count = rs.getInt(1);
		con.close();
		return count;
	}

	@Test
	public void otherDatabaseIsTheSchemaAfterTheLastEquals() throws Exception {
		db.executeUpdate("create schema X");
		db.executeUpdate("create table X.t_only (id int)");
		db.executeUpdate("insert into X.t_only values (7)");
		// The DBManager built with "X" resolves the unqualified t_only to X.t_only, where the row
		// was inserted.
		ResultSet rs = new DBManager("X").executeQuery("select id from t_only");
		rs.next();
		assertEquals(7, rs.getInt(1));
	}
}
