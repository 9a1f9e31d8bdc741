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

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
