/*
 * Binds the five TextViews of the quavitix_fav_reads_context_dialog_layout resource under a
 * LinearLayout root. inflate builds that tree and passes it to bind, which finds each text view by
 * id and stops at the first absent one, throwing an error that names it. Otherwise bind returns a
 * holder whose final fields never change.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixFavReadsContextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtClearBookCache;

  @NonNull
  public final TextView txtDeleteBook;

  @NonNull
  public final TextView txtDownloadBook;

  @NonNull
  public final TextView txtDownloadingProgess;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind calls it, with five non-null TextViews. Because all five share a type,
   * the argument order in bind must match these parameters or a field would silently get the wrong
   * view.
   */
  private QuavitixFavReadsContextDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtClearBookCache, @NonNull TextView txtDeleteBook,
      @NonNull TextView txtDownloadBook, @NonNull TextView txtDownloadingProgess,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtClearBookCache = txtClearBookCache;
    this.txtDeleteBook = txtDeleteBook;
    this.txtDownloadBook = txtDownloadBook;
    this.txtDownloadingProgess = txtDownloadingProgess;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFavReadsContextDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFavReadsContextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new LinearLayout root rather than parent, and
    // bind can then cast it.
    View root = inflater.inflate(R.layout.quavitix_fav_reads_context_dialog_layout, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFavReadsContextDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Checks run from
    // txt_clear_book_cache to txt_title, and only the first absent view is reported.
    missingId: {
      id = R.id.txt_clear_book_cache;
      TextView txtClearBookCache = ViewBindings.findChildViewById(rootView, id);
      if (txtClearBookCache == null) {
        break missingId;
      }

      id = R.id.txt_delete_book;
      TextView txtDeleteBook = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteBook == null) {
        break missingId;
      }

      id = R.id.txt_download_book;
      TextView txtDownloadBook = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadBook == null) {
        break missingId;
      }

      id = R.id.txt_downloading_progess;
      TextView txtDownloadingProgess = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadingProgess == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all five lookups succeed.
      return new QuavitixFavReadsContextDialogLayoutBinding((LinearLayout) rootView,
          txtClearBookCache, txtDeleteBook, txtDownloadBook, txtDownloadingProgess, txtTitle);
    }
    // getResourceName turns the int id into its resource name, so the message ends in a form like
    // id/txt_title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
