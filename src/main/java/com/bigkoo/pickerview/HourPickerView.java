/*
 * Builds a day list, one hour list per day and a minute list, then hands them to an
 * HourWheelOptions bound to a caller's layout and shows the picker. gainSelectTime turns the
 * current wheel positions back into a date-time string. One shared instance is created lazily
 * through getInstance. loadData must run before any setter or gainSelectTime, because every other
 * method goes through wheelOptions, which is null until then.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.HourWheelOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class HourPickerView extends BasePickerView {
    private HourWheelOptions wheelOptions;
    private String[] dayA =new String[]{"今天","明天"};
    private String[] hourA =new String[]{"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
    private String[] minA =new String[]{"0","5","10","15","20","25","30","35","40","45","50","55"};
    private ArrayList<String> days=new ArrayList<>();
    private ArrayList<ArrayList<String>> hours=new ArrayList<>();
    private ArrayList<String> mins=new ArrayList<>();

    /**
     * Volatile so that the double-checked test in getInstance sees a fully built instance from any
     * thread. Later calls return this same instance and ignore their Context argument.
     */
    private static volatile HourPickerView hourPickerView=null;//单例模式

    private HourPickerView(Context context) {
        super(context);
    }

    public static HourPickerView getInstance(Context context){
        if(hourPickerView==null){
            synchronized (HourPickerView.class){
                if(hourPickerView==null){
                    hourPickerView=new HourPickerView(context);
                }
            }
        }
        return hourPickerView;
    }

    /**
     * Each call replaces wheelOptions with one bound to the given layout and rebuilds the data, so
     * the hour lists reflect the clock at the time of the call.
     */
    public void loadData(LinearLayout linearLayout){
        wheelOptions=new HourWheelOptions(linearLayout);
        initHourData();
    }


    /**
     * Today's hours start after the current hour of day, used as an index into hourA. At 14:xx index
     * 15 is "15", so today lists "15".."23". At hour 23 the start index equals hourA.length, so today's
     * list is empty.
     */
    private void initHourData(){
        // Clearing first keeps repeated loadData calls from appending a second copy of each day,
        // hour list and minute option.
        hours.clear();
        days.clear();
        mins.clear();
        ArrayList<String> hs=new ArrayList<>();
        ArrayList<String> ho=new ArrayList<>();
        int i1 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for(int i=i1+1;i<hourA.length;i++){
            System.out.println("当前 ${i1}");
            hs.add(hourA[i]);
        }
        ho.addAll(Arrays.asList(hourA));
        // Order matters: hours index 0 pairs with the first day label and index 1 with the second,
        // because gainSelectTime reads both lists with the same wheel position.
        hours.add(hs);
        hours.add(ho);
        days.addAll(Arrays.asList(dayA));
        mins.addAll(Arrays.asList(minA));

        //初始化数据
        setPicker(days,hours,mins,false);
        setCyclic(false);
        setCancelable(true);
        setTextSize(16f);
        show();
    }


    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<ArrayList<String>> options2Items,
                          ArrayList<String> options3Items, boolean linkage){
        wheelOptions.setPicker(options1Items,options2Items,options3Items,linkage);
    }


    /**
     * 设置选中的item位置
     * @param option1
     */
    public void setSelectOptions(int option1){
        // Positions not given default to 0, the first entry of that wheel.
        wheelOptions.setCurrentItems(option1,0,0);
    }


    public void setSelectOptions(int option1,int option2){
        wheelOptions.setCurrentItems(option1,
                option2,0);
    }


    public void setSelectOptions(int option1,int option2,int option3){
        wheelOptions.setCurrentItems(option1,
                option2,option3);
    }

    /**
     * 设置选项
     * @param label1
     */
    public void setLabels(String label1){
        // Levels not given get null labels.
        wheelOptions.setLabels(label1,null,null);
    }

    public void setLabels(String label1, String label2){
        wheelOptions.setLabels(label1,label2,null);
    }

    public void setLabels(String label1, String label2, String label3){
        wheelOptions.setLabels(label1,label2,label3);
    }


    public void setCyclic(boolean cyclic){
        wheelOptions.setCyclic(cyclic);
    }

    /**
     * 设置可以循环滚动
     * @param cyclic1 第一级
     * @param cyclic2 第二级
     * @param cyclic3 第三级
     */
    public void setCyclic(boolean cyclic1,boolean cyclic2,boolean cyclic3){
        wheelOptions.setCyclic(cyclic1,cyclic2,cyclic3);
    }


    public String gainSelectTime(){
        int[] currentItems = wheelOptions.getCurrentItems();
        String data=days.get(currentItems[0]);
        ArrayList<String> dataH=hours.get(currentItems[0]);
        // Today's hour list is empty from 23:00 on, so the second day and its full hour list are
        // used instead, and the hour position then indexes that list.
        if (dataH.isEmpty()){
            data=days.get(1);
            dataH=hours.get(1);
        }
        String data1=dataH.get(currentItems[1]);
        String data2=mins.get(currentItems[2]);
        Log.e("options","data "+data);
        Log.e("options","data "+data1);
        Log.e("options","data "+data2);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Any day other than the first label advances the date by one day. At month end it rolls
        // to day 1 of the next month, and after month 12 to month 1 of the next year, e.g. the
        // last day of month 12 becomes year+1, month 1, day 1.
        if (!dayA[0].equals(data)){
            if (day>=maxDay){
                if (month>=12){
                    month=1;
                    year++;
                }else{
                    month++;
                }
                day=1;
            }else{
                day++;
            }
        }

        // Month, day and minute have no zero padding, while the hour keeps its two digits, so hour
        // "09" with minute "5" gives "09:5:00".
        String time=year+"-"+month+"-"+day+" "+data1+":"+data2+":00";

        Log.e("options","当前时间："+year+"-"+month+"-"+day+" "+data1+":"+data2+":00");
        return time;
    }



    //设置文字大小
    public void  setTextSize(float size){
        wheelOptions.setTextSize(size);
    }
}
