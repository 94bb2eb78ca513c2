/*
 * Drives three wheels (day, hour and minute) for picking a time from now on, in five-minute steps
 * over today and the next two days. setData records the starting time; setPickerData then finds
 * the wheels in the view and fills them. Picking a day or an hour rebuilds the wheels below it:
 * today offers only hours from the start hour and minutes after the start minute, while later days
 * offer the full range. getTime, dataTime and the string getters read the chosen values back and
 * need setData and setPickerData to have run first.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.DayWheelAdapter;
import com.bigkoo.pickerview.adapter.HourWheelAdapter;
import com.bigkoo.pickerview.adapter.MinWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HitchWheel {
    private View view;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private  Context context;
    /**
     * Start time set by setData. mMonth is 1-based, mH runs from 0 to 23, and after rounding min
     * runs from 0 to 54.
     */
    private int mYear, mMonth, mDay, mH,min;
    private Calendar mReCalculateData;
    private String selectDay;

     private Integer[] minA =new Integer[]{0,5,10,15,20,25,30,35,40,45,50,55};

    private List<Integer> monthsBig = Arrays.asList(1, 3, 5, 7, 8, 10, 12);
    private List<Integer> monthsLittle = Arrays.asList(4, 6, 9, 11);
    private int dayBig =31;
    private int dayLittle=30;
    private int dayLeap=29;
    private int dayLevel=28;
    private Boolean isTomorrow=false;


    public HitchWheel(View view){
        this.view=view;
        this.context=view.getContext();
        setView(view);
    }

    public HitchWheel setData(){
         Calendar calendar = Calendar.getInstance();
         int year = calendar.get(Calendar.YEAR);
         int m = calendar.get(Calendar.MONTH) + 1;
         int day = calendar.get(Calendar.DATE);
         int h = calendar.get(Calendar.HOUR_OF_DAY);
         int min = calendar.get(Calendar.MINUTE);
         setData(year,m,day,h,min);

        return this;
    }



    public HitchWheel setData(int year,int month,int day,int hour,int min){
        Log.e("HitchWheel", "mYear "+year+" "+month+" "+day+" "+hour+" "+min);
        this.mYear=year;
        this.mMonth=month;
        this.mDay=day;
        this.mH=hour;
        this.min=min;
        // 55 is the last minute option, so a minute past 54 leaves nothing later in the hour:
        // 14:57 becomes 15:00.
        if(min>54){ //时间已超过最大分钟
            this.mH=hour+1;
            this.min=0;
            Log.e("HitchWheel","mH "+mH +"m "+min);
        }
        // At hour 24 the date moves forward one day through Calendar, which carries month and year
        // ends, and the hour becomes 0.
        if(mH>23){ //小时已超过最大小时
            isTomorrow=true;
            Log.e("HitchWheel","day  mYear "+mYear +" "+"month "+month +" "+"day "+day);
            Log.e("HitchWheel","isTomorrow "+isTomorrow);

            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, month - 1, day);
            calendar.add(Calendar.DATE, 1);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DATE);
            mH = 0;

            Log.e("HitchWheel","-------时间---------");
            Log.e("HitchWheel","calendar.time $year"+mYear);
            Log.e("HitchWheel","calendar.time $month"+mMonth);
            Log.e("HitchWheel","calendar.time $day"+mDay);
            Log.e("HitchWheel","calendar.time $hours"+mH);
        }
        mReCalculateData= Calendar.getInstance();
        mReCalculateData.set(mYear,mMonth-1,mDay,mH,min);
        Log.e("HitchWheel","-------时间---------");
        Log.e("HitchWheel","calendar.time $year"+mYear);
        Log.e("HitchWheel","calendar.time $month"+mMonth);
        Log.e("HitchWheel","calendar.time $day"+mDay);
        Log.e("HitchWheel","calendar.time $hours"+mH);
        return this;
    }

    public HitchWheel setPickerData(){

        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);
        // The wheels start on today, so hours begin at the start hour and minutes after the start
        // minute, matching day position 0 set by setDayPicker.
        setDayPicker();
        setHoursPicker(mH,0);
        setMinsPicker(min,0);

        setTextSize(15f);
        return this;
    }

    private void setDayPicker(){
        wv_day.setAdapter(new DayWheelAdapter(computerDays()));
        wv_day.setLabel(context.getString(R.string.pickerview_day));
        wv_day.setCurrentItem(0);
        selectDay= (String) wv_day.getAdapter().getItem(0);
        // Today limits hours to the start hour onward and minutes to those after the start minute.
        // A later day gets hours 0 to 23 with the start hour selected, and the full minute list.
        wv_day.setOnItemSelectedListener(index->{
            selectDay= (String) wv_day.getAdapter().getItem(index);
            Log.e("Hitchwheel","当前setDayPicker Day "+index+" "+selectDay);
            if(index==0){ //今天
                setHoursPicker(mH,0);
                setMinsPicker(min,0);
            }else{ //明天、后天
                setHoursPicker(0,mH);
                setMinsPicker(0,min);
            }
        });
    }

    private ArrayList<String> computerDays(){
        ArrayList<String> days=new ArrayList<>();
        days.add("今天");
        days.add("明天");
        days.add("后天");
        return days;
    }

    /**
     * Divisible by 4 but not by 100, or divisible by 400: 1900 is not a leap year and 2000 is.
     */
    public static boolean isLeapYear(int year) {
        if (year%4==0&&year%100!=0||year%400==0){
            return true;
        }
        return false;
    }

    private void setHoursPicker(int hour,int index){
        // Items run from the given hour to 23, and index is a position. So (0, 9) shows every hour
        // with 9 selected, while (9, 0) shows 9 to 23 with 9 selected.
        wv_hours.setAdapter(new HourWheelAdapter(hour,23));
        wv_hours.setLabel(context.getString(R.string.pickerview_hours));
        wv_hours.setCurrentItem(index);
        wv_hours.setOnItemSelectedListener(i->{
            Log.e("Hitchwheel","setHoursPicker "+i);
            Log.e("Hitchwheel"," wv_hours.getCurrentItem() "+wv_hours.getCurrentItem());
            // Position 0 is the wheel's first hour. For today that is the start hour, so minutes
            // stay limited to those after the start minute; on a later day it is hour 0 and all
            // minutes show.
            if(i==0){
                Log.e("Hitchwheel","setHoursPicker index == 0");
                if(wv_day.getCurrentItem()==0){
                    setMinsPicker(min,0);
                }else{
                    setMinsPicker(0,min);
                }
            }else{
                Log.e("Hitchwheel","setHoursPicker getItemsCount"+wv_mins.getAdapter().getItemsCount());
                // Any other hour gets the full minute list, except when the minute wheel holds a
                // single entry and the position equals the wheel's first hour value.
                if(wv_mins.getAdapter().getItemsCount()==1 && hour==i){
                    Log.e("Hitchwheel","setHoursPicker getItemsCount "+hour+" "+i);
                    setMinsPicker(min,0);
                }else{
                    Log.e("Hitchwheel","setHoursPicker getItemsCount "+hour+" "+i);
                    setMinsPicker(0,min);
                }
            }
        });
    }

    private void setMinsPicker(int minute,int index){
        ArrayList<Integer> min=new ArrayList<>();
        // This branch ignores the index argument and selects (this.min / 5) + 2; for a start
        // minute of 12 that is position 4, minute 20. A minute argument of 0, including a start
        // minute of 0, always lands here.
        if(minute==0){ //显示全部分钟
            min.addAll(Arrays.asList(minA));
            index=(this.min/5)+2;
        }else{  //只保留大于当前分钟的选项
            for(int i=0;i<minA.length;i++){
                // Keeps only minutes strictly greater than the start minute; for 12 that leaves 15
                // to 55, nine entries.
                if(minA[i]>this.min){
                    min.add(minA[i]);
                }
            }
            // When no option is later, the hour wheel is rebuilt from the next hour and the full
            // minute list is used at position 0.
            if(min.size()==0){
                index=0;
                setHoursPicker(this.mH+1,0);
                min.addAll(Arrays.asList(minA));
            }
        }
        wv_mins.setAdapter(new MinWheelAdapter(min));
        wv_mins.setLabel(context.getString(R.string.pickerview_minutes));
        wv_mins.setCurrentItem(index);
    }

    public void setTextSize(float size){
        wv_day.setTextSize(size);
        wv_hours.setTextSize(size);
        wv_mins.setTextSize(size);
    }

    public void setCyclic(boolean isCyclic){
        wv_day.setCyclic(isCyclic);
        wv_hours.setCyclic(isCyclic);
        wv_mins.setCyclic(isCyclic);
    }


    public String getTime() {
        int day = wv_day.getCurrentItem();
        Log.e("HitchWheel","-------getTime时间开--------- " );
        Log.e("HitchWheel","wv_day currentItem "+day);

        Log.e("HitchWheel","mYear "+mYear+" "+mMonth+" "+mDay+" "+mH+" "+min );
        Log.e("HitchWheel","mYear "+mYear+" "+mMonth+" "+mDay+" "+wv_hours.getCurrentItem()+" "+wv_mins.getCurrentItem());
        Calendar selected=(Calendar) mReCalculateData.clone();
        // Adding the day position lets Calendar carry month and year ends: position 2 from day 30
        // of a 31-day month gives day 1 of the next month.
        selected.add(Calendar.DAY_OF_MONTH,day);
        int dayOfMonth=selected.get(Calendar.DAY_OF_MONTH);
        Log.e("HitchWheel","计算后mYear "+selected.get(Calendar.YEAR)+" "
                +selected.get(Calendar.MONTH)+" "+dayOfMonth+" "
                +wv_hours.getCurrentItem()+" "+wv_mins.getCurrentItem());
        Calendar calendar = Calendar.getInstance();
        // Hour and minute are read as adapter values, not wheel positions, because the hour wheel
        // can start above 0 and the minute wheel can omit early minutes. Seconds are 0, and the
        // pattern zero-pads every field.
        calendar.set(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), dayOfMonth, (int) wv_hours.getAdapter().getItem(wv_hours.getCurrentItem()), (int) wv_mins.getAdapter().getItem(wv_mins.getCurrentItem()), 0);
        SimpleDateFormat dataF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.e("HitchWheel","getTime "+dataF.format(calendar.getTime()));
        return dataF.format(calendar.getTime());
    }

    public Date dataTime(){
        Calendar next=(Calendar) mReCalculateData.clone();
        next.add(Calendar.DATE,1);
        int lastDay=next.get(Calendar.DATE);
        Calendar calendar = Calendar.getInstance();
        // A next day of 1 means the start date is the last day of its month, so the result is day
        // 1 of the following month. Using mMonth as a 0-based month gives that next month, and the
        // lenient Calendar carries month index 12 into January of the next year. Either branch
        // yields the day after the start date at the chosen hour and minute, whatever the day
        // wheel shows.
        if (lastDay==1){ //月底最后一天
            calendar.set(mYear, mMonth, 1, (int) wv_hours.getAdapter().getItem(wv_hours.getCurrentItem()), (int) wv_mins.getAdapter().getItem(wv_mins.getCurrentItem()), 0);
            Log.e("HitchWheel","dataTime "+calendar.getTime().toString());
        }else{
            calendar.set(mYear, mMonth-1, mDay, (int) wv_hours.getAdapter().getItem(wv_hours.getCurrentItem()), (int) wv_mins.getAdapter().getItem(wv_mins.getCurrentItem()), 0);
            calendar.add(Calendar.DATE, 1);
            Log.e("HitchWheel","dataTime "+calendar.getTime().toString());
        }
        return calendar.getTime();
    }

    public String getDayToString(){
        // The label last chosen on the day wheel, or its first label right after setPickerData.
        return selectDay;
    }


    public String getHourToString(){
        // Values are joined without padding, so hour 9 and minute 5 give "9:5".
        return (int) wv_hours.getAdapter().getItem(wv_hours.getCurrentItem())+":"+(int) wv_mins.getAdapter().getItem(wv_mins.getCurrentItem());
    }

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
