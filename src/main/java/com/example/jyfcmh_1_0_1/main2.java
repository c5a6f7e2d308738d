/*
 * Shows the same seven-tab ViewPager and TabLayout home screen as main, without the notice dialog
 * or the update check; zhuanmi's meihua link opens it. onCreate finds the pager and tabs, fills
 * the fragment and title lists through initdata, attaches the adapter, and wires three bottom
 * links, each of which opens another screen and finishes this one.
 */
package com.example.jyfcmh_1_0_1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class main2 extends AppCompatActivity {
    private List<Fragment> mFragmentList;
    private ViewPager mviewpager;
    private MyFragmentAdapter myFragmentAdapter;
    private TabLayout mtablayout;
    private List<String> mtitlelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main2 layout must contain home_vp, home_tab, keji, zhuanmi and geren, since each
        // lookup below is used without a null check.
        setContentView(R.layout.main2);
        mviewpager = findViewById(R.id.home_vp);
        mtablayout = findViewById(R.id.home_tab);
        // Must run before the adapter is built, or the adapter would receive null lists.
        initdata();
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(),mFragmentList,mtitlelist);
        mviewpager.setAdapter(myFragmentAdapter);
        // Tabs take their labels from the adapter, so they appear in mtitlelist order.
        mtablayout.setupWithViewPager(mviewpager);
        LinearLayout keji=findViewById(R.id.keji);
        keji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing this screen means Back from keji does not return here.
                Intent intent = new Intent(main2.this,keji.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout zhuanmi=findViewById(R.id.zhuanmi);
        zhuanmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main2.this,zhuanmi.class);
                startActivity(intent);
                finish();
            }
        });
        LinearLayout geren=findViewById(R.id.geren);
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main2.this,geren.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Fragments and titles are added in the same order, so title k labels page k; a change to one
     * list needs a matching change at the same index in the other.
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
}
