/*
 * Gives the navigation action from the first menu to the First10 screen as directions without
 * arguments, for use with a NavController.
 */
package com.sellero.corporatemephi.ui.first

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class First1FragmentDirections private constructor() {
    companion object {
        fun actionNavFirstMenuToNavFirst10(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first10)
    }
}
