/*
 * Holder for one downloaded file, filled through setters; the size is kept as display text, not a
 * byte count.
 */
package cn.lorbemex.ifeng.model;

/**
 * A downloaded pdf: file name, readable size and full path.
 */
public class DownloadInfo {

    private String name;
    private String size;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
