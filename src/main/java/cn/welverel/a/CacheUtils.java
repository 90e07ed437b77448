/*
 * File helpers for the image cache: resolving the cache directory, creating the crop directory and
 * .nomedia markers, and creating, deleting and emptying files and directories. getCacheDirectory
 * prefers the app's external cache directory from the context held by AppContextHolder and falls
 * back to the internal cache. Without a context it uses a fixed folder on external storage. Every
 * method that takes a path treats null, empty or the literal text "null" as no path.
 */
package cn.welverel.a;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.welverel.AppContextHolder;
import cn.welverel.ImagePaths;

import java.io.File;

public class CacheUtils
{

    public static boolean isEmpty(String filePath)
    {
        // Example: null, "" and "null" all count as empty, while " " does not.
        return TextUtils.isEmpty(filePath) || "null".equals(filePath);
    }

    public static void createNoMedia(String dirPath)
    {
        if (!isEmpty(dirPath))
        {
            // dirPath must end with a separator; ImagePaths.tempDir does, giving a marker file
            // named .nomedia inside .image/.
            String filePath = dirPath + ".nomedia";
            createFile(filePath, 0);
        }
    }

    /**
     * 创建文件
     * 
     * @param newFile 为 1 且文件已存在时删除后重新创建
     */
    public static boolean createFile(String filePath, int newFile)
    {
        // An existing file is recreated only when newFile is 1; any other value leaves it
        // unchanged and still returns true. A missing file gets its parent directories created
        // first, and any exception yields false.
        boolean result = false;
        if (!isEmpty(filePath))
        {
            try
            {
                File file = new File(filePath);
                if (file.exists())
                {
                    if (newFile == 1)
                    {
                        file.delete();
                        file.createNewFile();
                    }
                }
                else
                {
                    File pFile = file.getParentFile();
                    if (!pFile.exists())
                    {
                        pFile.mkdirs();
                    }
                    file.createNewFile();
                }
                result = true;
            }
            catch (Exception e)
            {

            }
        }
        return result;
    }


    public static String getCacheDirectory()
    {
        Context context = AppContextHolder.getContext();
        boolean isExternalAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//外部存储是否可用
        // Without a context the result depends only on whether external storage is mounted; when
        // it is not, an empty string is returned.
        if (context == null)
        {
            if (isExternalAvailable)
            {
                return Environment.getExternalStorageDirectory() + "/FGame/cache";
            }
            else
            {
                return "";
            }
        }
        else
        {
            File dir = null;
            // The external cache is tried when storage is mounted or is not removable;
            // getExternalCacheDir can return null, which sends the lookup to the internal cache.
            if (isExternalAvailable || !Environment.isExternalStorageRemovable())    //外部存储可用或外部存储不可移除
            {
                dir = context.getExternalCacheDir();
                return dir == null ? getFallbackCacheDir(context) : dir.getAbsolutePath();
            }
            else
            {
                return getFallbackCacheDir(context);
            }
        }
    }

    private static String getFallbackCacheDir(Context context)
    {
        File dir = context.getCacheDir();
        // If even the internal cache directory is null, the same fixed external folder used when
        // there is no context is returned.
        return dir == null ? Environment.getExternalStorageDirectory() + "/FGame/cache" : dir.getAbsolutePath();
    }

    public static boolean createCropDir()
    {
        return makeDirs(ImagePaths.cropDir);
    }

    public static boolean clearCropDir()
    {
        return clearDirectory(ImagePaths.cropDir);
    }

    /**
     * 创建目录
     */
    public static boolean makeDirs(String dir)
    {
        boolean result = false;
        if (isEmpty(dir))
        {
            return result;
        }

        File file = new File(dir);
        // An existing path counts as success even when it is a plain file rather than a directory.
        if (file.exists())
        {
            result = true;
        }
        else
        {
            result = file.mkdirs();
        }

        return result;
    }



    /**
     * 删除文件或目录
     */
    public static boolean deleteRecursive(String filePath)
    {
        boolean result = false;
        if (!isEmpty(filePath))
        {
            File fileRoot = new File(filePath);
            if (fileRoot != null && fileRoot.exists())
            {

                // Children are deleted depth first so that each directory is already empty when
                // its own delete runs; the result is true once the path existed, whatever the
                // individual deletes return.
                if (fileRoot.isDirectory())
                {
                    File[] files = fileRoot.listFiles();
                    for (int i = 0; i < files.length; i++)
                    {
                        if (files[i].isDirectory())
                        {
                            deleteRecursive(files[i].getAbsolutePath());
                        }
                        else
                        {
                            files[i].delete();
                        }
                    }
                }

                fileRoot.delete();
                result = true;

            }
        }
        return result;
    }

    /**
     * Empties a directory but keeps the directory itself. It returns true for any existing path,
     * including a plain file, which is left untouched, and a directory that is empty or cannot be
     * listed.
     */
    public static boolean clearDirectory(String path)
    {
        boolean result = false;
        if (!isEmpty(path))
        {
            File dir = new File(path);
            if (dir.exists())
            {
                if (dir.isDirectory())
                {
                    File[] childFiles = dir.listFiles();
                    if (childFiles == null || childFiles.length == 0)
                    {
                        return true;
                    }

                    for (File childFile : childFiles)
                    {
                        if (childFile.isDirectory())
                        {
                            deleteRecursive(childFile.getAbsolutePath());
                        }
                        else
                        {
                            childFile.delete();
                        }
                    }
                }
                result = true;
            }
        }
        return result;
    }
}
