/*
 * Shows the books of a chosen group with their cached chapters, and lets the user start or stop
 * bulk caching or switch groups from the menu. Group rows stream from the database into groupList
 * and are turned into submenu items by upMenu. Book rows stream into the adapter, and each
 * emission triggers initCacheSize, which scans caches on IO and applies the result on Main. Bus
 * events keep the download button and the per-book cache sets current. upMenu and the download
 * button need optionsMenu, which exists only once onPrepareOptionsMenu has run.
 */
package org.dalsano.shortdrama.reader.ui.cache

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.quavitix.app.databinding.LabReadingActCacheBookBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.extension.applyTint
import org.dalsano.core.extension.observeEvent
import org.dalsano.shortdrama.dbv1.FavGroup
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.cache.CacheBook

class CacheActivity :
    LegdoBaseActivity<LabReadingActCacheBookBinding, CacheViewModel>(),
    CacheAdapter.CallBack {

    override val viewModel: CacheViewModel by viewModels()
    /**
     * Assigned in initRecyclerView, which onActivityCreated runs before the loaders that read it.
     */
    lateinit var adapter: CacheAdapter

    /**
     * Only 1 loads favorites in initBookData; a missing extra or unmatched menu group gives 0.
     */
    private var groupId = 0
    /**
     * Kept so a group switch cancels the old collection before starting a new one; otherwise both
     * flows would keep replacing the items.
     */
    private var booksFlowJob: Job? = null
    /**
     * Null until onPrepareOptionsMenu runs, so upMenu and the download-button update do nothing
     * before then.
     */
    private var optionsMenu: Menu? = null
    /**
     * Latest group emission, used to turn a submenu item id back into a group id.
     */
    internal val groupList: ArrayList<FavGroup> = arrayListOf()

    override fun getViewBinding(): LabReadingActCacheBookBinding {
        return LabReadingActCacheBookBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        groupId = intent.getIntExtra("groupId", 0)
        binding?.bookcacheTitleBar?.subtitle =
            intent.getStringExtra("groupName") ?: getString(R.string.all)
        // The adapter must exist before the group and book flows deliver data.
        initRecyclerView()
        initGroupData()
        initBookData()
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lab_reading_book_cache, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_download -> if (CacheBook.isRun()) {
                CacheBook.stop(this)
            } else {
                // Each listed book is queued from its last watched episode order, or 0 when none
                // was watched.
                adapter.items.forEach { book ->
                    CacheBook.start(
                        this@CacheActivity,
                        book.id,
                        book.lastWatchEpisode?.order ?: 0,
                        book.total_episodes,
                        book.contentType
                    )
                }
            }

            R.id.menu_log -> {}
            else -> if (item.groupId == R.id.menu_group) {
                binding?.bookcacheTitleBar?.subtitle = item.title
                // The item id is the group's order (upMenu), not its id.
                groupId = groupList.firstOrNull { it.order == item.itemId }?.groupId ?: 0
                // Restarts the book collection for the new group.
                initBookData()
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu
        // Groups may have arrived before the menu existed, so the submenu is rebuilt here.
        upMenu()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun titleBar(): AppBarLayout? = binding?.bookcacheTitleBar

    override fun observeLiveBus() {
        // The emitted value is a book id; only rows with that id are redrawn, with a payload.
        viewModel.upAdapterLiveData.observe(this) {
            adapter.items.forEachIndexed { index, book ->
                if (book.id == it) {
                    adapter.notifyItemChanged(index, true)
                }
            }
        }
        //更新下载按钮
        observeEvent<String>("upDownload") {
            // The icon and title reflect CacheBook.isRun(), and every row is redrawn afterwards.
            if (!CacheBook.isRun()) {
                optionsMenu?.findItem(R.id.menu_download)?.let {
                    it.setIcon(R.drawable.lab_reading_ic_play_24dp)
                    it.setTitle(R.string.download_start)
                }
                // The new icon is re-tinted to match the rest of the menu.
                optionsMenu?.applyTint(this)
            } else {
                optionsMenu?.findItem(R.id.menu_download)?.let {
                    it.setIcon(R.drawable.lab_reading_ic_stop_black_24dp)
                    it.setTitle(R.string.stop)
                }
                optionsMenu?.applyTint(this)
            }
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), true)
        }
        //更新缓存状态
        observeEvent<UNovelChapter>("saveContent") { chapter ->
            val type = when (chapter.contentType) {
                0 -> "drama"
                1 -> "novel"
                2 -> "audio"
                3 -> "comic"
                else -> ""
            }
            if (type.isEmpty()) return@observeEvent
            val list = adapter.cacheChapters[chapter.novel_id]
            // The key matches collectCacheSizes' format: type 1, book n5, episode 9, order 2 gives
            // "novel#n5__9__2". It is added only if initCacheSize already made a set for the book,
            // and no row is redrawn here.
            list?.add(type + "#" + chapter.novel_id + "__" + chapter.episode_id + "__" + chapter.order)
            // Keeps the lambda's result Unit rather than the Boolean? from add.
            Unit
        }
    }

    private fun initRecyclerView() {
        val binding = this.binding ?: return
        binding.bookcacheRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CacheAdapter(this, this)
        binding.bookcacheRecyclerView.adapter = adapter
    }

    private fun initGroupData() {
        // Every group emission replaces groupList and rebuilds the submenu.
        launch {
            appDbV1.groupDao
                .flowAll()
                .collect {
                groupList.clear()
                groupList.addAll(it)
                upMenu()
            }
        }
    }

    private fun initBookData() {
        booksFlowJob?.cancel()
        booksFlowJob = launch {
            // Any other group gets an empty list, which clears the rows.
            if (groupId == 1) {
                appDbV1.novelDao.flowAllFavs()
            } else {
                flowOf(emptyList())
            }.collect { books ->
                adapter.setItems(books)
                initCacheSize(books)
            }
        }
    }

    internal fun upMenu() {
        val menu = optionsMenu ?: return
        val menuGroup = menu.findItem(R.id.menu_book_group)?.subMenu
        // Old group items are removed first so repeated calls do not duplicate them.
        menuGroup?.removeGroup(R.id.menu_group)
        groupList.forEach {
            // The group's order is used as the item id, which is why selection looks the group up
            // by order.
            menuGroup?.add(R.id.menu_group, it.order, 0, it.groupName)
        }
    }

    internal fun initCacheSize(books: List<UNovel>) {
        launch {
            // A fresh map is filled off the main thread; putAll later leaves entries for books no
            // longer listed.
            val cacheChapters = LinkedHashMap<String, HashSet<String>>()
            withContext(IO) {
                collectCacheSizes(books, cacheChapters)
            }
            applyCacheSizes(cacheChapters)
        }
    }

    /**
     * Both lookups read view model maps keyed by book URL and give null when there is no entry.
     */
    override fun exportProgress(bookUrl: String): Int? {
        return viewModel.exportProgress[bookUrl]
    }

    override fun exportMsg(bookUrl: String): String? {
        return viewModel.exportMsg[bookUrl]
    }
}
