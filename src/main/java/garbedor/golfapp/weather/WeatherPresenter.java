/*
 * Mediates between a WeatherFragment and a WeatherModel. retrieveWeather shows the loading spinner
 * and asks the model to fetch. The model reports back through weatherRetrieved or onWeatherFailed,
 * which update the view and dismiss the spinner.
 */
package garbedor.golfapp.weather;

import garbedor.golfapp.api.beans.WeatherResponseResults;
import garbedor.golfapp.widget.LoaderFragment;

public class WeatherPresenter {

    private WeatherFragment mView;
    private WeatherModel mModel;

    public WeatherPresenter(WeatherFragment view) {
        mView = view;
        mModel = new WeatherModel(this);
    }

    public void retrieveWeather(String url) {
        LoaderFragment.show(mView);
        mModel.retrieveWeather(url);
    }

    public void weatherRetrieved(WeatherResponseResults weather) {
        // A result can arrive after the fragment has left the screen. In that case nothing is
        // touched, and the spinner is not dismissed here either.
        if (mView.isDetached() || mView.isRemoving() || !mView.isAdded())
            return;

        if (weather == null) {
            mView.showEmpty();
        } else {
            mView.showWeather(weather);
        }
        LoaderFragment.dismiss(mView);
    }

    public void onWeatherFailed(String error) {
        if (!mView.isAdded())
            return;
        LoaderFragment.dismiss(mView);
        mView.showEmpty();
    }
}
