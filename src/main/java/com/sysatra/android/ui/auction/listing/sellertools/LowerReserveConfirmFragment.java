/*
 * Confirmation page of the seller tools dialog that shows the chosen lower reserve amount and lets
 * the seller confirm or go back. It shares the activity-scoped SellerToolsViewModel with the other
 * pages, reading reserveAmount and the auction's currency when its view is built. Confirm calls
 * lowerReserve(), and cancel posts MODE_DEFAULT to next. The loading observer disables both
 * buttons while loading is true.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.utilities.ViewUtil;

public class LowerReserveConfirmFragment extends Fragment {

    Context context;

    SellerToolsViewModel viewModel;

    TextView textViewAmount;
    Button buttonConfirm, buttonCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to the activity gives this page the same SellerToolsViewModel instance as the
        // entry page and the dialog, which is how the typed amount reaches it.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(SellerToolsViewModel.class);

        // The observer is registered in onCreate but uses buttons assigned in onCreateView;
        // LiveData only delivers once the fragment is started, which happens after its view
        // exists.
        viewModel.loading.observe(this, aBoolean -> {
            buttonConfirm.setEnabled(!aBoolean);
            buttonCancel.setEnabled(!aBoolean);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated through the context from ViewUtil.getNightContext wrapped in the
        // app theme, not through the fragment's own inflater, so it takes that theme.
        context = ViewUtil.getNightContext(requireContext());
        context = new ContextThemeWrapper(context, R.style.Theme_SysaTra);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lower_reserve_confirm, container, false);

        // The amount is read only once, when the view is built; a missing value shows as 0, and a
        // missing auction falls back to USD.
        long amount = viewModel.reserveAmount.getValue() != null
                ? viewModel.reserveAmount.getValue()
                : 0;

        String currencyCode = viewModel.auction.getValue() != null
                ? viewModel.auction.getValue().getSafeCurrencyCode()
                : "USD";

        textViewAmount = view.findViewById(R.id.textViewAmount);
        textViewAmount.setText(ViewUtil.formatCurrency(amount, currencyCode));

        buttonConfirm = view.findViewById(R.id.buttonConfirm);
        buttonConfirm.setOnClickListener(view1 -> viewModel.lowerReserve());
        buttonCancel = view.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(view1 -> viewModel.next.postValue(SellerToolsViewModel.MODE_DEFAULT));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // These are set on every resume so the shared dialog header reflects this page; back and
        // close are hidden, leaving Cancel as the way out.
        viewModel.title.setValue("Lower Reserve");
        viewModel.showBack.setValue(false);
        viewModel.showClose.setValue(false);
    }
}
