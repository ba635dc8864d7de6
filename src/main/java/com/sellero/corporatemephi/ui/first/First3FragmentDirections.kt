/*
 * Gives the navigation action from the First3 screen to the First4 screen as directions without
 * arguments, for use with a NavController.
 */
package com.sellero.corporatemephi.ui.first

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class First3FragmentDirections private constructor() {
    companion object {
        fun actionNavFirst3ToNavFirst4(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_first3_to_nav_first4)
    }
}
