/*
 * Shows one walkthrough page: an image, a title, and a description whose fee placeholders are
 * filled from app settings. onSaveInstanceState writes the three values to the bundle, and
 * onCreateView reads them back when the page is recreated. After building the view, the page
 * observes the onboarding manager's appSettings for the view's lifetime and asks the manager to
 * load them.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.sysatra.android.R;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.ui.onboarding.OnboardingManager;

/**
 * One walkthrough page. The setters must be called before the view is created; a restored page
 * keeps its texts and image from the saved state.
 */
public class WhatsNextPageFragment extends Fragment {

    /**
     * These bundle keys are shared by onSaveInstanceState and onCreateView, so renaming one side
     * alone loses the restored values.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_IMAGE_RESOURCE = "imageResource";

    private String title;
    private String desc;
    private int imageResource;
    private TextView textViewTitle, textViewDescription;
    private ImageView imageView;

    OnboardingManager onboardingManager;

    public void setOnboardingManager(OnboardingManager onboardingManager) {
        this.onboardingManager = onboardingManager;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // A saved bundle overrides whatever the setters stored.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            desc = savedInstanceState.getString(KEY_DESC);
            imageResource = savedInstanceState.getInt(KEY_IMAGE_RESOURCE);
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onboarding_whatsnext_viewpager, container, false);
        imageView = view.findViewById(R.id.imageView);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewDescription = view.findViewById(R.id.textViewDescription);
        
        // The drawable is set as the background rather than as the image source, so it is sized to
        // the view's bounds. An unset value of 0 leaves no background.
        imageView.setBackgroundResource(imageResource);
        textViewTitle.setText(title);
        textViewDescription.setText(desc);
        if (onboardingManager == null && getParentFragment() instanceof OnboardingWhatsNextFragment) {
            // A page the pager restores gets no setters, so it takes the parent's manager.
            onboardingManager = ((OnboardingWhatsNextFragment) getParentFragment()).onboardingManager;
        }
 
        // Observing with the view's lifecycle owner stops updates when the view is destroyed, so a
        // recreated view registers its own observer.
        onboardingManager.appSettings.observe(getViewLifecycleOwner(), new Observer<AppSettings>() {
            @Override
            public void onChanged(AppSettings settings) {
                // Replacement works on the text currently shown, not on desc, so each placeholder
                // is replaced only once. Later emissions find nothing left to replace. For
                // example, "min [FeeMinimum]" with a minimum of "50" becomes "min 50".
                if(settings != null && settings.isDataUploaded()){
                    String formattedDesc = textViewDescription.getText().toString().replace("[FeeMinimum]", settings.getBuyerFeeMinimum());
                    formattedDesc = formattedDesc.replace("[Percentage]", String.valueOf(settings.getBuyerFeePercentage()));
                    formattedDesc = formattedDesc.replace("[FeeMaximum]", settings.getBuyerFeeMaximumWithKiloPrefix());
                    textViewDescription.setText(formattedDesc);
                }
            }
        });
        // Every page that creates its view asks for its own load.
        onboardingManager.loadAppSettings();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        // desc is saved in raw form with its placeholders, so a restored page fills them again
        // once settings arrive.
        outState.putString(KEY_DESC, desc);
        outState.putInt(KEY_IMAGE_RESOURCE, imageResource);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
