/*
 * Presenter contract with a single load call that takes no arguments.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IClassInfoPresenter {
    void loadingData();
}
