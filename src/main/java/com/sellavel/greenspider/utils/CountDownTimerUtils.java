/*
 * Turns a TextView into a verification-code countdown. While the timer runs, the view is not
 * clickable and shows the remaining seconds with coloured spans. When it ends, the label and
 * clickability are restored. The hasBg flag is read on every tick and at finish, and decides
 * whether the text colour is changed.
 */
package com.sellavel.greenspider.utils;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.GsApplication;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    // 是否有背景色
    private boolean hasBg = false;

    public CountDownTimerUtils(TextView textView, long millisInFuture,
                               long countDownInterval) {
        // 参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    public void setHasBg(boolean hasBg) {
        this.hasBg = hasBg;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 计时过程显示
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59,800 ms left shows 59.
        mTextView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        if (false == hasBg) {
            mTextView.setTextColor(GsApplication.getInstance().getResources().getColor(R.color.line));
        }
        // The spans are built on the text just set: one covers the first two characters and the
        // other covers the rest of the label.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span;
        if (false == hasBg) {
            span = new ForegroundColorSpan(GsApplication.getInstance().getResources().getColor(R.color.line));
        } else {
            span = new ForegroundColorSpan(GsApplication.getInstance().getResources().getColor(R.color.line));
        }
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2;
        if (false == hasBg) {
            span2 = new ForegroundColorSpan(GsApplication.getInstance().getResources().getColor(R.color.line));
        } else {
            span2 = new ForegroundColorSpan(GsApplication.getInstance().getResources().getColor(R.color.line));
        }
        spannableString.setSpan(span2, 2, mTextView.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Replaces the plain text with the styled copy; both spans use R.color.line whether or not
        // hasBg is set.
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // 计时完毕时触发
        mTextView.setText("获取验证码");
        // The view becomes clickable again so a new code can be requested, and the text colour is
        // reset only when hasBg is false.
        mTextView.setClickable(true);
        if (false == hasBg) {
            mTextView.setTextColor(GsApplication.getInstance().getResources().getColor(R.color.text_color_03));
        }
    }

}
