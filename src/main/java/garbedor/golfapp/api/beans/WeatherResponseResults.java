package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Current weather at the club: temperature in °C, wind in km/h, humidity in %.
 */
public class WeatherResponseResults extends RealmObject {

    public String description;
    public double temperature;
    public double wind;
    public int humidity;
    /**
     * The JSON key is icon_url; the other fields match their JSON keys by name.
     */
    @SerializedName("icon_url")
    public String iconUrl;
}
