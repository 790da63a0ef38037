/*
 * Fetches the weather from the given URL through the injected service and reports back to the
 * presenter. On success it passes the response's result, and on failure only the message, without
 * the code.
 */
package garbedor.golfapp.weather;

import garbedor.golfapp.GolfApplication;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.beans.WeatherResponse;

import javax.inject.Inject;

public class WeatherModel {

    private WeatherPresenter mPresenter;
    /**
     * Filled by the Dagger component in the constructor, after the presenter is stored.
     */
    @Inject
    CMSService service;

    public WeatherModel(WeatherPresenter presenter) {
        mPresenter = presenter;
        GolfApplication.getDaggerComponent().inject(this);
    }

    public void retrieveWeather(String url) {
        service.getWeather(url, new CMSService.APIResponse<WeatherResponse>() {
            @Override
            public void onSuccess(WeatherResponse response) {
                // Only response.result is passed on, not the whole response.
                mPresenter.weatherRetrieved(response.result);
            }

            @Override
            public void onFailed(int code, String message) {
                mPresenter.onWeatherFailed(message);
            }
        });
    }
}
