// Stand-in for Umeng push (com.umeng.message): no push service is rebuilt. The agent makes a device
// token on the device (kept in SharedPreferences "umeng_stub"), keeps the aliases set through it and
// answers each call at once with success.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.common.UmLog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private final Context context;
    private boolean debugMode;
    private UmengNotificationClickHandler notificationClickHandler;
    private final Map<String, String> aliases = new LinkedHashMap<>();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application, as in a process of its own. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public synchronized void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        aliases.put(alias, aliasType);
        log("alias added: " + aliasType + "=" + alias);
        callBack.onMessage(true, "alias added");
    }

    public synchronized void removeAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        aliases.remove(alias);
        log("alias removed: " + aliasType + "=" + alias);
        callBack.onMessage(true, "alias removed");
    }

    /** The current aliases, alias to alias type. */
    public synchronized Map<String, String> getAliases() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
    }

    private void log(String msg) {
        if (debugMode) {
            UmLog.i(TAG, msg);
        }
    }
}
