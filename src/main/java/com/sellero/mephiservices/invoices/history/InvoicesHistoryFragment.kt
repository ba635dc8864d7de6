/*
 * Lists the user's invoices in a RecyclerView and lets each one be cancelled after a confirmation
 * dialog. onCreateView returns the inflated layout at once, while a coroutine awaits the shared
 * InvoicesData.invoicesAsync and then, on the main thread, attaches the adapter and hides the
 * progress view. A cancel click reads the invoice id from the view's tag, opens the dialog, and
 * its confirm button calls cancelInvoice. cancelInvoice sends the request on the IO dispatcher,
 * then shows the server's reply in a toast. Both coroutines check _binding, which is set in
 * onCreateView and cleared in onDestroyView, before they touch any views.
 */
package com.sellero.mephiservices.invoices.history

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellero.mephiservices.databinding.FragmentInvoicesHistoryBinding
import com.sellero.mephiservices.invoices.InvoicesData
import com.sellero.networklibrary.NetworkUtils
import com.sellero.userprofilemanagementlibrary.UserProfileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.simple.JSONObject as SimpleJSONObject
import org.json.simple.parser.JSONParser

class InvoicesHistoryFragment : Fragment() {

    /**
     * Assigned only inside coroutines, so reading it before the first await has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invoices : ArrayList<Invoice>

    private var _binding: FragmentInvoicesHistoryBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this lets the still-running coroutines see through their null checks that the
        // view is gone.
        _binding = null
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate does not attach the layout to container, so the fragment
        // adds the returned root itself.
        _binding = FragmentInvoicesHistoryBinding.inflate(layoutInflater)

        // Awaiting on Default keeps onCreateView from waiting for the data, so the progress view
        // stays visible until the list is ready.
        GlobalScope.launch(Dispatchers.Default) {
            invoices = InvoicesData.invoicesAsync.await()
            // The view setup runs on the main thread, after the invoices have been loaded off it,
            // and only while the view is there.
            withContext(Dispatchers.Main) {
                val binding = _binding ?: return@withContext
                val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                binding.invoicesHistoryRecycler.layoutManager = layoutManager

                binding.invoicesHistoryRecycler.adapter = InvoicesAdapter(invoices, this@InvoicesHistoryFragment)
                binding.invoicesHistoryRecycler.setHasFixedSize(true)

                // The progress view is hidden only after the adapter is set, so it never
                // disappears while the list is still empty.
                binding.servicesProgress.visibility = View.GONE
            }
        }

        return binding.root
    }

    /**
     * Click handler for a cancel button; the view's tag holds the invoice id.
     */
    fun onCancelBtnClick(view: View) {
        // The cast throws if the tag is missing or is not an Int.
        openCancelDialog(view.tag as Int)
    }

    /**
     * Sends a request to cancel the user's invoice and shows the
     * server's error or message in a toast.
     */
    private fun cancelInvoice(invoiceId : Int) {
        GlobalScope.launch(Dispatchers.Default) {
            val answer = withContext(Dispatchers.IO) {
                // The request carries the stored login and password and a body with the id as a
                // string, for example invoiceId 42 gives {id: "42"}, which org.json accepts even
                // though the key is unquoted.
                NetworkUtils.getData(
                    "https://services.example/api/apps/users/cancel_student_invoice.json",
                    UserProfileUtils.sellero_login,
                    UserProfileUtils.sellero_password,
                    JSONObject("{id: \"${invoiceId}\"}")
                )
            }
            // The network call returns "Bad connection!" when it fails; any other answer is parsed
            // as a JSON object.
            if (answer.compareTo("Bad connection!") != 0) {
                val answerJSONObject = (JSONParser().parse(answer) as SimpleJSONObject)

                // A reply with "errors" is shown as an error and does not reload the list; the
                // value has to be a String for the cast.
                if (answerJSONObject.containsKey("errors")) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@InvoicesHistoryFragment.context, answerJSONObject["errors"] as String, Toast.LENGTH_LONG).show()
                    }
                }

                else {
                    withContext(Dispatchers.Main) {
                        // Awaits InvoicesData.invoicesAsync again and hands the result to the
                        // existing adapter through setEls, if the view is still there.
                        invoices = runBlocking { InvoicesData.invoicesAsync.await() }
                        Toast.makeText(this@InvoicesHistoryFragment.context, answerJSONObject["message"] as String, Toast.LENGTH_LONG).show()
                        // The cast relies on the adapter set in onCreateView, and run is skipped
                        // when the view has already been destroyed.
                        _binding?.run { (invoicesHistoryRecycler.adapter as InvoicesAdapter).setEls(invoices) }
                    }
                }
            }

            else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@InvoicesHistoryFragment.context,
                        "Нет соединения",
                        Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Opens a dialog to confirm the cancel action.
     */
    fun openCancelDialog(invoiceId : Int) {
        // The builder is used only to create the dialog; the title, message and buttons are then
        // set on the dialog itself.
        val builder = AlertDialog.Builder(requireContext())
        val myCustomDialog : AlertDialog = builder.create()

        val title = TextView(requireContext())
        title.text = "Отмена заявки"
        title.setPadding(10, 10, 10, 10)
        title.gravity = Gravity.CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 20f
        title.setTypeface(Typeface.DEFAULT_BOLD)
        myCustomDialog.setCustomTitle(title)

        val msg = TextView(requireContext())
        msg.text = "Вы уверены, что хотите отменить заявку?"
        msg.setPadding(10, 5, 10, 10)
        msg.gravity = Gravity.CENTER_HORIZONTAL
        msg.setTextColor(Color.BLACK)
        msg.textSize = 17f
        myCustomDialog.setView(msg)

        // The neutral button is the confirm action; cancelInvoice returns at once after launching
        // its coroutine, so the dialog closes without waiting for the reply.
        myCustomDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "ДА")
        { _, _ ->
            cancelInvoice(invoiceId)
            myCustomDialog.dismiss()
        }

        myCustomDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "НЕТ")
        { _, _ ->
            myCustomDialog.dismiss()
        }

        // The dialog must be shown before getButton, because it creates its buttons only when it
        // is shown.
        myCustomDialog.show()

        val neutralButton: Button = myCustomDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        // The cast expects the button's layout params to be LinearLayout.LayoutParams; setting
        // FILL_HORIZONTAL lets the button fill the width of its row.
        val neutralButtonLL = neutralButton.layoutParams as LinearLayout.LayoutParams
        neutralButtonLL.gravity = Gravity.FILL_HORIZONTAL
        neutralButton.setPadding(50, 10, 10, 10)
        neutralButton.setTextColor(Color.BLACK)
        // Assigning the params again is what applies the changed gravity to the button.
        neutralButton.layoutParams = neutralButtonLL

        val negButton: Button = myCustomDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val negButtonLL = negButton.layoutParams as LinearLayout.LayoutParams
        negButtonLL.gravity = Gravity.FILL_HORIZONTAL
        negButton.setTextColor(Color.RED)
        negButton.layoutParams = negButtonLL
    }
}
