// Stand-in for the JPush SDK (cn.jpush.android.api): there is no push service here. init() gives this
// device a registration id once (kept in SharedPreferences) and tells the app's JPushMessageReceiver
// through onRegister; pushes are delivered as broadcasts to that receiver (see JPushMessageReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {

    /** Extras of a delivery broadcast (see JPushMessageReceiver). */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    /** The stand-in writes no logs of its own, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    /** Registers this device: the first time, makes its id and delivers onRegister to the app. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.contains(KEY_REGISTRATION_ID)) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, JPushMessageReceiver.EVENT_REGISTER)
                .putExtra(EXTRA_REGISTRATION_ID, id));
    }

    /** This device's id, or "" while init() has never run on it. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
