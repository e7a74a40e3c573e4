/*
 * Shows a scrollable list of history entries for one content type, taken from the fragment's
 * arguments. When its view is created, the fragment registers itself as a list callback in an
 * activity-scoped view model and starts a background load. The adapter and each row holder reach
 * the fragment only through weak references, and they read the fragment's shared item list
 * directly. Tapping a row or its play button opens playback for that row's item. The list reloads
 * when playback or reading-progress events arrive.
 */
package org.dalsano.shortdrama.ui.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.quavitix.app.R
import org.quavitix.app.databinding.QuavitixItemDramaHistoryBinding
import org.quavitix.app.databinding.FragmentDramaListBinding
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.app.widget.UpLinearLayoutManager
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getAppCtx
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.observeEvent
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.player.OpenDataUtil
import org.dalsano.player.UDramaPlayData
import org.dalsano.player.yt.YTDramaPlayData
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx
import splitties.resources.color

class DramaListFragment : BaseFragment(R.layout.fragment_drama_list), HistoryListViewModel.DramaListCallBack {
    companion object {
        /**
         * Storing the type in the arguments bundle, rather than in a field, lets the value survive
         * when the system recreates the fragment, because onFragmentViewCreated reads it back.
         */
        fun create(contentType: Int): DramaListFragment {
            val fragment = DramaListFragment()
            val bundle = Bundle()
            bundle.putInt("contentType", contentType)
            fragment.arguments = bundle
            return fragment
        }
    }


    internal val binding by viewBindingFragment<FragmentDramaListBinding>()

    val viewModel by activityViewModels<HistoryListViewModel>()

    /**
     * Created on first use, which happens in initRecyclerView when the adapter is attached.
     */
    internal val adapter by lazy {
        CommonAdapter(this)
    }

    /**
     * The adapter reads its count and rows straight from this list, so any change to it must be
     * followed by an adapter notification for the screen to match.
     */
    internal val mListItems = mutableListOf<UNovel>()
    private lateinit var mLayoutManager: UpLinearLayoutManager
    var contentType = 0

    private fun initRecyclerView() {
        mLayoutManager = UpLinearLayoutManager(requireContext())
        binding.novelsRecyclerView.layoutManager = mLayoutManager
        binding.novelsRecyclerView
            .addItemDecoration(
                RecyclerViewItemDecoration.instance(
                    1,
                    appCtx.color(R.color.transparent30)
                )
            )
        binding.novelsRecyclerView.adapter = adapter
        // The initial load passes a null search key, while event-driven reloads pass an empty
        // string.
        upList(null, contentType)
    }

    private var tocFlowJob: Job? = null

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        contentType = arguments?.getInt("contentType", 0) ?: 0
        // Registers this fragment in the activity's view model under the type as a string, for
        // example "2" for type 2, so each content type has its own list callback.
        viewModel.getCallBacks()[contentType.toString()] = this
        // The loading view is shown before the recycler is set up, so it covers the time until the
        // first load finishes.
        binding.novelsContentView.showProgressView(appStr(R.string.loading))
        initRecyclerView()
    }

    override fun observeLiveBus() {
        // Type 0 refreshes when either kind of playing drama changes, and every other type
        // refreshes when read info is updated. In each case the event payload is ignored.
        if (contentType == 0) {
            for (c in arrayOf(APPMSG.MSG_PLAYING_DRAMA_CHANGED.toString())) {
                observeEvent<UDramaPlayData>(c) {
                    upList("", contentType)
                }
            }
            for (c in arrayOf(APPMSG.MSG_PLAYING_YT_DRAMA_CHANGED.toString())) {
                observeEvent<YTDramaPlayData>(c) {
                    upList("", contentType)
                }
            }
        } else {
            for (c in arrayOf(APPMSG.READ_INFO_UPDATED.toString())) {
                observeEvent<String>(c) {
                    upList("", contentType)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun upList(searchKey: String?, contentType: Int) {
        binding.novelsContentView.showProgressView()
        // Cancels the previous load before the next one starts, so back-to-back events don't leave
        // two loads running at once.
        tocFlowJob?.cancel()
        // The closure receives the search key, the type and this fragment, and it runs on the IO
        // dispatcher.
        tocFlowJob = launch(Dispatchers.IO, block = DramaListFragmentUpListClosure(searchKey, contentType, this))
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    class CommonAdapter(fragment: DramaListFragment) : RecyclerView.Adapter<DramaViewHolder>() {

        /**
         * Because the reference is weak, the adapter never keeps the fragment alive. Once the
         * fragment is collected, the count is 0 and binding does nothing.
         */
        var wr: WeakReference<DramaListFragment> = WeakReference(fragment)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DramaViewHolder {
            val frg = wr.get()
            // Without a live fragment, fall back to the application's inflater
            val inflater = if (frg == null) {
                getAppCtx().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            } else {
                frg.layoutInflater
            }
            // The holder may receive a null fragment. In that case its clicks do nothing and no
            // cover is loaded.
            return DramaViewHolder(frg, QuavitixItemDramaHistoryBinding.inflate(inflater).apply {
                // Inflating without a parent leaves the root with no layout params, so they are
                // set here to make each row fill the list's width.
                root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getItemCount(): Int {
            return wr.get()?.mListItems?.size ?: 0
        }

        override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
            val frg = wr.get() ?: return
            // The position indexes mListItems directly, so the list must not shrink without the
            // adapter being notified.
            holder.setData(frg.mListItems[position])
        }
    }


    class DramaViewHolder(fragment: DramaListFragment?, val binding: QuavitixItemDramaHistoryBinding)
        : RecyclerView.ViewHolder(binding.root) {

        var wr: WeakReference<DramaListFragment> = WeakReference<DramaListFragment>(fragment)

        private fun playFromItem(view: View) {
            // A holder that has never been bound has no item, so the tap is ignored.
            mData ?: return
            wr.get()?.run {
                UriHelper.startActivitySafty(requireContext(), OpenDataUtil.playVideo(requireActivity(), mData!!, "history"))
            }
        }

        private fun playFromPlay(view: View) {
            mData ?: return
            wr.get()?.run {
                UriHelper.startActivitySafty(requireContext(), OpenDataUtil.playVideo(requireActivity(), mData!!, "history"))
            }
        }

        /**
         * Types 2, 1 and 0 select the audio flag, no flag or the drama flag, and each has its own
         * button text. Any other type shows no flag and the play text. setData always passes
         * history as true, so the "continue" texts are the ones used.
         */
        private fun updateType(type: Int, history: Boolean) {
            when(type) {
                2->  {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.visible()
                    binding.btnPlay.setText(if (history) R.string.continue_playing2 else R.string.start_listen)
                }
                1-> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) R.string.continue_playing1 else R.string.start_read)
                }
                0-> {
                    binding.ivDramaFlag.visible()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) R.string.continue_playing else R.string.start_play)
                }
                else-> {
                    binding.ivDramaFlag.gone()
                    binding.ivAudioFlag.gone()
                    binding.btnPlay.setText(if (history) R.string.continue_playing else R.string.start_play)

                }
            }
        }

        /**
         * Clicks read this field at the moment of the tap, so a recycled holder always plays the
         * item it currently shows.
         */
        private var mData: UNovel? = null

        /**
         * The listeners are set once per holder, not on every bind.
         */
        init {
            binding.root.onClickQuickSafely { playFromItem(it) }
            binding.btnPlay.onClickQuickSafely { playFromPlay(it) }
        }

        fun setData(data: UNovel) {
            mData = data
            updateType(data.contentType, true)
            // Line limit for the last-watched line, which receives highlighted watch info.
            binding.tvLasttime.maxLines = 1
            XMViewUtil.setText(binding.tvName, data.title)
            XMViewUtil.setText(binding.tvLasttime, data.watchInfoWithHighlight())
            binding.tvSummary.text = data.generalSingleLineFormatInfo()
            // Without a live fragment the texts are still bound, but no cover is requested.
            val frag = wr.get() ?: return
            // A null cover URL is passed on as an empty string.
            ImageLoader.setCoverData(frag.requireContext(), binding.ivCover, data.cover_url ?: "", true, true, 6.dp)
        }

        companion object {
            /** A tap on the row: plays (or reads) the item from where it was left. */
            @JvmStatic
            fun onItemClick(holder: DramaViewHolder, v: View) {
                holder.playFromItem(v)
            }

            /** A tap on the row's play button. */
            @JvmStatic
            fun onPlayClick(holder: DramaViewHolder, v: View) {
                // This gives the same result as onItemClick, because playFromPlay makes the same
                // call as playFromItem.
                holder.playFromPlay(v)
            }
        }
    }

}
