/*
 * Feeds a ViewPager with fragments and titles kept in two index-aligned lists. addTab, clear and
 * updatePageTitle change those lists and then call notifyDataSetChanged, so the pager reads the
 * count and titles again.
 */
package com.ixneria.android.ui.components;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Fragment> tabs;

    public TabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = new ArrayList<>();
        this.tabs = new ArrayList<>();
    }

    /**
     * Stores the given lists by reference, so later changes made by the caller show up here. Both
     * lists must be mutable for addTab and clear to work, and equal in length so that titles.get
     * has an entry for each tab index.
     */
    public TabAdapter(FragmentManager fm, List<String> titles, List<Fragment> list) {
        super(fm);
        this.titles = titles;
        this.tabs = list;
    }

    @Override
    public Fragment getItem(int i) {
        return tabs.get(i);
    }

    public void addTab(String title, Fragment tab) {
        titles.add(title);
        tabs.add(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void clear() {
        tabs.clear();
        titles.clear();
        notifyDataSetChanged();
    }

    public void updatePageTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }
}
