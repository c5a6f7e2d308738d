/*
 * Shows a remote page in a WebView with JavaScript on, and routes the page's alert() calls into a
 * native modal dialog. Three bottom entries each start another screen and close this one. The
 * share button starts GetTextTask, which downloads a text file on a worker thread and then, back
 * on the UI thread, passes it to shareText for the system share sheet, or shows a short toast if
 * the download gave nothing. The text is handed from the task to the activity only as the
 * onPostExecute argument; no state is shared.
 */
package com.example.jyfcmh_1_0_1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Implements View.OnClickListener itself so the share button can register the activity as its
 * listener; onClick tells views apart by id.
 */
public class fenxiang extends AppCompatActivity implements View.OnClickListener {
    private Button mBtnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise those lookups
        // return null and the setOnClickListener calls throw.
        setContentView(R.layout.fenxiang);

        // 获取按钮
        mBtnShare = findViewById(R.id.btn_share);
        // Clicks are handled by this activity's onClick rather than by an anonymous listener.
        mBtnShare.setOnClickListener(this);

        //跳转到keji界面
        final LinearLayout keji = findViewById(R.id.keji);
        // Each navigation listener calls finish() after startActivity, so this screen leaves the
        // back stack and Back from the target does not return here.
        keji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建一个Intent对象，指定目标Activity
                Intent intent = new Intent(fenxiang.this, keji.class);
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
                Intent intent = new Intent(fenxiang.this, main2.class);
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
                Intent intent = new Intent(fenxiang.this, geren.class);
                // 启动目标Activity
                startActivity(intent);
                // 结束当前Activity
                finish();
            }
        });

        WebView webView = findViewById(R.id.fenxiang);
        webView.loadUrl("https://assets.example/app_web/keji_tool/task/fenxiang.html");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Without a WebChromeClient the WebView does not show JavaScript alert() dialogs, so this
        // client supplies a native one.
        webView.setWebChromeClient(new WebChromeClient() {
            //设置响应js 的Alert()函数
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true below tells the WebView the alert is handled here; the page's
                // script stays paused until result.confirm() is called.
                AlertDialog.Builder b = new AlertDialog.Builder(fenxiang.this);
                b.setMessage(message);
                b.setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        // The toast text is fixed and does not depend on the alert message.
                        Toast.makeText(fenxiang.this, "请选一个任务认真完成并输入密码\n若密码错误可以换个任务试试哦~", Toast.LENGTH_LONG).show();
                        result.confirm();
                    }
                });
                // With cancelable false, Back and outside taps cannot close the dialog, so the
                // button, and with it confirm(), is the only way out.
                b.setCancelable(false);  //必须点击确定
                b.create().show();
                return true;

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            // Network access is not allowed on the main thread, so the fetch runs in an AsyncTask;
            // each click starts a new, independent task.
            new GetTextTask().execute("https://assets.example/fenxiang/fenxiang.txt");
        }
    }

    /**
     * Sends the text as an ACTION_SEND text/plain intent wrapped in a chooser, so the user picks
     * the target app each time.
     */
    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, which is why
     * shareText and the toast are only called from onPostExecute.
     */
    private class GetTextTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Stays null on any failure; onPostExecute treats null as the error signal.
            String result = null;
            HttpURLConnection conn = null;

            try {
                URL url = new URL(strings[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // The 5000 ms limit covers only opening the connection, not reading the body.
                conn.setConnectTimeout(5000);
                // getInputStream throws for HTTP error statuses such as 404, which lands in the
                // catch and leaves result null.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line;
                String separator = "";
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so the lines are joined again with "\n".
                    builder.append(separator).append(line);
                    // The separator goes before every line except the first, so lines "a" and "b"
                    // give "a\nb" with no trailing newline; an empty body gives "", which is not
                    // null and still opens the share sheet.
                    separator = "\n";
                }
                reader.close();
                result = builder.toString();
            } catch (Exception e) {
                // Any exception, network or parsing, is only logged; result keeps its null value.
                e.printStackTrace();
            } finally {
                // Disconnecting also closes the stream when reading fails.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                shareText(result);
            } else {
                Toast.makeText(fenxiang.this, "分享失败请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
