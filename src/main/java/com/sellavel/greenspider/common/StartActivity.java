/*
 * Splash screen that counts down three seconds and then opens MainActivity. upload seeds the
 * counter and posts the first tick. myHandler then decrements the counter each second and, once it
 * reaches zero, posts END_JUMP, which starts MainActivity and finishes this screen. Tapping
 * tv_jinru skips the wait by posting END_JUMP at once.
 */
package com.sellavel.greenspider.common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

public class StartActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG="StartActivity";
    private static final int END_JUMP = 10;
    private int time = 0;
    private TextView tv_second;
    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on, hence the version check; it lets the
        // layout draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        tv_second = (TextView) findViewById(R.id.tv_second);
        img= (ImageView) findViewById(R.id.img);
        findViewById(R.id.tv_jinru).setOnClickListener(this);
        upload();
    }
    /**
     * Trace from upload: time goes 3 to 2, 1 and 0 on ticks one second apart, showing 2s, 1s and
     * 0s. At 0 the handler waits one more second before END_JUMP, so MainActivity opens about four
     * seconds after onCreate.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    time--;
                    if (time < 0) {
                        tv_second.setText("0s");
                    } else if (time == 0) {
                        tv_second.setText("0s");
                        myHandler.sendEmptyMessageDelayed(END_JUMP, 1000);
                    } else {
                        tv_second.setText(time + "s");
                        myHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case END_JUMP:
                    //结束界面
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Clearing the queue first stops a pending tick, or a second END_JUMP from the
                    // timer or an extra tap, from starting MainActivity again.
                    if(myHandler!=null){
                        myHandler.removeCallbacksAndMessages(null);
                    }
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private void upload() {
        time = 3;
        myHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initContent() {

    }

    /**
     * Leaving early, for example with Back, drops queued ticks so MainActivity is not opened after
     * this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myHandler!=null){
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_jinru://进入
                // Goes through the same handler path as the timer, so skipping gets END_JUMP's
                // queue cleanup.
                myHandler.sendEmptyMessage(END_JUMP);
                break;
        }
    }
}
