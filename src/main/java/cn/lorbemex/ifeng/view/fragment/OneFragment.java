/*
 * Shows the main_tv layout and turns taps on btn_sendcode into either a camera permission request
 * or a launch of CaptureActivity; its other lifecycle hooks are empty.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseFragment;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.view.activity.qrcode.CaptureActivity;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc：Main_tv
 */
public class OneFragment extends BaseFragment {
    private StaggeredGridLayoutManager layoutManager;
    private static final String TAG = "OneFragment";
    @BindView(R.id.btn_sendcode)
    ImageView btn_tip;
    private MaterialDialog mMaterialDialog;
    @Override
    protected int setLayoutId() {
        return R.layout.main_tv;
    }

    @Override
    protected void initView() {

    }

    /**
     * Only btn_sendcode is listed, so any other id falls to default and does nothing.
     */
    @OnClick({R.id.btn_sendcode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendcode:
                // Checked on every tap: without camera permission the system prompt is shown under
                // request code 60, its answer going to the host activity's callback, and the
                // scanner opens only on a tap made once permission is held.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA}, 60);
                } else {
                    Intent in = new Intent(getActivity(), CaptureActivity.class);
                    // The "forname" extra passes this object's full class name, e.g.
                    // cn.lorbemex.ifeng.view.fragment.OneFragment, to CaptureActivity.
                    in.putExtra("forname", getClass().getName());
                    startActivity(in);
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent events) {




    }

    @Override
    protected void lazyLoad() {

    }



}
