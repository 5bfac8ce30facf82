/*
 * Generic item source: item count, item at an index, and the index of an item.
 */
package com.sellavel.greenspider.utils.bottomWindow;

/**
 * wheelAdapter
 */
public interface WheelAdapter<T> {

    int getItemsCount();


    T getItem(int index);


    int indexOf(T object);
}
