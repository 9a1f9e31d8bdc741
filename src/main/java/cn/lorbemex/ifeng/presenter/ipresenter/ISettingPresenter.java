/*
 * Presenter contract: three calls taking a password pair, an image file string, or content with a
 * type.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface ISettingPresenter {
    void loadChangPsdData(String oldpsd, String newpsd);

    void loadHeadImgData(String imgfile);

    void loadWxQqData(String content, String type);
}
