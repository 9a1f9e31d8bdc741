package cn.lorbemex.ifeng.base;

import android.content.Context;

import rx.Subscription;

/**
 * Base of every presenter: holds the view, a context for the preferences and the running request.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;
    protected Context context;
    protected Subscription subscription;

    public void attach(V view, Context ctx) {
        mView = view;
        context = ctx;
    }

    public void detach() {
        mView = null;
    }

    /**
     * 解除订阅
     */
    protected void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    protected abstract void onDestroy();
}
