package com.mitania.jumpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mitania.jumpool.ui.activity.ApplyPermissionActivity;
import com.mitania.jumpool.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void firstLaunchShowsWelcomePagesThenPermissionPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = splash.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        View join = splash.findViewById(R.id.welcome_join);
        join.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ApplyPermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
