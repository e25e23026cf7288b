/*
 * Opens CityActivity for a result and adds the returned city id via vm.addCity; launcherToCity
 * must be registered in initLauncher before onBtnSelectedCityClick launches it.
 */
package cn.landatix.weatherhungary

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.landatix.weather.BaseMainActivity

class MainActivity : BaseMainActivity() {
    override fun initLauncher() {
        launcherToCity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // No result intent skips addCity, but a missing extra still passes -1.
                    result.data?.getIntExtra("k_city_id", -1)?.let { cityId ->
                        vm.addCity(cityId)
                    }
                }
            }
    }

    override fun onBtnSelectedCityClick() {
        val intent = Intent(this, CityActivity::class.java)
        launcherToCity.launch(intent)
    }
}
