package com.jw.qiliprj.maintab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrefen.qqdtbfq.ui.fragment.IndexFragment
import com.calrefen.qqdtbfq.ui.fragment.JingXuanFragment
import com.calrefen.qqdtbfq.ui.fragment.SingerListFragment
import com.calrefen.qqdtbfq.ui.fragment.WodeFragment

/**
 * The main tabs, in the order of the bottom bar: simple mode has home and profile, full mode home,
 * featured, playlists and profile.
 */
class ViewPagerAdapter(activity: FragmentActivity, private val isSimpleMode: Boolean) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = if (isSimpleMode) 2 else 4

    override fun createFragment(position: Int): Fragment = when {
        position == 0 -> IndexFragment()
        position == 1 && !isSimpleMode -> JingXuanFragment()
        position == 2 && !isSimpleMode -> SingerListFragment()
        else -> WodeFragment()
    }
}
