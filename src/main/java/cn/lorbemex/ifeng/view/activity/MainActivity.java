/*
 * Runs the app's main screen: three fragment pages in a pager switched by a bottom bar, a side
 * drawer whose header shows the current student, and a toolbar badge for unread messages. During
 * setup it reads every stored StudentInfo record. Depending on Constant.Flag and how many records
 * exist, it either shows the first record or asks the user to pick one; a pick saves login data,
 * registers a push alias and refreshes the drawer and tab visibility. Each tab selection records
 * the page index and builds a shared intent carrying theme and colour, which drawer navigation
 * later reuses to start other screens. A newer server version opens an update dialog that leads to
 * a download service, and a second back press within two seconds clears stored data and exits.
 */
package cn.lorbemex.ifeng.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.ChoseUserListAdapter;
import cn.lorbemex.ifeng.adapter.FragmentAdapter;
import cn.lorbemex.ifeng.assistview.BadgeActionProvider;
import cn.lorbemex.ifeng.assistview.NoScrollViewPager;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.download.DownloadService;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.model.VersionInfo;
import cn.lorbemex.ifeng.presenter.UpdatePresenter;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.DateUtil;
import cn.lorbemex.ifeng.util.NetworkUtils;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.util.StringUtils;
import cn.lorbemex.ifeng.view.activity.personal.AboutActivity;
import cn.lorbemex.ifeng.view.activity.personal.HelpActivity;
import cn.lorbemex.ifeng.view.activity.personal.MemberCenterActivity;
import cn.lorbemex.ifeng.view.activity.personal.MessageCenterActivity;
import cn.lorbemex.ifeng.view.activity.personal.MyDownLoadActivity;
import cn.lorbemex.ifeng.view.activity.personal.PollCardActivity;
import cn.lorbemex.ifeng.view.activity.setting.ChangeUserActivity;
import cn.lorbemex.ifeng.view.activity.setting.PersonalSettingActivity;
import cn.lorbemex.ifeng.view.fragment.OneFragment;
import cn.lorbemex.ifeng.view.fragment.SecondFragment;
import cn.lorbemex.ifeng.view.fragment.ThirdFragment;
import cn.lorbemex.ifeng.view.iview.IUpdateView;

import com.bumptech.glide.Glide;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity<IUpdateView, UpdatePresenter> implements IUpdateView,
        OnTabSelectListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener,
        OnTabReselectListener, ChoseUserListAdapter.IOnItemClickListener {
    /**
     * Log tag used by the push alias callback.
     */
    private static final String TAG = "MainActivity";
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.navigationview)
    NavigationView navigationview;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Drawer header views; initView looks them up from header view 0 instead of binding them.
     */
    private CircleImageView user_icon;
    private TextView user_link, user_name, change_use;
    /**
     * The study tab, which setBottomView shows or hides.
     */
    BottomBarTab nearby;
    /**
     * The drawer's register-card entry, which setBottomView shows or hides.
     */
    MenuItem menuItem;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * Index (0 to 2) of the current page, written by setTitleAndColor; onMessageEvent uses it to
     * re-select the same tab.
     */
    private int tabAtPosition = 0;
    private MaterialDialog mMaterialDialog;
    private ChoseUserListAdapter choseUserListAdapter;
    private List<StudentInfo> studentInfoList;
    /**
     * Index into studentInfoList of the active student; onItemClick and onResume set it, and
     * drawer navigation reads it to pick the student passed as an extra.
     */
    private int mPosition = 0;
    /**
     * Recreated on every tab selection with "theme" and "color" extras; onNavigationItemSelected
     * only sets its target class, so those extras reach every screen opened from the drawer.
     */
    private Intent intent;
    private StudentInfo studentInfo;
    private BadgeActionProvider mActionProvider;
    /**
     * Opens the message center with request code 0x79 so that onActivityResult can recognise the
     * return and clear the red dot.
     */
    BadgeActionProvider.OnClickListener onClickListener = new BadgeActionProvider.OnClickListener() {
        @Override
        public void onClick(int what) {
            Intent intent = new Intent(MainActivity.this, MessageCenterActivity.class);
            startActivityForResult(intent, 0x79);
        }
    };
    // 记录第一次点击屏幕的时间
    private long firstPressTime = -1L;
    // 记录最后一次点击屏幕的时间
    private long lastPressTime;
    /**
     * Time of the last back press that showed the exit toast, read by dispatchKeyEvent; it starts
     * at 0, so the first press is always more than 2000 ms after it.
     */
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected UpdatePresenter initPresenter() {
        return new UpdatePresenter();
    }

    @Override
    protected void initView() {
        // The starting title matches the first tab, page 0.
        toolbar.setTitle(getResources().getString(R.string.bar_sacan));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);

        nearby = bottomBar.getTabWithId(R.id.tab_study);
        menuItem = navigationview.getMenu().findItem(R.id.nav_register_card);
        View headerLayout = navigationview.getHeaderView(0);
        user_link = (TextView) headerLayout.findViewById(R.id.user_link);
        user_name = (TextView) headerLayout.findViewById(R.id.user_name);
        change_use = (TextView) headerLayout.findViewById(R.id.vs);
        user_icon = (CircleImageView) headerLayout.findViewById(R.id.user_icon);
        change_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ChangeUserActivity.class);
                startActivity(intent);
            }
        });

        // The order of adds fixes the pager indexes 0, 1 and 2, which selectBottomId and
        // onMessageEvent map to the three tab ids.
        fragments.add(new OneFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setNoScroll(true);
        // A limit of 5 is above the three pages, so every page is kept alive once created.
        viewpager.setOffscreenPageLimit(5);
        viewpager.setAdapter(fragmentAdapter);

        // The toggle keeps the drawer icon in sync, but the toolbar's navigation click is then
        // routed to this activity's onClick, which opens the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerlayout, toolbar, R.string.app_name, R.string.app_name);
        toggle.syncState();
        drawerlayout.setDrawerListener(toggle);
        toolbar.setNavigationOnClickListener(this);
        navigationview.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours.
        navigationview.setItemIconTintList(null);

        bottomBar.setOnTabSelectListener(this);
        bottomBar.setOnTabReselectListener(this);

        // Every branch below reads element 0, so at least one stored record is required here.
        studentInfoList = DataSupport.findAll(StudentInfo.class);
        // With Flag 0, the first stored record becomes the active student, and switching users is
        // hidden.
        if (Constant.Flag == 0) {
            change_use.setVisibility(View.GONE);
            setBottomView(studentInfoList.get(0));
            getDataExtras(studentInfoList.get(0));
            getBaseApplication().mail = studentInfoList.get(0).getEmail();
            getBaseApplication().has_message = studentInfoList.get(0).getHas_message();
        }
        // With Flag 1, all records are also copied into the application's list.
        if (Constant.Flag == 1) {
            getBaseApplication().studentInfoAllList.addAll(studentInfoList);
            // With more than one record, the header stays unfilled until the user picks an entry
            // in the dialog and onItemClick runs.
            if (studentInfoList.size() > 1) {
                change_use.setVisibility(View.VISIBLE);
                choseUserListAdapter = new ChoseUserListAdapter(MainActivity.this, studentInfoList);
                showmessageLoginChoseDialog();
            } else {
                change_use.setVisibility(View.GONE);
                setBottomView(studentInfoList.get(0));
                getDataExtras(studentInfoList.get(0));
                getBaseApplication().mail = studentInfoList.get(0).getEmail();
                getBaseApplication().has_message = studentInfoList.get(0).getHas_message();
            }
        }
        presenter.loadingData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Reads has_allow: "0" shows the study tab and any other non-empty value hides it; "1" shows
     * the register-card item, "2" hides it, and other values leave it as it was. For example, "1"
     * hides the study tab and shows the card item. An empty value changes nothing.
     */
    private void setBottomView(StudentInfo studentInfo) {
        if (!CommonUtils.isEmpty(studentInfo.getHas_allow())) {
            if (studentInfo.getHas_allow().equals("0")) {
                nearby.setVisibility(View.VISIBLE);//显示学习标签
            } else {
                nearby.setVisibility(View.GONE);//隐藏学习标签
            }
        }
        if (!CommonUtils.isEmpty(studentInfo.getHas_allow())) {
            if (studentInfo.getHas_allow().equals("1")) {
                menuItem.setVisible(true);
            } else if (studentInfo.getHas_allow().equals("2")) {
                menuItem.setVisible(false);
            }
        }
    }

    /**
     * Lists the stored students horizontally in a dialog. choseUserListAdapter must already exist,
     * as set up in initView, and a click is handled by onItemClick, which also dismisses the
     * dialog.
     */
    private void showmessageLoginChoseDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choseuser_view, null);
        mMaterialDialog = new MaterialDialog(this)
                .setContentView(view);
        mMaterialDialog.show();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(choseUserListAdapter);
        choseUserListAdapter.setOnItemClickListener(this);
    }

    /**
     * Empty name or sign values leave the header's previous text in place; the avatar loads from
     * the image URL and falls back to the default picture on error.
     */
    private void getDataExtras(StudentInfo studentInfo) {
        if (!CommonUtils.isEmpty(studentInfo.getStudentName()))
            user_name.setText(studentInfo.getStudentName());
        if(!CommonUtils.isEmpty(studentInfo.getSign()))
            user_link.setText(studentInfo.getSign());
        Glide.with(this)
                .load(studentInfo.getImgURL()).error(R.drawable.default_headimg)
                .into(user_icon);
    }

    /**
     * Selecting and reselecting both go through selectBottomId, so tapping the current tab
     * reapplies its title and colour.
     */
    @Override
    public void onTabSelected(@IdRes int tabId) {
        selectBottomId(tabId);
    }

    @Override
    public void onTabReSelected(@IdRes int tabId) {
        selectBottomId(tabId);
    }

    /**
     * Maps a tab id to its page index and title. All three use the same colour and theme, which
     * setTitleAndColor swaps out in night mode; unknown ids do nothing.
     */
    private void selectBottomId(int tabId) {
        switch (tabId) {
            case R.id.tab_sacan:
                setTitleAndColor(0, getResources().getString(R.string.bar_sacan), getResources().getColor(R.color.colorMovie), R.style.MovieThemeTransNav);
                break;
            case R.id.tab_error_question:
                setTitleAndColor(1, getResources().getString(R.string.bar_error_question), getResources().getColor(R.color.colorMovie), R.style.MovieThemeTransNav);
                break;
            case R.id.tab_study:
                setTitleAndColor(2, getResources().getString(R.string.bar_study), getResources().getColor(R.color.colorMovie), R.style.MovieThemeTransNav);
                break;
        }
    }

    /**
     * The night switch of the settings: the current tab takes the colour and theme again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The array order must match the page indexes. For example, tabAtPosition 1 selects
        // tab_error_question, which is redrawn using the current NIGHT_MODE value.
        selectBottomId(new int[]{R.id.tab_sacan, R.id.tab_error_question, R.id.tab_study}[tabAtPosition]);
    }

    /**
     * Stores the index first so a later event can redraw this tab. In night mode the colour and
     * style arguments are replaced before use, and a new intent replaces the old one, dropping
     * extras added by earlier drawer navigation.
     */
    private void setTitleAndColor(int item, String title, int color, int styleid) {
        tabAtPosition = item;
        if (MyApplication.NIGHT_MODE) {
            color = getResources().getColor(R.color.colorNight);
            styleid = R.style.NightThemeTransNav;
        }
        viewpager.setCurrentItem(item, false);
        toolbar.setTitle(title);
        toolbar.setBackgroundColor(color);
        intent = new Intent();
        intent.putExtra("theme", styleid);
        intent.putExtra("color", color);
    }
    /**
     * Replaces the saved login with the chosen student's id and token, using empty strings for the
     * other two fields. It then copies email and message state into the application, registers the
     * push alias, and refreshes tab visibility and the header.
     */
    @Override
    public void onItemClick(int position) {
        mMaterialDialog.dismiss();
        mPosition = position;
        studentInfoList.get(position).getStudentId();
        SharedPreferencesUtil.removeSharedPreference(MainActivity.this);
        SharedPreferencesUtil.saveLoginInfo(MainActivity.this, "",
                studentInfoList.get(position).getStudentId() + "", "",
                studentInfoList.get(position).getToken());
        getBaseApplication().mail = studentInfoList.get(position).getEmail();
        getBaseApplication().has_message = studentInfoList.get(position).getHas_message();
        addAlias(studentInfoList.get(position).getStudentId() + "");
        setBottomView(studentInfoList.get(position));
        getDataExtras(studentInfoList.get(position));
    }

    /**
     * Registers the student id with the push service as an alias of type "studentId"; the callback
     * only logs the outcome.
     */
    private void addAlias(String studentid) {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.addAlias(studentid, "studentId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "isSuccess:" + isSuccess + "," + message);
                if (isSuccess) {
                    Log.i(TAG, "alias was set successfully.");
                }
            }
        });
    }

    /**
     * When the application's CHANGE_USE flag is set, takes the position and list from the
     * application and shows that list's first entry. It then reloads all records from the database
     * and shows the one at mPosition, so the header ends up showing that database entry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getBaseApplication().CHANGE_USE) {
            mPosition = getBaseApplication().position;
            studentInfoList = getBaseApplication().studentInfoList;
            if (studentInfoList != null) {
                getDataExtras(studentInfoList.get(0));
                setBottomView(studentInfoList.get(0));
            }
        }
        studentInfoList = DataSupport.findAll(StudentInfo.class);
        if (studentInfoList != null) {
            getDataExtras(studentInfoList.get(mPosition));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Only the toolbar navigation button is given this listener, so any call opens the left
     * drawer.
     */
    @Override
    public void onClick(View view) {
        drawerlayout.openDrawer(Gravity.LEFT);
    }

    /**
     * The search item's action provider is the badge view; a click on it reaches onClickListener
     * with value 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        mActionProvider = (BadgeActionProvider) MenuItemCompat.getActionProvider(menuItem);
        mActionProvider.setOnClickListener(0, onClickListener);
        return true;
    }

    /**
     * The red dot is refreshed whenever the window gains or loses focus; this relies on
     * onCreateOptionsMenu having already set mActionProvider.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        showRedDot();
    }

    /**
     * A has_message of 0 hides the badge dot, and any other value shows it.
     */
    private void showRedDot() {
        if (getBaseApplication().has_message == 0) {
            mActionProvider.setVisibeGone();
        } else {
            mActionProvider.setVisibeVisible();
        }
    }

    /**
     * Both the request code and the result code must be 0x79, so the message center has to return
     * that result for the unread count to be cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (0x79 == resultCode && 0x79 == requestCode) {
            getBaseApplication().has_message = 0;
            showRedDot();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Marks the item as not checkable, so the drawer leaves no item highlighted.
        item.setCheckable(false);
        // The register-card, message and setting screens also get the active student under
        // "objectList". Because the intent is shared, that extra stays on it for later drawer
        // picks until the next tab selection replaces the intent.
        switch (item.getItemId()) {
            case R.id.nav_member:
                intent.setClass(this, MemberCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_register_card:
                intent.setClass(this, PollCardActivity.class);
                intent.putExtra("objectList", studentInfoList.get(mPosition));
                startActivity(intent);
                break;
            case R.id.nav_message:
                intent.setClass(this, MessageCenterActivity.class);
                intent.putExtra("objectList", studentInfoList.get(mPosition));
                startActivity(intent);
                break;
            case R.id.nav_download:
                intent.setClass(this, MyDownLoadActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_help:
                intent.setClass(this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_setting:
                intent.setClass(this, PersonalSettingActivity.class);
                intent.putExtra("objectList", studentInfoList.get(mPosition));
                startActivity(intent);
                break;
            // Items with no screen show their title in a short snackbar.
            default:
                Snackbar.make(toolbar, item.getTitle(), Snackbar.LENGTH_SHORT).show();
                break;
        }
        drawerlayout.closeDrawers();
        return true;
    }

    /**
     * Back key-down is always consumed. If more than 2000 ms have passed since exitTime, it shows
     * the exit toast and records the time. Otherwise it clears class info, deletes all stored
     * StudentInfo rows and exits the application. Example: exitTime 0, a press at 10000 shows the
     * toast; a press at 11500 is 1500 ms later and exits.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SharedPreferencesUtil.removeClassInfo(MainActivity.this);
                DataSupport.deleteAll(StudentInfo.class);
                MyApplication.getInstance().exit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A second way to handle the two-press exit, with -1 marking no earlier press. A press within
     * 2000 ms of the first ends the process; a later press becomes the new first press and shows
     * the toast again.
     */
    private void showQuitTips() {
        if (firstPressTime == -1) {
            firstPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            lastPressTime = System.currentTimeMillis();
            if (lastPressTime - firstPressTime <= 2000) {
                System.exit(0);
            } else {
                firstPressTime = lastPressTime;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showComplete(ArrayList<?> models) {

    }

    @Override
    public void showCompleteInfo(StudentInfo movieModel) {
    }

    @Override
    public void showMsgSuccess(String msg) {

    }

    @Override
    public void showMsgFail(String errMsg) {

    }

    @Override
    public void exitLogin() {

    }

    /**
     * Compares the server's integer version with the installed version code; only a strictly
     * greater server value opens the update dialog.
     */
    @Override
    public void getVersionSuccess(VersionInfo version) {
        int versionCode = version.getVersion();
        int code = CommonUtils.getVersionCode(this);
        if (versionCode > code) {
            showUpdateDialog(version);
        } else {
            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code used by both storage permission requests.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * The file name combines a fixed "1.0" with a 12-digit timestamp in the pattern yyMMddHHmmss.
     * Since versionDesc is empty, the dialog always shows the default message.
     */
    private void showUpdateDialog(VersionInfo version) {
        String versionName = "1.0";
        String date = DateUtil.getCurrentDate("yyMMddHHmmss");
        final String updateAddress = version.getUrl();
        final String fileName = "zhihuibang_v" + versionName + "_" + date + ".apk";
        String versionDesc ="";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!StringUtils.isEmpty(versionDesc)) builder.setMessage(versionDesc);
        else builder.setMessage("此版本更新若干bug");
        builder.setTitle("发现新版本").setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Nothing happens without a download URL. If write permission is missing, the
                // permission is requested and no download starts on this tap; otherwise the
                // network is checked before the service starts.
                if (!StringUtils.isEmpty(updateAddress) && !StringUtils.isEmpty(fileName)) {
                    int permission = ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                MainActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_EXTERNAL_STORAGE);
                    } else {
                        if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                            Toast.makeText(getApplicationContext(), "已开始下载", Toast.LENGTH_SHORT).show();
                            startUpdateService(updateAddress, fileName);
                        } else {
                            Toast.makeText(MainActivity.this, "手机网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // The refuse button does nothing more, and because the dialog is not cancelable the user
        // must press one of the two buttons.
        builder.setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {}
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Permission is checked again, but the request is asynchronous, so the service starts with the
     * "url" and "fileName" extras whatever the user answers.
     */
    private void startUpdateService(String updateAddress, String fileName) {
        verifyStoragePermissions(this);
        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
        intent.putExtra("url", updateAddress);
        intent.putExtra("fileName", fileName);
        startService(intent);
    }
    /**
     * Asks for both storage permissions only when write permission is not yet granted.
     */
    public void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
