/*
 * Looks up two sets of rights rows for one user id and one menu URL through a BaseIceDao, and
 * returns each set as a JSON array of flat objects. Both public methods build the same two-key
 * criteria map and pass it to SearchData with different codes. Each then turns the result, which
 * holds one value array per column name, into one map per row. The two differ only in the search
 * code and in which columns they copy.
 */
package com.pt.client.common;

import com.pt.common.ice.BaseIceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSON;
import net.sf.json.JSONArray;

public class MenuDataPlugin {
	
	/**
	 * One DAO per plugin instance, created with the object and used by both lookups; the field has
	 * package access.
	 */
	BaseIceDao bDao = new BaseIceDao();
	/**
	 * 根据用户id和菜单URl获取该菜单的操作权限
	 * @param user_id
	 * @param menu_url
	 * @return
	 */
	public JSON getProRightsByUserIdMenuUrl(String user_id,String menu_url){
		// Each criterion is a one-element array because SearchData takes String[] values; the
		// lowercase input keys differ from the camel-case column names read back.
		Map<String, String[]> map =new HashMap<String, String[]>();
		map.put("vcslid", new String[]{user_id});
		map.put("vcurl", new String[]{menu_url});
		Map<String, String[]> mapA=bDao.SearchData(map, 100071);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		// The row count comes from the vcGuid array alone: with 3 entries the loop builds 3
		// objects, and without vcGuid it builds none and the method returns "[]". Every other
		// column read below needs at least that many non-null entries.
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcHeadId", mapA.get("vcHeadId")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);	
	}
	/**
	 * 根据用户id和菜单URl获取该菜单拥有的数据权限
	 * @param user_id
	 * @param menu_url
	 * @return
	 */
	public JSON geyDataRightsByUserIdMenuUrl(String user_id,String menu_url){
			Map<String,String[]> map =new HashMap<String, String[]>();
			map.put("vcslid", new String[]{user_id});
			map.put("vcurl", new String[]{menu_url});
			Map<String, String[]> mapA=bDao.SearchData(map, 100072);
			List<Map<String, String>> list=new ArrayList<Map<String, String>>();
			// Same pivot as the operation-rights lookup, but it copies vcEmpId and vcEmpId2 in
			// place of vcCode and vcName.
			for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
				Map<String, String> mapData=new HashMap<String, String>();
				mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
				mapData.put("vcHeadId", mapA.get("vcHeadId")[i].toString());
				mapData.put("vcEmpId", mapA.get("vcEmpId")[i].toString());
				mapData.put("vcEmpId2", mapA.get("vcEmpId2")[i].toString());
				mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
				list.add(mapData);
			}
			return JSONArray.fromObject(list);	
	}
	
	public static void main(String[] args){
		MenuDataPlugin menuDataPlugin=new MenuDataPlugin();
		JSON j=menuDataPlugin.getProRightsByUserIdMenuUrl("001", "www.baidu.com");
		System.out.println(j);
	}
}
