package com.jzxiang.pickerview.data;

/**
 * Stand-in for Type of the time-picker library (com.jzxiang.pickerview), written from the app's callers: which
 * columns the date picker shows.
 */
public enum Type {
    YEAR_MONTH_DAY, YEAR_MONTH
}
