package org.dalsano.core.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.util.ContentLengthInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Glide loader that fetches image urls through OkHttp (one shared client), the headers of the
 * [GlideUrl] included.
 */
object OkHttpModelLoader : ModelLoader<GlideUrl, InputStream> {

    private val client: OkHttpClient by lazy { OkHttpClient() }

    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, Fetcher(client, model))

    override fun handles(model: GlideUrl): Boolean = true

    private class Fetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream>, Callback {
        @Volatile
        private var call: Call? = null
        private var stream: InputStream? = null
        private var body: ResponseBody? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val builder = Request.Builder().url(url.toStringUrl())
            for ((key, value) in url.headers) {
                builder.addHeader(key, value)
            }
            this.callback = callback
            call = client.newCall(builder.build()).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body
            body = responseBody
            if (response.isSuccessful && responseBody != null) {
                val s = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength())
                stream = s
                callback?.onDataReady(s)
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            runCatching { stream?.close() }
            body?.close()
            callback = null
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
