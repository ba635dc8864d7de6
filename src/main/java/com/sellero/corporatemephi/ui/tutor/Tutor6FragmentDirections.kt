/*
 * Builds NavDirections values for the ten actions leaving the tutor6 destination, one factory per
 * action ID, none of which carries arguments. The private constructor leaves the companion
 * functions as the only entry points.
 */
package com.sellero.corporatemephi.ui.tutor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sellero.corporatemephi.R

class Tutor6FragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries an empty arguments bundle, so
         * navigate(actionNavTutor6ToNavTutor61()) reaches the same place as
         * navigate(R.id.action_nav_tutor6_to_nav_tutor61, null) in Tutor6Fragment.
         */
        fun actionNavTutor6ToNavTutor61(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor61)

        fun actionNavTutor6ToNavTutor62(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor62)

        fun actionNavTutor6ToNavTutor63(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor63)

        fun actionNavTutor6ToNavTutor64(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor64)

        fun actionNavTutor6ToNavTutor65(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor65)

        fun actionNavTutor6ToNavTutor66(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor66)

        fun actionNavTutor6ToNavTutor67(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor67)

        fun actionNavTutor6ToNavTutor68(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor68)

        fun actionNavTutor6ToNavTutor69(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor69)

        fun actionNavTutor6ToNavTutor610(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_tutor6_to_nav_tutor610)
    }
}
