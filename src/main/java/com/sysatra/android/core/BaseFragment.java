package com.sysatra.android.core;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.NavbarProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Fragment with a view model of type T and the activity's navigation bars. The view model is made
 * in onCreate, before the subclass's own onCreate code, by onViewModelCreate: scoped to this
 * fragment unless a subclass picks another owner.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {

    /**
     * Null until a Hilt subclass injects the fragment in onAttach. While it is null, findNavBars
     * does nothing.
     */
    @Inject
    protected NavbarProvider navbarProvider;

    @Inject
    protected UserManager user;

    /**
     * Set in onCreate. It stays null when no concrete BaseViewModel class is found in the
     * superclass chain.
     */
    protected T viewModel;

    protected TopNavBar topNavBar;
    protected BottomNavBar bottomNavBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nav bars are found before the view model is made, so an overriding onViewModelCreate can
        // already use them.
        findNavBars();
        onViewModelCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The provider drops its views when the app stops, so they are looked up again here.
        findNavBars();
    }

    /**
     * Override to pick another owner. By default the view model is scoped to this fragment and
     * uses the fragment's default factory, which Hilt subclasses replace.
     */
    protected void onViewModelCreate() {
        Class<T> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(viewModelClass);
        }
    }

    private void findNavBars() {
        if (navbarProvider == null) return;
        navbarProvider.init();
        // A null result does not overwrite a bar found earlier.
        if (navbarProvider.getTopNavBar() != null) topNavBar = navbarProvider.getTopNavBar();
        if (navbarProvider.getBottomNavBar() != null) bottomNavBar = navbarProvider.getBottomNavBar();
    }

    /**
     * The class given for T, read from the first superclass in this fragment's hierarchy that
     * names a concrete view model class.
     */
    @SuppressWarnings("unchecked")
    private Class<T> getViewModelClass() {
        Class<?> type = getClass();
        // Stops at BaseFragment. For class A extends BaseFragment<XViewModel>, the first step
        // finds XViewModel. Type variables such as T are not a Class, so they are skipped and the
        // walk goes up.
        while (type != null && type != BaseFragment.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<T>) argument;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
