package cn.lorbemex.ifeng.model;

/**
 * Reply of getVersionData: the newest versionCode and the address of its apk.
 */
public class VersionInfo {

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
