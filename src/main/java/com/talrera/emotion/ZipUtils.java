/*
 * Extracts zip archives into a directory, and guesses a text file's encoding from its first two
 * bytes. unzip can nest its output in a folder named after the archive without its extension. It
 * skips directory entries and any entry whose canonical path falls outside the target, creates
 * parent folders, replaces files that already exist, and copies each entry in 1 KB chunks. Empty
 * arguments throw, but failures during extraction are only printed.
 */
package com.talrera.emotion;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    // 识别编码
    public static String codeString(String fileName) throws Exception {
        BufferedInputStream bin = new BufferedInputStream(new FileInputStream(fileName));
        // The first two bytes are combined high byte first; bytes EF BB give (0xEF << 8) + 0xBB =
        // 0xEFBB. At end of file read returns -1, so a file shorter than two bytes matches no
        // case.
        int p = (bin.read() << 8) + bin.read();
        bin.close();
        // Any file without one of the three recognised byte pairs is reported as GBK.
        String code = "GBK";
        switch (p) {
            case 0xefbb:
                code = "UTF-8";
                break;
            // FF FE is the little-endian UTF-16 byte-order mark; the name returned is Java's
            // "Unicode" charset.
            case 0xfffe:
                code = "Unicode";
                break;
            case 0xfeff:
                code = "UTF-16BE";
                break;
        }
        return code;
    }

    public static void unzip(String zipFilePath, String unzipFilePath, boolean includeZipFileName) {
        if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(unzipFilePath)) {
            throw new IllegalArgumentException("zipFilePath or unzipFilePath is null");
        }
        File zipFile = new File(zipFilePath);
        if (includeZipFileName) {
            String fileName = zipFile.getName();
            // Only the last extension is removed, so "emo.v2.zip" gives "emo.v2"; a name without a
            // dot is used whole.
            if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") != -1) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            unzipFilePath = unzipFilePath + File.separator + fileName;
        }
        // create target directory if not exist
        File unzipFileDir = new File(unzipFilePath);
        if (!unzipFileDir.exists() || unzipFileDir.isDirectory()) {
            unzipFileDir.mkdirs();
        }
        // One buffer is reused for every entry.
        byte[] buffer = new byte[1024];
        // The ZipFile is closed automatically, and any exception, including one from opening the
        // archive, reaches the catch below.
        try (ZipFile zFile = new ZipFile(zipFile)) {
            Enumeration<?> zList = zFile.entries();
            while (zList.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) zList.nextElement();
                // Folders are created from the paths of the files inside them, so directory
                // entries need no handling.
                if (ze.isDirectory()) {
                    continue;
                }
                OutputStream os = null;
                InputStream is = null;
                String fileSeparator = File.separator;
                // Zip entry names use '/', which is converted to the platform separator before the
                // path is built.
                String entryName = unzipFilePath + fileSeparator + ze.getName().replace("/", fileSeparator);
                // skip entries that would be written outside the target directory
                if (!new File(entryName).getCanonicalPath()
                        .startsWith(unzipFileDir.getCanonicalPath() + fileSeparator)) {
                    continue;
                }
                // The parent directory is everything before the last separator in the entry path.
                int position = entryName.lastIndexOf(fileSeparator);
                String dirName;
                if (position != -1) {
                    dirName = entryName.substring(0, position);
                } else {
                    dirName = "";
                }
                File dir = new File(dirName);
                if (!dir.exists() || dir.isDirectory()) {
                    dir.mkdirs();
                }
                File entryFile = new File(entryName);
                // A file already at the entry path is deleted before it is written again.
                if (entryFile.exists()) {
                    SecurityManager securityManager = new SecurityManager();
                    securityManager.checkDelete(entryName);
                    entryFile.delete();
                }
                // Opened before the try, so the inner finally still closes it if getInputStream
                // throws.
                os = new BufferedOutputStream(new FileOutputStream(entryFile));
                try {
                    is = new BufferedInputStream(zFile.getInputStream(ze));
                    int readLen = 0;
                    // Copies up to 1024 bytes per read until read returns -1 at the end of the
                    // entry.
                    while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                        os.write(buffer, 0, readLen);
                    }
                    os.flush();
                } finally {
                    // The nested finally closes the output stream even if closing the input stream
                    // throws.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        os.close();
                    }
                }
            }
        } catch (Exception e) {
            // Extraction stops at the first failure; files already written stay, and the caller
            // gets no exception.
            e.printStackTrace();
        }
    }
}
