/*
 * Utility methods for reading user-chosen documents: detectEncoding guesses a text file's charset
 * from its byte-order mark or from UTF-8 byte patterns, and extractText uses that guess for .txt
 * files while handing .doc and .docx files to Apache POI extractors. getPathFromUri and
 * copyUriToFile make an Android Uri readable by path, either by looking up a file path or by
 * copying the content into a given file. Failures come back as return values (error text, null or
 * an empty string), not as exceptions.
 */
package com.garsalix.teleprompter.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

import org.apache.poi.POIXMLDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;

public class FileUtil {

    /**
     * Returns a charset name and defaults to GBK. A BOM decides at once. Without one, bytes are
     * scanned from the start until a byte of 0xF0 or more, the end of the file, or a sequence that
     * does not match. Example: E4 B8 AD returns UTF-8 at once, while C4 E3 breaks after the second
     * byte and leaves GBK. A valid two-byte pair only records UTF-8, and scanning goes on. An
     * empty file or an I/O error returns whatever value is current.
     */
    public static String detectEncoding(final String path) {
        String retValue = "GBK";
        BufferedInputStream bin = null;
        try {
            bin = new BufferedInputStream(new FileInputStream(path));
            final byte[] byteData1 = new byte[3];
            bin.mark(3);
            if (bin.read(byteData1, 0, 3) == -1) return "GBK";
            byte byteData12 = byteData1[0];
            boolean hasBOM = false;
            if (byteData12 == (byte) 0xFF && byteData1[1] == (byte) 0xFE) {
                retValue = "UTF-16LE";
                hasBOM = true;
            } else if (byteData1[0] == (byte) 0xFE && byteData1[1] == (byte) 0xFF) {
                retValue = "UTF-16BE";
                hasBOM = true;
            } else if (byteData1[0] == (byte) 0xEF && byteData1[1] == (byte) 0xBB && byteData1[2] == (byte) 0xBF) {
                retValue = "UTF-8";
                hasBOM = true;
            }
            // reset returns to the first byte, so the scan below re-examines the first three.
            bin.reset();
            if (!hasBOM) {
                int num;
                // 无BOM时按UTF-8字节序列规则猜测编码
                while ((num = bin.read()) != -1 && num < 0xF0) {
                    // A continuation byte where a lead byte is expected ends the scan with UTF-8,
                    // and bytes below 0x80 are simply skipped.
                    if ((num >= 0x80) && (num <= 0xBF)) {
                        return "UTF-8";
                    }
                    if ((num >= 0xC0) && (num <= 0xDF)) {
                        num = bin.read();
                        if ((num >= 0x80) && (num <= 0xBF)) {
                            retValue = "UTF-8";
                        } else break;
                    } else if (num >= 0xE0) {
                        num = bin.read();
                        if ((num >= 0x80) && (num <= 0xBF)) {
                            num = bin.read();
                            if ((num >= 0x80) && (num <= 0xBF)) {
                                return "UTF-8";
                            }
                        }
                        break;
                    }
                }
            }
            return retValue;
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retValue;
    }

    /**
     * Resolves a path only for content and file URIs; other schemes return null. For content URIs
     * the path comes from the _data column of the first row, and it stays null when the query
     * gives no cursor or no rows, or when that column is absent. The URI must carry a scheme.
     */
    public static String getPathFromUri(final Context act, final Uri uri) {
        String pathValue = null;
        if (uri.getScheme().equals("content")) {
            final ContentResolver cr = act.getContentResolver();
            final Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex != -1) {
                    pathValue = cursor.getString(columnIndex);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            pathValue = uri.getPath();
        }
        return pathValue;
    }

    /**
     * Chooses the reader by the case-sensitive suffix of filename but reads the bytes from path,
     * so "a.DOCX" falls through to the unsupported-file message. Any failure becomes the returned
     * text, with the same marker prefix as the unsupported case, so callers can only tell content
     * from errors by that prefix.
     */
    public static String extractText(final String path, final String filename) {
        String txt = "";
        if (filename.endsWith(".doc")) {
            WordExtractor wordExtractor = null;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(path);
                wordExtractor = new WordExtractor(fis);
                txt = wordExtractor.getText();
                wordExtractor.close();
            } catch (final Exception e) {
                txt = "异常：" + e.getMessage();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (filename.endsWith(".docx")) {
            XWPFWordExtractor extractor = null;
            try {
                final OPCPackage opcPackage = POIXMLDocument.openPackage(path);
                extractor = new XWPFWordExtractor(opcPackage);
                txt = extractor.getText();
                extractor.close();
            } catch (final Exception e) {
                txt = "异常：" + e.getMessage();
            }
        } else if (filename.endsWith(".txt")) {
            final StringBuffer txtBuffer = new StringBuffer();
            try {
                final FileInputStream fis = new FileInputStream(path);
                final InputStreamReader isr = new InputStreamReader(fis, FileUtil.detectEncoding(path));
                final Reader in = new BufferedReader(isr);
                int ch;
                // Characters are appended one at a time; the BufferedReader keeps this from
                // becoming one file read per character.
                while ((ch = in.read()) > -1) {
                    final char c = (char) ch;
                    txtBuffer.append(c);
                }
                in.close();
                txt = txtBuffer.toString();
            } catch (final Exception e) {
                txt = "异常：" + e.getMessage();
                Log.e("mrdoe", "异常：" + e.getMessage());
            }
        } else {
            txt = "异常：文件异常";
        }
        return txt;
    }

    /**
     * Copies the content behind uri into the file at path info, creating or overwriting it.
     * Returns info on success or an empty string on any failure. The copy moves one byte per read
     * and write call.
     */
    public static String copyUriToFile(Uri uri, Context context, String info) {

        File tempFile = new File(info);
        InputStream inputStream = null;
        OutputStream outStream = null;
        try {
            // 输入流
            inputStream = context.getContentResolver().openInputStream(uri);
            // 输出流
            outStream = new FileOutputStream(tempFile);

            int bytesRead = 0;
            while ((bytesRead = inputStream.read()) != -1) {
                outStream.write(bytesRead);
            }
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

}
