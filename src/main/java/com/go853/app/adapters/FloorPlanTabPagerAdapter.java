/*
 * Supplies the three floor-plan tab fragments to a ViewPager, with the tab count fixed when the
 * adapter is constructed.
 */
package com.go853.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.go853.app.FloorPlanInformationFragment;
import com.go853.app.FloorPlanPhotosFragment;
import com.go853.app.FloorPlanPlanFragment;

public class FloorPlanTabPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public FloorPlanTabPagerAdapter(FragmentManager fm, int NumOfTabs){
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Each call builds a new fragment. Positions 0, 1 and 2 give information, photos and plan,
        // and any other position returns null.
        switch (position) {
            case 0:
                FloorPlanInformationFragment tab1 = new FloorPlanInformationFragment();
                return tab1;
            case 1:
                FloorPlanPhotosFragment tab2 = new FloorPlanPhotosFragment();
                return tab2;
            case 2:
                FloorPlanPlanFragment tab3 = new FloorPlanPlanFragment();
                return tab3;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The pager asks getItem for positions 0 through this count minus one.
        return mNumOfTabs;
    }
}
