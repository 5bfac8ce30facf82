/*
 * Shows one order for rating and submits the rating with up to three photos. onCreate binds the
 * views, configures the shared ImagePicker, reads the order id from the intent and calls getData.
 * On a successful response getData stores info and calls setData, which fills the views and
 * attaches the three rating listeners. Each photo slot starts ImageGridActivity with request code
 * 1, 2 or 3. onActivityResult compresses the picked image, shows a preview and calls postImg,
 * which saves the returned URL in url1, url2 or url3. btn_commit checks the content and star
 * strings before postData sends everything and opens EvaluteSuccessActivity on success.
 */
package com.sellavel.greenspider.view.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.model.bean.OrdersEvaluteBean;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.PostImgBean;
import com.sellavel.greenspider.view.my.myutuil.BitnapUtils;
import com.sellavel.greenspider.view.my.myutuil.GlideImageLoader;
import com.sellavel.greenspider.widget.RatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class OrdersCenterEvaluteActivity extends BaseActivity {

    @Bind(R.id.leftBarIcon)
    ImageView leftBarIcon;
    @Bind(R.id.leftBarText)
    TextView leftBarText;
    @Bind(R.id.leftBarL)
    RelativeLayout leftBarL;
    @Bind(R.id.barTitle)
    TextView barTitle;
    @Bind(R.id.rightBarIcon)
    ImageView rightBarIcon;
    @Bind(R.id.rightBarText)
    TextView rightBarText;
    @Bind(R.id.rightBarL)
    RelativeLayout rightBarL;
    @Bind(R.id.toolBar)
    Toolbar toolBar;
    /**
     * info is null until getData succeeds. setData and the success branch of postData both read
     * it, so both depend on that response having arrived.
     */
    private OrdersEvaluteBean info;
    /**
     * id comes from the intent extra "id" and is sent as order_id by both getData and postData. It
     * stays null if the extra is absent.
     */
    private String id;
    @Bind(R.id.driver_pic_iv)
    ImageView img;
    @Bind(R.id.driver_name_tv)
    TextView tvname;
    @Bind(R.id.driver_year_tv)
    TextView tvtime;
    @Bind(R.id.driver_tv)
    TextView tvdriver;
    private String car_id;

    @Bind(R.id.mendian_tv)
    TextView mendian_tv;
    @Bind(R.id.starBar_fuwu)
    RatingBar starBar_fuwu;
    @Bind(R.id.starBar_jishu)
    RatingBar starBar_jishu;
    @Bind(R.id.starBar_driver)
    RatingBar starBar_driver;
    @Bind(R.id.fell)
    TextView fell;
    @Bind(R.id.img1)
    RelativeLayout img1;
    @Bind(R.id.img2)
    RelativeLayout img2;
    @Bind(R.id.img3)
    RelativeLayout img3;

    @Bind(R.id.niming)
    Button niming;
    /**
     * The path is computed once, when the class loads. onActivityResult appends "headimg", the
     * current time in milliseconds and ".jpg" to build each compressed file name.
     */
    private static final String compressImageFilePath = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/ytk/Compress/";

    private static final int IMAGE_PICKERS = 100;
    @Bind(R.id.img1_tv)
    TextView img1_tv;
    @Bind(R.id.img2_tv)
    TextView img2_tv;
    @Bind(R.id.img3_tv)
    TextView img3_tv;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.img1_iv)
    ImageView img1_iv;
    @Bind(R.id.img2_iv)
    ImageView img2_iv;
    @Bind(R.id.img3_iv)
    ImageView img3_iv;
    /**
     * The star strings stay null until the user changes the matching bar, and btn_commit refuses
     * to submit while any of them is null. They hold a float turned into text, so a rating of 4
     * becomes "4.0".
     */
    private String star1, star2, star3;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.get_order)
    TextView get_order;
    @Bind(R.id.pay)
    TextView pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_center_evalute);
        // bind must run before any field is used, so it comes before the barTitle line; until then
        // every @Bind field is null.
        ButterKnife.bind(this);
        // This configures the shared picker before any photo slot can be clicked.
        initImgSelect();
        barTitle.setText("评价");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // The request runs asynchronously, so the order views stay empty until its callback calls
        // setData.
        getData();
    }

    private void setData() {
        // Every summary value is read from the first entry of the car list.
        Glide.with(this).load(info.getInfo().getCar_list().get(0).getCar_img()).into(img);
        tvname.setText(info.getInfo().getCar_list().get(0).getCar_name());
        tvtime.setText("租期：" + info.getInfo().getCar_list().get(0).getGet_time() + "-" + info.getInfo().getCar_list().get(0).getReturn_time());
        tvdriver.setText("驾驶员：");
        mendian_tv.setText("门店：" + info.getInfo().getCar_list().get(0).getGet_shop_name());
        num.setText("×" + info.getInfo().getCar_list().get(0).getCar_nums());
        get_order.setText("下单时间：" + info.getInfo().getCreate_time());
        pay.setText("实付款：" + info.getInfo().getTotal_price());
        starBar_fuwu.setClickable(true);
        starBar_jishu.setClickable(true);
        starBar_driver.setClickable(true);
        // These setStar calls run before the listeners below are attached, so they cannot set
        // star1 to star3. All three bars end up showing 0.0.
        starBar_fuwu.setStar(1.0f);
        starBar_jishu.setStar(1.0f);
        starBar_driver.setStar(1.0f);
        starBar_fuwu.setStar(Float.valueOf("0.0"));
        starBar_jishu.setStar(Float.valueOf("0.0"));
        starBar_driver.setStar(Float.valueOf("0.0"));
        // postData sends star1 as shop_score, star2 as car_score and star3 as server_score.
        starBar_fuwu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                star1 = ratingCount + "";
            }
        });
        starBar_jishu.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float ratingCount) {
                star2 = ratingCount + "";
            }
        });
        starBar_driver.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                star3 = ratingCount + "";
            }
        });

    }

    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(this));
        maps.put("order_id", id);
        // The callback runs when the POST completes. A "result" field equal to "1" counts as
        // success. Any other value shows the "info" message as a toast, but only when that message
        // is non-empty.
        XUtil.Post(UrlConfig.ORDER_PINJIA, maps, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the key is absent. The catch below only
                    // prints it, so the screen stays unfilled.
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Gson gson = new Gson();
                        info = gson.fromJson(result, OrdersEvaluteBean.class);
                        setData();
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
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

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * These six ids match the listeners the binder installs. Every click arrives here and is
     * routed by view id.
     */
    @OnClick({R.id.btn_commit, R.id.leftBarL, R.id.img1, R.id.img2, R.id.img3, R.id.niming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The checks run in order: content first, then the three ratings. The first one
                // that fails shows its toast and nothing is posted.
                if (TextUtils.isEmpty(fell.getText().toString())) {
                    MyToast("请输入评价内容");
                } else if (star1 == null) {
                    MyToast("请给门店评分");
                } else if (star2 == null) {
                    MyToast("请给车辆评分");
                } else if (star3 == null) {
                    MyToast("请给驾驶员评分");
                } else {
                    postData();
                }
                break;
            case R.id.leftBarL:
                finish();
                break;
            case R.id.img1:
                // The request codes 1, 2 and 3 tell onActivityResult which slot the picked image
                // belongs to.
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.img2:
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.img3:
                Intent intent3 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent3, 3);
                break;
            case R.id.niming:
                // The selected state toggles with each click. postData reads it to set is_real.
                if (niming.isSelected()) {
                    niming.setSelected(false);
                    niming.setBackgroundResource(R.drawable.btn_choice);
                } else {
                    niming.setSelected(true);
                    niming.setBackgroundResource(R.mipmap.ic_evalute_success);
                }
                break;
        }
    }

    private void postData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", CConfigure.obtainToken(OrdersCenterEvaluteActivity.this));
        maps.put("order_id", id);
        maps.put("shop_score", star1);
        maps.put("car_score", star2);
        maps.put("server_score", star3);
        // A selected niming button sends is_real "1", otherwise "0".
        if (niming.isSelected()) {
            maps.put("is_real", "1");
        } else {
            maps.put("is_real", "0");
        }
        maps.put("content", fell.getText().toString());
        // Slots are joined in fixed order. A slot with no uploaded URL is skipped,
        // for example "u1".
        StringBuilder imgStr = new StringBuilder();
        for (String u : new String[]{url1, url2, url3}) {
            if (!TextUtils.isEmpty(u)) {
                if (imgStr.length() > 0) {
                    imgStr.append(",");
                }
                imgStr.append(u);
            }
        }
        maps.put("img_str", imgStr.toString());
        maps.put("system", "android");
        // On result "1" the success screen opens and this activity finishes. On "-1" toLogin runs
        // with the token_invalid text. Any other value shows the non-empty info message.
        XUtil.Post(UrlConfig.POST_ORDER_PINGJIA, maps, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    if ("1".equals(re)) {
                        Intent intent = new Intent(OrdersCenterEvaluteActivity.this, EvaluteSuccessActivity.class);
                        // This reads info, so it relies on getData having succeeded earlier. The
                        // extra passed on is the car id of the first car entry.
                        intent.putExtra("id", info.getInfo().getCar_list().get(0).getCar_id());
                        startActivity(intent);
                        OrdersCenterEvaluteActivity.this.finish();
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        toLogin(OrdersCenterEvaluteActivity.this, OrdersCenterEvaluteActivity.this, resources.getString(R.string.token_invalid), null);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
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

    /**
     * onActivityResult sets imgPath1 to imgPath3 to compressed local files, and postImg reads them
     * by slot number.
     */
    private String imgPath1;
    private String imgPath2;
    private String imgPath3;
    /**
     * url1 to url3 stay null until the matching upload succeeds. postData skips a null slot when
     * it joins the image URLs.
     */
    private String url1;
    private String url2;
    private String url3;

    /**
     * type picks both the file to upload and the url field that receives the result. For a type
     * other than 1, 2 or 3 the request carries no Files entry.
     */
    private void postImg(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("folder", "Pingjia");
        // The request always sends folder "Pingjia" and type 0, with only the file changing
        // between slots.
        map.put("type", 0);
        if (type == 1) {
            map.put("Files", new File(imgPath1));
        } else if (type == 2) {
            map.put("Files", new File(imgPath2));
        } else if (type == 3) {
            map.put("Files", new File(imgPath3));
        }
        XUtil.Post(UrlConfig.POST_PINGJIA_IMG, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        // The uploaded image URL is read from the info field of the parsed
                        // PostImgBean.
                        PostImgBean youH = gson.fromJson(result, PostImgBean.class);
                        String url = youH.getInfo();
                        if (type == 1) {
                            url1 = url;
                        } else if (type == 2) {
                            url2 = url;
                        } else if (type == 3) {
                            url3 = url;
                        }

                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            MyToast(jsonObject.getString("info"));
                        }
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
                // A failed upload is only logged. The slot keeps its preview while its url stays
                // unset, so the photo is left out of the submission.
                LogUtil.d("失败原因 : " + ex);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with non-null data is handled; any other result leaves the slot
        // unchanged.
        if (resultCode == 1004) {
            if (data != null) {
                switch (requestCode) {
                    case 1:
                        // The picker returns the chosen images as a serializable list under the
                        // extra key "extra_result_items".
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // Each pass overwrites imgPath1, so the last image's compressed path wins.
                        // With the select limit of 1, that is the single picked image. The value
                        // 40 is passed to compressImage together with the source path and a new
                        // target path.
                        for (int i = 0; i < images.size(); i++) {
                            imgPath1 = BitnapUtils.compressImage(images.get(i).path, compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40);//进行图片压缩
                        }
                        img1_tv.setVisibility(View.GONE);
                        // The upload starts before the preview loads and finishes later. The
                        // preview shows the local file whether or not the upload succeeds.
                        postImg(1);
                        Glide.with(this).load(imgPath1).into(img1_iv);
                        break;
                    case 2:
                        // Slots 2 and 3 repeat the same steps with their own path, label, upload
                        // type and preview view.
                        ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < images2.size(); i++) {
                            imgPath2 = BitnapUtils.compressImage(images2.get(i).path, compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40);//进行图片压缩
                        }
                        img2_tv.setVisibility(View.GONE);
                        postImg(2);
                        Glide.with(this).load(imgPath2).into(img2_iv);
                        break;
                    case 3:
                        ArrayList<ImageItem> images3 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < images3.size(); i++) {
                            imgPath3 = BitnapUtils.compressImage(images3.get(i).path, compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40);//进行图片压缩
                        }
                        img3_tv.setVisibility(View.GONE);
                        postImg(3);
                        Glide.with(this).load(imgPath3).into(img3_iv);
                        break;
                }
            }
        }
    }


    /**
     * 初始化图片选择器
     */
    private void initImgSelect() {
        // ImagePicker.getInstance returns one shared picker, so these settings also apply wherever
        // else that instance is used.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        // Limiting the picker to one image matches the one image that each slot holds.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setFocusWidth(800);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000);     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);     //保存文件的高度。单位像素
    }

}
