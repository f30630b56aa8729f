package com.zy.calendar.base;

import android.app.Application;
import android.content.Context;

import stats.StatisticsHelper;

/**
 * The manifest's application; keeps the application context for code that has no other, and
 * starts the tracker when consent is stored.
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        StatisticsHelper.init(this);
    }
}
