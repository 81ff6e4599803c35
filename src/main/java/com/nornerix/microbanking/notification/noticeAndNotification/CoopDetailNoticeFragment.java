/*
 * Shows only the entries of type "Notice" from a list of coop details, or a no-data layout when
 * there are none. The full list arrives wrapped in the arguments and is unwrapped in onCreate. It
 * is filtered each time the view is built, so the adapter receives only notices.
 */
package com.nornerix.microbanking.notification.noticeAndNotification;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentCoopDetailNoticeBinding;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.notification.noticeAndNotification.adapter.CoopDetailsNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CoopDetailNoticeFragment extends Fragment {
    /**
     * Key shared by newInstance and onCreate for the wrapped list.
     */
    private static final String ARG_PARAM1 = "param1";
    CoopDetailsNoticeAdapter adapter;
    FragmentCoopDetailNoticeBinding binding;
    String TAG = "CoopDetailNoticeFragment";
    private List<CoopDetails> coopDetailsList = new ArrayList<>();

    public CoopDetailNoticeFragment() {
        // Required empty public constructor
    }

    public static CoopDetailNoticeFragment newInstance(List<CoopDetails> coopDetailList) {
        CoopDetailNoticeFragment fragment = new CoopDetailNoticeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(coopDetailList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the list stays the empty list from its initializer, so the screen
        // shows the no-data layout.
        if (getArguments() != null) {
            coopDetailsList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            Log.e(TAG, "coopDetailsNoticeList :" + new Gson().toJson(coopDetailsList));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coop_detail_notice,
                container, false);
        List<CoopDetails> coopDetailsNoticeList = new ArrayList<>();
        // Filtering ignores case, so types "Notice", "activities" and "NOTICE" give two rows. Each
        // entry needs a non-null type, because equalsIgnoreCase is called on it.
        for (CoopDetails details : coopDetailsList) {
            if (details.getCoopDetailType().equalsIgnoreCase("Notice"))
                coopDetailsNoticeList.add(details);
        }
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext(),
                        RecyclerView.VERTICAL, false);
        binding.noticeRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives a new filtered list each time the view is created, never the
        // unfiltered field.
        adapter = new CoopDetailsNoticeAdapter(coopDetailsNoticeList, getContext());
        binding.noticeRecyclerView.setAdapter(adapter);
        // Visibility is set as a pair so that only one of the list and the no-data layout is
        // visible.
        if (!coopDetailsNoticeList.isEmpty()) {
            binding.noticeRecyclerView.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.noticeRecyclerView.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }
}
