/*
 * Builds a share dialog with a four-column grid of platform tiles and turns a tap into an Android
 * send intent or a clipboard copy. openSharePanel inflates the dialog and fills ShareAdapter with
 * a fixed list of ShareItem. Its click callback routes the tapped item's platformName through
 * handleShare to one of the private share methods. Each share method builds the same three-line
 * text from title, description and shareUrl, may attach an image or video Uri as a stream, and
 * launches it through a chooser, turning failures into toasts instead of exceptions. The object
 * keeps no state: the share payload is captured in the adapter callback when the panel opens.
 */
package org.dalsano.core.share

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.quavitix.app.R
import org.quavitix.app.databinding.AppShareDialogBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible

/**
 * Stateless singleton. Every entry point takes its Context or activity as an argument, so no
 * Context is held between calls.
 */
object ShareUI {
    /**
     * Bridges the dialog's dismiss event to the caller's callback. It runs once for each
     * dismissal, whatever caused it.
     */
    private fun onDialogDismiss(dialogDismissListener: () -> Unit, di: DialogInterface?) {
        dialogDismissListener.invoke()
    }

    /**
     * Dismissing here also fires the dismiss listener set in openSharePanel, which in turn calls
     * the caller's dialogDismissListener.
     */
    private fun onCloseClick(dialog: Dialog, v: View?) {
        // Any throwable from dismiss is swallowed, so a tap on the close button can never crash
        // the activity.
        runCatching {
            dialog.dismiss()
        }
    }

    /**
     * Puts the share text on the clipboard. Success and failure each end in a toast.
     */
    private fun copyToClipboard(
        context: Context,
        title: String,
        description: String,
        shareUrl: String,
        coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        runCatching {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label "shared_text" is metadata only; the clip body is the same three-line text
            // the intents send. For example, title "Hi", description "Clip" and shareUrl "u"
            // become "Hi\nClip\nu".
            val clip = ClipData.newPlainText(
                "shared_text",
                "$title\n" +
                        "$description\n" +
                        shareUrl
            )
            // The success toast comes after setPrimaryClip, so a throw from the service lookup,
            // the cast or the set call skips it and shows the failure toast.
            clipboard.setPrimaryClip(clip)
            ToastHelper.showToast(appStr(R.string.copy_content_success))
        }.onFailure {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
    }

    /**
     * Dispatches on ShareItem.platformName with exact, case-sensitive matching. "KaKaoTalk" must
     * be spelled exactly as in the list built in openSharePanel.
     */
    private fun handleShare(
        context: Context,
        title: String,
        description: String,
        shareUrl: String,
        coverImageUri: Uri?,
        videoUri: Uri?,
        shareItem: ShareItem
    ) {
        // The when has no else branch, so a platformName with no matching branch does nothing,
        // with no toast and no error.
        when (shareItem.platformName) {
            "TikTok" -> shareToTikTok(context, title, description, shareUrl, coverImageUri, videoUri)
            "WeChat" -> shareToWeChat(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )

            "KaKaoTalk" -> shareToKakaoTalk(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )

            "Copy" -> copyToClipboard(context, title, description, shareUrl, coverImageUri, videoUri)
            "LINE" -> shareToLINE(context, title, description, shareUrl, coverImageUri, videoUri)
            "Other" -> shareToSystem(context, title, description, shareUrl, coverImageUri, videoUri)
            "Threads" -> shareToThreads(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )

            "YouTube" -> shareToYouTube(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )

            "Twitter" -> shareToTwitter(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )

            "WhatsApp" -> shareToWhatsApp(
                context,
                title,
                description,
                shareUrl,
                coverImageUri,
                videoUri
            )
        }
    }

    /**
     * Returns true when the package manager knows the given package name.
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        // Only NameNotFoundException maps to false. Any other exception thrown by the lookup
        // propagates to the caller.
        return try {
            val packageManager: PackageManager = context.packageManager
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Same flow as the other targeted senders: plain text only, restricted to one package by
     * setPackage, and launched through a chooser.
     */
    private fun shareToInstgram(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        // setPackage limits the intent to that single app, so the chooser offers no other targets.
        shareIntent.setPackage("com.instagram.android")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_instagram)
                )
            )
        }.onFailure {
            // Failure handling shared by every targeted sender: ActivityNotFoundException gets the
            // app-not-found toast, and any other throwable gets the generic open-failed toast.
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Text-only send. Both Uri arguments are accepted to keep the signature uniform with the other
     * senders.
     */
    private fun shareToKakaoTalk(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        shareIntent.setPackage("com.kakao.talk")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_kakaotalk)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Sends the cover image together with the text when one is given.
     */
    private fun shareToLINE(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = if (coverImageUri != null) "image/*" else "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        if (coverImageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, coverImageUri)
        }
        shareIntent.setPackage("jp.naver.line.android")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_line)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * The untargeted share. No setPackage is called, so the chooser lists every app that accepts
     * the intent.
     */
    private fun shareToSystem(
        context: Context,
        title: String,
        description: String,
        shareUrl: String,
        coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        // Unlike the targeted senders, intent building sits inside runCatching too, and every
        // failure shows the same open-failed toast.
        runCatching {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = if (videoUri != null) "video/*" else "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "$title\n$description\n$shareUrl"
            )

            if (videoUri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
            }
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_system)
                )
            )
        }.onFailure {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
    }

    /**
     * Text-only send, restricted to the single package set below.
     */
    private fun shareToThreads(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        shareIntent.setPackage("com.instagram.barcelona")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_threads)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Attaches the video when one is present, otherwise sends text only. It is reachable through
     * handleShare's "TikTok" branch.
     */
    private fun shareToTikTok(
        context: Context,
        title: String,
        description: String,
        shareUrl: String,
        coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Same type rule as shareToSystem: the MIME type and the stream depend on videoUri, and
        // coverImageUri plays no part.
        shareIntent.type = if (videoUri != null) "video/*" else "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        if (videoUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
        }
        shareIntent.setPackage("com.ss.android.ugc.trill")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_tiktok)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Text-only send. Only the package and the chooser title differ from shareToTwitter's
     * siblings.
     */
    private fun shareToTwitter(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        shareIntent.setPackage("com.twitter.android")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_twitter)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Text-only send restricted to one package, with the same two-way failure toasts as the other
     * targeted senders.
     */
    private fun shareToWeChat(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        shareIntent.setPackage("com.tencent.mm")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_wechat)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Picks its payload by coverImageUri, the same rule as shareToLINE.
     */
    private fun shareToWhatsApp(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // With an image, the text still goes in EXTRA_TEXT alongside the stream. A receiving app
        // may show it as a caption or drop it.
        shareIntent.type = if (coverImageUri != null) "image/*" else "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        if (coverImageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, coverImageUri)
        }
        shareIntent.setPackage("com.whatsapp")
        runCatching {
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                appStr(R.string.share_to_whatsapp)
            )
        )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }

    /**
     * Text-only send, reachable through handleShare's "YouTube" branch.
     */
    private fun shareToYouTube(
        context: Context, title: String, description: String, shareUrl: String, coverImageUri: Uri?,
        videoUri: Uri?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "$title\n$description\n$shareUrl"
        )
        shareIntent.setPackage("com.google.android.youtube")
        runCatching {
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    appStr(R.string.share_to_youtube)
                )
            )
        }.onFailure {
            if (it is ActivityNotFoundException) {
                ToastHelper.showToast(appStr(R.string.app_not_found))
            } else {
                ToastHelper.showToast(appStr(R.string.open_uri_failed))
            }
        }
    }


    /**
     * Returns at once. Glide fetches and decodes the URL asynchronously, bound to the context's
     * lifecycle, and delivers the bitmap to ShareImageTarget.
     */
    fun downloadImageAndShare(context: Context, imageUrl: String) {
        Glide.with(context).asBitmap()
            .load(imageUrl)
            .into(ShareImageTarget(context))
    }

    /**
     * Builds and shows the share panel. The title, description, shareUrl, imageUri and videoUri
     * are captured once here and reused for every tap until the dialog closes.
     */
    fun openSharePanel(
        activity: LegdoBaseActivity<*, *>,
        title: String,
        description: String,
        shareUrl: String,
        imageUri: Uri?,
        videoUri: Uri?,
        dialogDismissListener: () -> Unit,
    ) {
        // Inflated with the activity's inflater, so the dialog views pick up the activity's theme.
        val binding = AppShareDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.CENTER)
        val recyclerView = binding.shareRecyclerView
        // The list order is the grid order. With 4 columns, these 8 items fill exactly two rows.
        // Each first argument must equal a handleShare branch key.
        val shareItems = listOf(
            ShareItem("WhatsApp", appStr(R.string.whatsapp), R.drawable.app_share_icon_whatsapp),
            ShareItem("LINE", appStr(R.string.line), R.drawable.app_share_icon_line),
            ShareItem("Threads", appStr(R.string.threads), R.drawable.app_share_icon_threds),
            ShareItem("Twitter", appStr(R.string.twitter), R.drawable.app_share_icon_twitter),
            ShareItem("KaKaoTalk", appStr(R.string.kakaotalk), R.drawable.app_share_icon_katalk),
            ShareItem("WeChat", appStr(R.string.wechat), R.drawable.app_share_icon_wechat),
            ShareItem("Other", appStr(R.string.system_share), R.drawable.app_share_icon_sytsem),
            ShareItem("Copy", appStr(R.string.copy), R.drawable.app_share_icon_copy),
        )
        // The span count and the list size together set the layout. A ninth item would start a
        // third row.
        recyclerView.layoutManager =
            GridLayoutManager(activity, 4) // 使用 GridLayoutManager 设置为4列
        // Tapping a tile runs the share but does not dismiss the dialog. It stays open until
        // closed, so the user can share to several targets.
        val adapter = ShareAdapter(activity, shareItems, { item ->
            handleShare(activity, title, description, shareUrl, imageUri, videoUri, item)
        })
        recyclerView.adapter = adapter

        // The close button only dismisses. Cleanup work belongs in dialogDismissListener, which
        // runs after any dismissal.
        binding.btnClose.onClickQuickSafely(listener = {
            onCloseClick(dialog, it)
        })

        // The listener fires on every dismissal path (close button, back press and programmatic
        // dismiss), so dialogDismissListener runs once per dismissal regardless of cause.
        dialog.setOnDismissListener {
            // The DialogInterface argument is passed through but not needed; only the caller's
            // callback runs.
            onDialogDismiss(dialogDismissListener, it)
        }

        binding.btnClose.visible()
        // Back press dismisses the panel, but taps outside it do not, so a stray touch cannot
        // close it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        // Showing goes through the activity rather than dialog.show(), so the activity's own
        // handling of dialogs applies.
        activity.showDialogWithRef(dialog)
    }

    /**
     * One grid tile. platformName is the routing key matched in handleShare, title is the
     * localized label shown to the user, and platformIcon is a drawable resource id.
     */
    data class ShareItem(
        val platformName: String,
        val title: String,
        val platformIcon: Int
    )

    /**
     * Plain adapter over a fixed list. It has a single view type and never changes its data after
     * construction.
     */
    class ShareAdapter(
        private val context: Context,
        private val shareItems: List<ShareItem>,
        private val onItemClick: (ShareItem) -> Unit
    ) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {


        /**
         * The size of the fixed list, which is 8 for the panel built in openSharePanel.
         */
        override fun getItemCount(): Int {
            return shareItems.size
        }

        override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
            holder.bind(shareItems[position])
        }

        /**
         * Passing parent with attachToRoot false gives the item its layout params while letting
         * RecyclerView attach the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
            val viewBinding =
                LayoutInflater.from(context).inflate(R.layout.app_share_item_layout, parent, false)
            return ShareViewHolder(viewBinding)
        }

        /**
         * Inner class, so bind can reach the adapter's onItemClick. Both view lookups run once per
         * holder, not once per bind.
         */
        inner class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val platformName: TextView = itemView.findViewById(R.id.platformName)
            private val platformIcon: ImageView = itemView.findViewById(R.id.platformIcon)

            fun bind(shareItem: ShareItem) {
                platformName.text = shareItem.title
                platformIcon.setImageResource(shareItem.platformIcon)

                // The listener is replaced on every bind, so a recycled holder always reports the
                // item it currently shows.
                itemView.setOnClickListener {
                    onItemClick.invoke(shareItem)
                }
            }
        }
    }

}
