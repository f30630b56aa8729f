package com.zy.calendar.bean;

/** A zodiac: its name and picture (drawable id). */
public class SxBean {
    public String name;
    public int img;
}
