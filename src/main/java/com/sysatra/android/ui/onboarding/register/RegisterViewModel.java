/*
 * Holds the registration form's state and works out, through chained LiveData, which fields are in
 * error and whether the submit button is enabled. A Stripe AddressDetails value kept in saved
 * state feeds name, phone, address, zip, city and country. Each of these feeds its own error
 * LiveData, and every error, plus the card and terms flags, feeds buttonEnabled through
 * checkButton. Referral and referral source check each other, because the source is required only
 * when the referral is "other". onInitState must run before any getter or LiveData is used, since
 * it creates every field.
 */
package com.sysatra.android.ui.onboarding.register;

import android.util.Patterns;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;

import java.util.Locale;

import javax.inject.Inject;

public class RegisterViewModel extends BaseViewModel {

	/**
	 * These are not kept in saved state; they are filled again from addressDetails whenever that
	 * value is dispatched to them.
	 */
	MediatorLiveData<String> name, phone, address, zip, country, city;
	/**
	 * In each error LiveData, null means valid and a message string means invalid.
	 */
	MediatorLiveData<String> nameError, phoneError, addressError, zipError, countryError, cityError, referralError,
			referralSourceError;
	MutableLiveData<String> referral, referralSource;
	MutableLiveData<Boolean> acceptToS, card;
	UserManager userManager;
	OnboardingManager onboardingManager;
	MediatorLiveData<Boolean> buttonEnabled;
	MutableLiveData<AddressDetails> addressDetails;

	MutableLiveData<Boolean> isWaitingAPI;

	@Inject
	public RegisterViewModel(SavedStateModule stateModule, RestClient restClient,
							 OnboardingManager onboardingManager, UserManager userManager) {
		super(stateModule, restClient);
		this.onboardingManager = onboardingManager;
		this.userManager = userManager;
	}

	@Override
	public void onInitState(SavedStateHandle savedStateHandle) {
		// Only these keys are kept in saved state: addressDetail, card, referral, referralSource,
		// acceptToS and isWaitingAPI.
		addressDetails = savedStateHandle.getLiveData("addressDetail", null);
		card = savedStateHandle.getLiveData("card", false);
		referral = savedStateHandle.getLiveData("referral", "");
		referralSource = savedStateHandle.getLiveData("referralSource", "");
		acceptToS = savedStateHandle.getLiveData("acceptToS", false);

		isWaitingAPI = savedStateHandle.getLiveData("isWaitingAPI", false);
		name = new MediatorLiveData<>();
		phone = new MediatorLiveData<>();
		address = new MediatorLiveData<>();
		zip = new MediatorLiveData<>();
		country = new MediatorLiveData<>();
		city = new MediatorLiveData<>();

		nameError = new MediatorLiveData<>();
		phoneError = new MediatorLiveData<>();
		addressError = new MediatorLiveData<>();
		zipError = new MediatorLiveData<>();
		countryError = new MediatorLiveData<>();
		cityError = new MediatorLiveData<>();
		referralError = new MediatorLiveData<>();
		referralSourceError = new MediatorLiveData<>();
		buttonEnabled = new MediatorLiveData<>();

		// A MediatorLiveData only observes its sources while it is active, so this chain from
		// addressDetails through the errors runs only while something observes buttonEnabled, an
		// error or a field.
		name.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null)
				return;
			// postValue hands the value to the main thread later, so name may still hold its old
			// value right after addressDetails changes.
			name.postValue(addressDetails1.getName());
		});

		phone.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null)
				return;
			phone.postValue(addressDetails1.getPhoneNumber());
		});

		address.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null || addressDetails1.getAddress() == null)
				return;
			address.postValue(addressDetails1.getAddress().getLine1());
		});

		zip.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null || addressDetails1.getAddress() == null)
				return;
			zip.postValue(addressDetails1.getAddress().getPostalCode());
		});

		city.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null || addressDetails1.getAddress() == null)
				return;
			city.postValue(addressDetails1.getAddress().getCity());
		});

		country.addSource(addressDetails, addressDetails1 -> {
			if(addressDetails1 == null || addressDetails1.getAddress() == null)
				return;
			// The two-letter country code is shown as an English country name, so the country
			// validator checks the name and not the code.
			country.postValue(getCountryNameFromCode(addressDetails1.getAddress().getCountry()));
		});

		nameError.addSource(name, new Observer<String>() {
			@Override
			public void onChanged(String name) {
				boolean valid = TextFieldValidationUtils.isValidName(name);
				nameError.postValue(valid ? null : "Name Required");
			}
		});

		phoneError.addSource(phone, new Observer<String>() {
			@Override
			public void onChanged(String phone) {
				boolean valid = Patterns.PHONE.matcher(phone).matches();
				phoneError.postValue(valid ? null : "Please enter a valid phone number");
			}
		});

		addressError.addSource(address, new Observer<String>() {
			@Override
			public void onChanged(String address) {
				boolean valid = TextFieldValidationUtils.isValidAddress(address);
				addressError.postValue(valid ? null : "Address Required");
			}
		});

		zipError.addSource(zip, new Observer<String>() {
			@Override
			public void onChanged(String postal) {
				boolean valid = TextFieldValidationUtils.isValidPostalCode(postal);
				zipError.postValue(valid ? null : "Please enter valid postal code");
			}
		});

		countryError.addSource(country, new Observer<String>() {
			@Override
			public void onChanged(String country) {
				boolean valid = TextFieldValidationUtils.isValidCountry(country);
				countryError.postValue(valid ? null : "Country Required");
			}
		});

		cityError.addSource(city, new Observer<String>() {
			@Override
			public void onChanged(String city) {
				boolean valid = TextFieldValidationUtils.isValidCity(city);
				cityError.postValue(valid ? null : "City Required");
			}
		});

		referralError.addSource(referral, new Observer<String>() {
			@Override
			public void onChanged(String referral) {
				// An empty or blank referral is an error; leading and trailing spaces are ignored.
				boolean invalid = referral.trim().isEmpty();
				referralError.postValue(invalid ? "Referral Required" : null);

				// Changing the referral also re-checks the source, because the source is required
				// only when the referral is "other"; any other referral clears the source error.
				if(referral.equals("other")){
					boolean missingReferralSource = getReferralSource().trim().isEmpty();
					referralSourceError.postValue(missingReferralSource? "Referral Source Required": null);
				} else {
					referralSourceError.postValue(null);
				}
			}
		});

		referralSourceError.addSource(referralSource, new Observer<String>() {
			@Override
			public void onChanged(String referralSource) {
				// Mirrors the referral observer, so the source error is correct whichever of the
				// two fields changes last.
				if(getReferral().equals("other")){
					boolean missingReferralSource = referralSource.trim().isEmpty();
					referralSourceError.postValue(missingReferralSource? "Referral Source Required": null);
				} else {
					referralSourceError.postValue(null);
				}
			}
		});

		// All ten sources call the same checkButton, which reads the current value of every input,
		// so the order of changes does not matter.
		buttonEnabled.addSource(nameError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(phoneError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(addressError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(zipError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(countryError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(cityError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(referralError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(referralSourceError, new Observer<String>() {
			@Override
			public void onChanged(String s) {
				checkButton();
			}
		});

		buttonEnabled.addSource(card, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				checkButton();
			}
		});

		buttonEnabled.addSource(acceptToS, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				checkButton();
			}
		});
	}

	@Override
	protected void onCleared() {
		super.onCleared();
	}

	/**
	 * Each error flag is true when its error is null or blank. For example, nameError "Name
	 * Required" makes isName false, and a null nameError makes it true.
	 */
	private void checkButton(){
		boolean isName = nameError.getValue() != null && !nameError.getValue().trim().isEmpty();
		isName = !isName;
		boolean isPhone = phoneError.getValue() != null && !phoneError.getValue().trim().isEmpty();
		isPhone = !isPhone;
		// Unlike the other fields, address also needs an actual value: if nothing was ever posted
		// to address, the button stays off even though addressError is still null.
		boolean isAddress= address.getValue() != null && (addressError.getValue() == null || addressError.getValue().trim().isEmpty());
		boolean isZip = zipError.getValue() != null && !zipError.getValue().trim().isEmpty();
		isZip = !isZip;
		boolean isCountry = countryError.getValue() != null && !countryError.getValue().trim().isEmpty();
		isCountry = !isCountry;
		boolean isCity = cityError.getValue() != null && !cityError.getValue().trim().isEmpty();
		isCity = !isCity;
		boolean isReferral = referralError.getValue() != null && !referralError.getValue().trim().isEmpty();
		isReferral = !isReferral;
		boolean isReferralSource = referralSourceError.getValue() != null && !referralSourceError.getValue().trim().isEmpty();
		isReferralSource = !isReferralSource;
		// A card or terms value that is null counts as false, so both must be set to true
		// explicitly.
		boolean isCard = card.getValue() != null ? card.getValue() : false;
		boolean isAcceptTos = acceptToS.getValue() != null ? acceptToS.getValue() : false;

		// Enabled only when all ten conditions hold; it is posted, so observers see it on the main
		// thread.
		buttonEnabled.postValue(isName && isCity && isPhone && isAddress && isZip && isCountry && isReferral && isReferralSource && isCard && isAcceptTos );
	}

	/**
	 * A missing value counts as false, so a fresh state means no request is in flight.
	 */
	public boolean isWaitingAPI() {
		return isWaitingAPI.getValue() != null && isWaitingAPI.getValue();
	}

	public String getName() {
		return name.getValue() == null ? "" : name.getValue();
	}

	public String getPhone() {
		return phone.getValue() == null ? "" : phone.getValue();
	}

	public String getAddress() {
		return address.getValue() == null ? "" : address.getValue();
	}

	/**
	 * Gives an empty string both when there is no address and when the address has no second line.
	 */
	public String getAddress2() {
		String line2 = addressDetails.getValue() != null && addressDetails.getValue().getAddress() != null ? addressDetails.getValue().getAddress().getLine2(): "";
		return line2 == null ? "" : line2;
	}

	public String getPostal() {
		return zip.getValue() == null ? "" : zip.getValue();
	}

	/**
	 * State is read directly from addressDetails and has no LiveData or validation of its own.
	 */
	public String getState() {
		String state = addressDetails.getValue() != null && addressDetails.getValue().getAddress() != null ? addressDetails.getValue().getAddress().getState(): "";
		return state == null ? "" : state;
	}

	public String getCountry() {
		return country.getValue() == null ? "" : country.getValue();
	}

	public String getCity() {
		return city.getValue() == null ? "" : city.getValue();
	}

	public String getReferral() {
		return referral.getValue() == null ? "" : referral.getValue();
	}

	public String getReferralSource() {
		return referralSource.getValue() == null ? "" : referralSource.getValue();
	}

	public boolean isTOSAccepted() {
		return acceptToS.getValue() != null && acceptToS.getValue();
	}

    /**
     * Builds a locale from the country code alone and names it in English; for example, "US" gives
     * "United States". A null code gives null, which then goes to the country validator.
     */
    private String getCountryNameFromCode(String code) {
        if (code == null) {
            return null;
        }
        Locale countryLocale = new Locale("", code);
        return countryLocale.getDisplayCountry(Locale.ENGLISH);
    }
}
