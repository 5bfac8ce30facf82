/*
 * One-method callback interface that is handed a View to act on.
 */
package com.sellavel.greenspider.utils.bottomWindow;

import android.view.View;

/**
 * customListener
 */
public interface CustomListener {
   void customLayout(View v);
}
