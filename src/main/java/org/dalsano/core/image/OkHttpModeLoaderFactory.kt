/*
 * Serves Glide as the GlideUrl-to-InputStream loader factory, returning the same OkHttpModelLoader
 * object on every build; teardown has nothing to release.
 */
package org.dalsano.core.image

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

object OkHttpModeLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return OkHttpModelLoader
    }

    override fun teardown() {
    }
}
