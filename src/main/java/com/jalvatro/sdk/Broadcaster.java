/*
 * Sends app-wide broadcasts announcing that a book was opened, closed or saved. Each event uses
 * its own action string, and only the save event carries data.
 */
package com.jalvatro.sdk;

import android.content.Context;
import android.content.Intent;

public class Broadcaster {

    public static void sendBookClosed(Context context) {
        Intent i = new Intent();
        i.setAction("com.jalvatro.sdk.notification.close");
        context.sendBroadcast(i);
    }

    public static void sendBookOpened(Context context) {
        Intent i = new Intent();
        i.setAction("com.jalvatro.sdk.notification.open");
        context.sendBroadcast(i);
    }

    public static void sendBookSaved(Context context, int albumID) {
        Intent i = new Intent();
        i.setAction("com.jalvatro.sdk.notification.save");
        // Receivers read the album ID from the "index" int extra.
        i.putExtra("index", albumID);
        context.sendBroadcast(i);
    }
}
