/*
 * Carries HomeFragment's IdError flag through a navigation Bundle: toBundle writes it under
 * "@+id/error" and fromBundle reads that same key back, so the two keys must match.
 */
package com.sellero.corporatemephi.ui.home

import android.os.Bundle

import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val IdError: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("@+id/error", this.IdError)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __IdError : Boolean
            // A missing key yields false, the constructor default.
            if (bundle.containsKey("@+id/error"))   {
                __IdError = bundle.getBoolean("@+id/error")
            } else {
                __IdError = false
            }
            return HomeFragmentArgs(__IdError)
        }
    }
}
