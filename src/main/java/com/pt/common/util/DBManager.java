/*
 * Reads driver, URL and credentials from /product.properties and runs plain or parameterised SQL,
 * plus two paging queries built by rewriting a caller's SELECT. Each execute call opens a new
 * connection and stores it in the single con field. A caller must therefore read its ResultSet and
 * call closeConnection before the next execute call, or the earlier connection can no longer be
 * closed through this object. Exceptions are printed and turned into null or 0.
 */
package com.pt.common.util;

import com.pt.common.model.PageBean;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DBManager {
	private static DBManager dbUtil;
	public String DRIVER;
	public String URL;
	public String USER;
	public String PWD;
	private static String FILE_PATH_NAME = "/product.properties";

	private void init() {
		try {
			InputStream in = this.getClass().getResourceAsStream(FILE_PATH_NAME);
			Properties props = new Properties();
			props.load(in);
			in.close();
			DRIVER = props.getProperty("jdbc.driver");
			URL = props.getProperty("jdbc.url");
			USER = props.getProperty("jdbc.username");
			PWD = props.getProperty("jdbc.password");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public DBManager() {
		init();
	}

	public DBManager(String database) {
		try {
			InputStream in = this.getClass().getResourceAsStream(FILE_PATH_NAME);
			Properties props = new Properties();
			props.load(in);
			in.close();
			DRIVER = props.getProperty("jdbc.driver");
			if (database == null || "".equals(database)
					|| "null".equals(database)) {
				URL = props.getProperty("jdbc.url");
			} else {
				String ss = props.getProperty("jdbc.url");
				// Keeps the URL up to and including its last '=' and appends the database name.
				// For example, "...;databaseName=a" with "b" becomes "...;databaseName=b".
				ss = ss.substring(0, ss.lastIndexOf("=") + 1);
				URL = ss + database;
			}
			USER = props.getProperty("jdbc.username");
			PWD = props.getProperty("jdbc.password");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lazily builds one shared instance with the no-argument constructor, so it uses the URL
	 * exactly as configured.
	 */
	public static DBManager getInstance() {
		if (dbUtil == null) {
			dbUtil = new DBManager();
		}
		return dbUtil;
	}

	/**
	 * Holds the connection most recently opened by an execute call; closeConnection closes only
	 * this one.
	 */
	private Connection con = null;

	public Connection getConnection() throws ClassNotFoundException,
			SQLException {
		Class.forName(DRIVER);
		return DriverManager.getConnection(URL, USER, PWD);
	}

	public ResultSet executeQuery(String sql) {
		try {
			con = this.getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			// The statement and connection stay open so the ResultSet can still be read. Any
			// exception yields null.
			return ps.executeQuery();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public ResultSet executeQuery(String sql, Object[] params) {
		try {
			con = this.getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			// JDBC parameters are 1-based, so params[0] binds the first '?'.
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeQuery();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public int executeUpdate(String sql) {
		try {
			con = getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			return ps.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 0 is returned both on failure and when no rows changed.
		return 0;
	}

	public int executeUpdate(String sql, Object[] params) {
		try {
			con = getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void closeConnection() {
		try {
			if (con != null && !con.isClosed()) {
				con.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ResultSet listPage(PageBean pageBean) {
		ResultSet rs = null;
		String sql = pageBean.getSql();
		// The count query drops everything before the first "from" and everything from "order by"
		// on, then prefixes a count. For example, "select a.x from T a where y=1 order by a.x"
		// becomes "select count(*) from T a where y=1 ".
		int index = sql.toLowerCase().indexOf("from");
		sql = sql.substring(index);
		if (sql.toLowerCase().indexOf("order by") != -1) {
			int index2 = sql.toLowerCase().indexOf("order by");
			sql = sql.substring(0, index2);
		}
		sql = "select count(*) " + sql;
		rs = executeQuery(sql);
		try {
			rs.next();
			pageBean.setTotalRecord(rs.getInt(1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeConnection();
		// Page 3 with pageSize 10 gives start 20 and size 10.
		int start = (pageBean.getCurrent() - 1) * pageBean.getPageSize();
		int size = pageBean.getPageSize();

		// Drops the first six characters (the word select) and lowercases the rest, so string
		// literals in the query are lowercased too.
		String sql2 = pageBean.getSql().toLowerCase().substring(6);
		if (sql2.toLowerCase().indexOf("order by") != -1) {
			int index2 = sql2.toLowerCase().indexOf("order by");
			sql2 = sql2.substring(0, index2);
		}
		String sql4 = "";
		if (pageBean.getSql().toLowerCase().indexOf("order by") != -1) {
			int index4 = pageBean.getSql().toLowerCase().indexOf("order by");
			sql4 = pageBean.getSql().toLowerCase().substring(index4);
		}
		int index3 = pageBean.getSql().toLowerCase().indexOf("from");
		String sql3 = pageBean.getSql().toLowerCase().substring(index3);
		// Skips earlier pages with TOP and NOT IN over a.cGUID, so the query must alias its table
		// as a with a cGUID column. The condition joins with "and" when a where is present and
		// otherwise opens a Where clause. With start 20 and size 10: Select top 10 ... and a.cGUID
		// not in ( Select top (20) a.cGUID from ...) order by ...
		if (pageBean.getSql().toLowerCase().indexOf("where") != -1) {
			sql = "Select top " + size + " " + sql2
					+ " and a.cGUID not in ( Select top (" + start + ") a.cGUID "
					+ sql3 + ")" + sql4;
		} else {
			sql = "Select top " + size + " " + sql2
					+ " Where a.cGUID not in ( Select top (" + start + ") a.cGUID "
					+ sql3 + ")" + sql4;
		}
		System.out.println("当前执行的sql语句为:" + sql);
		// The count connection was closed above; this page connection stays in con for the caller
		// to close.
		rs = executeQuery(sql);

		return rs;
	}
	public ResultSet listPage(PageBean pageBean,String columnName) {
		ResultSet rs = null;
		try {
			StringBuffer sql_buffer=new StringBuffer();
			// Counts by wrapping the whole query as a subquery, so its order by is kept.
			String sql3 = "select count(*) From( "+pageBean.getSql()+" )";
			rs = executeQuery(sql3);
			try {
				rs.next();
				pageBean.setTotalRecord(rs.getInt(1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			closeConnection();
			int start = (pageBean.getCurrent() - 1) * pageBean.getPageSize();
			int size = pageBean.getPageSize();
	
			// Drops the first seven characters, "select ", so the row number goes in front of the
			// original column list.
			String sql1 = pageBean.getSql().toLowerCase().substring(7);
			sql_buffer.append("Select * From(");
			sql_buffer.append(" Select row_number() over(order by "+columnName+" desc) rn,"+sql1);
			// rn starts at 1, so start 10 and size 10 keep rows 11 to 20, ordered by columnName
			// descending.
			sql_buffer.append(") where rn>"+start+" and rn<="+(start+size));
			
			System.out.println("当前执行的sql语句为:" +sql_buffer.toString());
			rs = executeQuery(sql_buffer.toString());
		} catch (Exception e) {
		
		e.printStackTrace();
		}
		return rs;
	}
}
