/*
 * Covers the splash's consent dialog and Home's four tabs. In the consent test the splash is built
 * directly instead of through Run.home, so onPrivacyAgreed is never called and the dialog appears.
 * The test follows both document links to WebActivity and then refuses. The tab test switches
 * through all four tabs, checks each one's colour and icon, then presses back.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.SplashActivity;
import com.zy.calendar.page.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;

/** Consent links and refusal; the four Home tabs and back. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsTest {
    @Test
    public void consentLinksThenDisagreeCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Run.idle();
        // Idling lets the progress bar reach 100 while the dialog stays up.
        assertEquals(100, splash.viewBinding.progressLine.getProgress());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[] titles = {"用户协议", "隐私政策"};
        int[] links = {R.id.dlgPrivacyUser, R.id.dlgPrivacyPolicy};
        // Type 0 is the user agreement and 1 the privacy policy, matching the titles and links
        // arrays by index.
        for (int type = 0; type < 2; type++) {
            dialog.findViewById(links[type]).performClick();
            WebActivity web = Run.next(splash, WebActivity.class);
            assertEquals(type, web.getIntent().getIntExtra("type", -1));
            assertEquals(titles[type], web.viewBinding.tvTitle.getText().toString());
            String url = shadowOf(web.viewBinding.webView).getLastLoadedUrl();
            // Each page loads an https address whose path names its document, and the WebView
            // refuses mixed content.
            assertTrue(url, url.startsWith("https://") && url.contains(type == 0 ? "user_policy" : "privacy_policy"));
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.viewBinding.webView.getSettings().getMixedContentMode());
        }
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dlgPrivacyDisagree).performClick();
        Run.idle();
        // Refusing closes both the dialog and the splash and leaves consent unset. Run.next
        // already took the two WebActivity intents, so a null next start means the refusal
        // launched nothing.
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(AppConfig.isPrivacyAccepted());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchAndHighlight() {
        HomeActivity home = Run.home();
        TextView[] texts = {home.viewBinding.tvTab1, home.viewBinding.tvTab2, home.viewBinding.tvTab3, home.viewBinding.tvTab4};
        ImageView[] icons = {home.viewBinding.ivTab1, home.viewBinding.ivTab2, home.viewBinding.ivTab3, home.viewBinding.ivTab4};
        int[] on = {R.drawable.icon_h1, R.drawable.icon_h2, R.drawable.icon_h3, R.drawable.icon_h4};
        int[] off = {R.drawable.icon_h11, R.drawable.icon_h22, R.drawable.icon_h33, R.drawable.icon_h44};
        int red = ContextCompat.getColor(home, R.color.color_d84545), grey = ContextCompat.getColor(home, R.color.color_cccccc);
        // The order 3, 1, 2, 0 makes each switch leave a different tab. The click goes to the
        // text's parent, the tab's container.
        for (int tab : new int[]{3, 1, 2, 0}) {
            ((android.view.View) texts[tab].getParent()).performClick();
            Run.idle();
            assertEquals(tab, home.viewBinding.viewPager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                // Only the current tab is red with its "on" icon, and every other tab is grey with
                // its "off" icon.
                assertEquals(i == tab ? red : grey, texts[i].getCurrentTextColor());
                assertEquals(i == tab ? on[i] : off[i], shadowOf(icons[i].getBackground()).getCreatedFromResId());
            }
        }
        // Back on Home finishes it at once, with no dialog first.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
