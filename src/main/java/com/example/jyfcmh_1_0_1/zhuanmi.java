/*
 * Shows a task screen: a WebView loads a remote task page, exposes this activity to the page's
 * JavaScript as nativeMethod, and shows page alerts as native dialogs. Ten listed download pages
 * are handed to an outside app through ACTION_VIEW, while every other URL loads inside the
 * WebView. Back steps through the WebView history before it leaves the screen. The keji, meihua
 * and geren links open other screens and finish this one.
 */
package com.example.jyfcmh_1_0_1;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class zhuanmi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanmi);
        LinearLayout keji=findViewById(R.id.keji);
        keji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(zhuanmi.this,keji.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout meihua=findViewById(R.id.meihua);
        meihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(zhuanmi.this,main2.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout geren = findViewById(R.id.geren);
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(zhuanmi.this,geren.class);
                startActivity(intent);
                finish();
            }
        });
        final WebView web = findViewById(R.id.webview_jiaocheng);
        // The interface is registered before loadUrl so that the first page's scripts can already
        // reach it; scripts can call only the methods marked @JavascriptInterface.
        web.addJavascriptInterface(this, "nativeMethod");
        web.loadUrl("https://assets.example/app_web/keji_tool/task/task.html");
        //设置js调用属性
        web.setWebViewClient(new WebViewClient());
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Back is consumed only on key-down while history exists; returning false hands the key
        // on, so with no history Back leaves the screen.
        web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if(keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    if(keyCode==KeyEvent.KEYCODE_BACK && web.canGoBack()){
                        web.goBack();return true;
                    }
                }
                return false;
            }
        });
        // Returning true from onJsAlert means the app shows the alert itself, and the page script
        // waits until result.confirm() runs.
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(zhuanmi.this);
                b.setMessage(message);
                b.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every alert, whatever its message, ends with this fixed toast when the
                        // button is pressed.
                        Toast.makeText(zhuanmi.this,"请选一个任务认真完成并输入密码\n若密码错误可以换个任务试试哦~",Toast.LENGTH_LONG).show();
                        result.confirm();
                    }});
                // With cancel disabled, the button is the only way to close the dialog, so confirm
                // is always called and the page never waits forever.
                b.setCancelable(false);
                b.create().show();
                return true;
            }
        });
        // This replaces the plain client set earlier; the WebView uses only the last client set.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A prefix match still catches these pages when a query string follows;
                // "duoge10.html" does not start with "duoge1.html" because "0" differs from ".",
                // which is why all ten are listed.
                if(url != null && (
                        url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge1.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge2.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge3.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge4.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge5.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge6.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge7.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge8.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge9.html")
                                || url.startsWith("https://assets.example/app_web/keji_tool/task/xiazai_duoge10.html")
                )) {
                    // 下载页交给外部浏览器打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The view's context is this activity, so the outside app starts from it.
                    view.getContext().startActivity(intent);
                    // Returning true stops the WebView from loading the page itself.
                    return true;
                } else {
                    return false; // 其他URL继续原有的处理方式
                }
            }

        });
    }

    /**
     * Called by page script through nativeMethod on the WebView's bridge thread, not the main
     * thread; any name, null included, opens fenxiang, and this screen stays open beneath it
     * because finish is not called.
     */
    @JavascriptInterface
    public void toActivity(String name) {
        if (TextUtils.equals(name, "a")) {
            Intent intent = new Intent(zhuanmi.this, fenxiang.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(zhuanmi.this, fenxiang.class);
            startActivity(intent);
        }
    }
}
