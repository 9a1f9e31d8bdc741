package cn.lorbemex.ifeng.presenter.ipresenter;

public interface ISettingPresenter {
    void loadChangPsdData(String userName, String userPwd);

    void loadHeadImgData(String imgfile);

    void loadWxQqData(String userToken, String openId);
}
