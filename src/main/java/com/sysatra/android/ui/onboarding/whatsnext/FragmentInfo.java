/*
 * Holds the title, description and drawable resource id for one walkthrough page; its public
 * fields are read by the pager adapter when it builds each page.
 */
package com.sysatra.android.ui.onboarding.whatsnext;

public class FragmentInfo {

    public String title;
    public String desc;
    public int drawableRes;

    public FragmentInfo(String title, String desc, int drawableRes) {
        this.title = title;
        this.desc = desc;
        this.drawableRes = drawableRes;
    }
}
