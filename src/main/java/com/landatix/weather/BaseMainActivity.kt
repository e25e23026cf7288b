/*
 * Subclasses supply the result launcher and the add-city action, and onCreate calls initLauncher
 * before wiring the button. The list redraws whenever the view model posts new rows. The view
 * model comes from ViewModelProvider, so it outlives a rotation and its background load keeps
 * going.
 */
package com.landatix.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

/**
 * The main screen: a button to add a city and one row per city of the user's list.
 */
abstract class BaseMainActivity : ComponentActivity() {
    lateinit var launcherToCity: ActivityResultLauncher<Intent>
    val vm: MainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(MainViewModel::class.java)
    }

    abstract fun initLauncher()

    abstract fun onBtnSelectedCityClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initLauncher()
        findViewById<View>(R.id.btn_add_city).setOnClickListener { onBtnSelectedCityClick() }
        val list = findViewById<ListView>(R.id.list_cities)
        // With this activity as owner, the latest rows are delivered on start and observing stops
        // at destroy; each post builds a fresh adapter.
        vm.rows.observe(this) { rows ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        }
    }
}
