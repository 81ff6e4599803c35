/*
 * Decodes the branch list passed in as JSON with Gson and shows the names in a plain ListView. The
 * tapped branch goes back re-encoded as JSON with RESULT_OK.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.model.BranchDetail;

import java.util.ArrayList;
import java.util.List;

/** Lists the branches given as JSON under "branchName"; the one tapped goes back as JSON under "branchDetails". */
public class SelectBankBranchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TypeToken keeps the generic type, so Gson builds BranchDetail objects rather than
        // maps.
        List<BranchDetail> branches = new Gson().fromJson(getIntent().getStringExtra("branchName"),
                new TypeToken<List<BranchDetail>>() {}.getType());
        List<String> names = new ArrayList<>();
        for (BranchDetail branchDetail : branches) {
            names.add(branchDetail.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes both names and branches, because names was built from branches in the
        // same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("branchDetails", new Gson().toJson(branches.get(position)));
            setResult(RESULT_OK, intent);
            finish();
        });
        // Leaving with Back and no tap sets no result, so the caller gets the default
        // RESULT_CANCELED.
        setContentView(listView);
    }
}
