package com.norrolor.personal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.norrolor.personal.api.PostApi;
import com.norrolor.personal.media.ImageResizeTask;

import java.util.ArrayList;

/**
 * Resizes and uploads the photos of a new post ("id") one at a time from "path_list", showing the
 * progress in notification 8888. UploadStatusListener starts each next file and finishes the batch.
 */
public final class UploadService extends Service {
    private static final String CHANNEL_ID = "upload";

    final ArrayList<String> uploadQueue = new ArrayList<String>();
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    private String postId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        postId = intent.getStringExtra("id");
        // "path_list" must be present and non-empty: addAll rejects null, and remove(0) below
        // throws on an empty list.
        uploadQueue.addAll(intent.getStringArrayListExtra("path_list"));

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating the same id again on a later start keeps
            // the existing channel.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.upload_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        notificationBuilder = new ChannelNotificationBuilder();
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Uploading...")
                .setProgress(0, 0, true);
        // Progress updates must use this same id so they replace this notification instead of
        // adding another.
        notificationManager.notify(8888, notificationBuilder.build());

        startUpload(uploadQueue.remove(0));
        // Not restarted if the process is killed, so paths still in the in-memory queue are not
        // uploaded.
        return START_NOT_STICKY;
    }

    /**
     * Resizes the file in place; UploadResultListener then uploads it.
     */
    final void startUpload(String path) {
        new ImageResizeTask(path, new UploadResultListener(this, path)).execute();
    }

    final void uploadFile(String path) {
        // postId is the one from the latest start command.
        PostApi.uploadPostPhoto(this, new UploadProgressListener(this), new UploadStatusListener(this), postId, path);
    }

    /**
     * support-v4 23 cannot name a notification channel, which Android 8 and later need to show a
     * notification, so the built notification is given one here.
     */
    private final class ChannelNotificationBuilder extends NotificationCompat.Builder {
        ChannelNotificationBuilder() {
            super(UploadService.this);
        }

        @Override
        public Notification build() {
            Notification notification = super.build();
            if (Build.VERSION.SDK_INT >= 26) {
                // recoverBuilder needs API 24, which the 26 check covers. The content set on the
                // builder is carried over.
                notification = Notification.Builder.recoverBuilder(UploadService.this, notification)
                        .setChannelId(CHANNEL_ID).build();
            }
            return notification;
        }
    }
}
