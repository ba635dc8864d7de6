/*
 * Gives the navigation action from nav_first8 to nav_first9, which carries no arguments, through a
 * companion factory; the class itself cannot be instantiated.
 */
package com.sellero.corporatemephi.ui.first

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.sellero.corporatemephi.R

class First8FragmentDirections private constructor() {
  companion object {
    fun actionNavFirst8ToNavFirst9(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_first8_to_nav_first9)
  }
}
