package garbedor.golfapp.contact;

import android.support.v4.app.Fragment;

public class ContactFragment extends Fragment {
}
