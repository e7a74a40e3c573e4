/*
 * Base fragment that holds an optional progress bar and offers helpers to show or hide it and to
 * dismiss the soft keyboard. A subclass registers its bar through setProgressBar; until then show
 * and hide do nothing. onStop hides any registered bar so it is not left visible, and hideKeyboard
 * needs an attached activity because requireActivity throws otherwise.
 */
package com.google.firebase.quickstart.auth.kotlin

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var progressBar: ProgressBar? = null

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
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
