/*
 * Holds one album directory: its name plus the paths of the images found in it, with the first
 * path serving as the cover. Equality compares only the directory name.
 */
package cn.welverel.chooser;

import java.util.ArrayList;

/**
 * <p/>
 * <b>Description:</b> 图片组（不同目录图片组）
 */
public class ImageGroup
{
    private String dirName = "";
    private ArrayList<String> imagePaths = new ArrayList<String>();

    /**
     * @return the dirName
     */
    public String getDirName()
    {
        return dirName;
    }

    /**
     * @param dirName the dirName to set
     */
    public void setDirName(String dirName)
    {
        this.dirName = dirName;
    }

    /**
     * @return the firstImgPath
     */
    public String getFirstImagePath()
    {
        // An empty group yields an empty string, not null, as its cover path.
        return imagePaths.size() > 0 ? imagePaths.get(0) : "";
    }

    /**
     * @return 分组中图片的数量
     */
    public int getImageCount()
    {
        return imagePaths.size();
    }

    /**
     * @return the imagePaths
     */
    public ArrayList<String> getImagePaths()
    {
        // Returns the live list, so changes made by the caller change this group.
        return imagePaths;
    }

    /**
     * 当前组中添加图片
     */
    public void addImagePath(String path)
    {
        if (imagePaths == null)
        {
            imagePaths = new ArrayList<String>();
        }
        imagePaths.add(path);
    }

    @Override
    public String toString()
    {
        return "ImageGroup [firstImgPath=" + getFirstImagePath() + ", dirName=" + dirName + ", imageCount="
                + getImageCount() + "]";
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        if (!(o instanceof ImageGroup))
        {
            result = false;
        }
        else
        {
            // Two groups with the same dirName are equal even when their image lists differ.
            result = this.dirName.equals(((ImageGroup) o).dirName);
        }

        return result;
    }



}
