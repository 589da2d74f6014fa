/*
 * Reads user data through a BaseIceDao: all users, plus the organisations, roles and menus linked
 * to one user id. Each is returned as a JSON array with one flat object per row. The three
 * per-user lookups send the user id under the same key "vcslid" and differ only in search code and
 * copied columns, while getAllUserData sends an empty map. Each method pivots SearchData's result,
 * one value array per column name, into row maps.
 */
package com.pt.client.common;

import com.pt.common.ice.BaseIceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSON;
import net.sf.json.JSONArray;

public class UserDataPlugin {
	
	/**
	 * One DAO per plugin instance, created with the object and shared by every lookup here.
	 */
	BaseIceDao bDao = new BaseIceDao();
	/**
	 * 获取所有用户数据
	 * @return
	 */
	public JSON getAllUserData(){
		Map<String, String[]> map=new HashMap<String, String[]>();
		Map<String, String[]> mapA=bDao.SearchData(map, 100066);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		// The row count is the length of vcGuid: three values give three user objects, and a
		// missing vcGuid gives "[]". Every other column copied below must have at least that many
		// non-null entries.
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcLoginName", mapA.get("vcLoginName")[i].toString());
			mapData.put("vcPapersNo", mapA.get("vcPapersNo")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("ncSex", mapA.get("ncSex")[i].toString());
			// vcPhoneNo is copied only by this lookup, and vcDate only by the role-to-user lookup
			// in RoleDataPlugin, so the two user lists do not share the same keys.
			mapData.put("vcPhoneNo", mapA.get("vcPhoneNo")[i].toString());
			mapData.put("vcEmail", mapA.get("vcEmail")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	
	
	/**
	 * 根据用户id获取对应组织机构信息
	 * @param user_id
	 */
	public JSON getUserRelationOrgDataByUserId(String user_id){
		Map<String, String[]> map=new HashMap<String, String[]>();
		map.put("vcslid", new String[]{user_id});
		Map<String, String[]> mapA=bDao.SearchData(map, 100046);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			// The parent column is read and written under "vcParaentId", exactly as spelled. If
			// SearchData returns that column under another name, mapA.get yields null and the
			// indexing throws. Renaming the output key would change what JSON consumers receive.
			// The menu lookups use "vcParentId" and OrgDataPlugin uses "vcParent_id".
			mapData.put("vcParaentId", mapA.get("vcParaentId")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	//根据用户id获取对应的角色信息
		public JSON getUserRelationRoleDataByUserId(String user_id){
			Map<String, String[]> map=new HashMap<String, String[]>();
			map.put("vcslid", new String[]{user_id});
			// Same criteria map as the organisation and menu lookups; only the code 100045 and the
			// three copied columns differ.
			Map<String, String[]> mapA=bDao.SearchData(map, 100045);
			List<Map<String, String>> list=new ArrayList<Map<String, String>>();
			for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
				Map<String, String> mapData=new HashMap<String, String>();
				mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
				mapData.put("vcName", mapA.get("vcName")[i].toString());
				mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
				list.add(mapData);
			}
			return JSONArray.fromObject(list);
		}
		//根据用户id获取对应的菜单信息
		public JSON getUserRelationMenuDataByUserId(String user_id){
			Map<String, String[]> map =new HashMap<String, String[]>();
			map.put("vcslid", new String[]{user_id});
			Map<String, String[]> mapA=bDao.SearchData(map, 100067);
			List<Map<String, String>> list=new ArrayList<Map<String, String>>();
			for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
				Map<String, String> mapData=new HashMap<String, String>();
				mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
				// The menu columns match those of RoleDataPlugin.getRoleRelationMenuDataByRoleId,
				// so menus reached by user or by role can be handled alike.
				mapData.put("vcCode", mapA.get("vcCode")[i].toString());
				mapData.put("vcSysCode", mapA.get("vcSysCode")[i].toString());
				mapData.put("vcTitle", mapA.get("vcTitle")[i].toString());
				mapData.put("vcDescp", mapA.get("vcDescp")[i].toString());
				mapData.put("vcParentId", mapA.get("vcParentId")[i].toString());
				mapData.put("vcFullCode", mapA.get("vcFullCode")[i].toString());
				mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
				list.add(mapData);
			}
			return JSONArray.fromObject(list);	
		}
		public static void main(String[] args){
			UserDataPlugin u=new UserDataPlugin();
			// Test entry point that prints the menus found for user id "001".
			JSON j=u.getUserRelationMenuDataByUserId("001");
			System.out.println(j);
		}
}
