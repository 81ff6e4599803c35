/*
 * Shows the district list passed in the "districtItems" extra and returns the tapped district to
 * the caller. The caller wraps the list with Parcels under that key, and a missing or empty list
 * shows noDataLayout instead of the RecyclerView. A tap serializes the chosen item with Gson into
 * the "districtItem" extra, sets RESULT_OK and finishes, so the caller must parse that JSON string
 * back.
 */
package com.nornerix.microbanking.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.databinding.ActivityDistrictListBinding;
import com.nornerix.microbanking.traffic.adapter.TrafficDistrictListAdapter;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;

import java.util.List;

import org.parceler.Parcels;

public class DistrictListActivity extends AppCompatActivity {
    ActivityDistrictListBinding binding;
    TrafficDistrictListAdapter districtListAdapter;
    List<TrafficDistrictDetails> trafficDistrictDetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityDistrictListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent()!=null){
            // The extra must have been wrapped with Parcels.wrap, or the unwrap won't give back
            // this list type.
            trafficDistrictDetails= Parcels.unwrap(getIntent().getParcelableExtra("districtItems"));
        }

        if (trafficDistrictDetails!=null && !trafficDistrictDetails.isEmpty()){
            binding.trafficDistrictRV.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            districtListAdapter = new TrafficDistrictListAdapter(trafficDistrictDetails);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            binding.trafficDistrictRV.setLayoutManager(mLayoutManager);
            binding.trafficDistrictRV.setAdapter(districtListAdapter);

            // Gson writes the item's @SerializedName keys (display, value, provinceId), which the
            // caller must read with the same model.
            districtListAdapter.setTrafficDistrictListener(details -> {

                Intent intent=new Intent();
                intent.putExtra("districtItem",new Gson().toJson(details));
                setResult(RESULT_OK,intent);
                finish();

            });

        }else{
            binding.trafficDistrictRV.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }

        // Leaving here without setResult hands the caller RESULT_CANCELED, so no district is
        // returned.
        binding.backBtn.setOnClickListener(view ->{
            finish();
        });

    }
}
