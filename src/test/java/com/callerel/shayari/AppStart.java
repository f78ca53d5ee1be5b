package com.callerel.shayari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.callerel.shayari.Activity.SliderDetailActivity;
import com.callerel.shayari.Rest.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's start command: Robolectric hosts the app, doing what Android would. Without
 * -Dutext it launches SliderDetailActivity as the launcher does; with -Dutext=... FCM's part hands
 * that verse to MyFirebaseMessagingService as a push and the posted notification is tapped. Then it
 * prints the text of each page that the verse pager shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String utext = System.getProperty("utext");
        Intent intent;
        if (utext == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("Channel", "2");
            data.put("title", "Shayari");
            data.put("utext", utext);
            intent = tap(push(data));
        }
        ViewPager pager = Robolectric.buildActivity(SliderDetailActivity.class, intent).setup().get().findViewById(R.id.pager);
        System.out.println("pages: " + pager.getAdapter().getCount());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            System.out.println("page " + (i + 1) + ": " + textOf(currentPage(pager)));
        }
    }

    /** Hands a data message to the service as FCM does; gives the notification it posted, or null. */
    public static Notification push(Map<String, String> data) {
        Application app = RuntimeEnvironment.getApplication();
        // A device has the app's raw sound; Robolectric's media player must be told of it.
        Uri sound = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notification);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(200, 0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int posted = shadowOf(manager).size();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        return shadowOf(manager).size() > posted ? shadowOf(manager).getNotification(MyFirebaseMessagingService.notificationCounter.get()) : null;
    }

    /** Sends the notification's content intent, as a tap does; gives the activity intent it started. */
    public static Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page that the pager has scrolled into view. */
    public static View currentPage(ViewPager pager) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    public static String textOf(View page) {
        return ((TextView) page.findViewById(R.id.txView)).getText().toString();
    }
}
