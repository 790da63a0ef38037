/*
 * Both buttons share one click handler that first checks the external storage permission. When the
 * permission is missing, the handler remembers the tapped button's id, and the permission answer
 * later opens that button's action. The camera action creates a time-named file in the external
 * Pictures folder and gives the camera a FileProvider uri to write into. The gallery action asks
 * for any image. onActivityResult then starts PicturePreviewActivity with a key naming the source
 * and a path: the camera file's absolute path or the gallery's uri as text.
 */
package garbedor.golfapp.social;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.social.picturepreview.PicturePreviewActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

/**
 * Takes a picture with the camera or picks one from the gallery, then opens it in
 * PicturePreviewActivity.
 */
public class SocialFragment extends Fragment implements View.OnClickListener {

    /**
     * The two activity results are told apart by these codes, and the permission answer is matched
     * by REQUEST_STORAGE.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_STORAGE = 3;

    /**
     * Set in open just before the camera starts, and read back when the camera result arrives.
     */
    private File mPhotoFile;
    /**
     * Id of the button tapped while the permission was missing, replayed once the permission is
     * granted.
     */
    private int mTappedButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.social();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        view.findViewById(R.id.camera_button).setOnClickListener(this);
        view.findViewById(R.id.gallery_button).setOnClickListener(this);
        return view;
    }

    /**
     * The camera's file, the gallery picture's path and the save to the gallery all need external
     * storage; the tapped button opens once it is granted.
     */
    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission answer arrives later in onRequestPermissionsResult without the view,
            // so the id is kept here.
            mTappedButton = v.getId();
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        } else {
            open(v.getId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result counts, since one permission was asked; a denial or an empty
        // result, as on a cancelled request, opens nothing.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            open(mTappedButton);
        }
    }

    private void open(int button) {
        if (button == R.id.camera_button) {
            File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            // Creates the Pictures folder when absent; the boolean result is not checked.
            folder.mkdirs();
            // The name takes the current milliseconds, for example golf_1000.jpg for a time of
            // 1000, so later shots get different names.
            mPhotoFile = new File(folder, "golf_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getActivity(), "coursemate.lochlomond.provider", mPhotoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            AnalyticsHelper.socialSelectImage();
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture or pick does nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent preview = new Intent(getActivity(), PicturePreviewActivity.class);
        if (requestCode == REQUEST_CAMERA) {
            preview.putExtra("key", "Camera").putExtra("path", mPhotoFile.getAbsolutePath());
        } else {
            // For the gallery, the path is the returned content uri as a string, not a file system
            // path.
            preview.putExtra("key", "Gallery").putExtra("path", data.getData().toString());
        }
        startActivity(preview);
    }
}
