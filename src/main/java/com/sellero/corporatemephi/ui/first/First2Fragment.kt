/*
 * Shows one text view filled from First2ViewModel's LiveData. The view model is scoped to this
 * fragment, so its text is built once and survives rotation, and observing with viewLifecycleOwner
 * ties updates to the current view.
 */
package com.sellero.corporatemephi.ui.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sellero.corporatemephi.R

class First2Fragment : Fragment() {

    private lateinit var firstViewModel: First2ViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        firstViewModel =
                ViewModelProviders.of(this).get(First2ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first2, container, false)
        val listView: TextView = root.findViewById(R.id.text_first)
        // Observing runs at once with the value already set in the view model, so the text appears
        // as soon as the view is created.
        firstViewModel.text.observe(viewLifecycleOwner, Observer {
            listView.text = it
        })
        return root
    }
}
