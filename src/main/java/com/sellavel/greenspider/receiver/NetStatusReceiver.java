/*
 * On each broadcast, checks the active network through ConnectivityManager. It posts a NET_CHECK
 * EventBus message when there is no active network or it is not connected, and nothing when
 * connected.
 */
package com.sellavel.greenspider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sellavel.greenspider.utils.eventbus.EventBusMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络监听广播：网络断开时发出 NET_CHECK
 */
public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and an active but unconnected one both count as offline.
        if (info == null || !info.isConnected()) {
            EventBus.getDefault().post(new EventBusMsg(EventBusMsg.Type.NET_CHECK));
        }
    }
}
