/*
 * Shows the tutor menu and sends each of nine buttons to its own screen through the Navigation
 * component. onCreateView only obtains the view model and inflates the layout. The click listeners
 * are attached in onViewCreated, once the view exists. Buttons 1 to 7 navigate through action IDs,
 * while buttons 8 and 9 navigate straight to destination IDs.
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

class TutorMenuFragment : Fragment() {

    private lateinit var tutorViewModel: TutorMenuViewModel

    companion object {
        fun newInstance() = TutorMenuFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        tutorViewModel = ViewModelProviders.of(this).get(TutorMenuViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_tutor_menu, container, false)
        return root
    }

    /**
     * Each lookup uses ?., so a button missing from the layout is skipped instead of throwing.
     * Every click navigates with a null argument bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An action ID is resolved against the current destination, so these calls only work while
        // the NavController is on this menu. Otherwise navigate throws IllegalArgumentException.
        view.findViewById<Button>(R.id.button_tutor1)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_first1, null)
        }
        view.findViewById<Button>(R.id.button_tutor2)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor2, null)
        }
        view.findViewById<Button>(R.id.button_tutor3)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor3, null)
        }
        view.findViewById<Button>(R.id.button_tutor4)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor4, null)
        }
        view.findViewById<Button>(R.id.button_tutor5)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor5, null)
        }
        view.findViewById<Button>(R.id.button_tutor6)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor6, null)
        }
        view.findViewById<Button>(R.id.button_tutor7)?.setOnClickListener {
            findNavController().navigate(R.id.action_nav_tutor_menu_to_nav_tutor7, null)
        }
        // A destination ID needs no action on the current destination, so these two routes work
        // from wherever the controller stands.
        view.findViewById<Button>(R.id.button_tutor8)?.setOnClickListener {
            findNavController().navigate(R.id.tutor8Fragment, null)
        }
        view.findViewById<Button>(R.id.button_tutor9)?.setOnClickListener {
            findNavController().navigate(R.id.tutor9Fragment, null)
        }

    }
}
