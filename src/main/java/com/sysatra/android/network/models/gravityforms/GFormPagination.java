/*
 * Pagination settings: style, colors and progress bar options, with the snake_case keys bound by
 * name.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormPagination {
    public String style;
    public String color;
    public String backgroundColor;
    public Boolean display_progressbar_on_confirmation;
    public String progressbar_completion_text;
}
