/*
 * One-method callback interface that receives the selected item's int index.
 */
package com.sellavel.greenspider.utils.bottomWindow;

/**
 * 选择
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
