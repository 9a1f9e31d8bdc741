/*
 * Presenter contract: a load with a cache flag, plus a call taking subject, type and email
 * strings.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IAnimePresenter {
    void loadingData(boolean isCleanCache);

    void loadingErrorExportData(String subjectId, String subjectName, String type, String email);
}
