/*
 * Screen for listening to a book's audio, driven by the shared WVAudioPlay player, which holds the
 * current book, its status and its bookshelf flag. onActivityCreated stops ReadAloud, subscribes
 * to WVAudioPlay's title and cover LiveData and to the view model's wvBook and readOther, then
 * shows a loading view, runs initView and only then calls viewModel.initData with the launch
 * intent. Button clicks call WVAudioPlay or the view model. Bus events in observeLiveBus move the
 * progress bar, the play button and the chapter title. readOther fills lookBooks, which the change
 * button samples into a three-column recommendation grid drawn by PlayerLookAdapter.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import io.ralderex.ad.v2.AdHelper
import io.ralderex.ad.v2.BannerConfigDoc
import org.quavitix.app.R
import org.quavitix.app.databinding.WvActPlayerLayoutBinding
import org.dalsano.quavitix.artmoze.optString
import org.dalsano.core.AppConfigHelper
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.BookCover
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.audio.player.PlayerSpeedDialog
import org.dalsano.core.audio.player.PlayerVolumeDialog
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.observeEvent
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.AndroidUtils
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.MainActivity
import org.dalsano.shortdrama.db.getCover
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.audio.wv.WVAudioPlay
import org.dalsano.shortdrama.reader.audio.wv.WvPlayerViewModel
import org.dalsano.shortdrama.reader.service.help.ReadAloud
import splitties.resources.appColor
import kotlin.random.Random

class WVPlayerActivity : LegdoBaseActivity<WvActPlayerLayoutBinding, WvPlayerViewModel>() {
    /**
     * Screen width in pixels, read once on first use. PlayerLookAdapter uses it to size each grid
     * cell.
     */
    private val mWidth by lazy {
        Tools.getScreenWidth(this)
    }

    override val viewModel by viewModels<WvPlayerViewModel>()

    /**
     * Books others read, replaced whenever readOther emits; the change button draws up to three of
     * them for the grid.
     */
    private val lookBooks: MutableList<UNovel> = arrayListOf()

    /**
     * Holds the open speed dialog so it can be dismissed on reopen or in onDestroy. The dialog's
     * dismiss listener resets it to null.
     */
    private var playerSpeedDialog: PlayerSpeedDialog? = null
    var playerVolumeDialog: PlayerVolumeDialog? = null
    /**
     * Only the volume dialog is built up front; the speed dialog is created fresh on every
     * showPlayerSpeedDialog call.
     */
    private fun createDialogs() {
        playerVolumeDialog = PlayerVolumeDialog.create()
        playerVolumeDialog?.setListener(WVPlayerActivityCreateDialogsClosure())
    }

    /**
     * Wires every control once. It returns at once if the binding is null, so nothing gets a
     * listener in that case.
     */
    fun initView() {
        val binding = this.binding ?: return
        XMViewUtil.setText(binding.tvPlayerRead, appStr(R.string.listen_read_text))
        binding.wvPlayerTitleBar.setTitle(XMViewUtil.localeString(appStr(R.string.start_listen)))
        binding.lPlayerRead.setOnClickListener {
            val book = WVAudioPlay.book
            // The online check runs first, so with no network neither branch below runs and no
            // read screen opens.
            if (!AndroidUtils.isOnline(appCtx)) {
                ToastHelper.showToast(R.string.txt_please_check_net)
            } else {
                // A book counts as real-listen only when its other map has "realListen" equal to
                // "1"; a missing key falls back to "0".
                val isNovelBook = book != null && book.other.optString("realListen", "0") == "1"
                if (book != null && !isNovelBook) {
                    XMViewUtil.setText(binding.tvPlayerRead, appStr(R.string.listen_read_text))
                    // Reads the stored copy of the book so the read screen opens at the saved
                    // episode and offset. A missing record gives a null episode and offset 0.
                    val bookShelfData = appDbV1.novelDao.novel(book.id)
                    val current = bookShelfData?.lastWatchEpisode
                    val wvShelfPos = bookShelfData?.lastWatchOffset ?: 0L
                    // The saved offset is a Long, and toInt() keeps only its low 32 bits.
                    startActivity(ReadBookActivity.Instance(this@WVPlayerActivity, book.id,
                        current, wvShelfPos.toInt(), "wvplayer"
                    ))
                } else {
                    XMViewUtil.setText(binding.tvPlayerRead, appStr(R.string.listen_read_ebook))
                    if (book != null) {
                        // For a real-listen book the work runs through viewModel.execute. The
                        // start and success callbacks get this activity, and the success callback
                        // also gets the book.
                        viewModel.execute(block = WVPlayerActivityInitViewClosure1x2x1x1(book))
                            .onStart(block = WVPlayerActivityInitViewClosure1x2x1x2(this@WVPlayerActivity))
                            .onSuccess(block = WVPlayerActivityInitViewClosure1x2x1x3(this@WVPlayerActivity, book))
                    }
                }
            }
        }
        // Hidden until the wvBook observer makes it visible, so it can't be tapped before a book
        // has loaded.
        binding.lPlayerVolume.gone()
        binding.lPlayerVolume.setOnClickListener {
            val wvBook = WVAudioPlay.book
            if (wvBook != null) {
                val realListen = wvBook.other.optString("realListen", "0") == "1"
                // The job is built first and then passed into its own onStart callback, so that
                // callback can reach the running job.
                val job = viewModel.execute(block = WVPlayerActivityInitViewJobClosure2x1x1())
                job.onStart(block = WVPlayerActivityInitViewClosure2x1x1(this@WVPlayerActivity, job))
                    .onSuccess(block = WVPlayerActivityInitViewClosure2x1x2(this@WVPlayerActivity))
                    .onError(block = WVPlayerActivityInitViewClosure2x1x3(this@WVPlayerActivity))
            }
        }
        // Rebuilds the recommendation grid from lookBooks each time it is tapped. An empty
        // lookBooks hides the grid.
        binding.tvPlayerLookChange.setOnClickListener {
            val rBooks = mutableListOf<UNovel>()
            if (lookBooks.size > 3) {
                val books = mutableListOf<UNovel>()
                books.addAll(lookBooks)
                // Seeded with the current time, so repeated taps usually give different picks.
                val rams = Random(System.currentTimeMillis())
                for (i in 0 until 3) {
                    // Removing each pick from a working copy keeps the three picks distinct. For
                    // example, from five books it draws from 5, then 4, then 3 remaining.
                    val index = rams.nextInt(books.size)
                    rBooks.add(books.removeAt(index))
                }
            } else {
                rBooks.addAll(lookBooks)
            }
            if (rBooks.isEmpty()) {
                binding.everyoneLookBookList.gone()
            } else {
                binding.everyoneLookBookList.visible()
                // adapter is assigned further down in this method. This only runs on a tap, by
                // which time the adapter is in place.
                adapter?.refresh(rBooks)
            }
        }
        binding.ivPlayerNext.setOnClickListener {
            WVAudioPlay.next(this@WVPlayerActivity)
        }
        binding.ivPlayerPrevious.setOnClickListener {
            WVAudioPlay.prev(this@WVPlayerActivity)
        }
        binding.ivPlayerAddFifteen.setOnClickListener {
            WVAudioPlay.book?.let {
                // Adds 15000 to the book's stored lastWatchOffset. No bound is applied here;
                // adjustProgress gets the raw sum.
                WVAudioPlay.adjustProgress(this@WVPlayerActivity, it.lastWatchOffset + 15000)
            }
        }
        binding.ivPlayerLessFifteen.setOnClickListener {
            WVAudioPlay.book?.let {
                // Subtracts 15000 with no clamp here, so an offset of 10000 passes -5000 on to
                // adjustProgress.
                WVAudioPlay.adjustProgress(this@WVPlayerActivity, it.lastWatchOffset - 15000)
            }
        }
        binding.ivPlayerController.setOnClickListener {
            playButton()
        }
        // Track, cache bar and current-progress bars all share the same height of 2.
        binding.psbPlayer.progressBarHeight = 2f
        binding.psbPlayer.cacheProgressBarHeight = 2f
        binding.psbPlayer.currentProgressHeight = 2f
        binding.psbPlayer.setProgressBarColor(R.color.primaryText)
        binding.psbPlayer.setCacheProgressBarColor(R.color.colorPrimary)
        binding.psbPlayer.setTextBgColor(R.color.color_FF5C6773)
        binding.psbPlayer.setCurrentProgressColor(R.color.color_FF5C6773)
        binding.psbPlayer.setTextColor(R.color.white)
        binding.psbPlayer.textSize = 10
        binding.psbPlayer.setProgressListener(WVPlayerActivityInitViewClosure9())
        binding.lPlayerSpeed.setOnClickListener {
            showPlayerSpeedDialog()
        }
        binding.svPlayer.isFocusable = false

        // The volume dialog and the grid adapter are created after the listeners are set up. None
        // of those listeners use them until they are tapped.
        createDialogs()
        adapter = PlayerLookAdapter()
        binding.rvPlayerLook.adapter = adapter
        // Acts as a toggle on WVAudioPlay.inBookshelf. The label and icon are not changed here;
        // they change when the ADD/REMOVE shelf events reach observeLiveBus and call updateBottom.
        binding.lPlayerAdd.onClickQuickSafely {
            if (WVAudioPlay.inBookshelf) {
                viewModel.delBook(WVPlayerActivityInitViewClosure11x1(this@WVPlayerActivity))
            } else {
                WVAudioPlay.book?.let {
                    viewModel.addToBookshelf(it, WVPlayerActivityInitViewClosure11x2x1(this@WVPlayerActivity))
                }
            }
        }
        // Three columns, matching the three picks from the change button and the width/3 sizing in
        // bindData.
        binding.rvPlayerLook.layoutManager = GridLayoutManager(this, 3)
        binding.llSpeakPeople.onClickQuickSafely {
        }
    }

    override fun getViewBinding(): WvActPlayerLayoutBinding {
        return WvActPlayerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * ReadAloud is stopped before any observers are attached, so a running read-aloud session ends
     * when this screen opens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ReadAloud.stop(this)
        WVAudioPlay.titleData.observe(this) { title->
            binding?:return@observe
            binding?.wvPlayerTitleBar?.setTitle(title)
        }
        WVAudioPlay.coverData.observe(this) { path->
            upCover(path)
        }
        // Fires once the view model has loaded the book. It swaps the loading view for the content
        // and shows the volume button. The emitted value must be non-null because of the !! call.
        viewModel.wvBook.observe(this) {
            val binding = this.binding ?: return@observe
            binding.wvPlayerContentView.showContentView()
            binding.lPlayerVolume.visible()
            updateBookInfoView(it!!)
            val doc: BannerConfigDoc? = raldeRexApp.appConfig.adConfigV1.audioPlayerBannerDoc
            // The banner shows only when a config doc exists, AdHelper allows the audio-player
            // banner, and ads are not force-hidden. In any other case the ad view is hidden.
            if (doc != null && AdHelper.isShowAudioPlayerBannerAd() && !AdHelper.isForceHideAd()) {
                //显示
                binding.adView.visible()
                binding.adView.initAD(doc)
            } else {
                binding.adView.gone()
            }
            WVAudioPlay.book?.let { book ->
                book.lastWatchEpisode?.let { at->
                    val mp3Time = runCatching {
                        at.other?.optString("mp3Time", "0")?.toInt() ?: 0
                    }.getOrElse { 0 }
                    updateChapterView(at, book.lastWatchOffset.toInt(), mp3Time)
                }
            }
        }
        // The pair carries the list of books others read in first and an auto-play flag in second.
        // The flag starts playback only after the views are refreshed.
        viewModel.readOther.observe(this) {
            binding?:return@observe
            // This lambda's name shadows the view model; inside it, it refers to the loaded book.
            viewModel.wvBook.value?.let { viewModel ->
                binding?.wvPlayerContentView?.showContentView()
                updateBookOtherInfo(viewModel, it.first)
            }
            WVAudioPlay.book?.let { book ->
                book.lastWatchEpisode?.let { at->
                    val mp3Time = runCatching {
                        at.other?.optString("mp3Time", "0")?.toInt() ?: 0
                    }.getOrElse { 0 }
                    updateChapterView(at, book.lastWatchOffset.toInt(), mp3Time)
                }
            }
            if (it.second){
                play()
            }
        }
        // The loading view stays up until wvBook emits and showContentView is called.
        binding?.wvPlayerContentView?.showProgressView(appStr(R.string.loading))
        initView()

        // initData reports a message only on failure. A non-empty message is shown as a toast and
        // the screen closes; null or empty continues normally.
        viewModel.initData(intent).onSuccess { msg ->
            if (!msg.isNullOrEmpty()) {
                ToastHelper.showToast(msg)
                finish()
            }
        }.onError(block = WVPlayerActivityOnActivityCreatedClosure6())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exitActivity()
    }

    /**
     * A book that is not yet on the shelf is handed to doAddShelf and the method returns without
     * calling close. Otherwise it closes.
     */
    fun exitActivity(){
        val book = WVAudioPlay.book
        if (book != null && !WVAudioPlay.inBookshelf){
            doAddShelf(book)
            return
        }
        close()
    }

    /**
     * When the main screen has not been launched yet, it is started before finishing, so leaving
     * this screen lands there.
     */
    fun close(){
        if (raldeRexApp.INSTANCE.isMainLaunched){
            finish()
        }else{
            startActivity(MainActivity.Instance(appCtx))
            finish()
        }
    }


    /**
     * The toolbar home button goes through exitActivity. It also starts MainActivity when the main
     * screen was never launched, and always reports the event as handled.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            exitActivity()
            if (!raldeRexApp.INSTANCE.isMainLaunched){
                startActivity(MainActivity.Instance(raldeRexApp.INSTANCE))
            }
            return true
        }
        return onOptionsItemSelected(item)
    }

    /**
     * The adapter is emptied and released before super.onDestroy. Any Throwable from dismissing
     * the speed dialog is caught and ignored, so teardown continues and the ad view is destroyed.
     */
    final override fun onDestroy() {
        adapter?.clear()
        adapter = null
        try {
            playerSpeedDialog?.let {
                if (it.dialog?.isShowing == true) {
                    it.dismiss()
                }
            }
        } catch (_: Throwable) {
        }
        playerSpeedDialog = null
        binding?.adView?.onDestroy()

        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Dismisses any speed dialog already open and then builds a new one. Each speed the user picks
     * is forwarded straight to WVAudioPlay.adjustSpeed.
     */
    fun showPlayerSpeedDialog() {
        playerSpeedDialog?.dismiss()
        val dialog = PlayerSpeedDialog.create()
        dialog.setOnDismissListener {
            playerSpeedDialog = null
        }
        dialog.setListener(object : PlayerSpeedDialog.OnPlaySpeedChangedListener {
            override fun onPlaySpeedChanged(speed: Float) {
                WVAudioPlay.adjustSpeed(this@WVPlayerActivity,speed)
            }
        })
        playerSpeedDialog = dialog
        dialog.show(this)
    }
    override fun titleBar(): AppBarLayout? {
        return binding?.wvPlayerTitleBar
    }

    /**
     * Shows the shelf button's state from WVAudioPlay.inBookshelf. Being on the shelf gives the
     * "in shelf" text with faded colours; not being on it gives the add text in the accent colour.
     */
    fun updateBottom(){
        val binding = this.binding ?: return
        val inBookShelf = WVAudioPlay.inBookshelf
        binding.tvPlayerAdd.isSelected = inBookShelf
        XMViewUtil.setText(binding.tvPlayerAdd, appStr(if (binding.tvPlayerAdd.isSelected) R.string.listen_in_shelf else R.string.add_to_shelf))
        // E-ink mode and the night theme use the fixed colorPrimary resource; other themes use the
        // theme's primaryColor.
        val colorAccent = when {
            AppConfigHelper.isEInkMode || AppConfigHelper.isNightTheme -> appColor(R.color.colorPrimary)
            else -> primaryColor
        }
        if (binding.tvPlayerAdd.isSelected) {
            // Both branches set the same icon; only the tint differs.
            binding.ivPlayerAdd.setImageResource(R.drawable.ic_player_not_add)
            binding.ivPlayerAdd.setColorFilter(getCompatColor(R.color.transparent50))
        } else {
            binding.ivPlayerAdd.setImageResource(R.drawable.ic_player_not_add)
            binding.ivPlayerAdd.setColorFilter(colorAccent)
        }
        binding.tvPlayerAdd.setTextColor(if (binding.tvPlayerAdd.isSelected) getCompatColor(R.color.transparent30) else colorAccent)
    }

    /**
     * Maps a status code to the play button. Codes 4, 1, 0 and 3 each change the views; any other
     * code leaves them as they are.
     */
    fun updatePlayerState(state:Int){
        binding?:return
        when(state){
            4 ->{
                // The fallback run block executes when either the book or its lastWatchEpisode is
                // null, because the inner let then yields null. In that case the bar is set to 0
                // of 1.
                WVAudioPlay.book?.let {
                    WVAudioPlay.book?.lastWatchEpisode?.let { at->
                        binding?.psbPlayer?.setProgress(it.lastWatchOffset.toInt())
                        val mp3Time = runCatching {
                            at.other?.optString("mp3Time", "0")?.toInt() ?: 0
                        }.getOrElse { 0 }
                        binding?.psbPlayer?.setMaxProgress(mp3Time)
                    }
                }?:run {
                    binding?.psbPlayer?.setProgress(0)
                    binding?.psbPlayer?.setMaxProgress(1)
                }
                // For status 4 the play button is replaced by the loading indicator until another
                // status arrives.
                binding?.ivPlayerController?.gone()
                binding?.flPlayerControllerLoading?.visible()
            }
            1 ->{
                binding?.ivPlayerController?.setImageResource(R.drawable.ic_tts_stop)
                binding?.ivPlayerController?.visible()
                binding?.flPlayerControllerLoading?.gone()
            }
            0, 3 ->{
                binding?.ivPlayerController?.setImageResource(R.drawable.ic_tts_play)
                binding?.ivPlayerController?.visible()
                binding?.flPlayerControllerLoading?.gone()
            }
        }
    }

    var adapter: PlayerLookAdapter? = null
    /**
     * Sets the chapter title and the progress bar. The maximum is clamped to at least 0 and set
     * before the progress; for example, total -1 with offset 500 gives a maximum of 0 and then
     * progress 500.
     */
    fun updateChapterView(chapter: UNovelChapter, offset: Int, total:Int) {
        val binding = this.binding ?: return
        XMViewUtil.setText(binding.tvChapterName, chapter.title ?: "")
        val max = java.lang.Math.max(0, total)
        binding.psbPlayer.setMaxProgress(max)
        binding.psbPlayer.setProgress(offset)
    }
    /**
     * Each handler first checks the binding and does nothing once it is gone.
     */
    override fun observeLiveBus() {
        super.observeLiveBus()
        observeEvent<Int>("WVaudioState") {
            updatePlayerState(it)
        }
        observeEvent<String>("WVaudioSubTitle") {
            val binding = this.binding ?: return@observeEvent
            XMViewUtil.setText(binding.tvChapterName, it)
        }
        // The event value becomes the bar's maximum, while the position is re-read from the book's
        // lastWatchOffset.
        observeEvent<Int>("WVaudioSize") { size ->
            binding?:return@observeEvent
            WVAudioPlay.book?.let {
                binding?.psbPlayer?.setProgress(it.lastWatchOffset.toInt())
                binding?.psbPlayer?.setMaxProgress(size)
            }
        }
        // The event's own value is ignored. The position comes from WVAudioPlay.book, and the
        // button is redrawn from the current WVAudioPlay.status.
        observeEvent<Int>("WVaudioProgress") {
            binding?:return@observeEvent
            WVAudioPlay.book?.let {
                binding?.psbPlayer?.setProgress(it.lastWatchOffset.toInt())
                updatePlayerState(WVAudioPlay.status)
            }
        }
        observeEvent<String>(APPMSG.WV_AUDIO_HELPER_CHAPTER_CHANGED.toString()) {
            val binding = this.binding ?: return@observeEvent
            XMViewUtil.setText(binding.tvChapterName, it)
        }
        // The start-of-book, end-of-book and error events all restore the play button, hide the
        // loader and show a toast.
        observeEvent<Int>(APPMSG.WV_AUDIO_HELPER_CHAPTER_TO_BOOKSTART.toString()) {
            binding?:return@observeEvent
            binding?.ivPlayerController?.visible()
            binding?.flPlayerControllerLoading?.gone()
            ToastHelper.showToast(appStr(R.string.txt_book_first_chapter))
        }
        observeEvent<Int>(APPMSG.WV_AUDIO_HELPER_CHAPTER_TO_BOOKEND.toString()) {
            binding?:return@observeEvent
            binding?.ivPlayerController?.visible()
            binding?.flPlayerControllerLoading?.gone()
            ToastHelper.showToast(appStr(R.string.listen_book_finished))
        }
        observeEvent<Int>(APPMSG.WV_AUDIO_HELPER_CHAPTER_ERROR.toString()) {
            binding?:return@observeEvent
            binding?.ivPlayerController?.visible()
            binding?.flPlayerControllerLoading?.gone()
            ToastHelper.showToast(appStr(R.string.txt_load_fail))
        }
        // One handler serves both shelf events. It refreshes the bottom bar only when the event's
        // id matches the current book.
        observeEvent<String>(
            APPMSG.ADD_WV_AUDIO_SHELF.toString(),
            APPMSG.REMOVE_WV_AUDIO_SHELF.toString()
        ) { dbId ->
            binding?:return@observeEvent
            val book = WVAudioPlay.book
            if (book != null && book.id == dbId) {
                updateBottom()
            }
        }
    }

    /**
     * Used for auto-play. Status 1 does nothing, 3 resumes, and any other status starts playback;
     * the button is then redrawn from the new status.
     */
    private fun play() {
        when (WVAudioPlay.status) {
            1 -> {
            }
            3 -> {
                WVAudioPlay.resume(this)
                updatePlayerState(WVAudioPlay.status)
            }
            else -> {
                WVAudioPlay.play(this)
                updatePlayerState(WVAudioPlay.status)
            }
        }
    }

    /**
     * Same cases as play(), except that status 1 pauses playback.
     */
    private fun playButton() {
        when (WVAudioPlay.status) {
            1 -> {
                WVAudioPlay.pause(this)
                updatePlayerState(1)
            }
            3 -> {
                WVAudioPlay.resume(this)
                updatePlayerState(WVAudioPlay.status)
            }
            else -> {
                WVAudioPlay.play(this)
                updatePlayerState(WVAudioPlay.status)
            }
        }
    }

    /**
     * Loads the cover path given by WVAudioPlay.coverData into the cover image.
     */
    private fun upCover(path: String) {
        val binding = this.binding ?: return
        BookCover.load(this, path)
            .into(binding.ivPlayerCover)
    }
    /**
     * Only the shelf button is refreshed here, and that comes from WVAudioPlay.inBookshelf.
     */
    fun updateBookInfoView(bookData: UNovel) {
        updateBottom()
    }
    /** [extralsData] holds the books others read, which the change button picks from. */
    fun updateBookOtherInfo(wvBook: UNovel, extralsData: Any) {
        // Entries that are not UNovel are dropped, and a non-list value leaves lookBooks empty.
        lookBooks.clear()
        lookBooks.addAll((extralsData as? List<*>)?.filterIsInstance<UNovel>() ?: emptyList())
    }
    fun doAddShelf(book:UNovel){

    }

    /**
     * Inner class, so it uses the activity's layoutInflater, resources, mWidth and finish().
     */
    inner class PlayerLookAdapter : RecyclerView.Adapter<PlayerLookAdapter.PlayLookViewHolder>() {
        private val dataList: MutableList<UNovel> = mutableListOf()

        /**
         * Spacing values in pixels. bindData recomputes them on every bind.
         */
        private var top = 0
        private var firstLeft = 0
        private var lastRight = 0
        private var leftRigth = 0

        /**
         * Copies the list and rebinds every row.
         */
        fun refresh(list: List<UNovel>) {
            this.dataList.clear()
            this.dataList.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Empties the list without notifying the RecyclerView. onDestroy calls it right before
         * dropping the adapter.
         */
        fun clear() {
            this.dataList.clear()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: PlayLookViewHolder, position: Int) {
            holder.bindData(dataList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayLookViewHolder {
            return PlayLookViewHolder(layoutInflater.inflate(R.layout.wv_item_search_recommend_layout,parent,false))
        }

        inner class PlayLookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindData(bookDetail: UNovel) {
                // A tap needs a network connection. It then checks the book's stored last episode
                // for audio before switching books.
                itemView.onClickQuickSafely {
                    if (!AndroidUtils.isOnline(raldeRexApp.INSTANCE)) {
                        ToastHelper.showToast(R.string.txt_please_check_net)
                    } else {
                        val bookShelfData = appDbV1.novelDao.novel(bookDetail.id)
                        val current = bookShelfData?.lastWatchEpisode
                        // A stored episode whose "mp3Exist" is not "1" blocks the switch. A book
                        // with no stored episode is allowed through.
                        val mp3Exist = current?.other?.optString("mp3Exist", "0")?.toInt() ?: 0
                        if (current != null && mp3Exist != 1) {
                            ToastHelper.showToast(R.string.txt_have_not_listener_book)
                        } else {
                            // Read-aloud and WVAudioPlay.readingData are cleared and this screen
                            // finishes before the new intent is started for the chosen book.
                            ReadAloud.stop(appCtx)
                            WVAudioPlay.readingData = null
                            finish()
                            val realListen = bookDetail.other.optString("realListen", "0") == "1"
                            startActivity(Instance(this@WVPlayerActivity, bookDetail.id ?: "",
                                current?.episode_id, bookShelfData?.lastWatchOffset ?: 0L, realListen))
                        }
                    }
                }
                val book_iv_recommend = itemView.findViewById<View>(R.id.item_search_recommend_iv) as ImageView
                val book_tv_book_name = itemView.findViewById<View>(R.id.item_search_recommend_tv) as TextView
                val book_tv_book_author = itemView.findViewById<View>(R.id.item_search_author_tv) as TextView
                top = resources.getDimensionPixelSize(R.dimen.board_book_top)
                firstLeft = (15 * resources.displayMetrics.density).toInt()
                lastRight = (15 * resources.displayMetrics.density).toInt()
                // For example, with a 1080-pixel screen at density 3, firstLeft and lastRight are
                // 45 and leftRigth is 74/2 = 37. That gives width (1080 - 148 - 45 - 45)/3 = 280
                // and an image height of 392.
                leftRigth = (mWidth * 0.069f).toInt() / 2
                val width = (mWidth - leftRigth * 4 - firstLeft - lastRight) / 3
                val ly_item_search_recommend_iv = book_iv_recommend.layoutParams as LinearLayout.LayoutParams
                ly_item_search_recommend_iv.width = width
                ly_item_search_recommend_iv.height = (width * 1.4f).toInt()
                ly_item_search_recommend_iv.gravity = Gravity.CENTER_HORIZONTAL
                book_iv_recommend.layoutParams = ly_item_search_recommend_iv

                val ly_item_search_recommend_tv = book_tv_book_name.layoutParams as LinearLayout.LayoutParams
                ly_item_search_recommend_tv.width = width
                ly_item_search_recommend_tv.gravity = Gravity.CENTER_HORIZONTAL
                book_tv_book_name.layoutParams = ly_item_search_recommend_tv

                val ly_item_search_author_tv = book_tv_book_author.layoutParams as LinearLayout.LayoutParams
                ly_item_search_author_tv.width = width
                ly_item_search_author_tv.gravity = Gravity.CENTER_HORIZONTAL
                book_tv_book_author.layoutParams = ly_item_search_author_tv
                // The row's position comes from the book's "position" entry; a missing or
                // non-numeric value counts as 0.
                val index = try {
                    bookDetail.other.optString("position", "0")?.toInt() ?: 0
                } catch (e: Throwable) {
                    0
                }
                // Only the first three positions get top padding above them; every row gets bottom
                // padding.
                val isFirstRow = index < 3
                var left = leftRigth
                var right = leftRigth
                // Positions 0, 3 and 6 get firstLeft on both sides, positions 7 and 8 get
                // lastRight on the right, and the rest get leftRigth on both sides. For example,
                // position 4 gets 37 on each side with no top padding.
                if (index % 3 == 0) {
                    left = firstLeft
                    right = firstLeft
                } else if (index / 3 == 2) {
                    right = lastRight
                }
                itemView.setPadding(left, if (isFirstRow) top else 0, right, top)
                ImageLoader.setCoverData(this@WVPlayerActivity, book_iv_recommend, bookDetail.getCover() ?: "")
                book_tv_book_name.text = bookDetail.title
                book_tv_book_author.text = appStr(R.string.info_format_total_views, bookDetail.total_views)
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent. auto_play_flag is always true, and AdHelper.reset() runs as a
         * side effect of building it. FLAG_ACTIVITY_NEW_TASK lets it be started from a
         * non-activity context such as appCtx, and FLAG_ACTIVITY_CLEAR_TOP makes an existing
         * instance in the task come to the top.
         */
        @JvmStatic
        fun Instance(
            context: Context,
            srcBookId: String,
            chapterId: String?,
            offset: Long,
            realListen:Boolean,
        ): Intent {
            return Intent(context, WVPlayerActivity::class.java).apply {
                putExtra("srcBookId", srcBookId)
                putExtra("chapterId", chapterId)
                putExtra("offset", offset)
                putExtra("realListen", realListen)
                putExtra("auto_play_flag", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                AdHelper.reset()
            }

        }
    }
}
