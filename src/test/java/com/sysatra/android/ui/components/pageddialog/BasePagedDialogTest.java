/*
 * Drives a minimal paged dialog through its page stack. The dialog opens on one page and moves to
 * a second when the view model's next LiveData carries 1. Each back() returns a page until none is
 * left, and the last back() removes the dialog. Every step idles the main looper, because LiveData
 * posts and fragment transactions both run there.
 */
package com.sysatra.android.ui.components.pageddialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sysatra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * A paged dialog moves to the page a page asks for through the view model's next, and back
 * returns to the page it came from, then closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePagedDialogTest {

    /**
     * Has nothing to reset, so the base class's flow can be tested alone.
     */
    public static class StepsViewModel extends BasePagedDialogViewModel {
        @Override
        public void resetDataInternal() {
        }
    }

    public static class FirstPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("first");
            return view;
        }
    }

    /**
     * This subclass exists only so that scrollTo gets a distinct page class.
     */
    public static class SecondPage extends FirstPage {
    }

    public static class StepsDialog extends BasePagedDialog<StepsViewModel> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // The first page is added once the base view exists; false is passed for the second
            // argument here, while onNext passes true.
            scrollTo(FirstPage.class, false);
            return view;
        }

        @Override
        public void setupBehavior(BottomSheetBehavior behavior) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        @Override
        public void onNext(int id) {
            // Only step id 1 adds a page; any other id leaves the pager where it is.
            if (id == 1)
                scrollTo(SecondPage.class, true);
        }

        @Override
        public boolean onBackRequested(int position) {
            // Returning true at every position lets each back() proceed, which is how the test
            // reaches both the step back and the close.
            return true;
        }
    }

    @Test
    public void nextMovesToThePageAndBackReturnsThenCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_SysaTra);
        AppCompatActivity activity = controller.setup().get();

        StepsDialog dialog = new StepsDialog();
        dialog.show(activity.getSupportFragmentManager(), "steps");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dialog.viewPager.getCurrentItem());

        // A page posts the step; the dialog moves on to the second page.
        dialog.dialogViewModel.next.postValue(1);
        shadowOf(Looper.getMainLooper()).idle();
        // scrollTo added the second page to the adapter, giving two items, and moved the pager to
        // index 1.
        assertEquals(2, dialog.adapter.getItemCount());
        assertEquals(1, dialog.viewPager.getCurrentItem());

        dialog.back();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dialog.viewPager.getCurrentItem());
        assertTrue(dialog.isAdded());

        // Nothing left to go back to: back closes the dialog.
        dialog.back();
        shadowOf(Looper.getMainLooper()).idle();
        // With only the first page left, back() dismisses the dialog.
        assertFalse(dialog.isAdded());
    }
}
