/*
 * Turns incoming push data messages into system notifications that open SliderDetailActivity.
 * onMessageReceived reads the payload fields, builds the launch intent, and hands it to the
 * picture-style or text-style method according to the "Channel" field. Both show methods follow
 * the same steps: a one-shot PendingIntent, a sound choice through buildResourceUri, builder
 * setup, channel registration on Android O and later, then notify. The static counter supplies
 * both the PendingIntent request code and the notification id, so its read comes before its
 * increment. Exceptions at each level are caught and logged instead of propagating.
 */
package com.callerel.shayari.Rest;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import com.callerel.shayari.Activity.SliderDetailActivity;
import com.callerel.shayari.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Static and atomic, so it is shared by every instance of the service and starts at 0.
     * Example: with the counter at 4, a show method uses request code 5 from get()+1 and then
     * notifies with id 5 from incrementAndGet, leaving the counter at 5.
     */
    public static AtomicInteger notificationCounter = new AtomicInteger(0);
    /**
     * Replaced on every data message; it keeps the intent built for the most recent one.
     */
    public Intent lastIntent;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        String channelId;
        String mtitle, mdesc, mimageurl, mcontype, mchannel, mid;
        Log.d("noti", "N received");
        try {

            // Only data payloads are handled, so a message whose data map is empty posts nothing.
            if (message.getData().size() > 0) {
                Log.d("noti", "received" + message.getData());
                mcontype = message.getData().get("uk_type");
                mtitle = message.getData().get("title");
                mid = message.getData().get("id");
                mdesc = message.getData().get("utext");
                mchannel = message.getData().get("Channel");
                mimageurl = message.getData().get("image");


                // The message fields go into the intent as extras under the same keys. The image
                // URL is not passed on, and the "Channel" extra is always the string "1", whatever
                // the payload held.
                lastIntent = new Intent(getApplicationContext(), SliderDetailActivity.class);
                lastIntent.putExtra("uk_type", mcontype);
                lastIntent.putExtra("title", mtitle);
                lastIntent.putExtra("id", mid);
                lastIntent.putExtra("utext", mdesc);
                lastIntent.putExtra("positon", 1);
                lastIntent.putExtra("Channel", "1");

                // Picture notifications are posted on the first resource channel id and text
                // notifications on the second.
                channelId = getString(R.string.default_notification_channel_id1);
                String channelId2 = getString(R.string.default_notification_channel_id2);


                // The value "1" selects the big-picture layout with the image URL, and any other
                // value selects big text. A payload without "Channel" makes equals throw, which
                // the catch below handles, so no notification is posted.
                if (mchannel.equals("1")) {
                    showBigPictureNotification(mtitle, lastIntent, mdesc, channelId, mimageurl);
                } else {
                    showBigTextNotification(mtitle, lastIntent, mdesc, channelId2);
                }
            }
        } catch (Exception e) {
            Log.d("noti", e.getMessage());
        }
    }

    /**
     * The image is downloaded synchronously inside this call, so a slow URL delays posting.
     */
    public final void showBigPictureNotification(String title, Intent it, String mdesc, String channelId, String imageurl) {

        try {
            // This changes the caller's intent object (lastIntent). If the activity is already in
            // the task, the activities above it are cleared.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_ONE_SHOT makes the PendingIntent usable for a single send only. The request code
            // is the id that the notification is about to take, so each notification keeps its own
            // extras instead of reusing an earlier, still pending intent.
            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationCounter.get() + 1, it, PendingIntent.FLAG_ONE_SHOT);
            // This stays null when a custom sound is played directly, so the builder gets no sound
            // of its own and the two do not play together.
            Uri soundUriPath = null;

            // With an empty name, buildResourceUri returns the raw notification resource URI, so
            // the direct-play branch is taken unless building that URI failed.
            Uri resuri = buildResourceUri("", this);

            // A custom sound is played directly; otherwise the notification uses the default sound
            if (resuri != null && !resuri.equals(Uri.EMPTY)) {
                Ringtone r = RingtoneManager.getRingtone(this, resuri);
                r.play();
            } else {
                soundUriPath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.img_love);
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo));

            builder.setColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            // Android vibration pattern: wait 1000 ms, vibrate 1000 ms, then pause 1000 ms.
            long[] pattern = {1000, 1000, 1000};
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(title);
            builder.setContentText(mdesc);
            builder.setAutoCancel(true);
            builder.setSound(soundUriPath);
            builder.setVibrate(pattern);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(downloadBitmap(imageurl));
            builder.setStyle(bigPictureStyle);
            // Priority only applies before Android O. From O on, the channel importance created
            // below (IMPORTANCE_DEFAULT) decides.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Android O and later drop notifications on an unregistered channel. Creating a
            // channel that already exists does not reset its importance, so repeating this for
            // every message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // A fresh id on every call keeps earlier notifications from being replaced. It equals
            // the request code read above unless another call increments the counter in between.
            notificationManager.notify(notificationCounter.incrementAndGet(), builder.build());
        } catch (Exception ef) {
            Log.d("Mnoti", ef.getMessage());
        }
    }

    /**
     * Follows the same steps as the picture variant, but the expanded view shows the full
     * description with a fixed summary line, and it makes no network access.
     */
    public final void showBigTextNotification(String title, Intent it, String mdesc, String channelId) {

        try {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationCounter.get() + 1, it, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUriPath = null;

            Uri resuri = buildResourceUri("", this);

            // A custom sound is played directly; otherwise the notification uses the default sound
            if (resuri != null && !resuri.equals(Uri.EMPTY)) {
                Ringtone r = RingtoneManager.getRingtone(this, resuri);
                r.play();
            } else {
                soundUriPath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.img_love);
            builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo));

            builder.setColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
            long[] pattern = {1000, 1000, 1000};
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(title);
            builder.setContentText(mdesc);
            builder.setAutoCancel(true);
            builder.setSound(soundUriPath);
            builder.setVibrate(pattern);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

            bigTextStyle.bigText(mdesc);
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.setSummaryText("\ud83d\ude0d\ud83d\ude0d\u2764\u2764\ud83d\udc4c\ud83d\udc4c\ud83d\ude0e");
            builder.setStyle(bigTextStyle);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            }
            notificationManager.notify(notificationCounter.incrementAndGet(), builder.build());
        } catch (Exception ef) {
            Log.d("Mnoti", ef.getMessage());
        }
    }

    /**
     * Fetches the URL over HTTP and decodes the body. A null or malformed URL, an I/O error, or an
     * undecodable body (decodeStream returns null, so toString throws) all end in the catch, which
     * returns null.
     */
    public Bitmap downloadBitmap(String url) {

        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            Log.d("btmap", bmp.toString());
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Uri buildResourceUri(String resource, Context context) {
        Uri sound = null;

        try {
            String pkName = context.getPackageName();
            // Both branches point to the same raw sound resource
            sound = !resource.equals("newEmergency") ? Uri.parse("android.resource://" + pkName + "/" + R.raw.notification) : Uri.parse("android.resource://" + pkName + "/" + R.raw.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sound;
    }

}
