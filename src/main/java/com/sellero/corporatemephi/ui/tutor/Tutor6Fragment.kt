/*
 * Shows a menu of ten buttons, and each button moves to its own destination in the navigation
 * graph through a fixed action ID. onCreateView first gets the view model and inflates
 * tutor6_fragment. onViewCreated then wires one click listener per button, once the view hierarchy
 * exists. Each button ID must match an action that starts from this destination, or navigate
 * throws at click time.
 */
package com.sellero.corporatemephi.ui.tutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.sellero.corporatemephi.R

class Tutor6Fragment : Fragment() {

    companion object {
        /**
         * Returns a fresh fragment with no arguments bundle; the navigation graph can also create
         * this fragment on its own.
         */
        fun newInstance() = Tutor6Fragment()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tutorViewModel: Tutor6ViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping to this fragment keeps one view model instance across configuration changes, so
        // the content loaded in Tutor6ViewModel's init runs only on the first get.
        tutorViewModel = ViewModelProviders.of(this).get(Tutor6ViewModel::class.java)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tutor6_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips a button that is absent from the layout instead of crashing; the
        // null second argument means the destination receives no arguments.
        view.findViewById<Button>(R.id.button_tutor61)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor61, null)
        }
        view.findViewById<Button>(R.id.button_tutor62)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor62, null)
        }
        view.findViewById<Button>(R.id.button_tutor63)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor63, null)
        }
        view.findViewById<Button>(R.id.button_tutor64)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor64, null)
        }
        view.findViewById<Button>(R.id.button_tutor65)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor65, null)
        }
        view.findViewById<Button>(R.id.button_tutor66)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor66, null)
        }
        view.findViewById<Button>(R.id.button_tutor67)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor67, null)
        }
        view.findViewById<Button>(R.id.button_tutor68)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor68, null)
        }
        view.findViewById<Button>(R.id.button_tutor69)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor69, null)
        }
        // Adding another entry needs a button in tutor6_fragment and a matching action in the
        // navigation graph, kept in step by name.
        view.findViewById<Button>(R.id.button_tutor610)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor6_to_nav_tutor610, null)
        }

    }

}
