/*
 * Hosts the settings screen by placing SettingsFragment over the whole content area.
 */
package com.sellero.corporatemephi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Отображаем фрагмент настроек
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, SettingsFragment())
            .commit()

    }

    /**
     * In-memory copies of the settings, starting at these defaults and overwritten by
     * SettingsFragment on each change; they return to these values when the process restarts.
     */
    companion object {
        var PREFERENCES_AUTO_UPDATE = true
        var PREFERENCES_AUTO_UPDATE_INTERVAL = 6
        var PREFERENCES_SCHEDULE_SCROLL = true
        var PREFERENCES_SCHEDULE_NOTIFICATION = true
    }
}
