/*
 * Carries the sub-menu's navigation arguments, a group code and the allowed ctypes, and converts
 * them to and from a Bundle. toBundle writes under the keys "incoiceGroupType" and "ctypes", and
 * fromBundle reads the same keys, so the arguments survive the round trip.
 */
package com.sellero.mephiservices.invoices.subInvoiceMenu

import android.os.Bundle

import androidx.navigation.NavArgs

data class SubInvoicesMenuFragmentArgs(
  val incoiceGroupType: Int = 0,
  val ctypes: IntArray
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("incoiceGroupType", this.incoiceGroupType)
    result.putIntArray("ctypes", this.ctypes)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubInvoicesMenuFragmentArgs {
      bundle.setClassLoader(SubInvoicesMenuFragmentArgs::class.java.classLoader)
      val __incoiceGroupType : Int
      // A missing group code falls back to 0, the same as the constructor default.
      if (bundle.containsKey("incoiceGroupType")) {
        __incoiceGroupType = bundle.getInt("incoiceGroupType")
      } else {
        __incoiceGroupType = 0
      }
      // ctypes has no default, so both a missing key and a null array throw
      // IllegalArgumentException.
      val __ctypes : IntArray?
      if (bundle.containsKey("ctypes")) {
        __ctypes = bundle.getIntArray("ctypes")
        if (__ctypes == null) {
          throw IllegalArgumentException("Argument \"ctypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ctypes\" is missing and does not have an android:defaultValue")
      }
      return SubInvoicesMenuFragmentArgs(__incoiceGroupType, __ctypes)
    }
  }
}
