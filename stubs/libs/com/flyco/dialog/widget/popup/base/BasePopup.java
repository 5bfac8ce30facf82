// Stand-in for FlycoDialog's BasePopup (com.flyco.dialog.widget.popup.base), which no registry
// serves: a Dialog whose view comes from onCreatePopupView() (called by the constructor); show()
// sets that view, calls setUiBeforShow() and places the window above (Gravity.TOP) or below the
// anchor view, moved by the offset in dp.
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BasePopup<T extends BasePopup<T>> extends Dialog {
    private final View popupView;
    private View anchorView;
    private float offsetX, offsetY;
    private int gravity = Gravity.BOTTOM;
    private boolean dimEnabled = true;
    private boolean contentSet;

    public BasePopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // onCreatePopupView runs here, before any subclass field initializer or constructor body,
        // so it cannot use subclass fields; FlycoDialog only builds the view later, when the
        // dialog is created.
        popupView = onCreatePopupView();
    }

    public abstract View onCreatePopupView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        this.anchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        offsetX = x;
        offsetY = y;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    public void show() {
        if (!contentSet) {
            setContentView(popupView);
            contentSet = true;
        }
        setUiBeforShow();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dimEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (anchorView != null) {
            float density = getContext().getResources().getDisplayMetrics().density;
            int[] loc = new int[2];
            anchorView.getLocationOnScreen(loc);
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.x = loc[0] + (int) (offsetX * density);
            lp.y = (gravity == Gravity.TOP ? loc[1] - popupView.getMeasuredHeight() : loc[1] + anchorView.getHeight())
                    + (int) (offsetY * density);
            window.setAttributes(lp);
        }
        super.show();
    }
}
