/*
 * Collects crop settings and turns them into an explicit Intent for CropActivity. The ratio,
 * output size and destination are fixed at construction, the rest come from optional setters, and
 * createIntent copies all of them into extras.
 */
package cn.welverel.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 构造应用内裁剪页 CropActivity 的 Intent，参数与系统裁剪 Intent 同名
 */
public class CropBuilder
{
    private final int ratioX;
    private final int ratioY;
    private final int width;
    private final int height;
    private final Uri destUri;
    /**
     * Sent as the intent data; if it is left unset, CropActivity finds no source and cancels.
     */
    private Uri sourceUri;
    /**
     * Null leads CropActivity to use JPEG; otherwise it must be a Bitmap.CompressFormat name.
     */
    private String outputFormat;
    /**
     * Defaults to 100, the same value CropActivity uses when the extra is absent.
     */
    private int quality = 100;
    private boolean returnData;
    private boolean scale;
    /**
     * When false, CropActivity never makes the output larger than the cropped region.
     */
    private boolean scaleUpIfNeeded;

    public CropBuilder(int ratioX, int ratioY, int width, int height, Uri destUri)
    {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.width = width;
        this.height = height;
        this.destUri = destUri;
    }

    public void setSourceUri(Uri sourceUri)
    {
        this.sourceUri = sourceUri;
    }

    public void setOutputFormat(String outputFormat)
    {
        this.outputFormat = outputFormat;
    }

    public void setQuality(int quality)
    {
        this.quality = quality;
    }

    public void setReturnData(boolean returnData)
    {
        this.returnData = returnData;
    }

    public void setScale(boolean scale)
    {
        this.scale = scale;
    }

    public void setScaleUpIfNeeded(boolean scaleUpIfNeeded)
    {
        this.scaleUpIfNeeded = scaleUpIfNeeded;
    }

    public Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, CropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra("aspectX", ratioX);
        intent.putExtra("aspectY", ratioY);
        // width and height become the output size that CropActivity scales the centred crop to.
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("output", destUri);
        intent.putExtra("outputFormat", outputFormat);
        intent.putExtra("quality", quality);
        intent.putExtra("return-data", returnData);
        intent.putExtra("scale", scale);
        intent.putExtra("scaleUpIfNeeded", scaleUpIfNeeded);
        return intent;
    }
}
