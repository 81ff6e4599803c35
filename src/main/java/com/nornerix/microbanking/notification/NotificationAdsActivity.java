/*
 * Shows one advertisement notification using the text and image path carried in the launching
 * intent's extras. The up arrow only finishes the screen. The only thing fetched is the picture,
 * which Glide loads from the bank's base URL.
 */
package com.nornerix.microbanking.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

/** An advertisement notification's screen (the push service's tap target): its picture, title, message and date. */
public class NotificationAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_ads);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.titleTV)).setText(getIntent().getStringExtra("notificationTitle"));
        ((TextView) findViewById(R.id.messageTV)).setText(getIntent().getStringExtra("notificationMsg"));
        ((TextView) findViewById(R.id.dateTV)).setText(getIntent().getStringExtra("notificationDateTime"));
        // The extra holds a path relative to the base URL; a value of ads/x.png, for example,
        // loads BASE_URL + ads/x.png.
        String image = getIntent().getStringExtra("image");
        ImageView adsIV = findViewById(R.id.adsIV);
        if (image != null) {
            Glide.with(this).load(NetworkUtil.BASE_URL + image).placeholder(R.drawable.placeholder).into(adsIV);
        } else {
            // Without an image the view is removed from the layout, so the text moves up instead
            // of leaving an empty gap.
            adsIV.setVisibility(View.GONE);
        }
    }
}
