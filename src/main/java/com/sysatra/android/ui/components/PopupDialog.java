/*
 * Shows a dialog fragment with a title, an optional body and a button that closes it, plus an
 * optional secondary button with its own click action. Title, body and button text go into the
 * fragment arguments, and onCreateView reads them back from there. The secondary button and the
 * dismiss listener are held in fields that must be set before the view is created. show finds the
 * app's current activity and adds the fragment through its fragment manager.
 */
package com.sysatra.android.ui.components;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sysatra.android.core.Application;
import com.sysatra.android.databinding.DialogPopupBinding;

/**
 * Message popup with a title, a body, a button that closes it and an optional second button with
 * its own action. Title, body and button text are kept in the arguments.
 */
public class PopupDialog extends DialogFragment {
    /**
     * Keys into the arguments bundle that the text constructor fills and onCreateView reads.
     */
    private static final String TITLE_KEY = "title";
    private static final String BODY_KEY = "body";
    private static final String BUTTON_KEY = "button";

    /**
     * Unlike the texts, these are held only by this instance. A fragment that the system recreates
     * through the no-argument constructor comes back without a secondary button or dismiss
     * listener.
     */
    String secondaryText;
    View.OnClickListener secondaryListener;
    int secondaryTheme = Button.THEME_OUTLINED;
    int secondaryIcon = 0;
    DialogInterface.OnDismissListener onDismissListener;

    /**
     * The no-argument constructor lets the fragment manager recreate the dialog; it then relies on
     * the saved arguments.
     */
    public PopupDialog() {
    }

    public PopupDialog(String title, String body) {
        // The button text defaults to "OK".
        this(title, body, "OK");
    }

    public PopupDialog(String title, String body, String buttonText) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(BODY_KEY, body);
        args.putString(BUTTON_KEY, buttonText);
        setArguments(args);
    }

    public void addSecondaryButton(String text, View.OnClickListener listener) {
        secondaryText = text;
        secondaryListener = listener;
    }

    /**
     * theme is one of Button's themes; icon is a drawable resource shown right of the text, 0 for
     * none.
     */
    public void addSecondaryButton(String text, View.OnClickListener listener, int theme, int icon) {
        addSecondaryButton(text, listener);
        secondaryTheme = theme;
        secondaryIcon = icon;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Shows the popup over the current activity.
     */
    public void show() {
        // Nothing is shown unless the app's current activity is a FragmentActivity.
        Activity activity = Application.getInstance().getActivity();
        if (activity instanceof FragmentActivity)
            show(((FragmentActivity) activity).getSupportFragmentManager(), "popup");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogPopupBinding binding = DialogPopupBinding.inflate(inflater, container, false);
        // Missing arguments become an empty bundle, so each getString below falls back to its
        // default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        binding.textViewTitle.setText(args.getString(TITLE_KEY, ""));
        String body = args.getString(BODY_KEY, "");
        binding.textViewBody.setText(body);
        // The body is hidden when empty, so a title-only popup leaves no blank gap.
        binding.textViewBody.setVisibility(body == null || body.isEmpty() ? View.GONE : View.VISIBLE);

        binding.button.setText(args.getString(BUTTON_KEY, "OK"));
        // The main button only closes the dialog.
        binding.button.setOnClickListener(v -> dismiss());

        if (secondaryText != null) {
            // A secondary button appears only if addSecondaryButton ran before the view was
            // created. Its click does not close the dialog unless the listener does so.
            binding.buttonSecondary.setTheme(secondaryTheme);
            binding.buttonSecondary.setText(secondaryText);
            if (secondaryIcon != 0) {
                binding.buttonSecondary.getRightIcon().addState(0, secondaryIcon);
                binding.buttonSecondary.getRightIcon().setVisibility(View.VISIBLE);
            }
            binding.buttonSecondary.setOnClickListener(secondaryListener);
            binding.buttonSecondary.setVisibility(View.VISIBLE);
        } else {
            binding.buttonSecondary.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The framework's dismiss handling runs first, and then the caller's listener is told.
        super.onDismiss(dialog);
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
    }
}
