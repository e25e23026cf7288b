/*
 * Presenter for the city list screen, typed to CityListActivity, with no code of its own.
 */
package cn.landatix.weatherhungary;

import cn.landatix.weatherlib.presenters.BaseCityListPresenter;

public class CityListPresenter extends BaseCityListPresenter<CityListActivity> {
}
