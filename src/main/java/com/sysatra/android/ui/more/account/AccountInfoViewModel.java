/*
 * Holds the editable state of an account screen in three sections (basic info, contact info and
 * payment info) and sends profile updates through the user manager. onInitState binds inputs and
 * edit-mode flags from the saved-state handle, and it must run before load, the getters or any
 * submit call, because those fields are null until then. Address details fan out into per-field
 * observables. Each of those feeds an error observable, and the errors feed one enabled flag per
 * section button. Submit methods build an UpdateProfileRequest from the getters, and a failed
 * update writes server messages back into the same error observables.
 */
package com.sysatra.android.ui.more.account;

import android.util.Patterns;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.network.models.jwt.JwtProfileResponse;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.network.models.jwt.UpdateProfileRequest;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.PasswordStrength;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.iterable.iterableapi.IterableApi;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AccountInfoViewModel extends BaseViewModel {
    /**
     * Injected collaborators; userManager supplies the user and profile observables and performs
     * both the profile update and the sign-out.
     */
    UserManager userManager;
    OnboardingManager onboardingManager;
    PasswordStrength passwordStrength;

    /**
     * Raw form inputs and flags, bound in onInitState under their own field names as keys;
     * isWaitingAPI is true from a submit until the update listener answers.
     */
    MutableLiveData<Boolean> isWaitingAPI;
    MutableLiveData<Boolean> basicInfoEditMode;
    MutableLiveData<String> email;
    MutableLiveData<String> firstName;
    MutableLiveData<String> lastName;
    MutableLiveData<String> password;
    MutableLiveData<String> passwordConfirm;
    MutableLiveData<String> countryOfResidence;

    MutableLiveData<Boolean> contactInfoEditMode;
    MutableLiveData<Boolean> paymentInfoEditMode;
    /**
     * The selected contact address; the name, phone, address, zip, country and city observables
     * all derive from it, and a null value leaves them untouched.
     */
    MutableLiveData<AddressDetails> addressDetails;
    /**
     * The only input of the payment button state.
     */
    MutableLiveData<Boolean> card;

    /**
     * Mirror the user manager's user and profile observables so views can observe them here; load
     * also pushes the current values in directly.
     */
    MediatorLiveData<JwtUser> jwtUser;
    MediatorLiveData<JwtProfile> jwtProfile;

    /**
     * One enabled flag per section, recomputed whenever any error observable of that section
     * changes.
     */
    MediatorLiveData<Boolean> buttonBasicInfoEnabled;
    MediatorLiveData<Boolean> buttonContactInfoEnabled;
    MediatorLiveData<Boolean> buttonPaymentInfoEnabled;

    MediatorLiveData<String> name;
    MediatorLiveData<String> phone;
    MediatorLiveData<String> address;
    MediatorLiveData<String> zip;
    MediatorLiveData<String> country;
    MediatorLiveData<String> city;
    /**
     * Validation messages where null means the field passes; the button checks also treat empty or
     * blank text as passing.
     */
    MediatorLiveData<String> emailError;
    MediatorLiveData<String> passwordError;
    MediatorLiveData<String> passwordConfirmError;
    MediatorLiveData<String> countryOfResidenceError;

    MediatorLiveData<String> nameError;
    MediatorLiveData<String> phoneError;
    MediatorLiveData<String> addressError;
    MediatorLiveData<String> zipError;
    MediatorLiveData<String> countryError;
    MediatorLiveData<String> cityError;
    MediatorLiveData<String> cardError;

    @Inject
    public AccountInfoViewModel(SavedStateModule savedStateModule,
                                RestClient restClient,
                                OnboardingManager onboardingManager,
                                UserManager userManager,
                                PasswordStrength passwordStrength) {
        super(savedStateModule, restClient);

        this.onboardingManager = onboardingManager;
        this.userManager = userManager;
        this.passwordStrength = passwordStrength;

        this.jwtUser = new MediatorLiveData<>();
        // Per MediatorLiveData's rules, the source is only listened to while jwtUser itself has an
        // active observer; otherwise its value comes only from load.
        this.jwtUser.addSource(this.userManager.getUserObservable(), new Observer<JwtUser>() {
            @Override
            public void onChanged(JwtUser user) {
                jwtUser.setValue(user);
            }
        });

        this.jwtProfile = new MediatorLiveData<>();
        this.jwtProfile.addSource(this.userManager.getProfileObservable(), new Observer<JwtProfile>() {
            @Override
            public void onChanged(JwtProfile jwtProfile) {
                AccountInfoViewModel.this.jwtProfile.setValue(jwtProfile);
            }
        });
    }

    @Override
    public void onInitState(SavedStateHandle savedStateHandle) {

        // Defaults apply when the handle has no stored value: edit modes start off, text inputs
        // start empty and addressDetails starts null.
        this.basicInfoEditMode = savedStateHandle.getLiveData("basicInfoEditMode", false);
        this.email = savedStateHandle.getLiveData("email", "");
        this.firstName = savedStateHandle.getLiveData("firstName", "");
        this.lastName = savedStateHandle.getLiveData("lastName", "");
        this.password = savedStateHandle.getLiveData("password", "");
        this.passwordConfirm = savedStateHandle.getLiveData("passwordConfirm", "");
        this.countryOfResidence = savedStateHandle.getLiveData("countryOfResidence", "");

        this.contactInfoEditMode = savedStateHandle.getLiveData("contactInfoEditMode", false);
        this.addressDetails = savedStateHandle.getLiveData("addressDetails", null);

        this.paymentInfoEditMode = savedStateHandle.getLiveData("paymentInfoEditMode", false);
        this.card = savedStateHandle.getLiveData("card", false);

        this.isWaitingAPI = savedStateHandle.getLiveData("isWaitingAPI", false);

        // Derived fields and error observables
        this.name = new MediatorLiveData<>();
        // These start without a value until their sources emit; the getters turn that null into ""
        // or a profile fallback.
        this.phone = new MediatorLiveData<>();
        this.address = new MediatorLiveData<>();
        this.zip = new MediatorLiveData<>();
        this.country = new MediatorLiveData<>();
        this.city = new MediatorLiveData<>();
        this.emailError = new MediatorLiveData<>();
        this.passwordError = new MediatorLiveData<>();
        this.passwordConfirmError = new MediatorLiveData<>();
        this.countryOfResidenceError = new MediatorLiveData<>();

        this.buttonBasicInfoEnabled = new MediatorLiveData<>();
        this.nameError = new MediatorLiveData<>();
        this.phoneError = new MediatorLiveData<>();
        this.addressError = new MediatorLiveData<>();
        this.zipError = new MediatorLiveData<>();
        this.countryError = new MediatorLiveData<>();
        this.cityError = new MediatorLiveData<>();
        this.buttonContactInfoEnabled = new MediatorLiveData<>();
        this.cardError = new MediatorLiveData<>();
        this.buttonPaymentInfoEnabled = new MediatorLiveData<>();

        // name
        this.name.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                // A null selection keeps the previously derived value rather than clearing it.
                if (addressDetails == null)
                    return;
                // postValue hands the value to the main thread later; several posts before it runs
                // deliver only the last one.
                name.postValue(addressDetails.getName());
            }
        });

        // phone
        this.phone.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                if (addressDetails == null)
                    return;
                phone.postValue(addressDetails.getPhoneNumber());
            }
        });

        // address
        this.address.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                // Address-line fields need both the details and the inner address; either being
                // null skips the update.
                if (addressDetails == null || addressDetails.getAddress() == null)
                    return;
                address.postValue(addressDetails.getAddress().getLine1());
            }
        });

        // zip
        this.zip.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                if (addressDetails == null || addressDetails.getAddress() == null)
                    return;
                zip.postValue(addressDetails.getAddress().getPostalCode());
            }
        });

        // country
        this.country.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                if (addressDetails == null || addressDetails.getAddress() == null)
                    return;
                // The address holds a country code, which is turned into an English name here,
                // e.g. "CA" becomes "Canada", so country holds a name for isValidCountry to check.
                country.postValue(getCountryNameFromCode(addressDetails.getAddress().getCountry()));
            }
        });

        // city
        this.city.addSource(this.addressDetails, new Observer<AddressDetails>() {
            @Override
            public void onChanged(AddressDetails addressDetails) {
                if (addressDetails == null || addressDetails.getAddress() == null)
                    return;
                city.postValue(addressDetails.getAddress().getCity());
            }
        });

        // email error
        this.emailError.addSource(this.email, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only blank input is rejected here; no format check runs, though a server message
                // can still arrive through onFailure.
                boolean isEmailInvalid = s.trim().isEmpty();
                emailError.postValue(isEmailInvalid ?  "Email Required" : null);
            }
        });

        // passwordConfirm Error
        this.passwordConfirmError.addSource(this.passwordConfirm, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty confirmation always errors, even when password is empty too;
                // checkButtonBasicInfoEnabled accepts that case through arePasswordsNotProvided.
                // This runs only when passwordConfirm changes, and it reads password as it stands
                // at that moment.
                if (!s.trim().isEmpty()) {
                    if (s.equals(password.getValue())) {
                        passwordConfirmError.postValue(null);
                    }
                    else {
                        passwordConfirmError.postValue("Password and confirmation must match");
                    }
                }
                else {
                    passwordConfirmError.postValue("Confirm Password Required");
                }
            }
        });

        // country of residence Error
        this.countryOfResidenceError.addSource(this.countryOfResidence, new Observer<String>() {
            @Override
            public void onChanged(String countryOfResidence) {
                // Example: "canada" passes because getCountryCodeByName matches names ignoring
                // case, while "Canda" gets the invalid message because no ISO country has that
                // name.
                if(countryOfResidence.trim().isEmpty()) {
                    countryOfResidenceError.postValue("Country of Residence is required");
                } else if(getCountryCodeByName(countryOfResidence) == null) {
                    countryOfResidenceError.postValue("Invalid Country of Residence");
                } else {
                    countryOfResidenceError.postValue(null);
                }
            }
        });

        // Each of the four basic error sources triggers a full recompute, so the order in which
        // errors arrive does not matter.
        this.buttonBasicInfoEnabled.addSource(this.emailError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonBasicInfoEnabled();
            }
        });

        this.buttonBasicInfoEnabled.addSource(this.passwordError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonBasicInfoEnabled();
            }
        });

        this.buttonBasicInfoEnabled.addSource(this.passwordConfirmError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonBasicInfoEnabled();
            }
        });

        this.buttonBasicInfoEnabled.addSource(this.countryOfResidenceError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonBasicInfoEnabled();
            }
        });

        // name error
        this.nameError.addSource(this.name, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // The name source posts through addressDetails, whose name may be absent. A null
                // name counts as missing.
                boolean isUserNameInvalid = name == null || name.trim().isEmpty();
                nameError.postValue(isUserNameInvalid ? "Name Required" : null);
            }
        });

        // phone error
        this.phoneError.addSource(this.phone, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                // Patterns.PHONE is Android's loose phone pattern and must match the whole string;
                // a null phone is rejected before the matcher is reached.
                boolean isPhoneNumberInvalid = phone == null || !Patterns.PHONE.matcher(phone).matches();
                phoneError.postValue(isPhoneNumberInvalid ? "Please enter a valid phone number" : null);
            }
        });

        // address error
        this.addressError.addSource(this.address, new Observer<String>() {
            @Override
            public void onChanged(String address1) {
                // The validity rules live in TextFieldValidationUtils, and the value is passed
                // unchanged, which can be null when the address has no first line.
                boolean isValidAddress = TextFieldValidationUtils.isValidAddress(address1);
                addressError.postValue(isValidAddress ? null : "Address Required");
            }
        });

        // zip error
        this.zipError.addSource(this.zip, new Observer<String>() {
            @Override
            public void onChanged(String zip) {
                boolean isZipInvalid = !TextFieldValidationUtils.isValidPostalCode(zip);
                zipError.postValue(isZipInvalid ?  "Please enter valid postal code" : null);
            }
        });

        // country error
        this.countryError.addSource(this.country, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                boolean isCountryInvalid = !TextFieldValidationUtils.isValidCountry(s);
                countryError.postValue(isCountryInvalid ?  "Country Required" : null);
            }
        });

        // city error
        this.cityError.addSource(this.city, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                boolean isCityInvalid = !TextFieldValidationUtils.isValidCity(s);
                cityError.postValue(isCityInvalid ? "City Required" : null);
            }
        });

        // validation - Contact info
        this.buttonContactInfoEnabled.addSource(this.nameError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A change to any of the six contact errors recomputes the button from all six.
                checkButtonContactInfoEnabled();
            }
        });

        this.buttonContactInfoEnabled.addSource(this.phoneError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonContactInfoEnabled();
            }
        });

        this.buttonContactInfoEnabled.addSource(this.addressError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonContactInfoEnabled();
            }
        });

        this.buttonContactInfoEnabled.addSource(this.zipError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonContactInfoEnabled();
            }
        });

        this.buttonContactInfoEnabled.addSource(this.countryError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonContactInfoEnabled();
            }
        });

        this.buttonContactInfoEnabled.addSource(this.cityError, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                checkButtonContactInfoEnabled();
            }
        });

        // validation - Payment info
        this.buttonPaymentInfoEnabled.addSource(this.card, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The payment button follows the card flag alone; cardError, which is set from
                // server failures, does not affect it.
                checkButtonPaymentInfoEnabled();
            }
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Writes each flag back with its own value so that current observers get a fresh dispatch,
     * since setValue notifies them even when the value is unchanged. setValue also means this must
     * run on the main thread. The user and profile are then read directly from the user manager
     * instead of waiting for the observables.
     */
    public void load() {
        isWaitingAPI.setValue(isWaitingAPI.getValue());
        cardError.setValue(cardError.getValue());
        basicInfoEditMode.setValue(basicInfoEditMode.getValue());
        contactInfoEditMode.setValue(contactInfoEditMode.getValue());
        paymentInfoEditMode.setValue(paymentInfoEditMode.getValue());

        jwtUser.setValue(userManager.getUser());
        jwtProfile.setValue(userManager.getProfile());
    }

    /**
     * Example: with an email, country "Canada" and both passwords empty, passwordConfirmError is
     * "Confirm Password Required" but arePasswordsNotProvided is true, so the button is enabled.
     * With password "abc" and confirmation "abd", the mismatch fails the password pair and the
     * passwords are provided, so the button is disabled.
     */
    private void checkButtonBasicInfoEnabled() {
        boolean isEmailValid = emailError.getValue() == null || emailError.getValue().trim().isEmpty();
        boolean isPasswordValid = passwordError.getValue() == null || passwordError.getValue().trim().isEmpty();
        boolean isPasswordConfirmValid = passwordConfirmError.getValue() == null || passwordConfirmError.getValue().trim().isEmpty();
        boolean isCountryOfResidenceValid = countryOfResidenceError.getValue() == null || countryOfResidenceError.getValue().trim().isEmpty();
        boolean arePasswordsNotProvided = this.getPassword().trim().isEmpty() && this.getPasswordConfirm().trim().isEmpty();
        buttonBasicInfoEnabled.postValue(isEmailValid && isCountryOfResidenceValid && ((isPasswordValid && isPasswordConfirmValid) || arePasswordsNotProvided));
    }

    /**
     * Enabled only when all six contact errors are null or blank; an error whose source has never
     * emitted is null, so it counts as valid.
     */
    private void checkButtonContactInfoEnabled() {
        boolean isNameValid = nameError.getValue() == null || nameError.getValue().trim().isEmpty();
        boolean isPhoneValid = phoneError.getValue() == null || phoneError.getValue().trim().isEmpty();
        boolean isAddressValid = addressError.getValue() == null || addressError.getValue().trim().isEmpty();
        boolean isZipValid = zipError.getValue() == null || zipError.getValue().trim().isEmpty();
        boolean isCountryValid = countryError.getValue() == null || countryError.getValue().trim().isEmpty();
        boolean isCityValid = cityError.getValue() == null || cityError.getValue().trim().isEmpty();
        buttonContactInfoEnabled.postValue(isNameValid && isPhoneValid && isAddressValid && isZipValid && isCountryValid && isCityValid);
    }

    /**
     * Mirrors the card flag; because of postValue, the enabled state changes only once the main
     * thread runs the post.
     */
    private void checkButtonPaymentInfoEnabled() {
        buttonPaymentInfoEnabled.postValue(this.card.getValue());
    }

    /**
     * Text getters turn absent values into "", so request building and trim calls do not receive
     * null from them.
     */
    public String getEmail() {
        String email = this.email.getValue();
        if (email == null) {
            email = "";
        }
        return email;
    }

    public String getFirstName() {
        String firstName = this.firstName.getValue();
        if (firstName == null) {
            firstName = "";
        }
        return firstName;
    }

    public String getLastName() {
        String lastName = this.lastName.getValue();
        if (lastName == null) {
            lastName = "";
        }
        return lastName;
    }

    public String getPassword() {
        String password = this.password.getValue();
        if (password == null) {
            password = "";
        }
        return password;
    }

    public String getPasswordConfirm() {
        String passwordConfirm = this.passwordConfirm.getValue();
        if (passwordConfirm == null) {
            passwordConfirm = "";
        }
        return passwordConfirm;
    }

    /**
     * Falls back to the profile's stored country of residence only when the live value is null,
     * and to "" when no profile is loaded either.
     */
    public String getCountryOfResidence() {
        String countryOfResidence = this.countryOfResidence.getValue();
        if (countryOfResidence == null) {
            JwtProfile jwtProfile = this.jwtProfile.getValue();
            if (jwtProfile != null) {
                countryOfResidence = jwtProfile.countryOfResidence;
            }
            else {
                countryOfResidence = "";
            }
        }
        return countryOfResidence;
    }

    /**
     * Reports false while no profile is loaded.
     */
    public Boolean isSMSMFAEnabled() {
        JwtProfile jwtProfile = this.jwtProfile.getValue();
        if (jwtProfile == null)
            return false;
        return jwtProfile.isSMSMFAEnabled();
    }

    public String getName() {
        String name = this.name.getValue();
        if (name == null) {
            name = "";
        }
        return name;
    }

    /**
     * Unlike the other text getters, an empty phone also falls back, so with no address selected
     * the profile's phone number goes into requests.
     */
    public String getPhone() {
        String phone = this.phone.getValue();
        if (phone == null || phone.isEmpty()) {
            JwtProfile jwtProfile = this.jwtProfile.getValue();
            if (jwtProfile != null) {
                phone = jwtProfile.phone;
            }
            else {
                phone = "";
            }
        }
        return phone;
    }

    public String getAddress() {
        String address = this.address.getValue();
        if (address == null) {
            address = "";
        }
        return address;
    }

    public String getAddress2() {
        String address2;
        if (this.addressDetails.getValue() != null && this.addressDetails.getValue().getAddress() != null) {
            address2 = this.addressDetails.getValue().getAddress().getLine2();
            if (address2 == null) {
                address2 = "";
            }
        }
        else {
            JwtProfile jwtProfile = this.jwtProfile.getValue();
            if (jwtProfile != null) {
                address2 = jwtProfile.address2;
            }
            else {
                address2 = "";
            }
        }
        return address2;
    }

    public String getPostal() {
        String postal = this.zip.getValue();
        if (postal == null) {
            postal = "";
        }
        return postal;
    }

    public String getCountry() {
        String country;
        if (this.addressDetails.getValue() != null && this.addressDetails.getValue().getAddress() != null) {
            // Example: an address code "US" gives "United States"; a missing code gives null,
            // which becomes "".
            country = this.getCountryNameFromCode(this.addressDetails.getValue().getAddress().getCountry());
            if (country == null) {
                country = "";
            }
        }
        else {
            JwtProfile jwtProfile = this.jwtProfile.getValue();
            if (jwtProfile != null) {
                country = jwtProfile.country;
            }
            else {
                country = "";
            }
        }
        return country;
    }

    public String getState() {
        String state;
        if (this.addressDetails.getValue() != null && this.addressDetails.getValue().getAddress() != null) {
            state = this.addressDetails.getValue().getAddress().getState();
            if (state == null) {
                state = "";
            }
        }
        else {
            JwtProfile jwtProfile = this.jwtProfile.getValue();
            if (jwtProfile != null) {
                state = jwtProfile.state;
            }
            else {
                state = "";
            }
        }
        return state;
    }

    public String getCity() {
        String city = this.city.getValue();
        if (city == null) {
            city = "";
        }
        return city;
    }

    /**
     * The edit-mode getters treat a missing flag as false.
     */
    public Boolean getBasicEditBoolean() {
        Boolean editBoolean = this.basicInfoEditMode.getValue();
        if (editBoolean == null) {
            editBoolean = false;
        }
        return editBoolean;
    }

    public Boolean getContactEditBoolean() {
        Boolean editBoolean = this.contactInfoEditMode.getValue();
        if (editBoolean == null) {
            editBoolean = false;
        }
        return editBoolean;
    }

    public Boolean getPaymentEditBoolean() {
        Boolean editBoolean = this.paymentInfoEditMode.getValue();
        if (editBoolean == null) {
            editBoolean = false;
        }
        return editBoolean;
    }

    /**
     * Gathers the values of every section into one request, so each submit sends the whole profile
     * and not just the edited section. Country of residence goes from display name to ISO code,
     * e.g. "Canada" to "CA", and becomes null when no country matches. State is not filled here.
     */
    private void fillCommonProfileInfo(UpdateProfileRequest request) {
        request.email = this.getEmail();
        request.name = this.getName();
        request.firstName = this.getFirstName();
        request.lastName = this.getLastName();
        request.phone = getPhone();
        request.address = getAddress();
        request.address2 = getAddress2();
        request.postal = getPostal();
        request.country = getCountry();
        request.city = getCity();
        request.countryOfResidence = getCountryCodeByName(getCountryOfResidence());
    }

    public void submitBasicInfo() {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        this.fillCommonProfileInfo(updateProfileRequest);
        // Passwords are attached only when both are non-blank; otherwise the request leaves them
        // unset.
        if (!this.getPassword().trim().isEmpty() && !this.getPasswordConfirm().trim().isEmpty()) {
            updateProfileRequest.password = this.getPassword();
            updateProfileRequest.confirmPassword = this.getPasswordConfirm();
        }

        // Compares the submitted code with the code for the profile's stored name. For example, a
        // stored "Canada" gives "CA", so choosing "United States" ("US") counts as a change. With
        // no profile loaded, nothing counts as changed.
        boolean isCountryOfResidenceChanged = jwtProfile.getValue() != null && !(updateProfileRequest.countryOfResidence).equalsIgnoreCase(getCountryCodeByName(this.jwtProfile.getValue().countryOfResidence));
        boolean shouldSignOut = this.isSMSMFAEnabled() && isCountryOfResidenceChanged;
        // Set before the request is sent, so the flag keeps this value whether or not the update
        // succeeds.
        userManager.hasChangedCountryOfResidence = shouldSignOut;
        // On success, a country change under SMS MFA signs the user out; otherwise the Iterable
        // email is set to the submitted address and basic edit mode closes.
        submitProfileInfo(updateProfileRequest, () -> {
            if (shouldSignOut) {
                userManager.signOut();
            } else {
                IterableApi.getInstance().setEmail(this.getEmail());
                basicInfoEditMode.postValue(false);
            }
        });
    }

    /**
     * Uses the current derived fields and the profile fallbacks; the overload below builds from a
     * newly chosen address instead.
     */
    public void submitContactInfo() {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        this.fillCommonProfileInfo(updateProfileRequest);

        submitProfileInfo(updateProfileRequest, () -> contactInfoEditMode.postValue(false));
    }

    /**
     * Builds the request straight from the given details without going through the derived
     * observables, so it works before those have emitted. First name, last name and payment method
     * stay unset, but state is included. A missing address gives "" for each address field, while
     * a present address can still yield null lines.
     */
    public void submitContactInfo(AddressDetails addressDetails) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.email = this.getEmail();
        updateProfileRequest.name = addressDetails.getName() != null ? addressDetails.getName() : "";
        updateProfileRequest.phone = addressDetails.getPhoneNumber() != null ? addressDetails.getPhoneNumber() : "";
        updateProfileRequest.city = addressDetails.getAddress() != null ? addressDetails.getAddress().getCity() : "";
        updateProfileRequest.address = addressDetails.getAddress() != null ? addressDetails.getAddress().getLine1() : "";
        updateProfileRequest.address2 = addressDetails.getAddress() != null ? addressDetails.getAddress().getLine2() : "";
        updateProfileRequest.postal = addressDetails.getAddress() != null ? addressDetails.getAddress().getPostalCode() : "";
        updateProfileRequest.state = addressDetails.getAddress() != null ? addressDetails.getAddress().getState() : "";
        updateProfileRequest.country = addressDetails.getAddress() != null ? getCountryNameFromCode(addressDetails.getAddress().getCountry()) : "";
        // Accepts a residence already held as a two-letter code, e.g. "CA" stays "CA", and
        // converts a name such as "Canada" to "CA".
        updateProfileRequest.countryOfResidence = getCountryOfResidence().length() == 2 ? getCountryOfResidence() : getCountryCodeByName(getCountryOfResidence());

        submitProfileInfo(updateProfileRequest, () -> contactInfoEditMode.postValue(false));
    }

    public void submitPaymentInfo(String paymentToken) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        this.fillCommonProfileInfo(updateProfileRequest);
        // The token travels as paymentMethodId alongside the full common profile.
        updateProfileRequest.paymentMethodId = paymentToken;

        submitProfileInfo(updateProfileRequest, () -> paymentInfoEditMode.postValue(false));
    }

    /**
     * Lists the English display name of each ISO country, skipping codes with no name, in
     * alphabetical order; getCountryCodeByName maps these names back to codes.
     */
    public List<String> getCountries() {
        List<String> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            Locale l = new Locale("", iso);
            String country = l.getDisplayCountry(Locale.ENGLISH);
            if (!country.isEmpty()) {
                countries.add(country);
            }
        }
        Collections.sort(countries);

        return countries;
    }

    /**
     * The callbacks passed here use postValue, so they do not depend on running on the main
     * thread.
     */
    interface OnProfileUpdateSuccess {
        void execute();
    }

    /**
     * isWaitingAPI stays true for the call, and both success and failure clear it before doing
     * anything else. A null callback is allowed.
     */
    private void submitProfileInfo(UpdateProfileRequest updateProfileRequest, OnProfileUpdateSuccess successCallback) {
        isWaitingAPI.postValue(true);
        userManager.updateAccountProfile(updateProfileRequest, new UserManager.Listener<JwtProfileResponse>() {
            @Override
            public void onSuccess() {
                isWaitingAPI.postValue(false);
                if (successCallback != null)
                    successCallback.execute();
            }

            @Override
            public void onFailure(JwtProfileResponse jwtProfileResponse) {
                isWaitingAPI.postValue(false);
                // Without structured params no field errors are shown; only the waiting flag is
                // cleared.
                if (jwtProfileResponse == null || jwtProfileResponse.data == null || jwtProfileResponse.data.params == null)
                    return;

                JwtProfileResponse.Params params = jwtProfileResponse.data.params;
                if (params.email != null) {
                    // The generic server message is replaced by a specific one, and any other
                    // email message is shown as sent.
                    if (params.email.equals("Invalid parameter.")) {
                        emailError.postValue("Invalid email.");
                    } else {
                        emailError.postValue(params.email);
                    }
                }
                if (params.password != null) {
                    // Password problems appear under the confirmation field, which
                    // checkButtonBasicInfoEnabled reads together with passwordError.
                    passwordConfirmError.postValue(params.password);
                }

                // Each posted message also makes the matching section button recompute, and a
                // non-blank message disables it.
                if (params.name != null) {
                    nameError.postValue(params.name);
                }

                if (params.phone != null) {
                    phoneError.postValue(params.phone);
                }

                if (params.address != null) {
                    addressError.postValue(params.address);
                }

                if (params.postal != null) {
                    zipError.postValue(params.postal);
                }

                if (params.country != null) {
                    countryError.postValue(params.country);
                }

                if (params.city != null) {
                    cityError.postValue(params.city);
                }

                // Server payment errors land in cardError, which does not feed
                // buttonPaymentInfoEnabled.
                if (params.paymentMethodId != null) {
                    cardError.postValue(params.paymentMethodId);
                }
            }

            @Override
            public void onMFARequired() {}
        });
    }

    /**
     * Returns the ISO country code whose English display country matches the name, ignoring case,
     * from the same list getCountries offers. Null or empty input, or no match, gives null.
     */
    private String getCountryCodeByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }

        for (String iso : Locale.getISOCountries()) {
            Locale locale = new Locale("", iso);
            if (locale.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(name)) {
                return locale.getCountry();
            }
        }

        return null;
    }

    /**
     * Returns the English display name for a code, e.g. "CA" gives "Canada"; null input gives
     * null.
     */
    public String getCountryNameFromCode(String isoCode) {
        if (isoCode == null) return null;

        Locale locale = new Locale("", isoCode);
        return locale.getDisplayCountry(Locale.ENGLISH);
    }

    /**
     * The warning shows only with SMS MFA enabled and a residence named United States or Canada,
     * compared by English name ignoring case. A residence held as a code such as "US" does not
     * match.
     */
    public Boolean shouldDisplayCountryOfResidenceWarning(){
        String countryOfResidence = this.getCountryOfResidence();
        return this.isSMSMFAEnabled() && ("United States".equalsIgnoreCase(countryOfResidence) || "Canada".equalsIgnoreCase(countryOfResidence));
    }
}
