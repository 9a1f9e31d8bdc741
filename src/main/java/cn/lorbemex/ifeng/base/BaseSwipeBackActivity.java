package cn.lorbemex.ifeng.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorbemex.ifeng.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the screens without a presenter: applies the "theme" extra, binds the views, hands the
 * intent extras on and then builds the view.
 */
public abstract class BaseSwipeBackActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra("theme")) {
            setTheme(getIntent().getIntExtra("theme", 0));
        }
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        onBound();
        getBundleExtras(getIntent().getExtras());
        initView();
        try {
            // Only classes with an @Subscribe method can register.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    /**
     * Runs after the views are bound and before getBundleExtras; BaseActivity creates its
     * presenter here.
     */
    void onBound() {
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public MyApplication getBaseApplication() {
        return (MyApplication) getApplication();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void getBundleExtras(Bundle extras);
}
