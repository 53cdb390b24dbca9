/*
 * Debug screen that gets its view model in onCreate, wires its buttons and LiveData observers in
 * onCreateView, and hides the navigation bar on every start. Hilt_DebugFragment fills the two
 * @Inject fields when the fragment attaches, so they are set before onCreate and before any click
 * handler runs.
 */
package com.sysatra.android.ui.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.databinding.FragmentDebugBinding;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.NavbarProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Debug tools: shows the Pusher connection's state and last error, opens the test screens of the
 * debug graph and signs the user out.
 */
@AndroidEntryPoint
public class DebugFragment extends Hilt_DebugFragment {

    @Inject
    NavbarProvider navbarProvider;

    @Inject
    UserManager user;

    FragmentDebugBinding binding;
    DebugViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the same DebugViewModel outlives a re-created view. The
        // provider uses the factory from Hilt_DebugFragment.getDefaultViewModelProviderFactory.
        viewModel = new ViewModelProvider(this).get(DebugViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDebugBinding.inflate(inflater, container, false);

        binding.buttonCalendar.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_debug_to_calendar));
        binding.buttonHome.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_debug_to_discover));
        binding.buttonPlaces.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_debug_to_places));
        binding.buttonStripe.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_debug_to_stripe));
        binding.buttonVinOcr.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_debug_to_vinocr));
        // Sign-out is left to UserManager; this screen does not navigate afterwards.
        binding.buttonLogout.setOnClickListener(v -> user.signOut());

        // These observers use the view's lifecycle owner, so they are removed when the view is
        // destroyed. A re-created view then gets fresh observers instead of duplicates that write
        // to an old binding.
        viewModel.connectionState.observe(getViewLifecycleOwner(), state -> binding.connectionView.setText(state));
        viewModel.errorState.observe(getViewLifecycleOwner(), error -> binding.errorView.setText(error));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The debug screens take the whole window.
        navbarProvider.hideNavBar();
    }
}
