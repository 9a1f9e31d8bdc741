/*
 * Presenter contract with two calls that take no arguments.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IStudyPresenter {
    void loadingData();

    void loadLastReportData();
}
