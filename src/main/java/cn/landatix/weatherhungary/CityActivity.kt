/*
 * Concrete city screen; all behavior is inherited unchanged from BaseCityActivity.
 */
package cn.landatix.weatherhungary

import com.landatix.weather.BaseCityActivity

class CityActivity : BaseCityActivity()
