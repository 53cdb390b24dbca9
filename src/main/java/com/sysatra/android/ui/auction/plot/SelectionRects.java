package com.sysatra.android.ui.auction.plot;

import android.graphics.Rect;

public class SelectionRects {
  // The selection highlight rectangle
  Rect highlight = new Rect(0, 0, 0, 0);
  // The selection rectangle relative to the graph
  Rect select = new Rect(0, 0, 0, 0);

  /**
   * Returns new Rect objects, so changing the copy leaves this instance untouched.
   */
  SelectionRects copy () {
    SelectionRects rects = new SelectionRects();
    rects.highlight.set(this.highlight);
    rects.select.set(this.select);
    return rects;
  }
}
