/*
 * Loads a listing from the stub server through a REST client, sets the listing's photo section as
 * the content of an activity, and taps its second photo. The test then checks the gallery dialog
 * Robolectric saw last. It must show the same URLs in order, start at index 1 with the indicator
 * "2 / n", and report one show and then one dismiss to the listener.
 */
package com.sysatra.android.ui.misc.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.network.JwtClient;
import com.sysatra.android.network.JwtCookieJar;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.ui.auction.listing.ListingSectionPhotos;
import com.sysatra.android.utilities.EncryptedPreferences;
import com.sysatra.stubserver.StubServer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gallery as the listing opens it: a tap on a photo of the listing's ListingSectionPhotos,
 * filled with a listing from the stand-in server, shows NewGalleryDialog over the activity in front
 * at that photo among all of them, and tells the listing when it shows and when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGalleryDialogTest {

    @Test
    public void tappedPhotoOpensTheGalleryAtIt() throws Exception {
        // The server starts before the client below is built against it.
        StubServer.start();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_SysaTra);
        controller.setup();
        Context context = activity.getApplicationContext();
        // Picasso allows its singleton to be set only once per process, so a second test in the
        // same run gets IllegalStateException, which is ignored.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set up by an earlier test of this run
        }

        EncryptedPreferences encrypted = new EncryptedPreferences(context);
        JwtCookieJar cookieJar = new JwtCookieJar(encrypted);
        // One encrypted preferences instance and one cookie jar are shared by the JWT client and
        // the REST client.
        RestClient client = new RestClient(new JwtClient(encrypted, cookieJar), context, encrypted, cookieJar);
        // The call runs synchronously on the test thread, so the listing is ready before any view
        // exists.
        Auction auction = client.getService().getListing(1001).execute().body();
        // The listing's photo URLs, in order, are the list the gallery is expected to show.
        List<String> large = new ArrayList<>();
        for (GalleryData data : auction.getPhotosData()) {
            large.add(data.url);
        }

        // MainActivity records itself as the activity in front when it starts.
        Application.getInstance().setActivity(activity);
        List<String> events = new ArrayList<>();
        ListingSectionPhotos photos = new ListingSectionPhotos(activity);
        activity.setContentView(photos);
        // The listener records its callbacks in the order they arrive, so the test can check that
        // show comes before dismiss.
        photos.updatePhotos(auction, new NewGalleryDialog.NewGalleryDialogInterface() {
            @Override
            public void onShowGalleryDialog() {
                events.add("show");
            }

            @Override
            public void onDismissGalleryDialog() {
                events.add("dismiss");
            }
        });
        // The carousel lays out its children only after idling, and getChildAt(1) needs them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView strip = photos.imageCarousel.getRecyclerView();
        // The second laid-out child is index 1; the indicator is 1-based, so it reads "2 / "
        // followed by the photo count.
        strip.getChildAt(1).findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewGalleryDialog);
        assertTrue(dialog.isShowing());
        NewGalleryDialog gallery = (NewGalleryDialog) dialog;
        List<String> shown = new ArrayList<>();
        for (GalleryData data : gallery.binding.mediaCarousel.getItems()) {
            shown.add(data.url);
        }
        assertEquals(large, shown);
        assertEquals(1, gallery.getCurrentIndex());
        assertEquals("2 / " + large.size(), ((TextView) gallery.findViewById(R.id.currentPhotoIndicator)).getText().toString());
        // Only "show" has arrived so far; the dialog has not been closed.
        assertEquals(List.of("show"), events);

        gallery.findViewById(R.id.buttonClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close click hides the dialog and adds "dismiss" after "show".
        assertFalse(gallery.isShowing());
        assertEquals(List.of("show", "dismiss"), events);
    }
}
