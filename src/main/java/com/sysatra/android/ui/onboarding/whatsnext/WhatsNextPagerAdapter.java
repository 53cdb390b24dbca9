/*
 * Turns the FragmentInfo list into WhatsNextPageFragment pages for a ViewPager2, one page per list
 * entry. The constructor keeps the list and the onboarding manager by reference and copies them
 * into each new page through its setters. Pages are created lazily by position. As with any
 * FragmentStateAdapter, the fragment manager saves and restores their state, which is why pages
 * keep their data in saved state.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysatra.android.ui.onboarding.OnboardingManager;

import java.util.List;

public class WhatsNextPagerAdapter extends FragmentStateAdapter {

    List<FragmentInfo> infoList;
    OnboardingManager onboardingManager;

    public WhatsNextPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
                                 OnboardingManager onboardingManager,
                                 List<FragmentInfo> infoList) {
        super(fragmentManager, lifecycle);
        this.infoList = infoList;
        this.onboardingManager = onboardingManager;
    }

    @Override
    public Fragment createFragment(int position) {
        if(infoList == null){
            return null;
        }
        // The position comes from the pager and stays below getItemCount, so it is in range while
        // the list keeps its size.
        FragmentInfo info = infoList.get(position);
        if(info == null){
            return null;
        }

        // A fresh fragment is created for each request. The setters run before the pager adds it,
        // so onCreateView sees the values.
        WhatsNextPageFragment fragment = new WhatsNextPageFragment();

        fragment.setOnboardingManager(onboardingManager);
        fragment.setTitle(info.title);
        fragment.setDesc(info.desc);
        fragment.setImageResource(info.drawableRes);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty pager, so createFragment is not asked for any position.
        if(infoList == null){
            return 0;
        }

        return infoList.size();
    }

}
