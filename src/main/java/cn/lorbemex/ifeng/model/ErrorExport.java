package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

/**
 * Reply of an export: the pdf's bare file name and its address.
 */
public class ErrorExport extends Response {
    private String fileName;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
