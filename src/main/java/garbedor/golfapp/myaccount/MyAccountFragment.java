package garbedor.golfapp.myaccount;

import android.support.v4.app.Fragment;

public class MyAccountFragment extends Fragment {
}
