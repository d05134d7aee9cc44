package com.tencent.open.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import sdk.log.tracer.SdkLogger;

public class OooO0O0 {
	private static OooO0O0 OooO0Oo_3 = null;

	/**
	 * Lazy singleton; synchronized so concurrent first calls share one instance.
	 */
	public static synchronized OooO0O0 OooO00o() {
		if (OooO0Oo_3 == null) {
			OooO0Oo_3 = new OooO0O0();
		}
		return OooO0Oo_3;
	}

	private List<Serializable> OooO00o_4 = Collections.synchronizedList(new ArrayList<Serializable>());
	private List<Serializable> OooO0O0 = Collections.synchronizedList(new ArrayList<Serializable>());
    private Executor OooO0OO;

	private OooO0O0() {
		// Each instance gets its own serial executor, which runs tasks in submission order on the
		// shared pool.
		OooO0OO = com.tencent.open.utils.ThreadManager.newSerialExecutor();
	}

	public void OooO0O0(String openId) {
		SdkLogger.info("AttaReporter", "updateOpenId");
	}
}
