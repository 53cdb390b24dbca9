/*
 * Shows a seller's live summary of one auction: scheduled end, countdown, reserve status, current
 * bid, view, watcher and bid counts, and actions to lower the reserve, share, open help or open
 * the listings page. The auction comes from a SellerToolsViewModel shared at activity scope.
 * onCreate observes its auction LiveData and calls load, and onCreateView calls load once more
 * after binding the views. load registers a countdown with the AuctionTimer whose ticks call tick,
 * which re-reads the auction from the view model. The timer runs only between onResume and
 * onPause, and the Lower Reserve button hands navigation to the view model by posting a mode to
 * next.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.ui.auction.listing.details.DetailsDialog;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CountdownBar;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.BroadcastReceiver;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SellerToolsFragment extends Fragment
{
	/**
	 * Countdowns are added per auction id in load, and they only fire while the timer is started,
	 * which is between onResume and onPause.
	 */
	AuctionTimer
	timer = new AuctionTimer("seller_tools");

	Button
	buttonLowerReserve,
	buttonShare,
	buttonViewGraph,
	buttonViewInListings,
	buttonSellerHelp;

	CountdownBar
	progressBar;

	LinearLayout
	layoutReserve,
	layoutSecretReserve,
	layoutEnd;

	SellerToolsViewModel
	viewModel;

	Context
	context;

	TextView
	textViewLowerReserve,
	textViewBids,
	textViewCurrentBid,
	textViewEndDate,
	textViewReserveStatus,
	textViewSecretReserve,
	textViewTimeLeft,
	textViewViews,
	textViewWatchers;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Scoping the provider to the activity returns the same view model instance to every
		// fragment of that activity, so the auction, title and navigation state are shared with
		// the pages around this one.
		viewModel = new ViewModelProvider(requireActivity()).get(SellerToolsViewModel.class);

		// The observer is bound to this fragment's lifecycle, so it is only called while the
		// fragment is at least started, which is after onCreateView has looked up the views that
		// load writes to.
		viewModel.auction.observe(this,new Observer<Auction>()
		{
			@Override
			public void onChanged(Auction auction)
			{
				load(auction);
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater,container,savedInstanceState);

		// The field ends up holding the night context wrapped in the app theme, and load later
		// uses it to resolve the reserve status colors.
		context = ViewUtil.getNightContext(requireContext());

		inflater = LayoutInflater.from(context = new ContextThemeWrapper(context,R.style.Theme_SysaTra));

		View v = inflater.inflate(R.layout.dialog_seller_tools,container,false);

		layoutEnd = v.findViewById(R.id.layoutEnd);
		layoutEnd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new PopupDialog("About Scheduled End Time","The clock will reset to 2:00 any time a new bid is placed" +
					" with less than two minutes to go. This may cause your auction to end later than scheduled.","I Understand").show();
			}
		});
		textViewEndDate = v.findViewById(R.id.textViewEndDate);
		textViewTimeLeft = v.findViewById(R.id.textViewTimeLeft);
		progressBar = v.findViewById(R.id.progressBar);
		layoutReserve = v.findViewById(R.id.layoutReserve);
		textViewReserveStatus = v.findViewById(R.id.textViewReserveStatus);
		textViewCurrentBid = v.findViewById(R.id.textViewCurrentBid);
		layoutSecretReserve = v.findViewById(R.id.layoutSecretReserve);
		textViewSecretReserve = v.findViewById(R.id.textViewSecretReserve);

		buttonLowerReserve = v.findViewById(R.id.buttonLowerReserve);
		buttonLowerReserve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// postValue is asynchronous, so the page change reaches observers of next on the
				// main thread after this click returns.
				viewModel.next.postValue(SellerToolsViewModel.MODE_LOWER_RESERVE);
			}
		});

		textViewLowerReserve = v.findViewById(R.id.textViewLowerReserve);
		buttonShare = v.findViewById(R.id.buttonShare);
		textViewViews = v.findViewById(R.id.textViewViews);
		textViewWatchers = v.findViewById(R.id.textViewWatchers);
		textViewBids = v.findViewById(R.id.textViewBids);

		buttonViewGraph = v.findViewById(R.id.buttonViewGraph);
		buttonViewGraph.setVisibility(View.GONE);

		buttonViewInListings = v.findViewById(R.id.buttonViewInListings);
		// Icon state 0 is registered with the link-out drawable in white and then selected, so the
		// button shows that icon on its right.
		buttonViewInListings.getRightIcon().setVisibility(View.VISIBLE);
		buttonViewInListings.getRightIcon().addState(0,R.drawable.link_out,R.color.white);
		buttonViewInListings.getRightIcon().setState(0);

		buttonSellerHelp = v.findViewById(R.id.buttonSellerHelp);
		buttonSellerHelp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Shortcut.toFaq("seller");
				// The help and listings exits both dismiss with 500L, while the auction-ended path
				// passes 250L.
				viewModel.dismiss(500L);
			}
		});

		// Fills the views straight away from whatever auction is already in the view model; load
		// ignores a null value, so an empty model leaves the layout untouched until the observer
		// delivers one.
		load(viewModel.auction.getValue());

		return v;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Stopping the timer here and starting it in onResume means the countdown only writes to
		// views while the fragment is resumed.
		timer.stop();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		viewModel.title.setValue("Seller Tools");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		viewModel.title.setValue("Seller Tools");
		// Hides the back control and shows close for this page.
		viewModel.showBack.setValue(false);
		viewModel.showClose.setValue(true);
		timer.start();
	}

	public void load(Auction auction)
	{
		if (auction == null || auction.id == 0) return;

		// The timestamp is in seconds and Joda expects milliseconds, so 1000 becomes 1,000,000;
		// print(long) formats in the default time zone.
		long endTime = auction.meta.auctionEndsTimestamp * 1000L;
		DateTimeFormatter formatter = DateTimeFormat.forPattern("EEEE, MMMM d 'at' h:mm a");
		textViewEndDate.setText(formatter.print(endTime));

		// The timer is given the end timestamp in seconds, not the millisecond value above; an
		// auction with no seconds left gets a single tick so the time text and bar are still set.
		if (auction.getSecondsRemaining() > 0)
		{
			timer.addTimer(auction.id,auction.meta.auctionEndsTimestamp,new AuctionTimer.Listener()
			{
				@Override
				public void onTick(int id)
				{
					tick();
				}

				@Override
				public void onFinished(int id)
				{
					// When the countdown ends, the sheet is dismissed after 250L and the details
					// dialog is shown for the auction captured by this load call.
					viewModel.dismiss(250L);

					DetailsDialog dialog = new DetailsDialog();
					Bundle bundle = Bundler.bundle(auction);

					if (!dialog.isVisible())
					{
						dialog.show(bundle);
					}
				}
			});
		}
		else
		{
			tick();
		}

		// Both texts are set on every load, but the reserve amount is only visible when the
		// auction has a reserve.
		textViewCurrentBid.setText(auction.getCurrentBidText());
		textViewSecretReserve.setText(auction.getReserveText());

		// There are three cases: reserve met, reserve not met, and no reserve. Each one sets the
		// status color and text, decides whether Lower Reserve is shown, and replaces the layout's
		// popup listener, so a later load with changed data gets a matching explanation.
		if (auction.hasReserve)
		{
			layoutSecretReserve.setVisibility(View.VISIBLE);

			if (auction.isReserveMet())
			{
				textViewReserveStatus.setTextColor(ViewUtil.getColor(context,R.color.text_success));
				textViewReserveStatus.setText("Reserve Met!");
				buttonLowerReserve.setVisibility(View.GONE);
				textViewLowerReserve.setVisibility(View.GONE);
				layoutReserve.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						new PopupDialog("About Reserve Status","Congratulations! Once the reserve is met," +
							" the car will sell for the highest bid.","I Understand").show();
					}
				});
			}
			else
			{
				textViewReserveStatus.setTextColor(ViewUtil.getColor(context,R.color.text_error));
				textViewReserveStatus.setText("Not Met");
				// Lowering is offered only when a reserve exists and has not been met.
				buttonLowerReserve.setVisibility(View.VISIBLE);
				textViewLowerReserve.setVisibility(View.VISIBLE);
				layoutReserve.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						new PopupDialog("About Reserve Status","You have set a minimum selling price" +
							" or “reserve”. When the reserve is not met by the highest bid, the listing will not sell." +
							" If you want, you can voluntarily lower your reserve by tapping the Lower Reserve button." +
							" Keep in mind that this cannot be undone.","I Understand").show();
					}
				});
			}
		}
		else
		{
			textViewReserveStatus.setTextColor(ViewUtil.getColor(context,R.color.text_success));
			textViewReserveStatus.setText("No Reserve");
			layoutSecretReserve.setVisibility(View.GONE);
			buttonLowerReserve.setVisibility(View.GONE);
			textViewLowerReserve.setVisibility(View.GONE);
			layoutReserve.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new PopupDialog("About Reserve Status","This listing does not have a reserve and" +
						" will sell to the highest bidder.","I Understand").show();
				}
			});
		}

		// The listener is rebuilt on each load, so a share always uses the auction from the latest
		// load.
		buttonShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,auction.getCleanPostTitle());
				sendIntent.putExtra(Intent.EXTRA_TEXT,auction.permalink);

				// An explicit broadcast to the app's own receiver; the chooser fires it through
				// the IntentSender once the user picks a share target.
				Intent mIntent = new Intent(getContext(),BroadcastReceiver.class);

				if (auction.groups != null)
				{
					for (AuctionGroup group : auction.groups)
					{
						// Labels are compared in lower case, and only make and model are copied,
						// keyed by the lower-case label with the group title as the value. For
						// example, a group with label "Make" and title "Coupe" adds extra
						// "make"="Coupe". Any other label falls out of the switch without doing
						// anything.
						switch (group.label.toLowerCase())
						{
							case "make":
							case "model":
							{
								mIntent.putExtra(group.label.toLowerCase(),group.title);
							}
						}
					}
				}

				mIntent.putExtra("url",auction.permalink);
				mIntent.putExtra("content_type","listing");

				// The chooser fills in the chosen target, so the intent has to stay mutable on S and later
				int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
					? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
					: PendingIntent.FLAG_UPDATE_CURRENT;

				// With request code 0 and FLAG_UPDATE_CURRENT, the existing pending intent is
				// reused but given this intent's extras, so each share reports the listing being
				// shared.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),
					0,mIntent,flag);

				Intent shareIntent = Intent.createChooser(sendIntent,"Share Listing",pendingIntent.getIntentSender());

				startActivity(shareIntent);
			}
		});

		// The three counts are shown as raw numbers with fixed prefixes.
		textViewViews.setText("Views: " + auction.viewCount);
		textViewWatchers.setText("Watchers: " + auction.watcherCount);
		textViewBids.setText("Bids: " + auction.bidCount);

		buttonViewGraph.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Toast.makeText(getContext(),"todo: view graph",Toast.LENGTH_SHORT).show();
			}
		});

		buttonViewInListings.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				final String BAT = "https://auctions.example/";
				// The address is the fixed base string followed by the string resource's path.
				String listings = BAT + getString(R.string.bat_my_listings);

				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(listings));
				startActivity(browserIntent);

				viewModel.dismiss(500L);
			}
		});
	}

	public void tick()
	{
		// Reads the view model's current auction rather than the copy captured by load, so ticks
		// show the latest posted value; it is only reached after load has accepted a non-null
		// auction.
		Auction auction = viewModel.auction.getValue();

		textViewTimeLeft.setText(getTimeRemainingText(auction));

		// Less than a day left turns the countdown to the error color.
		if (auction.hasLessThanADayLeft())
		{
			textViewTimeLeft.setTextColor(ViewUtil.getNightColor(R.color.text_error));
		}
		else
		{
			textViewTimeLeft.setTextColor(ViewUtil.getNightColor(R.color.text_secondary));
		}

		progressBar.setSecondsLeft(auction.getSecondsRemaining());
	}

	public String getTimeRemainingText(Auction auction)
	{
		if (!auction.hasTimeLeft())
		{
			// Once no time is left, a checking string is shown instead of a countdown.
			return ViewUtil.getString(R.string.auction_info_checking);
		}

		DateTime endTime = new DateTime(auction.meta.auctionEndsTimestamp * 1000L);

		// Now and the end are both absolute instants, so the UTC zone does not change the
		// remaining duration.
		return ViewUtil.getTimeRemainingText(DateTime.now(DateTimeZone.UTC),endTime);
	}
}
