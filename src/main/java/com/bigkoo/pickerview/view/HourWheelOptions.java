/*
 * Drives three WheelViews taken from a layout by id: a day wheel, an hour wheel whose items depend
 * on the chosen day, and a minute wheel. setPicker stores the per-day hour lists and the linkage
 * flag, which showOptions2 and setCurrentItems read later. With linkage on, picking a day reloads
 * the hour wheel with that day's list and moves it to its first item. With linkage off, the hour
 * wheel keeps day 0's list. getCurrentItems returns the three positions as indexes, not values.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * The three wheels day, hour and minute found in the given layout. The hour wheel shows the list
 * options2Items.get(i) for day i; when linked, turning the day wheel swaps that list in.
 */
public class HourWheelOptions {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private ArrayList<ArrayList<String>> options2Items;
    private boolean linkage;

    public HourWheelOptions(LinearLayout view) {
        wvOption1 = (WheelView) view.findViewById(R.id.day);
        wvOption2 = (WheelView) view.findViewById(R.id.hour);
        wvOption3 = (WheelView) view.findViewById(R.id.min);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          ArrayList<String> options3Items, boolean linkage) {
        this.options2Items = options2Items;
        this.linkage = linkage;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption1.setCurrentItem(0);
        // The hour wheel starts on day 0's list, so options2Items needs at least one entry or
        // get(0) throws.
        wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        wvOption2.setCurrentItem(0);
        wvOption3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        wvOption3.setCurrentItem(0);
        // Without linkage the listener is set to null, so a day change leaves the hour list alone;
        // with linkage, the hours are reloaded and reset to index 0.
        wvOption1.setOnItemSelectedListener(linkage ? new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showOptions2(index, 0);
            }
        } : null);
    }

    private void showOptions2(int option1, int option2) {
        wvOption2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1)));
        wvOption2.setCurrentItem(option2);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        if (linkage) {
            // Reads the day back from the wheel rather than using option1, so the hour list
            // matches the day the wheel reports; e.g. setCurrentItems(2, 5, 0) loads
            // options2Items.get(2) and selects its sixth entry.
            showOptions2(wvOption1.getCurrentItem(), option2);
        } else {
            wvOption2.setCurrentItem(option2);
        }
        wvOption3.setCurrentItem(option3);
    }

    /** A null label leaves that wheel's label as it is. */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) wvOption1.setLabel(label1);
        if (label2 != null) wvOption2.setLabel(label2);
        if (label3 != null) wvOption3.setLabel(label3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setCyclic(cyclic1);
        wvOption2.setCyclic(cyclic2);
        wvOption3.setCyclic(cyclic3);
    }

    /** Positions of the day, hour and minute wheels. */
    public int[] getCurrentItems() {
        return new int[]{wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem()};
    }

    public void setTextSize(float size) {
        wvOption1.setTextSize(size);
        wvOption2.setTextSize(size);
        wvOption3.setTextSize(size);
    }
}
