/*
 * One-method callback interface that is handed an Object on dismissal.
 */
package com.sellavel.greenspider.utils.bottomWindow;

/**
 * 监听对话框关闭
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
