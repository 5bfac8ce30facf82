/*
 * Runs a driver application form. onCreate inflates and binds the layout, then configures the
 * shared image picker for a single cropped image. Clicks go through onViewClicked, which starts
 * image picking (request codes 1 and 2), opens the city picker, requests a verification code,
 * submits the form, or closes the screen. Picked images come back in onActivityResult, where they
 * are compressed into imgPath1/imgPath2 and previewed. The city picker reports back through
 * pickValue, which fills province, city and district. Submitting runs gainData, which validates
 * every input before postData sends the fields and handles the server's "result" code.
 */
package com.sellavel.greenspider.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.common.BaseActivity;
import com.sellavel.greenspider.common.UrlConfig;
import com.sellavel.greenspider.utils.Base64Util;
import com.sellavel.greenspider.utils.Base64UtilS;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.CountDownTimerUtils;
import com.sellavel.greenspider.utils.xutils.CityPickerPopWindow;
import com.sellavel.greenspider.utils.xutils.MyCallBack;
import com.sellavel.greenspider.utils.xutils.XUtil;
import com.sellavel.greenspider.view.my.myutuil.BitnapUtils;
import com.sellavel.greenspider.view.my.myutuil.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 司机招募
 * */
public class DriverNeedActivity extends BaseActivity implements CityPickerPopWindow.CityPickListener {
	/**
	 * Computed once, when the class loads, from the external storage root; each compressed image
	 * is written here under a timestamped name.
	 */
	private static final String compressImageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
			"/ytk/Compress/";
	@Bind(R.id.layou_scroll)
	ScrollView layou_scroll;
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
	@Bind(R.id.get_car_location_ll)
	RelativeLayout get_car_location_ll;
	@Bind(R.id.driver_name)
	TextView driver_name;
	@Bind(R.id.driver_tele)
	TextView driver_tele;
	@Bind(R.id.driver_code)
	TextView driver_code;
	@Bind(R.id.driver_btn_code)
	TextView driver_btn_code;
	@Bind(R.id.tv_sure_submit)
	TextView tv_sure_submit;
	/**
	 * Bound to shengfen_zm; it previews the image picked with request code 1, and img2 previews
	 * the one picked with request code 2.
	 */
	@Bind(R.id.shengfen_zm)
	ImageView img1;
	@Bind(R.id.shengfen_fm)
	ImageView img2;
	/**
	 * These stay null until pickValue runs, and gainData refuses to submit while any of them is
	 * empty.
	 */
	private String province, city, district;
	@Bind(R.id.driver_address)
	TextView driver_address;
	@Bind(R.id.driver_num)
	TextView driver_num;
	@Bind(R.id.driver_card)
	TextView driver_card;
	/**
	 * These hold the paths of the compressed copies, set in onActivityResult; postData sends them
	 * as img_positive and img_reverse.
	 */
	private String imgPath1;
	private String imgPath2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.driver_need_activty);
		// Binding must follow setContentView so that the views exist; barTitle is used on the very
		// next line.
		ButterKnife.bind(this);
		barTitle.setText("司机招募");
		// The picker instance is shared, so its settings have to be in place before either image
		// slot launches ImageGridActivity.
		initImgSelect();
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initContent() {

	}

	@OnClick({R.id.tv_sure_submit, R.id.shengfen_zm, R.id.shengfen_fm, R.id.get_car_location_ll, R.id.driver_btn_code, R.id.leftBarL})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_sure_submit:
				gainData();
				break;
			case R.id.shengfen_zm:
				Intent intent = new Intent(this, ImageGridActivity.class);
				// The request code (1 here, 2 below) tells onActivityResult whether to fill
				// imgPath1/img1 or imgPath2/img2.
				startActivityForResult(intent, 1);
				break;
			case R.id.shengfen_fm:
				Intent intent2 = new Intent(this, ImageGridActivity.class);
				startActivityForResult(intent2, 2);
				break;
			case R.id.get_car_location_ll:
				CityPickerPopWindow mPopWindow = new CityPickerPopWindow(this);
				mPopWindow.showPopupWindow(layou_scroll);
				mPopWindow.setCityPickListener(this);
				break;
			case R.id.driver_btn_code: //获取验证码
				// An empty phone field shows a toast and returns before the timer starts or any
				// request is sent.
				if (TextUtils.isEmpty(driver_tele.getText())) {
					MyToast("请输新手机号");
					return;
				}
				// The arguments are 60000 ms in total with a 1000 ms step, applied to the code
				// button; the timer starts before the request, whatever its outcome.
				CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(driver_btn_code, 60000, 1000);
				mCountDownTimerUtils.start();
				String phone = driver_tele.getText().toString();
				getCode(phone, 12);
				break;
			case R.id.leftBarL:
				finish();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 1004 that comes with data is handled; anything else, including a
		// cancelled picker, leaves the current image unchanged.
		if (resultCode == 1004 && data != null) {
			switch (requestCode) {
				case 1:
					ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra(
							"extra_result_items");
					// With the select limit set to 1 there is one item; if there were more, each
					// pass would overwrite imgPath1, so the last one would win.
					for (int i = 0; i < images1.size(); i++) {
						// Compression writes a new file named after the current millisecond
						// (quality argument 40), and the returned path is stored as the image to
						// send.
						imgPath1 = BitnapUtils.compressImage(images1.get(i).path,
								compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40); //这个是压缩过的路径
						Glide.with(this).load(imgPath1).into(img1);
					}
					break;
				case 2:
					ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.getSerializableExtra(
							"extra_result_items");
					for (int i = 0; i < images2.size(); i++) {
						imgPath2 = BitnapUtils.compressImage(images2.get(i).path,
								compressImageFilePath + "headimg" + System.currentTimeMillis() + ".jpg", 40); //这个是压缩过的路径
						Glide.with(this).load(imgPath2).into(img2);
					}
					break;
			}
		}
	}

	/**
	 * These settings stay on the shared picker, so they also apply to every later launch that uses
	 * it.
	 */
	private void initImgSelect() {
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
		imagePicker.setShowCamera(true);  //显示拍照按钮
		imagePicker.setCrop(true);        //允许裁剪
		imagePicker.setSelectLimit(1);    //选中数量限制
		imagePicker.setFocusWidth(800);   //裁剪框的宽度
		imagePicker.setFocusHeight(800);  //裁剪框的高度
		imagePicker.setOutPutX(1000);//保存文件的宽度
		imagePicker.setOutPutY(1000);//保存文件的高度
	}

	//获取选择地址
	@Override
	public void pickValue(String value) {
		// The value is expected to look like "A-B-C", which gives province A, city B and district
		// C. A value with fewer than three parts throws ArrayIndexOutOfBoundsException, and any
		// parts after the third are ignored.
		driver_address.setText(value);
		province = value.split("-")[0];
		city = value.split("-")[1];
		district = value.split("-")[2];

	}

	//数据非空判断
	private void gainData() {
		// The checks run in order; the first empty input shows its toast and stops, so postData
		// runs only when every check passes.
		if (TextUtils.isEmpty(driver_name.getText())) {
			MyToast("请输入姓名");
		} else if (TextUtils.isEmpty(driver_tele.getText())) {
			MyToast("请输新手机号");
		} else if (TextUtils.isEmpty(driver_code.getText())) {
			MyToast("请输入验证码");
		} else if (TextUtils.isEmpty(driver_num.getText())) {
			MyToast("请输入身份证号码");
		} else if (TextUtils.isEmpty(driver_card.getText())) {
			MyToast("请输入驾驶证编号");
		} else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
			MyToast("请选择地址");
		} else if (TextUtils.isEmpty(imgPath1)) {
			MyToast("请上传身份证正面照");
		} else if (TextUtils.isEmpty(imgPath2)) {
			MyToast("请上传身份证反面照");
		} else {
			postData();
		}

	}

	//提交数据
	private void postData() {
		// The token comes from CConfigure, and every other value comes from the bound fields or
		// the state set by pickValue and onActivityResult.
		Map<String, Object> map = new HashMap<>();
		map.put("token", CConfigure.obtainToken(this));
		map.put("realname", driver_name.getText().toString());
		map.put("telephone", driver_tele.getText().toString());
		map.put("code", driver_code.getText().toString());
		map.put("cardid", driver_num.getText().toString());
		map.put("driver_license_nums", driver_card.getText().toString());
		map.put("province", province);
		map.put("city", city);
		map.put("district", district);
		// address is always sent as an empty string; the chosen location travels only as province,
		// city and district.
		map.put("address", "");
		// The values are the local paths of the compressed files.
		map.put("img_positive", imgPath1);
		map.put("img_reverse", imgPath2);
		XUtil.Post(UrlConfig.DRIVER_APPLY, map, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					String re = jsonObject.getString("result");
					// A result of "1" shows the server's info text in a long toast and closes the
					// screen.
					if ("1".equals(re)) {
						Toast.makeText(DriverNeedActivity.this, jsonObject.getString("info"), Toast.LENGTH_LONG).show
								();
						finish();
					} else if ("-1".equals(jsonObject.getString("result"))) {
						toLogin(DriverNeedActivity.this, DriverNeedActivity.this, resources.getString(R.string
								.token_invalid), rightBarText);
					} else {
						// For any other result, info is shown only when it is non-empty; a missing
						// key throws JSONException, which is caught and printed, so nothing
						// appears on screen.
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
				// Failures are only logged; the user sees no message.
				LogUtil.d("失败原因 : " + ex);
			}
		});
	}


	//获取验证码
	private void getCode(String telephone, int codetype) {
		Map<String, Object> maps = new HashMap<>();
		// Math.random() is below 1, so randomLength falls between 0 and 6; for example, 0.5 × 7 =
		// 3.5 truncates to 3.
		int randomLength = (int) (Math.random() * 7);
		// randomLength sets the size of the random middle part, which is wrapped in fixed text,
		// encoded and trimmed before being sent as "other".
		maps.put("other", Base64UtilS.encodedString("UNO" + Base64Util.randString(randomLength +
				Base64Util.getStringString(randomLength)) + "HACHA").trim());
		maps.put("telephone", telephone);
		maps.put("codetype", codetype);
		XUtil.Post(UrlConfig.MESSAGE_CODE, maps, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// The result handling matches postData, except that success only shows a toast
					// and does not close the screen.
					if ("1".equals(jsonObject.getString("result"))) {
						MyToast("验证码已发送,请注意查收!");
					} else if ("-1".equals(jsonObject.getString("result"))) {
						toLogin(DriverNeedActivity.this, DriverNeedActivity.this, resources.getString(R.string
								.token_invalid), rightBarText);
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
				// Unlike postData, this error path does not log anything.
				super.onError(ex, isOnCallback);
			}
		});
	}
}
