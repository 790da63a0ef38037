/*
 * Tee booking screen: a web view fragment whose page address comes from the tee_booking_url string
 * resource. It logs an analytics event when the fragment is created.
 */
package garbedor.golfapp.booking;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.web.WebViewFragment;

import android.os.Bundle;

public class TeeBookingFragment extends WebViewFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.teeBooking();
    }

    @Override
    protected String getUrl() {
        return getString(R.string.tee_booking_url);
    }
}
