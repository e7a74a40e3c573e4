/*
 * A callback that does nothing when invoked.
 */
package org.dalsano.shortdrama.ui.store

internal object ArtmozeDynamicListFragmentOnFragmentViewCreatedClosure2x2 : () -> Unit {
  override fun invoke() = Unit
}
