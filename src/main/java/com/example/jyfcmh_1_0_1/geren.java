/*
 * Screen that shows a remote page in a WebView with JavaScript on, turns the page's alert() calls
 * into a native modal dialog, and offers three bottom entries that each open another screen and
 * finish this one. No WebViewClient is set, so link navigation inside the page is left to the
 * system instead of being loaded in place.
 */
package com.example.jyfcmh_1_0_1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class geren extends AppCompatActivity {


    /**
     * Silences the lint warning raised by setJavaScriptEnabled(true) below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.geren);
        //获取xml文件中定义的web组件
        WebView web = findViewById(R.id.webview_geren);
        web.loadUrl("https://assets.example/app_web/fc_jiyuan/geren.html");
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 设置WebChromeClient对象，用于处理JavaScript警告框等事件
        web.setWebChromeClient(new WebChromeClient() {

            //设置响应js 的Alert()函数
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true below marks the alert as handled here; the page script waits
                // until result.confirm() runs.
                AlertDialog.Builder b = new AlertDialog.Builder(geren.this);
                b.setMessage(message);
                b.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        // The toast shows fixed text, independent of the alert message.
                        Toast.makeText(geren.this, "请选一个任务认真完成并输入密码\n若密码错误可以换个任务试试哦~", Toast.LENGTH_LONG).show();
                        result.confirm();
                    }
                });
                // Back and outside taps cannot close the dialog, so the button is the only path
                // that reaches confirm().
                b.setCancelable(false);  //必须点击确定
                b.create().show();
                return true;

            }
        });

        //跳转到keji界面
        final LinearLayout keji = findViewById(R.id.keji);
        // Each entry calls finish() after starting its target, so Back from the target does not
        // come back to this screen.
        keji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(geren.this, keji.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        //跳转到main2界面(美化)
        final LinearLayout meihua = findViewById(R.id.meihua);
        meihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(geren.this, main2.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        //跳转到zhuanmi界面
        final LinearLayout zhuanmi = findViewById(R.id.zhuanmi);
        // Same pattern as the two entries above, targeting the zhuanmi screen.
        zhuanmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(geren.this, zhuanmi.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });
    }
}
