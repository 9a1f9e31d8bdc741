package cn.lorbemex.ifeng.base;

import android.os.Bundle;

/**
 * Lazy-loading fragment with a presenter. The presenter is attached in onCreate, so it exists
 * before initView and onResume use it.
 */
public abstract class BaseLazyFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attach((V) this, getActivity());
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        presenter.detach();
        super.onDestroy();
    }

    protected abstract P initPresenter();
}
