/*
 * Deletes a file or a whole directory tree depth first, reporting success as a boolean, and
 * separately tries to remove one empty directory, printing the outcome to standard output.
 */
package com.talrera.emotion;

import java.io.File;

/**
 * 删除文件或文件夹
 *
 */
public class DeleteFileUtils {


    /**
     * 删除文件或文件夹
     *
     * @param dir
     * @return 删除成功返回true, 失败返回false
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null when the directory cannot be read, so the whole delete reports
            // failure without removing anything.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that cannot be removed, so children already deleted
                // stay deleted.
                if (!success) {
                    return false;
                }
            }
        }
        // A directory can only be deleted once its children are gone, which is why the recursion
        // runs first.
        return dir.delete();
    }

    public static void doDeleteEmptyDir(String dir) {
        boolean success = (new File(dir)).delete();
        if (success) {
            System.out.println("Successfully deleted empty directory: " + dir);
        } else {
            System.out.println("Failed to delete empty directory: " + dir);
        }
    }
}
