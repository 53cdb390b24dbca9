/*
 * Labelled drop-down built from an inflated layout that holds a label TextView, a CustomSpinner
 * and an arrow IconView. init reads the label and the initial items from XML attributes and gives
 * the spinner a rounded, stroked background and an EmptyDefaultAdapter. It also wires two
 * listeners: selections go as strings to the ItemListener set through setItemListener, and opening
 * or closing the spinner flips the arrow between icon states 1 and 0. setOptions swaps the
 * adapter, setSelection moves the spinner, and setEnabled recolors the label and the shared
 * background stroke. The adapter collapses popup row 0 to one pixel, so position 0 acts as a
 * hidden default entry.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedDrawable;
import com.sysatra.android.utilities.ViewUtil;

import io.sentry.android.core.SentryLogcatAdapter;

public class DropDownMenu extends LinearLayout {
    public DropDownMenu(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    TextView textViewLabel;
    CustomSpinner spinner;
    IconView iconViewArrow;
    RoundedDrawable background;
    ItemListener listener;

    @SuppressWarnings("ConstantConditions")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = View.inflate(context, R.layout.view_drop_down_menu, this);

        // Styleable index 0 is read as the label and index 1 as the item array; either is null
        // when its attribute is absent. The array is recycled right after reading, before any view
        // is touched.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DropDownMenu,
                defStyleAttr, 0);
        String label = typedArray.getString(0);
        CharSequence items[] = typedArray.getTextArray(1);
        typedArray.recycle();

        textViewLabel = root.findViewById(R.id.textViewLabel);
        spinner = root.findViewById(R.id.spinner);
        iconViewArrow = root.findViewById(R.id.iconViewArrow);

        // This RoundedDrawable instance is kept in a field so setEnabled can later change its
        // stroke color without rebuilding the background.
        background = new RoundedDrawable();

        background.setFillColor(ViewUtil.getColor(context, R.color.background_secondary));
        background.setStrokeColor(ViewUtil.getColor(context, R.color.grey7));
        background.setStrokeWidth(ViewUtil.dpToPx(1));
        background.setRadius(ViewUtil.dpToPx(4));

        spinner.setBackground(background);

        EmptyDefaultAdapter<CharSequence> adapter;

        // Without an items attribute the adapter starts empty, and the menu offers nothing until
        // setOptions supplies values.
        if(items != null)
        adapter = new EmptyDefaultAdapter<>(context, R.layout.view_drop_down_menu_item,
                R.layout.view_drop_down_menu_selection_item, items);
        else
            adapter =  new EmptyDefaultAdapter<>(context, R.layout.view_drop_down_menu_item,
                    R.layout.view_drop_down_menu_selection_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read from whichever adapter is current, so after setOptions the
                // string comes from the new options. Nothing is forwarded when no listener has
                // been set.
                if (listener != null)
                    listener.onItemSelected(spinner.getAdapter().getItem(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        spinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                // Opening switches the arrow to icon state 1 and closing returns it to state 0, so
                // the arrow follows the popup.
                iconViewArrow.setState(1);
            }

            @Override
            public void onSpinnerClosed() {
                iconViewArrow.setState(0);
            }
        });

        if (label != null)
            textViewLabel.setText(label);
    }

    public void setOptions(CharSequence[] options) {
        // Null or empty arrays are ignored and the current adapter and its items stay. Otherwise a
        // fresh adapter with the same two layouts replaces the old one.
        if (options == null || options.length == 0)
            return;

        EmptyDefaultAdapter<CharSequence> adapter;
        adapter = new EmptyDefaultAdapter<>(getContext(), R.layout.view_drop_down_menu_item,
                R.layout.view_drop_down_menu_selection_item, options);

        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        // Negative positions are ignored; positions past the end are passed to the spinner
        // unchecked.
        if (position < 0)
            return;

        spinner.setSelection(position);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Enabled sets both the label and the stroke to text_primary, and disabled sets both to
        // grey5. The grey7 stroke from init lasts only until setEnabled is first called.
        spinner.setEnabled(enabled);
        if (enabled) {
            textViewLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
            background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.text_primary));
        } else {
            textViewLabel.setTextColor(ViewUtil.getColor(getContext(), R.color.grey5));
            background.setStrokeColor(ViewUtil.getColor(getContext(), R.color.grey5));
        }

    }

    public void setItemListener(ItemListener listener) {

        this.listener = listener;
    }

    public interface ItemListener {
        public void onItemSelected(String item);
    }

    /**
     * ArrayAdapter whose closed view uses the resource layout and whose popup rows use
     * dropdownResource, inflated through the stored context. Both layouts need a TextView as their
     * root.
     */
    private class EmptyDefaultAdapter<T> extends ArrayAdapter<T> {

        private Context context;
        int dropdownResource;

        public EmptyDefaultAdapter(Context context, int resource, int dropdownResource) {
            super(context, resource);
            init(context, dropdownResource);
        }

        public EmptyDefaultAdapter(Context context, int resource, int dropdownResource, T[] objects) {
            super(context, resource, objects);
            init(context, dropdownResource);
        }

        private void init(Context context, int dropdownResource) {
            this.context = context;
            this.dropdownResource = dropdownResource;

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is. Only when none is offered is a new row inflated,
            // using parent for layout params without being added to it.
            if (convertView == null) {
                LayoutInflater inflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(dropdownResource, parent, false);
            }

            TextView textView;

            try {
                // If the dropdown layout's root is not a TextView, the cast fails. The failure is
                // logged through Sentry's logcat adapter and rethrown as IllegalStateException,
                // with the original as cause.
                textView = (TextView) convertView;
            } catch (ClassCastException e) {
                SentryLogcatAdapter.e("EmptyDefaultAdapter", "You must supply a resource ID for a TextView");
                throw new IllegalStateException(
                        "EmptyDefaultAdapter requires the resource ID to be a TextView", e);
            }

            T item = getItem(position);
            if (item instanceof CharSequence) {
                textView.setText((CharSequence) item);
            } else {
                textView.setText(item.toString());
            }

            // the first (empty default) entry is collapsed in the drop-down list
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // The height is set on every call because recycled rows can come from either branch. A
            // row shown at position 0 with a height of 1 px may be reused for position 3, and it
            // must grow back to WRAP_CONTENT.
            if (position == 0)
                layoutParams.height = 1;
            else
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            convertView.setLayoutParams(layoutParams);
            return convertView;
        }
    }
}
