/*
 * One click listener class reused by many dialogs, adapters and screens. The constructor captures
 * an int variant and three untyped objects. onClick casts those objects to the types the chosen
 * case expects and forwards them, plus the clicked view, to a static handler. Cases 0 to 15 are
 * explicit, and any other variant goes to InfoFragment.FuncItemAdapter. Each creator must pair a
 * variant with objects in the exact order that case casts them.
 */
package app.audio.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quavitix.app.databinding.AppReeRewardInputDialogBinding;
import org.quavitix.app.databinding.ClubsWidgetUserInfoListItemLayoutBinding;
import org.quavitix.app.databinding.DramaPlayerRecommendsDialogBinding;
import org.quavitix.app.databinding.LabReadingDialogBookmarkBinding;
import org.quavitix.app.databinding.LabReadingItemDownloadBinding;
import org.quavitix.app.databinding.LabReadingItemReadStyleBinding;
import org.quavitix.app.databinding.TokenLoginLayoutBinding;
import org.dalsano.billing.DateProductDetails;
import org.dalsano.billing.itemview.FullSKUItemView;
import org.dalsano.core.app.LegdoBaseActivity;
import org.dalsano.core.app.adapter.ItemViewHolder;
import org.dalsano.core.app.widget.dialog.TipDialogUtil;
import org.dalsano.core.app.widget.prefs.IconDialog;
import org.dalsano.core.audio.player.PlayerVolumeDialog;
import org.dalsano.player.DramaPlayerActivity;
import org.dalsano.player.widget.PlayerCCSettingsLayout;
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo;
import org.dalsano.shortdrama.api.bean.UpdateAppConfig;
import org.dalsano.shortdrama.dbv1.Bookmark;
import org.dalsano.shortdrama.dbv1.UNovel;
import org.dalsano.shortdrama.reader.config.ReadStyleDialog;
import org.dalsano.shortdrama.reader.config.SpeakEngineDialog;
import org.dalsano.shortdrama.reader.ui.ReadBookActivity;
import org.dalsano.shortdrama.reader.ui.TextActionMenu;
import org.dalsano.shortdrama.reader.ui.cache.CacheAdapter;
import org.dalsano.shortdrama.reader.ui.toc.BookmarkDialog;
import org.dalsano.shortdrama.toppush.CountDownEvent;
import org.dalsano.shortdrama.toppush.TopUIMsgHelper;
import org.dalsano.shortdrama.ui.info.InfoFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    // selects which handler runs and how the captured values are cast
    public final int variant;
    /**
     * Typed Object so one class can serve every case; their real types are decided only by the
     * casts in onClick.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The variant is the second argument, between the first and second captured values. For
     * example, (a, 3, b, c) stores a as first, b as second and c as third, which case 3 reads as
     * Dialog, Function0 and String.
     */
    public DialogActionClickListener(Object obj, int i, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A mismatched object fails with ClassCastException only when the view is clicked, not at
        // construction. A null value passes any cast and reaches the handler unchanged.
        switch (this.variant) {
            case 0:
                PlayerVolumeDialog.PlayerVolumeAdapter.ChapterViewHolder.handleItemClick((PlayerVolumeDialog.PlayerVolumeAdapter.ChapterViewHolder) this.first, (PlayerVolumeDialog) this.second, (PlayerVolumeDialog.PlayerVolumeAdapter) this.third, view);
                return;
            case 1:
                // Casting to raw Function2 checks only that the object implements Function2; its
                // parameter and return types are not checked here.
                FullSKUItemView.handleGotoPayClick((Function2) this.first, (DateProductDetails) this.second, (SimpleSKUInfo) this.third, view);
                return;
            case 2:
                // Cases 2, 3 and 4 all call TipDialogUtil but order their objects differently.
                // Cases 2 and 4 take the Dialog second; case 3 takes it first.
                TipDialogUtil.handleUpdateNowClick((UpdateAppConfig) this.first, (Dialog) this.second, (LegdoBaseActivity) this.third, view);
                return;
            case 3:
                TipDialogUtil.handleRateUsCancelClick((Dialog) this.first, (Function0) this.second, (String) this.third, view);
                return;
            case 4:
                TipDialogUtil.handleDuijiangConfirmClick((AppReeRewardInputDialogBinding) this.first, (Dialog) this.second, (LegdoBaseActivity) this.third, view);
                return;
            case 5:
                // Cases 5, 9 and 11 share one layout: adapter first, ItemViewHolder second, and
                // the owning dialog or menu third.
                IconDialog.Adapter.handleItemClick((IconDialog.Adapter) this.first, (ItemViewHolder) this.second, (IconDialog) this.third, view);
                return;
            case 6:
                DramaPlayerActivity.handleRecommendsDialogClick((DramaPlayerRecommendsDialogBinding) this.first, (Dialog) this.second, (DramaPlayerActivity) this.third, view);
                return;
            case 7:
                PlayerCCSettingsLayout.handleLanguageItemClick((PlayerCCSettingsLayout.LanAdapter.ViewHolder) this.first, (PlayerCCSettingsLayout) this.second, (PlayerCCSettingsLayout.LanAdapter) this.third, view);
                return;
            case 8:
                // Here the ItemViewHolder comes third, after the binding and dialog, unlike cases
                // 5, 9, 11 and 12.
                ReadStyleDialog.StyleAdapter.handleStyleClick((LabReadingItemReadStyleBinding) this.first, (ReadStyleDialog) this.second, (ItemViewHolder) this.third, view);
                return;
            case 9:
                SpeakEngineDialog.Adapter.handleEngineClick((SpeakEngineDialog.Adapter) this.first, (ItemViewHolder) this.second, (SpeakEngineDialog) this.third, view);
                return;
            case 10:
                ReadBookActivity.handleDialogClick((ReadBookActivity) this.first, (Dialog) this.second, (UNovel) this.third, view);
                return;
            case 11:
                TextActionMenu.Adapter.handleActionClick((TextActionMenu.Adapter) this.first, (ItemViewHolder) this.second, (TextActionMenu) this.third, view);
                return;
            case 12:
                CacheAdapter.handleDownloadClick((CacheAdapter) this.first, (ItemViewHolder) this.second, (LabReadingItemDownloadBinding) this.third, view);
                return;
            case 13:
                BookmarkDialog.handleBookmarkClick((Bookmark) this.first, (LabReadingDialogBookmarkBinding) this.second, (BookmarkDialog) this.third, view);
                return;
            case 14:
                // The activity comes first and the Dialog third, the reverse of the order used in
                // case 2.
                TopUIMsgHelper.handleTaskDialogClick((LegdoBaseActivity) this.first, (CountDownEvent) this.second, (Dialog) this.third, view);
                return;
            case 15:
                InfoFragment.handleTokenLoginClick((TokenLoginLayoutBinding) this.first, (Dialog) this.second, (InfoFragment) this.third, view);
                return;
            default:
                // Any variant not listed above, including 16 and up or negative values, lands
                // here. It throws ClassCastException unless its objects fit these three types.
                InfoFragment.FuncItemAdapter.handleFuncItemClick((InfoFragment.FuncItemAdapter) this.first, (ItemViewHolder) this.second, (ClubsWidgetUserInfoListItemLayoutBinding) this.third, view);
                return;
        }
    }
}
