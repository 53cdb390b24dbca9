/*
 * Adapts the favorites onboarding screen to the prompt dialog at order 300. It fetches the
 * activity-scoped dialog view model in onCreate and dismisses the dialog when the back icon
 * reports its order. When the page is finished, it passes its order, plus true, to onNavigateNext
 * so the dialog moves on.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;

public class FavoritePage extends FavoriteFragment {
    public static final int ORDER = 300;
    BasedOnboardingDialogViewModel dialogViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);

        dialogViewModel.onPageBack.observe(this,new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The Integer is unboxed for this comparison, so onPageBack must carry a non-null
                // value.
                if(integer==ORDER){
                    dialogViewModel.dismiss();
                }
            }
        });
    }

    @Override
    public void onNavigateNext() {
        dialogViewModel.onNavigateNext(ORDER,true);
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }
}
