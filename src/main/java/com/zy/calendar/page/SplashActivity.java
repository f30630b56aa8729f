/*
 * Shows a progress bar while the app starts up, gates entry on privacy consent and then opens
 * HomeActivity. With consent already given, initData goes straight to startLoading; otherwise
 * preLoading runs a short bar and then shows the privacy dialog, whose agree button leads to
 * startLoading. startLoading drives a second animation whose frames also ask AppManager to show
 * the splash ad, and the ad's callbacks pause, resume or cancel that animation. One animator field
 * is shared by these phases and replaced each time a phase builds a new animation; gotoNextPage is
 * the only place HomeActivity is started.
 */
package com.zy.calendar.page;

import listener.AgreementListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivitySplashBinding;

import device.DeviceInfo;

import callback.AdLifecycleCallback;

import manager.AppManager;

import config.AppConfig;

import dialog.PrivacyDialog;

public class SplashActivity extends BasicBaseActivity<ActivitySplashBinding> {

    /**
     * Holds the current phase's animation; the listeners read this field rather than a captured
     * instance, so they act on whichever animation is current.
     */
    public ValueAnimator animator;

    @Override
    public void initData() {
        if (AppConfig.isPrivacyAccepted()) {
            startLoading();
        } else {
            preLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash stops the loading, and its end no longer opens the next page.
        animator.removeAllListeners();
        animator.cancel();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hideBottomUIMenu();
    }


    /**
     * The hiding flags are ORed with the current flags so any flags already set stay in effect.
     */
    public void hideBottomUIMenu() {
        //隐藏虚拟按键
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(uiOptions);
    }
    public void preLoading() {
        // First phase: the bar runs from 0 to 100 linearly over 5 seconds.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Consent is checked again at the end, choosing between loading and the privacy
                // dialog.
                if (AppConfig.isPrivacyAccepted())
                    startLoading();
                else
                    showPrivacyDialog();
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                viewBinding.progressLine.setProgress(currentValue);
                // Once AppManager reports the preload done, the animation is paused and ended;
                // end() jumps to the final value and fires onAnimationEnd, cutting the 5 seconds
                // short. The isPaused check skips this step after the pause.
                if (AppManager.isPreloadDone(SplashActivity.this) && !animator.isPaused()) {
                    animator.pause();
                    animator.end();
                }
            }
        });

        animator.start();
    }

    public void startLoading() {
        // Splash loading in AppManager is started before the animation so both run at the same
        // time.
        AppManager.startSplash(this);
        // Second phase: 10 to 100 over 10 seconds with a decelerating curve, so the bar starts at
        // 10 and slows near the end.
        animator = ValueAnimator.ofInt(10, 100);
        animator.setDuration(10000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // The device info text is checked on each frame and shown as soon as it is
                // non-empty.
                if (!TextUtils.isEmpty(DeviceInfo.getInfo()))
                    viewBinding.tvDevInfo.setText(DeviceInfo.getInfo());
                int currentValue = (Integer) animation.getAnimatedValue();
                viewBinding.progressLine.setProgress(currentValue);
                // Called on each frame. The callbacks steer the bar: a finished ad cancels it,
                // which leads to onAnimationCancel and the home page, while a paused or resumed ad
                // freezes or continues it.
                AppManager.showSplashAd(SplashActivity.this, viewBinding.adContainer, new AdLifecycleCallback() {
                    @Override
                    public void onAdFinished() {
                        if (animator != null)
                            animator.cancel();
                    }

                    @Override
                    public void onAdPaused() {
                        if (animator != null)
                            animator.pause();
                    }

                    @Override
                    public void onAdResumed() {
                        if (animator != null)
                            animator.resume();
                    }
                });
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the splash is done, the bar is filled and the home page opens; otherwise
                // AppManager retries and the same animator restarts for 4 seconds with the bar
                // reset to 0, keeping these listeners for the next end.
                if (AppManager.isSplashDone()) {
                    viewBinding.progressLine.setProgress(100);
                    gotoNextPage();
                } else {
                    AppManager.retrySplash();
                    animator.setDuration(4000);
                    animator.setRepeatCount(0);
                    animator.start();
                    viewBinding.progressLine.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling goes to the home page without checking isSplashDone.
                viewBinding.progressLine.setProgress(100);
                gotoNextPage(); // 确保在动画被取消时仍能跳转
            }
        });
        animator.start();
    }

    private void showPrivacyDialog() {
        // Disagreeing closes the splash. The two links open WebActivity with type 1 for the
        // privacy policy and type 0 for the user agreement. Agreeing records consent through
        // AppManager and starts loading.
        PrivacyDialog.show(this, new AgreementListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onPrivacyPolicyClick() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onUserAgreementClick() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                AppManager.onPrivacyAgreed();
                startLoading();
            }
        });
    }

    private void gotoNextPage() {
        if (animator != null) {
            // Listeners are removed first so a later end or cancel, including the one in
            // onDestroy, cannot call gotoNextPage a second time.
            animator.removeAllListeners();
        }
        AppManager.onSplashFinished(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void setListener() {
    }

}
