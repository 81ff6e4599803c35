package com.nornerix.microbanking.main;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_sapati.SmartSapatiFragment;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.CustomerDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/** The member's home: the app's screens as tabs. */
public class MainActivity extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        fragments.add(SmartSapatiFragment.newInstance());
        titles.add("Smart Sapati");
        showTabs();
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showTabs() {
        viewPager.setAdapter(new CustomerDetailAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
