/*
 * Lazily creates one shared reporter that holds two synchronized lists and a serial executor for
 * background work; updateOpenId only writes a log line and ignores its argument.
 */
package com.tencent.open.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import sdk.log.tracer.SdkLogger;

public class AttaReporter {
	private static AttaReporter instance = null;

	public static synchronized AttaReporter getInstance() {
		if (instance == null) {
			instance = new AttaReporter();
		}
		return instance;
	}

	private List<Serializable> OooO00o_4 = Collections.synchronizedList(new ArrayList<Serializable>());
	private List<Serializable> OooO0O0 = Collections.synchronizedList(new ArrayList<Serializable>());
    private Executor executor;

	private AttaReporter() {
		// Tasks given to this executor run one at a time, in submission order, on the shared pool.
		executor = com.tencent.open.utils.ThreadManager.newSerialExecutor();
	}

	public void updateOpenId(String openId) {
		SdkLogger.info("AttaReporter", "updateOpenId");
	}
}
