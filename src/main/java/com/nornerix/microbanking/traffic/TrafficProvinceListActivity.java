/*
 * Shows the province list passed in the "provinceItems" extra and sends the tapped province back
 * to the caller. The list arrives wrapped with Parcels. A tap turns the chosen item into JSON with
 * Gson, puts it in the "provinceItem" extra, sets RESULT_OK and finishes. A missing or empty list
 * shows noDataLayout. Unlike the district screen, the list check sits inside the intent check, so
 * with no intent neither the list nor the empty view is switched on.
 */
package com.nornerix.microbanking.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.databinding.ActivityTrafficProvinceListBinding;
import com.nornerix.microbanking.traffic.adapter.TrafficProvinceAdapter;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import java.util.List;

import org.parceler.Parcels;

public class TrafficProvinceListActivity extends AppCompatActivity {
    ActivityTrafficProvinceListBinding binding;
    TrafficProvinceAdapter trafficProvinceAdapter;
    List<TrafficProvinceListDetails> trafficProvinceListDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityTrafficProvinceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent()!=null){
            // The caller must put a Parcels-wrapped list under exactly this key.
            trafficProvinceListDetails= Parcels.unwrap(getIntent().getParcelableExtra("provinceItems"));

            // Both null and an empty list fall to the empty-state branch.
            if (trafficProvinceListDetails!=null && !trafficProvinceListDetails.isEmpty()){
                binding.trafficProvinceRV.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                trafficProvinceAdapter = new TrafficProvinceAdapter(trafficProvinceListDetails);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                binding.trafficProvinceRV.setLayoutManager(mLayoutManager);
                binding.trafficProvinceRV.setAdapter(trafficProvinceAdapter);

                // The JSON carries the keys name, code and isDistrict, and the caller reads it
                // from the "provinceItem" extra.
                trafficProvinceAdapter.setOnProvinceListener(details -> {

                    Intent intent=new Intent();
                    intent.putExtra("provinceItem",new Gson().toJson(details));
                    setResult(RESULT_OK,intent);
                    finish();

                });

            }else{
                binding.trafficProvinceRV.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }

        }

        // Back finishes with no result set, so the caller gets RESULT_CANCELED.
        binding.backBtn.setOnClickListener(view ->{
            finish();
        });

    }
}
