/*
 * Runs the app's main screen. onCreate builds one navigation host per bottom-tab graph and leaves
 * each one detached. switchToHost later attaches one of them and sets currentHost and
 * currentController, which most other methods read. Incoming intents pass through
 * handleIterableIntent, handleVerifyEmail and handleDeepLink into didHandleDeepLink, which tests
 * the URI against a chain of patterns and paths and then selects a tab and schedules navigation
 * through the debounced executeDelayedTask, opens a browser, or reports the link unhandled.
 * Lifecycle callbacks bind and unbind Pusher listeners that drive the connection banner, and
 * observe profile updates to show the welcome popup or a locked-out overlay that requires
 * multi-factor setup. Activity-result launchers hand picked media, permission answers and
 * dictation to fragments as LiveData.
 */
package com.sysatra.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sysatra.android.R;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.data.activityfeed.CustomPayload;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.network.JwtClient;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.search.AutocompleteResponse;
import com.sysatra.android.network.models.search.SearchEntry;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.android.ui.components.ConnectionBanner;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.OverlayView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.components.WelcomePopup;
import com.sysatra.android.ui.components.actionrequired.ActionRequiredView;
import com.sysatra.android.ui.more.settings.NotificationSettingsFragment;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.MultiFactorSetupPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.ResetPasswordPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WelcomePage;
import com.sysatra.android.ui.onboarding.promptdialog.page.WhatsNextPage;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.HintProvider;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.TextUtils;
import com.sysatra.android.utilities.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableHelper;
import com.iterable.iterableapi.IterableInAppMessage;
import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.squareup.picasso.Picasso;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends Hilt_MainActivity {

	/**
	 * Receives a destination event from switchToHost and from each graph's destination listener,
	 * and a link_open event from onNewIntent.
	 */
	@Inject
	Analytics analytics;

	/**
	 * Supplies login state, the profile LiveData and the popup flags read by the welcome popup,
	 * the locked-out overlay and several deep-link routes.
	 */
	@Inject
	UserManager user;

	/**
	 * Told about onResume and onPause in step with the Pusher connection.
	 */
	@Inject
	ActivityFeedManager activityFeedManager;

	/**
	 * Initialised in onStart each time the activity becomes visible, before fragments start.
	 */
	@Inject
	NavbarProvider navbarProvider;

	/**
	 * Shows the short status messages for email verification and password reset.
	 */
	@Inject
	HintProvider hintProvider;

	/**
	 * Asked once in onCreate to check for location changes.
	 */
	@Inject
	LocationManager locationManager;

	// Components
	BottomNavBar bottomNavBar;

	/**
	 * Resized together with bottomNavBar by vertical scrolls that gestureDetector picks up.
	 */
	TopNavBar topNavBar;

	/**
	 * Given 24dp horizontal and 16dp vertical padding at the end of onCreate.
	 */
	Hint verifyEmailHint;

	/**
	 * Shown on DISCONNECTED or RECONNECTING and collapsed on CONNECTED by connectionListener.
	 */
	ConnectionBanner connectionBanner;

	/**
	 * Stays null until showLockedOutRequiredView first runs; while it is showing,
	 * dispatchTouchEvent does not feed the scroll detector.
	 */
	OverlayView lockedOutOverlay;

	/**
	 * Built in onCreate and fed every touch from dispatchTouchEvent, so vertical scrolls shrink or
	 * grow both nav bars.
	 */
	GestureDetector gestureDetector;
	// region Navigation Handlers

	// Navigation
	int[] graphIds = {
			R.navigation.nav_discover,
			R.navigation.nav_watchlist,
			R.navigation.nav_auction,
			R.navigation.nav_stories,
			R.navigation.nav_more,
			R.navigation.nav_debug
	};

	/**
	 * Connected in onResume and disconnected from onPause, either at once or through
	 * cleanupConnectionListener.
	 */
	@Inject
	Pusher pusher;

	/**
	 * Bound only between onResume and onPause, so banner updates happen only while the activity is
	 * in the foreground.
	 */
	ConnectionEventListener connectionListener;
	/**
	 * Bound in onPause when the connection is not CONNECTED, so the next state change disconnects
	 * it; onResume unbinds it first so it cannot tear down the new connection.
	 */
	ConnectionEventListener cleanupConnectionListener;

	/**
	 * Holds the latest permission answer; postValue delivers it to observers on the main thread.
	 */
	MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
	/**
	 * Registered as a field initialiser because result launchers must be registered before the
	 * activity reaches STARTED.
	 */
	ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
		permissionGranted.postValue(granted);
	});

	/**
	 * Receives the single picked content URI, which is null when the picker is cancelled.
	 */
	MutableLiveData<Uri> contentUri = new MutableLiveData<>();
	ActivityResultLauncher<String> contentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
		contentUri.postValue(uri);
	});

	/**
	 * Replaced by a fresh LiveData on each getMultipleContents call, so a new caller never sees an
	 * earlier pick.
	 */
	MutableLiveData<List<Uri>> multipleContentUris = new MutableLiveData<>();
	/**
	 * Posts to whichever multipleContentUris is current when the result arrives, so only the most
	 * recent caller's LiveData gets the list.
	 */
	ActivityResultLauncher<PickVisualMediaRequest> multipleContentLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new ActivityResultCallback<List<Uri>>() {
		@Override
		public void onActivityResult(List<Uri> uris) {
			multipleContentUris.postValue(uris);
		}
	});

	/**
	 * Replaced by a fresh LiveData on each getDictation call; only the latest one receives a
	 * phrase.
	 */
	MutableLiveData<String> dictation = new MutableLiveData<>();
	/**
	 * Publishes only the first entry of the recognizer's result list.
	 */
	ActivityResultLauncher<Intent> dictateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			// Only RESULT_OK carries recognition data; any other result code leaves dictation
			// unchanged, so observers get nothing.
			if (result.getResultCode() == Activity.RESULT_OK) {
				ArrayList<String> items = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (!items.isEmpty()) {
					dictation.postValue(items.get(0));
				}
			}
		}
	});

	/**
	 * Holds a listener registered under the key main in onStart and removed under the same key in
	 * onStop.
	 */
	@Inject
	KeyboardWatcher keyboardWatcher;

	/**
	 * True only while the bottom bar is hidden because the keyboard opened, so onKeyboardClosed
	 * restores only a bar that this code hid.
	 */
	boolean hidingKeyboard = false;

	/**
	 * Main-thread handler for banner updates and the timed popup hides. It is separate from
	 * debounceHandler, so clearing pending deep-link tasks does not cancel this work.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	// End region Navigation Handlers

	Map<Integer, NavHostFragment> hosts = new HashMap<>();

	/**
	 * The host attached most recently by switchToHost; null until the first switch.
	 */
	NavHostFragment currentHost;

	/**
	 * Controller of currentHost; null until the first switch, which didHandleDeepLink and
	 * navigateIfInCurrentGraph both check.
	 */
	NavController currentController;

	/**
	 * Used on a background thread for the location autocomplete lookup.
	 */
	@Inject
	RestClient client;

	/**
	 * Its cookie jar receives the refresh token carried by a completed multi-factor setup link.
	 */
	@Inject
	JwtClient jwtClient;

	/**
	 * Decides in onCreate between the tab setup and the login flow, and supplies the MFA
	 * grace-period setting.
	 */
	@Inject
	OnboardingManager onboardingManager;

	// Destinations are only tracked once a host has been switched to
	boolean hasSwitchedToHost = false;
	/**
	 * Set by setupUserManagerListeners so that handleMultiFactorSetupCompleted does not add a
	 * second profile observer.
	 */
	boolean hasUserManagerListenersSetup = false;
	/**
	 * Detaches the current host and attaches the host for graphId as the primary navigation
	 * fragment, so back presses go to its stack. After state has been saved or the manager is
	 * destroyed it returns unchanged, because committing a transaction then would throw.
	 */
	public void switchToHost(int graphId) {
		if(getSupportFragmentManager().isStateSaved() || getSupportFragmentManager().isDestroyed()) {
			return;
		}

		// Find the host
		NavHostFragment hostFragment = hosts.get(graphId);
		// A graphId that is not in graphIds has no host, so the call is logged and ignored.
		if(hostFragment == null) {
			SentryLogcatAdapter.w("didHandleDeepLink", "Host not found for id: " + graphId);
			return;
		}

		// Bring it forward. Give it focus.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Detaching keeps the old host and its back stack in the fragment manager, so returning to
		// that tab restores its last screen.
		if(currentHost != null) {
			transaction.detach(currentHost);
		}
		transaction.attach(hostFragment)
				.setPrimaryNavigationFragment(hostFragment)
				.commit();
		// Runs the commit at once so that the new host's controller and current destination are
		// ready for the lines below.
		getSupportFragmentManager().executePendingTransactions();

		// Top-level references
		currentHost = hostFragment;
		currentController = hostFragment.getNavController();
		// From here on, the destination listeners added in onCreate send analytics.
		hasSwitchedToHost = true;
		// The switch itself counts as a visit and is tracked with no arguments.
		if(currentController.getCurrentDestination() != null) {
			Log.d("didHandleDeepLink","switched to host " + currentController.getCurrentDestination());
			analytics.trackDestination(currentController.getCurrentDestination(), null);
		}
	}

	/**
	 * Reloads the visible screen: it pops the current destination, then navigates to the same id
	 * with the arguments of the host's first child fragment, which keeps the back stack depth
	 * unchanged.
	 */
	public void refreshCurrentFragment() {
		if(currentHost == null || currentController == null) {
			return;
		}

		Fragment currentFragment = currentHost.getChildFragmentManager()
				.getFragments()
				.get(0);
		Bundle currentDestinationArgs = currentFragment.getArguments();
		int currentDestinationId = currentController.getCurrentDestination().getId();
		currentController.popBackStack();
		currentController.navigate(currentDestinationId, currentDestinationArgs);
	}
	// endregion

	private static String getConnectionStateString(ConnectionState state) {
		// Maps each ConnectionState to its constant name for the log lines; any other value gives
		// ?.
		return switch (state) {
		case CONNECTED -> "CONNECTED";
		case DISCONNECTED -> "DISCONNECTED";
		case RECONNECTING -> "RECONNECTING";
		case CONNECTING -> "CONNECTING";
		case DISCONNECTING -> "DISCONNECTING";
		case ALL -> "ALL";
		default -> "?";
		};
	}

	/**
	 * Builds all tab hosts, wires the listeners for connection, navigation and gestures, routes
	 * the launching intent, and then picks the starting tab or the login flow.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fields supplied by the Hilt base class are usable only after this call.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Create and attach nav hosts to fragment manager
		FragmentManager fragman = getSupportFragmentManager();
		Intent intent = getIntent();
		// Set from the handlers further down; deepLinkGraphId records the graph whose controller
		// accepted the intent in the loop.
		boolean didHandleDeepLink = false;
		int deepLinkGraphId = 0;
		// Each graph gets a host that is added and detached in the same transaction, so every host
		// exists in the fragment manager but none is shown until switchToHost attaches one.
		for(int i = 0; i < graphIds.length; i++) {
			int graphId = graphIds[i];

			NavHostFragment host = NavHostFragment.create(graphId);
			hosts.put(graphId, host);

			// Add it to the fragment manager
			fragman.beginTransaction().add(R.id.hostContainer, host, "host_" + graphId)
					.detach(host)
					.commitNow();

			// commitNow above has created the host, so its NavController exists here.
			NavController controller = host.getNavController();

			// Analytics tracking
			controller.addOnDestinationChangedListener((controller1, destination, arguments) -> {
				// Destination changes before the first switchToHost, such as start destinations
				// during setup, are not tracked.
				if(hasSwitchedToHost) {
					analytics.trackDestination(destination, arguments);
				}
			});

			// Handle deep links
			if(controller.handleDeepLink(intent)) {
				// When several graphs accept the intent, the last one in graphIds wins, because
				// this variable is overwritten each time.
				Log.d("didHandleDeepLink","host handled " + graphId + " " + host);
				deepLinkGraphId = graphId;
			}
		}

		connectionBanner = findViewById(R.id.connectionBanner);
		connectionListener = new ConnectionEventListener() {
			@Override
			public void onConnectionStateChange(ConnectionStateChange change) {
				// Logs every transition; UI work is done in the posted runnable below.
				Log.i("Pusher", "connection state change prev=" + getConnectionStateString(change.getPreviousState()) + " curr=" + getConnectionStateString(change.getCurrentState()));
				// Pusher reports changes on its own thread, so banner changes are posted to the
				// main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Other states, such as CONNECTING, leave the banner as it is.
						switch(change.getCurrentState()) {
						case CONNECTED:
							connectionBanner.collapse();
							break;
						case DISCONNECTED:
						case RECONNECTING:
							connectionBanner.showConnectionBanner();
							break;
						}
					}
				});
			}

			@Override
			public void onError(String message, String code, Exception e) {
				// Errors are only logged; the banner follows state changes alone.
				SentryLogcatAdapter.w("Pusher", "connection error state=" + getConnectionStateString(pusher.getConnection().getState()) + " message=" + message);
			}
		};

		cleanupConnectionListener = new ConnectionEventListener() {
			@Override
			public void onConnectionStateChange(ConnectionStateChange change) {
				// Fires on any state change after onPause bound it, and tears down whatever
				// connection attempt is in progress.
				pusher.disconnect();
			}

			@Override
			public void onError(String message, String code, Exception e) {
			}
		};

		bottomNavBar = findViewById(R.id.bottomNavBar);
		bottomNavBar.setListener(new BottomNavBar.Listener() {
			@Override
			public void onSelected(int graphId) {
				// Selecting a tab swaps in its existing host, so that tab keeps its back stack.
				switchToHost(graphId);
			}

			@Override
			public void onReselected(int graphId) {
				// Reselecting the current tab resets its graph and pops to the start destination,
				// which clears the tab's stack.
				currentController.setGraph(graphId);
				currentController.popBackStack(currentController.getGraph().getStartDestinationId(), false);
			}
		});

		topNavBar = findViewById(R.id.topNavBar);
		gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent motionEvent) {
				return false;
			}

			@Override
			public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
				// Mostly horizontal scrolls, such as carousels, are left to the views.
				if(Math.abs(distanceX) > Math.abs(distanceY)) {
					// If this is horizontal scrolling
					return false;
				}
				// distanceY is positive when the finger moves up. Its negation therefore shrinks
				// both bars as content scrolls down and grows them as it scrolls up.
				boolean didConsumeTopNavbar = topNavBar.resize(distanceY * -1);
				boolean didConsumeBottomNavbar = bottomNavBar.resize(distanceY * -1);
				// The gesture is consumed only when both bars took the delta; otherwise the touch
				// also reaches the view tree.
				return didConsumeTopNavbar && didConsumeBottomNavbar;
			}

			@Override
			public void onShowPress(MotionEvent motionEvent) {

			}

			@Override
			public boolean onSingleTapUp(MotionEvent motionEvent) {
				return false;
			}

			@Override
			public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent motionEvent) {

			}

		});

		// Runs first because it replaces the activity's intent; the local intent still holds the
		// original for the calls below.
		boolean didHandleApp2App = handleIterableIntent(intent);

		// Verification does not stop other routing; it only affects which tab is selected below.
		boolean didHandleVerifyEmail = handleVerifyEmail(intent);

		// When Iterable has taken the link, handleDeepLink is skipped and the attributed URL is
		// routed later in the Iterable callback.
		didHandleDeepLink = didHandleApp2App || handleDeepLink(intent);

		// Only a finished onboarding gets deep-link tab selection and profile observers.
		if(onboardingManager.isComplete()) {

			if(user.getUser() != null) {
				// Identifies the logged-in user to Iterable by email.
				IterableApi.getInstance().setEmail(user.getUser().email);
			}

			if (!didHandleDeepLink) {
				// With no handled link, home is selected unless a graph accepted the intent in the
				// loop above and the intent was not an email confirmation. Example: a link
				// accepted only by the stories graph, with no other handler, selects that graph's
				// tab.
				if (deepLinkGraphId == 0 || didHandleVerifyEmail) {
					bottomNavBar.selectHome();
				} else {
					bottomNavBar.select(deepLinkGraphId);
				}
			}
			// Profile observers are set up only on this path; handleMultiFactorSetupCompleted sets
			// them up later if needed.
			setupUserManagerListeners();
		} else {
			bottomNavBar.selectHome();
			// The login action is navigated on whichever controller is current after home is
			// selected.
			currentController.navigate(R.id.action_global_login);
		}

		// Converts the dp padding values to pixels for the current density.
		int paddingV = ViewUtil.dpToPx(16);
		int paddingH = ViewUtil.dpToPx(24);
		verifyEmailHint = findViewById(R.id.verifyEmailHint);
		verifyEmailHint.setGravity(Gravity.START);
		verifyEmailHint.setPadding(paddingH, paddingV, paddingH, paddingV);

		locationManager.checkLocationChanges();
	}

	// region Debugging Gestures
	// Register this on the appropriate component while debugging.
	private boolean onDebugLongClick(View view) {
		// Switch to the debug nav host
		switchToHost(R.navigation.nav_debug);

		// Pop to the bottom
		NavController controller = currentController;
		// Pops the debug graph back to its start destination and keeps that destination.
		controller.popBackStack(controller.getGraph().getStartDestinationId(), false);

		// Returning false leaves the long click unconsumed.
		return false;
	}


	// Handles light/night mode switching.
	@Override
	public void onConfigurationChanged(@NonNull Configuration configuration) {
		// Colours applied at creation are reapplied here, because views that are already inflated
		// keep their old values.
		super.onConfigurationChanged(configuration);

		// Update background
		LinearLayoutCompat container = findViewById(R.id.container);
		container.setBackgroundColor(ViewUtil.getColor(R.color.background_primary));

		// One night-mode flag drives all three bars so that they match.
		boolean isDarkNavigationBar = ViewUtil.isNightMode();
		topNavBar.setNightMode(isDarkNavigationBar);
		connectionBanner.setNightMode(isDarkNavigationBar);
		bottomNavBar.setNightMode(isDarkNavigationBar);

		// Cancel image loads tagged with this activity.
		Picasso.get().cancelTag(this);
	}
	// endregion

	@Override
	protected void onStart() {
		// Share this activity with the application
		Application.getInstance().setActivity(this);

		// Initialize the navbar provider
		navbarProvider.init();
		// The application's activity reference and both providers are set before super.onStart, so
		// they are ready when fragments start.
		hintProvider.init();
		super.onStart();

		// Paired with removeListener under the same key in onStop.
		keyboardWatcher.addListener("main", new KeyboardWatcher.OnKeyboardToggleListener() {
			@Override
			public void onKeyboardShown(int heightPx) {
				// Only a visible bar is hidden, so a bar that a screen has hidden stays hidden
				// after the keyboard closes.
				if(bottomNavBar != null && bottomNavBar.getVisibility() == View.VISIBLE) {
					// If the navbar is visible, temporarily hide it.
					bottomNavBar.setVisibility(View.GONE);
					hidingKeyboard = true;
				}
			}

			@Override
			public void onKeyboardClosed() {
				if(bottomNavBar != null && hidingKeyboard) {
					bottomNavBar.setVisibility(View.VISIBLE);
					hidingKeyboard = false;
				}
			}
		});
	}

	/**
	 * Runs before any view sees the touch. While the locked-out overlay is showing, the scroll
	 * detector is skipped so the bars do not move under it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(lockedOutOverlay != null && lockedOutOverlay.isShowing()){
			return super.dispatchTouchEvent(ev);
		}

		// A consumed vertical scroll returns true, and the event never reaches the view tree.
		if(gestureDetector.onTouchEvent(ev)){
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removing the cleanup listener first stops it from disconnecting the connection started
		// here.
		pusher.getConnection().unbind(ConnectionState.ALL, cleanupConnectionListener);
		pusher.getConnection().bind(ConnectionState.ALL, connectionListener);
		pusher.connect();
		activityFeedManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dropping the banner listener means a paused activity makes no banner updates.
		pusher.getConnection().unbind(ConnectionState.ALL, connectionListener);
		// keep trying to cleanup unwanted channels
		if(pusher.getConnection().getState() == ConnectionState.CONNECTED) {
			pusher.disconnect();
		} else {
			pusher.getConnection().bind(ConnectionState.ALL, cleanupConnectionListener);
		}
		activityFeedManager.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Remove keyboard watcher
		keyboardWatcher.removeListener("main");

		// No activity to bring in notifications.
		Application.getInstance().setActivity(null);
	}


	/**
	 * Observes profile changes for this activity's lifecycle and runs the welcome-popup and
	 * locked-out checks for each non-null profile.
	 */
	public void setupUserManagerListeners() {

		user.getProfileObservable().observe(this, profile -> {
			if (profile == null) {
				return;
			}

			// If the country has been updated, don't show either the welcome popup or the locked out view
			if (user.hasChangedCountryOfResidence) {
				user.hasChangedCountryOfResidence = false;
				return;
			}

			showWelcomePopupIfNeeded();
			showLockedOutRequiredViewIfNeeded();
		});

		hasUserManagerListenersSetup = true;
	}

	/**
	 * Shows the popup for a logged-in user who has not seen it yet or who has a pending
	 * data-cleanup notice. Later choices override earlier ones: login success, then data cleanup,
	 * then new-user text. A new user with a cleanup pending therefore sees the new-user text.
	 */
	public void showWelcomePopupIfNeeded() {
		boolean isLoggedIn = user.isLoggedIn();
		boolean hasShownPopupYet = user.hasShownWelcomePopup();
		boolean needsToDisplayCleanupPopup = user.needsToDisplayDataCleanupPopup();

		if(isLoggedIn && (!hasShownPopupYet || needsToDisplayCleanupPopup)) {
			String username = user.getUsername();
			String title = getString(R.string.login_success_title, username);
			String  message = getString(R.string.login_success_message);
			if (needsToDisplayCleanupPopup) {
				title = getString(R.string.data_cleanup_complete_title, username);
				message = getString(R.string.data_cleanup_complete_message);
			}
			if (user.isNewUserRegisteredInApp()) {
				title = getString(R.string.login_success_title_new_users, username);
				message = getString(R.string.login_success_message_new_users);
			}

			WelcomePopup welcomePopup = findViewById(R.id.welcomePopup);
			welcomePopup.setTitle(title);
			welcomePopup.setMessage(message);

			// If an onboarding dialog is on screen, the popup and its flags wait until that dialog
			// is dismissed.
			OnboardingPromptDialog dialog = findDialogByTagPart(getSupportFragmentManager(), "dark_dialog_");

			if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
				dialog.setOnDismissListener(fragment -> {
					welcomePopup.show();
					// Marking the popup as shown and clearing the cleanup flag keeps the next
					// profile update from showing it again.
					user.setShowWelcomePopup(true);
					user.setNeedsToDisplayDataCleanupPopup(false);
					// The popup hides itself 4 seconds later through the main handler.
					handler.postDelayed(welcomePopup::hide, 4000);
				});
			} else {
				welcomePopup.show();
				user.setShowWelcomePopup(true);
				user.setNeedsToDisplayDataCleanupPopup(false);
				handler.postDelayed(welcomePopup::hide, 4000);
			}
		}

	}

	/**
	 * Shows the security-update message in the same popup. When shown at once the popup flags are
	 * left as they are; when it waits for an open onboarding dialog to close, the flags are set on
	 * dismissal.
	 */
	private void showAuthUpdatedPopup() {
		String username = user.getUsername();
		String title = getString(R.string.auth_update_title, username);
		String  message = getString(R.string.auth_update_message);

		WelcomePopup welcomePopup = findViewById(R.id.welcomePopup);
		welcomePopup.setTitle(title);
		welcomePopup.setMessage(message);

		OnboardingPromptDialog dialog = findDialogByTagPart(getSupportFragmentManager(), "dark_dialog_");
		if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
			dialog.setOnDismissListener(fragment -> {
				welcomePopup.show();
				user.setShowWelcomePopup(true);
				user.setNeedsToDisplayDataCleanupPopup(false);
				handler.postDelayed(welcomePopup::hide, 4000);
			});
		} else {
			welcomePopup.show();
			handler.postDelayed(welcomePopup::hide, 4000);
		}
	}

	/**
	 * Locks the app when the profile forces MFA, or when a logged-in user without MFA who is
	 * registered to bid or has no country of residence is past the MFA grace period. Otherwise the
	 * overlay is hidden. Example: logged in, not registered to bid, country set, no MFA gives
	 * hidden whatever the grace period, unless MFA is forced.
	 */
	public void showLockedOutRequiredViewIfNeeded() {
		boolean isLoggedIn = user.isLoggedIn();
		boolean hasMFAEnabled = user.hasMFAEnabled();
		boolean isRegisteredToBid = user.isRegisteredToBid();
		boolean isMFAForcedRequired = user.getProfile() != null && user.getProfile().isForceMFA();
		boolean isMFAReleasedGracePeriodPassed = onboardingManager.getAppSettings().isMfaReleasedAndGracePeriodPassed();
		// An empty string counts as not set, the same as null.
		boolean countryOfResidenceSet = user.getProfile() != null && user.getProfile().countryOfResidence != null && !user.getProfile().countryOfResidence.isEmpty();

		if(isMFAForcedRequired ||
				(isLoggedIn &&
						(isRegisteredToBid || !countryOfResidenceSet) &&
						!hasMFAEnabled &&
						isMFAReleasedGracePeriodPassed
				)) {
			showLockedOutRequiredView();
		} else {
			hideLockedOutRequiredView();
		}
	}

	/**
	 * Opens the onboarding dialog at the MFA setup page; closing it reloads the app settings.
	 */
	private void showMFASetupDialog() {
		OnboardingPromptDialog dialog = new OnboardingPromptDialog(MultiFactorSetupPage.ORDER);
		dialog.setOnDismissListener(dialogInterface -> {
			// Reload the app settings after the dialog is closed
			user.loadAppSettings();
		});
		dialog.show();
	}

	/**
	 * Returns early when the overlay is already up, so repeated profile updates do not stack
	 * overlays. The overlay dims the screen by half and cannot be cancelled; its primary action
	 * starts MFA setup and its secondary action signs out.
	 */
	private void showLockedOutRequiredView() {

		if(this.lockedOutOverlay != null && this.lockedOutOverlay.isShowing()) {
			return;
		}

		ActionRequiredView actionView = new ActionRequiredView(this);
		lockedOutOverlay = OverlayView.make(this,actionView)
				.setDimAmount(0.5f)
				.setCancelable(false);

		// The first line of the description is shown in bold
		String sampleText = getString(R.string.action_required_complete_access_limited);
		// Splits on newlines; the first line of the string becomes the bold phrase inside the full
		// description.
		String title = sampleText.split("\\n")[0];

		actionView.setRadius(8);
		actionView.showSecondaryAction(true);
		actionView.setDescription(TextUtils.createBoldSpanForPhrase(sampleText,title));
		actionView.setPrimaryActionClickListener(view -> {
			showMFASetupDialog();
		});
		actionView.setSecondaryActionClickListener(view -> {
			// Sign-out dismisses the overlay here; the MFA action leaves it in place.
			user.signOut();
			lockedOutOverlay.dismiss();
		});

		lockedOutOverlay.show();
	}

	private void hideLockedOutRequiredView() {
		if ((this.lockedOutOverlay != null) && (this.lockedOutOverlay.isShowing())) {
			this.lockedOutOverlay.dismiss();
		}
	}

	/**
	 * Treats the first child fragment of the current host as the visible screen; returns null when
	 * no host is attached yet or the host has no children.
	 */
	public Fragment getCurrentFragment() {
		if(currentHost == null) {
			return null;
		}
		List<Fragment> frags = currentHost.getChildFragmentManager().getFragments();
		if(frags.isEmpty()) {
			return null;
		}
		return frags.get(0);
	}

	// Other Getters
	public NavController getCurrentController() {
		return currentController;
	}

	/**
	 * Returns a tab's controller whether or not its host is attached; null for a graphId with no
	 * host.
	 */
	public NavController getController(int graphId) {
		if(!hosts.containsKey(graphId)) {
			return null;
		}
		return hosts.get(graphId).getNavController();
	}

	public NavbarProvider getNavbarProvider() { return navbarProvider;}

	public KeyboardWatcher getKeyboardWatcher() {
		return keyboardWatcher;
	}

	/**
	 * Each call starts the visual media picker for one MIME type and returns a new LiveData that
	 * receives the chosen list.
	 */
	public LiveData<List<Uri>> getMultipleContents(String mimeType) {
		multipleContentUris = new MutableLiveData<>();
		multipleContentLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(new ActivityResultContracts.PickVisualMedia.SingleMimeType(mimeType)).build());
		return multipleContentUris;
	}

	/**
	 * Launches free-form speech recognition. The returned LiveData receives the first recognised
	 * phrase, and nothing if recognition does not return OK.
	 */
	public LiveData<String> getDictation() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		dictation = new MutableLiveData<>();
		dictateLauncher.launch(intent);
		return dictation;
	}


	// Other getters
	public UserManager getUserManager() {
		return user;
	}

	public Analytics getAnalytics() {
		return analytics;
	}


	/**
	 * Routes links that arrive while the activity already exists. Unlike onCreate, it selects no
	 * default tab when nothing handled the link.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// track the "link_open" event
		analytics.trackEvent("link_open", new Bundle());
		super.onNewIntent(intent);
		// Same order as in onCreate: the Iterable handler first, then email verification, then
		// general routing when Iterable did not take the link.
		boolean didHandleApp2App = handleIterableIntent(intent);
		handleVerifyEmail(intent);
		if (!didHandleApp2App) {
			handleDeepLink(intent);
		}
	}

	/**
	 * Requires both an action and a data URI; an intent missing either is reported unhandled.
	 */
	public boolean handleDeepLink(Intent intent) {
		String action = intent.getAction();
		Uri uri = intent.getData();
		if (action != null && uri != null) {
			return didHandleDeepLink(intent, uri);
		}
		return false;
	}

	/**
	 * For a VIEW intent with data, hands the URL to Iterable, which tracks it and calls back with
	 * the attributed URL; that URL is then routed through didHandleDeepLink. Returns true at once,
	 * before the callback runs, so callers skip their own routing.
	 */
	private boolean handleIterableIntent(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
			// Handle attributed deep link
			IterableApi.getInstance().getAndTrackDeepLink(intent.getDataString(), new IterableHelper.IterableActionHandler() {
				@Override
				public void execute(String attributedUrl) {
					// The original intent is passed along with the attributed URI, so browser
					// fallbacks that read the intent see the original intent's data.
					didHandleDeepLink(intent, Uri.parse(attributedUrl));
				}
			});

			// Replace the intent so the link isn't handled again.
			setIntent(new Intent(Intent.ACTION_MAIN));
			// True means Iterable now owns routing for this link.
			return true;
		}
		return false;
	}

	/**
	 * Tries routes in order: the app scheme, ?p= post links, listing and comment links, dated post
	 * links, editorial categories, any graph's declared deep links, the fixed paths in the switch,
	 * the root path, browser-only paths, member, notification and location pages, then make/model
	 * and make pages. The first match returns. Several routes schedule navigation through
	 * executeDelayedTask, so true means the link was routed, not that navigation has already
	 * happened.
	 */
	public boolean didHandleDeepLink(Intent intent, Uri intentUri) {
		if (intentUri == null) {
			return false;
		}
		Log.d("didHandleDeepLink", "intentUri: " + intentUri.getPath());

		// Default to the discover graph, when no highlighted tab is set for navigation.
		if (currentController == null) {
			// Before any tab has been chosen, the discover host is attached so that later steps
			// have a controller.
			for (Map.Entry<Integer, NavHostFragment> entry : hosts.entrySet()) {
				if (entry.getKey() == R.navigation.nav_discover) {
					switchToHost(entry.getKey());
					break;
				}
			}
		}

		// Handle scheme-specific navigation for "batmobile://"
		if ("batmobile".equals(intentUri.getScheme())) {
			// Custom-scheme links are always reported handled once the scheme matches.
			return handleAppScheme(intentUri);
		}

		// Check for WordPress post URL format (/?p=<postId>)
		if (intentUri.getQueryParameter("p") != null &&
				(intentUri.getPath() == null || intentUri.getPath().isEmpty() || intentUri.getPath().equals("/"))) {
			return handleWordPressPostUrl(intent, intentUri);
		}

		// Check for listing URL "/listing/..."
		Pattern listingPattern = Pattern.compile("https?://[^/]+/listing/([^/?#]+)", Pattern.CASE_INSENSITIVE);
		Matcher listingMatcher = listingPattern.matcher(intentUri.toString());
		if (listingMatcher.find()) {
			String listingSlug = listingMatcher.group(1);
			Bundle args = new Bundle();
			args.putString(ListingFragment.LISTING_ID_OR_SLUG, listingSlug);
			try {
				// Navigation is deferred, and runs only if the current graph contains the listing
				// destination.
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.listing, args);
				});
				return true;
			} catch (Exception e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Invalid navigation controller");
			}
		}

		// Handle comment deep links (/listing/<slug>/#comment-<commentId>)
		Pattern commentPattern = Pattern.compile("https?://[^/]+/listing/([^/]+)/#comment-(\\d+)");
		Matcher commentMatcher = commentPattern.matcher(intentUri.toString());
		if (commentMatcher.matches()) {
			String listingIdOrSlug = commentMatcher.group(1);
			String commentIdString = commentMatcher.group(2);

			Bundle args = new Bundle();
			args.putString(ListingFragment.LISTING_ID_OR_SLUG, listingIdOrSlug);
			try {
				// A comment id too large for an int throws NumberFormatException, and routing
				// falls through to the later checks.
				args.putInt(ListingFragment.JUMP_TO_COMMENT_ID, Integer.parseInt(commentIdString));
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.listing, args);
				});
				return true;
			} catch (NumberFormatException e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Invalid commentId format: " + commentIdString);
			} catch (Exception e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Invalid navigation controller");
			}
		}

		// Handle Post Links /<yyyy>/<mm>/<dd>/<slug>/
		Pattern postPattern = Pattern.compile("https?://[^/]+/(\\d{4})/(\\d{2})/(\\d{2})/([^/]+)/");
		Matcher postMatcher = postPattern.matcher(intentUri.toString());
		if(postMatcher.find()) {

			Bundle args = new Bundle();
			String urlString = intentUri.toString();
			boolean hasComment = urlString.contains("#comment-");
			// Only these two markers change which path segment holds the slug.
			boolean hasPageAnchorOrQueryParamsTRKinfo = urlString.contains("?utm_source");

			if(hasComment) {
				int commentJumpId = 0;
				int commentPosition = urlString.indexOf("#comment-");
				if (commentPosition != -1) {
					// Takes the text after the 9 characters of #comment-, so ...#comment-77 gives
					// 77.
					String temp = urlString.substring(commentPosition + 9);
					commentJumpId = Integer.parseInt(temp);
				}
				args.putInt(PostFragment.JUMP_TO_COMMENT_ID, commentJumpId);

			}

			String[] parts = urlString.split("/");
			String postId = parts[parts.length-(hasComment || hasPageAnchorOrQueryParamsTRKinfo ? 2 : 1)];
			args.putString(PostFragment.POST_ID_OR_SLUG, postId);

			try {
				// The stories tab is switched inside the delayed task, so the switch happens after
				// the debounce and before the post navigation.
				executeDelayedTask(() -> {
					// Switch tab AFTER a delay
					bottomNavBar.selectStories();
					switchToHost(R.navigation.nav_stories);

					// Navigate after the bottom nav controller is ready.
					navigateIfInCurrentGraph(R.id.post, args);
				});
				return true;
			} catch (Exception e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Invalid navigation controller");
			}
		}
		// Handle category links (/editorial/...)
		Pattern categoryPattern = Pattern.compile("https?://[^/]+/editorial/([^/]+)/");
		Matcher categoryMatcher = categoryPattern.matcher(intentUri.toString());

		if (categoryMatcher.matches()) {
			String categorySlug = categoryMatcher.group(1);
			Bundle bundle = new Bundle();
			bundle.putString(StoryCategoryFragment.CATEGORY_SLUG, categorySlug);
			try {
				// The tab is selected immediately; only the navigation waits for the debounce.
				bottomNavBar.selectStories();
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.category, bundle);
				});
				return true;
			} catch (Exception e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Invalid navigation controller");
			}
		}

		try {
			// Each tab graph is asked whether it declares a deep link for the URI; the HashMap
			// gives no fixed order among graphs.
			for (Map.Entry<Integer, NavHostFragment> entry : hosts.entrySet()) {
				NavController controller = entry.getValue().getNavController();
				if (controller.getGraph().hasDeepLink(intentUri)) {
					Log.d("didHandleDeepLink", "hasDeepLink for " + intentUri);

					// Switch tab
					if (currentController != controller) {
						if (entry.getKey() == R.navigation.nav_discover) {
							bottomNavBar.selectHome();
						} else if (entry.getKey() == R.navigation.nav_watchlist) {
							bottomNavBar.selectWatchlist();
						} else if (entry.getKey() == R.navigation.nav_auction) {
							bottomNavBar.selectAuctions();
						} else if (entry.getKey() == R.navigation.nav_stories) {
							bottomNavBar.selectStories();
						} else if (entry.getKey() == R.navigation.nav_more) {
							bottomNavBar.selectMore();
						}
						switchToHost(entry.getKey());
					}
					// Execute the navigation, debounced
					executeDelayedTask(() -> {
						// Navigates the controller captured from the matching entry, not whatever
						// currentController is when the task runs.
						controller.navigate(intentUri);
					});
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during this scan reports the link as handled, which ends routing.
			return true;
		}

		// The patterns below are used only after the switch. Because they are checked with
		// matches(), each one must fit the whole path.
		String path = intentUri.getPath();
		// Deeplink /location/<name>/
		Pattern location = Pattern.compile("/location/([^/]+?)/");
		// Groups exclude /, so a path fits only patterns with its exact segment count;
		// /location/miami/ also fits makeModel, which is why location is checked first further
		// down.
		Matcher locationMatcher = location.matcher(path);
		// Deeplink /cadillac/ctsv-coupe/
		Pattern makeModel = Pattern.compile("/([^/]+?)/([^/]+?)/");
		Matcher makeModelMatcher = makeModel.matcher(path);
		// Deeplink /cadillac/
		Pattern makes = Pattern.compile("/([^/]+?)/");
		Matcher makesMatcher = makes.matcher(path);
		// Deeplink /cars/bmw/m5/130/
		Pattern modelId = Pattern.compile("/([^/]+?)/([^/]+?)/([^/]+?)/([^/]+?)/");
		Matcher modelIdMatcher = modelId.matcher(path);

		// Exact-path cases; each case returns, and a path that matches no case continues past the
		// switch.
		switch (intentUri.getPath()) {
		case "/more/":
			bottomNavBar.selectMore();
			switchToHost(R.navigation.nav_more);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.more, null);
			});
			return true;
		case "/frequently-asked-questions/":
		case "/faq/":
			bottomNavBar.selectMore();
			switchToHost(R.navigation.nav_more);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.faq, null);
			});
			return true;
		case "/how-bat-works/":
			bottomNavBar.selectMore();
			switchToHost(R.navigation.nav_more);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.how_bat_works, null);
			});
			return true;
		// Deeplink /wp-admin/admin-ajax.php?action=bat_keyword_page_watch&model=<model>
		case "/wp-admin/admin-ajax.php":
			String action = intentUri.getQueryParameter("action");
			// A matching action plus a model opens the auctions overview for that model; this path
			// returns true even when the parameters are missing.
			if(action != null && action.equals("bat_keyword_page_watch")) {
				String watchCarModel = intentUri.getQueryParameter("model");
				if(watchCarModel != null) {
					Bundle bundle = new Bundle();
					bundle.putString("modelId", watchCarModel);
					bottomNavBar.selectAuctions();
					switchToHost(R.navigation.nav_auction);
					executeDelayedTask(() -> {
						navigateIfInCurrentGraph(R.id.overview, bundle);
					});
				}
			}
			return true;
		// Deeplink /account/profile/notifications/
		case "/account/profile/notifications/":
			bottomNavBar.selectMore();
			switchToHost(R.navigation.nav_more);
			// A logged-out user lands on the More page with a welcome dialog that cannot be
			// cancelled, instead of the settings screen.
			if (user.isLoggedIn()) {
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.notification_settings, null);
				});
			} else {
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.more, null);
					OnboardingPromptDialog dialog = new OnboardingPromptDialog(WelcomePage.ORDER);
					dialog.setCancelable(false);
					dialog.show(getSupportFragmentManager(), "onboardingDialog");
				});
			}
			return true;
		// Deeplink /account/login/rp/?login=<username>&token=<token>
		case "/account/login/rp/": {
			// Carries the login and token query values to the reset-password page. Any open dark
			// onboarding dialog is dismissed first, and a destination listener on the current
			// controller closes the reset dialog when the user navigates elsewhere.
			Bundle bundle = new Bundle();
			bundle.putString("username", intentUri.getQueryParameter("login"));
			bundle.putString("token", intentUri.getQueryParameter("token"));
			bottomNavBar.selectHome();
			switchToHost(R.navigation.nav_discover);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.discover, null);
				OnboardingPromptDialog darkDialog = findDialogByTagPart(getSupportFragmentManager(), "dark_dialog_");
				if (darkDialog != null && darkDialog.getDialog() != null && darkDialog.getDialog().isShowing()) {
					darkDialog.dismiss();
				}
				// Close the onboarding dialog when navigating away
				NavController.OnDestinationChangedListener listener = (navController, destination, arguments) -> {
					OnboardingPromptDialog onboardingDialog = findDialogByTagPart(getSupportFragmentManager(), "onboardingDialog");
					if (onboardingDialog != null && onboardingDialog.getDialog() != null && onboardingDialog.getDialog().isShowing()) {
						onboardingDialog.dismiss();
					}
				};
				currentController.addOnDestinationChangedListener(listener);
				new OnboardingPromptDialog(ResetPasswordPage.ORDER, bundle).show(getSupportFragmentManager(), "onboardingDialog");
			});
			return true;
		}
		case "/account/confirm/":
			bottomNavBar.selectMore();
			switchToHost(R.navigation.nav_more);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.more, null);
				// The confirmation call started by handleVerifyEmail may still be running, so the
				// what's-next dialog appears only if verification has already reported true when
				// the delayed task runs.
				if (Boolean.TRUE.equals(user.onEmailVerified.getValue())) {
					OnboardingPromptDialog dialog = new OnboardingPromptDialog(WhatsNextPage.ORDER);
					dialog.setCancelable(false);
					dialog.show(getSupportFragmentManager(), "onboardingDialog");
				}
			});
			return true;
			case "/account/profile/":
				bottomNavBar.selectMore();
				switchToHost(R.navigation.nav_more);
				// When logged in, navigation happens at once, not debounced, through the activity
				// registered with Application.
				if (user.isLoggedIn()) {
					Activity activity = Application.getInstance().getActivity();
					if (activity instanceof MainActivity) {
						MainActivity mainActivity = (MainActivity) activity;
						if (mainActivity.getCurrentController() != null) {
							mainActivity.getCurrentController().navigate(R.id.action_more_to_account_info);
						}
					}
				} else {
					executeDelayedTask(() -> {
						navigateIfInCurrentGraph(R.id.more, null);
						OnboardingPromptDialog dialog =
								new OnboardingPromptDialog(WelcomePage.ORDER);
						dialog.setCancelable(false);
						dialog.show(getSupportFragmentManager(), "onboardingDialog");
					});
				}
				return true;
			case "/account/listings/":
				bottomNavBar.selectMore();
				switchToHost(R.navigation.nav_more);
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.sell, null);
				});
				return true;
			case "/account/register/":
				// The register dialog opens only when isLoggedIn is true; otherwise the link is
				// reported handled and nothing happens.
				if (user.isLoggedIn()) {
					bottomNavBar.selectMore();
					switchToHost(R.navigation.nav_discover);
					executeDelayedTask(() -> {
						navigateIfInCurrentGraph(R.id.discover, null);
					});
					OnboardingPromptDialog dialog = new OnboardingPromptDialog(RegisterPage.ORDER);
					dialog.setCancelable(false);
					dialog.show(getSupportFragmentManager(), "onboardingDialog");
				}
				return true;
			case "/no-reserve/": {
				// Builds an active no-reserve filter and opens the auction listing page with it;
				// Bundler.bundle packs the filter into the arguments.
				Filter noReserveFilter = new Filter();
				noReserveFilter.setStatus(Filter.Status.ACTIVE);
				noReserveFilter.setType(Filter.Type.NO_RESERVE);

				Bundle bundle = Bundler.bundle(noReserveFilter);
				bundle.putString("title", "No Reserve Auctions");
				bundle.putString("plp", "no-reserve");
				bottomNavBar.selectAuctions();
				switchToHost(R.navigation.nav_auction);
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.plp, bundle);
				});
				return true;
			}
			case "/premium/": {
				// Same as the no-reserve route, but with the premium type and its own title and
				// page key.
				Filter premiumFilter = new Filter();
				premiumFilter.setStatus(Filter.Status.ACTIVE);
				premiumFilter.setType(Filter.Type.PREMIUM);

				Bundle bundle = Bundler.bundle(premiumFilter);
				bundle.putString("title", "Premium Auctions");
				bundle.putString("plp", "premium");
				bottomNavBar.selectAuctions();
				switchToHost(R.navigation.nav_auction);
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.plp, bundle);
				});
				return true;
			}
			case "/models/": {
				// Opens the browse page listing makes in the auctions tab.
				Bundle bundle = new Bundle();
				bundle.putString("type", "makes");
				bundle.putString("name", "Makes");
				bottomNavBar.selectAuctions();
				switchToHost(R.navigation.nav_auction);
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.browse, bundle);
				});
				return true;
			}
			case "/mobile-daily-summary/": {
				bottomNavBar.selectHome();
				switchToHost(R.navigation.nav_discover);

				// Collects every query parameter for matching against Iterable inbox links in
				// getDailyDigestTitle.
				Map<String, String> customParamsMap = new HashMap<>();
				Set<String> queryParamScheme = intentUri.getQueryParameterNames();
				Iterator<String> it = queryParamScheme.iterator();
				while (it.hasNext()) {
					String qp = it.next();
					customParamsMap.put(qp, intentUri.getQueryParameter(qp));
				}

				List<String> queryParamsList = new ArrayList<>(queryParamScheme);
				// Expects exactly three parameters, read by position in order of first appearance:
				// the first names the filter (era or origin) and holds its value, the second is a
				// timestamp, and the third is a fallback timestamp.
				if(queryParamScheme.size() == 3) {
					String filterValueName = intentUri.getQueryParameter(queryParamScheme.toArray()[1].toString());
					String endDateTime = intentUri.getQueryParameter(queryParamScheme.toArray()[2].toString());
					String plpQueryParamValue = intentUri.getQueryParameter(queryParamScheme.toArray()[0].toString());
					// Era values gain an s unless they contain pre, so era=1960 becomes 1960s.
					if (queryParamsList.get(0).equals("era") && !plpQueryParamValue.contains("pre")) {
						plpQueryParamValue = plpQueryParamValue + "s";
					}

					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

					if (filterValueName == null || filterValueName.isEmpty()) {
						filterValueName = endDateTime;
					}
					if (filterValueName != null && !filterValueName.isEmpty()) {
						TimeZone pstTimeZone = TimeZone.getTimeZone("America/Los_Angeles");
						// Stops if the device lacks this zone, because getTimeZone returns GMT for
						// an unknown ID.
						if (!pstTimeZone.getID().equals("America/Los_Angeles")) {
							return false;
						}
						sdf.setTimeZone(pstTimeZone);

						Calendar pstCalendar = Calendar.getInstance();
						pstCalendar.setTimeZone(pstTimeZone);
						long timeStampValue;
						try {
							// The value is in seconds since the epoch; a non-numeric value ends
							// routing with false.
							timeStampValue = Long.parseLong(filterValueName);
						} catch (NumberFormatException e) {
							e.printStackTrace();
							return false;
						}

						Date timeStampDate = new Date(timeStampValue * 1000);
						Calendar utcCalendar = Calendar.getInstance();
						utcCalendar.setTimeZone(pstTimeZone);
						utcCalendar.setTime(timeStampDate);
						int hourOfDay = utcCalendar.get(Calendar.HOUR_OF_DAY);

						// Before 5 PM the digest belongs to the previous day
						if (hourOfDay < 17) {
							pstCalendar.setTime(timeStampDate);
							pstCalendar.add(Calendar.DAY_OF_YEAR, -1);
							timeStampDate = pstCalendar.getTime();
						}

						// Example: a timestamp at 10:00 Pacific on the 5th is before 17:00, so it
						// moves to the 4th, and the window runs from 17:00:01 on the 4th to
						// 17:00:00 on the 5th.
						pstCalendar.setTime(timeStampDate);
						int year = pstCalendar.get(Calendar.YEAR);
						int month = pstCalendar.get(Calendar.MONTH);
						int day = pstCalendar.get(Calendar.DAY_OF_MONTH);

						Calendar calendar = Calendar.getInstance();
						calendar.setTimeZone(pstTimeZone);
						calendar.set(Calendar.YEAR, year);
						calendar.set(Calendar.MONTH, month);
						calendar.set(Calendar.DAY_OF_MONTH, day);
						calendar.set(Calendar.HOUR_OF_DAY, 17);
						calendar.set(Calendar.MINUTE, 0);
						calendar.set(Calendar.SECOND, 0);
						Date date5PMPreviousDay = calendar.getTime();

						Calendar nextDayCalendar = Calendar.getInstance();
						nextDayCalendar.setTime(date5PMPreviousDay);
						nextDayCalendar.add(Calendar.DAY_OF_YEAR, 1);
						Date datePlusOneDay = nextDayCalendar.getTime();

						// Converts to seconds; the +1 keeps the exact 17:00 instant out of the
						// lower bound.
						String minDateStr = String.valueOf(date5PMPreviousDay.getTime() / 1000 + 1);
						String maxDateStr = String.valueOf(datePlusOneDay.getTime() / 1000);

						Filter dailyDigestFilter = new Filter();
						// Only era and origin set a filter field; any other first parameter leaves
						// the filter without one.
						switch (queryParamsList.get(0)) {
						case "era":
							dailyDigestFilter.setEras(Collections.singletonList(plpQueryParamValue));
							break;
						case "origin":
							int locationValue = Integer.parseInt(plpQueryParamValue);
							dailyDigestFilter.setOrigins(Collections.singletonList(locationValue));
							break;
						}
						String dailyDigestTitle = getDailyDigestTitle(customParamsMap);
						dailyDigestFilter.setSort("ta");
						dailyDigestFilter.setMinDate(minDateStr);
						dailyDigestFilter.setMaxDate(maxDateStr);
						dailyDigestFilter.setType(Filter.Type.ALL);

						Bundle bundle = Bundler.bundle(dailyDigestFilter);
						// The title joins the digest name with the MM/dd/yyyy Pacific date of the
						// window start.
						bundle.putString("title", "New " + dailyDigestTitle + " : " + sdf.format(date5PMPreviousDay));
						bundle.putString("plp", "daily-digest");

						executeDelayedTask(() -> {
							navigateIfInCurrentGraph(R.id.plp, bundle);
							return;
						});
						return true;
					}
				}
				// Any other parameter count, or no usable timestamp, reports the link unhandled
				// after the discover tab has already been switched to.
				return false;
			}
		}

		Log.d("didHandleDeepLink", "intentUri: " + intentUri.getPath());

		// The root path opens the home tab.
		if (intentUri.getPath().equals("/")) {
			bottomNavBar.selectHome();
			switchToHost(R.navigation.nav_discover);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.discover, null);
			});
			return true;
		}

		// Links listed in LinksToOpenInBrowser.json open in the browser
		if (openInBrowser(intent)) {
			return true;
		}

		// Paths that have no native page yet open in the browser
		if (intentUri.getPath().startsWith("/account/listings/photos/")
				|| intentUri.getPath().startsWith("/account/listings/pay/")
				|| intentUri.getPath().startsWith("/account/listings/videos/")
				|| intentUri.getPath().startsWith("/review/")
				|| intentUri.getPath().startsWith("/shipping/checkout")
				|| intentUri.getPath().startsWith("/message/send/")
				|| intentUri.getPath().startsWith("/event/")
				|| intentUri.getPath().startsWith("/wp-admin/")
				|| intentUri.getPath().startsWith("/account/login/")
				|| intentUri.getPath().startsWith("/partner/")) {
			// Prefix matches open in the browser.
			IntentBrowserUtil.openInBrowser(this, intent);
			return true;
		}

		// Suffix matches also open in the browser.
		if (intentUri.getPath().endsWith("/fee/") || intentUri.getPath().endsWith("/shipping/")) {
			IntentBrowserUtil.openInBrowser(this, intent);
			return true;
		}

		// Member profile links open the user's profile
		if (intentUri.getPath().startsWith("/member/")) {
			bottomNavBar.selectHome();
			// The last path segment is taken as the username, so /member/someuser/ gives someuser.
			String memberId = intentUri.getLastPathSegment();
			Bundle bundle = new Bundle();
			bundle.putString("key_username", memberId);

			// Without a controller, the profile opens through Shortcut.toUser after 1.5 seconds;
			// otherwise it is a debounced navigation within the current graph.
			if (getCurrentController() == null) {
				Runnable startMainActivity = new Runnable() {
					@Override
					public void run() {
						bottomNavBar.selectHome();
						Shortcut.toUser(memberId);
					}
				};
				handler.postDelayed(startMainActivity, 1500);
			} else {
				bottomNavBar.selectHome();
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.nav_profile, bundle);
				});
			}
			return true;
		}

		if (intentUri.getPath().startsWith("/todayonbat/")) {
			IntentBrowserUtil.openInBrowser(this, intent);
			// Opens in the browser but reports false, so onCreate still selects a default tab.
			return false;
		}

		if (intentUri.getPath().startsWith("/notifications/")) {
			// The last path segment becomes the settings category, so /notifications/outbid/ gives
			// outbid. Logged-out users get nothing, but the link counts as handled.
			String category = intentUri.getLastPathSegment();

			if (user.isLoggedIn()) {
				Bundle bundle = new Bundle();
				if (!category.isEmpty()) {
					bundle.putString(NotificationSettingsFragment.KEY_CATEGORY, category);
				}
				bottomNavBar.selectMore();
				switchToHost(R.navigation.nav_more);
				executeDelayedTask(() -> {
					navigateIfInCurrentGraph(R.id.notification_settings, bundle);
				});
			}
			return true;
		}

		// Four-segment paths open in the browser
		if (modelIdMatcher.matches()) {
			// Four-segment paths such as /cars/bmw/m5/130/ go to the browser.
			IntentBrowserUtil.openInBrowser(this, intent);
			return true;
		}

		if (locationMatcher.matches()) {
			// Looks up the location name with the autocomplete API on a background thread and
			// opens the auctions overview for the first result on the UI thread. An empty or
			// failed lookup does nothing, even though the link is already reported handled.
			String locationString = locationMatcher.group(1);
			Log.d("didHandleDeepLink", "location: " + locationString);

			Executors.newSingleThreadExecutor().execute(() -> {
				try {
					Call<AutocompleteResponse> query = client.getService().getAutocomplete(locationString);
					Response<AutocompleteResponse> response = query.execute();
					if (response.isSuccessful() && response.body() != null && !response.body().results.isEmpty()) {
						runOnUiThread(()-> {
							SearchEntry first = response.body().results.get(0);
							Bundle bundle = new Bundle();
							bundle.putString("slug", first.slug);
							bundle.putString("name", first.title);
							bundle.putString("type", first.resultType);
							bundle.putString("keywordId", first.destination);

							bottomNavBar.selectAuctions();
							switchToHost(R.navigation.nav_auction);
							executeDelayedTask(() -> {
								navigateIfInCurrentGraph(R.id.overview, bundle);
							});
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			return true;
		}

		// If the uri is a /make/model link then load browse model PLP
		if (makeModelMatcher.matches()) {
			// /cadillac/ctsv-coupe/ gives type models, slug ctsv-coupe and name Ctsv-coupe, with
			// only the first letter upper-cased.
			String makeString = makeModelMatcher.group(1);
			String modelString = makeModelMatcher.group(2);

			Log.d("didHandleDeepLink", "make: " + makeString);
			Log.d("didHandleDeepLink", "model: " + modelString);

			String capitalizedName = modelString.substring(0, 1).toUpperCase() + modelString.substring(1);
			Bundle bundle = new Bundle();
			bundle.putString("type", "models");
			bundle.putString("slug", modelString);
			bundle.putString("name", capitalizedName);

			bottomNavBar.selectAuctions();
			switchToHost(R.navigation.nav_auction);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.overview, bundle);
			});
			return true;
		}

		// If the uri is a /make link then load the browse PLP
		if (makesMatcher.matches()) {
			// /cadillac/ gives slug cadillac and name Cadillac.
			String makeString = makesMatcher.group(1);
			String capitalizedName = makeString.substring(0, 1).toUpperCase() + makeString.substring(1);

			Bundle bundle = new Bundle();
			bundle.putString("slug", makeString);
			bundle.putString("name", capitalizedName);

			bottomNavBar.selectAuctions();
			switchToHost(R.navigation.nav_auction);
			executeDelayedTask(() -> {
				navigateIfInCurrentGraph(R.id.overview, bundle);
			});
			return true;
		}

		// Anything left over is reported unhandled, so onCreate falls back to its default tab.
		return false;
	}

	/**
	 * Builds a full https URL on a fixed host from an in-app path and routes it as a VIEW intent,
	 * so internal links follow the same rules as external ones.
	 */
	public boolean handleInternalDeepLink(String urlPath) {
		if(urlPath == null) {
			return false;
		}
		Uri deepLink = Uri.parse("https://auctions.example" + urlPath);
		return didHandleDeepLink(new Intent(Intent.ACTION_VIEW, deepLink), deepLink);
	}

	/**
	 * Gson target for one entry of the bundled JSON list; only url is read.
	 */
	public static class LinksMapping {
		public String url;
	}

	/**
	 * Reads the asset list and keys it by url. An IOException is logged and gives an empty map, so
	 * no link opens in the browser through this list.
	 */
	private Map<String, LinksMapping> loadLinksMapping(Context context) {
		Map<String, LinksMapping> linksMappingInJson = new HashMap<>();
		try {
			InputStream is = context.getAssets().open("LinksToOpenInBrowser.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String json = new String(buffer, "UTF-8");
			Gson gson = new Gson();
			List<LinksMapping> linkPaths = gson.fromJson(json, new TypeToken<List<LinksMapping>>() {
			}.getType());
			for (LinksMapping linkMapping : linkPaths) {
				// Duplicate urls keep the last entry.
				linksMappingInJson.put(linkMapping.url, linkMapping);
			}
		} catch (IOException ex) {
			SentryLogcatAdapter.e("Application", "Failed to load json data. Error: " + ex.getMessage());
		}
		return linksMappingInJson;
	}

	/**
	 * Shows the outcome of a password reset as a hint message.
	 */
	public void handleResetPassword(boolean resetSuccessful) {
		if (resetSuccessful) {
			hintProvider.showMessage("Password Successfully Reset");
		} else {
			hintProvider.showMessage("Unable to login");
		}
	}

	/**
	 * Compares the intent's exact path, trailing slash included, with every url in the asset list,
	 * reloading the file on each call; a match opens the intent in the browser.
	 */
	public boolean openInBrowser(Intent intent) {
		Log.d("didHandleDeepLink", "openInBrowser");
		String path = intent.getData().getPath();
		Map<String, LinksMapping> linkMappings = loadLinksMapping(this);
		for(Map.Entry mapping : linkMappings.entrySet()) {
			if(path.equals(mapping.getKey())) {
				IntentBrowserUtil.openInBrowser(this, intent);
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts email confirmation for a VIEW intent on /account/confirm/ and returns true before the
	 * server answers. The outcome is shown as a message and published on user.onEmailVerified,
	 * which the /account/confirm/ route reads.
	 */
	private boolean handleVerifyEmail(Intent intent) {
		String action = intent.getAction();
		Uri uri = intent.getData();
		if (action != null && uri != null && action.equals(Intent.ACTION_VIEW) && "/account/confirm/".equals(uri.getPath())) {
			String email = uri.getQueryParameter("email");
			String token = uri.getQueryParameter("token");

			user.confirmVerifyEmail(email, token, new UserManager.Listener<>() {
				@Override
				public void onSuccess() {
					hintProvider.showMessage("Email verified!");
					user.onEmailVerified.setValue(true);
				}

				@Override
				public void onFailure(String message) {
					hintProvider.showMessage("Unable to verify email.");
					user.onEmailVerified.setValue(false);
				}

				@Override
				public void onMFARequired() {

				}

			});
			return true;
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 100 is answered; a denied or empty result shows a toast that points to
		// settings.
		if (requestCode == 100) {
				if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "Please enable photos and videos permissions in settings", Toast.LENGTH_LONG).show();
				}
		}
	}

	/**
	 * Finds a dialog fragment by checking if the tag contains the given partial tag.
	 *
	 * @param fragmentManager The fragment manager to search in
	 * @param partialTag The partial tag to search for in fragment tags
	 * @return The found OnboardingPromptDialog or null if not found
	 */
	private OnboardingPromptDialog findDialogByTagPart(FragmentManager fragmentManager, String partialTag) {
		// Get all fragments
		List<Fragment> fragments = fragmentManager.getFragments();

		// Check each fragment's tag
		for (Fragment fragment : fragments) {
			// The first match in fragment order wins. If no tag contains the part, a dialog tagged
			// exactly onboardingDialog is returned, so callers asking for dark_dialog_ can receive
			// that dialog too.
			if (fragment instanceof OnboardingPromptDialog) {
				String tag = fragment.getTag();
				if (tag != null && tag.contains(partialTag)) {
					return (OnboardingPromptDialog) fragment;
				}
			}
		}

		// Try the exact tag approach as fallback
		Fragment exactFragment = fragmentManager.findFragmentByTag("onboardingDialog");
		if (exactFragment instanceof OnboardingPromptDialog) {
			return (OnboardingPromptDialog) exactFragment;
		}

		return null;
	}

	/**
	 * Finds the Iterable inbox message whose payload link has exactly the same query parameters as
	 * the opened link, and builds the title from the third and fourth words of its subtitle, each
	 * capitalised. Example: Top picks: vintage trucks gives Vintage Trucks. A match with a short
	 * or missing subtitle gives DailyDigest; no match gives Daily Digest.
	 */
	public String getDailyDigestTitle(Map<String, String> customParams) {
		Gson gson = new Gson();
		List<IterableInAppMessage> dailyDigestList = new ArrayList<>();
		for (IterableInAppMessage inboxMessage : IterableApi.getInstance().getInAppManager().getInboxMessages()) {
			IterableInAppMessage currentMessage = inboxMessage;
			CustomPayload customPayload = gson.fromJson(currentMessage.getCustomPayload().toString(), CustomPayload.class);
			String link = customPayload.link;
			if (link != null && link.isEmpty() == false) {
				Uri uri = Uri.parse(link);
				Map<String, String> paramMap = new HashMap<>();
				Set<String> params = uri.getQueryParameterNames();
				for (String param : params) {
					paramMap.put(param, uri.getQueryParameter(param));
				}

				// Check if the parameters match with the provided customParams
				if (customParams.equals(paramMap)) {
					if (currentMessage.getInboxMetadata() != null && currentMessage.getInboxMetadata().title != null
							&& currentMessage.getInboxMetadata().subtitle != null) {
						String subtitle = currentMessage.getInboxMetadata().subtitle;
						String[] words = subtitle.split("\\s+");
						if (words.length >= 4) {
							String word3 = words[2].substring(0, 1).toUpperCase() + words[2].substring(1);
							String word4 = words[3].substring(0, 1).toUpperCase() + words[3].substring(1);
							return word3 + " " + word4;
						}
					}
					return "DailyDigest";
				}
			}
		}
		return "Daily Digest";
	}

	/**
	 * Debounces deep-link work. Each call cancels every pending task on debounceHandler and
	 * schedules this one 100 ms later, so only the last of several quick calls runs. The task is
	 * skipped if, at that moment, no host is current or the host is not added.
	 */
	private void executeDelayedTask(Runnable task) {
		debounceHandler.removeCallbacksAndMessages(null);
		debounceHandler.postDelayed(() -> {
			// Only run while the current host is attached.
			if (currentHost != null && currentHost.isAdded()) {
				task.run();
			}
		}, 100);
	}

	/**
	 * Same debounce with a delay chosen by the caller; it shares the queue, so it also cancels
	 * tasks from the other overload.
	 */
	private void executeDelayedTask(Runnable task, long delayMs) {
		debounceHandler.removeCallbacksAndMessages(null);
		debounceHandler.postDelayed(() -> {
			if (currentHost != null && currentHost.isAdded()) {
				task.run();
			}
		}, delayMs);
	}

	/**
	 * A dedicated handler, so removeCallbacksAndMessages(null) clears only deep-link tasks and
	 * leaves banner and popup work on handler alone.
	 */
	private final Handler debounceHandler = new Handler(Looper.getMainLooper());

	/**
		* Helper method to navigate if destination is in current graph
		*/
	private void navigateIfInCurrentGraph(int destinationId, Bundle args) {
		// A destination that findNode cannot find in the current graph, such as one from another
		// tab, is logged and skipped rather than navigated.
		if (currentController != null &&
			currentController.getGraph().findNode(destinationId) != null) {
			currentController.navigate(destinationId, args);
		} else {
			SentryLogcatAdapter.w("didHandleDeepLink",
				"Destination " + destinationId + " not in current graph");
		}
	}

	/**
		* Switches to the tab at the specified index
		*
		* @param tabId The resource ID of the tab to select
		*/
	public void switchTab(int tabId) {
		// Does nothing before onCreate has set bottomNavBar.
		if (bottomNavBar != null) {
			bottomNavBar.select(tabId);
		}
	}


	/**
	 * Handles links using the batmobile:// scheme.
	 * @param appUri the batmobile:// link
	 */
	private boolean handleAppScheme(Uri appUri) {
		// Only the multifactor_setup_completed host does anything, but every link with this scheme
		// counts as handled.
		if (!"batmobile".equals(appUri.getScheme())) return false;

		String host = appUri.getHost();

		if ("multifactor_setup_completed".equals(host)) {

			handleMultiFactorSetupCompleted(appUri);

		}

		return true;
	}

	/**
	 * Outcome of followRedirection; both methods are called on the UI thread.
	 */
	private interface RedirectionCallback {
		void onSuccess(String finalUrl);
		void onFailure(Exception e);
	}

	private void handleMultiFactorSetupCompleted(Uri uri) {
		String refreshToken = uri.getQueryParameter("refresh_token");
		// Any app or page can send this link, so its token is taken only while the MFA setup
		// screen that sent the user to the browser is open.
		OnboardingPromptDialog setupDialog = findDialogByTagPart(getSupportFragmentManager(), "dark_dialog_");
		// Setup counts as awaited when the visible screen is the MFA setup fragment, or when a
		// showing onboarding dialog found by findDialogByTagPart has the MFA setup page as its
		// next value.
		boolean isAwaitingSetup = getCurrentFragment() instanceof MultiFactorSetupFragment
				|| (setupDialog != null && setupDialog.getDialog() != null && setupDialog.getDialog().isShowing()
						&& Integer.valueOf(MultiFactorSetupPage.ORDER).equals(setupDialog.dialogViewModel.next.getValue()));
		 // Without a non-empty token and an awaiting setup screen the cookie is left alone, but
		 // the profile refresh below still runs.
		 if (refreshToken != null && !refreshToken.isEmpty() && isAwaitingSetup) {
			 jwtClient.getCookieJar().replaceCookie("refresh_token", refreshToken);
		}

		// Covers launches where onCreate skipped the observers because onboarding was not
		// complete.
		if (!hasUserManagerListenersSetup) {
			setupUserManagerListeners();
		}
		// Both flags come from the profile before the refresh, and the callback uses these earlier
		// values.
		boolean isMFAEnabled = user.getProfile() != null && user.getProfile().isMFAEnabled();
		boolean isDataCleanupRequired =user.getProfile() != null && user.getProfile().isDataCleanupRequired();
		// Captured now, because the visible fragment may change before the refresh callback runs.
		Fragment currentFragment = getCurrentFragment();

		// Refresh profile data
		user.getAccountProfile(() -> {
			user.setNeedsToDisplayDataCleanupPopup(isDataCleanupRequired);

			// Show appropriate popup
			if (isMFAEnabled && !isDataCleanupRequired) {
				showAuthUpdatedPopup();
			}

			if(isDataCleanupRequired) {
				showWelcomePopupIfNeeded();
			}

			// Advance the OnboardingPromptDialog if it is showing
			OnboardingPromptDialog dialog = findDialogByTagPart(getSupportFragmentManager(), "dark_dialog_");
			if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
				// Advancing the dialog returns early, so the fragment is advanced only when no
				// onboarding dialog is showing.
				dialog.dialogViewModel.onNavigateNext(MultiFactorSetupPage.ORDER);
				return;
			}

			// Handle MultiFactorSetupFragment if present
			if (currentFragment instanceof MultiFactorSetupFragment) {
				// Deferred through the debounce, which also requires the current host to be
				// attached.
				executeDelayedTask(((MultiFactorSetupFragment) currentFragment)::onNavigateNext);
			}
		});
	}

	/**
	 * Repeats the ?p= check from didHandleDeepLink, then resolves the URL's redirects in the
	 * background. The final URL is routed again as a deep link; on failure the post id opens
	 * directly in the stories tab. Returns true before either outcome.
	 */
	private boolean handleWordPressPostUrl(Intent intent, Uri intentUri) {
		if (intentUri.getQueryParameter("p") != null &&
				(intentUri.getPath() == null || intentUri.getPath().isEmpty() || intentUri.getPath().equals("/"))) {
			// This is likely a WordPress post ID URL
			String postId = intentUri.getQueryParameter("p");
			Log.d("didHandleDeepLink", "Found WordPress post ID: " + postId);

			// Try to follow redirection and handle the final URL
			followRedirection(intentUri.toString(), new RedirectionCallback() {
				@Override
				public void onSuccess(String finalUrl) {
					// Parse the final URL and handle it as a regular deep link
					Uri finalUri = Uri.parse(finalUrl);
					// Re-enters the full routing chain with the resolved URI, keeping the original
					// intent for browser fallbacks.
					didHandleDeepLink(intent, finalUri);
				}

				@Override
				public void onFailure(Exception e) {
						// If redirection fails, handle as a regular post ID
						Bundle args = new Bundle();
						args.putString(PostFragment.POST_ID_OR_SLUG, postId);
						executeDelayedTask(() -> {
							bottomNavBar.selectStories();
							switchToHost(R.navigation.nav_stories);
							navigateIfInCurrentGraph(R.id.post, args);
						});
					}
				});
			return true;
		}
		return false;
	}

	/**
	 * Sends a HEAD request with redirects followed, so no body is downloaded, and reports the URL
	 * of the last request made. Any status counts as success; any exception, such as a network
	 * failure, goes to onFailure.
	 */
	private void followRedirection(String url, RedirectionCallback callback) {
		Executors.newSingleThreadExecutor().execute(() -> {
			try {
				OkHttpClient client = new OkHttpClient.Builder()
					.followRedirects(true)
					.build();

				Request request = new Request.Builder()
						.url(url)
						.head() // Use HEAD to avoid downloading content
						.build();

				okhttp3.Response response = client.newCall(request).execute();
				// response.request() is the request that produced the final response, so its URL
				// reflects every redirect that was followed.
				String finalUrl = response.request().url().toString();
				Log.d("didHandleDeepLink", "Final URL after redirection: " + finalUrl);

				// Hops back to the UI thread, because the callbacks touch the tab bar and
				// navigation.
				runOnUiThread(() -> callback.onSuccess(finalUrl));
			} catch (Exception e) {
				SentryLogcatAdapter.e("didHandleDeepLink", "Redirection failed: " + e.getMessage());
				runOnUiThread(() -> callback.onFailure(e));
			}
		});
	}
}
