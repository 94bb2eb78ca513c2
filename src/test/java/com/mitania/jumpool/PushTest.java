/*
 * Drives the app's push receiver with real broadcasts under Robolectric and checks the results.
 * Arrived notifications are expected to post to event-bus keys, and an opened notification is
 * expected to start an activity. push builds the broadcast and drains the main looper, so the
 * receiver has run before any assertion. observe registers a forever-observer whose list collects
 * each value posted under a key.
 */
package com.mitania.jumpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mitania.jumpool.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes reach the app's receiver, which maps their types to the screens' events.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Addresses the broadcast to this app's own package, then idles the main looper so the
     * receiver's main-thread work has finished when push returns. extras carries the JSON with
     * roleType and businessType.
     */
    private static void push(String event, String extras) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_EVENT, event);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "1");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The returned list grows by one for each value posted under key. The observer is never
     * removed, so it stays registered for the rest of the test.
     */
    private static List<String> observe(String key) {
        List<String> received = new ArrayList<>();
        Observer<String> observer = received::add;
        LiveEventBus.get(key, String.class).observeForever(observer);
        return received;
    }

    @Test
    public void arrivedPushesGoToTheirSidesEvents() {
        List<String> invites = observe("PASSENGER_INVITE_DRIVER");
        List<String> inCar = observe("DRIVER_CONFIRM_IN_CAR");

        // Of the three pushes, only the DRIVER push of PASSENGER_INVITE_DRIVER and the PASSENGER
        // push of DRIVER_START_TRIP may reach a list, the latter under the DRIVER_CONFIRM_IN_CAR
        // key. The invite sent to a PASSENGER must reach neither list.
        push(JPushMessageReceiver.EVENT_NOTIFICATION_ARRIVED, "{\"roleType\":\"DRIVER\",\"businessType\":\"PASSENGER_INVITE_DRIVER\"}");
        push(JPushMessageReceiver.EVENT_NOTIFICATION_ARRIVED, "{\"roleType\":\"PASSENGER\",\"businessType\":\"DRIVER_START_TRIP\"}");
        push(JPushMessageReceiver.EVENT_NOTIFICATION_ARRIVED, "{\"roleType\":\"PASSENGER\",\"businessType\":\"PASSENGER_INVITE_DRIVER\"}");

        assertEquals(1, invites.size());
        assertEquals(1, inCar.size());
    }

    @Test
    public void openedPushOpensMainActivity() {
        push(JPushMessageReceiver.EVENT_NOTIFICATION_OPENED, "{\"roleType\":\"PASSENGER\",\"businessType\":\"DRIVER_CONFIRM_TOGETHER\"}");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The push's extras JSON must reach MainActivity unchanged under EXTRA_ALERT.
        assertEquals("{\"roleType\":\"PASSENGER\",\"businessType\":\"DRIVER_CONFIRM_TOGETHER\"}", started.getStringExtra(JPushInterface.EXTRA_ALERT));
        // getNextStartedActivity removes the intent it returns, so null here proves the opened
        // push started exactly one activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
