/*
 * Replaces launchApp of the Umeng click handler: the message is not read, and the same screen is
 * started from the given context for every tap.
 */
package cn.lorbemex.ifeng;

import android.content.Context;
import android.content.Intent;

import cn.lorbemex.ifeng.view.activity.personal.MessageCenterActivity;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * A tapped push notification opens the message centre.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        // The handler can be given a non-activity context, and starting an activity from one needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
