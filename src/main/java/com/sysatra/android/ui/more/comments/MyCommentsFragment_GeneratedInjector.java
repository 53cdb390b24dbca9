/*
 * Declares one method that receives a MyCommentsFragment for member injection.
 */
package com.sysatra.android.ui.more.comments;

public interface MyCommentsFragment_GeneratedInjector {
  void injectMyCommentsFragment(MyCommentsFragment myCommentsFragment);
}
