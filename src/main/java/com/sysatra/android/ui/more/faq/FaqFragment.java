/*
 * Shows the FAQ as a RecyclerView of section headers and articles, with a horizontal strip holding
 * one menu item per section. Tapping an item scrolls the list to its section, and scrolling the
 * list highlights the item of a fully visible header. Arguments read in onCreate choose a section
 * to jump to, an article to open, and whether to hide the how-it-works link. Each time the view
 * model's pages change, the adapter is refilled and resetMenuItems rebuilds the strip. onStart
 * requests loading, configures the top bar and passes search text into searchQuery.
 */
package com.sysatra.android.ui.more.faq;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.LinkUrlSpan;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FaqFragment extends Hilt_FaqFragment<FaqViewModel> {

  /**
   * This is the argument key; when its value is true, the how-it-works link is hidden.
   */
  public final static String DISABLE_HOW_BAT_WORKS = "DISABLE_HOW_BAT_WORKS";
  View root;
  ListingMenuItem menuItemActive;
  List<ListingMenuItem> menuItems = new ArrayList<>();
  HorizontalScrollView horizontalScrollView;
  LinearLayoutCompat linearLayoutMenuItem;
  RecyclerView recyclerView;
  TextView textViewEmpty;
  FaqPageAdapter adapter;
  TextView textViewHowBatWorks;
  /**
   * Matched case-insensitively against section labels to choose where to jump on first display.
   */
  String startAt;
  /**
   * The article to open after the jump. While it is set, menu taps scroll to this article.
   */
  Integer articleId;
  @Inject
  Analytics analytics;
  @Inject
  RestClient client;
  Boolean disableHowBATWorks = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey("startAt")) {
        startAt = arguments.getString("startAt");
      }
      if (arguments.containsKey("articleId")) {
        articleId = arguments.getInt("articleId");
      }
      if (arguments.containsKey(DISABLE_HOW_BAT_WORKS)) {
        disableHowBATWorks = arguments.getBoolean(DISABLE_HOW_BAT_WORKS);
      }
    }

    // The callback uses the adapter and views from onCreateView; the first load request is only
    // made in onStart, after the view exists.
    viewModel.pages.observe(this, new Observer<List<FaqPage>>() {
      @Override
      public void onChanged(List<FaqPage> pages) {
        adapter.submitList(pages);
        adapter.notifyDataSetChanged();

        resetMenuItems(pages);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    root = inflater.inflate(R.layout.fragment_faq, container, false);
    adapter = new FaqPageAdapter();

    textViewHowBatWorks = root.findViewById(R.id.textViewHowBatWorks);
    if (disableHowBATWorks) {
      textViewHowBatWorks.setVisibility(View.GONE);
    } else {
      textViewHowBatWorks.setVisibility(View.VISIBLE);
      String source = ViewUtil.getString(R.string.faq_how_bat_works);
      textViewHowBatWorks.setLinksClickable(true);
      textViewHowBatWorks.setMovementMethod(LinkMovementMethod.getInstance());
      textViewHowBatWorks.setText(ViewUtil.format(source, new LinkUrlSpan.Listener() {
        @Override
        public void onClick(String text) {
          // ViewUtil.format turns the link in the string resource into a span, and a tap on it
          // navigates regardless of the text passed in.
          NavHostFragment.findNavController(FaqFragment.this).navigate(R.id.action_faq_to_how_bat_works);
        }
      }));
    }

    horizontalScrollView = root.findViewById(R.id.horizontalScrollView);
    linearLayoutMenuItem = root.findViewById(R.id.linearLayoutMenuItem);
    // The strip starts empty, and resetMenuItems fills it.
    linearLayoutMenuItem.removeAllViews();

    recyclerView = root.findViewById(R.id.recyclerView);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
          // Only completely visible rows count. Both indexes are -1 when there are none, which the
          // loop condition rejects.
          int startIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
          int endIndex = layoutManager.findLastCompletelyVisibleItemPosition();

          // Highlight the menu item of any section header that is fully visible
          while (startIndex >= 0 && startIndex <= endIndex) {
            // A header is matched to its menu item through the list position stored by
            // resetMenuItems.
            if (adapter.getItemViewType(startIndex) == 0) {
              for (ListingMenuItem item : menuItems) {
                if (item.getScrollToPosition() == startIndex) {
                  setActive(item);

                  // getLocalVisibleRect overwrites r with the item's own visible part and returns
                  // false when none of it shows. Only in that case does the strip jump to the
                  // item.
                  Rect r = new Rect();
                  horizontalScrollView.getHitRect(r);
                  if (!item.getLocalVisibleRect(r)) {
                    horizontalScrollView.scrollTo(item.getLeft(), 0);
                  }

                  break;
                }
              }
            }
            // The loop continues after a match, so when several headers are fully visible the last
            // one ends up active.
            startIndex++;
          }
        }
      }
    });

    textViewEmpty = root.findViewById(R.id.textViewEmpty);
    return root;
  }

  /**
   * This needs menuItemActive to be set, which resetMenuItems does whenever it creates items.
   * Tapping the item that is already active does nothing.
   */
  private void setActive(ListingMenuItem item) {
    if (!item.isActive()) {
      menuItemActive.setActive(false);
      menuItemActive = item;
      menuItemActive.setActive(true);

      // The item is left 25 pixels from the strip's left edge; for example, an item at left 300
      // scrolls the strip to 275.
      horizontalScrollView.smoothScrollTo(menuItemActive.getLeft() - 25, 0);
    }
  }

  private void resetMenuItems(List<FaqPage> pages) {
    linearLayoutMenuItem.removeAllViews();
    menuItems.clear();

    textViewEmpty.setVisibility(View.GONE);

    String searchQuery = viewModel.searchQuery.getValue();
    // The empty message appears only for a non-empty query with no results, never for an
    // unfiltered empty list.
    if (pages.isEmpty() && !searchQuery.isEmpty()) {
      textViewEmpty.setVisibility(View.VISIBLE);
      textViewEmpty.setText("No results for \"" + searchQuery + "\"");
    }

    int index = 0;
    for (FaqPage page : pages) {
      if (page.isSection()) {
        ListingMenuItem item = new ListingMenuItem(requireContext());
        // Fixed phrases are removed from the section title to shorten the label.
        item.setText(page.section.title
          .replace("Bring A Trailer", "")
          .replace("Bring a Trailer", "")
          .replace("Common", ""));
        // index counts every page, headers and articles alike, so it matches the header's row in
        // the list given to the adapter. For pages [section, article, article, section], the items
        // get 0 and 3.
        item.setScrollToPosition(index);
        linearLayoutMenuItem.addView(item);
        menuItems.add(item);
      }

      index++;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setActive((ListingMenuItem) v);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
          // While articleId is still set, a tap scrolls to that article instead of the section; it
          // is cleared once the delayed auto-open runs, or when no auto-open is scheduled.
          if (articleId != null) {
            manager.scrollToPositionWithOffset(adapter.findPositionByArticleId(articleId), 0);
          } else {
            manager.scrollToPositionWithOffset(menuItemActive.getScrollToPosition(), 0);
          }
        }
      }
    };

    for (ListingMenuItem item : menuItems) {
      item.setOnClickListener(onClickListener);
    }

    if (!menuItems.isEmpty()) {
      // The first section is active until a scroll or tap changes it.
      menuItemActive = menuItems.get(0);
      menuItemActive.setActive(true);

      boolean autoOpenScheduled = false;
      // Once onStop has run, autoScrollEnabled stays false, so later rebuilds of the strip no
      // longer jump to startAt.
      if (startAt != null && autoScrollEnabled) {
        for (final ListingMenuItem menuItem : menuItems) {

          // The first label that contains startAt, ignoring case, wins; for example, "fees"
          // matches "Fees & Payments".
          if (menuItem.getText().toLowerCase().contains(startAt.toLowerCase())) {

            // After 500 ms on the main thread, the click scrolls to the article (articleId is
            // still set) or to the section. The article is then opened and articleId cleared, so
            // later taps go to sections.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
              @Override
              public void run() {
                if (recyclerView != null && menuItem != null) {
                  menuItem.callOnClick();

                  if (articleId != null) {
                    adapter.openArticle(articleId);

                    articleId = null;
                  }
                }
              }
            }, 500);

            autoOpenScheduled = true;
            break;
          }
        }
      }
      if (!autoOpenScheduled) {
        articleId = null;
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    viewModel.load();
    analytics.trackScreen(getClass().getSimpleName());
    ((MainActivity) Application.getInstance().getActivity()).getNavbarProvider().getTopNavBar().setConfig(new TopNavBar.Config()
      .enableNotification()
      .setTitle("FAQ")
      .setCollapsible(3)
      .enableSearch(new TopNavBar.SearchListener() {
        @Override
        public void onQueryStarted() {

        }

        @Override
        public void onQueryRequested(String query) {

        }

        @Override
        public void onQueryChanged(String query) {
          // With postValue, observers get the query later on the main thread rather than inside
          // this callback.
          viewModel.searchQuery.postValue(query);
        }

        @Override
        public void onQueryCleared() {

        }

        @Override
        public void onQueryCanceled() {

        }
      })
      .enableBack(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Navigation.findNavController(getView()).popBackStack();
        }
      }));
  }

  boolean autoScrollEnabled = true;

  @Override
  public void onStop() {
    super.onStop();

    autoScrollEnabled = false;
  }
}
