/*
 * Builds the navigation action from the schedule screen to the home screen. Callers can reach it
 * only through the companion factory, because the outer constructor and the action class are both
 * private.
 */
package com.sellero.corporatemephi.ui.schedule

import android.os.Bundle

import androidx.navigation.NavDirections

import com.sellero.corporatemephi.R

class ScheduleFragmentDirections private constructor() {
  private data class ActionNavScheduleToNavHome(
    val IdError: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_schedule_to_nav_home

    /**
     * The error flag is stored under the "@+id/error" key, so whatever reads it on the home side
     * must use that exact key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("@+id/error", IdError)
        return result
      }
  }

  companion object {
    fun actionNavScheduleToNavHome(IdError: Boolean = false): NavDirections =
        ActionNavScheduleToNavHome(IdError)
  }
}
