/*
 * Exposes a fragment's arguments Bundle as a no-argument function, throwing IllegalStateException
 * when the fragment has none.
 */
package com.sellero.mephiservices.invoices

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsBundle<out T : Fragment>(private val fragment: T) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
