/*
 * Screen for the city list, bound by the annotation to CityListPresenter; its empty body inherits
 * everything.
 */
package cn.landatix.weatherhungary;

import cn.landatix.weatherlib.activities.BaseCityListActivity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CityListPresenter.class)
public class CityListActivity extends BaseCityListActivity<CityListPresenter> {


}
