/*
 * Keeps short-lived string values on disk, keyed by string, in a size-limited DiskLruCache. put
 * wraps each value with an expiry time two minutes ahead, encodes it through ParcelableCodec and
 * writes it as a single entry. get reads the entry back, decodes it and returns the value only
 * while it is unexpired, deleting expired entries. init must be called before the first
 * getInstance, because the lazily created singleton builds its cache from that context; without
 * it, or when the cache can't be opened, get returns null and put does nothing.
 */
package com.bravotra.vecamerateleprompter.utils.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bravotra.vecamerateleprompter.utils.ParcelableCodec;
import com.jakewharton.disklrucache.DiskLruCache;
import com.vecore.VECore;
import com.vecore.base.http.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CacheManager {
    /**
     * Application context, so the singleton holds no reference to an Activity.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(appContext);
        }
        return instance;
    }

    private DiskLruCache diskCache;

    @Keep
    private static class CacheInfo implements Parcelable {
        private long expiredDate;
        private String data;

        public CacheInfo(String value) {
            data = value;
            // 2分钟
            expiredDate = System.currentTimeMillis() + 2 * 60 * 1000L;
        }

        public static final Creator<CacheInfo> CREATOR = new Creator<CacheInfo>() {
            @Override
            public CacheInfo createFromParcel(Parcel in) {
                return new CacheInfo(in);
            }

            @Override
            public CacheInfo[] newArray(int size) {
                return new CacheInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(expiredDate);
            dest.writeString(data);
        }

        protected CacheInfo(Parcel in) {
            expiredDate = in.readLong();
            data = in.readString();
        }
    }

    private CacheManager(Context context) {
        // The cache lives in an "okhttp3" subfolder of the app's external cache directory.
        File diskCacheDir = getDiskCacheDir(context, "okhttp3");
        if (diskCacheDir != null) {

            if (!diskCacheDir.exists()) {
                diskCacheDir.mkdirs();
            }

            // The cache is opened only when more than 10 MiB is free, matching its 10 MiB cap;
            // otherwise diskCache stays null and every operation is skipped.
            if (diskCacheDir.getUsableSpace() > 10 * 1024 * 1024) {

                try {
                    // VECore's version code is passed as the app version, so DiskLruCache discards
                    // existing entries when that version changes; each entry holds one value.
                    diskCache = DiskLruCache.open(diskCacheDir, VECore.getVersionCode(), /* appVersion */
                            1, /* valueCount */
                            10 * 1024 * 1024);  /* maxSize */
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void remove(String key) {
        DiskLruCache diskCache = this.diskCache;
        if (diskCache != null) {
            try {
                diskCache.remove(key);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 解析缓存
     */
    private String parseValid(String key, String cache) {
        if (key == null) {
            return null;
        }
        CacheInfo info = ParcelableCodec.decode(cache, CacheInfo.CREATOR);
        // When decoding gives null the entry is left in place, while an expired entry is removed
        // so later reads miss.
        if (info != null) {
            // Compared with the wall clock, so an entry read more than two minutes after its put
            // counts as missing.
            if (info.expiredDate > System.currentTimeMillis()) {
                return info.data;
            }
            remove(key);
        }

        return null;
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        if (context == null) {
            return null;
        }

        final String cachePath = context.getExternalCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * @return 返回缓存String
     */
    public String get(String key) {
        return parseValid(key, readString(key))
                ;
    }

    /**
     * @return 返回缓存String
     */

    private String readString(String key) {

        if (this.diskCache == null) {
            return null;
        }
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;

        try {
            DiskLruCache.Snapshot snapshot = this.diskCache.get(key);
            // A null snapshot means there is no readable entry for the key.
            if (snapshot == null) {
                return null;
            }
            fis = (FileInputStream) snapshot.getInputStream(0);
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = fis.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            byte[] data = bos.toByteArray();
            // Decoded with the platform default charset, the same charset put uses in getBytes.
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Synchronized so puts on this instance don't interleave. edit returns null while another edit
     * of the same key is open, and nothing is written then.
     */
    public synchronized void put(String key, String data) {
        if (this.diskCache == null) {
            return;
        }

        OutputStream os = null;
        try {
            DiskLruCache.Editor edit = diskCache.edit(key);
            if (edit != null) {
                os = edit.newOutputStream(0);
                if (os != null) {
                    String info = ParcelableCodec.encode(new CacheInfo(data));
                    os.write(info.getBytes());
                    os.flush();
                }
                // Commits even when no output stream was obtained.
                edit.commit();
            }
            // Forces buffered journal writes to the filesystem.
            diskCache.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Digest from the core library's MD5 helper. DiskLruCache rejects keys with characters outside
     * lowercase letters, digits, '_' and '-', so raw strings such as paths can't be used as keys
     * directly.
     */
    public String hashKey(String value) {
        return MD5.getMD5(value);
    }

}
