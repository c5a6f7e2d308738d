/*
 * Builds tab 1 of main and main2: onCreateView inflates fragment_home1, turns JavaScript on in its
 * webview_saiche WebView and starts loading the saiche page before it returns the view.
 */
package com.example.jyfcmh_1_0_1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * 第1页（免费赛车）：用WebView显示网页。
 */
public class Home1Fragment extends Fragment {

    // 两个参数没有用到，main 和 main2 都传空字符串
    public static Home1Fragment newInstance(String param1, String param2) {
        return new Home1Fragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home1, container, false);
        //获取xml文件中定义的web组件
        WebView web = view.findViewById(R.id.webview_saiche);
        //设置web可以运行我们Html里面的JavaScript代码
        web.getSettings().setJavaScriptEnabled(true);
        // Every new view loads the page again from its start, since nothing is kept between calls.
        web.loadUrl("https://assets.example/app_web/fc_jiyuan/saiche.html");
        return view;
    }
}
