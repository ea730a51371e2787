/*
 * Binds the views of an outgoing image chat row and exposes the image, its container, two progress
 * bars, the retry_upload layout and the time label as typed fields. Both inflate methods load the
 * layout and hand its root to bind, which finds each child by id and only then calls the private
 * constructor. The class never changes the views' state; showing or hiding the progress bars and
 * the retry layout is left to whoever holds the binding.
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

public final class RevechatsdkChatRowOutgoingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryUpload;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ProgressBar uploadingNotStartedProgress;

  private RevechatsdkChatRowOutgoingImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout messageContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout retryUpload,
      @NonNull TextView timeView, @NonNull ProgressBar uploadingNotStartedProgress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageContainer = messageContainer;
    this.progressBar = progressBar;
    this.retryUpload = retryUpload;
    this.timeView = timeView;
    this.uploadingNotStartedProgress = uploadingNotStartedProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true the row is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_outgoing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order, starting from imageView, so when several are missing
      // the first one reached is the one reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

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

      id = R.id.uploading_not_started_progress;
      ProgressBar uploadingNotStartedProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingNotStartedProgress == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new RevechatsdkChatRowOutgoingImageBinding((LinearLayout) rootView, imageView,
          messageContainer, progressBar, retryUpload, timeView, uploadingNotStartedProgress);
    }
    // For example, a layout lacking only retry_upload leaves id at R.id.retry_upload, giving a
    // message that ends in ":id/retry_upload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
