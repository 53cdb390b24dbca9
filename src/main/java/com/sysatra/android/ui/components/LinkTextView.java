/*
 * Renders HTML-formatted text whose links become tappable spans, and draws its own underline
 * beneath each link. makeSpannableString parses the HTML, trims trailing blank lines and swaps
 * bold style spans for a bold font span. It then replaces each URLSpan with colour, bold and
 * ClickSpan spans. The ClickSpan comes from a caller's map or, when no map is given, from a
 * built-in table of URLs that navigate inside MainActivity, compose mail or open a browser. onDraw
 * finds every ClickSpan in the laid-out text and strokes a line under its range, split per line
 * when it wraps, before the normal text is drawn over it.
 */
package com.sysatra.android.ui.components;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.ui.core.CustomTypefaceSpan;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Map;

public class LinkTextView extends AppCompatTextView {
    /**
     * Shared scratch field: makeSpannableString resets it to null for each URL, assigns the span
     * chosen for that URL, and then attaches it to that URL's range.
     */
    ClickSpan clickSpan;
    /**
     * Key in a caller's tag map whose span is used for any URL without its own entry; the
     * single-span overload of makeSpannableString stores its span under this key.
     */
    private final String KEY_ANY_LINK = "KEY_ANY_LINK";

    private CustomTypefaceSpan boldSpan;
    private ForegroundColorSpan colorSpan;
    private int color;
    /**
     * Stroke paint for the underlines drawn in onDraw; init replaces it with a paint in the link
     * colour, stroke style and 1dp width.
     */
    private Paint linePaint = new Paint();
    /**
     * Set to true by every click handler built in the URL switch when its link is tapped; spans
     * supplied through a map do not touch it.
     */
    public boolean isClicked = false;

    public LinkTextView(Context context) {
        super(context);
        init(context);
    }

    public LinkTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs once from each constructor. The bold font is loaded through the Application instance
     * rather than the passed context, and the same colour resource feeds both the underline paint
     * and the shared colour span.
     */
    private void init(Context context) {
        float thickness = ViewUtil.dpToPx(1);
        color = ViewUtil.getColor(R.color.text_link);

        Typeface robotoBold = ResourcesCompat.getFont(Application.getInstance(), R.font.opensans_700);
        robotoBold = Typeface.create(robotoBold, Typeface.BOLD);
        boldSpan = new CustomTypefaceSpan(robotoBold);

        colorSpan = new ForegroundColorSpan(ViewUtil.getColor(R.color.text_link));

        linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(thickness);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The underline pass needs a layout for line positions, so before the first layout, or for
        // non-spanned text, only the default drawing happens.
        if (getText() instanceof Spanned && getLayout() != null) {
            Spanned spannedText = (Spanned) getText();

            float leftOffset = getTotalPaddingLeft();
            float topOffset = getTotalPaddingTop();

            // Layout coordinates start at the text area, so the canvas is shifted by the total
            // padding while underlines are drawn; restoreToCount runs even if drawing throws, so
            // super.onDraw gets an unshifted canvas.
            int save = canvas.save();

            canvas.translate(leftOffset, topOffset);

            try {
                drawLinkStyle(canvas, spannedText, getLayout());
            } finally {
                canvas.restoreToCount(save);
            }
        }

        // Runs after the underline pass, so the glyphs are painted over the lines.
        super.onDraw(canvas);
    }

    /**
     * Underlines each ClickSpan in the text; spans of other types get no line from this pass.
     */
    private void drawLinkStyle(Canvas canvas, Spanned spanned, Layout layout) {

        ClickSpan[] spans = spanned.getSpans(0, spanned.length(), ClickSpan.class);

        for (ClickSpan clickS : spans) {

            int spanStart = spanned.getSpanStart(clickS);
            int spanEnd = spanned.getSpanEnd(clickS);

            int lineStart = layout.getLineForOffset(spanStart);
            int lineEnd = layout.getLineForOffset(spanEnd);

            // getParagraphDirection is 1 for left-to-right and -1 for right-to-left, so in
            // left-to-right text the start moves 1 px left and the end 1 px right; e.g. x 40.3 and
            // 90.6 become 39.3 and 91.6, cast to 39 and 91.
            int startXCoords = (int) (layout.getPrimaryHorizontal(spanStart) + layout.getParagraphDirection(lineStart) * -1);
            int endXCoords = (int) (layout.getPrimaryHorizontal(spanEnd) + layout.getParagraphDirection(lineEnd));

            if (lineStart == lineEnd) {
                renderSingle(canvas, layout, lineStart, startXCoords, endXCoords);
            } else {
                renderMultiple(canvas, layout, lineStart, lineEnd, startXCoords, endXCoords);
            }
        }

    }

    private int getLineTop(Layout layout, int line) {
        int lineTop = layout.getLineTop(line);

        //adjust the first line for the layout's top padding
        if (line == 0) {
            lineTop -= layout.getTopPadding();
        }

        return lineTop;
    }

    /**
     * Difference of consecutive line tops; getLineBottom calls it only for lines that have a
     * following line.
     */
    private int getLineHeight(Layout layout, int line) {
        return getLineTop(layout, line + 1) - getLineTop(layout, line);
    }

    /**
     * Finds the y of a link's underline: the line's bottom minus any extra spacing the layout adds
     * below it, so the stroke sits under the glyphs rather than down in the gap between lines.
     */
    private int getLineBottom(Layout layout, int line) {
        int bottom = layout.getLineBottom(line); //baseline + descent
        boolean isLastLine = (line == layout.getLineCount() - 1);

        float spacingadd = layout.getSpacingAdd();
        float spacingmult = layout.getSpacingMultiplier();

        if ((spacingadd == 0.0F) && (spacingmult == 1.0F)) { //no extra spacing
            return bottom;
        }

        // last line does not have spacing added
        if (isLastLine) {
            return bottom;
        }

        // With a multiplier, the added gap is recovered from the full line height; e.g. spacingAdd
        // 0, multiplier 1.5 and a 30 px line give 30 - (30 - 0) / 1.5 = 10, so the line is drawn
        // 10 px above the line's bottom.
        if (spacingmult != 1.0F) {
            float descent = getLineHeight(layout, line);
            spacingadd = descent - (descent - spacingadd) / spacingmult;
        }

        return (int) (bottom - spacingadd); //remove extra spacing from bottom
    }

    /**
     * Draws one horizontal stroke at the line's underline y; ordering the two x values lets
     * right-to-left spans, whose start lies right of their end, use the same path.
     */
    private void renderSingle(Canvas canvas, Layout layout, int line, int startXCoords, int endXCoords) {
        int bottom = getLineBottom(layout, line);
        int start = Math.min(startXCoords, endXCoords);
        int end = Math.max(startXCoords, endXCoords);

        Path linePath = new Path();
        linePath.moveTo(start, bottom);
        linePath.lineTo(end, bottom);
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * The first line is underlined from the span start to its trailing edge (right in
     * left-to-right text, left otherwise), middle lines edge to edge, and the last line from its
     * leading edge to the span end.
     */
    private void renderMultiple(Canvas canvas,
                                Layout layout,
                                int lineStart,
                                int lineEnd,
                                int startXCoords,
                                int endXCoords) {

        int paragraphDir = layout.getParagraphDirection(lineStart);

        int rectEnd = (int) (paragraphDir == Layout.DIR_LEFT_TO_RIGHT ?
                layout.getLineRight(lineStart) : layout.getLineLeft(lineStart));

        renderSingle(canvas, layout, lineStart, startXCoords,
                rectEnd);

        // Lines strictly between the first and last; none when the span covers just two lines.
        for (int line = lineStart + 1; line < lineEnd; line++) {
            int bottom = getLineBottom(layout, line);
            Path linePath = new Path();
            linePath.moveTo(layout.getLineLeft(line), bottom);
            linePath.lineTo(layout.getLineRight(line), bottom);
            canvas.drawPath(linePath, linePaint);
        }

        int rectStart = (int) (paragraphDir == Layout.DIR_LEFT_TO_RIGHT ?
                layout.getLineLeft(lineEnd) : layout.getLineRight(lineEnd));

        renderSingle(canvas, layout, lineEnd, rectStart,
                endXCoords);
    }

    /**
     * No map is passed, so links resolve through the built-in URL table.
     */
    public void setSpanText(String text) {
        setText(makeSpannableString(text), BufferType.SPANNABLE);
    }

    /**
     * Every link, whatever its URL, gets the given span.
     */
    public void setSpanText(String text, ClickSpan defaultClickSpan) {
        setText(makeSpannableString(text, defaultClickSpan), BufferType.SPANNABLE);
    }

    /**
     * Links match spans by exact URL, with the KEY_ANY_LINK entry as fallback.
     */
    public void setSpanText(String text, Map<String, ClickSpan> tagClickSpanMap) {
        setText(makeSpannableString(text, tagClickSpanMap), BufferType.SPANNABLE);
    }

    public SpannableStringBuilder makeSpannableString(String passedHtml) {
        // The cast picks the map overload; a null map selects the built-in URL table.
        return makeSpannableString(passedHtml, (Map<String, ClickSpan>) null);
    }

    /**
     * A null span leaves both lookups empty, so each link gets the span that only logs its URL.
     */
    public SpannableStringBuilder makeSpannableString(String passedHtml, ClickSpan defaultClickSpan) {
        Map<String, ClickSpan> tagClickSpanMap = new HashMap<>();
        tagClickSpanMap.put(KEY_ANY_LINK, defaultClickSpan);

        return makeSpannableString(passedHtml, tagClickSpanMap);
    }

    /**
     * passedHtml must be non-null; each URLSpan in the parsed text is resolved to one ClickSpan
     * and its range restyled.
     */
    public SpannableStringBuilder makeSpannableString(String passedHtml, Map<String, ClickSpan> tagClickSpanMap) {
        // Checked on the raw HTML before parsing; when the HTML contains this string resource, the
        // profile URLs below act as the notification settings link instead of opening account
        // info.
        boolean containsProfileLink = passedHtml.contains(getContext().getString(R.string.exception_faq_profile_link));

        SpannableStringBuilder ssb = (SpannableStringBuilder) Html.fromHtml(passedHtml);

        // Strips trailing newlines two at a time while the last two characters are both newlines,
        // so "a\n\n\n\n" becomes "a" and "a\n\n\n" becomes "a\n".
        while (ssb.length() > 1 && ssb.charAt(ssb.length() - 1) == '\n' && ssb.charAt(ssb.length() - 2) == '\n') {
            ssb.delete(ssb.length() - 2, ssb.length());
        }

        StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
        for (StyleSpan span : spans) {
            // Only bold StyleSpans are swapped for a bold font span of their own; italic and others
            // stay.
            if (span.getStyle() == Typeface.BOLD) {
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);

                ssb.removeSpan(span);
                // Each bold range gets its own typeface and span, separate from the boldSpan
                // field.
                Typeface boldFont = Typeface.create(ResourcesCompat.getFont(Application.getInstance(), R.font.opensans_700), Typeface.BOLD);
                ssb.setSpan(new CustomTypefaceSpan(boldFont), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        URLSpan[] urlSpans = ssb.getSpans(0, ssb.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            // Reset so a span chosen for an earlier URL never carries over to this one.
            clickSpan = null;
            final String url = urlSpan.getURL();

            // With a map, an exact URL entry wins over the KEY_ANY_LINK entry; if neither exists,
            // the link gets a span that only logs the missing URL through Sentry.
            if (tagClickSpanMap != null) {
                ClickSpan tagClickSpan = tagClickSpanMap.get(url);
                ClickSpan defaultClickSpan = tagClickSpanMap.get(KEY_ANY_LINK);

                if (tagClickSpan != null) {
                    clickSpan = tagClickSpan;
                } else if (defaultClickSpan != null) {
                    clickSpan = defaultClickSpan;
                } else {
                    clickSpan = new ClickSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            SentryLogcatAdapter.e("LinkTextView", "unable to locate ClickSpan for " + url);
                        }
                    };
                }
            } else {
                // Without a map, the URL is matched exactly against fixed addresses, and anything
                // else goes to the default branch. Handlers cast the application's current
                // activity to MainActivity, so they expect that activity to be current when
                // tapped.
                switch (url) {
                    case "https://sysatra.com/account/profile/":
                    case "https://sysatra.com/account/profile/settings/":
                        if (!containsProfileLink) {
                            clickSpan = new ClickSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    isClicked = true;
                                    // A signed-out user gets the login prompt; a signed-in one
                                    // goes to account info.
                                    final JwtUser user = ((MainActivity) Application.getInstance().getActivity()).getUserManager().getUser();

                                    if(user == null) {
                                        OnboardingPromptDialog onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                                        onboardingPromptDialog.show();
                                    } else {
                                        ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.account_info);
                                    }
                                }
                            };
                            break;
                        }
                        // otherwise handled as the notification settings link
                    case "https://sysatra.com/account/profile/notifications/":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                // Same sign-in check as the profile link, but signed-in users
                                // reach notification settings.
                                final JwtUser user = ((MainActivity) Application.getInstance().getActivity()).getUserManager().getUser();
                                if(user != null) {
                                    ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.notification_settings);
                                } else {
                                    OnboardingPromptDialog onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                                    onboardingPromptDialog.show();
                                }
                            }
                        };
                        break;
                    case "https://sysatra.com/account/register/":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                // Three outcomes: a signed-out user sees the login prompt, a user
                                // already registered to bid sees an info popup, and anyone else
                                // gets the prompt opened at its register page.
                                final JwtUser user = ((MainActivity) Application.getInstance().getActivity()).getUserManager().getUser();
                                if(user == null) {
                                    OnboardingPromptDialog onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                                    onboardingPromptDialog.show();
                                    return;
                                }
                                if(user.registeredToBid) {
                                    PopupDialog popupDialog = new PopupDialog("Info", "You’re already registered to bid");
                                    // The popup needs a fragment manager, so findActivity unwraps
                                    // the view's context to its activity.
                                    popupDialog.show(((AppCompatActivity)FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(), "ps_popup");
                                    return;
                                }
                                OnboardingPromptDialog promptDialog = new OnboardingPromptDialog(RegisterPage.ORDER);
                                promptDialog.show();
                            }
                        };
                        break;
                    case "https://sysatra.com/search/":
                    case "https://sysatra.com/auctions/":
                        // Both URLs select the auctions tab in the bottom bar before navigating,
                        // so the tab highlight matches the screen shown.
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                ((MainActivity) Application.getInstance().getActivity()).getNavbarProvider().getBottomNavBar().selectAuctions();
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.auctions);
                            }
                        };
                        break;
                    case "https://sysatra.com/faq/#question-70104300":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                // Opens the FAQ screen at a fixed article, passing the start label
                                // and article id as navigation arguments.
                                Bundle args = new Bundle();
                                args.putString("startAt", "BaT Mobile App");
                                args.putInt("articleId", 70104300);
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.action_discover_to_faq, args);
                            }
                        };
                        break;
                    case "https://sysatra.com/models/":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                // Opens the browse screen with its type and title arguments set to
                                // makes.
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "makes");
                                bundle.putString("name", "Makes");
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.browse, bundle);
                            }
                        };
                        break;
                    case "https://sysatra.com/faq/":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.faq);
                            }
                        };
                        break;
                    case "https://sysatra.com/watchlist/":
                        // As with auctions, the watchlist tab is selected before navigating.
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                ((MainActivity) Application.getInstance().getActivity()).getNavbarProvider().getBottomNavBar().selectWatchlist();
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.watchlist);
                            }
                        };
                        break;
                    case "https://sysatra.com/results/":
                    case "https://sysatra.com/auctions/results/":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                ((MainActivity) (Application.getInstance().getActivity())).getCurrentController().navigate(R.id.results_landing);
                            }
                        };
                        break;
                    case "mailto:mail@sysatra.com":
                    case "mailto:whiteglove@sysatra.com":
                    case "mailto:shipping@sysatra.com":
                        clickSpan = new ClickSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                isClicked = true;
                                // Only the three listed addresses reach here; the prefix is
                                // stripped and rebuilt into a mailto URI for ACTION_SENDTO, which
                                // targets mail apps.
                                String email = url.replace("mailto:", "");
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse("mailto:" + email));
                                try {
                                    getContext().startActivity(emailIntent);
                                } catch (ActivityNotFoundException e) {
                                    ContactBaTDialog contactBaTDialog = new ContactBaTDialog(getContext(), email);
                                    contactBaTDialog.show();
                                }
                            }
                        };
                        break;
                    default:
                        // /member/ links open the user's profile, other links open externally
                        final Uri uri = Uri.parse(url);
                        String path = uri.getPath();
                        // Opaque URIs, such as other mailto addresses, have no path, so the loop
                        // moves on and that URL keeps its original URLSpan without the link spans.
                        if (path == null) {
                            continue;
                        }
                        // Member links pass the last path segment on, e.g. a path /member/abc
                        // gives abc.
                        if (path.startsWith("/member/")) {
                            clickSpan = new ClickSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    isClicked = true;
                                    Shortcut.toUser(uri.getLastPathSegment());
                                }
                            };
                        } else {
                            clickSpan = new ClickSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    isClicked = true;
                                    // Outbound links open in whatever app handles ACTION_VIEW;
                                    // analytics records the link only after startActivity returns
                                    // without throwing.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                    try {
                                        getContext().startActivity(browserIntent);
                                        MainActivity mainActivity = ((MainActivity) Application.getInstance().getActivity());
                                        mainActivity.getAnalytics().trackOutBoundLink(browserIntent.getDataString());
                                    } catch (ActivityNotFoundException e) {
                                         Toast.makeText(getContext(), "Unable to find a web browser to open the link.", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                // Marks external links with an outbound-link drawable, while other
                                // ClickSpans return the base value 0.
                                @Override
                                public int getDrawableResId() {
                                    return R.drawable.link_out_blue;
                                }
                            };
                        }
                        break;
                }
            }

            int start = ssb.getSpanStart(urlSpan);
            int end = ssb.getSpanEnd(urlSpan);

            // Removing the URLSpan leaves the ClickSpan as the only span on the range built from
            // this URL; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside all three
            // spans.
            ssb.removeSpan(urlSpan);
            ssb.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Base for every link handler here. updateDrawState sets the link colour and a bold typeface
     * without calling super, so ClickableSpan's default underline is not applied; onDraw draws the
     * underline instead and looks only for this type.
     */
    public static abstract class ClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ViewUtil.getColor(R.color.text_link));
            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
        }

        /**
         * Returns 0 unless overridden; in makeSpannableString only the external-link span
         * overrides it.
         */
        public int getDrawableResId() {
            return 0;
        }
    }
}
