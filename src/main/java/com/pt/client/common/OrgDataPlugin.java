/*
 * Reads organisation rows, and rows of a second kind that carry sort, creator and level columns,
 * through one BaseIceDao, and returns each as a JSON array of flat objects. Every method fills a
 * criteria map, sometimes left empty, and calls SearchData with its own code. It then pivots the
 * result, one value array per column name, into one map per row. getPartOrgDataById_1 and _2 take
 * the same input and copy the same columns, and so do the three maintenance lookups. The two id
 * lookups and the three maintenance lookups differ only in search code or criteria.
 */
package com.pt.client.common;

import com.pt.common.ice.BaseIceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSON;
import net.sf.json.JSONArray;

public class OrgDataPlugin {

	/**
	 * One DAO per plugin instance, created with the object and shared by every lookup here.
	 */
	BaseIceDao baseIceDao=new BaseIceDao();
	/**
	 * 获取所有的组织机构数据
	 * @return
	 */
	public JSON getAllOrgData(){
		Map<String, String[]> map=new HashMap<String, String[]>();
		// Sends fixed criteria of empty name, empty code and status "-1". Which rows come back
		// depends on how SearchData handles these values for code 100008.
		map.put("vcname", new String[]{""});
		map.put("vccode", new String[]{""});
		map.put("ncstatus", new String[]{"-1"});
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100008);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		// The org lookups take the row count from vcCode rather than vcGuid, so vcGuid and every
		// other copied column must have at least as many entries as vcCode. If vcCode is missing,
		// the method returns "[]".
		for(int i=0;mapA.get("vcCode")!=null&&i<mapA.get("vcCode").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			// Of the three org lookups, only this one copies vcDescp.
			mapData.put("vcDescp", mapA.get("vcDescp")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);	
	}
	//根据组织机构id获取对应的组织机构 附加方案一: 
	public JSON getPartOrgDataById_1(String org_id){
        Map<String, String[]> map=new HashMap<String, String[]>();
        // org_id is the only criterion, sent under "vcguid". getPartOrgDataById_2 sends the same
        // map, so the two results can differ only through the code passed to SearchData: 100063
        // here and 100064 there.
        map.put("vcguid",new String[]{org_id});
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100063);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcCode")!=null&&i<mapA.get("vcCode").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			list.add(mapData);
		}
		// JSONArray.fromObject turns each row map into a JSON object with string values, so two
		// result rows give an array of two objects with the same eight keys. Key order inside each
		// object follows HashMap iteration and is not fixed.
		return JSONArray.fromObject(list);
	}
	//根据组织机构id获取对应的组织机构 附加方案二:
	public JSON getPartOrgDataById_2(String org_id){
		Map<String, String[]> map=new HashMap<String, String[]>();
        map.put("vcguid",new String[]{org_id});
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100064);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcCode")!=null&&i<mapA.get("vcCode").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	
	
	//获取所有的维护级别等数据
	public JSON getAllMaintenanceData(){
		Map<String, String[]> map=new HashMap<String, String[]>();
		// An empty criteria map is passed, so this method sends no filter. Rows are counted by
		// vcGuid, unlike the org lookups above.
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100065);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("vcDescp", mapA.get("vcDescp")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			// nSort, vcCreator, vcCreatdate and ncLevel are copied only by the three maintenance
			// lookups, and all of them are strings. A caller that sorts on nSort compares text,
			// where "10" comes before "9", unless it converts the values first.
			mapData.put("nSort", mapA.get("nSort")[i].toString());
			mapData.put("vcCreator", mapA.get("vcCreator")[i].toString());
			mapData.put("vcCreatdate", mapA.get("vcCreatdate")[i].toString());
			mapData.put("ncLevel", mapA.get("ncLevel")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	//根据虚拟类别id获取对应的信息   方案一
	public JSON getMaintenanceDataByParentId_1(String vcparent_id){
        Map<String, String[]> map=new HashMap<String, String[]>();
        // The caller's parent id is the only criterion, sent under "vcparent_id".
        map.put("vcparent_id",new String[]{vcparent_id});
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100013);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("vcDescp", mapA.get("vcDescp")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			mapData.put("nSort", mapA.get("nSort")[i].toString());
			mapData.put("vcCreator", mapA.get("vcCreator")[i].toString());
			mapData.put("vcCreatdate", mapA.get("vcCreatdate")[i].toString());
			mapData.put("ncLevel", mapA.get("ncLevel")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	//获取虚拟类别对应的信息 方案二
	public JSON getMaintenanceDataByParentId_2(){
		// Takes no parent id: the criteria map stays empty, and only the code 100012 sets this
		// search apart from getAllMaintenanceData.
		Map<String, String[]> map=new HashMap<String, String[]>();
		Map<String, String[]> mapA=baseIceDao.SearchData(map, 100012);
		List<Map<String, String>> list=new ArrayList<Map<String, String>>();
		for(int i=0;mapA.get("vcGuid")!=null&&i<mapA.get("vcGuid").length;i++){
			Map<String, String> mapData=new HashMap<String, String>();
			mapData.put("vcGuid", mapA.get("vcGuid")[i].toString());
			mapData.put("vcParent_id", mapA.get("vcParent_id")[i].toString());
			mapData.put("vcCode", mapA.get("vcCode")[i].toString());
			mapData.put("vcName", mapA.get("vcName")[i].toString());
			mapData.put("vcShortName", mapA.get("vcShortName")[i].toString());
			mapData.put("vcDescp", mapA.get("vcDescp")[i].toString());
			mapData.put("ncStatus", mapA.get("ncStatus")[i].toString());
			mapData.put("vcDefine1", mapA.get("vcDefine1")[i].toString());
			mapData.put("vcDefine2", mapA.get("vcDefine2")[i].toString());
			mapData.put("nSort", mapA.get("nSort")[i].toString());
			mapData.put("vcCreator", mapA.get("vcCreator")[i].toString());
			mapData.put("vcCreatdate", mapA.get("vcCreatdate")[i].toString());
			mapData.put("ncLevel", mapA.get("ncLevel")[i].toString());
			list.add(mapData);
		}
		return JSONArray.fromObject(list);
	}
	
	public static void main(String[] args){
		// Test entry point that prints the result of getAllMaintenanceData to standard output.
		OrgDataPlugin o=new OrgDataPlugin();
		JSON j=o.getAllMaintenanceData();
		System.out.println(j);
	}
}
