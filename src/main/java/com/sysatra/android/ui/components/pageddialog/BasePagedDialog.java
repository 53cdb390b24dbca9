package com.sysatra.android.ui.components.pageddialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sysatra.android.core.Application;
import com.sysatra.android.databinding.DialogPagedBaseBinding;
import com.sysatra.android.ui.components.IconButton;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Bottom-sheet dialog whose pages are fragments in a ViewPager2 that only the dialog moves. Pages
 * are added the first time they are asked for, keyed by class and tag, and keep their position
 * until a move back to an earlier page drops the pages after it. A move with push records the page
 * left, and back returns to it. The view model of type T is the activity's, so the pages reach the
 * same one.
 */
public abstract class BasePagedDialog<T extends BasePagedDialogViewModel> extends BottomSheetDialogFragment {
    /**
     * Set in onCreate. It is shared with the pages through the activity.
     */
    public T dialogViewModel;
    protected DialogPagedBaseBinding binding;
    protected IconButton iconBack;
    protected IconButton iconClose;
    protected PagedAdapter adapter;
    protected ViewPager2 viewPager;

    /**
     * Set in onCreate to show the dialog in night colours.
     */
    protected boolean forceNight = false;

    private boolean scrolling = false;
    private DialogInterface.OnDismissListener onDismissListener;

    public abstract void setupBehavior(BottomSheetBehavior behavior);

    /**
     * Called with each id the pages post to the view model's next.
     */
    public abstract void onNext(int id);

    /**
     * Called on back with the current position; false refuses the back. When no page was pushed,
     * an allowed back closes the dialog.
     */
    public abstract boolean onBackRequested(int position);

    public void onScrollStarted(int position) {
    }

    public void onScrollStopped(int position) {
    }

    /**
     * Walks up the class chain to the class that names T directly, so subclasses of a concrete
     * subclass also work. A subclass that leaves the type unnamed gets the exception below.
     */
    @SuppressWarnings("unchecked")
    private Class<T> getViewModelClass() {
        Class<?> c = getClass();
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BasePagedDialog.class)
                return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            c = c.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " does not name its view model type");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the view model outlives the dialog. resetData clears what an
        // earlier showing left behind.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(getViewModelClass());
        dialogViewModel.resetData();

        dialogViewModel.next.observe(this, id -> {
            if (id != null)
                onNext(id);
        });
        // Observers run once the fragment is started, which is after onCreateView has set binding
        // and the icons.
        dialogViewModel.title.observe(this, title -> binding.textViewTitle.setText(title));
        // Shown and hidden by fading, so a subclass that takes an icon out with GONE keeps it out.
        dialogViewModel.showBack.observe(this, show -> {
            boolean visible = show != null && show;
            // Disabled while faded out so an invisible icon cannot be tapped.
            iconBack.setEnabled(visible);
            animate(iconBack, visible ? 1 : 0);
        });
        dialogViewModel.showClose.observe(this, show -> {
            boolean visible = show != null && show;
            iconClose.setEnabled(visible);
            animate(iconClose, visible ? 1 : 0);
        });
        dialogViewModel.dismissRequest.observe(this, dismiss -> {
            if (dismiss != null && dismiss)
                dismiss();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // System back goes through back(), so onBackRequested can refuse it.
                back();
            }
        };
        setupBehavior(dialog.getBehavior());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (forceNight) {
            Configuration night = new Configuration(getResources().getConfiguration());
            // Clears whatever night bits are set, then forces night mode, regardless of the system
            // setting.
            night.uiMode = (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            ContextThemeWrapper wrapper = new ContextThemeWrapper(inflater.getContext(), inflater.getContext().getTheme());
            wrapper.applyOverrideConfiguration(night);
            inflater = inflater.cloneInContext(wrapper);
        }
        binding = DialogPagedBaseBinding.inflate(inflater, container, false);
        iconBack = binding.iconBack;
        iconClose = binding.iconClose;
        viewPager = binding.viewPager;

        iconBack.setOnClickListener(v -> back());
        iconClose.setOnClickListener(v -> dismiss());

        adapter = new PagedAdapter(this);
        // Swipes are off, so only scrollTo changes the page.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only pushed (animated) moves set scrolling, so onScrollStopped runs once here
                // for them. Non-pushed moves report it in scrollTo.
                if (state == ViewPager2.SCROLL_STATE_IDLE && scrolling) {
                    scrolling = false;
                    onScrollStopped(viewPager.getCurrentItem());
                }
            }
        });
        return binding.getRoot();
    }

    public void scrollTo(Class<? extends Fragment> page, boolean push) {
        scrollTo(page, null, null, push);
    }

    public void scrollTo(Class<? extends Fragment> page, Bundle arguments, boolean push) {
        scrollTo(page, null, arguments, push);
    }

    public void scrollTo(Class<? extends Fragment> page, String tag, boolean push) {
        scrollTo(page, tag, null, push);
    }

    /**
     * Adds the page (class and tag) on first use, with the arguments, and moves to it.
     */
    public void scrollTo(Class<? extends Fragment> page, String tag, Bundle arguments, boolean push) {
        scrollTo(adapter.add(page, tag, arguments), push);
    }

    /**
     * Moves to the page at the position; with push the page left is recorded for back and the
     * move is animated.
     */
    public void scrollTo(int position, boolean push) {
        int current = viewPager.getCurrentItem();
        // Nothing is recorded when staying on the same page or when the adapter is empty.
        if (push && current != position && current < adapter.getItemCount())
            adapter.history.push(current);
        // Set before the move starts, because the page callback may see the idle state during
        // setCurrentItem.
        scrolling = push;
        onScrollStarted(position);
        viewPager.setCurrentItem(position, push);
        // Back to an earlier page: the pages after it are dropped, so going on builds them anew.
        if (position < current) {
            // Example: with pages at positions 0 to 3 and a move from 3 to 1, dropped is 4 − 1 − 1
            // = 2. Pages 2 and 3 are removed along with their history entries.
            int dropped = adapter.pages.size() - position - 1;
            adapter.pages.subList(position + 1, adapter.pages.size()).clear();
            adapter.history.removeIf(pushed -> pushed > position);
            adapter.notifyItemRangeRemoved(position + 1, dropped);
        }
        // Moves without push finish at once, so they report the stop here.
        if (!push)
            onScrollStopped(position);
    }

    /**
     * Forgets the pushed pages and every page but the current one.
     */
    public void removeAll() {
        adapter.removeAll();
    }

    /**
     * Goes back to the last pushed page, or closes the dialog when there is none, if the subclass
     * allows it.
     */
    public void back() {
        int position = viewPager.getCurrentItem();
        if (!onBackRequested(position))
            return;
        // An empty history means back closes the dialog.
        if (adapter.history.isEmpty()) {
            dismiss();
            return;
        }
        // Not pushed again, and no animation. When this goes to an earlier page, scrollTo drops
        // the pages after it.
        scrollTo(adapter.history.pop(), false);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }

    /**
     * Shows the dialog over the current activity with these arguments.
     */
    public void show(Bundle args) {
        setArguments(args);
        show();
    }

    /**
     * Shows the dialog over the current activity, under a tag starting "dark_dialog_", by which
     * the activity finds a paged dialog that is showing.
     */
    public void show() {
        // When the current activity is not a FragmentActivity, nothing is shown.
        Activity activity = Application.getInstance().getActivity();
        if (activity instanceof FragmentActivity)
            show(((FragmentActivity) activity).getSupportFragmentManager(), "dark_dialog_" + getClass().getSimpleName());
    }

    /**
     * The fraction of the display height, in pixels.
     */
    public int getDisplayHeight(float fraction) {
        return (int) (getResources().getDisplayMetrics().heightPixels * fraction);
    }

    public void animate(View view, float alpha) {
        animate(view, alpha, null);
    }

    public void animate(View view, float alpha, Animator.AnimatorListener listener) {
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(250).setListener(listener).start();
    }

    /**
     * The dialog's pages, in the order they were first asked for, and the positions pushed for
     * back.
     */
    public class PagedAdapter extends FragmentStateAdapter {
        final List<Page> pages = new ArrayList<>();
        final Deque<Integer> history = new ArrayDeque<>();
        /**
         * Only grows, so a page built again after being dropped gets a new id, and the adapter
         * makes a fresh fragment instead of restoring the old one.
         */
        long nextId = 0;

        PagedAdapter(Fragment host) {
            super(host);
        }

        int add(Class<? extends Fragment> type, String tag, Bundle arguments) {
            for (int i = 0; i < pages.size(); i++) {
                Page page = pages.get(i);
                // Pages match by the same class and an equal tag, where null matches only null.
                // Arguments are not compared, so a found page keeps the arguments it was first
                // added with.
                if (page.type == type && (tag == null ? page.tag == null : tag.equals(page.tag)))
                    return i;
            }
            pages.add(new Page(type, tag, arguments, nextId++));
            notifyItemInserted(pages.size() - 1);
            return pages.size() - 1;
        }

        /**
         * Keeps only the current page and forgets the pushed ones.
         */
        public void removeAll() {
            history.clear();
            if (pages.isEmpty())
                return;
            // Clamped so that the kept page index is never past the end of the list.
            int current = Math.min(viewPager.getCurrentItem(), pages.size() - 1);
            Page kept = pages.get(current);
            pages.clear();
            pages.add(kept);
            notifyDataSetChanged();
            // The kept page is now the only page, at position 0.
            viewPager.setCurrentItem(0, false);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Page page = pages.get(position);
            // Built through the child fragment manager's factory from the class name, so the page
            // class must be one that factory can construct.
            Fragment fragment = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), page.type.getName());
            if (page.arguments != null)
                fragment.setArguments(page.arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public long getItemId(int position) {
            return pages.get(position).id;
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Page page : pages) {
                if (page.id == itemId)
                    return true;
            }
            return false;
        }
    }

    static class Page {
        final Class<? extends Fragment> type;
        final String tag;
        final Bundle arguments;
        final long id;

        Page(Class<? extends Fragment> type, String tag, Bundle arguments, long id) {
            this.type = type;
            this.tag = tag;
            this.arguments = arguments;
            this.id = id;
        }
    }
}
