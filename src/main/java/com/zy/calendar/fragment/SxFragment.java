/*
 * Shows the zodiac signs in a three-column grid on one tab and a year search on the other, and
 * each action runs only after AdGate.show reports completion. loadData fills the shared beans list
 * that both the grid's item click and SearchCallback read, so it must run before a search
 * completes. After its ad, a grid tap opens a detail screen with that sign's years from 1900 to
 * the current year. A search shows the image of the sign for the typed year.
 */
package com.zy.calendar.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.calendar.R;
import com.zy.calendar.adapter.SxAdapter;
import com.zy.calendar.base.BaseLazyFragment;
import com.zy.calendar.bean.SxBean;
import com.zy.calendar.databinding.FragmentSxBinding;
import com.zy.calendar.page.SxInfoActivity;

import ads.AdGate;

import callbacks.AdCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lunar.CalendarDate2;

import z6.ZodiacHelper;

public class SxFragment extends BaseLazyFragment<FragmentSxBinding>{

    /**
     * Filled by loadData and read by the search callback; null until loadData runs.
     */
    public List<SxBean> beans;

    @Override
    public void init(View view) {
        viewBinding.ivTab1.setOnClickListener(this::onTab1Click);
        viewBinding.ivTab2.setOnClickListener(this::onTab2Click);
    }

    @Override
    public void loadData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        viewBinding.rely.setLayoutManager(layoutManager);
        beans = ZodiacHelper.getZodiacList(getActivity());

        SxAdapter sxAdapter = new SxAdapter(R.layout.item_sx,beans, getActivity());
        viewBinding.rely.setAdapter(sxAdapter);
        sxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The detail screen is started from onAdComplete, after AdGate.show has run its
                // flow.
                AdGate.show(getActivity(), "shengxiao", new AdCallback() {
                    @Override
                    public void onAdComplete() {
                        // The position is checked again inside the callback because the adapter
                        // data may change between the tap and the ad's completion.
                        if(position < sxAdapter.getItemCount()) {
                            SxBean bean = sxAdapter.getData().get(position);
                            CalendarDate2 now = CalendarDate2.fromDate(new Date());
                            List<Integer> list = ZodiacHelper.getYears(bean.name, 1900, now.getYear());
                            Intent intent = new Intent(getActivity(), SxInfoActivity.class);
                            // putIntegerArrayListExtra takes an ArrayList, hence the cast of the
                            // returned List.
                            intent.putIntegerArrayListExtra("list", (ArrayList<Integer>) list);
                            intent.putExtra("img", bean.img);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    private void onTab1Click(View view) {
        switchTab(0);
    }

    private void onTab2Click(View view) {
        switchTab(1);
    }

    public final void switchTab(int index) {
        if(index == 0) {
            viewBinding.ivTab1.setBackgroundResource(R.mipmap.icon_sx_tab1);
            viewBinding.ivTab2.setBackgroundResource(R.mipmap.icon_sx_tab22);

            viewBinding.rely.setVisibility(View.VISIBLE);
            viewBinding.tvTab1x.setVisibility(View.VISIBLE);
            viewBinding.linearSearch.setVisibility(View.GONE);

        } else {
            viewBinding.ivTab1.setBackgroundResource(R.mipmap.icon_sx_tab11);
            viewBinding.ivTab2.setBackgroundResource(R.mipmap.icon_sx_tab2);

            viewBinding.rely.setVisibility(View.GONE);
            viewBinding.tvTab1x.setVisibility(View.GONE);
            viewBinding.linearSearch.setVisibility(View.VISIBLE);
        }

        // The search listener is attached here rather than in init, so tvSearch does nothing until
        // switchTab has run once. Later calls only replace the listener.
        viewBinding.tvSearch.setOnClickListener(this::onSearchClick);

    }

    private void onSearchClick(View view) {
        AdGate.show(getActivity(), "search", new SearchCallback(this));
    }

    /**
     * Holds the fragment explicitly so the callback can read its binding and beans when the ad
     * completes.
     */
    public static class SearchCallback implements AdCallback {
        private final SxFragment sxFragment;

        public SearchCallback(SxFragment fragment) {
            this.sxFragment = fragment;
        }


        @Override
        public void onAdComplete() {
            int year;
            try {
                year = Integer.parseInt(sxFragment.viewBinding.etYear.getText().toString());
            } catch (NumberFormatException e) {
                // 输入不是有效年份时不做查询
                return;
            }
            String shengxiao = ZodiacHelper.getZodiac(year);
            // Compares the sign name with each bean. A match sets ivSx's background; with no match
            // the previous image stays.
            for(int i=0; i < sxFragment.beans.size();i++) {
                if (shengxiao.equals(sxFragment.beans.get(i).name)) {
                    sxFragment.viewBinding.ivSx.setBackgroundResource(sxFragment.beans.get(i).img);
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
