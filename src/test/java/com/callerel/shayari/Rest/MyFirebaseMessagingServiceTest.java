/*
 * Feeds data messages to MyFirebaseMessagingService through AppStart.push and checks what is
 * posted. Channel "1" posts on the first channel with a big picture fetched from the "image" URL.
 * Any other channel posts big text with a summary. Tapping a notification opens
 * SliderDetailActivity on its verse. Missing data or a failed download are handled without
 * throwing. After a push, notificationCounter gives the id of the newest notification.
 */
package com.callerel.shayari.Rest;

import static com.callerel.shayari.AppStart.currentPage;
import static com.callerel.shayari.AppStart.push;
import static com.callerel.shayari.AppStart.tap;
import static com.callerel.shayari.AppStart.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.callerel.shayari.Activity.SliderDetailActivity;
import com.callerel.shayari.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A full payload; only the channel and the image URL vary between tests.
     */
    private static Map<String, String> message(String channel, String image) {
        Map<String, String> data = new HashMap<>();
        data.put("Channel", channel);
        data.put("title", "Title");
        data.put("utext", "A pushed verse");
        data.put("uk_type", "love");
        data.put("id", "7");
        data.put("image", image);
        return data;
    }

    @Test
    public void channelOnePostsBigPictureDownloadedFromImage() throws Exception {
        // The app's own slider image is served from a local server on a port the system picks (0),
        // so the download path runs without outside network access.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/slider1.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
            Notification first = push(message("1", url));
            int id = MyFirebaseMessagingService.notificationCounter.get();
            assertEquals(context.getString(R.string.default_notification_channel_id1), first.getChannelId());
            assertEquals("Title", first.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("A pushed verse", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Bitmap picture = first.extras.getParcelable(Notification.EXTRA_PICTURE);
            // The bitmap's width must match the served file, showing the downloaded picture
            // reached the notification.
            assertEquals(320, picture.getWidth());

            assertNotNull(push(message("1", url)));
            // Each post advances the counter by one, so a second push gets its own id instead of
            // replacing the first.
            assertEquals(id + 1, MyFirebaseMessagingService.notificationCounter.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void otherChannelPostsBigTextWithSummary() {
        Notification notification = push(message("2", null));
        assertEquals(context.getString(R.string.default_notification_channel_id2), notification.getChannelId());
        assertEquals("A pushed verse", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The summary is compared by its exact UTF-16 code units.
        assertEquals("\ud83d\ude0d\ud83d\ude0d\u2764\u2764\ud83d\udc4c\ud83d\udc4c\ud83d\ude0e",
                notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void tapOpensSliderDetailActivityOnThePushedVerse() throws Exception {
        // The first notification is tapped only after a second one with different text has been
        // posted. It must still open its own verse, so a later push does not overwrite an earlier
        // notification's intent extras.
        Notification first = push(message("2", null));
        Map<String, String> second = message("2", null);
        second.put("utext", "A second verse");
        assertEquals("A second verse", tap(push(second)).getStringExtra("utext"));
        Intent started = tap(first);
        assertEquals(SliderDetailActivity.class.getName(), started.getComponent().getClassName());
        SliderDetailActivity activity = Robolectric.buildActivity(SliderDetailActivity.class, started).setup().get();
        assertEquals("A pushed verse", textOf(currentPage((ViewPager) activity.findViewById(R.id.pager))));
    }

    @Test
    public void harmlessMistakes() {
        // An empty payload, and one lacking "Channel", post nothing, so push returns null.
        assertNull(push(new HashMap<>()));
        Map<String, String> withoutChannel = message("1", null);
        withoutChannel.remove("Channel");
        assertNull(push(withoutChannel));

        // The image URL cannot be fetched, yet the notification is still posted on channel one,
        // just without a picture.
        Notification notification = push(message("1", "http://127.0.0.1:1/missing.png"));
        assertEquals(context.getString(R.string.default_notification_channel_id1), notification.getChannelId());
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }
}
