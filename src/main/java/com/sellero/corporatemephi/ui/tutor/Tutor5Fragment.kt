/*
 * Displays the text for content id 5 with tappable links. onCreateView gets the fragment-scoped
 * Tutor5ViewModel, which outlives configuration changes, inflates fragment_first2 and copies each
 * LiveData value into text_first.
 */
package com.sellero.corporatemephi.ui.tutor

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

class Tutor5Fragment: Fragment() {

    private lateinit var viewModel: Tutor5ViewModel

    companion object {
        fun newInstance() = Tutor5Fragment()
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this).get(Tutor5ViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_first2, container, false)
        val textView: TextView = root.findViewById(R.id.text_first)
        // viewLifecycleOwner removes the observer when this view is destroyed, even if the
        // fragment itself survives.
        viewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        // Without LinkMovementMethod, link spans in the text would render but would not respond to
        // taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return root
    }
}
