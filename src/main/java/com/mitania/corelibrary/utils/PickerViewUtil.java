/*
 * Wraps two pickers from com.bigkoo.pickerview. One is an hour picker that is loaded into a
 * caller's container and read back later. The other is a bottom time picker that reports the
 * chosen date as text, formatted with a pattern the caller supplies. Both hour methods fetch the
 * picker through HourPickerView.getInstance, so getHourTime reads from whatever object getInstance
 * returns for that context. If that is not the object loaded by getHourPickerView, the selection
 * it reads is not the one made in the container.
 */
package com.mitania.corelibrary.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.HourPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.Type;
import com.mitania.corelibrary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerViewUtil {
    /**
     * 显示小时时间选择器
     *
     * @param context
     * @param container 容器
     */
    public static void getHourPickerView(Context context, LinearLayout container) {
        HourPickerView pickerView = HourPickerView.getInstance(context);
        pickerView.loadData(container);
    }

    /**
     * 获取选择的某个小时时间
     */
    public static String getHourTime(Context context) {
        HourPickerView pickerView = HourPickerView.getInstance(context);
        return pickerView.gainSelectTime();
    }

    /**
     * 滚轮点击接口
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * 底部【时间】选择滚轮
     *
     * @param context
     * @param type          日期类型
     * @param time          结果的时间格式，如:yyyy-MM-dd
     * @param callBack      选择结果回调
     */
    public static void alertTimerPicker(Context context, Type type, String time, final TimerPickerCallBack callBack) {
        // Starts the wheels on the current moment and passes false, so the year range stays at the
        // picker's default.
        alertTimerPicker(context, type, time, new Date(), false, callBack);
    }

    /**
     * 底部【时间】选择滚轮
     *
     * @param context
     * @param type          日期类型
     * @param time          结果的时间格式，如:yyyy-MM-dd
     * @param currenteDate  初始显示的时间
     * @param boo           若为true则显示时间年份的范围2021-当前年份
     * @param callBack      选择结果回调
     */
    public static void alertTimerPicker(Context context, Type type, final String time, Date currenteDate, Boolean boo, final TimerPickerCallBack callBack) {
        TimePickerView pickerView = new TimePickerView(context, R.layout.layout_bottom_wheel_option, type);
        Calendar calendar = Calendar.getInstance();
        // When true, the year wheel runs from 2021 to the year on the device clock at the moment
        // the picker is built.
        if (boo) {
            pickerView.setRange(Integer.parseInt("2021"), calendar.get(Calendar.YEAR));
        }
        LogUtil.eInfo("alertTimer时间 " + currenteDate.toString());
        pickerView.setTime(currenteDate);
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        //时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                LogUtil.wInfo("alertTimer时间 onTimeSelect" + date.toString());
                // The pattern is applied only when a date is chosen, with a new formatter each
                // time. For example, yyyy-MM-dd gives year, month and day joined by hyphens, with
                // no time part. An invalid pattern throws IllegalArgumentException here, on
                // selection, not when the picker opens.
                SimpleDateFormat format = new SimpleDateFormat(time);
                callBack.onTimeSelect(format.format(date));
            }
        });
        pickerView.setTextSize(16);
        pickerView.show();
    }

    public interface TimerPickerCallBack {//时间
        void onTimeSelect(String timer); //格式化后的选中时间
    }
}
