/*
 * Static file logger. configure sets the directory, file name and line tag that every call shares;
 * log and logException each build one line and write it to that file. Nothing is written while the
 * file name or tag is empty, so configure must run first.
 */
package app.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.util.TextUtil;

/**
 * 文件日志输出。
 */
public final class FileLogger {

	private static String logDir = "";
	private static String logFileName = "";
	private static String tag = "";

	public static synchronized void log(String msg) {
		List<String> list = new ArrayList<String>();
		list.add(msg);
		writeEntries(list);
	}

	public static synchronized void configure(String dir, String fileName, String prefix) {
		logDir = dir;
		logFileName = fileName;
		tag = prefix;
	}

	public static synchronized void logException(Throwable ex) {
		List<String> list = new ArrayList<String>();
		String error = "";
		// A null throwable still writes a line, with an empty entry.
		if (ex != null) {
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			error = sw.toString();
		}
		list.add(error);
		writeEntries(list);
	}

	private static synchronized void writeEntries(List<String> list) {
		// Both values start empty, so calls made before configure are dropped without notice.
		if (TextUtil.isEmpty(logFileName) || TextUtil.isEmpty(tag)) {
			return;
		}
		// Builds one line: the tag, then ", " before each entry, so tag T and entry x give "T,
		// x\n".
		StringBuffer log = new StringBuffer();
		log.append(tag);
		for (String entry : list) {
			log.append(", " + entry);
		}
		log.append("\n");
		try {
			File file = new File(logDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(logDir, logFileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			FileWriter fileWriter = null;
			long length = file.length();
			// 超过 50KB 时覆盖重写，否则追加
			if (length + log.length() <= 50 * 1024) {
				fileWriter = new FileWriter(file, true);
			} else {
				fileWriter = new FileWriter(file);
			}
			fileWriter.write(log.toString());
			fileWriter.flush();
			fileWriter.close();
		} catch (Exception ex) {
		}
	}
}
