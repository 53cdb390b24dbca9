/*
 * Draws a header view as a sticky bar over the top of a RecyclerView once the list scrolls past
 * its first item, with a blurred shadow behind it, and forwards touches inside that bar to the
 * header. Each onDrawOver pass remeasures and lays out the header, then decides whether to show
 * it. The shown state is kept in headerShown and reported to the listener only when it changes. It
 * also spaces grid items from adapter position 2 onward.
 */
package com.sysatra.android.ui.onboarding.favorite;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.utilities.ViewUtil;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration
{
	public interface StickyHeaderListener
	{
		void onChange(boolean isChanged);
	}

	/**
	 * headerShown is the state of the current frame; viewModelHeaderShown is the last value sent
	 * to the listener, used to suppress repeat notifications.
	 */
	boolean headerShown = false;
	boolean viewModelHeaderShown = false;
	Paint shadowPaint = new Paint();
	Rect shadowRect = new Rect();
	private final int dp20 = ViewUtil.dpToPx(20);
	private final int dp8 = ViewUtil.dpToPx(8);
	private int mStickyHeaderHeight;
	private final View header;
	private StickyHeaderListener listener;

	public HeaderItemDecoration(@NonNull RecyclerView recyclerView, @NonNull View header, boolean isDarkMode,
	                     @NonNull StickyHeaderListener listener)
	{
		this.header = header;
		this.listener = listener;

		float elevation = header.getElevation();

		shadowPaint.setAntiAlias(true);
		shadowPaint.setStyle(Paint.Style.FILL);
		if (isDarkMode)
		{
			shadowPaint.setColor(Color.BLACK);
		}
		else
		{
			shadowPaint.setColor(Color.LTGRAY);
		}
		// The shadow's blur radius is the header's elevation in pixels.
		shadowPaint.setMaskFilter(new BlurMaskFilter(elevation, BlurMaskFilter.Blur.NORMAL));

		recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
		{
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e)
			{
				// Touches are taken from the list only while the header is drawn and the touch
				// lies within its measured height, so items underneath do not receive them.
				return e.getY() <= mStickyHeaderHeight && headerShown;
			}

			@Override
			public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
			{
				if (e.getY() <= mStickyHeaderHeight && headerShown)
				{
					header.dispatchTouchEvent(e);
				}
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
			{
			}
		});
	}

	@Override
	public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
	{
		super.onDrawOver(c, parent, state);

		View topChild = parent.getChildAt(0);

		// With no children, or a top child not yet bound to an adapter position, the header is
		// hidden.
		if (topChild == null || parent.getChildAdapterPosition(topChild) == RecyclerView.NO_POSITION)
		{
			headerShown = false;
			updateListener();
			return;
		}

		fixLayoutSize(parent, header);

		// getChildInContact returns the first child whose top is at or above the header's bottom;
		// the header shows only when that child is past adapter position 0, that is, once the
		// first item has scrolled up.
		View childInContact = getChildInContact(parent, header.getBottom());

		if (childInContact != null && parent.getChildAdapterPosition(childInContact) > 0)
		{
			drawHeader(c, header);
		}
		else
		{
			headerShown = false;
			updateListener();
		}
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
	{
		// Positions 0 and 1 get no offset. From 2 on, items pair into two columns: 2 and 3 get
		// 20dp of top spacing, even positions get 8dp on the left and odd ones 8dp on the right,
		// so position 5 gets only a right inset.
		int itemPosition = parent.getChildAdapterPosition(view);
		if (itemPosition < 2)
		{
			return;
		}

		if (itemPosition == 2 || itemPosition == 3)
		{
			outRect.top = dp20;
		}
		else
		{
			outRect.top = 0;
		}

		if (itemPosition % 2 == 0)
		{
			outRect.left = dp8;
		}
		else
		{
			outRect.right = dp8;
		}
	}

	private View getChildInContact(RecyclerView parent, int contactPoint)
	{
		for (int i = 0; i < parent.getChildCount(); i++)
		{
			View child = parent.getChildAt(i);
			if (child.getTop() <= contactPoint)
			{
				return child;
			}
		}
		return null;
	}

	private void updateListener()
	{
		if (headerShown != viewModelHeaderShown)
		{
			listener.onChange(headerShown);
			viewModelHeaderShown = headerShown;
		}
	}

	/**
	 * The shadow rectangle is painted first so the header is drawn on top of it; save and restore
	 * keep canvas changes from leaking to later drawing.
	 */
	private void drawHeader(Canvas c, View header)
	{
		c.save();
		c.translate(0, 0);

		header.getDrawingRect(shadowRect);
		c.drawRect(shadowRect, shadowPaint);

		header.draw(c);
		c.restore();

		headerShown = true;
		updateListener();
	}

	/**
	 * Measures the header at the list's exact width minus padding and an unbounded height, then
	 * lays it out at the origin; the mStickyHeaderHeight set here is what the touch listener
	 * compares against.
	 */
	private void fixLayoutSize(ViewGroup parent, View view)
	{
		int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

		int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
		        parent.getPaddingLeft() + parent.getPaddingRight(),
		        view.getLayoutParams().width);
		int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
		        parent.getPaddingTop() + parent.getPaddingBottom(),
		        view.getLayoutParams().height);

		view.measure(childWidthSpec, childHeightSpec);

		mStickyHeaderHeight = view.getMeasuredHeight();
		view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight);
	}
}
