/*
 * Backs a picture preview screen: it reads which picture to show from the launching intent's
 * extras, saves the view's rendered picture as a PNG file, registers that file with the media
 * scanner and builds a share intent. For non-camera pictures, getPictureUriFromIntent stores the
 * parsed URI in mUri, and shareButtonClicked reads that field afterwards, so the lookup must run
 * first. Errors are caught and reported through stack traces or toasts rather than thrown.
 */
package garbedor.golfapp.social.picturepreview;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicturePreviewPresenter {

    /**
     * Supplies the intent, content resolver, resources and picture view that every method here
     * relies on.
     */
    private PicturePreviewActivity mView;
    /**
     * Set only by the non-camera branch of getPictureUriFromIntent; stays null otherwise.
     */
    private Uri mUri;

    public PicturePreviewPresenter(PicturePreviewActivity view) {
        mView = view;
    }

    public String getPictureUriFromIntent() {
        Bundle bundle = mView.getIntent().getExtras();
        // Missing extras or a missing "key" entry return null, the same result as a gallery
        // picture whose path cannot be resolved.
        if (bundle == null || !bundle.containsKey("key")) {
            return null;
        }
        // A camera picture already carries a file path; any other "key" value is treated as a
        // content URI that must be resolved to a file path.
        if (bundle.getString("key").equalsIgnoreCase("Camera")) {
            return bundle.getString("path");
        } else {
            mUri = Uri.parse(bundle.getString("path"));
            return getImagePath(mUri);
        }
    }

    public String getImagePath(Uri uri) {
        String imagePath = null;
        try {
            Cursor cursor = mView.getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();

            // Takes the first column of the first row as a document id and keeps only the text
            // after the last colon, so "image:42" becomes "42"; an id with no colon is kept whole.
            String document_id = cursor.getString(0);
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);

            cursor.close();
            // Looks up that id in the external images table to read the file path from its DATA
            // column.
            cursor = mView.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Images.Media._ID + " = ? ",
                    new String[]{document_id},
                    null);
            try {
                cursor.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            cursor.close();

        } catch (Exception e) {
            // A failure in either query leaves imagePath null.
            e.printStackTrace();
        }
        return imagePath;
    }


    public void saveImageFileToDownloads() {
        try {
            // The timestamp stops at seconds, so two saves within the same second use the same
            // file name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "golf" + "_" + timeStamp + ".png";

            File root = new File(Environment.getExternalStorageDirectory()
                    + File.separator + mView.getString(R.string.app_name));

            if (!root.exists()) {
                root.mkdirs();
            }
            // Copies the picture view's drawing cache, so the saved image is what the view
            // currently shows.
            Bitmap bitmap = Bitmap.createBitmap(mView.mPicture.getDrawingCache());

            File imageFile = new File(root, imageFileName);

            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            // Reached only after try-with-resources has written and closed the stream.
            addImageToGallery(imageFile.getAbsolutePath(), mView);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mView, "Pic Save Failed :  ", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mView, "Pic Save Created :  ", Toast.LENGTH_SHORT).show();
        }

    }

    void addImageToGallery(final String filePath, final Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        Toast.makeText(mView, "Photo saved in gallery", Toast.LENGTH_SHORT).show();
        // Closes the preview screen, so a successful save ends it.
        mView.finish();
    }

    public void shareButtonClicked() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        // A picked picture with no file path behind it (another app's content URI) is shared as
        // picked. Otherwise falls back to a plain file URI when the provider cannot serve the path
        if (getPictureUriFromIntent() == null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        } else {
            try {
                // Calls getPictureUriFromIntent again, which re-reads the extras on each call.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mView, "coursemate.lochlomond.provider", new File(getPictureUriFromIntent())));
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getPictureUriFromIntent())));
            }
        }

        mView.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        AnalyticsHelper.socialShareClicked();
    }
}
