/*
 * Shows a QR image fetched from a server path passed in the fragment arguments, and lets the user
 * share it as an image. A path containing ".pdf" is downloaded on a background task and saved to a
 * local file, and its first page is rendered to a bitmap; any other path is loaded straight into
 * the image view by Glide. Sharing first requests the storage or media permission for the running
 * Android version. It then reads the bitmap back from the image view, stores it in the device
 * image collection and opens a share chooser.
 */
package com.nornerix.microbanking.qr.myqr;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class FonePayQrFragment extends Fragment  implements QrContract.View{

    ImageView qrCode;
    Button shareQrCode;
    QrContract.Presenter presenter;
    DaoSession daoSession;
    CustomProgressDialogFragment customProgressDialogFragment;
    private final int writePermissionRequestCode = 1002;
    private PermissionManager permissionManager;
    TmkSharedPreferences preferences;
    public FonePayQrFragment() {
        // Required empty public constructor
    }
    /**
     * Stores the server-relative path under the "url" key, which onCreateView reads back. Because
     * it is kept in the arguments, the value survives when the system recreates the fragment.
     */
    public static FonePayQrFragment newInstance(String url){
        Bundle args = new Bundle();
        args.putString("url",url);
        FonePayQrFragment fragment = new FonePayQrFragment();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_fone_pay_qr, container, false);
        qrCode = view.findViewById(R.id.imageView);
        shareQrCode = view.findViewById(R.id.share_qr);
        // The DAO session comes from the application object, so the app's Application class must
        // be MoboScanApplication or this cast throws.
        daoSession = ((MoboScanApplication) requireActivity().getApplication()).getDaoSession();
        presenter = new QrPresenter(this,daoSession,preferences,getContext());
        permissionManager = new PermissionManager(requireContext());
        preferences = new TmkSharedPreferences(requireContext());
        // With no arguments or a null path, nothing is loaded and the image view keeps its layout
        // default.
        if(getArguments()!=null){
            String url = getArguments().getString("url");

            if(url!=null){
                // The choice only checks whether ".pdf" appears anywhere in the path, not just at
                // its end: "qr/abc.pdf" takes the PDF task, while "qr/abc.png" goes to Glide. Both
                // branches prepend NetworkUtil.BASE_URL, so the argument must be relative to that
                // base.
                if(url.contains(".pdf")){
                    new BitmapFromPdfUrl(NetworkUtil.BASE_URL+url,getContext()).execute();
                }else{
                    Glide.with(requireContext()).load(NetworkUtil.BASE_URL+url).apply(new RequestOptions().centerInside()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(qrCode);
                }
            }
        }
        shareQrCode.setOnClickListener(view1 -> {
            // From Android 13 (TIRAMISU) the media-images permission takes the place of
            // write-storage. Only the first array element is requested.
            String[] permissionList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU?new String[]{Manifest.permission.READ_MEDIA_IMAGES}:new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // shareFile is handed to the permission manager as the action for this request, along
            // with the rationale and warning texts. The lambda returns null because the callback
            // type needs a return value.
            permissionManager.requestPermission(requireActivity(),this,permissionList[0], getString(R.string.storageRationaleMsg),getString(R.string.writeStorageWarningMsg),writePermissionRequestCode,() -> {
                shareFile();
                return null;
            });
        });
        return view;
    }


    /**
     * The contract's form, payment, wallet, account and limit callbacks have empty bodies here,
     * and isValid always returns false.
     */
    @Override
    public void clearFields() {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetailArrayList) {

    }

    @Override
    public void onPaymentSuccess(QRResponse qrResponse) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Only the first call creates the dialog; later calls keep the existing reference.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) requireActivity());
        }
    }

    @Override
    public void hideProgress() {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, where a plain dismiss would throw.
        if (customProgressDialogFragment != null)
            customProgressDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialogNewWithListener(getContext(), title, msg, () -> {
            
        });
    }

    @Override
    public void accessTokenFailed(boolean sessionExpired) {
        // On an expired session, the expiry flag is saved first and an info dialog is shown. Only
        // when that dialog is dismissed does the host BaseActivity show its lock screen, tagged
        // with this fragment's simple class name. A failure that is not an expiry does nothing
        // here.
        if(sessionExpired){
            TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
            preferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(),getString(R.string.sessionExpired),getString(R.string.sessionExpired_msg)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The BaseActivity cast or a detached fragment can throw here; the catch only
                    // prints the trace.
                    try {
                        dialog.dismiss();
                        ((BaseActivity)getActivity()).showLockScreen(FonePayQrFragment.this.getClass().getSimpleName());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponseMain) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse qpayPaymentResponse) {

    }

    @Override
    public void onDetailsFetched(QPayResponse qPayResponse) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    /**
     * doInBackground downloads and renders off the main thread. onPostExecute runs on the main
     * thread and is the only place the image view is touched.
     */
    public class BitmapFromPdfUrl extends AsyncTask<Void,Integer,Bitmap> {

        String url;
        Context context;
        Bitmap bitmap=null;
        public BitmapFromPdfUrl(String url, Context context){
            this.context = context;
            this.url = url;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            File file = null;
            try {
                URL url1 = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                connection.setDoInput(true);
                connection.connect();
                String filePath = "";
                // From Android 10 (Q) the file goes in the app's own external DCIM folder; earlier
                // versions write to the external storage root. The file name is fixed, so each
                // download overwrites the previous qrCode.pdf.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    filePath = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)+File.separator+"qrCode.pdf";
                }else{
                    filePath = Environment.getExternalStorageDirectory().toString()+File.separator+"qrCode.pdf";
                }
                file = new File(filePath);
                try (InputStream inputStream = connection.getInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // Writes only the len1 bytes each read returned, until read returns -1 at the
                    // end of the stream.
                    while ((len1 = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len1);
                    }
                    fileOutputStream.flush();
                } finally {
                    // Disconnects whether or not copying succeeded; try-with-resources has already
                    // closed both streams.
                    connection.disconnect();
                }
                } catch(IOException e){
                    // A network or file error returns null, which onPostExecute turns into the
                    // placeholder image.
                    e.printStackTrace();
                    return null;
                }
                return pdfToBitmap(file);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if(bitmap!=null){
                qrCode.setImageBitmap(bitmap);
            }else{
                qrCode.setImageResource(R.drawable.placeholder);
            }
        }
    }

    private Bitmap pdfToBitmap(File pdfFile) {
        Bitmap bitmap = null;
        // Opens the saved file read-only and renders only page 0; the three resources close in
        // reverse order when the block ends. Any failure, such as a file with no pages, is caught
        // and leaves bitmap null.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor);
             PdfRenderer.Page page = renderer.openPage(0)) {
            // densityDpi / 72 is integer division, giving whole pixels per PDF point. For example,
            // densityDpi 420 gives 5, so a page 200 points wide becomes a bitmap 1000 pixels wide.
            int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
            int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } catch (Exception e) {
            //Log the exception
            e.printStackTrace();
        }
        return bitmap;
    }

    public Uri getImageUri( Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds the bitmap to the shared image collection under the title "Title" and
        // returns its content URI as a string. The string is parsed so it can be attached to the
        // share intent.
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), inImage, "Title", null);
        return  Uri.parse(path);
    }
    private void shareFile(){
        try {
            // Shares whatever drawable the image view currently shows. If that drawable is not a
            // BitmapDrawable, the cast throws and the catch shows the unable-to-share toast
            // instead.
            Bitmap bmp= ((BitmapDrawable)qrCode.getDrawable().getCurrent()).getBitmap();
            Uri sharedFile = getImageUri(bmp);

            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(getActivity());
            Intent intent = builder
                    .setType("image/*")
                    .addStream(sharedFile)
                    .createChooserIntent();
            // The read-URI flag lets the app picked in the chooser open the stored image's content
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(requireContext(), R.string.unable_to_share_qr, Toast.LENGTH_SHORT).show();
        }

    }
}
