package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.CustomerDetailAdapter;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;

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
        showTabs();
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showTabs() {
        viewPager.setAdapter(new CustomerDetailAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.scanQr) {
            startActivity(new Intent(this, QrScannerActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
