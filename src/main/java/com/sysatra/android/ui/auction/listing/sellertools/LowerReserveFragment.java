/*
 * Lower-reserve entry page of the seller tools dialog. It shows the current reserve, reformats the
 * typed amount with locale grouping as the user types, and enables Save only for a positive amount
 * below the current reserve. Each edit is parsed to a long and posted to reserveAmount on the
 * shared SellerToolsViewModel, which the confirm page reads later. Save moves the dialog to
 * MODE_LOWER_RESERVE_CONFIRM and Cancel moves it back to MODE_DEFAULT, both through next.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class LowerReserveFragment extends Fragment {

    Context context;

    EditText edittext;
    RoundedLinearLayout layoutEdit;
    TextView textView, textViewCurrencySymbol;
    Button buttonSave;
    DangerButton buttonCancel;

    SellerToolsViewModel viewModel;

    /**
     * rebound is true only between the watcher's own setText and the nested callback that this
     * setText triggers.
     */
    boolean rebound = false, below = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(SellerToolsViewModel.class);

        viewModel.reserveAmount.observe(this, aLong -> {
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        context = ViewUtil.getNightContext(requireContext());
        context = new ContextThemeWrapper(context, R.style.Theme_SysaTra);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lower_reserve, container, false);

        textView = view.findViewById(R.id.textView);
        textViewCurrencySymbol = view.findViewById(R.id.textViewCurrencySymbol);
        layoutEdit = view.findViewById(R.id.layoutEdit);
        String formattedText;

        String currencyCode = viewModel.auction.getValue() != null
                ? viewModel.auction.getValue().getSafeCurrencyCode()
                : "USD";

        // Without an auction the label falls back to the code USD and the symbol $; the label
        // shows both together, for example "USD $".
        String symbol = viewModel.auction.getValue() != null
                ? viewModel.auction.getValue().getCurrencySymbol()
                : "$";

        // Shows the auction's current reserve, formatted with its currency code.
        formattedText = String.format(Locale.getDefault(),"Current reserve: %s",
                ViewUtil.formatCurrency(viewModel.auction.getValue().reserve, currencyCode));
        textView.setText(formattedText);
        textViewCurrencySymbol.setText(String.format("%s %s", currencyCode, symbol));

        edittext = view.findViewById(R.id.edittext);
        // Caps input at 15 characters, counting the grouping separators added on reformat, so at
        // most 15 digits reach parseLong, well within the range of a long.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(15);
        edittext.setFilters(FilterArray);
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Skip the change caused by reformatting the text below
                if (rebound) { rebound = false; return; }
                // Set before the setText below, which calls this method again; that nested call
                // sees the flag, clears it and returns, so the text is not reformatted in an
                // endless loop.
                rebound = true;

                long value = 0;
                if (s.length() > 0) {
                    String amount = s.toString();
                    // Grouping and decimal marks are both stripped, so the digits read as one
                    // whole number; for example "1,234" and "12.34" both parse as 1234.
                    amount = amount.replace(",", "");
                    amount = amount.replace(".", "");
                    // Removes spaces and any other non-digit too, since some locales group digits
                    // with spaces, no-break spaces or apostrophes, for example "1 234".
                    amount = amount.replaceAll("[^\\p{Nd}]", "");
                    value = Long.parseLong(amount);
                }

                // Example: with a reserve of 5000, typing 4000 gives a seafoam border and enables
                // Save; 0 keeps Save off; and 5000 or more turns the border to the error color and
                // disables Save.
                if (value < viewModel.auction.getValue().reserve) {
                    layoutEdit.setStrokeColor(R.color.seafoam);
                    buttonSave.setEnabled(value > 0);
                } else {
                    layoutEdit.setStrokeColor(R.color.text_error);
                    buttonSave.setEnabled(false);
                }
                // forceLayout flags the view to be laid out again on the next layout pass after
                // the stroke change.
                layoutEdit.forceLayout();

                // Example: in an English locale 1234567 becomes "1,234,567"; setSelection then
                // moves the caret to the end of the reformatted text.
                String formatted = NumberFormat.getNumberInstance(Locale.getDefault()).format(value);

                edittext.setText(formatted);
                edittext.setSelection(formatted.length());

                // postValue delivers on the main thread later, so reserveAmount ends up holding
                // the value from the last edit.
                viewModel.reserveAmount.postValue(value);
            }
        });

        buttonSave = view.findViewById(R.id.buttonSave);
        // Save starts disabled and stays so until the watcher sees a positive amount below the
        // reserve.
        buttonSave.setEnabled(false);
        buttonSave.setOnClickListener(v -> {
            ViewUtil.closeKeyboard(v);
            viewModel.next.postValue(SellerToolsViewModel.MODE_LOWER_RESERVE_CONFIRM);
        });
        buttonCancel = view.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(v -> {
            ViewUtil.closeKeyboard(v);
            viewModel.next.postValue(SellerToolsViewModel.MODE_DEFAULT);
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.title.setValue("Lower Reserve");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(false);

        // Focus and keyboard are requested on each resume so the seller can type immediately.
        edittext.requestFocus();
        ViewUtil.openKeyboard(edittext);
    }
}
