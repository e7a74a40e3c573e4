/*
 * Reacts to a menu animation: its start asks the menu callback to refresh system UI visibility,
 * and its end arms the background so a tap runs the menu out.
 */
package org.dalsano.shortdrama.reader.ui

import android.view.View
import android.view.animation.Animation

class ReadTocSlideMenuInitAnimationClosure(private val menu: ReadTocSlideMenu) : Animation.AnimationListener {

	override fun onAnimationStart(animation: Animation) {
		menu.callBack.upSystemUiVisibility()
	}

	override fun onAnimationRepeat(animation: Animation) = Unit

	override fun onAnimationEnd(animation: Animation) {
		menu.binding.apply {
			vMenuBg.setOnClickListener { onMenuBgClick(menu, it) }
		}
	}

	companion object {
		private fun onMenuBgClick(menu: ReadTocSlideMenu, view: View) {
			menu.runMenuOut()
		}
	}
}
