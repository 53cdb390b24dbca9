/*
 * Backs the onboarding screen where users pick favourite popular models and auction categories.
 * Its state lives in LiveData fields bound to a SavedStateHandle in onInitState, so that must run
 * before any other method reads them. loadLists fetches both lists, adds their already-watched
 * entries to favoriteCount and publishes them. The isWatched flags on those same Keyword objects
 * are what submitWatchList sends, and favoriteCountSubmit rises for each item the server confirms.
 * Any failed or unexpected reply puts a message in serverError instead.
 */
package com.sysatra.android.ui.onboarding.favorite;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.network.models.watch.Watch;
import com.sysatra.android.network.models.watch.WatchResponse;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;

import kotlin.text.Regex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteViewModel extends BaseViewModel
{
	/**
	 * Values held in position select the list getPositionList returns: 0 for popular models, 1 for
	 * categories.
	 */
	public static final int POSITION_POPULAR = 0;
	public static final int POSITION_CATEGORY = 1;

	OnboardingManager onboardingManager;
	UserManager userManager;

	MutableLiveData<Boolean> isWaitingAPI;
	MutableLiveData<Integer> position;
	MutableLiveData<Boolean> isStickyHeaderShow;
	MutableLiveData<List<Keyword>> favoritePopularModels;
	MutableLiveData<List<Keyword>> favoriteCategories;
	MutableLiveData<String> searchQuery;

	/**
	 * favoriteCount sums keywords already watched when the lists load; favoriteCountSubmit counts
	 * watch entries the server has confirmed during submitWatchList.
	 */
	MutableLiveData<Integer> favoriteCount;
	MutableLiveData<Integer> favoriteCountSubmit;
	MutableLiveData<String> serverError;

	@Override
	public void onInitState(SavedStateHandle savedState)
	{
		// Each field is tied to a saved-state key, with the second argument as the starting value
		// when nothing is saved yet.
		isWaitingAPI = savedState.getLiveData("isWaitingAPI", false);
		position = savedState.getLiveData("position", 0);
		isStickyHeaderShow = savedState.getLiveData("isStickyHeaderShow", false);
		favoritePopularModels = savedState.getLiveData("favoritePopularModels", new ArrayList<>());
		favoriteCategories = savedState.getLiveData("favoriteCategories", new ArrayList<>());
		searchQuery = savedState.getLiveData("searchQuery", "");
		favoriteCount = savedState.getLiveData("favoriteCount", 0);
		favoriteCountSubmit = savedState.getLiveData("favoriteCountSubmit", 0);
		serverError = savedState.getLiveData("serverError", "");
	}

	@Inject
	public FavoriteViewModel(SavedStateModule stateModule,
	                         RestClient client,
	                         OnboardingManager onboardingManager,
	                         UserManager userManager)
	{
		super(stateModule, client);
		this.onboardingManager = onboardingManager;
		this.userManager = userManager;
	}

	@Override
	protected void onCleared()
	{
		super.onCleared();
	}

	public void loadLists()
	{
		// The two requests run independently and may finish in either order; each adds its own
		// watched count to favoriteCount, so the total covers both lists only once both succeed.
		client.getService().getPopularModels().enqueue(new Callback<Keywords>()
		{
			@Override
			public void onResponse(@NonNull Call<Keywords> call, @NonNull Response<Keywords> response)
			{
				Keywords body = response.body();
				// A success status alone is not enough: a missing body or keyword list is reported
				// as a server error and leaves the published list unchanged.
				if (response.isSuccessful() && body != null && body.keywords != null)
				{
					List<Keyword> popularList = body.keywords;
					// Counting happens before the list is published, so observers of the list
					// already see the updated count.
					onResponseHandleList(popularList);
					favoritePopularModels.setValue(popularList);
				}
				else
				{
					serverError.postValue("Unable to access server data");
				}
			}

			@Override
			public void onFailure(@NonNull Call<Keywords> call, @NonNull Throwable t)
			{
				serverError.postValue("Unable to access server data");
			}
		});

		client.getService().getKeywords("auction-categories").enqueue(new Callback<Keywords>()
		{
			@Override
			public void onResponse(@NonNull Call<Keywords> call, @NonNull Response<Keywords> response)
			{
				Keywords body = response.body();
				if (response.isSuccessful() && body != null && body.keywords != null)
				{
					List<Keyword> categoryList = body.keywords;
					onResponseHandleList(categoryList);
					favoriteCategories.setValue(categoryList);
				}
				else
				{
					serverError.postValue("Unable to access server data");
				}
			}

			@Override
			public void onFailure(@NonNull Call<Keywords> call, @NonNull Throwable t)
			{
				serverError.postValue("Unable to access server data");
			}
		});
	}

	/**
	 * Adds the number of entries with isWatched set to favoriteCount; for example 3 watched
	 * keywords on top of a count of 2 gives 5. A list with none leaves the LiveData untouched, so
	 * no change is emitted.
	 */
	public void onResponseHandleList(List<Keyword> keywords)
	{
		int count = 0;
		for (Keyword keyword : keywords)
		{
			if (keyword.isWatched)
			{
				count += 1;
			}
		}
		if (count != 0)
		{
			favoriteCount.setValue(getFavoriteCount() + count);
		}
	}

	/**
	 * isWaitingAPI is raised before any request is sent.
	 */
	public void submitWatchList()
	{
		isWaitingAPI.postValue(true);
		List<Keyword> popularModels = favoritePopularModels.getValue();
		if (popularModels != null)
		{
			// Only watched models go into the map, keyed by keywordId with the value true, so
			// unwatched models are simply left out of the request.
			final Map<String, Boolean> modelsMap = new HashMap<>();
			for (Keyword keyword : popularModels)
			{
				if (keyword.isWatched)
				{
					modelsMap.put(keyword.keywordId, keyword.isWatched);
				}
			}
			// All popular models go in a single request, sent even when the map is empty.
			client.getService().watchMultipleModels(modelsMap).enqueue(new Callback<Object>()
			{
				@Override
				public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response)
				{
					try
					{
						Object body = response.body();
						// The reply is turned back into text and parsed as a string-to-boolean
						// map; a null body or unparsable text throws and lands in the catch below.
						final Map<String, Boolean> resultMap = client.getGson().fromJson(body.toString()
						        , new TypeToken<HashMap<String, Boolean>>(){}.getType());
						// The submission counts only if the server returns exactly the same ids
						// and flags; then favoriteCountSubmit rises by the map size, so 4 watched
						// models add 4.
						if (resultMap.equals(modelsMap))
						{
							favoriteCountSubmit.setValue(getFavoriteCountSubmit() + modelsMap.size());
						}
						else
						{
							serverError.postValue("Unable to update data to the server");
						}
					}
					catch (Exception e)
					{
						serverError.postValue("Unable to update data to the server");
					}
				}

				@Override
				public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t)
				{
					serverError.postValue("Unable to update data to the server");
				}
			});
		}

		List<Keyword> favoriteCategoriesList = favoriteCategories.getValue();
		if (favoriteCategoriesList != null)
		{
			// Categories go one request per watched entry, identified by slug, so each confirmed
			// reply adds 1 and a partial failure leaves favoriteCountSubmit below the number
			// watched.
			for (Keyword keyword : favoriteCategoriesList)
			{
				if (keyword.isWatched)
				{
					client.getService().watchKeyword("auction-categories", keyword.slug, new Watch(true))
					        .enqueue(new Callback<WatchResponse>()
					        {
						        @Override
						        public void onResponse(@NonNull Call<WatchResponse> call, @NonNull Response<WatchResponse> response)
						        {
							        // Only a successful HTTP response counts as a submitted
							        // favourite; an error status reports an error.
							        if (response.isSuccessful())
							        {
								        favoriteCountSubmit.setValue(getFavoriteCountSubmit() + 1);
							        }
							        else
							        {
								        serverError.postValue("Unable to update data to the server");
							        }
						        }

						        @Override
						        public void onFailure(@NonNull Call<WatchResponse> call, @NonNull Throwable t)
						        {
							        serverError.postValue("Unable to update data to the server");
						        }
					        });
				}
			}
		}
	}

	/**
	 * Treats query as a regular expression matched case-insensitively by lower-casing both it and
	 * each name. An invalid pattern is caught and a null list is skipped, and both cases yield an
	 * empty list. Example: query "ca" keeps names containing "Car" or "Cab".
	 */
	public List<Keyword> filterSearch(List<Keyword> list, String query)
	{
		List<Keyword> filteredList = new ArrayList<>();
		if (list != null)
		{
			try
			{
				Regex regex = new Regex(query.toLowerCase());
				for (Keyword keyword : list)
				{
					// An empty query keeps every keyword.
					if (regex.containsMatchIn(keyword.name.toLowerCase()) || query.isEmpty())
					{
						filteredList.add(keyword);
					}
				}
			}
			catch (PatternSyntaxException e)
			{
				e.printStackTrace();
			}
		}
		return filteredList;
	}

	/**
	 * Returns the list for the selected tab; a null position falls back to popular models, and any
	 * value other than the two constants returns a new empty list.
	 */
	public List<Keyword> getPositionList()
	{
		List<Keyword> positionList = new ArrayList<>();
		Integer positionObject = position.getValue();
		if (positionObject == null)
		{
			positionList = favoritePopularModels.getValue();
			return positionList;
		}
		int positionInt = positionObject;
		switch (positionInt)
		{
			case POSITION_POPULAR:
				positionList = favoritePopularModels.getValue();
				break;
			case POSITION_CATEGORY:
				positionList = favoriteCategories.getValue();
				break;
		}
		return positionList;
	}

	public int getPosition()
	{
		Integer positionObject = position.getValue();
		if (positionObject == null)
		{
			return 0;
		}
		return positionObject;
	}

	/**
	 * The getters turn a null LiveData value into 0 or false, so the counter increments above can
	 * do arithmetic on them directly.
	 */
	public int getFavoriteCount()
	{
		Integer favoriteCountObject = favoriteCount.getValue();
		if (favoriteCountObject == null)
		{
			return 0;
		}
		return favoriteCountObject;
	}

	public int getFavoriteCountSubmit()
	{
		Integer favoriteCountSubmitObject = favoriteCountSubmit.getValue();
		if (favoriteCountSubmitObject == null)
		{
			return 0;
		}
		return favoriteCountSubmitObject;
	}

	public boolean isWaitingAPI()
	{
		Boolean isWaitingAPIObject = isWaitingAPI.getValue();
		return isWaitingAPIObject != null && isWaitingAPIObject;
	}
}
