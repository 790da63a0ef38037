/*
 * A web page screen whose address is the golftell_url string resource.
 */
package garbedor.golfapp.golftell;

import garbedor.golfapp.R;
import garbedor.golfapp.web.WebViewFragment;

public class GolftellFragment extends WebViewFragment {

    public static GolftellFragment newInstance() {
        return new GolftellFragment();
    }

    @Override
    protected String getUrl() {
        // getString needs the fragment attached to a context.
        return getString(R.string.golftell_url);
    }
}
