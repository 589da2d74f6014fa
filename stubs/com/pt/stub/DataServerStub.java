/*
 * 替身 (stand-in), 不属于公共库: Ice 数据服务 "HoperunBusi" 的简易可运行替代品, 供测试与本地试用.
 * 监听 127.0.0.1:11200, 数据放在内存 H2 库中 (由 stubs/data-server.sql 建表并填入样例数据),
 * 每个业务编码执行各自的 SQL, 请求中的值作为 JDBC 参数绑定, 结果按列返回 (列名 -> 每行一个值, null 为 "").
 */
package com.pt.stub;

import CommonModule.DataMapHolder;

import DataModule._DataInterfaceDisp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataServerStub extends _DataInterfaceDisp {

	private static final String ORG = "select vcGuid, vcParent_id, vcCode, vcName, vcShortName, ncStatus, ";
	private static final String MAINTENANCE = "select vcGuid, vcParent_id, vcCode, vcName, vcShortName, vcDescp, ncStatus,"
			+ " vcDefine1, vcDefine2, nSort, vcCreator, vcCreatdate, ncLevel from t_maintenance ";
	private static final String MENU = "select distinct m.vcGuid, m.vcCode, m.vcSysCode, m.vcTitle, m.vcDescp, m.vcParentId,"
			+ " m.vcFullCode, m.ncStatus from t_menu m join t_role_menu rm on rm.vcMenuId = m.vcGuid ";
	private static final String RIGHTS = " r join t_menu m on m.vcGuid = r.vcHeadId where r.vcUserId = ? and m.vcUrl = ? order by r.vcGuid";

	// 业务编码 -> { SQL, 依次绑定到各个 ? 的请求参数名 }
	private static final Map<Long, String[]> CODES = new HashMap<Long, String[]>();
	static {
		code(100008L, ORG + "vcDescp, vcDefine1, vcDefine2 from t_org where vcName like concat('%', ?, '%')"
				+ " and vcCode like concat('%', ?, '%') and (? = '-1' or ncStatus = ?) order by vcGuid",
				"vcname", "vccode", "ncstatus", "ncstatus");
		code(100063L, ORG + "vcDefine1, vcDefine2 from t_org where vcGuid = ?", "vcguid");
		code(100064L, ORG + "vcDefine1, vcDefine2 from t_org where vcGuid = ?", "vcguid");
		code(100065L, MAINTENANCE + "order by vcGuid");
		code(100013L, MAINTENANCE + "where vcParent_id = ? order by nSort", "vcparent_id");
		code(100012L, MAINTENANCE + "where vcParent_id is null order by nSort");
		code(100061L, "select vcGuid, vcName, ncStatus from t_role order by vcGuid");
		code(100069L, "select u.vcGuid, u.vcLoginName, u.vcName, u.ncSex, u.vcDate, u.vcPapersNo, u.vcEmail, u.ncStatus"
				+ " from t_user u join t_user_role ur on ur.vcUserId = u.vcGuid where ur.vcRoleId = ? order by u.vcGuid", "vcmlid");
		code(100070L, MENU + "where rm.vcRoleId = ? order by m.vcGuid", "vcslid");
		code(100066L, "select vcGuid, vcLoginName, vcPapersNo, vcName, ncSex, vcPhoneNo, vcEmail, ncStatus from t_user order by vcGuid");
		code(100046L, "select o.vcGuid, o.vcName, o.vcCode, o.vcParent_id as vcParaentId from t_org o"
				+ " join t_user_org uo on uo.vcOrgId = o.vcGuid where uo.vcUserId = ? order by o.vcGuid", "vcslid");
		code(100045L, "select r.vcGuid, r.vcName, r.ncStatus from t_role r"
				+ " join t_user_role ur on ur.vcRoleId = r.vcGuid where ur.vcUserId = ? order by r.vcGuid", "vcslid");
		code(100067L, MENU + "join t_user_role ur on ur.vcRoleId = rm.vcRoleId where ur.vcUserId = ? order by m.vcGuid", "vcslid");
		code(100071L, "select r.vcGuid, r.vcHeadId, r.vcCode, r.vcName, r.ncStatus from t_oper_right" + RIGHTS, "vcslid", "vcurl");
		code(100072L, "select r.vcGuid, r.vcHeadId, r.vcEmpId, r.vcEmpId2, r.ncStatus from t_data_right" + RIGHTS, "vcslid", "vcurl");
		code(100044L, "select vcGuid, vcLoginName, vcName from t_user where vcGuid = ?", "vcguid");
		code(100040L, "insert into t_access (vid, vaccess_ip, vaccess_port, vaccess_url) values (?, ?, ?, ?)",
				"vid", "vaccess_ip", "vaccess_port", "vaccess_url");
	}

	private static Ice.Communicator communicator;
	private final Connection conn;

	private static void code(long code, String... sqlAndKeys) {
		CODES.put(code, sqlAndKeys);
	}

	private DataServerStub(Connection conn) {
		this.conn = conn;
	}

	/**
	 * 启动数据服务替身 (同一JVM中只启动一次)
	 */
	public static synchronized void start() throws SQLException {
		if (communicator != null) {
			return;
		}
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:dataserver;DATABASE_TO_UPPER=FALSE;DB_CLOSE_DELAY=-1");
		conn.createStatement().execute("RUNSCRIPT FROM 'stubs/data-server.sql' CHARSET 'UTF-8'");
		communicator = Ice.Util.initialize();
		Ice.ObjectAdapter adapter = communicator.createObjectAdapterWithEndpoints("DataServer", "default -h 127.0.0.1 -p 11200");
		adapter.add(new DataServerStub(conn), Ice.Util.stringToIdentity("HoperunBusi"));
		adapter.activate();
		System.out.println("[数据服务替身] 已启动: HoperunBusi:default -h 127.0.0.1 -p 11200");
	}

	@Override
	public synchronized long hoperundatainterface(long code, Map<String, String[]> request, DataMapHolder response,
			Ice.Current current) {
		response.value = new HashMap<String, String[]>();
		StringBuilder line = new StringBuilder("[数据服务替身] " + code + " {");
		for (Map.Entry<String, String[]> e : request.entrySet()) {
			line.append(' ').append(e.getKey()).append('=').append(Arrays.toString(e.getValue()));
		}
		line.append(" } -> ");
		String[] query = CODES.get(code);
		if (query == null) {
			System.out.println(line.append("未知编码"));
			return 1;
		}
		try (PreparedStatement ps = conn.prepareStatement(query[0])) {
			for (int i = 1; i < query.length; i++) {
				String[] values = request.get(query[i]);
				ps.setString(i, values == null || values.length == 0 ? null : values[0]);
			}
			int rows = 0;
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				ResultSetMetaData md = rs.getMetaData();
				Map<String, List<String>> columns = new LinkedHashMap<String, List<String>>();
				for (int c = 1; c <= md.getColumnCount(); c++) {
					columns.put(md.getColumnLabel(c), new ArrayList<String>());
				}
				for (; rs.next(); rows++) {
					for (String column : columns.keySet()) {
						String value = rs.getString(column);
						columns.get(column).add(value == null ? "" : value);
					}
				}
				for (Map.Entry<String, List<String>> e : columns.entrySet()) {
					response.value.put(e.getKey(), e.getValue().toArray(new String[rows]));
				}
			} else {
				rows = ps.getUpdateCount();
			}
			System.out.println(line.append(rows).append(" 行"));
			return 0;
		} catch (SQLException e) {
			System.out.println(line.append("SQL 出错: ").append(e.getMessage()));
			return 2;
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		communicator.waitForShutdown();
	}
}
