/*
 * Finds configuration strings among the app's string resources by mapping each key to a resource
 * name built from its SHA-256 hash. The given default is returned when the name cannot be built or
 * no such string exists.
 */
package app.config.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class ResourceStringLookup implements StringLookup {
	private final Context context;
	private final String packageName;

	ResourceStringLookup(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}

	// Resource name is "agc_" followed by the upper-case hex SHA-256 of the path.
	private static String resourceName(String path) {
		String name;

		try {
			name = "agc_" + HexCodec.toHex(sha256(path.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
			// If encoding or hashing fails, the empty name makes lookup return the default.
			name = "";
		}

		return name;
	}

	private static byte[] sha256(byte[] raw) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		return md.digest(raw);
	}

	@Override
	public String lookup(String key, String defaultValue) {
		String resName = resourceName(key);
		if (TextUtils.isEmpty(resName)) {
			return defaultValue;
		}
		Resources res = context.getResources();
		// getIdentifier returns 0 when the package has no string resource with that name.
		int resId = res.getIdentifier(resName, "string", packageName);
		if (resId == 0) {
			return defaultValue;
		}
		try {
			return res.getString(resId);
		} catch (Resources.NotFoundException e) {
			return defaultValue;
		}
	}
}
