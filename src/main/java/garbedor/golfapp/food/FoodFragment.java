package garbedor.golfapp.food;

import android.support.v4.app.Fragment;

public class FoodFragment extends Fragment {
}
