package com.landatix.weather

import cn.landatix.weatherlib.activities.BaseCityListActivity
import cn.landatix.weatherlib.presenters.BaseCityListPresenter
import nucleus.factory.RequiresPresenter

/**
 * The city picker: the shared city list, with its presenter inherited by subclasses.
 */
@RequiresPresenter(BaseCityListPresenter::class)
open class BaseCityActivity : BaseCityListActivity<BaseCityListPresenter<BaseCityActivity>>()
