/*
 * Presenter contract with one load call keyed by a string id.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface ICelebrityDetailPresenter {

    void loadingData(String id);
}
