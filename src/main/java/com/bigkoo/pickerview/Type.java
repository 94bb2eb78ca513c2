package com.bigkoo.pickerview;

/**
 * Column sets a time picker can show. Each comment gives the fields' pattern.
 */
public enum Type {
    ALL,            //yyyy-MM-dd HH:mm:ss
    YEAR_MONTH_DAY, //  yyyy-MM-dd
    YEAR_MONTH_DAY_HOUR, //yyyy-MM-dd HH
    DAY_HOUR_MINS, //dd HH-mm
    HOURS_MINS, //HH:mm
    MONTH_DAY_HOUR_MIN, //MM-dd HH: mm
    YEAR_MONTH//yyyy:mm
}
