package org.dalsano.shortdrama.reader.ui.toc

import android.os.Bundle
import android.view.View
import org.dalsano.core.app.BaseDialogFragment
import org.dalsano.core.app.widget.ITitleBar
import org.dalsano.shortdrama.dbv1.Bookmark
import org.dalsano.shortdrama.dbv1.appDbV1
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingDialogBookmarkBinding

/**
 * Edits a bookmark's marked text and note; OK saves it, the left footer button deletes it.
 * [editPos] is the list position it was opened from (kept for the caller).
 */
class BookmarkDialog() : BaseDialogFragment(R.layout.lab_reading_dialog_bookmark) {

    private var bookmark: Bookmark? = null
    var editPos: Int = -1
        private set

    constructor(bookmark: Bookmark, editPos: Int = -1) : this() {
        this.bookmark = bookmark
        this.editPos = editPos
    }

    override fun titleBar(): ITitleBar? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LabReadingDialogBookmarkBinding.bind(view)
        val bookmark = bookmark ?: run {
            dismissAllowingStateLoss()
            return
        }
        binding.tvChapterName.text = bookmark.chapterName
        binding.editBookText.setText(bookmark.bookText)
        binding.editContent.setText(bookmark.content)
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.setOnClickListener { handleBookmarkClick(bookmark, binding, this, it) }
        binding.tvFooterLeft.setOnClickListener {
            execute { appDbV1.bookmarkDao.delete(bookmark) }.onFinally { dismissAllowingStateLoss() }
        }
    }

    companion object {
        /** OK: saves the edited text and note of the bookmark. */
        @JvmStatic
        fun handleBookmarkClick(bookmark: Bookmark, binding: LabReadingDialogBookmarkBinding, dialog: BookmarkDialog, view: View) {
            bookmark.bookText = binding.editBookText.text?.toString() ?: ""
            bookmark.content = binding.editContent.text?.toString() ?: ""
            dialog.execute { appDbV1.bookmarkDao.insert(bookmark) }.onFinally { dialog.dismissAllowingStateLoss() }
        }
    }
}
