/*
 * Builds the sub-menu of study invoices for one invoice group. The group code and the allowed
 * ctypes come from the navigation arguments. InvoicesProvider supplies the group's menu types, and
 * only those that are also allowed are kept. The resulting StudyInvoice list is built on a
 * background dispatcher and given to SubInvoicesAdapter on the main thread. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.sellero.mephiservices.invoices.subInvoiceMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellero.mephiservices.databinding.SubInvoicesMenuFragmentBinding
import com.sellero.mephiservices.invoices.studyInvoices.InvoicesProvider
import com.sellero.mephiservices.invoices.studyInvoices.StudyInvoice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubInvoicesMenuFragment : Fragment() {
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here releases the views; any binding access after this point
        // throws.
        _binding = null
    }

    private var _binding: SubInvoicesMenuFragmentBinding? = null
    /**
     * The !! throws NullPointerException if this is read while no view exists.
     */
    private val binding get() = _binding!!
    private val args: SubInvoicesMenuFragmentArgs by navArgs()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = SubInvoicesMenuFragmentBinding.inflate(layoutInflater)
        // Scoped to the view lifecycle, so the job is cancelled when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val incoiceGroupType=args.incoiceGroupType
            val ctypes= args.ctypes
            val availableInvoices= InvoicesProvider.invoiceMenuTypes(incoiceGroupType)
            withContext(Dispatchers.Default){
                var list= arrayListOf<StudyInvoice>()
                // keep only the menu's invoice types that were passed in the arguments
                for(ctype in availableInvoices){

                    // For example, menu types 1,2,3 with ctypes 2,3,5 yield invoices for 2 and 3
                    // in menu order; 5 is dropped because the menu does not offer it.
                    if(ctypes.contains(ctype)){
                        val invoice=InvoicesProvider.studyInvoiceSettings(ctype)
                        // Types without settings are skipped without any error.
                        if(invoice!=null) {
                            // Stores the ctype so the adapter can pass it when navigating.
                            invoice.ctype=ctype
                            list.add(invoice)
                        }
                    }
                }

                // Views must be changed on the main thread, so the code switches back before
                // attaching the adapter and layout manager.
                withContext(Dispatchers.Main){
                    binding.subInvoicesMenuRecycler.adapter=SubInvoicesAdapter(list, this@SubInvoicesMenuFragment)
                    binding.subInvoicesMenuRecycler.layoutManager= LinearLayoutManager(requireContext())
                }
            }
        }

        // This returns before the list is built, so the recycler stays empty until the coroutine
        // finishes.
        return binding.root
    }


}
