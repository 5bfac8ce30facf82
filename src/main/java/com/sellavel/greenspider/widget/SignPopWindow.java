/*
 * Shows a sign-in popup that, each time it is about to appear, asks the server for the user's
 * sign-in record, marks five day icons, and lets the user sign in by tapping the sign button.
 * onCreatePopupView inflates pop_sign and keeps the six image views in fields. setUiBeforShow then
 * starts the record request and attaches the sign handler, so those fields must already be filled.
 * Both requests post the stored token when there is one and treat a "result" of "1" as success;
 * otherwise they show the server's "info" text in a toast. A successful sign-in closes the popup,
 * and the detail link opens SignDetailActivity and closes it too.
 */
package com.sellavel.greenspider.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.LogUtils;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.home.SignDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPopWindow extends BasePopup<SignPopWindow> {
    private View view;
    private ImageView iv_sign, iv_one, iv_two, iv_three, iv_four, iv_five;
    /**
     * Sign-in count read from the server's record; the switch in signGift only draws the values 0
     * to 5.
     */
    private int signcount;
    /**
     * Set to 1 when the server reports that today is already signed, which greys out and disables
     * the sign button.
     */
    private int is_today;

    public SignPopWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.pop_sign, null);
        iv_sign = (ImageView) view.findViewById(R.id.iv_sign);
        iv_one = (ImageView) view.findViewById(R.id.iv_one);
        iv_two = (ImageView) view.findViewById(R.id.iv_two);
        iv_three = (ImageView) view.findViewById(R.id.iv_three);
        iv_four = (ImageView) view.findViewById(R.id.iv_four);
        iv_five = (ImageView) view.findViewById(R.id.iv_five);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // signGift only starts the request, and its callback redraws the icons later. signDone
        // attaches the tap handler right away.
        signGift();
        signDone();
        findViewById(R.id.tv_sign_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), SignDetailActivity.class));
                dismiss();
            }
        });
    }

    /**
     * 签到礼品
     */
    private void signGift() {
        Map<String, Object> map = new HashMap<>();
        // The token is sent only when it is non-empty, so a user without one posts an empty map.
        if (!CConfigure.obtainToken(getContext()).equals("")) {
            map.put("token", CConfigure.obtainToken(getContext()));
        }
        XUtil.Post(UrlConfig.SIGN_DETAIL, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.d("签到详情======================" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("result").equals("1")) {
                        // Both values arrive as strings and are parsed to int, so "3" becomes 3.
                        signcount = Integer.parseInt(jsonObject.getString("signcount"));//签到次数
                        is_today = Integer.parseInt(jsonObject.getString("is_today"));//判断是否签到
                        // Any value other than 1 counts as not yet signed today and leaves the
                        // button tappable.
                        if (is_today == 1) {
                            iv_sign.setImageResource(R.mipmap.icon_cease_sign);
                            iv_sign.setClickable(false);
                        } else {
                            iv_sign.setImageResource(R.mipmap.icon_sign);
                            iv_sign.setClickable(true);
                        }
                        // Slots up to signcount get the selected icon and the rest get the
                        // unselected one; the fifth slot shows the gift icon only at 5. For
                        // example, signcount 3 marks slots one to three selected, four unselected
                        // and five as the closed gift. A count outside 0 to 5 matches no case and
                        // leaves the icons as the layout or an earlier reply set them.
                        switch (signcount) {
                            case 0:
                                iv_one.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_two.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_three.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_four.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_five.setImageResource(R.mipmap.icon_sign_ungift);
                                break;
                            case 1:
                                iv_one.setImageResource(R.mipmap.icon_sign_select);
                                iv_two.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_three.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_four.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_five.setImageResource(R.mipmap.icon_sign_ungift);
                                break;
                            case 2:
                                iv_one.setImageResource(R.mipmap.icon_sign_select);
                                iv_two.setImageResource(R.mipmap.icon_sign_select);
                                iv_three.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_four.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_five.setImageResource(R.mipmap.icon_sign_ungift);
                                break;
                            case 3:
                                iv_one.setImageResource(R.mipmap.icon_sign_select);
                                iv_two.setImageResource(R.mipmap.icon_sign_select);
                                iv_three.setImageResource(R.mipmap.icon_sign_select);
                                iv_four.setImageResource(R.mipmap.icon_sign_unselect);
                                iv_five.setImageResource(R.mipmap.icon_sign_ungift);
                                break;
                            case 4:
                                iv_one.setImageResource(R.mipmap.icon_sign_select);
                                iv_two.setImageResource(R.mipmap.icon_sign_select);
                                iv_three.setImageResource(R.mipmap.icon_sign_select);
                                iv_four.setImageResource(R.mipmap.icon_sign_select);
                                iv_five.setImageResource(R.mipmap.icon_sign_ungift);
                                break;
                            case 5:
                                iv_one.setImageResource(R.mipmap.icon_sign_select);
                                iv_two.setImageResource(R.mipmap.icon_sign_select);
                                iv_three.setImageResource(R.mipmap.icon_sign_select);
                                iv_four.setImageResource(R.mipmap.icon_sign_select);
                                iv_five.setImageResource(R.mipmap.icon_sign_gift);
                                break;
                        }
                    } else {
                        // When the result is not "1", no icon is touched; only the server's reason
                        // is shown.
                        Toast.makeText(getContext(), "签到详情" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, and the popup keeps its current icons.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 签到
     */
    private void signDone() {
        // setOnClickListener makes the view clickable, so the non-clickable state set by
        // signGift's callback holds only if that callback runs after this line.
        iv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(CConfigure.obtainToken(getContext()))) {
                    map.put("token", CConfigure.obtainToken(getContext()));
                }
                XUtil.Post(UrlConfig.SIGN_DONE, map, new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("签到 " + "======================" + result);
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // On success the popup closes. On failure it stays open with the
                            // reason toasted, so the user can tap again.
                            if (jsonObject.getString("result").equals("1")) {
                                Toast.makeText(getContext(), "签到成功", Toast.LENGTH_SHORT).show();
                                dismiss();
                            } else {
                                Toast.makeText(getContext(), "签到" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });
            }
        });
    }
}
