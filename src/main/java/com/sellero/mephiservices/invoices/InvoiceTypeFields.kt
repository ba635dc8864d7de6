/*
 * Fills the request JSON according to ctype. One group of types hands off to the default form
 * filler. Every other listed type binds its own layout from the first child of the fragment's form
 * container and copies that form's views into student_invoice keys. Every branch puts the student
 * id.
 */
package com.sellero.mephiservices.invoices

import com.sellero.mephiservices.databinding.FormOrderCopyBinding
import com.sellero.mephiservices.databinding.InvoiceFeedbackFormBinding
import com.sellero.mephiservices.databinding.InvoiceFormSocialHelpBinding
import com.sellero.mephiservices.databinding.InvoiceFormSpecifiedDocumentBinding
import com.sellero.mephiservices.databinding.RealestateCommissionInvoiceFormLayoutBinding
import com.sellero.mephiservices.invoices.studyInvoices.InvoicesProvider
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import kotlinx.coroutines.runBlocking
import org.json.simple.JSONObject

fun addInvoiceTypeFields(
    ctype: Int,
    invoiceFragment: InvoiceFragment,
    jsn: JSONObject,
    ordersHash: HashMap<String, Long>?,
    hasTarget: Boolean,
    hasDates: Boolean
) {
    // This is a statement with no else, so a ctype matched by no branch leaves jsn unchanged.
    when (ctype) {
        // These types share the default form, and runBlocking holds the caller until the suspend
        // filler has finished writing jsn.
        0, 1, 2, 5, 6, 7, 8, 9, 13, 14, 19 ->
            runBlocking {
                addInvoiceFormFields(invoiceFragment, jsn, hasTarget, hasDates, ctype)
            }
        12 -> {
            val formBinding =
                FormOrderCopyBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(0))
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
            // The spinner shows order names, and the selected name is looked up in ordersHash to
            // get the Long value sent as the order id.
            jsn["student_invoice[student_order_id]"] = ordersHash?.get(formBinding.ordersSpinner.selectedItem as String).toString()
        }
        15 -> {
            val formBinding =
                InvoiceFormSpecifiedDocumentBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(0))
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
            jsn["student_invoice[target]"] = formBinding.invoiceDocumentSpecified.text.toString()
        }
        16 -> {
            val formBinding =
                RealestateCommissionInvoiceFormLayoutBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(
                    0
                ))
            // Building names shown in the spinners are mapped through this list's lookup to the
            // values sent for building_old and building_new.
            val map_building = InvoicesProvider.currentBuildingList()
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
            jsn["student_invoice[target]"] = formBinding.aimSpinner.selectedItem.toString()
            jsn["student_invoice[reason]"] = formBinding.reasonForInvoice.text.toString()
            // Old room and building are sent only when the chosen aim differs from this one; the
            // new room and building are always sent.
            if (formBinding.aimSpinner.selectedItem.toString() != "Предоставление общежития") {

                jsn["student_invoice[room_old]"] = formBinding.currentRoom.text.toString()
                jsn["student_invoice[building_old]"] =
                    map_building.get(formBinding.currentBuildingSpinner.selectedItem.toString())
            }
            jsn["student_invoice[room_new]"] = formBinding.wantedRoom.text.toString()
            jsn["student_invoice[building_new]"] =
                map_building.get(formBinding.wantedBuildingSpinner.selectedItem.toString())
        }
        17 -> {
            val formBinding =
                InvoiceFormSocialHelpBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(
                    0))
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
            // Here the selected item is stored as the spinner's object itself, not converted with
            // toString as in the other branches.
            jsn["student_invoice[target]"] = formBinding.reasonForHelpSpinner.selectedItem
            jsn["student_invoice[reason]"] = formBinding.reasonForInvoiceField.text.toString()
        }
        // Uses the same social-help layout as type 17, but sends a phone number instead of a
        // target.
        18 -> {
            val formBinding =
                InvoiceFormSocialHelpBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(
                    0))
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()
            jsn["student_invoice[reason]"] = formBinding.reasonForInvoiceField.text.toString()
            jsn["student_invoice[phone]"] = formBinding.phoneForInvoiceField.text.toString()
        }
        in 20..23 -> {
            val formBinding =
                InvoiceFeedbackFormBinding.bind(invoiceFragment.binding.invoiceFormLayout.getChildAt(0))
            jsn["student_invoice[student_id]"] = UserProfileUtils.studentId.toString()

            jsn["student_invoice[message]"] = formBinding.textInvoiceField.text.toString()
            // The checkbox state is sent as the text "1" or "0".
            jsn["student_invoice[publish_agreement]"] =
                (if (formBinding.checkboxMeat.isChecked) 1 else 0).toString()
        }

    }
}
