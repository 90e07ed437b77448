package cn.welverel;

import cn.welverel.a.CacheUtils;

public class ImagePaths
{
    /**
     * Evaluated once at class load. Later context changes do not move any of these paths.
     */
    public static final String rootDir = CacheUtils.getCacheDirectory() + "/image/";

    /**
     * Directory constants end in "/" because callers append file names directly.
     */
    public static final String cacheDir = rootDir + "avatar_cache/";

    public static final String cropDir = cacheDir + ".camera_crop/";

    public static final String cameraCropFile = cropDir + "avatar_camera.jpg";

    //裁剪结果输出文件
    public static final String cropOutputFile = cropDir + "avater_crop.jpg";

    public static final String tempDir = cacheDir + ".image/";

}
