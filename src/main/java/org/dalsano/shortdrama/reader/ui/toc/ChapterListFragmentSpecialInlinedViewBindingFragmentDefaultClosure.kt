/*
 * Binds the chapter-list layout to a view that already exists. requireView throws if the fragment
 * has no view yet, so this must run after the view is created.
 */
package org.dalsano.shortdrama.reader.ui.toc

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.quavitix.app.databinding.LabReadingFragmentChapterListBinding

/**
 * 从 Fragment 的视图创建绑定。
 */
class ChapterListFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> ViewBinding {
    override operator fun invoke(fragment: Fragment): ViewBinding =
        LabReadingFragmentChapterListBinding.bind(fragment.requireView())
}
