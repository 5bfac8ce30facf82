/*
 * Registers, unregisters and sends in-process broadcasts through LocalBroadcastManager.
 * registerBroadcastReceiver builds one IntentFilter from all given actions, wraps the listener in
 * an anonymous receiver and returns that receiver. Callers must keep the returned receiver and
 * later pass it to unRegisterBroadcastReceiver, because the listener itself is never registered.
 */
package com.sellavel.greenspider.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.io.Serializable;

/**
 * 应用内广播（LocalBroadcastManager，在主线程回调）
 */
public class BroadCastReceiverUtil {

    public interface OnReceiveBroadcast {
        void onReceive(Context context, Intent intent);
    }

    public static BroadcastReceiver registerBroadcastReceiver(Context context, String[] actions,
                                                              final OnReceiveBroadcast listener) {
        IntentFilter filter = new IntentFilter();
        // An empty actions array leaves a filter with no actions, which matches no Intent.
        for (String action : actions) {
            filter.addAction(action);
        }
        // The wrapper forwards every matching Intent unchanged to the listener.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onReceive(context, intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return receiver;
    }

    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendBroadcast(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    public static void sendBroadcast(Context context, String action, String key, Serializable value) {
        Intent intent = new Intent(action);
        // Receivers read the value back with getSerializableExtra under the same key.
        intent.putExtra(key, value);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
