/*
 * Dialog, styled by the theme resource its caller passes, whose content is one WebView that loads
 * a remote page with JavaScript enabled; the constructor does the loading, while showing it is up
 * to the caller.
 */
package com.example.jyfcmh_1_0_1;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class gengxin_tanchuang extends Dialog  {
    public gengxin_tanchuang(@androidx.annotation.NonNull Context context, int themeResId) {
        super(context,themeResId);

        // 设置弹窗布局
        setContentView(R.layout.gengxin_tanchuang);
        WebView wv =findViewById(R.id.gengxin_tanchuang);
        wv.loadUrl("https://assets.example/gengxin/fc_jiyuan/tanchuang.html");
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);

    }
}
