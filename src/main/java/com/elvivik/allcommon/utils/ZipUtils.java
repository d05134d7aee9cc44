package com.elvivik.allcommon.utils;

import com.elvivik.allcommon.util.ZipUtil;

/** unzip(file, dir, password) is ZipUtil's. */
public class ZipUtils extends ZipUtil {
}
