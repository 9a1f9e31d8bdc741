/*
 * Presenter contract with one load call that takes a content string.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IFeedbackPresenter {

    void loadingData(String content);
}
