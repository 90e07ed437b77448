/*
 * Thin wrappers over java.io.File that prepare a path for writing, report a file's size and delete
 * a file, none of them returning a status.
 */
package cn.galvalin.common.util;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * type为1：path是文件，建好其所在目录并删掉旧文件；否则path是目录，建好该目录
     */
    public static void prepareFile(String path, int type) {
        File file = new File(path);
        // Any type other than 1 treats path as a directory.
        if (type == 1) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
        } else {
            file.mkdirs();
        }
    }

    /**
     * 文件字节数，不存在时为0
     */
    public static long getFileSize(String path) {
        // File.length gives 0 for a missing path.
        return new File(path).length();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
