/*
 * Supplies a WheelView with its item count, a view per item with a convertView for reuse, a view
 * for an empty slot, and DataSetObserver registration for data-change notices.
 */
package com.sellavel.greenspider.utils.xutils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮数据
 */
public interface WheelViewAdapter {

    int getItemsCount();


    View getItem(int index, View convertView, ViewGroup parent);


    View getEmptyItem(View convertView, ViewGroup parent);


    void registerDataSetObserver(DataSetObserver observer);


    void unregisterDataSetObserver(DataSetObserver observer);
}
