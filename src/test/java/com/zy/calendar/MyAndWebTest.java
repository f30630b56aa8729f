/*
 * Clicks each entry of the My tab and checks which activity it asks for and its "type" extra.
 * getNextStartedActivity takes each click's intent off the queue, so every loop pass sees only its
 * own start. The test then checks the registration link and the About page, whose WebActivity must
 * load the url it was given.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zy.calendar.fragment.MyFragment;
import com.zy.calendar.page.CalculatorActivity;
import com.zy.calendar.page.FkActivity;
import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.JqListActivity;
import com.zy.calendar.page.NoteListActivity;
import com.zy.calendar.page.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab's entries; WebActivity opened with a url and title (About). */
@RunWith(RobolectricTestRunner.class)
public class MyAndWebTest {
    @Test
    public void myEntriesOpenTheirPages() {
        HomeActivity home = Run.home();
        home.viewBinding.linearTab4.performClick();
        Run.idle();
        MyFragment my = (MyFragment) home.fragments.get(3);
        View[] views = {my.viewBinding.iv1, my.viewBinding.iv2, my.viewBinding.ll1, my.viewBinding.ll2,
                my.viewBinding.ll3, my.viewBinding.ll5, my.viewBinding.ll6};
        Class<?>[] pages = {JqListActivity.class, JqListActivity.class, NoteListActivity.class,
                CalculatorActivity.class, FkActivity.class, WebActivity.class, WebActivity.class};
        // -1 is getIntExtra's default here, so those entries carry no type extra or carry -1. The
        // two lists share one activity, as do the two web pages, and only type 0 or 1 tells each
        // pair apart.
        int[] types = {0, 1, -1, -1, -1, 0, 1};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            Run.idle();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", -1));
        }
        // The registration entry opens an ACTION_VIEW intent rather than one of the app's pages.
        my.viewBinding.btnIcp.performClick();
        Intent icp = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, icp.getAction());
        assertEquals("beian.miit.gov.cn", icp.getData().getHost());

        my.viewBinding.ll4.performClick();
        // peek leaves the intent queued, so Run.next can still start the About page from it.
        String url = shadowOf(home).peekNextStartedActivity().getStringExtra("url");
        WebActivity about = Run.next(home, WebActivity.class);
        assertEquals("关于我们", about.viewBinding.tvTitle.getText().toString());
        assertEquals(url, shadowOf(about.viewBinding.webView).getLastLoadedUrl());
    }
}
