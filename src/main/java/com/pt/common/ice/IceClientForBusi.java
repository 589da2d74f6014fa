/*
 * Builds an Ice communicator with Ice.MessageSizeMax set and turns the endpoint string into a
 * data-interface proxy. The proxy is also registered in Const, so the first proxy built is the one
 * callers share.
 */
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
			Properties props = Util.createProperties();
			props.setProperty("Ice.MessageSizeMax", "204800");
			InitializationData id = new InitializationData();
			id.properties = props;
			Communicator communicator = Util.initialize(id);
			ObjectPrx objectPrx = communicator.stringToProxy(busiAddress);
			// uncheckedCast does not contact the server, so an unreachable endpoint only shows up
			// on the first remote call.
			prx = DataInterfacePrxHelper.uncheckedCast(objectPrx);
			Const.setPrx(prx);
		}
		return prx;
	}
}
