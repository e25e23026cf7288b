/*
 * Test helpers that launch the main screen the way the host would, wait for its background rows by
 * polling while draining the main looper, and give the shape of a full weather row.
 */
package cn.landatix.weatherhungary

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.ListView
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity that the manifest names, as the host does. */
fun launchMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Waits until the main screen's view model has posted a row for each of its cities. */
fun rows(main: MainActivity, count: Int): List<String> {
    val deadline = System.currentTimeMillis() + 20000
    // Rows arrive through postValue, so the main looper must be idled for them to land. After 20
    // seconds, whatever is there is returned and the caller's assertions fail.
    while (main.vm.rows.value?.size != count && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return main.vm.rows.value.orEmpty()
}

/**
 * The picker's content is the bare ListView that BaseCityListActivity sets, so it is the first
 * child of android.R.id.content.
 */
fun cityList(picker: Activity) = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView

val WEATHER_ROW = Regex("[A-Za-z]+\nNow -?\\d{1,2}°C, [a-z ]+\n(\\d\\d:\\d\\d -?\\d{1,2}°C {0,2}){8}\nToday .+\nTomorrow .+", RegexOption.DOT_MATCHES_ALL)
