/*
 * Stores and reads string values encrypted with CryptoUtil's default key, under a file name and
 * key, in one of two backends. The context-taking pair uses SharedPrefs. The pair without a
 * context reads a JSON object through ConfigReader. The JSON writer merges one key into that
 * object, then publishes the whole object as a system property named after the file and writes it
 * to ".SystemConfig/<fileName>" on external storage. Both JSON methods lock on the class, so their
 * read-modify-write steps never interleave. Every method swallows all throwables, so a reader
 * returns null and a writer does nothing on failure.
 */
package com.alipay.apmobilesecuritysdk.f;

import shared.sdk.security.core.base.common.StringUtil;
import shared.sdk.security.core.base.common.crypto.CryptoUtil;
import app.storage.ConfigReader;
import shared.sdk.security.core.base.storage.ExternalStorage;
import app.storage.SharedPrefs;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {
	
	/**
	 * Returns null for a null context, a blank name or key, a blank stored value, or a decryption
	 * that throws.
	 */
	public static String a(Context context, String fileName, String key) {
		String value = null;
		try{
			if (context == null || StringUtil.isBlank(fileName) || StringUtil.isBlank(key)) {
				return value;
			}
			// An absent key falls back to "", so the blank check below covers both a missing and
			// an empty entry.
			String stored = SharedPrefs.getString2(context, fileName, key, "");
			if (StringUtil.isBlank(stored)) {
				return null;
			}

			// If decrypt throws, the catch leaves value at null, so the caller gets null and not
			// ciphertext.
			value = CryptoUtil.decrypt(CryptoUtil.defaultKey(), stored);
		}catch(Throwable e){
		}

		return value;
	}

	public static String a(String fileName, String key) {
		synchronized (a.class) {
			try{
				if (StringUtil.isBlank(fileName) || StringUtil.isBlank(key)) {
					return null;
				}
				String jsonStr = ConfigReader.read(fileName);
				if (StringUtil.isBlank(jsonStr)) {
					return null;
				}
				
				JSONObject jsonObj = new JSONObject(jsonStr);
				// getString throws when the key is absent; the outer catch turns that into a null
				// return.
				String value = jsonObj.getString(key);

				if (StringUtil.isBlank(value)) {
					return null;
				}
				value = CryptoUtil.decrypt(CryptoUtil.defaultKey(), value);
				return value;
			}catch(Throwable e){
			}

			return null;
		}
	}
	
	public static void a(Context context, String fileName, String key, String value) {
		if (StringUtil.isBlank(fileName) || StringUtil.isBlank(key) || context == null) {
			return;
		}
		try {
			// If encryption throws, the catch skips the store entirely, so no plaintext is
			// written.
			value = CryptoUtil.encrypt(CryptoUtil.defaultKey(), value);
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, value);
			SharedPrefs.putAll(context, fileName, map);
		}catch(Throwable e){
		}
	}
	
	
	public static void a(String fileName, String key, String value) {
		synchronized (a.class) {
			try{
				if (StringUtil.isBlank(fileName) || StringUtil.isBlank(key)) {
					return;
				}
				
				String jsonStr = ConfigReader.read(fileName);

				// Starts empty when nothing was read; unparsable existing content is also replaced
				// by an empty object, which drops every other key.
				JSONObject jsonObj = new JSONObject();
				if(StringUtil.isNotBlank(jsonStr)){
					try{
						jsonObj = new JSONObject(jsonStr);
					}catch(Exception e){
						jsonObj = new JSONObject();
					}
				}
				value = CryptoUtil.encrypt(CryptoUtil.defaultKey(), value);
				jsonObj.put(key, value);	
				value = jsonObj.toString();

				// A failing setProperty, for example under a security manager, does not stop the
				// file write below.
				try{
					System.setProperty(fileName, value);
				}catch(Throwable e){
				}

				// write the copy kept on external storage
				boolean b = ExternalStorage.isAvailable(); 
				if(b){
					String path = ".SystemConfig" + File.separator + fileName;
					try{
						boolean flag = ExternalStorage.isAvailable();
						if(!flag){
							return;
						}
						File dir = Environment.getExternalStorageDirectory();
						File file = new File(dir, path);
						// Parent directories are created only when the file itself is missing.
						if(!file.exists()){
							file.getParentFile().mkdirs();
						}
						// Passing false truncates the file, so it always holds exactly the latest
						// merged JSON.
						FileWriter writer = new FileWriter(file, false);
						try{
							writer.write(value);
						}finally{
							writer.close();
						}
						
					}catch(Exception e){
					}
				}
			}catch(Throwable e){
			}
		}
	}
}
