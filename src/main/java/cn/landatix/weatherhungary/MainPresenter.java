/*
 * Presenter for the main screen that runs the base setup and then passes the OpenWeatherMap app id
 * to the inherited weather service.
 */
package cn.landatix.weatherhungary;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.landatix.weatherlib.presenters.BaseMainPresenter;

public class MainPresenter extends BaseMainPresenter<MainActivity> {

    @Override
    protected void onCreate(@Nullable final Bundle savedState) {
        super.onCreate(savedState);

        // Configuration is skipped if weatherService is still null after the base onCreate.
        if (weatherService != null) {
            weatherService.setAppID("YOUR_OPENWEATHERMAP_APP_ID");
        }

    }

    @Override
    protected void onTakeView(MainActivity mainActivity) {
        super.onTakeView(mainActivity);
    }


}
