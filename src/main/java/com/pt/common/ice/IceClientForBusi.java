package com.pt.common.ice;

import DataModule.DataInterfacePrx;
import DataModule.DataInterfacePrxHelper;

import Ice.Communicator;
import Ice.InitializationData;
import Ice.ObjectPrx;
import Ice.Properties;
import Ice.Util;

public class IceClientForBusi {
	private DataInterfacePrx prx = null;

	public DataInterfacePrx getICEDataServerProxy(String busiAddress) {
		if (prx == null) {
			String url = busiAddress;
			Properties props = Util.createProperties();
			String MessageSizeMax = "204800";
			props.setProperty("Ice.MessageSizeMax", MessageSizeMax);
			InitializationData id = new InitializationData();
			id.properties = props;
			Communicator communicator = Util.initialize(id);
			ObjectPrx objectPrx = communicator.stringToProxy(url);
			prx = DataInterfacePrxHelper.uncheckedCast(objectPrx);
			Const.setPrx(prx);
		}
		return prx;
	}
}
