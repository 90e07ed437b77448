/*
 * Crops an image with no UI: onCreate runs the whole crop synchronously, sets the result and
 * finishes. crop decodes the source Uri twice, once for its bounds to choose a power-of-two sample
 * size and once for its pixels. It then cuts the largest centred region with the requested aspect,
 * scales it and compresses it into the output Uri.
 */
package cn.welverel.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.welverel.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用内裁剪：按 aspectX:aspectY 从原图中心裁出最大区域，缩放到 outputX × outputY，
 * 以 outputFormat 和 quality 写入 output，成功返回 RESULT_OK
 */
public class CropActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (crop())
        {
            setResult(RESULT_OK);
        }
        else
        {
            // Every failure, including a missing source or output, shows the same toast and
            // cancels.
            Toast.makeText(this, R.string.select_picture_error_please_retry, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean crop()
    {
        Uri source = getIntent().getData();
        Uri output = getIntent().getParcelableExtra("output");
        if (source == null || output == null)
        {
            return false;
        }
        // Ratios are clamped to at least 1, so the divisions below never divide by zero.
        int ratioX = Math.max(1, getIntent().getIntExtra("aspectX", 1));
        int ratioY = Math.max(1, getIntent().getIntExtra("aspectY", 1));
        String format = getIntent().getStringExtra("outputFormat");
        Bitmap.CompressFormat compressFormat = format == null ? Bitmap.CompressFormat.JPEG
                : Bitmap.CompressFormat.valueOf(format);
        try
        {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            int reqW = getIntent().getIntExtra("outputX", 0);
            int reqH = getIntent().getIntExtra("outputY", 0);
            opts.inSampleSize = 1;
            if (reqW > 0 && reqH > 0 && opts.outWidth > 0 && opts.outHeight > 0)
            {
                // The crop is sized on the full image here only to choose the sample; it is
                // computed again below on the decoded bitmap.
                int fullCropW = Math.min(opts.outWidth, opts.outHeight * ratioX / ratioY);
                int fullCropH = Math.min(opts.outHeight, fullCropW * ratioY / ratioX);
                // Doubles the sample while the crop would still exceed the output on both sides: a
                // 4000×3000 image at 1:1 toward 300×300 gives a 3000 crop and sample 8, because
                // 3000/16 = 187 is not above 300.
                while (fullCropW / (opts.inSampleSize * 2) > reqW && fullCropH / (opts.inSampleSize * 2) > reqH)
                {
                    opts.inSampleSize *= 2;
                }
            }
            // Switches to a real decode; the first stream was consumed and closed, so the source
            // is opened again below.
            opts.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            if (bitmap == null)
            {
                return false;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The widest region with the ratio that fits: 16:9 on 1000×1000 gives cropW 1000 and
            // cropH 1000*9/16 = 562.
            int cropW = Math.min(w, h * ratioX / ratioY);
            int cropH = Math.min(h, cropW * ratioY / ratioX);
            // Without outputX or outputY the crop size is kept.
            int outW = getIntent().getIntExtra("outputX", cropW);
            int outH = getIntent().getIntExtra("outputY", cropH);
            if (!getIntent().getBooleanExtra("scaleUpIfNeeded", false))
            {
                // Each side is clamped on its own, so 600×300 on a 375×375 crop becomes 375×300.
                outW = Math.min(outW, cropW);
                outH = Math.min(outH, cropH);
            }
            // The offsets centre the region: a 500×375 bitmap with a 375 crop starts at x 62, y 0.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true);
            OutputStream out = getContentResolver().openOutputStream(output);
            boolean ok = scaled.compress(compressFormat, getIntent().getIntExtra("quality", 100), out);
            out.close();
            return ok;
        }
        catch (Exception | OutOfMemoryError e)
        {
            // OutOfMemoryError is caught along with exceptions, so an oversized image ends in the
            // toast and RESULT_CANCELED rather than a crash.
            e.printStackTrace();
            return false;
        }
    }
}
