package com.mitania.jumpool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The activity manager's part of the Android host, which Robolectric leaves out: the activities the
 * app starts are started in turn on one task, those it finishes are dropped, and an activity whose
 * manifest launch mode is singleTask, or an intent with FLAG_ACTIVITY_CLEAR_TOP, brings an existing
 * instance back to the top (the ones above it finish, it gets the intent in onNewIntent).
 */
public final class ActivityStack {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public void start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("Not this app's screen, not started: " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        ActivityInfo activityInfo;
        Class<? extends Activity> cls;
        try {
            activityInfo = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("not in the manifest or not built: " + intent, e);
        }
        boolean clearTop = activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; clearTop && i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).get().finish();
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Starts what the app started and drops what it finished, as the activity manager would. */
    public void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) stack.get(i).pause().stop();
                stack.remove(i).destroy();
                if (wasTop && !stack.isEmpty()) top().restart().resume();
            }
        }
    }

    public ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public int size() {
        return stack.size();
    }
}
