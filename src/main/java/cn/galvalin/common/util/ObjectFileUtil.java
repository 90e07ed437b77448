/*
 * Writes a Serializable object to an app-private file by Java serialization and reads it back by
 * the same file name. MODE_PRIVATE replaces any earlier content. Loading needs the same classes to
 * be present, otherwise it returns null. deleteObject removes the file through the context.
 */
package cn.galvalin.common.util;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把可序列化对象存到应用私有文件中
 */
public class ObjectFileUtil {

    public static void saveObject(Context context, Serializable object, String fileName) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            out.writeObject(object);
        } catch (IOException e) {
            // Write errors are only printed; the caller gets no result.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件不存在或读取失败时返回null
     */
    public static Object loadObject(Context context, String fileName) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(context.openFileInput(fileName));
            // The result is untyped, so callers cast it to the type they saved.
            return in.readObject();
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteObject(Context context, String fileName) {
        context.deleteFile(fileName);
    }
}
