/*
 * Lets the user pick images of the front and back of an identity card, crops each one to an 18:11
 * frame, compresses it, sends it for OCR, uploads it, and then submits a real-name verification
 * request. Each side follows the same chain: onClick, the picker result, the crop result,
 * compressImg on a new thread, readIdCard on another thread, mHandler on the main looper, and
 * finally postCard. The network callbacks set imgPath1/imgPath2 and imgUploaded1/imgUploaded2, and
 * netdata calls initdata only when both names are filled in and both sides are uploaded. A single
 * LoadingDialog field is shown and dismissed across these steps.
 */
package com.sellavel.greenspider.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.ocr.bean.OCRIdCardBackDataJson;
import com.sellavel.greenspider.ocr.bean.OCRIdCardFaceDataJson;
import com.sellavel.greenspider.ocr.bean.OCRIdCardResultJson;
import com.sellavel.greenspider.ocr.utils.LuBanUtils;
import com.sellavel.greenspider.ocr.utils.MatisseUtils;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.RenZhengActivity;
import com.sellavel.greenspider.view.my.bean.PostImgBean;
import com.sellavel.greenspider.widget.LoadingDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardRecognitionActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = IdCardRecognitionActivity.class.getSimpleName();
    /**
     * Request codes for onActivityResult: 1 and 3 are the picker results for the front and the
     * back, and 2 and 4 are the crop results that follow them.
     */
    private static final int FACE_IMG_CODE = 1;
    private static final int FACE_CROP_IMG_CODE = 2;
    private static final int BACK_IMG_CODE = 3;
    private static final int BACK_CROP_IMG_CODE = 4;
    /**
     * Filled from the OCR beans in mHandler. name and num are also shown in the two edit texts,
     * and time joins the formatted start and end dates.
     */
    private String name;
    private String gender;
    private String birth;
    private String address;
    private String num;
    private String issue;
    private String time;
    private String imgPath1;//第1张图片
    private String imgPath2;//第2张图片
    /**
     * Set to false when a new crop starts, and set to true only after postCard's upload succeeds.
     * While the flag is true, the matching imgPath holds the returned URL instead of the local
     * crop file.
     */
    private boolean imgUploaded1;
    private boolean imgUploaded2;
    /**
     * Written by readIdCard on a worker thread, and read in mHandler only after that thread sends
     * its message.
     */
    private OCRIdCardFaceDataJson faceDataJson;
    private OCRIdCardBackDataJson backDataJson;
    /**
     * Created lazily by showLoading and set back to null by hideLoading.
     */
    private LoadingDialog mLoadingDialog;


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

    @Bind(R.id.shengfen_zm)//身份证正面
            ImageView shengfen_zm;
    @Bind(R.id.shengfen_fm)//身份证反面
            ImageView shengfen_fm;
    @Bind(R.id.js_zm)//驾驶证正面
            ImageView js_zm;
    @Bind(R.id.js_fm)//驾驶证反面
            ImageView js_fm;

    @Bind(R.id.leftBarIcon)
    RelativeLayout leftBarIcon;

    /**
     * Runs on the main thread, so the worker threads in compressImg and readIdCard touch views
     * only through it. A what of 0 means the front was recognized, 2 means the back was
     * recognized, and 1 means a failure whose obj is the text to show.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    name = faceDataJson.getName();
                    gender = faceDataJson.getSex();
                    birth = faceDataJson.getBirth();
                    address = faceDataJson.getAddress();
                    num = faceDataJson.getNum();

                    passwadeNewEt.setText(faceDataJson.getName());
                    passwadeSureEt.setText(faceDataJson.getNum());

                    // The dialog is dismissed and set to null before postCard. showLoading then
                    // builds a new dialog carrying the upload message, because it sets the text
                    // only when it creates a dialog.
                    hideLoading();
                    Snackbar.make(passwadeNewEt, "识别完成", Snackbar.LENGTH_SHORT).show();
                    // The upload starts only after recognition succeeds. A failed read therefore
                    // leaves imgUploaded1 false, and netdata blocks submission.
                    postCard(1);
                    break;
                case 1:
                    hideLoading();
                    // An empty or null error text only dismisses the dialog, with no Snackbar.
                    if(!TextUtils.isEmpty((CharSequence)msg.obj)){
                        Snackbar.make(passwadeNewEt, (String)msg.obj, Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    issue = backDataJson.getIssue();
                    // Joins the start date, which readIdCard already ended with a tab-dash-tab
                    // separator, to the end date. For example, this gives
                    // "2015.03.01\t-\t2025.03.01", or "2015.03.01\t-\t长期".
                    time = backDataJson.getStart_date() + backDataJson.getEnd_date();


                    hideLoading();
                    Snackbar.make(passwadeNewEt, "识别完成", Snackbar.LENGTH_SHORT).show();
                    postCard(2);
                    break;
                default:
                    break;
            }
        }
    };

    private Intent intent=null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);

        // Must come after setContentView so the ids resolve, and before initViews uses the bound
        // fields.
        ButterKnife.bind(this);

        initViews();
    }
    private void initViews() {
        shengfen_zm.setOnClickListener(this);
        shengfen_fm.setOnClickListener(this);
        tvSureSubmit.setOnClickListener(this);
        leftBarIcon.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure_submit://提交
                netdata();
                break;
            case R.id.leftBarIcon://返回
                finish();
                break;
            case R.id.shengfen_zm://身份证正面
                // The picker result returns as FACE_IMG_CODE in onActivityResult.
                MatisseUtils.selectImg(this, FACE_IMG_CODE);
                break;
            case R.id.shengfen_fm://身份证反面
                // The back follows the same chain under BACK_IMG_CODE and then BACK_CROP_IMG_CODE.
                MatisseUtils.selectImg(this, BACK_IMG_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or crop changes nothing here. A crop cancelled after the picker step
        // still leaves that side's flag false, since the picker step already reset it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FACE_IMG_CODE:
                    // Only the first selected item is used.
                    Uri mUri1 = Matisse.obtainResult(data).get(0);
                    try {
                        // The crop is written to a new file in the default temporary directory.
                        // Its path stays in imgPath1 until a successful upload replaces it with a
                        // URL.
                        Uri outputUri = Uri.fromFile(File.createTempFile("corp1", ".jpg"));
                        imgPath1 = outputUri.getPath();
                        imgUploaded1 = false;
                        // The crop is fixed to an 18:11 frame, and its result comes back as
                        // FACE_CROP_IMG_CODE.
                        Crop.of(mUri1, outputUri).withAspect(18, 11).start(this, FACE_CROP_IMG_CODE);
                    } catch (IOException e) {
                        // If the temp file cannot be created, the crop never starts. imgPath1 and
                        // imgUploaded1 keep their earlier values because the exception is thrown
                        // before they are assigned.
                        e.printStackTrace();
                    }
                    break;
                case FACE_CROP_IMG_CODE:
                    // The loading dialog appears on the main thread. The crop output URI is then
                    // handed to compressImg on a new thread so that work does not hold the main
                    // thread.
                    showLoading("识别中...");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            compressImg(Crop.getOutput(data),  "face");
                        }
                    }).start();
                    break;
                case BACK_IMG_CODE:
                    Uri mUri = Matisse.obtainResult(data).get(0);
                    try {
                        Uri outputUri = Uri.fromFile(File.createTempFile("corp1", ".jpg"));
                        imgPath2 = outputUri.getPath();
                        imgUploaded2 = false;
                        Crop.of(mUri, outputUri).withAspect(18, 11).start(this, BACK_CROP_IMG_CODE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case BACK_CROP_IMG_CODE:
                    showLoading("识别中...");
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
     * Compresses the cropped image with LuBanUtils and, on success, starts another thread that
     * runs OCR on the compressed file. side is "face" or "back" and is passed through unchanged so
     * readIdCard can choose the bean type.
     */
    private void compressImg(Uri uri, final String side) {
        LuBanUtils.compressImg(this, uri, new LuBanUtils.OnMyCompressListener() {
            @Override
            public void onSuccess(final File file) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readIdCard(file, side);
                    }
                }).start();
            }

            @Override
            public void onError(Throwable e) {
                // The error is routed through mHandler as what 1 so the dialog and Snackbar are
                // handled on the main thread.
                Message message = new Message();
                message.what = 1;
                message.obj = "识别失败，请稍后重试";
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sends the file to OCRHttpRequest and parses the data value of the first output, a JSON
     * string, into the face or back bean with Gson. Any side other than "face" is treated as the
     * back.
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
                    faceDataJson = new Gson().fromJson(ocrIdCardResultJson.getOutputs().get(0)
                            .getOutputValue().getDataValue(),
                            OCRIdCardFaceDataJson.class);
                    Log.d(TAG, "正面识别完成");
                    // The bean is stored before the message is sent, so the handler finds it
                    // already set.
                    mHandler.sendEmptyMessage(0);
                } else {
                    backDataJson = new Gson().fromJson(ocrIdCardResultJson.getOutputs().get(0)
                            .getOutputValue().getDataValue(),
                            OCRIdCardBackDataJson.class);

                    // The start date must be yyyyMMdd. For "20150301", insert 4 gives "2015.0301",
                    // insert 7 gives "2015.03.01", and insert 10 appends the separator. A shorter
                    // or missing date is reported as a failed recognition.
                    String endDate = backDataJson.getEnd_date();
                    // The end date passes if it is either the literal 长期 or a string of at least
                    // eight characters. 长期 skips both the length check and the formatting below.
                    if (backDataJson.getStart_date() == null || backDataJson.getStart_date().length() < 8
                            || (!"长期".equals(endDate) && (endDate == null || endDate.length() < 8))) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = "识别失败，请稍后重试";
                        mHandler.sendMessage(message);
                        return;
                    }
                    StringBuilder stringBuilder = new StringBuilder(backDataJson.getStart_date());
                    stringBuilder.insert(4,".");
                    stringBuilder.insert(7,".");
                    stringBuilder.insert(10,"\t-\t");
                    backDataJson.setStart_date(stringBuilder.toString());

                    // The end date gets only the two dots, so "20250301" becomes "2025.03.01". 长期
                    // is kept as it is.
                    if(!"长期".equals(backDataJson.getEnd_date())){
                        StringBuilder stringBuilder2 = new StringBuilder(backDataJson.getEnd_date());
                        stringBuilder2.insert(4,".");
                        stringBuilder2.insert(7,".");
                        backDataJson.setEnd_date(stringBuilder2.toString());
                    }
                    // Sent after both dates are rewritten, so case 2 of mHandler joins the
                    // formatted strings.
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }
    // 身份证认证申请提交前的校验
    private void netdata() {
        // The checks run in order and stop at the first failure with a toast: the name, then the
        // ID number, then the front upload, then the back upload.
        if (TextUtils.isEmpty(passwadeNewEt.getText())){
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passwadeSureEt.getText())){
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-null path alone is not enough, because it holds the local crop file until the
        // upload succeeds.
        if (this.imgPath1==null || !imgUploaded1){
            Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.imgPath2==null || !imgUploaded2){
            Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
            return;
        }
        initdata();
    }

    /**
     * Uploads the local crop file for side 1 (the front) or side 2 (the back), together with the
     * token, the folder Cardimg and type 0. On result "1" it replaces the path with the returned
     * URL, marks that side uploaded and loads the image from the URL into its view.
     */
    private void postCard(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CConfigure.obtainToken(this));
        map.put("folder", "Cardimg");
        map.put("type", 0);
        // Any other type sends the request without Files.
        if (type == 1) {
            map.put("Files", new File(imgPath1));
        } else if (type == 2) {
            map.put("Files", new File(imgPath2));

        }
        showLoading("上传中...");
        XUtil.Post(UrlConfig.POST_CARD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                String re = result;
                try {
                    JSONObject jsonObject = new JSONObject(re);
                    // The result is compared as the string "1". For any other value, info is
                    // toasted if it is non-empty.
                    if ("1".equals(jsonObject.getString("result"))) {
                        Gson gson = new Gson();
                        PostImgBean youH = gson.fromJson(result, PostImgBean.class);
                        String url = youH.getInfo();
                        if (type == 1) {
                            imgPath1 = url;
                            imgUploaded1 = true;
                            Glide.with(IdCardRecognitionActivity.this).load(url).into(shengfen_zm);
                        } else if (type == 2) {
                            imgPath2 = url;
                            imgUploaded2 = true;
                            Glide.with(IdCardRecognitionActivity.this).load(url).into(shengfen_fm);
                        }
                    } else {
                        if(!TextUtils.isEmpty(jsonObject.getString("info"))){
                            Toast.makeText(IdCardRecognitionActivity.this
                                    , jsonObject.getString("info")
                                    , Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks result or info, ends here with only a
                    // stack trace, and the side stays not uploaded.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Posts the verification request with the token, the entered name and number, and both image
     * URLs. On result "1" it toasts success and starts RenZhengActivity without finishing this
     * one; otherwise it shows info if that is non-empty.
     */
    private void initdata(){
        Map<String,Object> map=new HashMap<>();
        map.put("token",CConfigure.obtainToken(this));
        map.put("realname",passwadeNewEt.getText().toString());
        map.put("card_id",passwadeSureEt.getText().toString());
        // These paths are URLs at this point, because netdata calls this method only after both
        // uploads have set their flags.
        map.put("img_card_positive",imgPath1);
        map.put("img_card_reverse",imgPath2);
        showLoading("提交中...");
        XUtil.Post(UrlConfig.REALNAME_CERTIFICATION_APPLY, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String re=jsonObject.getString("result");
                    if ("1".equals(re)){
                        Toast.makeText(IdCardRecognitionActivity.this,
                                "身份认证申请提交成功",
                                Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(IdCardRecognitionActivity.this,
                                RenZhengActivity.class);
                        startActivity(intent);
                    }else {
                        if(!TextUtils.isEmpty(jsonObject.getString("info"))){
                            Toast.makeText(IdCardRecognitionActivity.this
                                    , jsonObject.getString("info")
                                    , Toast.LENGTH_SHORT).show();

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });




    }





    /**
     * The message, with "..." appended, is set only when the dialog is created, so a call while a
     * dialog exists keeps the old text. For example, "识别中..." becomes "识别中......".
     */
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMessage(msg+"...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }else if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
    }

    /**
     * Dismisses the dialog and drops it, so the next showLoading builds one with a fresh message.
     * Calling it when there is no dialog does nothing.
     */
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
