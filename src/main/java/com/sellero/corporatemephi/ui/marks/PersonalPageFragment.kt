/*
 * Shows the student's marks grouped into terms, newest term first, or sends the user to the home
 * screen when the account is not a student. For a student it inflates the layout, sets up a
 * vertical list of terms, then loads terms from MarksData in a coroutine tied to the view's
 * lifecycle and hands them to a TermsAdapter on the main thread.
 */
package com.sellero.corporatemephi.ui.marks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellero.AccountData
import com.sellero.MarksData
import com.sellero.corporatemephi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalPageFragment : Fragment() {

    /**
     * Set only when loading finishes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var terms: ArrayList<Term>

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        if (!AccountData.isStudent) {
            findNavController().navigate(R.id.nav_home)
            return null
        }
        else {
            val root = inflater.inflate(R.layout.fragment_marks, container, false)

            val termsRecycler: RecyclerView = root.findViewById(R.id.terms_recycler)
            termsRecycler.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            termsRecycler.setHasFixedSize(true)

            // Marks load off the main thread; the adapter is set on Main because views may only be
            // touched there. Both end with the view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                terms = withContext(Dispatchers.Default) {
                    val marks = MarksData.getMarks()
                    // Descending by termId through Term.compareTo, so the latest term comes first.
                    marks.sortDescending()
                    marks
                }

                launch(Dispatchers.Main) {
                    termsRecycler.adapter = TermsAdapter(terms)
                }
            }

            return root
        }
    }
}
