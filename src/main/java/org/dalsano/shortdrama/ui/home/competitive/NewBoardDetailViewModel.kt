package org.dalsano.shortdrama.ui.home.competitive

import android.app.Application
import com.app.core.androidxlazyload.BaseViewModel

/**
 * The view model the store content fragment holds for a board's detail; the fragment calls no
 * member of it yet.
 */
class NewBoardDetailViewModel(application: Application) : BaseViewModel(application)
