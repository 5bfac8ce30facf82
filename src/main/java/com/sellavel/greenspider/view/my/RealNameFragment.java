/*
 * Runs a verification form: the user types a name and a number, then picks face and back card
 * images, and each image is cropped, compressed, uploaded and read by OCR. onActivityResult drives
 * this chain. compressImg hands each compressed file both to postCard on the main thread and to
 * readIdCard on a worker thread, and both report back through mHandler, which updates views and
 * closes the progress dialog. imgPath1/imgPath2 and imgUploaded1/imgUploaded2 are the shared state
 * that netdata checks before submitting. onCreateView must run first, because it binds the views
 * and creates the dialog.
 */
package com.sellavel.greenspider.view.my;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.soundcloud.android.crop.Crop;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.ocr.OCRHttpRequest;
import com.sellavel.greenspider.ocr.bean.OCRIdCardBackDataJson;
import com.sellavel.greenspider.ocr.bean.OCRIdCardFaceDataJson;
import com.sellavel.greenspider.ocr.bean.OCRIdCardResultJson;
import com.sellavel.greenspider.ocr.utils.LuBanUtils;
import com.sellavel.greenspider.ocr.utils.MatisseUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.bean.PostImgBean;
import com.sellavel.greenspider.view.my.myutuil.RealNameTotalActivity;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class RealNameFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, cast in onAttach. It is used to start pickers and crops, to show toasts
     * and to redirect to login, so hosting this fragment in any other activity fails with a
     * ClassCastException.
     */
    private RealNameTotalActivity rootAty;
    private View rootView;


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
        rootView = inflater.inflate(R.layout.activity_real_name, container, false);
        // Binding has to come before the listener calls below, because until bind runs those
        // fields are null.
        ButterKnife.bind(this, rootView);
        shengfen_zm.setOnClickListener(this);
        shengfen_fm.setOnClickListener(this);
        js_zm.setOnClickListener(this);
        js_fm.setOnClickListener(this);
        tvSureSubmit.setOnClickListener(this);

        // The dialog is created here, not in onCreate, so showLodingDialog and
        // dismissLoadingDialog can be used only after the view exists.
        mProgressDialog = new ProgressDialog(getContext());

        return rootView;
    }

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
    @Bind(R.id.tv_sure_submit)
    TextView tvSureSubmit;
    @Bind(R.id.shengfen_zm)
    ImageView shengfen_zm;
    @Bind(R.id.shengfen_fm)
    ImageView shengfen_fm;
    @Bind(R.id.js_zm)
    ImageView js_zm;
    @Bind(R.id.js_fm)
    ImageView js_fm;
    private boolean isLoad = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_submit:
                netdata();
                break;
            case R.id.shengfen_zm:
                // The picker is started through the activity with FACE_IMG_CODE, and
                // onActivityResult expects a Matisse result under that code.
                MatisseUtils.selectImg(rootAty, FACE_IMG_CODE);
                break;
            case R.id.shengfen_fm:
                MatisseUtils.selectImg(rootAty, BACK_IMG_CODE);
                break;
            case R.id.js_zm:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, BACK_IMG_CODE);
                break;
            case R.id.js_fm:
                Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent1, BACK_CROP_IMG_CODE);
                break;
        }
    }

    /**
     * imgPath1 and imgPath2 first hold the local compressed file path, and after a successful
     * postCard they hold the server's info value. The imgUploaded flags tell which of the two the
     * path currently is: false after compression, true only after upload result "1".
     */
    private String imgPath1;
    private String imgPath2;
    private boolean imgUploaded1;
    private boolean imgUploaded2;
    private String imgPath3;
    private String imgPath4;

    /**
     * The picker result codes 1 and 3 lead to crop requests 2 and 4. The crop results then start
     * compression and OCR for the "face" and "back" sides.
     */
    private static final int FACE_IMG_CODE = 1;
    private static final int FACE_CROP_IMG_CODE = 2;
    private static final int BACK_IMG_CODE = 3;
    private static final int BACK_CROP_IMG_CODE = 4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the image state and the dialog are left as
        // they were.
        if (resultCode == rootAty.RESULT_OK) {
            switch (requestCode) {
                case FACE_IMG_CODE:
                    // Only the first selected image is used, and any further selections are
                    // dropped.
                    Uri mUri = Matisse.obtainResult(data).get(0);
                    Log.e("====1111=====", "----jinlaile-----");
                    try {
                        // The crop writes to a new temporary .jpg. An IOException while creating
                        // it is only logged, so no crop starts and the flow stops quietly.
                        Uri outputUri = Uri.fromFile(File.createTempFile("corp1", ".jpg"));
                        Log.e("====2222=====", "----jinlaile-----");
                        // The crop is fixed at an 18:11 aspect ratio, and its result comes back
                        // under FACE_CROP_IMG_CODE, which the next case handles.
                        Crop.of(mUri, outputUri).withAspect(18, 11).start(rootAty, FACE_CROP_IMG_CODE);
                        Log.e("====3333=====", "----jinlaile-----");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("====444444=====", "----jinlaile-----" + e.getMessage());
                    }
                    break;

                case FACE_CROP_IMG_CODE:
                    //裁剪完成后压缩并识别
                    showLodingDialog("识别中...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression runs off the main thread, since LuBanUtils is handed the
                            // image and does the file work.
                            compressImg(Crop.getOutput(data), "face");
                        }
                    }).start();
                    break;

                case BACK_IMG_CODE:
                    Uri mUri1 = Matisse.obtainResult(data).get(0);
                    try {
                        Uri outputUri = Uri.fromFile(File.createTempFile("corp1", ".jpg"));
                        Crop.of(mUri1, outputUri).withAspect(18, 11).start(rootAty, BACK_CROP_IMG_CODE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case BACK_CROP_IMG_CODE:
                    //裁剪完成后压缩并识别
                    showLodingDialog("识别中...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            compressImg(Crop.getOutput(data), "back");
                        }
                    }).start();
                    break;
            }
        }
    }

    /**
     * The success path splits into two: the upload runs through mHandler on the main thread, and
     * recognition runs on its own thread, so the two proceed at the same time and either may
     * finish first. The side string picks the slot: "face" uses imgPath1 and type 1, and any other
     * value uses imgPath2 and type 2.
     */
    private void compressImg(Uri uri, final String side) {

        LuBanUtils.compressImg(getActivity(), uri, new LuBanUtils.OnMyCompressListener() {
            @Override
            public void onSuccess(final File file) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("face".equals(side)) {
                            imgPath1 = file.getAbsolutePath();
                            // The flag is reset before the upload starts, so a newly compressed
                            // image blocks submit until its own upload succeeds, even if an
                            // earlier image had been uploaded.
                            imgUploaded1 = false;
                            postCard(1);
                        } else {
                            imgPath2 = file.getAbsolutePath();
                            imgUploaded2 = false;
                            postCard(2);
                        }
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readIdCard(file, side);
                    }
                }).start();
            }

            @Override
            public void onError(Throwable e) {
                // what = 1 is the failure message: mHandler closes the dialog and shows obj as a
                // Snackbar.
                Message message = new Message();
                message.what = 1;
                message.obj = "识别失败，请稍后重试";
                mHandler.sendMessage(message);
                Log.d(TAG, "图片压缩失败：" + e.getMessage());
            }
        });
    }

    /**
     * The OCR result is read from the data value of the first output and parsed by Gson into the
     * face or back type. The parsed object is kept in a field, so mHandler can read it after the
     * message arrives.
     */
    private void readIdCard(File cardFile, final String side) {
        OCRHttpRequest.readIdCardImg(cardFile, side, new OCRHttpRequest.OCRCallBack<OCRIdCardResultJson>() {
            @Override
            public void onFail(String errorMessage) {
                Message message = new Message();
                message.what = 1;
                message.obj = errorMessage;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(OCRIdCardResultJson ocrIdCardResultJson) {
                if ("face".equals(side)) {
                    // faceDataJson has to be assigned before message 0 is sent, because handling 0
                    // reads its name into passwadeNewEt.
                    faceDataJson = new Gson().fromJson(ocrIdCardResultJson.getOutputs().get(0).getOutputValue().getDataValue(), OCRIdCardFaceDataJson.class);
                    Log.d(TAG, "正面识别完成");
                    mHandler.sendEmptyMessage(0);
                } else {
                    backDataJson = new Gson().fromJson(ocrIdCardResultJson.getOutputs().get(0).getOutputValue().getDataValue(), OCRIdCardBackDataJson.class);
                    // A shorter or missing date is reported as a failed recognition.
                    String endDate = backDataJson.getEnd_date();
                    // The start date must have at least 8 characters. The end date may be exactly
                    // "长期", which is passed through, or else it must also have at least 8
                    // characters. Anything else sends failure message 1 and stops before any
                    // formatting.
                    if (backDataJson.getStart_date() == null || backDataJson.getStart_date().length() < 8
                            || (!"长期".equals(endDate) && (endDate == null || endDate.length() < 8))) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "识别失败，请稍后重试";
                        mHandler.sendMessage(message);
                        return;
                    }
                    //日期插入分隔符，起始日期后接"\t-\t"
                    StringBuilder stringBuilder = new StringBuilder(backDataJson.getStart_date());
                    // The date has at least 8 characters (yyyyMMdd), so each insert fits.
                    // Example: "20150101" becomes "2015.0101", then "2015.01.01", then
                    // "2015.01.01\t-\t", so it joins directly to the end date.
                    stringBuilder.insert(4, ".");
                    stringBuilder.insert(7, ".");
                    stringBuilder.insert(10, "\t-\t");
                    backDataJson.setStart_date(stringBuilder.toString());
                    // The end date gets dots only, with no separator. For example, "20250101"
                    // becomes "2025.01.01", and "长期" stays unchanged.
                    if (!"长期".equals(backDataJson.getEnd_date())) {
                        StringBuilder endBuilder = new StringBuilder(backDataJson.getEnd_date());
                        endBuilder.insert(4, ".");
                        endBuilder.insert(7, ".");
                        backDataJson.setEnd_date(endBuilder.toString());
                    }
                    Log.e("=====身份证识别====", "签发机关：" + backDataJson.getIssue() + "\n有效期限：" + backDataJson.getStart_date() + backDataJson.getEnd_date());
                    // Message 2 only closes the dialog and confirms. The formatted back data stays
                    // in backDataJson and is not written into any field.
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * The handler is bound to the main looper, so worker threads post results here to change views
     * and the dialog. The codes are 0 for face recognized, 1 for failure with optional text, and 2
     * for back recognized.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    passwadeNewEt.setText(faceDataJson.getName());
                    dismissLoadingDialog();
                    Snackbar.make(passwadeNewEt, "正面识别完成", Snackbar.LENGTH_SHORT).show();
                    break;
                case 1:
                    dismissLoadingDialog();
                    // The Snackbar is shown only when obj holds text. A null or empty error just
                    // closes the dialog without a message.
                    if (!TextUtils.isEmpty((CharSequence) msg.obj)) {
                        Snackbar.make(passwadeNewEt, (String) msg.obj, Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    dismissLoadingDialog();
                    Snackbar.make(passwadeNewEt, "反面识别完成", Snackbar.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    private OCRIdCardFaceDataJson faceDataJson;
    private OCRIdCardBackDataJson backDataJson;

    private String TAG = "=====身份证识别====";

    private ProgressDialog mProgressDialog;

    private void showLodingDialog(String msg) {
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    private void dismissLoadingDialog() {
        // The isShowing check lets failure and success messages both call this without a dismiss
        // on a dialog that is already closed.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The checks run in order, and only the first failing one shows a toast. A picked image whose
     * upload is still running or failed keeps its flag false, so submit is blocked until postCard
     * succeeds for both sides.
     */
    private void netdata() {

        if (TextUtils.isEmpty(passwadeNewEt.getText())) {
            rootAty.MyToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(passwadeSureEt.getText())) {
            rootAty.MyToast("请输入身份证号");
        } else if (imgPath1 == null || !imgUploaded1) {
            rootAty.MyToast("请上传身份证正面");
        } else if (imgPath2 == null || !imgUploaded2) {
            rootAty.MyToast("请上传身份证反面");
        } else {
            initdata();

        }


    }

    /**
     * Works like postCard but posts to POST_DRIVE and reads imgPath3/imgPath4. It also handles
     * result "-1" by sending the user to login with the token_invalid string. If type is neither 3
     * nor 4, no Files entry is added.
     */
    private void postJS(final int type) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", CConfigure.obtainToken(getActivity()));
        map.put("folder", "Cardimg");
        map.put("type", 0);
        if (type == 3) {
            map.put("Files", new File(imgPath3));
        } else if (type == 4) {
            map.put("Files", new File(imgPath4));
        }
        XUtil.Post(UrlConfig.POST_DRIVE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    // On result "1" the local path is replaced by the server's info value, which
                    // is the value later sent in place of the file.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        PostImgBean postImgBean = gson.fromJson(result, PostImgBean.class);
                        String url = postImgBean.getInfo();
                        if (type == 3) {
                            imgPath3 = url;
                        } else if (type == 4) {
                            imgPath4 = url;
                        }
                    } else if ("-1".equals(jsonObject.getString("result"))) {
                        rootAty.toLogin(rootAty, rootAty, rootAty.getString(R.string.token_invalid), null);
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        rootAty.MyToast(jsonObject.getString("info"));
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


    /**
     * Uploads the compressed image for slot 1 (face) or 2 (back) to POST_CARD. Only result "1"
     * sets the path to the returned value and the flag to true. On any other result, a JSON error
     * or a network error, the flag stays false, so netdata keeps asking for that side. This method
     * has no token-expired branch.
     */
    private void postCard(final int type) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", CConfigure.obtainToken(getActivity()));
        map.put("folder", "Cardimg");
        map.put("type", 0);
        if (type == 1) {
            map.put("Files", new File(imgPath1));
        } else if (type == 2) {
            map.put("Files", new File(imgPath2));
        }
        XUtil.Post(UrlConfig.POST_CARD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        PostImgBean postImgBean = gson.fromJson(result, PostImgBean.class);
                        String url = postImgBean.getInfo();
                        if (type == 1) {
                            // From here on, imgPath1 holds the server value that initdata sends as
                            // img_card_positive.
                            imgPath1 = url;
                            imgUploaded1 = true;
                        } else if (type == 2) {
                            imgPath2 = url;
                            imgUploaded2 = true;
                        }
                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        rootAty.MyToast(jsonObject.getString("info"));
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


    /**
     * Submits the name, ID number and both card image values; the checks before it let it run
     * only with both images uploaded.
     */
    private void initdata() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", CConfigure.obtainToken(getActivity()));
        map.put("realname", passwadeNewEt.getText().toString());
        map.put("card_id", passwadeSureEt.getText().toString());
        map.put("img_card_positive", imgPath1);
        map.put("img_card_reverse", imgPath2);
        XUtil.Post(UrlConfig.REALNAME_CERTIFICATION_APPLY, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re = jsonObject.getString("result");
                    // Only result "1" counts as success. It shows a toast and opens
                    // RenZhengActivity; this fragment is not closed.
                    if ("1".equals(re)) {
                        rootAty.MyToast("认证成功");
                        Intent intent = new Intent(getActivity(), RenZhengActivity.class);
                        startActivity(intent);

                    } else if (!TextUtils.isEmpty(jsonObject.getString("info"))) {
                        rootAty.MyToast(jsonObject.getString("info"));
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
                // Network failures are only logged, with no toast, so the user gets no feedback
                // when the submit fails.
                LogUtil.d("失败原因 : " + ex);
            }
        });
    }

}
