/*
 * Server answer wrapping the current weather readings in its result field.
 */
package garbedor.golfapp.api.beans;

public class WeatherResponse {

    public WeatherResponseResults result;
}
