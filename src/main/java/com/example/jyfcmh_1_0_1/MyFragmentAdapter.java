/*
 * Feeds the tab pager from two parallel lists, so page n shows the nth fragment under the nth
 * title. The page count comes from the fragment list alone, so a title list shorter than the
 * fragment list makes getPageTitle throw IndexOutOfBoundsException.
 */
package com.example.jyfcmh_1_0_1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * main 和 main2 的分页适配器：第 n 页显示第 n 个碎片和第 n 个标题。
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> mtitlelist;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        // Both lists are stored as given, not copied, so later changes to them reach the adapter.
        mFragmentList = fragmentList;
        mtitlelist = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mtitlelist.get(position);
    }
}
