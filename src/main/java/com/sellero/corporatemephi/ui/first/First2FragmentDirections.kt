/*
 * Gives the navigation action from the First2 screen to the First3 screen as directions without
 * arguments, for use with a NavController.
 */
package com.sellero.corporatemephi.ui.first

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class First2FragmentDirections private constructor() {
    companion object {
        fun actionNavFirst2ToNavFirst3(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_first2_to_nav_first3)
    }
}
