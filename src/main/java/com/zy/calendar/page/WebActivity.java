/*
 * Shows one web page inside a WebView with a back button and reports reading progress to
 * AppManager. The page comes from the intent: a url with its title when one is given, otherwise
 * type 0 for the user agreement and any other type for the privacy policy. Scrolling past 20
 * pixels sets AppManager's scrolled flag, and nearing the bottom sets its read-to-end flag; this
 * page only ever sets these flags to true.
 */
package com.zy.calendar.page;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityWebBinding;

import manager.AppManager;

public class WebActivity extends BasicBaseActivity<ActivityWebBinding> {

    @Override
    public void initData() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.this.finish();
            }
        });
        configureWebView(viewBinding.webView);
        viewBinding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Distance left to the bottom: scaled content height minus the view height plus
                // scroll offset. Example: content 2000 at scale 1.5 gives 3000, minus (1000 +
                // 1960) leaves 40, which is under 50 and counts as read to the end.
                int currentBottom = Math.round(viewBinding.webView.getContentHeight() * viewBinding.webView.getScale()) - (viewBinding.webView.getHeight() + viewBinding.webView.getScrollY());
                // 已滚动到页面底部
                if (currentBottom < 50) {
                    AppManager.setReadToEnd(true);
                }
                if (scrollY > 20) {
                    AppManager.setScrolled(true);
                }
            }
        });
        // About passes its own url and title; the other entries pass only a type.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            viewBinding.tvTitle.setText(getIntent().getStringExtra("title"));
            viewBinding.webView.loadUrl(url);
        } else if (getIntent().getIntExtra("type", 0) == 0){
            viewBinding.tvTitle.setText("用户协议");
            viewBinding.webView.loadUrl("https://admin.calendar-policy.example/xy/user_policy.html?p=almanac");
        }
        else{
            viewBinding.tvTitle.setText("隐私政策");
            viewBinding.webView.loadUrl("https://admin.calendar-policy.example/xy/privacy_policy.html?p=almanac");
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Enables JavaScript and DOM storage, turns off file access and file-URL access, refuses mixed
     * content, and sets a plain WebViewClient so links open inside this WebView instead of an
     * external browser.
     */
    public void configureWebView(WebView webView) {
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLightTouchEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
