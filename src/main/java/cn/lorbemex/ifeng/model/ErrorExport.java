package cn.lorbemex.ifeng.model;

/**
 * Reply of an export: the pdf's bare file name and its address.
 */
public class ErrorExport {

    private String msg;
    private String state;
    private String fileName;
    private String fileUrl;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
