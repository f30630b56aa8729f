package com.zy.calendar.bean;

import java.util.List;

import calendar.CalendarDate;

/** One statutory holiday and its days. */
public class JrListBean {
    public String name;
    public List<CalendarDate> list;
}
