/*
 * Tests the social section's picture flow. The gallery and camera buttons start an activity for a
 * result, and the returned picture opens PicturePreviewActivity with a "key" extra naming the
 * source and a "path" extra. The preview then shows, shares and saves the picture. social()
 * decides whether the storage permission is granted before launch, pickAndPreview feeds a result
 * back through the Robolectric shadow, and share() unwraps the chooser down to the shared stream.
 * A picture with a file under external storage is shared as a content URI of the app's provider,
 * while a picked URI with no file behind it is shared unchanged.
 */
package garbedor.golfapp.social;

import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.social.picturepreview.PicturePreviewActivity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private static final String STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Clicks the button and answers the activity it started for a result with RESULT_OK and the
     * given data. For the camera the data is null, since the preview gets its path from the app.
     * It then returns the intent the app starts next, which must target PicturePreviewActivity.
     */
    private static Intent pickAndPreview(MainActivity activity, int button, Intent result) {
        activity.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    private static MainActivity social(boolean storageGranted) throws Exception {
        TestSupport.cms();
        // The permission is granted on the application's shadow before launch, so the activity
        // holds it from the start; with false it stays denied.
        if (storageGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_social);
        return activity;
    }

    /** The chooser's shared stream, from the preview's share button. */
    private static Uri share(PicturePreviewActivity preview) {
        preview.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void galleryPictureOutsidePicturesIsSharedThroughTheProvider() throws Exception {
        MainActivity activity = social(true);
        // A media-store row under DCIM/Camera gives a content URI whose picture lies outside the
        // Pictures folder.
        ContentValues camera = new ContentValues();
        camera.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        camera.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0007.jpg");
        camera.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, camera);

        Intent intent = pickAndPreview(activity, R.id.gallery_button, new Intent().setData(picked));
        assertEquals("Gallery", intent.getStringExtra("key"));
        // For the gallery, the preview's path extra is the picked URI in string form.
        assertEquals(picked.toString(), intent.getStringExtra("path"));
        // The preview is built here from the intent the app started, since Robolectric only
        // records that start and does not create the activity.
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        // The media store gives the file a unique name in DCIM/Camera.
        String shared = share(preview).toString();
        assertTrue(shared, shared.startsWith("content://coursemate.lochlomond.provider/pictures/DCIM/Camera/IMG_0007"));
    }

    @Test
    public void galleryPictureWithNoFileBehindItIsSharedAsPicked() throws Exception {
        // A URI of another authority with no media-store row behind it; the preview must share it
        // exactly as picked.
        Uri picked = Uri.parse("content://com.example.photos/item/42");
        Intent intent = pickAndPreview(social(true), R.id.gallery_button, new Intent().setData(picked));
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        assertEquals(picked, share(preview));
    }

    @Test
    public void withoutStorageThePermissionIsAskedAndTheTappedButtonOpensOnceGranted() throws Exception {
        MainActivity activity = social(false);
        // Without the storage permission, the camera tap only asks for it. The permission request
        // is the one activity started, and no capture starts yet.
        activity.findViewById(R.id.camera_button).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, asked.requestedPermissions);

        // Granting the request carries out the tapped button, so the capture intent starts without
        // a second tap.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cameraPictureIsShownSharedAndSaved() throws Exception {
        MainActivity activity = social(true);
        Intent intent = pickAndPreview(activity, R.id.camera_button, null);
        assertEquals("Camera", intent.getStringExtra("key"));
        // The camera's target file lies in the external Pictures folder. No camera runs here, so
        // the test writes an 8 by 8 JPEG there for the preview to load.
        File picture = new File(intent.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), picture.getParentFile());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        assertNotNull(preview.mPicture.getDrawable());

        // The shared URI uses the provider's pictures path, whose tail mirrors the file's place
        // under external storage: Pictures/ followed by the file name.
        assertEquals("content://coursemate.lochlomond.provider/pictures/Pictures/" + picture.getName(), share(preview).toString());

        // Saving copies the picture into a folder named after the app under external storage,
        // broadcasts a media scanner request for that one file, and finishes the preview.
        // listFiles gives null if that folder was never made, which fails below with a
        // NullPointerException.
        preview.findViewById(R.id.save_button).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertTrue(preview.isFinishing());
    }
}
