/*
 * Holds the state for the seller tools pages: the auction, the reserve amount the seller enters,
 * and the page modes that are posted through the inherited next. lowerReserve sends the amount as
 * a multipart form field to the REST service while loading is true. If the response echoes the
 * same amount, the auction's reserve is updated and the auction is posted again, which re-runs the
 * fragment's load through its observer, and the pages return to MODE_DEFAULT.
 */
package com.sysatra.android.ui.auction.listing.sellertools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.sellertools.LowerReserveResponse;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;
import com.sysatra.android.utilities.ViewUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@HiltViewModel
public class SellerToolsViewModel extends BasePagedDialogViewModel
{
	/**
	 * Values posted to next: the fragment's button posts MODE_LOWER_RESERVE, and a successful
	 * lowerReserve posts MODE_DEFAULT.
	 */
	public static final int
	MODE_DEFAULT = 0,
	MODE_LOWER_RESERVE = 1,
	MODE_LOWER_RESERVE_CONFIRM = 2;

	public MutableLiveData<Auction>
	auction = new MutableLiveData<Auction>();

	/**
	 * Starts at 0L rather than null, so format and the form field have a number before the seller
	 * enters one.
	 */
	public MutableLiveData<Long>
	reserveAmount = new MutableLiveData<>(0L);

	RestClient
	client;

	@Inject
	public SellerToolsViewModel(RestClient client)
	{
		this.client = client;
	}

	@Override
	public void resetDataInternal()
	{

	}

	public void lowerReserve()
	{
		final Auction auction = this.auction.getValue();
		if (auction == null || auction.id == 0) return;

		loading.postValue(true);

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);

		// The amount is sent as its decimal text, so 15000L becomes "15000".
		builder.addFormDataPart("reserve",String.valueOf(reserveAmount.getValue()));

		client.getService().lowerListingReserve(auction.id,builder.build()).enqueue(new Callback<LowerReserveResponse>()
		{
			@Override
			public void onResponse(Call<LowerReserveResponse> call, Response<LowerReserveResponse> response)
			{
				loading.postValue(false);

				// Retrofit leaves the body null on non-success responses, so nothing changes apart
				// from loading being cleared above.
				if (response.body() == null) return;

				// Only apply the result when the server confirms the requested amount
				if (reserveAmount.getValue() != response.body().reserve) return;

				// Mutates the current auction object and posts it again so that observers are
				// notified of the new reserve.
				Auction updatedAuction = SellerToolsViewModel.this.auction.getValue();

				updatedAuction.reserve = (int)response.body().reserve;
				SellerToolsViewModel.this.auction.postValue(updatedAuction);

				next.postValue(MODE_DEFAULT);
			}

			@Override
			public void onFailure(Call<LowerReserveResponse> call, Throwable t)
			{
				// On a network failure only the loading flag is reset, and the page stays where it
				// is.
				loading.postValue(false);
			}
		});
	}

	public String format(LiveData<Long> value)
	{
		return format(value.getValue());
	}

	/**
	 * A null value is shown as "0"; any other value is formatted by ViewUtil.formatNumber.
	 */
	public String format(Long value)
	{
		if (value == null) return "0";

		return ViewUtil.formatNumber(value);
	}
}
