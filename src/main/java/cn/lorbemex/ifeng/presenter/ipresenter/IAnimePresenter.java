package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IAnimePresenter {
    void loadingData(boolean isCleanCache);

    void loadingErrorExportData(String beginDate, String endDate, String studentId, String subjectType);
}
