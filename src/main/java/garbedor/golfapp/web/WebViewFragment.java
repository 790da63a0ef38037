package garbedor.golfapp.web;

import android.support.v4.app.Fragment;

public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url) {
        return new WebViewFragment();
    }
}
