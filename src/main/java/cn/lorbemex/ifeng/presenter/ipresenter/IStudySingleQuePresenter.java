/*
 * Presenter contract with one load call keyed by a subject id string.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IStudySingleQuePresenter {
    void loadingData(String subjectId);
}
