/*
 * Shared base of the plugin tests: before the first test of each subclass it starts the Ice data
 * server, and guids turns a plugin's JSON result into its list of vcGuid values while asserting
 * each row's field set, so one call checks both content and shape.
 */
package com.pt.client.common;

import static org.junit.Assert.assertEquals;

import com.pt.stub.DataServerStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import net.sf.json.JSON;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;

/**
 * 插件测试: 经真实的 Ice 代理访问同一JVM中启动一次的数据服务替身
 */
public abstract class PluginTestBase {

	@BeforeClass
	public static void startDataServer() throws Exception {
		DataServerStub.start();
	}

	/**
	 * 检查每行恰好含有给定字段, 返回各行的 vcGuid
	 */
	static List<String> guids(JSON json, String... fields) {
		List<String> guids = new ArrayList<String>();
		// The cast throws ClassCastException if a plugin returns a JSON object instead of an
		// array; an empty array gives an empty list.
		for (Object row : (JSONArray) json) {
			JSONObject object = (JSONObject) row;
			// Comparing sorted sets ignores key order but fails on any missing or extra field.
			assertEquals(new TreeSet<String>(Arrays.asList(fields)), new TreeSet<Object>(object.keySet()));
			guids.add(object.getString("vcGuid"));
		}
		return guids;
	}
}
