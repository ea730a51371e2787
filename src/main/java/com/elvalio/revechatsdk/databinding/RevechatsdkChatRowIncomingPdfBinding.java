/*
 * Binds the views of an incoming document chat row and exposes twelve children as typed fields,
 * including the doc_name, doc_size and doc_type labels, the download image and a progress bar.
 * Both inflate methods load the layout and pass its root to bind. bind looks each child up by id
 * and calls the private constructor only once all twelve are found. Any missing child ends the
 * lookup at once with a NullPointerException, so no instance holds a null field.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;

public final class RevechatsdkChatRowIncomingPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final TextView docType;

  @NonNull
  public final ImageView download;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowIncomingPdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView docImage,
      @NonNull TextView docName, @NonNull TextView docSize, @NonNull TextView docType,
      @NonNull ImageView download, @NonNull View emptyView, @NonNull LinearLayout infoLayout,
      @NonNull TextView nameView, @NonNull RoundedImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.docImage = docImage;
    this.docName = docName;
    this.docSize = docSize;
    this.docType = docType;
    this.download = download;
    this.emptyView = emptyView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowIncomingPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params, and the row
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; attaching is done by hand below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_pdf, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Attached and detached rows both go through the same id checks.
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so each id here must belong to a
      // descendant, not to the root itself. The checks follow this fixed order, beginning with
      // container_layout.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.doc_image;
      ImageView docImage = ViewBindings.findChildViewById(rootView, id);
      if (docImage == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_size;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      id = R.id.doc_type;
      TextView docType = ViewBindings.findChildViewById(rootView, id);
      if (docType == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded; the cast then requires the
      // layout root to be a LinearLayout, or it throws ClassCastException.
      return new RevechatsdkChatRowIncomingPdfBinding((LinearLayout) rootView, containerLayout,
          docImage, docName, docSize, docType, download, emptyView, infoLayout, nameView,
          profileImage, progressBar, timeView);
    }
    // id holds whichever lookup failed first. For example, if both download and progress_bar are
    // missing, download is checked earlier, so the message names its ":id/download" resource in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
