/*
 * Lazily creates one process-wide Ice proxy and caches it in a static field. After the first call,
 * getPrx returns the cached proxy and ignores busiAddress.
 */
package com.pt.common.ice;

import DataModule.DataInterfacePrx;

public final class Const {
	static DataInterfacePrx prx = null;

	public static DataInterfacePrx getPrx(String busiAddress) {
		if (prx == null) {
			IceClientForBusi iceClient = new IceClientForBusi();
			prx = iceClient.getICEDataServerProxy(busiAddress);
			setPrx(prx);
		}
		return prx;
	}

	public static void setPrx(DataInterfacePrx proxy) {
		prx = proxy;
		if (prx == null)
			resetPrx();
	}

	private static void resetPrx() {
		prx = null;
	}
}
