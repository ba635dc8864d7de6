/*
 * Loads the preference screen from XML and sends changes to four preferences through one handler.
 * For each change the handler writes the new value to the default SharedPreferences and copies it
 * into the SettingsActivity companion fields. For the auto-update keys it also drives
 * ScheduleWorker: switching on keeps the scheduled work, switching off deletes it, and a new
 * interval changes it. Switching auto-update off also disables the interval list.
 */
package com.sellero.corporatemephi

import android.os.Bundle

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference

import com.sellero.corporatemephi.services.scheduleService.ScheduleWorker

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    /**
     * Refers to ScheduleWorker itself rather than creating an instance.
     */
    private val scheduleWorker = ScheduleWorker
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Загрузить настройки из ресурсов
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val autoUpdateEnabled = findPreference<SwitchPreference>("auto_update_enabled")
        // findPreference returns null when the key is missing from the XML, and then no listener
        // is attached.
        autoUpdateEnabled?.onPreferenceChangeListener = this

        val autoUpdateDuration = findPreference<ListPreference>("auto_update_interval")
        autoUpdateDuration?.onPreferenceChangeListener = this

        val scheduleScroll = findPreference<SwitchPreference>("schedule_scroll")
        scheduleScroll?.onPreferenceChangeListener = this

        val autoUpdateNotification = findPreference<SwitchPreference>("auto_update_notification")
        autoUpdateNotification?.onPreferenceChangeListener = this

    }

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val key = preference?.key
        // Получаем экземпляр SharedPreferences
        val scheduleSettings = PreferenceManager.getDefaultSharedPreferences(requireContext())
        when (key) {
            "auto_update_enabled" -> {
                // Сохраняем данные
                val editor = scheduleSettings.edit()
                // The cast throws ClassCastException for a non-Boolean value; SwitchPreference
                // passes a Boolean.
                editor.putBoolean("auto_update_enabled", newValue as Boolean)
                editor.apply()

                SettingsActivity.PREFERENCES_AUTO_UPDATE = newValue

                val autoUpdateDuration = findPreference<ListPreference>("auto_update_interval")
                // Only the interval list's enabled state changes; its stored value is kept.
                if (newValue == true) {
                    autoUpdateDuration?.isEnabled = true
                    scheduleWorker.workManagerKeep()
                } else {
                    autoUpdateDuration?.isEnabled = false
                    scheduleWorker.workManagerDelete()
                }
            }
            "auto_update_interval" -> {
                // Сохраняем данные
                val editor = scheduleSettings.edit()
                editor.putString("auto_update_interval", newValue as String)
                editor.apply()

                // ListPreference values arrive as strings, so the entry value must be numeric:
                // "12" becomes 12, and toInt throws otherwise. The field is set before
                // workManagerChange runs, so a read of it during that call sees the new interval.
                SettingsActivity.PREFERENCES_AUTO_UPDATE_INTERVAL = newValue.toInt()

                scheduleWorker.workManagerChange()

            }
            "schedule_scroll" -> {
                val editor = scheduleSettings.edit()
                editor.putBoolean("schedule_scroll", newValue as Boolean)
                editor.apply()

                SettingsActivity.PREFERENCES_SCHEDULE_SCROLL = newValue
            }
            "auto_update_notification" -> {
                val editor = scheduleSettings.edit()
                editor.putBoolean("auto_update_notification", newValue as Boolean)
                editor.apply()

                SettingsActivity.PREFERENCES_SCHEDULE_NOTIFICATION = newValue
            }
        }
        // Returning true lets the preference accept and show the new value, including for keys not
        // matched above.
        return true
    }
}
