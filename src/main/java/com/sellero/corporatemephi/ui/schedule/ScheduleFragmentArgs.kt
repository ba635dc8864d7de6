/*
 * Carries one optional boolean navigation argument for the schedule screen: toBundle writes it and
 * fromBundle reads it back, both under the same key.
 */
package com.sellero.corporatemephi.ui.schedule

import android.os.Bundle

import androidx.navigation.NavArgs

data class ScheduleFragmentArgs(
    val IdUpdSchedule: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("@+id/updSchedule", IdUpdSchedule)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            bundle.classLoader = ScheduleFragmentArgs::class.java.classLoader
            val __IdUpdSchedule : Boolean
            // A missing key decodes as false, which matches the constructor default, so a Bundle
            // without this argument still works.
            if (bundle.containsKey("@+id/updSchedule")) {
                __IdUpdSchedule = bundle.getBoolean("@+id/updSchedule")
            } else {
                __IdUpdSchedule = false
            }
            return ScheduleFragmentArgs(
                __IdUpdSchedule
            )
        }
    }
}
