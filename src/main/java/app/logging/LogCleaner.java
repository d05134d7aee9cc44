/*
 * Deletes older log files from a directory after uploading the newest finished one as a JSON
 * string. deleteOldLogs sorts the file names, sets aside a file named after today's yyyyMMdd date,
 * reads the newest remaining file and passes it to the uploader. startCleanup runs this on a new
 * thread through CleanupTask.
 */
package app.logging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.upload.LogUploader;
import app.util.FileUtil;

/**
 * 清理旧日志并尝试上报。
 */
public final class LogCleaner {

	private File logDir = null;
	private LogUploader reporter = null;

	public LogCleaner(String logDir, LogUploader reporter) {
		this.logDir = new File(logDir);
		this.reporter = reporter;
	}

	private static String buildErrorJson(String data) {
		JSONObject jsonOut = new JSONObject();
		try {
			jsonOut.put("type", "id");
			jsonOut.put("error", data);
		} catch (Exception ex) {
			return "";
		}
		return jsonOut.toString();
	}

	final synchronized void deleteOldLogs() throws JSONException {
		if (logDir == null) {
			return;
		}
		if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
			return;
		}
		List<String> fileList = new ArrayList<String>();
		for (String fileName : logDir.list()) {
			fileList.add(fileName);
		}
		// Names sort lexically, so yyyyMMdd.log names fall in date order and the last one is the
		// newest.
		Collections.sort(fileList);
		String targetFileName = fileList.get(fileList.size() - 1);
		int end = fileList.size();
		Date date = Calendar.getInstance().getTime();
		String currentFileName = new SimpleDateFormat("yyyyMMdd").format(date) + ".log";
		// For example, files A, B and today's file give target B and end 2. A failed upload then
		// lowers end to 1, so only A is deleted and B is kept.
		if (targetFileName.equals(currentFileName)) {
			end = end - 1;
			if (fileList.size() < 2) {
				// Only today's file exists, so nothing is uploaded or deleted.
				return;
			}
			targetFileName = fileList.get(fileList.size() - 2);
		}
		String path = logDir.getAbsolutePath();
		String data = FileUtil.readFile(path, targetFileName);
		String errorData = buildErrorJson(data);
		// 上报失败时保留最近的日志文件
		if (!reporter.upload(errorData)) {
			end = end - 1;
		}
		for (int i = 0; i < end; i++) {
			String fileName = fileList.get(i);
			File file = new File(logDir, fileName);
			file.delete();
		}
	}

	public final void startCleanup() {
		new Thread(new CleanupTask(this)).start();
	}
}
