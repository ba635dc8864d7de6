/*
 * Menu screen whose ten buttons each navigate through the navigation graph to one of ten
 * destinations. onCreateView only obtains FirstMenuViewModel and inflates the layout. Click
 * listeners are attached in onViewCreated, once the inflated view hierarchy exists. Each button id
 * is paired with the action id of the same number.
 */
package com.sellero.corporatemephi.ui.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.sellero.corporatemephi.R

class FirstMenuFragment : Fragment() {

    private lateinit var firstViewModel: FirstMenuViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        firstViewModel =
                ViewModelProviders.of(this).get(FirstMenuViewModel::class.java)
        return inflater.inflate(R.layout.fragment_first_menu, container, false)
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means a layout without this button skips it instead of throwing; the same
        // pattern repeats for all ten buttons.
        view.findViewById<Button>(R.id.button_first1)?.apply {
            setOnClickListener {
                // findNavController is looked up at click time, and navigate throws
                // IllegalArgumentException if the current destination has no such action, as after
                // a quick second tap once the menu has already been left.
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first1)
            }
        }
        view.findViewById<Button>(R.id.button_first2)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first2)
            }
        }
        view.findViewById<Button>(R.id.button_first3)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first3)
            }
        }
        view.findViewById<Button>(R.id.button_first4)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first4)
            }
        }
        view.findViewById<Button>(R.id.button_first5)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first5)
            }
        }
        view.findViewById<Button>(R.id.button_first6)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first6)
            }
        }
        view.findViewById<Button>(R.id.button_first7)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first7)
            }
        }
        view.findViewById<Button>(R.id.button_first8)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first8)
            }
        }
        view.findViewById<Button>(R.id.button_first9)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first9)
            }
        }
        // Button 10 maps to action 10; adding a destination needs a button id, an action id and
        // another block like this one.
        view.findViewById<Button>(R.id.button_first10)?.apply {
            setOnClickListener {
                findNavController().navigate(R.id.action_nav_first_menu_to_nav_first10)
            }
        }
    }
}
