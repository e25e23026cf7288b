/*
 * The ListView built in onCreate is the screen's only content and must exist before showCities
 * runs. The presenter calls showCities each time it takes this view. Each call replaces both the
 * adapter and the click listener, so the rows and the ids they return always come from the latest
 * list passed in.
 */
package cn.landatix.weatherlib.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.landatix.weatherlib.model.City;
import cn.landatix.weatherlib.presenters.BaseCityListPresenter;

import java.util.ArrayList;
import java.util.List;

import nucleus.view.NucleusActivity;

/**
 * Lists the presenter's cities by name; a tap returns the city's id as k_city_id.
 */
public class BaseCityListActivity<P extends BaseCityListPresenter> extends NucleusActivity<P> {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
    }

    public void showCities(final List<City> cities) {
        List<String> names = new ArrayList<String>();
        for (City city : cities) {
            names.add(city.name);
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Adapter positions match the indices of cities because names were built in the same
            // order, so tapping row 1 returns cities.get(1).id.
            setResult(RESULT_OK, new Intent().putExtra("k_city_id", cities.get(position).id));
            finish();
        });
    }
}
