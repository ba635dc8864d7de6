/*
 * Shows tutor text number 68: onCreateView gets the fragment-scoped Tutor68ViewModel, inflates
 * tutor68_fragment and copies every value of its text LiveData into the text_tutor view.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.sellero.corporatemephi.R

class Tutor68Fragment : Fragment() {

    companion object {
        fun newInstance() =
                Tutor68Fragment()
    }

    private lateinit var viewModel: Tutor68ViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel =
                ViewModelProviders.of(this).get(Tutor68ViewModel::class.java)
        val root = inflater.inflate(R.layout.tutor68_fragment, container, false)
        val textView: TextView = root.findViewById(R.id.text_tutor)
        viewModel.text.observe(viewLifecycleOwner, Observer {
            // LiveData delivers on the main thread, so the view can be set directly; since the
            // model sets its value only in init, this runs once for each view.
            textView.text = it
        })
        return root
    }

}
