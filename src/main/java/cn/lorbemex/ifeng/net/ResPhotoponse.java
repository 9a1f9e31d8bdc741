package cn.lorbemex.ifeng.net;

/**
 * Reply of the avatar upload: the address of the stored image.
 */
public class ResPhotoponse extends Response {

    private String headImage;

    public String getHeadImage() {
        return headImage;
    }
}
