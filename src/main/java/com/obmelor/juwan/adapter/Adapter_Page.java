/*
 * Feeds fragments and their page titles to a FragmentPagerAdapter from two parallel lists.
 * addFragment appends to both lists at once, so index i in one always matches index i in the
 * other. The page count comes from the fragment list; a position out of range throws from
 * List.get.
 */
package com.obmelor.juwan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Page extends FragmentPagerAdapter {

    public final List<Fragment> mFragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public Adapter_Page(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
