/*
 * Tests the News tab against a local FeedServer, which serves a small feed list. `startFeed`
 * starts that server and points the news origin at it through the "androidnetworking.redirect"
 * system property. `stopFeed` stops the server and puts the property back. Each test opens the app
 * on the News tab through `openNewsTab`, then waits for the list, the error toast or the
 * fragment's loading state. Two tests swap what the origin reaches: one uses a replacement feed,
 * the other a socket that accepts but never answers.
 */
package com.garlelio.hrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.hrm.databinding.FrgNewsBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import standin.FeedServer;

/** The News tab downloads the heart-news feed (here from the feed stand-in), lists it, opens a tapped item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The running feed server; one test stops it and replaces it with another, so `stopFeed`
     * always stops the current one.
     */
    private FeedServer feed;
    /**
     * The value the redirect property had before this test, as returned by `setProperty`; null
     * when it was unset.
     */
    private String redirect;

    @Before
    public void startFeed() throws Exception {
        // Three items, one per list row. The second has an empty description, so its row shows
        // only the title.
        feed = FeedServer.start(0, List.of(
                new FeedServer.Item("Walking after meals", "https://news.example.org/walking", "A short walk lowers sugar peaks", ""),
                new FeedServer.Item("Sleep & pressure", "https://news.example.org/sleep", "", ""),
                new FeedServer.Item("Salt", "https://news.example.org/salt", "Less than a teaspoon", "")));
        // The property value has the form "from=to" and sends the news origin to this server's
        // origin.
        redirect = System.setProperty("androidnetworking.redirect", "https://newsroom.heart.org=" + feed.origin());
    }

    @After
    public void stopFeed() {
        feed.stop();
        // `System.setProperty` throws on a null value, so a property that was unset before is
        // cleared instead of restored.
        if (redirect == null) System.clearProperty("androidnetworking.redirect");
        else System.setProperty("androidnetworking.redirect", redirect);
    }

    @Test
    public void newsTabListsTheFeedAndATappedItemOpensItsLink() {
        MainActivity main = openNewsTab().get();
        RecyclerView list = main.findViewById(R.id.rvNewsFeed);
        // Three children means every feed item has been bound to a row.
        StandInHost.until(() -> list.getAdapter() != null && list.getChildCount() == 3);

        assertEquals(View.VISIBLE, list.getVisibility());
        // Each row's title and description appear in order. The second item has an empty
        // description, so only "Sleep & pressure" stands between the first and third rows.
        assertEquals("Walking after meals | A short walk lowers sugar peaks | Sleep & pressure | Salt | Less than a teaspoon | ",
                Host.texts(list));
        ImageView picture = list.getChildAt(0).findViewById(R.id.feedImageView);
        StandInHost.until(() -> picture.getDrawable() != null);
        // Position 1 is "Sleep & pressure", so the started intent must carry that item's link.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://news.example.org/sleep", open.getDataString());
    }

    @Test
    public void failedDownloadShowsTheErrorToast() {
        // With the server stopped before the tab opens, the download cannot connect and takes the
        // error path.
        feed.stop();
        MainActivity main = openNewsTab().get();
        String error = main.getString(R.string.message_something_went_wrong);
        StandInHost.until(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        View list = main.findViewById(R.id.rvNewsFeed);
        assertEquals(View.GONE, list.getVisibility());
        // The empty-state text shares a parent with the list, and it replaces the list on failure.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void anItemWithAnEmptyTitleIsListedWithoutOne() throws Exception {
        // This stops the server that `startFeed` made and starts a two-item feed whose first title
        // is empty. The redirect is re-pointed without overwriting `redirect`, so `stopFeed` still
        // restores the value from before the test.
        feed.stop();
        feed = FeedServer.start(0, List.of(new FeedServer.Item("", "https://news.example.org/untitled", "No headline", ""),
                new FeedServer.Item("Salt", "https://news.example.org/salt", "", "")));
        System.setProperty("androidnetworking.redirect", "https://newsroom.heart.org=" + feed.origin());
        RecyclerView list = openNewsTab().get().findViewById(R.id.rvNewsFeed);
        StandInHost.until(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The untitled row contributes only its description.
        assertEquals("No headline | Salt | ", Host.texts(list));
    }

    @Test
    public void aDownloadThatFailsAfterTheUserLeftIsDropped() throws Exception {
        // Port 0 lets the system pick a free loopback port. The socket accepts a connection but
        // never writes, so the download hangs until the test closes it.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("androidnetworking.redirect", "https://newsroom.heart.org=http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<MainActivity> app = openNewsTab();
            // The binding is read before the activity is destroyed, so its state can still be
            // checked afterwards.
            FrgNewsBinding news = ReflectionHelpers.getField(app.get().newsFrg, "mNewsBinding");
            // `accept` blocks until the app's request arrives, which guarantees the download is in
            // flight before the user leaves.
            Socket request = silent.accept();
            // The activity is taken through pause, stop and destroy first; only then is the
            // connection closed, so the failure lands after the screen is gone.
            app.pause().stop().destroy();
            request.close();
            silent.close();
            // The test passes once the held binding reports loading type 3 after the failure.
            StandInHost.until(() -> news.getLoadingType() == 3);
        }
    }

    /**
     * Returns the controller rather than the activity so a caller can drive the lifecycle, as the
     * dropped-download test does.
     */
    private static ActivityController<MainActivity> openNewsTab() {
        Host.prepareDevice(true);
        ActivityController<MainActivity> app = Host.launch();
        ((BottomNavigationView) app.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.news_);
        return app;
    }
}
