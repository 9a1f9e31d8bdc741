/*
 * Presenter contract with one load call that takes a cache-clean flag.
 */
package cn.lorbemex.ifeng.presenter.ipresenter;

public interface IMoviePresenter {
    void loadingData(boolean isCleanCache);
}
