/*
 * Shows a cooperative's detail entries in a vertical list and decides what happens when one is
 * tapped. The entries arrive as a Parceler-wrapped list in the fragment arguments. They are
 * unwrapped once the view exists and handed to CoopDetailItemAdapter, which reports each tap back
 * with a full URL. A URL not ending in ".pdf" opens CoopDetailsViewActivity. A PDF URL first goes
 * through a permission request and then a download, and the downloaded file is opened in
 * PdfViewerActivity.
 */
package com.nornerix.microbanking.navigation.coopDetails;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentCoopDetailsBinding;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.navigation.coopDetails.adapter.CoopDetailItemAdapter;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.RequestPermissionHandler;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.ext.FileDownloaderWithName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class CoopDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "coopDetailList";
    /**
     * Data-binding object for the fragment layout. It is set in onCreateView and read when the
     * list is configured, so it must exist before onViewCreated runs.
     */
    FragmentCoopDetailsBinding binding;
    /**
     * Replaced by the unwrapped argument list. It starts empty so it is not null before the
     * arguments are read.
     */
    private List<CoopDetails> coopDetailsList = new ArrayList<>();
    private static final String TAG = "CoopDetailsFragment";

    public CoopDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the list under ARG_PARAM1 in the arguments so it is kept when the framework recreates
     * the fragment through the empty constructor.
     */
    public static CoopDetailsFragment newInstance(List<CoopDetails> coopDetailsList) {
        CoopDetailsFragment fragment = new CoopDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(coopDetailsList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coop_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The arguments are unwrapped here rather than in onCreate, so the list is read again
            // each time the view is recreated.
            coopDetailsList = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            Log.e(TAG, "detail list: " + new Gson().toJson(coopDetailsList));
            // A null or empty list leaves the RecyclerView with no adapter or layout manager, so
            // nothing is shown.
            if (coopDetailsList != null && coopDetailsList.size() > 0) {
                configureItemRecyclerView(coopDetailsList);
            }
        }
    }

    /**
     * Connects the list to the adapter and installs the tap handler. It needs the binding and an
     * attached context, because requireContext throws when the fragment is detached.
     */
    private void configureItemRecyclerView(List<CoopDetails> coopDetailsList) {
        CoopDetailItemAdapter adapter = new CoopDetailItemAdapter(coopDetailsList, requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(new CoopDetailItemAdapter.itemClickListener() {
            @Override
            public void onClickItems(String url) {
                // Routing depends only on the suffix. "x/photo.jpg" goes to the image viewer and
                // "x/report.pdf" goes to the download path. An upper-case suffix such as ".PDF"
                // takes the image route.
                if (!url.endsWith(".pdf")) {
                    startActivity(new Intent(getContext(), CoopDetailsViewActivity.class)
                            .putExtra("coopDetailsImageUrl", url));
                } else {
                    // From Android 13 (TIRAMISU) on, the permission array is empty, so no storage
                    // permissions are asked for. Older versions ask for both external storage
                    // permissions with request code 200.
                    new RequestPermissionHandler().requestPermission(getActivity(),
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{} : new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 200, new RequestPermissionHandler.RequestPermissionListener() {
                                @Override
                                public void onSuccess() {
                                    // Runs only after permissions are granted. The listener is set
                                    // before the download starts so that both outcomes reach a
                                    // callback.
                                    FileDownloaderWithName downloaderWithName = new FileDownloaderWithName();
                                    downloaderWithName.setOnDownloadPdfListener(new FileDownloaderWithName.OnDownloadPdfListener() {
                                        @Override
                                        public void onDownloadSuccess(String filePath) {
                                            // Opening the viewer is guarded, so an intent that
                                            // cannot be resolved shows a toast instead of
                                            // crashing.
                                            try {
                                                startActivity(new Intent(getContext(), PdfViewerActivity.class)
                                                        .putExtra(PdfViewerActivity.filePath, filePath));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getContext(), "No PDF Viewer Installed", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onDownloadFail(String errorMessage) {
                                            Utility.showInfoDialog(getContext(), "Download Failed!!",
                                                    errorMessage);
                                        }
                                    });
                                    // Every PDF from this screen is saved under one name, built
                                    // from Constant.CLIENT_ID plus ".pdf".
                                    downloaderWithName.downloadAndOpenPDF(
                                            getContext(), url, Constant.CLIENT_ID + ".pdf");
                                }

                                @Override
                                public void onFailed() {
                                    // Denied permissions only show a toast, and no download is
                                    // attempted.
                                    Toast.makeText(getContext(), R.string.pleaseGrantRequestedPermission, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
    }
}
