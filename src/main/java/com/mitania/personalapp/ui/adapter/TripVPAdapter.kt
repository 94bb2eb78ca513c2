/*
 * Pairs tab titles with fragments by position for a ViewPager. Only the current page's fragment is
 * resumed.
 */
package com.mitania.personalapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

class TripVPAdapter(
    var manager: FragmentManager,
    var tabList: ArrayList<String>,
    var mFragmentList :ArrayList<Fragment>,
):FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * The count comes from tabList, so mFragmentList needs at least as many entries, or getItem
     * fails for the extra positions.
     */
    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabList[position]
    }
}
