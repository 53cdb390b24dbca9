package com.sysatra.android.ui.auction.filter;

/**
 * The option page that FilterDialog opens for a filter key, or for an option's sub options when
 * one is picked: the list, title and select-all toggle that SubOptionFragment makes from the
 * arguments. Whether a row picks one option or several comes from the options themselves.
 */
public class OptionFragment extends SubOptionFragment {
}
