/*
 * Asks getVersionData for the newest version and, on the main thread, passes any non-null
 * VersionInfo to the view's getVersionSuccess. No state is checked, since VersionInfo carries
 * none, and failures are ignored. onDestroy unsubscribes the stored call.
 */
package cn.lorbemex.ifeng.presenter;

import cn.lorbemex.ifeng.base.BasePresenter;
import cn.lorbemex.ifeng.model.VersionInfo;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.presenter.ipresenter.IUpdatePresenter;
import cn.lorbemex.ifeng.view.iview.IUpdateView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the version check of the main screen.
 */
public class UpdatePresenter extends BasePresenter<IUpdateView> implements IUpdatePresenter {
    private static final String TAG = "UpdatePresenter";

    /**
     * Fetches version info without showing loading; failures are silent.
     */
    @Override
    public void loadingData() {
        // No credentials are sent, because this GET has no body.
        subscription = NetWork.getFengApi().getVersionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so a failed check leads to no view call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // Gson yields null for a JSON null body, and this check keeps that from
                        // reaching the view.
                        if (null != versionInfo) {
                            mView.getVersionSuccess(versionInfo);
                        }
                    }
                });
    }

    /**
     * 解除订阅
     */
    @Override
    protected void onDestroy() {
        unsubscribe();
    }
}
