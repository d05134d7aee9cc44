/*
 * Collects helpers for the logging package: a bit-mask test used for level filtering, a
 * date-format factory, external storage state and space queries, and checks that find or remove
 * seven sensitive credential keys from bundles and text.
 */
package sdk.log.tracer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogUtil2 {

	public static final class BitMask {
		/**
		 * True when every bit of flag is set in mask, so flag = 0 always passes. For example,
		 * hasFlag(60, 8) is true and hasFlag(60, 2) is false.
		 */
		public static final boolean hasFlag(int mask, int flag) {
			return flag == (mask & flag);
		}
	}

	public static final class DateFormats {
		@SuppressLint({ "SimpleDateFormat" })
		public static SimpleDateFormat newDateFormat(String pattern) {
			return new SimpleDateFormat(pattern);
		}
	}

	public static final class StorageUtil {
		/**
		 * Counts read-only media as mounted too, so space can still be measured when the storage
		 * is read-only.
		 */
		public static boolean isExternalStorageMounted() {
			String state = Environment.getExternalStorageState();
			return ("mounted".equals(state)) || ("mounted_ro".equals(state));
		}

		/**
		 * Returns null when storage is not mounted; callers must check before reading its sizes.
		 */
		public static StorageStats getExternalStorageStats() {
			if (!isExternalStorageMounted()) {
				return null;
			}
			return StorageStats.forFile(Environment.getExternalStorageDirectory());
		}
	}

	public static class StorageStats {
		private File file;
		private long totalBytes;
		private long availableBytes;

		/**
		 * Sizes are block counts times block size, computed in long; 1000 available blocks of 4096
		 * bytes give 4,096,000 available bytes.
		 */
		public static StorageStats forFile(File file) {
			StorageStats stats = new StorageStats();
			stats.setFile(file);
			StatFs statFs = new StatFs(file.getAbsolutePath());
			long blockSize = statFs.getBlockSize();
			long blocks = statFs.getBlockCount();
			long availableBlocks = statFs.getAvailableBlocks();
			stats.setTotalBytes(blocks * blockSize);
			stats.setAvailableBytes(availableBlocks * blockSize);
			return stats;
		}

		public File getFile() {
			return this.file;
		}

		public void setTotalBytes(long totalBytes) {
			this.totalBytes = totalBytes;
		}

		public void setFile(File file) {
			this.file = file;
		}

		public long getTotalBytes() {
			return this.totalBytes;
		}

		public void setAvailableBytes(long availableBytes) {
			this.availableBytes = availableBytes;
		}

		public long getAvailableBytes() {
			return this.availableBytes;
		}

        /**
         * 获取对应File存储信息的各个符串形式。
         *
         * @return "[文件路径 : 可用容量 / 总容量]" 格式的字符串
         */
		@Override
		public String toString() {
			return String
					.format("[%s : %d / %d]",
							new Object[] { getFile().getAbsolutePath(),
									Long.valueOf(getAvailableBytes()),
									Long.valueOf(getTotalBytes()) });
		}
	}

    /**
     * Checks key names only, not values; stripSensitive uses it to skip copying when nothing needs
     * removing.
     */
    public static boolean containsSensitiveKeys(Bundle bundle) {
        return bundle.containsKey("access_token")
                || bundle.containsKey("pay_token")
                || bundle.containsKey("pfkey")
                || bundle.containsKey("expires_in")
                || bundle.containsKey("openid")
                || bundle.containsKey("proxy_code")
                || bundle.containsKey("proxy_expires_in");
    }

    /**
     * Matching is by substring, so a message mentioning a key name anywhere, such as
     * "a=1&openid=2", counts as sensitive.
     */
    public static boolean containsSensitiveText(String text) {
        return text.contains("access_token")
                || text.contains("pay_token")
                || text.contains("pfkey")
                || text.contains("expires_in")
                || text.contains("openid")
                || text.contains("proxy_code")
                || text.contains("proxy_expires_in");
    }

    /**
     * Returns the same Bundle when no key is present; otherwise removes the keys from a new Bundle
     * built from the original, so the caller's Bundle keeps its values.
     */
    public static Bundle stripSensitive(Bundle origin) {
        if (!containsSensitiveKeys(origin)) {
            return origin;
        }

        Bundle copy = new Bundle(origin);
        copy.remove("access_token");
        copy.remove("pay_token");
        copy.remove("pfkey");
        copy.remove("expires_in");
        copy.remove("openid");
        copy.remove("proxy_code");
        copy.remove("proxy_expires_in");
        return copy;
    }
}
