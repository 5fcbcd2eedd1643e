package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Every method here calls API 26+ framework methods; callers must check the SDK level first.
 */
public abstract class NotificationHelper {
    public static NotificationChannel createChannel(String str) {
        // Importance 4 is IMPORTANCE_HIGH; the display name stays the same whatever id is passed.
        return new NotificationChannel(str, "csj_install", 4);
    }

    // flag 4: receiver not exported
    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setChannelId(Notification.Builder builder, String str) {
        builder.setChannelId(str);
    }

    public static void setShowBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static void startLocalOnlyHotspot(WifiManager wifiManager, WifiManager.LocalOnlyHotspotCallback localOnlyHotspotCallback) {
        // A null handler sends callbacks to the calling thread's looper.
        wifiManager.startLocalOnlyHotspot(localOnlyHotspotCallback, null);
    }

    // flag 2: receiver exported
    public static Intent registerReceiverExported(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void setBypassDnd(NotificationChannel notificationChannel) {
        // Only takes effect if set before the channel is registered with NotificationManager.
        notificationChannel.setBypassDnd(true);
    }
}
