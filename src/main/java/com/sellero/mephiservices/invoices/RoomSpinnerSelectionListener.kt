/*
 * Enables or disables the building spinner and room field together from the listened spinner's
 * selection, so after any selection both share one state.
 */
package com.sellero.mephiservices.invoices

import android.view.View
import android.widget.AdapterView

import com.sellero.mephiservices.databinding.RealestateCommissionInvoiceFormLayoutBinding

class RoomSpinnerSelectionListener(
    private val formBinding: RealestateCommissionInvoiceFormLayoutBinding
)
: AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {
        // Only position 1 enables both; position 0 or any later entry disables them.
        if (position == 1) {
            formBinding.currentBuildingSpinner.isEnabled = true
            formBinding.currentRoom.isEnabled = true
        }
        else {
            formBinding.currentBuildingSpinner.isEnabled = false
            formBinding.currentRoom.isEnabled = false
        }
    }
    // A cleared selection leaves both controls as they were.
    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }

}
