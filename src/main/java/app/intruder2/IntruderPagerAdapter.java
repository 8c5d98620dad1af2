/*
 * Pages through intruder records, building one detail fragment per record that receives it as a
 * Parcelable argument.
 */
package app.intruder2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentActivity;

import app.intruder3.IntruderDetailsFragment;

import app.storage2.IntruderInfo;

import java.util.ArrayList;
import java.util.List;

public class IntruderPagerAdapter extends FragmentStatePagerAdapter {

    public final List<IntruderInfo> items = new ArrayList<>();

    public IntruderPagerAdapter(FragmentActivity activity, List<IntruderInfo> intruderInfos) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown page reaches the
        // resumed state.
        super(activity.getSupportFragmentManager(), 1);
        this.items.clear();
        // The list is copied, so later changes to the caller's list do not change the page count.
        this.items.addAll(intruderInfos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws if position is outside 0 to getCount()-1; the pager asks only for positions below
        // getCount.
        IntruderInfo intruderBean = items.get(position);

        Bundle bundle = new Bundle();
        bundle.putParcelable("intruder_bean_params", intruderBean);

        // A new fragment is created on each call; the pager keeps it or restores its saved state
        // afterwards.
        IntruderDetailsFragment fragment = new IntruderDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
}
