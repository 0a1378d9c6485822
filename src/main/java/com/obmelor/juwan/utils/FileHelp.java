/*
 * Copies one file's bytes to another path, first creating the destination's parent folders and the
 * file itself when they do not exist.
 */
package com.obmelor.juwan.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileHelp {
    /**
     * 拷贝文件内容
     */
    public static void copyFileContent(File source, File target) throws Exception {
        FileInputStream fis = new FileInputStream(source);
        // Opening the output stream truncates an existing target, so the copy replaces its
        // contents rather than appending.
        FileOutputStream fos = new FileOutputStream(target);

        byte[] cache = new byte[2048];
        // Each pass reads up to 2048 bytes and writes exactly the count read. read returns -1 at
        // end of file, which ends the loop.
        while (true) {
            int len = fis.read(cache);
            if (len <= 0) {
                break;
            }
            fos.write(cache, 0, len);
        }
        fos.flush();
        fis.close();
        fos.close();
    }

    /**
     * 拷贝文件到新创建的文件中
     */
    public static void copyFile(String fromFile, String toFile) throws Exception {
        File sourceFile = new File(fromFile);
        if (!sourceFile.exists()) {
            throw new Exception("源文件不存在");
        }

        File toFileForFind = new File(toFile);
        // 判断父文件夹是否存在
        File parentFile = toFileForFind.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        if (!toFileForFind.exists()) {
            toFileForFind.createNewFile();
        }
        copyFileContent(sourceFile, toFileForFind);
    }

}
