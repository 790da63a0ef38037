package garbedor.golfapp.social.picturepreview;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class PicturePreviewActivity extends AppCompatActivity {

    public ImageView mPicture;
}
