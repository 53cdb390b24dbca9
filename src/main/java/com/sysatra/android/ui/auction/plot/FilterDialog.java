/*
 * A bottom-sheet dialog that edits a private copy of a Filter: minimum and maximum year, a
 * sale-status choice shown as a tag carousel, and exclusion text. Each text watcher and each tag
 * click writes into the copy and then calls checkFilter. checkFilter enables the Clear link while
 * any field is set. Apply hands the copy to the Listener and dismisses the dialog, so closing the
 * dialog any other way discards the edits.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TagCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.ui.core.UnderlineTextView;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BottomSheetDialog {
    /**
     * May stay null; Apply then only dismisses.
     */
    Listener listener;
    Filter filter;

    EditText editTextYearMin;
    EditText editTextYearMax;
    TagCarousel<Tag> tagCarousel;
    /**
     * The tag currently shown as selected, kept so that a click on another tag can unset its flag.
     */
    Tag lastTag;
    EditText editTextExclude;
    UnderlineTextView textViewClear;
    Button buttonApply;

    public FilterDialog(@NonNull Context context, Filter filter) {
        super(context);

        // Work on a copy so that the caller's filter stays untouched.
        this.filter = Filter.from(filter.toMap(0));

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        View contentView = View.inflate(getContext(), R.layout.dialog_plot_filter, null);
        setContentView(contentView);

        // Configure the bottom sheet behavior.
        int maxHeight = (int)(0.936F * Resources.getSystem().getDisplayMetrics().heightPixels);
        // The content view's parent is the sheet container, which exists only after
        // setContentView, so this must follow that call.
        View bottomSheetContainer = (View)contentView.getParent();
        bottomSheetContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setFitToContents(true);
            bottomSheetBehavior.setDraggable(true);
            // Peek and max height are both 93.6% of the screen height, so the sheet opens at full
            // size. On a 2000 px screen both are 1872 px.
            bottomSheetBehavior.setPeekHeight(maxHeight);
            bottomSheetBehavior.setMaxHeight(maxHeight);

            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dragging the sheet fully down hides it; dismissing here ends the dialog
                    // instead of leaving a hidden sheet.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
            });
        }

        // Year min
        editTextYearMin = findViewById(R.id.editTextYearMin);
        // The text is set before the watcher is attached, so loading the initial value does not
        // write back or call checkFilter.
        editTextYearMin.setText(this.filter.getMinimumYear());
        editTextYearMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field is stored as null, so a cleared year means no lower bound.
                if (s.length() == 0) {
                    FilterDialog.this.filter.setMinimumYear(null);
                } else {
                    FilterDialog.this.filter.setMinimumYear(s.toString());
                }
                checkFilter();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Year max
        editTextYearMax = findViewById(R.id.editTextYearMax);
        editTextYearMax.setText(this.filter.getMaximumYear());
        editTextYearMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    FilterDialog.this.filter.setMaximumYear(null);
                } else {
                    FilterDialog.this.filter.setMaximumYear(s.toString());
                }
                checkFilter();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Tags
        tagCarousel = findViewById(R.id.tagCarousel);
        tagCarousel.setListener(new BaseCarousel.BindListener<TagView, Tag>() {
            @Override
            public void onBind(TagView view, final Tag tag) {
                view.setText(tag.label);
                // Selected tags are drawn filled with no stroke; unselected tags are drawn grey
                // with a 1 px stroke.
                if (tag.selected) {
                    view.setFillColor(R.color.primary1);
                    view.setStrokeWidth(0);
                    view.setTextColor(ViewUtil.getColor(R.color.primary2));
                } else {
                    view.setFillColor(R.color.grey1);
                    view.setStrokeColor(R.color.grey5);
                    view.setStrokeWidth(1);
                    view.setTextColor(ViewUtil.getColor(R.color.primary1));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is written before the selected check, so tapping the selected
                        // tag only rewrites the same value.
                        FilterDialog.this.filter.setSaleStatus(tag.status);
                        checkFilter();

                        if (tag.selected) {
                            return; // If the tag is selected, then don't allow them to deselect it.
                        }

                        // Setting the new flag and clearing the old one keeps exactly one tag
                        // selected.
                        tag.selected = true;
                        lastTag.selected = false;
                        lastTag = tag;

                        tagCarousel.notifyDataSetChanged();
                    }
                });
            }
        });

        List<Tag> tags = new ArrayList<>();
        Filter.SaleStatus saleStatus = this.filter.getSaleStatus();
        // "All" stands for a null sale status. Each tag is marked selected only if the filter's
        // status matches it, so at most one tag starts selected.
        tags.add(new Tag("All", null, saleStatus == null));
        tags.add(new Tag("Sold Only", Filter.SaleStatus.SOLD, saleStatus == Filter.SaleStatus.SOLD));
        tags.add(
                new Tag(
                        "Reserve Not Met",
                        Filter.SaleStatus.UNSOLD,
                        saleStatus == Filter.SaleStatus.UNSOLD));

        // We keep track of the last selected tag so that we can untoggle it.
        for (Tag t : tags) {
            if (t.selected) lastTag = t;
        }
        tagCarousel.setItems(tags);

        // Exclude
        editTextExclude = findViewById(R.id.editTextExclude);
        editTextExclude.setText(this.filter.getExclusions());
        editTextExclude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    FilterDialog.this.filter.setExclusions((String) null);
                } else {
                    FilterDialog.this.filter.setExclusions(s.toString());
                }
                checkFilter();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Clear
        textViewClear = findViewById(R.id.textViewClear);
        textViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear selects the "All" tag, the one with a null status, and makes it lastTag so
                // later tag clicks deselect it correctly.
                for (Tag tag : tags) {
                    if (tag.status == null) {
                        lastTag = tag;
                        tag.selected = true;
                    } else {
                        tag.selected = false;
                    }
                }
                tagCarousel.notifyDataSetChanged();

                FilterDialog.this.filter.setSaleStatus((String)null);
                // Setting each field to "" fires its watcher, which stores null for that field and
                // calls checkFilter.
                editTextExclude.setText("");
                editTextYearMin.setText("");
                editTextYearMax.setText("");

                // Disabling Clear last leaves it disabled whatever the watchers computed along the
                // way.
                setClearEnabled(false);
            }
        });

        // Apply
        buttonApply = findViewById(R.id.buttonApply);
        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets this dialog's copy, so the Filter passed into the
                    // constructor is never modified here.
                    listener.onFilterChanged(FilterDialog.this.filter);
                }

                FilterDialog.this.dismiss();
            }
        });

        // Sets Clear's initial state from the filter the dialog opened with.
        checkFilter();
    }

    /**
     * Enables Clear as soon as one field is set, checking them in order. For example, with only
     * exclusions set to "foo", the first three checks fall through and the last one enables Clear.
     */
    public void checkFilter() {
        if (!filter.getMinimumYear().isEmpty()) {
            setClearEnabled(true);
            return;
        }

        if (!filter.getMaximumYear().isEmpty()) {
            setClearEnabled(true);
            return;
        }

        if (filter.getSaleStatus() != null) {
            setClearEnabled(true);
            return;
        }

        if (!filter.getExclusions().isEmpty()) {
            setClearEnabled(true);
            return;
        }

        setClearEnabled(false);
    }

    /**
     * Sets both the enabled flag and the colours, so a disabled Clear link also looks grey.
     */
    public void setClearEnabled(boolean enabled) {
        textViewClear.setEnabled(enabled);

        if (enabled) {
            textViewClear.setTextColor(ViewUtil.getColor(R.color.primary1));
            textViewClear.setStrokeColor(R.color.primary1);
        } else {
            textViewClear.setTextColor(ViewUtil.getColor(R.color.grey5));
            textViewClear.setStrokeColor(R.color.grey5);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFilterChanged(Filter filter);
    }

    /**
     * A non-static inner class. Its mutable selected flag is shared by the carousel's binding and
     * the dialog's click and clear handlers.
     */
    public class Tag {
        public Tag(String label, Filter.SaleStatus status, boolean selected) {
            this.label = label;
            this.status = status;
            this.selected = selected;
        }

        String label;
        Filter.SaleStatus status;
        boolean selected;
    }
}
