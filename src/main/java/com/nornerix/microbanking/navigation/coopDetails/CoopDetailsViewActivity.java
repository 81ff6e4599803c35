/*
 * Shows one coop image under a toolbar whose back arrow closes the screen. The url comes from the
 * "coopDetailsImageUrl" intent extra, and Glide loads it into the image view, showing the
 * placeholder while loading.
 */
package com.nornerix.microbanking.navigation.coopDetails;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;

/** A coop activity's image: CoopDetailsFragment hands it the image's full url. */
public class CoopDetailsViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coop_details_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Error and placeholder use the same drawable, so a failed load or a missing extra looks
        // the same as a load in progress.
        Glide.with(this)
                .load(getIntent().getStringExtra("coopDetailsImageUrl"))
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into((ImageView) findViewById(R.id.coopDetailsIV));
    }
}
