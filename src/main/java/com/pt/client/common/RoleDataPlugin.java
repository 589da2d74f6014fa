/*
 * Reads role data through a BaseIceDao: all roles, the users linked to one role, and the menus
 * linked to one role. Each is returned as a JSON array with one object per result row. Each method
 * builds a criteria map, calls SearchData with its own code, and copies named columns row by row
 * out of the result, which holds one value array per column name.
 */
package com.pt.client.common;

import com.pt.common.ice.BaseIceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSON;
import net.sf.json.JSONArray;

public class RoleDataPlugin {

	/**
	 * One DAO per plugin instance, created with the object and shared by the three lookups.
	 */
	BaseIceDao baseIceDao=new BaseIceDao();
	/**
	 * 获取所有角色数据
	 * @return
	 */
	public JSON getAllRoleData(){
		Map<String, String[]> map=new HashMap<String, String[]>();
		// The map is empty, so the role list depends only on the search code; only three columns
		// are copied per role.
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100061);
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
	/**
	 * 获取角色对应的用户
	 * @param role_id
	 * @return
	 */
	 public JSON getRoleRelationUserDataByRoleId(String role_id){
		 Map<String, String[]> map=new HashMap<String, String[]>();
		 // The role id goes under "vcmlid" here but under "vcslid" in the menu lookup, so each key
		 // must match the input name that its own search expects.
		 map.put("vcmlid", new String[]{role_id});
		 Map<String, String[]> mapA=baseIceDao.SearchData(map, 100069);
		 List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		 // vcGuid sets the row count: two vcGuid values give two user objects, and no vcGuid gives
		 // "[]". Every other column read here must be at least that long and hold no nulls, since
		 // toString is called on each value.
		 for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			 Map<String, String> mapData=new HashMap<String, String>();
			 mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			 mapData.put("vcLoginName", mapA.get("vcLoginName")[i].toString());
			 mapData.put("vcName", mapA.get("vcName")[i].toString());
			 mapData.put("ncSex", mapA.get("ncSex")[i].toString());
			 mapData.put("vcDate", mapA.get("vcDate")[i].toString());
			 mapData.put("vcPapersNo", mapA.get("vcPapersNo")[i].toString());
			 mapData.put("vcEmail", mapA.get("vcEmail")[i].toString());
			 mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			 list.add(mapData);
		 }
		 return JSONArray.fromObject(list);
	 }
	 
	 /**
	  * 获取角色对用的菜单
	  * @param role_id
	  * @return
	  */
	 public JSON getRoleRelationMenuDataByRoleId(String role_id){
		 Map<String, String[]> map=new HashMap<String, String[]>();
		 map.put("vcslid", new String[]{role_id});
		 Map<String, String[]> mapA=baseIceDao.SearchData(map, 100070);
		 List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		 // Copies the same eight menu columns as UserDataPlugin's menu lookup, so both return
		 // objects with identical keys.
		 for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			 Map<String, String> mapData=new HashMap<String, String>();
			 mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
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
		// Test entry point that prints the menus found for role id "1".
		RoleDataPlugin r=new RoleDataPlugin();
		JSON j=r.getRoleRelationMenuDataByRoleId("1");
		System.out.println(j);
	}
}
