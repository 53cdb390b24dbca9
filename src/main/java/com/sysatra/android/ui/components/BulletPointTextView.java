/*
 * Displays a bullet image beside a LinkTextView by inflating a layout into this RelativeLayout and
 * keeping references to both children. Enabling LinkMovementMethod makes links in the text respond
 * to taps, and callers set the text through the exposed LinkTextView.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysatra.android.R;

public class BulletPointTextView extends RelativeLayout {

  ImageView imageView;
  LinkTextView linkTextView;

  public BulletPointTextView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public BulletPointTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public BulletPointTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  public BulletPointTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Only defStyleAttr is passed on to init; defStyleRes goes to the superclass alone.
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyle) {
    View view = inflate(context, R.layout.view_bullet_point_textview, this);

    imageView = view.findViewById(R.id.imageView);
    linkTextView = view.findViewById(R.id.linkTextView);
    // Without a movement method, links in the text would render but not respond to taps.
    linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public LinkTextView getLinkTextView() {
    return linkTextView;
  }
}
