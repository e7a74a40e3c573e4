/*
 * Singleton callback whose invoke does nothing, for slots that need some callback.
 */
package org.dalsano.shortdrama.ui.store

internal object ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure9 : () -> Unit{
    override fun invoke() {
    }
}
