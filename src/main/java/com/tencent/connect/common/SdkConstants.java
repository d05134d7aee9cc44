/*
 * Holds two shared strings, set once when the class loads.
 */
package com.tencent.connect.common;

import java.io.File;

public class SdkConstants
{
	public static String openSdkDir;
	public static String restoreLandscapeKey;

	static {
		// Joined with the platform's path separator.
		openSdkDir = "tencent" + File.separator + "mobileqq" + File.separator + "opensdk";
		restoreLandscapeKey = "key_restore_landscape";
	}
}
