/*
 * Single callback, itemScan, which receives a view and an integer position.
 */
package com.sellavel.greenspider.listener;

import android.view.View;

public interface RecyclerDetailItemListener {
    void itemScan(View v,int position);
}
