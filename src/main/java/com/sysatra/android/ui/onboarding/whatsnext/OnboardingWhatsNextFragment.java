/*
 * Hosts a three-page walkthrough in a ViewPager2 with swiping turned off, so in this code pages
 * change only through buttonDone. setupFragmentInfoList builds the page contents from string and
 * drawable resources. That list goes to WhatsNextPagerAdapter together with the injected
 * onboarding manager. On the last page, the button records that the walkthrough was seen and
 * selects the home tab. Outside dialog mode, the hardware back button is swallowed and the
 * navigation bar is hidden on each start.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.NavbarProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnboardingWhatsNextFragment extends Hilt_OnboardingWhatsNextFragment {
    private ViewPager2 viewPager;
    private Button buttonDone;
    private List<FragmentInfo> fragmentInfoList;

    /**
     * This field is package-visible so the members injector can assign it and a restored
     * WhatsNextPageFragment can borrow it.
     */
    @Inject
    OnboardingManager onboardingManager;

    @Inject
    NavbarProvider navbarProvider;

    public OnboardingWhatsNextFragment() {
        // Required empty public constructor
    }

    /**
     * Runs once the pager is past index 1. It marks the walkthrough as viewed before switching to
     * the home tab.
     */
    @Override
    public void onNavigateNext() {
        onboardingManager.markUserViewedWhatsNext(true);
        navbarProvider.getBottomNavBar().selectHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_onboarding_whatsnext, container, false);

        viewPager = view.findViewById(R.id.viewPager);
        buttonDone = view.findViewById(R.id.buttonDone);

        // Must run before the adapter is built, because the adapter keeps a reference to this list
        // rather than a copy.
        setupFragmentInfoList();

        WhatsNextPagerAdapter adapter = new WhatsNextPagerAdapter(getChildFragmentManager(), getLifecycle(), onboardingManager, fragmentInfoList);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false);  // Disable swipe gesture

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index steps from 0 to 1 to 2, and any index above 1 ends the flow. For
                // example, a tap on page 1 moves to page 2 and relabels the button, and the next
                // tap calls onNavigateNext.
                int viewPagerIndex = viewPager.getCurrentItem();

                if(viewPagerIndex == 0){
                    viewPager.setCurrentItem(1, true);
                }else if (viewPagerIndex == 1) {
                    viewPager.setCurrentItem(2, true);
                    buttonDone.setText("Done");
                }else{
                    onNavigateNext();
                }
            }
        });

        return view;
    }

    /**
     * Adds three pages in display order. The click handler's index checks assume exactly this
     * count, so adding a page here also needs a new branch there.
     */
    private void setupFragmentInfoList(){
        fragmentInfoList = new ArrayList<>();

        String title, desc;
        int resId;

        title = getString(R.string.onb_dont_wait_to_bid_title);
        desc = getString(R.string.onb_dont_wait_to_bid_desc);
        resId = R.drawable.dont_wait_to_bid;
        fragmentInfoList.add(new FragmentInfo(title, desc, resId));

        title = getString(R.string.onb_bids_are_for_real_title);
        desc = getString(R.string.onb_bids_are_for_real_desc);
        resId = R.drawable.bids_are_for_real;
        fragmentInfoList.add(new FragmentInfo(title, desc, resId));

        title = getString(R.string.onb_secured_by_deposit_title);
        desc = getString(R.string.onb_secured_by_deposit_desc);
        resId = R.drawable.secured_by_deposit;
        fragmentInfoList.add(new FragmentInfo(title, desc, resId));
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isDialogMode returns false in this class, so the callback is registered. The early
        // return only matters if a subclass overrides that method.
        if (this.isDialogMode()) {
            return;
        }
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // we want to disable the hardware back button for onboarding flow
            }
        };
        // Passing this fragment as the owner ties the callback to its lifecycle. It intercepts
        // back only while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.isDialogMode()) {
            return;
        }
        // The bar is hidden on every start, so it stays hidden after the app returns from the
        // background.
        navbarProvider.hideNavBar();
    }
}
