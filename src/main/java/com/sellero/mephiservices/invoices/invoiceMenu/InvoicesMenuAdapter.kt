/*
 * Shows the invoice menu entries as animated cards, and each card's click navigates away from the
 * owning fragment. The last row opens the invoice history and shows a history icon. Every other
 * row opens the study invoices screen, passing its element id together with the ctypes array. The
 * fragment supplies both the list and the ctypes array, and the list order decides which entry
 * lands in the history row.
 */
package com.sellero.mephiservices.invoices.invoiceMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sellero.mephiservices.R
import java.util.ArrayList

/**
 * The ctypes array is passed unchanged into the navigation arguments of every non-last row.
 */
class InvoicesMenuAdapter(
    var elements: ArrayList<InvoiceMenuElement>,
    private val fragment: InvoicesMenuFragment,
    private val ctypes: IntArray
) : RecyclerView.Adapter<InvoicesMenuAdapter.MyViewHolder>() {

    /**
     * The views are looked up once per inflated card and then reused on every bind of that holder.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title = itemView.findViewById(R.id.invoice_menu_title) as TextView
        internal val invoiceLayout = itemView.findViewById(R.id.invoice_menu_element_layout) as LinearLayout
        internal val invoiceMenuElementHistory = itemView.findViewById(R.id.invoice_menu_element_history) as ImageView
    }

    /**
     * viewType is ignored because all rows share one layout. attachToRoot is false because
     * RecyclerView attaches the view itself. The cast requires the layout's root to be a CardView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.invoice_menu_element, parent, false) as CardView
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val element = elements[position]
        // Only the last row shows the history icon; a reused holder starts without it.
        holder.invoiceMenuElementHistory.visibility = View.GONE

        // The branch is chosen against the list size at bind time. For example, with 5 elements,
        // position 4 takes the history branch and positions 0 to 3 take the study branch.
        when (position) {
            // The last item opens the invoice history
            elements.size - 1 -> {
                holder.invoiceLayout.setOnClickListener {
                    val action = InvoicesMenuFragmentDirections.actionInvoicesMenuFragmentToInvoicesHistoryFragment()
                    fragment.findNavController().navigate(action)
                }
                holder.invoiceMenuElementHistory.visibility = View.VISIBLE
            }
            else -> holder.invoiceLayout.setOnClickListener {
                val action =
                    InvoicesMenuFragmentDirections.actionInvoicesMenuFragmentToStudyInvoicesMenuFragment(
                        element.id,
                        ctypes
                    )
                fragment.findNavController().navigate(action)
            }
        }

        // The animation is set on every bind, so it replays when scrolling rebinds a row.
        holder.itemView.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.recycler_animation)

        holder.title.text = element.name
    }

    override fun getItemCount() = elements.size
}
