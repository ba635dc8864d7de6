/*
 * Builds the NavDirections for each navigation action that leaves the home screen; the companion's
 * factory methods are the only entry point, since the outer class's constructor is private. Only
 * the schedule action carries an argument, so it has its own data class; the others wrap a bare
 * action id.
 */
package com.sellero.corporatemephi.ui.home

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.sellero.corporatemephi.R

class HomeFragmentDirections private constructor() {
    private data class ActionNavHomeToNavSchedule(
        val IdUpdSchedule: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_home_to_nav_schedule

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // IdUpdSchedule always travels under "@+id/updSchedule", false unless the caller
            // passes true.
            result.putBoolean("@+id/updSchedule", this.IdUpdSchedule)
            return result
        }
    }

    companion object {
        fun actionNavHomeToNavFirstMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_home_to_nav_first_menu)

        fun actionNavHomeToNavSchedule(IdUpdSchedule: Boolean = false):
            NavDirections = ActionNavHomeToNavSchedule(IdUpdSchedule)

        fun actionNavHomeToNavTutorMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_home_to_nav_tutor_menu)

        fun actionNavHomeToNavHomeInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_home_to_nav_home_info)
    }
}
