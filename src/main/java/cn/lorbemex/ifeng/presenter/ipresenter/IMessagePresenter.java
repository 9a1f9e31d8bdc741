/*
 * Presenter contract with one load call keyed by a string id.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IMessagePresenter {
    void loadingData(String id);
}
