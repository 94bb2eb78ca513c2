/*
 * Checks the shared request, live-data and date helpers under Robolectric, with AppHost started
 * before each test. The request tests hand BaseViewModelExtKt.request a lambda that returns a
 * fixed ApiResponse. They idle the main looper so posted results arrive, then read the ResultState
 * left in the MutableLiveData. The live-data test uses fresh resumed lifecycle owners so observers
 * are active at once. The date test compares against a date built from Calendar.
 */
package com.mitania.corelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mitania.corelibrary.base.entity.ApiResponse;
import com.mitania.corelibrary.ext.BaseViewModelExtKt;
import com.mitania.corelibrary.network.ResponseCode;
import com.mitania.corelibrary.state.ResultState;
import com.mitania.corelibrary.utils.CacheUtil;
import com.mitania.corelibrary.utils.DatetimeUtil;
import com.mitania.jumpool.AppHost;
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel;
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the screens rest on: request results, the late-observer rule of UnPeekLiveData, dates.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * LifecycleRegistry needs the owner in its constructor, so the registry can only exist after
     * the owner; the owner's lambda therefore reads it from an array slot. Each call makes a
     * separate RESUMED owner, so an observer added with it is active straight away.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void failedAnswerBecomesAnErrorWithTheServersCodeAndMessageAndNotLoginLogsOut() {
        // The flag is set to logged in first, so the later assertFalse shows that the
        // not-logged-in answer cleared it.
        CacheUtil.INSTANCE.setIsLogin(true);
        List<String> notLogin = new ArrayList<>();
        // Collects every post on the bus key named after NOT_LOGIN; the size check below expects
        // exactly one.
        LiveEventBus.get(ResponseCode.NOT_LOGIN.name(), String.class).observeForever(notLogin::add);
        MutableLiveData<ResultState<String>> state = new MutableLiveData<>();

        BaseViewModelExtKt.request(new BaseViewModel(),
                (block) -> new ApiResponse<>("5", "登录已过期", "", false, ""), state, false, "");
        // Runs what the request posted to the main thread; without this the state value may still
        // be unset.
        shadowOf(Looper.getMainLooper()).idle();

        // The cast fails the test if the state is anything but an Error.
        ResultState.Error error = (ResultState.Error) state.getValue();
        assertEquals("5", error.getError().getErrCode());
        assertEquals("登录已过期", error.getError().getErrorMsg());
        assertEquals(1, notLogin.size());
        assertFalse(CacheUtil.INSTANCE.isLogin());
    }

    @Test
    public void successfulAnswerHandsOnItsContent() {
        MutableLiveData<ResultState<String>> state = new MutableLiveData<>();
        BaseViewModelExtKt.request(new BaseViewModel(),
                (block) -> new ApiResponse<>("1", "成功", "", true, "400-820-6688"), state, true, "请稍后");
        shadowOf(Looper.getMainLooper()).idle();
        // If the state is anything other than Success, the cast throws and the test fails.
        assertEquals("400-820-6688", ((ResultState.Success<String>) state.getValue()).getData());
    }

    @Test
    public void valueSetBeforeObserversReachesOnlyTheFirstOne() {
        UnPeekLiveData<String> user = new UnPeekLiveData<>();
        user.setValue("cached");
        List<String> first = new ArrayList<>();
        List<String> recreated = new ArrayList<>();
        // The first observer receives the value that was set before it. The second, added later
        // with another owner, receives nothing until a new value is set, and then both get next.
        user.observe(resumedOwner(), first::add);
        user.observe(resumedOwner(), recreated::add);
        assertEquals(List.of("cached"), first);
        assertTrue(recreated.isEmpty());

        user.setValue("next");
        assertEquals(List.of("cached", "next"), first);
        assertEquals(List.of("next"), recreated);
    }

    @Test
    public void laterDaysAreWrittenWithTheirOwnMonth() {
        Calendar day = Calendar.getInstance();
        // A date ten days ahead is past today and tomorrow, so the helper writes month and day.
        // Calendar.MONTH counts from 0, so index 2 is written as 3.
        day.add(Calendar.DAY_OF_MONTH, 10);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日",
                DatetimeUtil.INSTANCE.getCustomStr(date));
        // Tomorrow's date, as the helper itself formats it, maps back to the helper's word for
        // tomorrow.
        assertEquals("明天", DatetimeUtil.INSTANCE.getCustomStr(DatetimeUtil.INSTANCE.getTomoData()));
    }
}
