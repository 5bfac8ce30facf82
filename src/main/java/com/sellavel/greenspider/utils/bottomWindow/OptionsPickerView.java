/*
 * A bottom-sheet option picker with up to three wheel columns. The constructor lays out a 44dp bar
 * with cancel, title and submit above three equal-width wheels, each hidden until it gets data.
 * setPicker fills two linked columns, where moving the first swaps the second column's list;
 * setNPicker fills three independent columns. Submit passes every wheel's position to the listener
 * and closes the sheet.
 */
package com.sellavel.greenspider.utils.bottomWindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 条件选择器：最多三列滚轮，setPicker 为联动（第二列随第一列变），setNPicker 为三列互不相关。
 * 点“确定”把三列的选中位置交给 OnOptionsSelectListener。
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];
    /**
     * Second-column lists indexed by first-column position, kept so the selection listener can
     * swap them in.
     */
    private List<? extends List<?>> linkedItems;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        top.setBackgroundColor(0xFFF5F5F5);
        top.setGravity(Gravity.CENTER_VERTICAL);
        // 15dp converted to pixels, e.g. 30 px at density 2.0.
        int pad = (int) (15 * density);
        TextView cancel = textView(builder.cancelText, builder.subCalSize, 0xFF057DFF, pad);
        TextView title = textView(builder.titleText, builder.titleSize, 0xFF000000, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = textView(builder.submitText, builder.subCalSize, 0xFF057DFF, pad);
        top.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        layout.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setTextSize(builder.contentTextSize);
            // A GONE column takes no space, so the visible wheels share the row.
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        contentContainer.addView(layout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads all three wheels; a column that was never filled reports 0. The listener
                // is called directly, so the Builder needs a non-null one.
                listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
                dismiss();
            }
        });
    }

    /**
     * A bar label with its size in sp and padding on the sides only, so the bar's 44dp fixes its
     * height.
     */
    private TextView textView(String text, int sizeSp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /** 两列联动：options2Items.get(i) 是第一列第 i 项对应的第二列 */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        linkedItems = options2Items;
        setColumn(0, options1Items);
        // Starts the second column with the list for first-column item 0, which matches the first
        // wheel after setAdapter resets it; options2Items needs at least one entry.
        setColumn(1, options2Items.get(0));
        // Fires only when a user gesture snaps the first wheel, because setCurrentItem doesn't
        // notify.
        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int old = wheels[1].getCurrentItem();
                wheels[1].setAdapter(new WheelView.ListAdapter<>(linkedItems.get(index)));
                // Keeps the old second-column index where it can; setCurrentItem clamps it, so
                // index 5 against a new 3-item list lands on 2.
                wheels[1].setCurrentItem(old);
            }
        });
    }

    /** 三列互不联动 */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        setColumn(0, options1Items);
        setColumn(1, options2Items);
        setColumn(2, options3Items);
    }

    /**
     * Replacing the data resets the wheel to item 0.
     */
    private void setColumn(int i, List<?> items) {
        wheels[i].setAdapter(new WheelView.ListAdapter<>(items));
        wheels[i].setVisibility(View.VISIBLE);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        /**
         * Defaults apply unless a setter replaces them; sizes are in sp.
         */
        private String submitText = "确定", cancelText = "取消", titleText = "";
        private int subCalSize = 17, titleSize = 18, contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
