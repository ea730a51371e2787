/*
 * Gives typed access to the views of one outgoing document chat row, whose root is a
 * RelativeLayout. The two inflate overloads create the views from the row layout and pass the root
 * to bind, which can also be called directly on a view from elsewhere. bind looks up thirteen
 * required children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its id. Otherwise every field of the returned object is set, so
 * callers never need to check them for null.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkChatRowOutgoingPdfBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, which returns it as RelativeLayout rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final ImageView docImageUploading;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final TextView docType;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryUpload;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final RelativeLayout uploadingLayout;

  @NonNull
  public final ProgressBar uploadingNotStartedProgress;

  @NonNull
  public final TextView uploadingProgressText;

  /**
   * Private, so instances only come from bind after all thirteen lookups have succeeded; arguments
   * are stored as given.
   */
  private RevechatsdkChatRowOutgoingPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView docImage,
      @NonNull ImageView docImageUploading, @NonNull TextView docName, @NonNull TextView docSize,
      @NonNull TextView docType, @NonNull ImageView download, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout retryUpload, @NonNull TextView timeView,
      @NonNull RelativeLayout uploadingLayout, @NonNull ProgressBar uploadingNotStartedProgress,
      @NonNull TextView uploadingProgressText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.docImage = docImage;
    this.docImageUploading = docImageUploading;
    this.docName = docName;
    this.docSize = docSize;
    this.docType = docType;
    this.download = download;
    this.progressBar = progressBar;
    this.retryUpload = retryUpload;
    this.timeView = timeView;
    this.uploadingLayout = uploadingLayout;
    this.uploadingNotStartedProgress = uploadingNotStartedProgress;
    this.uploadingProgressText = uploadingProgressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // it from attaching; addView below attaches on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_outgoing_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the id that was not found,
    // which the code after the block turns into the message.
    missingId: {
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

      id = R.id.doc_image_uploading;
      ImageView docImageUploading = ViewBindings.findChildViewById(rootView, id);
      if (docImageUploading == null) {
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

      // The lookup's result type comes from the variable, so a view with this id that is not a
      // ProgressBar fails with ClassCastException rather than returning null.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_upload;
      LinearLayout retryUpload = ViewBindings.findChildViewById(rootView, id);
      if (retryUpload == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.uploading_layout;
      RelativeLayout uploadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadingLayout == null) {
        break missingId;
      }

      id = R.id.uploading_not_started_progress;
      ProgressBar uploadingNotStartedProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingNotStartedProgress == null) {
        break missingId;
      }

      id = R.id.uploading_progress_text;
      TextView uploadingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgressText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast requires a RelativeLayout
      // root.
      return new RevechatsdkChatRowOutgoingPdfBinding((RelativeLayout) rootView, containerLayout,
          docImage, docImageUploading, docName, docSize, docType, download, progressBar,
          retryUpload, timeView, uploadingLayout, uploadingNotStartedProgress,
          uploadingProgressText);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so when only the
    // doc_size lookup fails the message ends in id/doc_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
