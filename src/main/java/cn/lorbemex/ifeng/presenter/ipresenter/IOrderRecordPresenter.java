package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IOrderRecordPresenter {
    void loadingData(String beginData, String endData, String subjectType, String videoType);
    void loadingData(boolean isCleanCache);
}
