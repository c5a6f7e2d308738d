/*
 * Builds a home screen of seven tabbed fragments in a ViewPager tied to a TabLayout, shows a
 * notice dialog that hosts a WebView with a remote page, and checks for a newer app version in the
 * background. onCreate starts CheckUpdateTask first. The task fetches a JSON version file on a
 * worker thread, then onPostExecute on the main thread compares its versionName with
 * CURRENT_VERSION and shows an update dialog when the remote version is higher. initdata must fill
 * both lists before the adapter is built. The three bottom links each open another screen and
 * finish this one.
 */
package com.example.jyfcmh_1_0_1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class main extends AppCompatActivity {
    /**
     * Pages matched by index with mtitlelist; both lists are filled by initdata and passed to the
     * adapter.
     */
    private List<Fragment> mFragmentList;
    private ViewPager mviewpager;
    private MyFragmentAdapter myFragmentAdapter;
    private TabLayout mtablayout;
    private List<String> mtitlelist;
    private Button mBtnShare;
    /**
     * The JSON here must hold versionName, releaseNotes and forceUpdate; if any of them is
     * missing, onPostExecute catches a JSONException and shows no dialog.
     */
    private static final String VERSION_FILE_URL = "https://assets.example/gengxin/fc_jiyuan/version.json";
    private static final String CURRENT_VERSION = "1.2"; // 设定当前版本号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // doInBackground runs off the main thread while onCreate carries on, so the update dialog
        // can appear on top of the notice dialog below.
        new CheckUpdateTask().execute();
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.tishi_tanchuang);
        View view = LayoutInflater.from(this).inflate(R.layout.tishi_tanchuang, null);
        // The dialog built by this create() is discarded; the one shown at the end comes from the
        // same builder, so it still gets this button.
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        // The WebView lives in the inflated dialog layout, so it is looked up on view, not on the
        // activity.
        WebView web =view.findViewById(R.id.tishi_tanchuang);
        web.loadUrl("https://assets.example/app_web/keji_tool/tanchuang/fc_jiyuan/index.html");
        web.getSettings().setJavaScriptEnabled(true);
        builder.setCancelable(true);
        builder.setView(view);
        // Shown each time onCreate runs, before the tabs are set up.
        builder.create().show();
        mviewpager = findViewById(R.id.home_vp);
        mtablayout = findViewById(R.id.home_tab);
        // Must run before the adapter is built, or the adapter would receive null lists.
        initdata();
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(),mFragmentList,mtitlelist);
        mviewpager.setAdapter(myFragmentAdapter);
        // Tab labels come from the adapter's page titles, so their order follows mtitlelist.
        mtablayout.setupWithViewPager(mviewpager);
        LinearLayout keji=findViewById(R.id.keji);
        keji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after startActivity takes this screen off the back stack, so Back from
                // the new screen does not return here.
                Intent intent = new Intent(main.this,keji.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout zhuanmi=findViewById(R.id.zhuanmi);
        zhuanmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main.this,zhuanmi.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout geren=findViewById(R.id.geren);
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main.this,geren.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Creates seven fragments with empty arguments and seven titles in the same order; title k
     * labels fragment k, so a new page needs an entry at the same position in both lists.
     */
    private void initdata() {
        mFragmentList = new ArrayList<>();
        Home1Fragment home1Fragment = Home1Fragment.newInstance("","");
        Home2Fragment home2Fragment = Home2Fragment.newInstance("","");
        Home3Fragment home3Fragment = Home3Fragment.newInstance("","");
        Home4Fragment home4Fragment = Home4Fragment.newInstance("","");
        Home5Fragment home5Fragment = Home5Fragment.newInstance("","");
        Home6Fragment home6Fragment = Home6Fragment.newInstance("","");
        Home7Fragment home7Fragment  = Home7Fragment.newInstance("","");

        mFragmentList.add(home1Fragment);
        mFragmentList.add(home2Fragment);
        mFragmentList.add(home3Fragment);
        mFragmentList.add(home4Fragment);
        mFragmentList.add(home5Fragment);
        mFragmentList.add(home6Fragment);
        mFragmentList.add(home7Fragment);

        mtitlelist = new ArrayList<>();

        mtitlelist.add("免费赛车");
        mtitlelist.add("免费宠物");
        mtitlelist.add("免费摩托");
        mtitlelist.add("免费滑板");
        mtitlelist.add("免费悬浮车");
        mtitlelist.add("免费胎印");
        mtitlelist.add("免费DIY");
    }
    /**
     * Yields null for any failure or non-200 reply, and onPostExecute then does nothing.
     */
    private class CheckUpdateTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(Void... params) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(VERSION_FILE_URL);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // This 5000 ms limit covers only establishing the connection.
                connection.setConnectTimeout(5000);
                connection.connect();

                // Any other status falls through to the final return null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine drops line breaks, so the lines are joined with no separator; JSON
                    // still parses because breaks between tokens are only whitespace.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    inputStream.close();

                    // A body that is not valid JSON throws JSONException, which is caught below,
                    // so the task returns null.
                    return new JSONObject(response.toString());
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Disconnecting also closes the stream on every path, including errors.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject versionInfo) {
            super.onPostExecute(versionInfo);
            if (versionInfo != null) {
                try {
                    String remoteVersionName = versionInfo.getString("versionName");
                    // releaseNotes and forceUpdate are read only to check that they are present.
                    String releaseNotes = versionInfo.getString("releaseNotes");
                    boolean forceUpdate = versionInfo.getBoolean("forceUpdate");
                    // The names are compared part by part, as numbers where both parts are digits,
                    // so "1.2" against "1.3" or "1.10" is negative and shows the dialog, while an
                    // equal or lower remote name gives 0 or more.
                    String[] current = CURRENT_VERSION.split("\\.");
                    String[] remote = remoteVersionName.split("\\.");
                    // Stays 0 while the parts match; the loop stops at the first difference, and a
                    // missing part counts as "0", so "1.2" against "1.2.1" compares 0 with 1,
                    // gives -1 and shows the dialog.
                    int i = 0;
                    for (int k = 0; i == 0 && k < Math.max(current.length, remote.length); k++) {
                        String a = k < current.length ? current[k] : "0";
                        String b = k < remote.length ? remote[k] : "0";
                        // Comparing as BigInteger cannot overflow on long digit runs, and puts
                        // "10" above "9", whereas a string comparison would put it below; a part
                        // that is not all digits, such as "2b", is compared as a string.
                        i = a.matches("\\d+") && b.matches("\\d+") ? new BigInteger(a).compareTo(new BigInteger(b)) : a.compareTo(b);
                    }
                    // A screen that a bottom link has already finished shows no dialog.
                    if (i < 0 && !isFinishing() && !isDestroyed()) {
                        gengxin_tanchuang dialog = new gengxin_tanchuang(main.this,R.style.gengxin_tanchuang);
                        // The Back key and taps outside the dialog do not close it.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
