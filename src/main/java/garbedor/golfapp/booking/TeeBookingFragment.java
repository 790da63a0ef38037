package garbedor.golfapp.booking;

import android.support.v4.app.Fragment;

public class TeeBookingFragment extends Fragment {
}
