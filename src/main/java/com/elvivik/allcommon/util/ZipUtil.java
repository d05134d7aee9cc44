/*
 * Extracts a zip archive, password-protected or not, into a destination directory with zip4j,
 * reading entry names as GBK. Every failure, including an invalid archive or a wrong or missing
 * password, is caught and only logged, so the caller gets no result or error.
 */
package com.elvivik.allcommon.util;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipUtil {

    public static void unzip(File zipFile, String descDir,String pwd) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            zip.setFileNameCharset("GBK");// 设置文件名编码，在GBK系统中需要设置
            // This exception is thrown only to reach the catch below and its log line.
            if (!zip.isValidZipFile()) {
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }
            File pathFile = new File(descDir);
            if (pathFile.isDirectory()) {
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
            }
            if (zip.isEncrypted()) {
                // An encrypted archive needs a non-null pwd; a null one throws here and is caught.
                zip.setPassword(pwd.toCharArray());// 设置密码
            }
            zip.extractAll(descDir);// 将文件抽出到解压目录(解压)
            List list = zip.getFileHeaders();
            List<File> files=new ArrayList<>();
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {

                FileHeader zipEntry = (FileHeader) iterator.next();
                if (!zipEntry.isDirectory()) {  //判断是否为目录 目录不加入进去
                    files.add(new File(pathFile,zipEntry.getFileName())) ;
                }

            }
            File[] allFile=new File[files.size()];
            files.toArray(allFile);

        }catch (Exception e){
            Log.e("devtag","异常"+e.getMessage());

        }
    }
}
