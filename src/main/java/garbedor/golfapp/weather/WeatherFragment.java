package garbedor.golfapp.weather;

import android.support.v4.app.Fragment;

public class WeatherFragment extends Fragment {
}
