package com.elvivik.allcommon.util;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

public class ZipUtil {

    /**
     * Extracts zipFile into descDir. Errors are logged, not thrown, so the caller gets no failure
     * signal.
     */
    public static void unzip(File zipFile, String descDir,String pwd) {
        OooO0oO.OooO00o.OooO00o.OooO00o.OooO0O0 zip = null;
        try {
            zip = new OooO0oO.OooO00o.OooO00o.OooO00o.OooO0O0(zipFile);
            // Set before the validity check and extraction so entry names stored in GBK decode
            // correctly.
            zip.OooO0oO("GBK");// 设置文件名编码，在GBK系统中需要设置
            if (!zip.OooO0o0()) {
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }
            File pathFile = new File(descDir);
            if (pathFile.isDirectory()) {
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
            }
            if (zip.OooO0Oo()) {
                // pwd is only read here, so it may be null for unencrypted archives.
                zip.OooO0oo(pwd.toCharArray());// 设置密码
            }
            zip.OooO00o(descDir);// 将文件抽出到解压目录(解压)
            List list = zip.OooO0OO();
            List<File> files=new ArrayList<>();
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {

                OooO0oO.OooO00o.OooO00o.OooO0Oo.OooOOOO zipEntry = (OooO0oO.OooO00o.OooO00o.OooO0Oo.OooOOOO) iterator.next();
                // Directory entries are left out. Each file path is built under the target
                // directory from the entry name.
                if (!zipEntry.OooOOo0()) {  //判断是否为目录 目录不加入进去
                    files.add(new File(pathFile,zipEntry.OooOO0O())) ;
                }

            }
            File[] allFile=new File[files.size()];
            files.toArray(allFile);

        }catch (Exception e){
            Log.e("devtag","异常"+e.getMessage());

        }
    }
}
