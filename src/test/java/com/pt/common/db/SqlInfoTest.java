package com.pt.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pt.common.db.util.RsUtil;
import com.pt.common.db.xmlobject.Sql;
import com.pt.common.db.xmlobject.Sqls;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SqlInfoTest {

	@Test
	public void sqlIsFoundByGroupAndId() {
		SqlInfo info = SqlInfo.createWithId("user.byId");
		assertEquals("select vcGuid, vcName from t_user where vcGuid = ?", info.getSql());
		// addClause joins with a single space, as the next assertion shows.
		info.addClause("and ncStatus = 1");
		assertEquals("select vcGuid, vcName from t_user where vcGuid = ? and ncStatus = 1", info.getSql());
		assertEquals("select * from t_role", SqlInfo.createWithId("role.all").getSql());
	}

	@Test
	public void unknownGroupOrIdGivesNull() {
		assertNull(SqlInfo.createWithId("menu.all"));
		// "menu" names no group and "none" no id within user; both give null rather than an
		// exception.
		assertNull(SqlInfo.createWithId("user.none"));
	}

	@Test
	public void unmarshallReadsEveryGroup() {
		List<Object> objects = RsUtil.unmarshall(RsUtil.findFiles("classpath*:db/*.xml"), "com.pt.common.db.xmlobject");
		assertEquals(1, objects.size());
		List<String> groups = new ArrayList<String>();
		for (Sql sql : ((Sqls) objects.get(0)).getSql()) {
			// Each entry becomes its group name followed by the size of getI(), giving "user2" and
			// "role1".
			groups.add(sql.getGroup() + sql.getI().size());
		}
		assertEquals("[user2, role1]", groups.toString());
	}
}
