/*
 * Shows, updates or hides a small badge view on one item of a BottomNavigationView.
 * attachBadgeWithTextView finds the item's view through the menu item's id and looks for a child
 * with id badge_layout, inflating a new badge if none is found. It styles the badge as a bare dot
 * when the text is "reddot" and as a text badge otherwise, then detaches it and re-adds it with
 * fresh layout params. removeBadgeFromMenuItem repeats the same id lookup and removes that child.
 */
package org.dalsano.shortdrama

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.quavitix.app.R
import org.dalsano.core.extension.dp

object BottomNavigationViewHelper {

    /**
     * The menu id must exist in the menu; if findItem returns null, reading itemId throws.
     */
    fun attachBadgeWithTextView(bottomNavigationView: BottomNavigationView, menuItemId: Int, badgeText: String? = null) {
        val menuItem = bottomNavigationView.menu.findItem(menuItemId)
        val itemId = menuItem.itemId
        val itemView = bottomNavigationView.findViewById<View>(itemId)

        // 检查是否已经存在徽章
        var badgeTextView = itemView.findViewById<TextView>(R.id.badge_layout)
        // The badge is inflated with a null parent, so its layoutParams stay null until it is
        // added; the layoutParams?.let blocks below only take effect on a reused badge.
        if (badgeTextView == null) {
            // 如果不存在，创建新徽章
            badgeTextView = LayoutInflater.from(itemView.context).inflate(R.layout.badge_layout, null) as TextView
        }

        // 设置徽章内容和可见性
        if (!badgeText.isNullOrEmpty()) {
            // "reddot" is a sentinel, not display text: the badge shows no text and is squared to
            // 5dp. When the item view is a FrameLayout, the branch below replaces this with 8dp.
            if (badgeText == "reddot") {
                badgeTextView.text = ""
                badgeTextView.minHeight = 5.dp
                badgeTextView.minWidth = 5.dp
                badgeTextView.layoutParams?.let {
                    it.height = (5.dp)
                }
                badgeTextView.layoutParams?.let {
                    it.width = (5.dp)
                }
            } else {
                // A text badge is at least 18dp in each direction. Its 1.5dp float padding is
                // truncated to whole pixels by toInt.
                badgeTextView.minHeight = 18.dp
                badgeTextView.minWidth = 18.dp
                badgeTextView.setPadding(1.5f.dp.toInt(), 1.5f.dp.toInt(), 1.5f.dp.toInt(), 1.5f.dp.toInt())
                badgeTextView.layoutParams?.let {
                    it.width = (FrameLayout.LayoutParams.WRAP_CONTENT)
                    it.height = (FrameLayout.LayoutParams.WRAP_CONTENT)
                }
                badgeTextView.text = badgeText
            }
            badgeTextView.visibility = View.VISIBLE

        } else {
            // A null or empty text hides the badge, but the steps below still re-attach it.
            badgeTextView.visibility = View.GONE
        }

        // 从父视图中移除徽章TextView（如果存在）
        (badgeTextView.parent as? ViewGroup)?.removeView(badgeTextView)

        // 创建新的LayoutParams并添加徽章
        when (itemView) {
            is FrameLayout -> {
                // In a FrameLayout item the badge sits at the top centre, shifted 20dp to the
                // right and 6dp down.
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    setMargins(
                        20.dp, 6.dp, 0, 0
                    )
                }
                if (badgeText == "reddot") {
                    badgeTextView.text = ""
                    badgeTextView.minHeight = 8.dp
                    badgeTextView.minWidth = 8.dp
                    params.height = (8.dp)
                    params.width = (8.dp)
                } else {
                    params.width = (FrameLayout.LayoutParams.WRAP_CONTENT)
                    params.height = (FrameLayout.LayoutParams.WRAP_CONTENT)
                    badgeTextView.text = badgeText
                }
                itemView.addView(badgeTextView, params)
            }
            else -> {
                // Other item views get plain wrap_content params and no positioning. The cast
                // fails if the item view is not a ViewGroup.
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (itemView as ViewGroup).addView(badgeTextView, params)
            }
        }
    }

    fun removeBadgeFromMenuItem(bottomNavigationView: BottomNavigationView, menuItemId: Int) {
        val menuItem = bottomNavigationView.menu.findItem(menuItemId)
        val itemId = menuItem.itemId
        val itemView = bottomNavigationView.findViewById<View>(itemId)
        // If no badge is present, nothing happens. The same menu-id precondition applies here.
        itemView.findViewById<TextView>(R.id.badge_layout)?.let {
            (itemView as ViewGroup).removeView(it)
        }
    }
}
