package garbedor.golfapp.photos;

import android.support.v4.app.Fragment;

public class PhotosFragment extends Fragment {
}
