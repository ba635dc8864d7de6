/*
 * Offers factory methods for the seven menu actions. Each method wraps one action ID in an
 * ActionOnlyNavDirections that carries no arguments. The private constructor leaves the companion
 * as the only entry point. TutorMenuFragment passes raw IDs instead, and no method covers the
 * tutor8 or tutor9 destinations.
 */
package com.sellero.corporatemephi.ui.tutor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class TutorMenuFragmentDirections private constructor() {
  companion object {
    fun actionNavTutorMenuToNavFirst1(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_first1)

    fun actionNavTutorMenuToNavTutor2(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor2)

    fun actionNavTutorMenuToNavTutor3(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor3)

    fun actionNavTutorMenuToNavTutor4(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor4)

    fun actionNavTutorMenuToNavTutor5(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor5)

    fun actionNavTutorMenuToNavTutor6(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor6)

    fun actionNavTutorMenuToNavTutor7(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_tutor_menu_to_nav_tutor7)
  }
}
