/*
 * Gives a typed NavDirections factory for each of the ten actions leaving the menu, so a caller
 * can write navigate(FirstMenuFragmentDirections.actionNavFirstMenuToNavFirst3()) in place of a
 * raw action id. The private constructor leaves the companion object as the only entry point.
 */
package com.sellero.corporatemephi.ui.first

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class FirstMenuFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument bundle, so
         * navigating through any of these methods passes no arguments.
         */
        fun actionNavFirstMenuToNavFirst1(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first1)

        fun actionNavFirstMenuToNavFirst2(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first2)

        fun actionNavFirstMenuToNavFirst3(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first3)

        fun actionNavFirstMenuToNavFirst4(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first4)

        fun actionNavFirstMenuToNavFirst5(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first5)

        fun actionNavFirstMenuToNavFirst6(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first6)

        fun actionNavFirstMenuToNavFirst7(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first7)

        fun actionNavFirstMenuToNavFirst8(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first8)

        fun actionNavFirstMenuToNavFirst9(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first9)

        fun actionNavFirstMenuToNavFirst10(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_first_menu_to_nav_first10)
    }
}
