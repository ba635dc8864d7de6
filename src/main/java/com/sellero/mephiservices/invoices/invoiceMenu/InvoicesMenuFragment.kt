/*
 * Builds the invoice menu screen. It inflates the view binding, then starts a coroutine tied to
 * the view lifecycle that reads the available ctypes off the main thread. It keeps the menu
 * entries whose types share at least one value with ctypes and appends one fixed entry. Finally it
 * hides the progress indicator and installs the adapter. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.sellero.mephiservices.invoices.invoiceMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellero.mephiservices.databinding.FragmentInvoicesMenuBinding
import com.sellero.mephiservices.invoices.InvoicesData
import com.sellero.mephiservices.invoices.studyInvoices.InvoicesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoicesMenuFragment : Fragment() {

    private var _binding: FragmentInvoicesMenuBinding? = null
    /**
     * This throws if read after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvoicesMenuBinding.inflate(inflater)

        // The coroutine runs on Main, so the binding updates at its end happen on the UI thread.
        // It is cancelled along with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val ctypes: List<Int> = withContext(Dispatchers.IO) {
                InvoicesData.ctypesList
            }
            val elements = InvoicesProvider.invoiceMenuElements()

            val newEls = withContext(Dispatchers.Default) {
                val array = ArrayList<InvoiceMenuElement>()

                elements.forEach {
                    // For example, types [1, 2, 3] against ctypes [3, 5] intersect to {3}, so the
                    // entry is kept.
                    val commonTypes = InvoicesProvider.invoiceMenuTypes(it.id)
                        .intersect(ctypes)

                    when {
                        commonTypes.isNotEmpty() -> array.add(it)
                    }
                }

                // Always included regardless of the available types
                array.add(elements[7])

                // Matching entries keep the provider's order, and the fixed entry comes last,
                // which is the row the adapter treats as history. Building the list needs at least
                // eight provider entries.
                array
            }

            binding.invoiceMenuRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.invoiceMenuRecycler.setHasFixedSize(true)

            binding.invoicesProgress.visibility = View.GONE
            binding.invoiceMenuRecycler.adapter = InvoicesMenuAdapter(
                newEls,
                this@InvoicesMenuFragment,
                ctypes.toIntArray()
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
