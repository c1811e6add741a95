/*
 * Writes bytes to a file in one call, making any missing folders first and turning each failure
 * into false after logging it.
 */
package cn.jalvalix.driver.common.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bytes to the path, making its folders; false when that fails.
     */
    public static boolean writeFile(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Try-with-resources closes the stream on both paths; an existing file is overwritten, not
        // appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtil", e.toString());
            return false;
        }
    }
}
