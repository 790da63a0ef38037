/*
 * Inflates the layout and creates the presenter in onCreateView, then asks the presenter for the
 * weather in onViewCreated, using the URL from a string resource. showWeather and showEmpty are
 * the public entries for the outcome. showWeather fills the description, temperature, wind and
 * humidity texts and loads the icon with Picasso. showEmpty only reveals the empty view.
 */
package garbedor.golfapp.weather;

import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.WeatherResponseResults;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The current weather at the club, from the weather URL of the resources.
 */
public class WeatherFragment extends Fragment {

    private WeatherPresenter mPresenter;
    /**
     * Kept so the show methods can look up views; it is set only once onCreateView has run.
     */
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.weather();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_weather, container, false);
        // Created after mView is set, with this fragment passed in.
        mPresenter = new WeatherPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the view exists, so the show methods have views to fill.
        mPresenter.retrieveWeather(getString(R.string.weather_url));
    }

    public void showWeather(WeatherResponseResults weather) {
        ((TextView) mView.findViewById(R.id.weather_description)).setText(weather.description);
        ((TextView) mView.findViewById(R.id.weather_temperature)).setText(getString(R.string.weather_temperature, weather.temperature));
        ((TextView) mView.findViewById(R.id.weather_wind)).setText(getString(R.string.weather_wind, weather.wind));
        ((TextView) mView.findViewById(R.id.weather_humidity)).setText(getString(R.string.weather_humidity, weather.humidity));
        // With noPlaceholder, no placeholder image is shown while the icon loads.
        Picasso.with(getContext()).load(weather.iconUrl).noPlaceholder()
                .into((ImageView) mView.findViewById(R.id.weather_icon));
    }

    public void showEmpty() {
        // Only reveals the empty view; the weather texts and icon are left as they are.
        mView.findViewById(R.id.weather_empty).setVisibility(View.VISIBLE);
    }
}
