/*
 * Four list-item callbacks, each given a view and an integer position; only longClick returns a
 * boolean result to its caller.
 */
package com.sellavel.greenspider.listener;

import android.view.View;

public interface RecyclerItemListener {
    void itemClick(View v, int position);

    void funcClick(View v, int position);

    void toPayClick(View v, int position);

    boolean longClick(View view, int position);
}
