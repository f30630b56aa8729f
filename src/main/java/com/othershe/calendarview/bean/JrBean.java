/*
 * Holds one festival as plain public fields, readable directly or through getters. Only jrName has
 * a setter. Serializable, so a whole row can be put into a Bundle.
 */
package com.othershe.calendarview.bean;

import java.io.Serializable;

/** A festival row: name, Gregorian date and the days until it. */
public class JrBean implements Serializable {
    public String jrName;
    public int year;
    public int mo;
    public int day;
    public int num;

    /**
     * The no-argument constructor leaves the name null and every number 0.
     */
    public JrBean() {
    }

    public JrBean(String jrName, int year, int mo, int day, int num) {
        this.jrName = jrName;
        this.year = year;
        this.mo = mo;
        this.day = day;
        this.num = num;
    }

    public String getJrName() {
        return jrName;
    }

    public void setJrName(String jrName) {
        this.jrName = jrName;
    }

    public int getYear() {
        return year;
    }

    public int getMo() {
        return mo;
    }

    public int getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }
}
