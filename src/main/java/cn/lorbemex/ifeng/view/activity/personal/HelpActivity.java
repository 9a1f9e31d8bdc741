/*
 * Presents a help screen whose rows each open another screen: the guide row starts
 * HelpGuideActivity, and each numbered row starts HelpWebViewActivity with one Constant help page
 * passed under the "weburl" extra. The base class takes the layout from setLayoutId and then calls
 * initView, which styles the toolbar and makes this activity its navigation listener, so onClick
 * closes the screen. The toolbar menu adds a feedback action handled in onOptionsItemSelected.
 * Nothing is loaded or kept between clicks, and every click builds a fresh Intent.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.FeekbackActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.HelpGuideActivity;
import cn.lorbemex.ifeng.view.activity.personal.help.HelpWebViewActivity;

public class HelpActivity extends BaseSwipeBackActivity implements View.OnClickListener {


    /**
     * ButterKnife fills these fields from the layout, so they must not be private, because the
     * generated binding assigns them directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Each RelativeLayout below is one tappable help row, and its two-digit suffix matches the
     * Constant.HELP_HTML_ entry it opens; for example, rl_23 opens HELP_HTML_23.
     */
    @BindView(R.id.rl_guide)
    RelativeLayout rl_guide;
    @BindView(R.id.rl_11)
    RelativeLayout rl_11;
    @BindView(R.id.rl_12)
    RelativeLayout rl_12;
    @BindView(R.id.rl_13)
    RelativeLayout rl_13;
    @BindView(R.id.rl_14)
    RelativeLayout rl_14;
    @BindView(R.id.rl_15)
    RelativeLayout rl_15;
    @BindView(R.id.rl_16)
    RelativeLayout rl_16;
    @BindView(R.id.rl_17)
    RelativeLayout rl_17;
    @BindView(R.id.rl_18)
    RelativeLayout rl_18;
    @BindView(R.id.rl_21)
    RelativeLayout rl_21;
    @BindView(R.id.rl_22)
    RelativeLayout rl_22;
    @BindView(R.id.rl_23)
    RelativeLayout rl_23;
    @BindView(R.id.rl_31)
    RelativeLayout rl_31;
    @BindView(R.id.rl_32)
    RelativeLayout rl_32;
    @BindView(R.id.rl_33)
    RelativeLayout rl_33;
    @BindView(R.id.rl_34)
    RelativeLayout rl_34;
    @BindView(R.id.rl_41)
    RelativeLayout rl_41;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        // The title is set before setSupportActionBar so the toolbar already carries it when it
        // becomes the action bar.
        toolbar.setTitle("帮助中心");
        setSupportActionBar(toolbar);
        // The caller may pass a color int under the "color" extra. Without it the toolbar falls
        // back to the colorMovie resource, so a launch with no extras shows colorMovie.
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);


        // The back arrow is routed to onClick, which finishes the activity.
        toolbar.setNavigationOnClickListener(this);
    }

    /**
     * No launch extra is read here; the only extra used, "color", is read in initView.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {


    }


    /**
     * Every id in this list must also have a case below to do anything.
     */
    @OnClick({R.id.rl_guide, R.id.rl_11, R.id.rl_12, R.id.rl_13, R.id.rl_14, R.id.rl_15, R.id.rl_16, R.id.rl_17, R.id.rl_18, R.id.rl_21, R.id.rl_22, R.id.rl_23, R.id.rl_31, R.id.rl_32, R.id.rl_33, R.id.rl_34, R.id.rl_41})
    public void onViewClicked(View view) {
        // Each case starts a new activity while this one stays on the stack, so pressing back
        // returns to the help list.
        switch (view.getId()) {
            case R.id.rl_guide:
                Intent intent = new Intent(this, HelpGuideActivity.class);
                startActivity(intent);
                break;
            // The numbered cases share one pattern: they open HelpWebViewActivity and hand it the
            // matching Constant page under the "weburl" key. Changing that key here means changing
            // it wherever the extra is read.
            case R.id.rl_11:
                Intent intent11 = new Intent(this, HelpWebViewActivity.class);
                intent11.putExtra("weburl",Constant.HELP_HTML_11);
                startActivity(intent11);
                break;
            case R.id.rl_12:
                Intent intent12 = new Intent(this, HelpWebViewActivity.class);
                intent12.putExtra("weburl",Constant.HELP_HTML_12);
                startActivity(intent12);
                break;
            case R.id.rl_13:
                Intent intent13 = new Intent(this, HelpWebViewActivity.class);
                intent13.putExtra("weburl",Constant.HELP_HTML_13);
                startActivity(intent13);
                break;
            case R.id.rl_14:
                Intent intent14 = new Intent(this, HelpWebViewActivity.class);
                intent14.putExtra("weburl",Constant.HELP_HTML_14);
                startActivity(intent14);
                break;
            case R.id.rl_15:
                Intent intent15 = new Intent(this, HelpWebViewActivity.class);
                intent15.putExtra("weburl",Constant.HELP_HTML_15);
                startActivity(intent15);
                break;
            case R.id.rl_16:
                Intent intent16 = new Intent(this, HelpWebViewActivity.class);
                intent16.putExtra("weburl",Constant.HELP_HTML_16);
                startActivity(intent16);
                break;
            case R.id.rl_17:
                Intent intent17 = new Intent(this, HelpWebViewActivity.class);
                intent17.putExtra("weburl",Constant.HELP_HTML_17);
                startActivity(intent17);
                break;
            case R.id.rl_18:
                Intent intent18 = new Intent(this, HelpWebViewActivity.class);
                intent18.putExtra("weburl",Constant.HELP_HTML_18);
                startActivity(intent18);
                break;
            case R.id.rl_21:
                Intent intent21 = new Intent(this, HelpWebViewActivity.class);
                intent21.putExtra("weburl",Constant.HELP_HTML_21);
                startActivity(intent21);
                break;
            case R.id.rl_22:
                Intent intent22 = new Intent(this, HelpWebViewActivity.class);
                intent22.putExtra("weburl",Constant.HELP_HTML_22);
                startActivity(intent22);
                break;
            case R.id.rl_23:
                Intent intent23 = new Intent(this, HelpWebViewActivity.class);
                intent23.putExtra("weburl",Constant.HELP_HTML_23);
                startActivity(intent23);
                break;
            case R.id.rl_31:
                Intent intent31 = new Intent(this, HelpWebViewActivity.class);
                intent31.putExtra("weburl",Constant.HELP_HTML_31);
                startActivity(intent31);
                break;
            case R.id.rl_32:
                Intent intent32 = new Intent(this, HelpWebViewActivity.class);
                intent32.putExtra("weburl",Constant.HELP_HTML_32);
                startActivity(intent32);
                break;
            case R.id.rl_33:
                Intent intent33 = new Intent(this, HelpWebViewActivity.class);
                intent33.putExtra("weburl",Constant.HELP_HTML_33);
                startActivity(intent33);
                break;
            case R.id.rl_34:
                Intent intent34 = new Intent(this, HelpWebViewActivity.class);
                intent34.putExtra("weburl",Constant.HELP_HTML_34);
                startActivity(intent34);
                break;
            case R.id.rl_41:
                Intent intent41 = new Intent(this, HelpWebViewActivity.class);
                intent41.putExtra("weburl",Constant.HELP_HTML_41);
                startActivity(intent41);
                break;
        }
    }


    /**
     * Inflates menu_feekback into the toolbar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feekback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so a handled item reports that it was consumed; only the default branch
        // replaces it with the superclass answer.
        boolean result = true;
        switch (item.getItemId()) {

            case R.id.action_down:
                Intent intent = new Intent(this, FeekbackActivity.class);
                startActivity(intent);
                break;
            // Any other item defers to the base implementation, so its handling still runs.
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Only forwards to the superclass, since nothing started from this screen asks for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called only for the toolbar navigation icon, so it closes the screen without checking which
     * view was clicked.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

}
