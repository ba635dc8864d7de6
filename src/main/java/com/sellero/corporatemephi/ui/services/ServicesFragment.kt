/*
 * Shows the services screen. After the layout is inflated, a coroutine tied to the view's
 * lifecycle fetches the service list from AccountData and fills the recycler with a ServsAdapter.
 * It then hides the progress bar and shows an error text when the list is empty. Card taps come
 * back through clickListener. For one fixed title it navigates to the invoices screen; for any
 * other card it opens the card's tag as a URL through openBrowser.
 */
package com.sellero.corporatemephi.ui.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellero.AccountData
import com.sellero.corporatemephi.R
import kotlinx.android.synthetic.main.fragment_services.view.*
import kotlinx.android.synthetic.main.service_card.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Экран услуг.
 */
class ServicesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_services, container, false)

        // This runs on the main thread so the recycler can be set up right after loading; only the
        // fetch moves to IO. It ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val servs = withContext(Dispatchers.IO) {
                AccountData.getServices()
            }
            val rLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
            v.services_recycler.run {
                // Adapter changes do not alter the recycler's own size.
                setHasFixedSize(true)
                layoutManager = rLayoutManager
                adapter = ServsAdapter(servs, this@ServicesFragment)
            }
            withContext(Dispatchers.Main) {
                v.services_progress.visibility = ProgressBar.GONE
                // An empty list leaves the recycler with no rows, so the error text is shown
                // instead.
                if (servs.size == 0) {
                    v.services_error.visibility = TextView.VISIBLE
                }
            }
        }

        return v
    }

    /**
     * При клике открывает экран цифровых услуг либо переходит по ссылке услуги.
     */
    fun clickListener(view: View) {
        // view is the tapped card, so this reads the title ServsAdapter bound from
        // SelleroService.title; only this exact text navigates, and any other card opens its link.
        if (view.service_title.text == "Цифровые услуги (заказ справок и т.д.)") {
            val action =
                ServicesFragmentDirections.actionNavServicesToNavInvoices()
            NavHostFragment.findNavController(this).navigate(action)
        } else {
            openBrowser(view)
        }
    }

    /**
     * Открывает ссылку в браузере.
     */
    fun openBrowser(view: View) {
        // The cast needs a String tag; ServsAdapter sets it to the service's link on every bind.
        val url: String = view.tag as String
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // BROWSABLE limits the match to activities that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
