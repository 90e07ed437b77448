/*
 * Carries one version update: an int code that HomeActivity compares with the installed version,
 * plus a name, release notes and download address.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 版本更新信息
 */
public class Update implements IEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 版本号
     */
    public int code;
    /**
     * 版本名称
     */
    public String name;
    /**
     * 更新说明
     */
    public String updateInfo;
    /**
     * 下载地址
     */
    public String updateUrl;
}
