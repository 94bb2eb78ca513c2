/*
 * Feeds a ViewPager one fragment per tab, matching titles in tabList to fragments in mFragmentList
 * by position.
 */
package com.mitania.mywallet.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CouponVPAdapter(
    var manager: FragmentManager,
    var tabList: ArrayList<String>,
    var mFragmentList: ArrayList<Fragment>
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        // The page count comes from tabList, so mFragmentList must hold at least as many entries,
        // or getItem throws IndexOutOfBoundsException.
        return tabList.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]
    }

}
