/*
 * Collects a company's certification details, uploads a picked licence photo and submits the form.
 * Tapping the image starts a picker with request 1. The result is compressed, shown and sent by
 * postJS, whose success callback replaces imgPath1 with the value returned by the server. Tapping
 * submit runs netdata, which checks each field in order and then calls initdata to post the form
 * together with imgPath1. The host activity must be a RealNameTotalActivity, because toasts and
 * the login redirect go through it.
 */
package com.sellavel.greenspider.view.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.PostImgBean;
import com.sellavel.greenspider.view.my.myutuil.BitnapUtils;
import com.sellavel.greenspider.view.my.myutuil.RealNameTotalActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class CompanyFragment extends Fragment implements View.OnClickListener {


    /**
     * Kept across onCreateView calls so the same inflated tree and its typed text are reused.
     * isLoad is true when the cached tree was reused.
     */
    private View rootView;
    private boolean isLoad = false;
    @Bind(R.id.passwade_new_tv)
    TextView passwadeNewTv;
    @Bind(R.id.passwade_new_et)
    EditText passwadeNewEt;
    @Bind(R.id.js_bainhao_tv)
    TextView js_bainhao_tv;
    @Bind(R.id.js_bainhao_et)
    EditText js_bainhao_et;
    @Bind(R.id.js_year_tv)
    TextView js_year_tv;
    @Bind(R.id.js_year_et)
    EditText js_year_et;
    @Bind(R.id.passwade_sure_tv)
    TextView passwadeSureTv;
    @Bind(R.id.passwade_sure_et)
    EditText passwadeSureEt;
    @Bind(R.id.register_num_et)
    EditText register_num_et;
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;
    @Bind(R.id.shengfen_zm)
    ImageView shengfen_zm;
    /**
     * Set in onAttach by a cast, so a host of any other type throws ClassCastException there.
     */
    private RealNameTotalActivity rootAty;
    /**
     * Built once when the class loads, from the external storage root. Compressed photos are
     * written under this folder.
     */
    private static final String compressImageFilePath = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/ytk/Compress/";
    /**
     * Empty until a photo is picked. It then holds the local compressed path, and it holds the
     * server-returned info only after a successful upload.
     */
    private String imgPath1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootAty = (RealNameTotalActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates on the first call only. Later calls reuse rootView, so the text typed in the
        // form survives view recreation.
        if (rootView == null) {
            isLoad = false;
            rootView = inflater.inflate(R.layout.realname_company, container,
                    false);
        } else {
            isLoad = true;
        }
        // Binding runs on every call, so the fields point at rootView's views even when the tree
        // is reused.
        ButterKnife.bind(this, rootView);
        // A View may have only one parent. If the cached root is still attached to an earlier
        // container, adding it again would throw IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        shengfen_zm.setOnClickListener(this);
        tvSureSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_submit:
                netdata();
                break;
            case R.id.shengfen_zm:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                // Request code 1 must match the case in onActivityResult that handles the picked
                // image.
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when resultCode is 1004 and data is non-null; any other result
        // is ignored.
        if (resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images;
                switch (requestCode) {//获取不同的标志，对应不同的照片
                    case 1:
                        // Each picked item overwrites imgPath1, reloads the image view and starts
                        // its own upload. For example, two items give two compressed files and two
                        // postJS calls, and the view ends up showing the second. postJS reads
                        // imgPath1 while it builds its request, so each upload sends the file just
                        // compressed.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < images.size(); i++) {
                            // The target file name is "headimg" plus the current milliseconds plus
                            // ".jpg", so repeated picks do not overwrite one another.
                            imgPath1 = BitnapUtils.compressImage(
                                    images.get(i).path, compressImageFilePath
                                            + "headimg"
                                            + System.currentTimeMillis()
                                            + ".jpg", 40);
                            Glide.with(getActivity()).load(imgPath1).into(shengfen_zm);
                            postJS();
                        }
                        break;
                    default:
                        break;
                }
            }
        }


    }

    private void netdata() {

        // Checks the fields in this fixed order: company name, email, contact name, contact phone,
        // licence number, photo. The first empty one shows a toast and stops. Only when all six
        // are non-empty is initdata called.
        if (TextUtils.isEmpty(passwadeNewEt.getText())) {
            rootAty.MyToast("请输入企业名称");
        } else if (TextUtils.isEmpty(passwadeSureEt.getText())) {
            rootAty.MyToast("请输入企业邮箱");
        } else if (TextUtils.isEmpty(js_bainhao_et.getText())) {
            rootAty.MyToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(js_year_et.getText())) {
            rootAty.MyToast("请输入联系人号码");
        } else if (TextUtils.isEmpty(register_num_et.getText())) {
            rootAty.MyToast("请输入企业营业执照注册号");
        } else if (TextUtils.isEmpty(imgPath1)) {
            rootAty.MyToast("请上传营业执照照片");
        } else {
            initdata();
        }

    }

    private void postJS() {
        // Sends the compressed file as "Files" along with the token, folder and type. The map is
        // built from imgPath1 before the request goes out.
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(getActivity()));
        map.put("folder", "Cardimg");
        map.put("type", 0);
        map.put("Files", new File(imgPath1));
        XUtil.Post(UrlConfig.POST_COMPANY, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    // org.json getString throws JSONException when a key is missing, and the catch
                    // below only prints it. In the "1" case the reply is parsed into PostImgBean,
                    // and its info becomes imgPath1 for the later submit.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();

                        PostImgBean youH = gson.fromJson(result, PostImgBean.class);

                        String url = youH.getInfo();

                        imgPath1 = url;

                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        // A result of "-1" hands off to the activity's login flow with the
                        // token_invalid message. Any other result shows info, if it has any.
                        rootAty.toLogin(rootAty, rootAty,
                                rootAty.getString(R.string.token_invalid), null);
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            rootAty.MyToast(jsonObject.getString("info"));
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
                // Failures are only logged. In that case imgPath1 keeps the local compressed path.
                LogUtil.d("失败原因 : " + ex);
            }

        });
    }

    private void initdata() {
        // Each form field goes under its own key. company_license carries imgPath1, which is the
        // server value only if the photo upload succeeded.
        Map<String, Object> map = new HashMap<>();

        map.put("token", CConfigure.obtainToken(getActivity()));
        map.put("company_name", passwadeNewEt.getText().toString());
        map.put("company_email", passwadeSureEt.getText().toString());
        map.put("company_member", js_bainhao_et.getText().toString());
        map.put("company_tel", js_year_et.getText().toString());
        map.put("company_license_num", register_num_et.getText().toString());
        map.put("company_license", imgPath1);
        XUtil.Post(UrlConfig.REALNAME_CERTIFICATION_APPLY_COMPANY, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // On "1" the user is told of success and RenZhengActivity is started. This
                    // fragment is not closed. Any other result shows info, when info is non-empty.
                    if ("1".equals(re)) {
                        rootAty.MyToast("认证成功");
                        Intent intent = new Intent(getActivity(), RenZhengActivity.class);
                        startActivity(intent);

                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                            rootAty.MyToast(jsonObject.getString("info"));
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
                LogUtil.d("失败原因 : " + ex);
            }


        });
    }

}
