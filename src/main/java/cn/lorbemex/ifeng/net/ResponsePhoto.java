package cn.lorbemex.ifeng.net;

/**
 * Reply of the avatar upload: the address of the stored image.
 */
public class ResponsePhoto extends Response {

    private String headImage;

    public String getHeadImage() {
        return headImage;
    }
}
