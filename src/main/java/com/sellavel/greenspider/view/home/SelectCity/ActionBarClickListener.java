/*
 * Callback pair for clicks on a left and a right action-bar control.
 */
package com.sellavel.greenspider.view.home.SelectCity;

public interface ActionBarClickListener {

    void onLeftClick();

    void onRightClick();
}
