package com.eltevel.kusum_siteengineer.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Holds the pager's fragments and their tab titles in two parallel lists that addFrag fills in
 * pairs, and tracks which pages are currently instantiated. The manager must not be null, because
 * the !! throws.
 */
class SubjectPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(manager!!) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()
    var registeredFragments = SparseArray<Fragment>()


    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * A fragment and its title are added together so that each position indexes both lists.
     */
    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // After the pager's state is restored, the superclass can hand back a recreated fragment
        // rather than the instance in mFragmentList; the map records the instance actually shown.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getRegisteredFragment(position: Int): Fragment {
        // Only pages between instantiateItem and destroyItem are in the array; for any other
        // position the lookup finds nothing and the non-null return type throws.
        return registeredFragments.get(position)
    }


}
