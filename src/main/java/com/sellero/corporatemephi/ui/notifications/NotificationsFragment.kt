/*
 * Shows the notifications screen: onCreateView inflates activity_notifications without attaching
 * it to the container, and once the host activity exists onActivityCreated fetches a
 * NotificationsViewModel scoped to this fragment.
 */
package com.sellero.corporatemephi.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sellero.corporatemephi.R

class NotificationsFragment : Fragment() {

    companion object {
        fun newInstance() = NotificationsFragment()
    }

    private lateinit var viewModel: NotificationsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_notifications, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is lateinit and set only here, so reading it before onActivityCreated throws;
        // the provider returns one instance for this fragment's scope.
        viewModel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
    }

}
