package com.zy.calendar.base;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's application; keeps the application context for code that has no other.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
