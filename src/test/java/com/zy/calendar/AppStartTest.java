package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The app's start as its host runs it: launch, consent (which starts the tracker), Home; the next launch goes straight on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void consentThenHome() throws Exception {
        StandInServer.start(StandInServer.PORT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Run.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlgPrivacyAgree).performClick();
        HomeActivity home = Run.next(splash, HomeActivity.class);
        assertEquals(4, home.viewBinding.viewPager.getAdapter().getCount());
        // consent started the tracker: tab changes, back to the first too, reach the collector
        home.viewBinding.linearTab2.performClick();
        home.viewBinding.linearTab1.performClick();
        Run.until(() -> StandInServer.collected().toString().contains("\"tab_0\""));
        assertTrue(StandInServer.collected().toString().contains("\"tab_1\""));
        assertTrue(StandInServer.collected().toString().contains("\"tab_0\""));

        ShadowDialog.reset();
        Run.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
