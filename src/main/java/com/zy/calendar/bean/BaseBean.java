package com.zy.calendar.bean;

/** The backend's reply: a code (200 ok) and a message. */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
