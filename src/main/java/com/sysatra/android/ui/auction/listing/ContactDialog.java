/*
 * A bottom-sheet dialog for writing a contact message about one listing, backed by a repository
 * that keeps a draft per listing and posts the message. The constructor picks a plain or scrolling
 * layout by font scale and wires the close, delete, dictate and post buttons. It restores any
 * saved draft and routes every touch through a gesture detector that grows or shrinks the sheet.
 * The shared message field mirrors the text box, and dismiss saves it as the draft or removes the
 * draft when it is empty. Height changes go through expand and collapse, which animate the height
 * field between the collapsed and expanded sizes via resize, one animation at a time.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.network.models.auction.contact.ContactResponse;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ContactDialog extends BottomSheetDialog {

    /**
     * A fling counts as a swipe only when both its travel along its main axis (pixels) and its
     * velocity on that axis (pixels per second) exceed these values.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    Listener listener;

    /**
     * Placeholder that has never started, so the "animation running" checks in setScroll, expand
     * and collapse pass until the first real height animation replaces it.
     */
    Animation anim = new Animation() {};

    int listingId;
    CommentRepo repo;

    BottomSheetBehavior behavior;

    View root;
    /**
     * Current sheet height in pixels, clamped by resize to the range heightCollapsed to
     * heightExpanded; it starts at the collapsed value.
     */
    int height;
    int heightCollapsed;
    int heightExpanded;

    IconButton iconButtonClose;
    IconButton iconButtonDictate;
    DangerButton buttonDelete;
    Button buttonPost;
    TextView textViewHeader;
    TextView textViewTitle;
    TextView textViewFeelFree;
    TextView textViewPlease;
    AppCompatEditText editText;

    FrameLayout sentLayout;
    LinearLayout inputLayout;

    /**
     * Mirror of the text box, updated on every text change; post, delete and dismiss read this
     * field rather than the view.
     */
    String message;
    NestedScrollView nestedScrollView;
    /**
     * True only when the scrolling layout was inflated (font scale above 1), which is the only
     * case where nestedScrollView is looked up, so scroll code checks this flag first.
     */
    Boolean isTextSetBigger;
    Boolean isKeyboardOpen;

    GestureDetector gestureDetector;

    public ContactDialog(Context context, CommentRepo repo, int listingId, String listingName) {
        super(context);
        this.listingId = listingId;
        this.repo = repo;
        this.message = "";
        isTextSetBigger = false;
        isKeyboardOpen = false;

        /* ------------------------------------ CONFIG ------------------------------------ */

        Configuration configuration = this.getContext().getResources().getConfiguration();
        this.getContext().getResources().getDisplayMetrics();
        float fontScale = configuration.fontScale;
        // Font scales above 1 get the layout that contains a nested scroll view.
        if (fontScale > 1f){
            root = View.inflate(this.getContext(), R.layout.dialog_contact_scroll, null);
            isTextSetBigger = true;
        }
        else{
            root = View.inflate(this.getContext(), R.layout.dialog_contact, null);
        }

        /* ---------------------------------- CONTENT VIEW ---------------------------------- */

        setContentView(root);

        // Both heights are fractions of the screen height; for a 2000 px screen, expanded is 1872
        // and collapsed is 1228, and the sheet opens collapsed.
        heightExpanded = (int)(getContext().getResources().getDisplayMetrics().heightPixels * .936);
        heightCollapsed = (int)(getContext().getResources().getDisplayMetrics().heightPixels * .614);
        height = heightCollapsed;
        // Sets the starting size on the root's layout params; resize and the animation end
        // handlers later change the same params.
        root.getLayoutParams().height = heightCollapsed;

        inputLayout = root.findViewById(R.id.inputLayout);
        sentLayout = root.findViewById(R.id.sentLayout);

        textViewHeader = root.findViewById(R.id.textViewHeader);
        textViewHeader.setText(listingName);

        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewFeelFree = root.findViewById(R.id.textViewFeelFree);

        textViewPlease = root.findViewById(R.id.textViewPlease);

        if (isTextSetBigger){
            // Looked up only in the scrolling layout; after this it is moved by setScroll in
            // response to keyboard and swipe events.
            nestedScrollView = root.findViewById(R.id.nestedScrollView);
            nestedScrollView.setEnabled(false);
            nestedScrollView.setNestedScrollingEnabled(true);
            nestedScrollView.setSmoothScrollingEnabled(true);
        }
        
        iconButtonClose = root.findViewById(R.id.iconButtonClose);
        iconButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // buttons
        buttonDelete = root.findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text so the listener still receives the deleted draft. The draft is
                // removed and message emptied before dismiss, so dismiss removes rather than
                // re-saves it.
                final String oldMessage = new String(message);
                repo.removeContactDraft(listingId);
                message = "";
                if(listener != null) listener.onDraftDeleted(oldMessage);
                ContactDialog.this.dismiss();
            }
        });

        iconButtonDictate = root.findViewById(R.id.iconButtonDictate);
        iconButtonDictate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dictated phrases arrive as LiveData from the main activity and are appended to
                // the text box. A space is inserted unless the box is empty or already ends in a
                // space, so "Hi" plus "there" gives "Hi there".
                MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                if(activity == null) return;

                LiveData<String> dictate = activity.getDictation();
                dictate.observe(ContactDialog.this, new Observer<String>() {
                    @Override
                    public void onChanged(String string) {
                        String content = editText.getText().toString();
                        String addition = string;
                        if(!content.isEmpty() &&
                            !content.substring(content.length() - 1).equals(" ")) {
                            addition = " " + string;
                        }

                        editText.getText().append(addition);
                    }
                });
            }
        });

        // keyboard watcher
        KeyboardWatcher keyboardWatcher = ((MainActivity) Application.getInstance().getActivity()).getKeyboardWatcher();
        // On keyboard open in the scrolling layout, scrolls to 90% of the maximum scroll amount
        // when font scale exceeds 1.2, else 40%; a maximum of 500 at scale 1.3 scrolls to 450.
        keyboardWatcher.addListener("main", new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int height) {
                isKeyboardOpen = true;
                if (!isTextSetBigger) return;

                nestedScrollView.getMaxScrollAmount();
                int scrollTo;
                if (configuration.fontScale > 1.2){
                   scrollTo = (int)(nestedScrollView.getMaxScrollAmount() * 0.9);
                }
                else {
                    scrollTo = (int)(nestedScrollView.getMaxScrollAmount() * 0.4);
                }
                setScroll(scrollTo);
            }

            @Override
            public void onKeyboardClosed() {
                // Closing the keyboard returns the scrolling layout to the top.
                if (isTextSetBigger) setScroll(0);
                isKeyboardOpen = false;
            }
        });

        buttonPost = root.findViewById(R.id.buttonPost);
        buttonPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the request is pending; it is re-enabled only on failure (after
                // an optional toast) or after the dialog switches to its sent state.
                buttonPost.setEnabled(false);

                LiveData<ContactResponse> post = repo.postContact(listingId, message);

                post.observe(ContactDialog.this, new Observer<ContactResponse>() {
                    @Override
                    public void onChanged(ContactResponse contactResponse) {
                        if(!contactResponse.success) {
                            if(contactResponse.message != null) {
                                Toast.makeText(getContext(), contactResponse.message, Toast.LENGTH_LONG).show();
                            }
                            buttonPost.setEnabled(true);
                            return;
                        }

                        // if successful
                        message = "";
                        iconButtonDictate.setVisibility(View.GONE);
                        inputLayout.setVisibility(View.GONE);
                        editText.setVisibility(View.GONE);
                        sentLayout.setVisibility(View.VISIBLE);
                        buttonDelete.setEnabled(false);
                        buttonPost.setText("Close");
                        // After a successful post the same button is relabelled and now only
                        // closes the dialog.
                        buttonPost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                            }
                        });
                        buttonPost.setEnabled(true);
                        sentLayout.animate().alpha(1f).start();
                    }
                });
            }
        });

        editText = root.findViewById(R.id.editText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                // Returning false lets the default handling of the editor action continue after
                // the keyboard is closed.
                if(id == EditorInfo.IME_ACTION_DONE) {
                    ViewUtil.closeKeyboard(textView); // dismiss keyboard
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit refreshes message and enables posting only for non-empty text.
                message = charSequence.toString();
                buttonPost.setEnabled(!message.isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The text watcher is attached before setText, so restoring a draft also runs it.
        if(repo.hasContactDraft(listingId)) {
            message = repo.getContactDraft(listingId);
        }

        // With no draft, message stays empty and posting starts disabled.
        buttonPost.setEnabled(!message.isEmpty());
        editText.setText(message);

        // Fed from dispatchTouchEvent, so it sees touches before any child view.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            // In the scrolling layout, this closes the keyboard and resizes only while the scroll
            // view is at its top: an upward drag (positive distanceY) expands and a downward drag
            // collapses. In the plain layout any vertical drag resizes. Returning true consumes
            // the event.
            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
                //closeKeyboard
                if (isTextSetBigger) ViewUtil.closeKeyboard(editText);
                if (isTextSetBigger){
                    if (distanceY > 0f && nestedScrollView.getScrollY() == 0) {
                        expand();
                        return true;
                    }
                    else if (distanceY < 0f && nestedScrollView.getScrollY() == 0) {
                        collapse();
                        return true;
                    }
                }
                else {
                    if (distanceY > 0f) {
                        expand();
                        return true;
                    }
                    else if (distanceY < 0f) {
                        collapse();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            // Used only by the scrolling layout. The larger of horizontal and vertical travel
            // decides the axis; for example, diffY -150 at velocityY -300 with diffX 20 calls
            // onSwipeTop. Horizontal swipes reach empty handlers.
            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                if (!isTextSetBigger) return false;
                try {
                    float diffY = event2.getY() - event1.getY();
                    float diffX = event2.getX() - event1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {

                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) onSwipeRight();
                            else onSwipeLeft();
                            return true;
                        }
                    } else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) onSwipeBottom();
                            else onSwipeTop();
                            return true;
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return false;
            }
        });

        // font size
        if (fontScale > 1.5){
            textViewTitle.setTextSize(12f);
            textViewHeader.setTextSize(12f);
            textViewFeelFree.setTextSize(10f);
            textViewPlease.setTextSize(10f);
            editText.setTextSize(12f);
            isTextSetBigger = true;
        }

        // Runs after setContentView, so the root already has the bottom-sheet parent that the
        // behavior is read from.
        configureBottomSheetBehavior();
    }

    void onSwipeRight() {
    }

    void onSwipeLeft() {
    }

    /**
     * Scrolls to the end only when the sheet is fully expanded.
     */
    void onSwipeTop() {
        if (nestedScrollView.getScrollY() >=0 && height == heightExpanded){
            setScroll(nestedScrollView.getMaxScrollAmount());
        }
    }

    void onSwipeBottom() {
        if (nestedScrollView.getScrollY() >=0){
            setScroll(0);
        }
    }

    /**
     * Ignored while a height animation runs. The scroll is posted with a 10 ms delay and then
     * clears focus from the text box.
     */
    private void setScroll(int scrollTo){
        if (anim.hasStarted() && !anim.hasEnded()) return;
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, scrollTo);
                editText.clearFocus();
            }
        }, 10);
    }

    /**
     * The peek height equals the expanded height, and dragging by the sheet itself is off, so
     * resizing comes only from the gesture detector; tapping outside or pressing back can still
     * cancel the dialog.
     */
    private void configureBottomSheetBehavior() {
        behavior = BottomSheetBehavior.from((View) root.getParent());
        if(behavior != null) {
            behavior.setPeekHeight(heightExpanded);
            behavior.setHideable(false);
            behavior.setFitToContents(true);
            behavior.setDraggable(false);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(gestureDetector.onTouchEvent(event)){
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears focus from the text box, then goes through dismiss so the draft is saved or
        // removed.
        editText.clearFocus();
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        if(message.isEmpty()) {
            repo.removeContactDraft(listingId);
        }
        else {
            repo.saveContactDraft(listingId, message);
        }
        super.dismiss();
    }

    /**
     * Animates from the current height down to the collapsed height; a downward drag on a sheet
     * that is already collapsed dismisses the dialog.
     */
    public void collapse() {
        final int startingHeight = height;
        final int endingHeight = heightCollapsed;
        if(anim.hasStarted() && !anim.hasEnded()) return;
        if(height == endingHeight) dismiss();

        editText.setEnabled(false);

        anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Linear interpolation from the start to the end height; going from 1872 to 1228,
                // at t = 0.25 this gives 644 * 0.75 + 1228 = 1711. Only the change from the
                // current height is passed to resize.
                float requestedHeight = (startingHeight - endingHeight) * (1f - interpolatedTime) + endingHeight;
                float difference = requestedHeight - height;
                resize(difference);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration in milliseconds equals the pixels to travel, so 644 px takes 644 ms.
        anim.setDuration(startingHeight - endingHeight);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Snaps to the exact target, since resize truncates fractions, and re-enables
                // editing that was turned off for the animation.
                root.getLayoutParams().height = heightCollapsed;
                root.requestLayout();
                editText.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        root.startAnimation(anim);
    }

    public void expand() {
        final int startingHeight = height;
        final int endingHeight = heightExpanded;
        // Does nothing when the sheet is already expanded or an animation is still running.
        if(height == endingHeight) return;
        if(anim.hasStarted() && !anim.hasEnded()) return;

        editText.setEnabled(false);

        anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Going from 1228 to 1872, at t = 0.5 this gives 644 * 0.5 + 1228 = 1550.
                float requestedHeight = (endingHeight - startingHeight) * interpolatedTime + startingHeight;
                float difference = requestedHeight - height;
                resize(difference);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(endingHeight - startingHeight);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                root.getLayoutParams().height = heightExpanded;
                root.requestLayout();
                editText.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        root.startAnimation(anim);
    }

    /**
     * Adds the delta to the int height (the compound assignment truncates the fraction), clamps it
     * to the collapsed and expanded bounds, then applies it to the layout.
     */
    private void resize(float difference) {
        height += difference;
        height = Math.min(height, heightExpanded);
        height = Math.max(height, heightCollapsed);
        root.getLayoutParams().height = height;
        root.requestLayout();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the text of a draft the user deleted.
     */
    public interface Listener {
        void onDraftDeleted(String comment);
    }
}
