/*
 * Sends request maps to a remote data service over Ice and returns either its reply map or its
 * status code. The first instance built reads db_ip from /config.properties and gets one proxy
 * through Const. The proxy is kept in a static field and shared by every later instance, and both
 * SearchData and ModifyData call through it.
 */
package com.pt.common.ice;

import CommonModule.DataMapHolder;

import DataModule.DataInterfacePrx;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class BaseIceDao {
	public static final Logger log = Logger.getLogger(BaseIceDao.class);
	private static DataInterfacePrx prx = null;
	private static String DATASERVER_PATH = "/config.properties";
	/**
	 * Only the instance that creates the proxy sets this field from the properties file. Later
	 * instances keep the default because initPrx skips the load once prx is set.
	 */
	public  String dataServer_IP ="127.0.0.1";
	public BaseIceDao(){
			initPrx();
	}
	public void initPrx(){
		try {
			if(prx == null){
				InputStream in = this.getClass().getResourceAsStream(DATASERVER_PATH);
				Properties props = new Properties();
				props.load(in);
				in.close();
				dataServer_IP = props.getProperty("db_ip");
				prx = Const
						.getPrx("HoperunBusi:default -h "+dataServer_IP+" -p 11200");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public Map<String,String[]> SearchData(Map<String, String[]> map,long IceCode) {

		DataMapHolder dataMapHolder = new DataMapHolder();
		dataMapHolder.value = new HashMap<String, String[]>();
		// The call writes the reply into dataMapHolder.value and returns a status where 0 means
		// success. The status is only logged, so the caller gets the map whatever the outcome.
		int result = (int) prx.hoperundatainterface(IceCode, map, dataMapHolder);
		log.info("-->>Returns the data operation ["+result+"]");
		if (result == 0) {
			log.info("-->>Returns the data operation [Success]");
		} else {
			log.info("-->>Returns the data operation [Failure]--["+result+"]");
		}
		return dataMapHolder.value;

	}
	
	public String ModifyData(Map<String, String[]> map,long IceCode) {

		DataMapHolder dataMapHolder = new DataMapHolder();
		dataMapHolder.value = new HashMap<String, String[]>();
		int result = (int) prx.hoperundatainterface(IceCode, map, dataMapHolder);
		if (result == 0) {
			log.info("-->>Returns the data operation [Success]");
		} else {
			log.info("-->>Returns the data operation [Failure]--["+result+"]");
		}
		// Returns the raw status as text, for example "0" on success.
		return result+"";

	}
}
