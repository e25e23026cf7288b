/*
 * The presenter reads the city list from the assets when it takes its first view and keeps it, so
 * later views reuse it without reading again. readCities is static, so code without a presenter
 * can load the same sorted list.
 */
package cn.landatix.weatherlib.presenters;

import android.content.Context;

import cn.landatix.weatherlib.activities.BaseCityListActivity;
import cn.landatix.weatherlib.model.City;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nucleus.presenter.Presenter;

/**
 * Loads the cities of assets/cities.json once, sorted, and hands them to each view it takes.
 */
public class BaseCityListPresenter<V extends BaseCityListActivity> extends Presenter<V> {

    private List<City> cities;

    @Override
    protected void onTakeView(V view) {
        super.onTakeView(view);
        if (cities == null) {
            cities = readCities(view);
        }
        view.showCities(cities);
    }

    public static List<City> readCities(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("cities.json"), "UTF-8")) {
            // Arrays.asList wraps the parsed array in a fixed-size list, which Collections.sort
            // can reorder in place but which nothing can grow.
            List<City> cities = Arrays.asList(new Gson().fromJson(reader, City[].class));
            Collections.sort(cities);
            return cities;
        } catch (IOException e) {
            // A missing or unreadable file is rethrown unchecked, so the first onTakeView fails
            // instead of showing an empty list.
            throw new IllegalStateException("assets/cities.json is missing", e);
        }
    }
}
