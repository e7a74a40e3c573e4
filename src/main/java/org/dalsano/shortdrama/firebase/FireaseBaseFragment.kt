/*
 * Base fragment with a keyboard-hiding helper and an optional progress bar registered through
 * setProgressBar. Showing and hiding do nothing until a bar is set, and onStop hides it.
 */
package org.dalsano.shortdrama.firebase

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

open class FireaseBaseFragment : Fragment() {
    private var progressBar: ProgressBar? = null

    fun hideKeyboard(view: View) {
        // requireActivity throws if the fragment is not attached.
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.INVISIBLE
    }

    override fun onStop() {
        super.onStop()
        hideProgressBar()
    }

    fun setProgressBar(bar: ProgressBar) {
        progressBar = bar
    }


    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }
}
