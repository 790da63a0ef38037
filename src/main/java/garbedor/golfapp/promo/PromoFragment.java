package garbedor.golfapp.promo;

import android.support.v4.app.Fragment;

public class PromoFragment extends Fragment {
}
