/*
 * Decodes the picture from the intent's path once in onCreate and hands each button tap to the
 * presenter.
 */
package garbedor.golfapp.social.picturepreview;

import garbedor.golfapp.R;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture the social screen picked, with save and share buttons; the presenter does
 * both from mPicture's drawing cache and the intent's path.
 */
public class PicturePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned only after the presenter is constructed, so the presenter can use it only once
     * onCreate has run past that assignment.
     */
    public ImageView mPicture;

    private PicturePreviewPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        mPresenter = new PicturePreviewPresenter(this);
        mPicture = (ImageView) findViewById(R.id.picture);
        // The cache is enabled before the image is set, so the shown bitmap is available to the
        // presenter.
        mPicture.setDrawingCacheEnabled(true);
        // decodeFile returns null for a path it cannot decode, which leaves the view without an
        // image.
        mPicture.setImageBitmap(BitmapFactory.decodeFile(mPresenter.getPictureUriFromIntent()));
        findViewById(R.id.save_button).setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_button) {
            mPresenter.saveImageFileToDownloads();
        } else {
            mPresenter.shareButtonClicked();
        }
    }
}
