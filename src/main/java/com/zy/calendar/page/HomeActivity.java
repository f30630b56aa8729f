/*
 * The main screen: four bottom tabs backed by a ViewPager holding HomeFragment, SxFragment,
 * JqFragment and MyFragment in tab order. Every tab click goes through selectTab, which moves the
 * pager, recolours the labels, sets each icon to its selected or unselected drawable, and logs a
 * "tab_" event when the tab changes. initData builds the tab view lists and the fragments, then
 * asks AppManager to check the agreement and shows its dialog; disagreeing closes the activity.
 * Create, stop, destroy and back-press events go to AppManager. The permission result for request
 * code 1111 is passed on to the HomeFragment.
 */
package com.zy.calendar.page;

import callback.AgreementCallback;
import listener.AgreementListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zy.calendar.R;
import com.zy.calendar.adapter.FragAdapter;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityHomeBinding;
import com.zy.calendar.fragment.HomeFragment;
import com.zy.calendar.fragment.JqFragment;
import com.zy.calendar.fragment.MyFragment;
import com.zy.calendar.fragment.SxFragment;

import stats.StatisticsHelper;

import manager.AppManager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BasicBaseActivity<ActivityHomeBinding> {
    /**
     * Pages are held in tab order. Index 0 must be a HomeFragment, because
     * onRequestPermissionsResult casts it to that type.
     */
    public List<Fragment> fragments;

    /**
     * Labels and icons share indices with the pager pages. selectTab depends on initData having
     * filled these lists.
     */
    public List<TextView> tabTexts;
    public List<ImageView> tabIcons;

    /**
     * Set true only in initData and false in onStop. onNewIntent uses it to log a page event only
     * after the activity has been stopped.
     */
    public boolean isShown = false;

    /**
     * The last selected tab, starting at 0. It is compared in selectTab so that re-selecting the
     * same tab logs nothing.
     */
    public int currentTab = 0;

    @Override
    public void setListener() {
        viewBinding.linearTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        viewBinding.linearTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        viewBinding.linearTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });

        viewBinding.linearTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(3);
            }
        });
    }


    /**
     * index is expected to be 0 to 3. An index outside that range turns every label grey and
     * leaves all icons unchanged.
     */
    public final void selectTab(int index) {
        viewBinding.viewPager.setCurrentItem(index);

        for (int i = 0; i < tabTexts.size(); i++) {
            if (index == i) {
                tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_d84545));
            } else {
                tabTexts.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
            }
        }

        // Each tab has a selected drawable (icon_h1 to icon_h4) and an unselected one (icon_h11,
        // icon_h22, icon_h33, icon_h44). All four icons are set on every call, so exactly one
        // shows as selected.
        if (index == 0) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_h1);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_h22);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_h33);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_h44);
        } else if (index == 1) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_h11);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_h2);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_h33);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_h44);
        } else if (index == 2) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_h11);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_h22);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_h3);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_h44);
        } else if (index == 3) {
            tabIcons.get(0).setBackgroundResource(R.drawable.icon_h11);
            tabIcons.get(1).setBackgroundResource(R.drawable.icon_h22);
            tabIcons.get(2).setBackgroundResource(R.drawable.icon_h33);
            tabIcons.get(3).setBackgroundResource(R.drawable.icon_h4);
        }
        // This is checked before currentTab is overwritten, so tapping the active tab sends no
        // event; starting on tab 0 therefore logs nothing until another tab is chosen.
        if (currentTab != index) {
            StatisticsHelper.onEvent(this, "tab_" + index);
        }
        currentTab = index;
    }

    @Override
    public void initData() {
        isShown = true;

        AppManager.onHomeCreate();

        tabTexts = new ArrayList<>();
        tabIcons = new ArrayList<>();

        tabTexts.add(viewBinding.tvTab1);
        tabTexts.add(viewBinding.tvTab2);
        tabTexts.add(viewBinding.tvTab3);
        tabTexts.add(viewBinding.tvTab4);

        tabIcons.add(viewBinding.ivTab1);
        tabIcons.add(viewBinding.ivTab2);
        tabIcons.add(viewBinding.ivTab3);
        tabIcons.add(viewBinding.ivTab4);

        // Fragments are added in tab order, with HomeFragment first, so each pager index matches
        // the tab index passed to selectTab.
        fragments = new ArrayList<>();
        int fragSize = 5;
        for (int j = 0; j < fragSize; j++) {
            if (j == 0) {
                HomeFragment homeFragment = new HomeFragment();
                fragments.add(homeFragment);
            } else if (j == 1) {
                SxFragment sxFragment = new SxFragment();
                fragments.add(sxFragment);
            } else if (j == 2) {
                JqFragment jqFragment = new JqFragment();
                fragments.add(jqFragment);
            } else if (j == 3) {
                MyFragment myFragment = new MyFragment();
                fragments.add(myFragment);
            }
        }

        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragAdapter);
        // The offscreen limit equals the page count, so every page stays alive while the user
        // switches tabs.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());

        // The callback shows the agreement dialog whatever success value it receives, and onAgree
        // does nothing further.
        AppManager.checkAgreement(this, new AgreementCallback() {
            @Override
            public void onResult(boolean success) {
                AppManager.showAgreementDialog(HomeActivity.this, new AgreementListener() {
                    @Override
                    public void onDisagree() {
                        finish();
                    }

                    @Override
                    public void onPrivacyPolicyClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        // WebActivity receives type 1 for the privacy policy and type 0 for the
                        // user agreement.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onUserAgreementClick() {
                        Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onAgree() {
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.onHomeDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // isShown is false only once onStop has run, so the event fires for a new intent that
        // arrives after the activity was stopped.
        if (!isShown) {
            StatisticsHelper.onPageEvent(this, "home_page");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the activity is left to AppManager.
        AppManager.handleBackPressed(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1111 is handled, and only the first grant result is checked.
        if (requestCode == 1111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The null and empty check covers a result that arrives before initData has built
                // the list. When permission is granted, locating starts before the permission
                // prompt is dismissed.
                if (fragments != null && !fragments.isEmpty()) {
                    HomeFragment homeFragment = (HomeFragment) fragments.get(0);
                    homeFragment.startLocating();

                    homeFragment.dismissTopPerDialog();
                }
            } else {
                // When permission is denied, the prompt is still dismissed, and a toast explains
                // that location access is needed.
                if (fragments != null && !fragments.isEmpty()) {
                    HomeFragment homeFragment = (HomeFragment) fragments.get(0);
                    homeFragment.dismissTopPerDialog();
                }

                Toast.makeText(this, "需要位置权限才能获取位置信息", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isShown = false;

        AppManager.onHomeStop();
    }
}
