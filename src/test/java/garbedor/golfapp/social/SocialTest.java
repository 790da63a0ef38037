package garbedor.golfapp.social;

import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.social.picturepreview.PicturePreviewActivity;

import android.app.Activity;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    private static Intent pickAndPreview(MainActivity activity, int button, Intent result) {
        activity.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    @Test
    public void galleryPictureOpensThePreviewWithItsUri() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_social);
        Uri picked = Uri.parse("content://media/external/images/media/7");

        Intent preview = pickAndPreview(activity, R.id.gallery_button, new Intent().setData(picked));
        assertEquals("Gallery", preview.getStringExtra("key"));
        assertEquals(picked.toString(), preview.getStringExtra("path"));
    }

    @Test
    public void cameraPictureIsShownSharedAndSaved() throws Exception {
        TestSupport.cms();
        MainActivity activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_social);

        Intent intent = pickAndPreview(activity, R.id.camera_button, null);
        assertEquals("Camera", intent.getStringExtra("key"));
        File picture = new File(intent.getStringExtra("path"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), picture.getParentFile());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        assertNotNull(preview.mPicture.getDrawable());

        preview.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://coursemate.lochlomond.provider/pictures/" + picture.getName(), stream.toString());

        preview.findViewById(R.id.save_button).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertTrue(preview.isFinishing());
    }
}
