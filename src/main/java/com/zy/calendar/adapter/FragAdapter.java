/*
 * Backs a pager with a fixed list of fragments: the page count is the list size, and page n is the
 * fragment at index n.
 */
package com.zy.calendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public FragAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // The list is kept by reference, so a caller's later edits change what the pager sees.
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
