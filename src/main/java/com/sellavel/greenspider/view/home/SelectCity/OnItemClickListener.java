/*
 * Receives RecyclerView item taps and long presses with the parent, item view, item data of type T
 * and position.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView item点击，长按监听接口
 *
 */

public  interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);

}
