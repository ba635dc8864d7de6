/*
 * Inflates fragment_first9 and binds its text_first view to the SpannableString held by
 * First9ViewModel, so the view shows whatever that LiveData holds.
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

class First9Fragment : Fragment() {

    private lateinit var firstViewModel: First9ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // ViewModelProviders scopes the model to this fragment, so it outlives configuration
        // changes and its text is not rebuilt on each rotation.
        firstViewModel =
                ViewModelProviders.of(this).get(First9ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first9, container, false)
        val textView: TextView = root.findViewById(R.id.text_first)
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so a
        // discarded textView is not written to.
        firstViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
}
