/*
 * Loads an image file, turns it upright by its EXIF orientation and writes it out as JPEG,
 * lowering quality until a size limit is met. compressFile chains the two steps and recycles the
 * loaded bitmap afterwards. Callers of loadRotatedBitmap own the returned bitmap.
 */
package cn.galvalin.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取与压缩
 */
public class BitmapUtil {

    /**
     * 读取图片，并按EXIF方向信息转正；读不出时返回null
     */
    public static Bitmap loadRotatedBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Orientations other than the three plain rotations, including mirrored ones, leave degree
        // at 0, and so does a failed EXIF read.
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotated copy swaps width and height for 90 and 270 degrees. The source is recycled
        // only when a new bitmap was made.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 以JPEG写入outPath，逐步降低质量直到不超过maxKb（质量最低到10）；写成功返回true
     */
    public static boolean compressBitmap(Bitmap bitmap, String outPath, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is checked in whole kilobytes, trying qualities 90, 80 and so on down to 10, for at
        // most nine encodes; if 10 is still too large, that output is written anyway. With maxKb
        // 200, 350KB at 90 and 180KB at 70, it stops at 70.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outPath);
            // Only the final encoding is written, and the stream is closed in finally whether or
            // not the write succeeded.
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取图片文件（转正后）压缩到outPath；读不出图片时返回false
     */
    public static boolean compressFile(String srcPath, String outPath, int maxKb) {
        Bitmap bitmap = loadRotatedBitmap(srcPath);
        if (bitmap == null) {
            return false;
        }
        boolean result = compressBitmap(bitmap, outPath, maxKb);
        // Recycled here because compressBitmap neither keeps nor recycles its input.
        bitmap.recycle();
        return result;
    }
}
