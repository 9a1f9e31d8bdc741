/*
 * Application object that sets up shared services when the process starts and holds app-wide
 * state. onCreate stores itself as the singleton, then installs multidex and initializes the file
 * downloader, swipe-back lifecycle tracking, the image loader with its cache folder, and push
 * registration with a custom notification click handler. Screens share the student lists, the
 * selected position and the login fields through getInstance(). Screens also register themselves
 * with addActivity, so the finish helpers and exit can close them later.
 */
package cn.lorbemex.ifeng;

import android.app.Activity;
import android.os.Handler;
import android.support.multidex.MultiDex;

import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.view.activity.picker.ImageLoaderHelper;

import com.aitangba.swipeback.ActivityLifecycleHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.common.UmLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    private static final String TAG = MyApplication.class.getName();
    private static MyApplication instance;

    private Handler handler;
    public static int REQUESTCODE = 0;   //返回上一个页面参数
    public static int RESULTCODE = 1;

    public PushAgent mPushAgent;


    public static boolean NIGHT_MODE = false;//日夜模式
    public static boolean CHANGE_USE = false;

    public int has_message;
    public String loginNo;  //工号
    public String mail;     //邮箱

    public List<StudentInfo> studentInfoAllList = new ArrayList<>();//全部学生信息列表
    public List<StudentInfo> studentInfoList = new ArrayList<>();//用户所有学生信息
    private List<Activity> mList = new ArrayList<Activity>();
    /**
     * Returns the object stored by onCreate. If called before onCreate has run, it constructs a
     * new MyApplication directly, and onCreate later replaces that with the real instance.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }
    public int position = 0; //当前选择学生的position

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so any code reached during the rest of onCreate that calls getInstance
        // gets this object.
        instance = this;
        this.handler = new Handler();
        MultiDex.install(this);
        FileDownloader.init(getApplicationContext());    // 初始化下载器
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper.build());
        //图片加载配置
        ImageLoader.getInstance().init(ImageLoaderHelper.getInstance(this).getImageLoaderConfiguration
                ("/ifeng/Images/"));

        mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.setDebugMode(true);
        // The registration result is only logged through UmLog: success logs the device token, and
        // failure logs the two reason strings.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                UmLog.i(TAG, "device token: " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                UmLog.i(TAG, "register failed: " + s + " " + s1);
            }
        });
        // Clicks on push notifications go to this handler instead of the push library's default
        // behaviour.
        CustomNotificationHandler notificationClickHandler = new CustomNotificationHandler();
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }

   //添加Activity集合
   public void addActivity(Activity activity){
       // Activities are appended without a duplicate check, so adding the same activity twice
       // keeps two entries.
       mList.add(activity);
   }
    /**
     * A null argument is ignored. Otherwise the activity is taken out of the list before finish is
     * called, so mList no longer refers to it.
     */
    public void finishActivity(Activity activity){
        if (activity != null){
            mList.remove(activity);
            activity.finish();
        }
    }
    /**
     * Matches by exact class with equals, so a subclass does not match, and only the first match
     * is finished. When nothing matches, null is passed on and the other overload ignores it.
     */
    public void finishActivity(Class<?> cls) {
        Activity remove = null;
        for (Activity activity : mList) {
            if (activity.getClass().equals(cls)) {
                remove = activity;
                break;
            }
        }
        finishActivity(remove);
    }
    /**
     * Finishes every tracked activity but does not remove any of them from mList.
     */
    public void removeALLActivity_(Activity activity) {
        for (Activity actiy : mList) {
            actiy.finish();
        }
    }
    /**
     * Finishes each tracked activity whose class name differs from the given one, so every
     * instance of that class stays open, and none are removed from mList. A null argument throws
     * inside the loop when the list is non-empty, and the catch prints that exception.
     */
    public void clearActivity(Activity activity) {
        try {
            for (Activity acti : mList) {
                if (!activity.getClass().getName().equals(acti.getClass().getName())) {
                    acti.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exit() {
        // Finishes each non-null tracked activity. The finally block runs System.exit(0) even if a
        // finish throws, so the process always ends.
        try {
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            System.exit(0);
        }
    }
}
