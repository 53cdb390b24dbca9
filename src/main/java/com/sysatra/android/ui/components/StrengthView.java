/*
 * Shows a three-bar strength meter with a text label and an info button. Construction inflates the
 * layout and caches its bars, label and button. setScore then recolours the bars and sets the
 * label for the given score, and tapping the button opens a popup with a title and body. setScore
 * reads the cached views, so it works only after a constructor has run init.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class StrengthView extends LinearLayout {
    /**
     * Holds the last value passed to setScore; it stays -1 until the first call.
     */
    int score = -1;
    View root;
    CardView rect1;
    CardView rect2;
    CardView rect3;
    TextView textView;
    IconButton iconButton;

    public StrengthView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StrengthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this view as the root attaches the layout to it, and the returned view is
        // this same view, so later visibility changes apply to the whole component.
        root = inflate(context, R.layout.view_strength, this);
        rect1 = root.findViewById(R.id.rect1);
        rect2 = root.findViewById(R.id.rect2);
        rect3 = root.findViewById(R.id.rect3);
        textView = root.findViewById(R.id.textView);
        iconButton = root.findViewById(R.id.iconButton);
        // Keeps the info button from taking focus when focus moves through the layout.
        iconButton.setFocusable(false);
        iconButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupDialog popupDialog = new PopupDialog(ViewUtil.getString(R.string.ps_popup_title), ViewUtil.getString(R.string.ps_popup_body));
                // findActivity unwraps the view's context to its activity. The cast requires that
                // activity to be an AppCompatActivity, otherwise the tap throws
                // ClassCastException. The tag "ps_popup" identifies the dialog in the fragment
                // manager.
                popupDialog.show(((AppCompatActivity) FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(), "ps_popup");

            }
        });
    }

    /**
     * Sets the strength rating and updates the bars and label
     * @param score the strength rating, 0 to 4; other values show the neutral state
     */
    public void setScore(int score) {
        this.score = score;
        // Scores 0 to 2 fall through to the weak case: one red bar and two grey. A score of 3
        // lights two yellow bars and reads okay, and 4 lights all three green. Values such as -1
        // or 5 go to default, with three grey bars and the weak label.
        switch (score) {
            case 0:
            case 1:
            case 2:
                rect1.setCardBackgroundColor(ViewUtil.getColor(R.color.text_error));
                rect2.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                rect3.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                textView.setText(ViewUtil.getString(R.string.ps_weak));
                // Every branch, default included, makes the view visible, so any call to setScore
                // shows the meter.
                root.setVisibility(VISIBLE);
                break;
            case 3:
                rect1.setCardBackgroundColor(ViewUtil.getColor(R.color.countdown_yellow));
                rect2.setCardBackgroundColor(ViewUtil.getColor(R.color.countdown_yellow));
                rect3.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                textView.setText(ViewUtil.getString(R.string.ps_okay));
                root.setVisibility(VISIBLE);
                break;
            case 4:
                rect1.setCardBackgroundColor(ViewUtil.getColor(R.color.green));
                rect2.setCardBackgroundColor(ViewUtil.getColor(R.color.green));
                rect3.setCardBackgroundColor(ViewUtil.getColor(R.color.green));
                textView.setText(ViewUtil.getString(R.string.ps_strong));
                root.setVisibility(VISIBLE);
                break;
            default:
                rect1.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                rect2.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                rect3.setCardBackgroundColor(ViewUtil.getColor(R.color.grey3));
                textView.setText(ViewUtil.getString(R.string.ps_weak));
                root.setVisibility(VISIBLE);
        }
    }
}
