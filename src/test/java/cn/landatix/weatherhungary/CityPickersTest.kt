/*
 * Checks that both picker activities list the six cities sorted by name, and that tapping the
 * second one returns its id with RESULT_OK and finishes.
 */
package cn.landatix.weatherhungary

import android.app.Activity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityPickersTest {

    private fun pickSecondCity(type: Class<out Activity>) {
        val picker = Robolectric.buildActivity(type).setup().get()
        val list = cityList(picker)
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        assertEquals(listOf("Budapest", "Debrecen", "Gyor", "Miskolc", "Pecs", "Szeged"), names)

        // Position 1 is Debrecen in the sorted list, so the id expected below is Debrecen's.
        list.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(721472, shadowOf(picker).resultIntent.getIntExtra("k_city_id", -1))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun cityActivityListsSortedCitiesAndReturnsTheTappedOne() = pickSecondCity(CityActivity::class.java)

    @Test
    fun cityListActivityListsSortedCitiesAndReturnsTheTappedOne() = pickSecondCity(CityListActivity::class.java)
}
