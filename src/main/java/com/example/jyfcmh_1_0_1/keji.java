/*
 * Hub screen: a WebView loads a remote index page with JavaScript on and exposes this activity to
 * the page as the object nativeMethod, whose toActivity method opens other screens. Back walks the
 * WebView's history before leaving the activity, alert() calls become a native modal dialog, and
 * links that start with one of a fixed set of addresses are handed to an external app instead of
 * loading in place. Three bottom entries open other screens and finish this one.
 */
package com.example.jyfcmh_1_0_1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class keji extends AppCompatActivity{

    /**
     * Silences the lint warning for setJavaScriptEnabled(true).
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keji);

        //跳转到main2界面(美化)
        final LinearLayout meihua = findViewById(R.id.meihua);
        // Each entry finishes this activity after starting its target, so Back from the target
        // does not return here.
        meihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(keji.this, main2.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        //跳转到zhuanmi界面
        final LinearLayout zhuanmi = findViewById(R.id.zhuanmi);
        zhuanmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(keji.this, zhuanmi.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        //跳转到geren界面
        final LinearLayout geren = findViewById(R.id.geren);
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(keji.this, geren.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        //获取xml文件中定义的web组件
        final WebView web = findViewById(R.id.webview_keji);

        // The page reaches toActivity as window.nativeMethod.toActivity(name); only methods marked
        // @JavascriptInterface are callable from the page.
        web.addJavascriptInterface(this, "nativeMethod"); // 添加JavascriptInterface
        //加载HTML的代码
        web.loadUrl("https://assets.example/app_web/keji_tool/fc/index.html");
        //创建WebViewClient对象
        web.setWebViewClient(new WebViewClient());
        //设置web可以运行我们Html里面的JavaScript代码
        web.getSettings().setJavaScriptEnabled(true);
        //开放页面可以通过java 调用Activity里面的方法
        web.addJavascriptInterface(this, "nativeMethod");
        //下面是方便用户点返回键的时候会返回到上次访问的页面里面
        web.setOnKeyListener(new View.OnKeyListener() {
            // Handles Back inside the WebView: steps back through page history while there is any.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press moves back one page rather than
                // two.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // With no history left this falls through to false, letting the activity's
                        // normal Back handling close it.
                        if (web.canGoBack()) {
                            web.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // 设置WebChromeClient对象，用于处理JavaScript警告框等事件
        web.setWebChromeClient(new WebChromeClient() {

            //设置响应js 的Alert()函数
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true below marks the alert as handled; the page script waits for
                // result.confirm().
                AlertDialog.Builder b = new AlertDialog.Builder(keji.this);
                b.setMessage(message);
                b.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        Toast.makeText(keji.this, "请选一个任务认真完成并输入密码\n若密码错误可以换个任务试试哦~", Toast.LENGTH_LONG).show();
                        result.confirm();
                    }
                });
                // Back and outside taps cannot dismiss it, so confirm() is reached only through
                // the button.
                b.setCancelable(false);  //必须点击确定
                b.create().show();
                return true;

            }
        });


        //跳转到下载该界面
        web.setWebViewClient(new WebViewClient() {

            // This client is set last, so it is the one in effect; returning true stops the
            // WebView from loading the URL, false lets it load in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url!=null){
                    // Matching is by prefix, so these addresses still match when a query string or
                    // fragment follows them.
                    if (url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_dange1.html")||
                            url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_dange2.html")||
                            url.startsWith("https://assets.example/index.html")||
                            url.startsWith("https://assets.example/qq.html")||
                            url.startsWith("https://assets.example/ys.html")||
                            url.startsWith("https://assets.example/wp.html")||
                            url.startsWith("https://assets.example/wz.html")||
                            url.startsWith("https://assets.example/cj.html")) {

                        // ACTION_VIEW lets the system pick an app, such as a browser, to open the
                        // link outside this WebView.
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url)));
                        return true;
                    } else {
                        // Any other URL loads inside the WebView as usual.
                        return false;
                    }
                }else
                {
                    return false;
                }
            }
        });
    }


    // 定义JavaScript调用的方法
    @JavascriptInterface
    public void toActivity(String activityName) {
        // 在这里实现跳转到不同Activity的逻辑
        if (TextUtils.equals(activityName, "jiaocheng")) {
            // The name "jiaocheng" opens the zhuanmi screen. TextUtils.equals accepts null, so a
            // null name from the page matches nothing. This activity is not finished here, so Back
            // from the new screen returns to it.
            Intent zhuanmi = new Intent(this, zhuanmi.class);
            startActivity(zhuanmi);
        }
        // The two checks are independent; a name that matches neither does nothing.
        if (TextUtils.equals(activityName, "fenxiang")) {
            Intent fenxiang = new Intent(this, fenxiang.class);
            startActivity(fenxiang);
        }
    }
}
