package cn.welverel;

/**
 * Final outcome of a pick. onImageSelected receives the cropped file path, not the originally
 * picked one.
 */
public interface ImageResultCallback
{
    /**
     * 相册选取图片为空或图片选取错误时
     *
     * @param interChoose true 为应用内相册，false为系统相册
     */
    void onPickFailed(boolean interChoose);

    /**
     * 图片选取成功
     *
     * @param imgPath 图片完整路径
     */
    void onImageSelected(String imgPath);

}
