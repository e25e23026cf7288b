/*
 * Application subclass that registers the Font Awesome module with Iconify once, when the process
 * starts.
 */
package cn.landatix.weatherhungary;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

public class WeatherApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        //init iconify
        Iconify.with(new FontAwesomeModule());
    }
}
