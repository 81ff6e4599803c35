package com.nornerix.microbanking.navigation.coopDetails;

import androidx.appcompat.app.AppCompatActivity;

/** A coop activity's image (CoopDetailsFragment hands it the image url). Its callers only start it. */
public class CoopDetailsViewActivity extends AppCompatActivity {
}
