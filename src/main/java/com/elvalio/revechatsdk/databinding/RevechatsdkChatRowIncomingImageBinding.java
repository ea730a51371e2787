/*
 * Binds the incoming image chat row, a LinearLayout whose views include the image, sender name and
 * time, a profile picture, two progress bars and a retry-upload container, each held in a final
 * field. inflate builds the row from its layout and hands the root to bind, which resolves nine
 * views in a fixed order and throws on the first one absent, so a returned binding always has
 * every field set.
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

public final class RevechatsdkChatRowIncomingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under empty_view; only its presence is
   * checked.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryUpload;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ProgressBar uploadingNotStartedProgress;

  private RevechatsdkChatRowIncomingImageBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull ImageView imageView, @NonNull LinearLayout infoLayout,
      @NonNull TextView nameView, @NonNull RoundedImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout retryUpload,
      @NonNull TextView timeView, @NonNull ProgressBar uploadingNotStartedProgress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.nameView = nameView;
    this.profileImage = profileImage;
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
  public static RevechatsdkChatRowIncomingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row that bind walks; parent only lends layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order decides the error: with empty_view and timeView both absent, the first check fails
      // and names empty_view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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
      // The layout must declare RoundedImageView or a subclass here; a plain ImageView under
      // profileImage throws ClassCastException on assignment.
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar and uploading_not_started_progress are distinct ids, and both must be present
      // in the layout for bind to succeed.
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

      // Last lookup: a binding is built only after this ninth view is found.
      id = R.id.uploading_not_started_progress;
      ProgressBar uploadingNotStartedProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingNotStartedProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException once every
      // lookup has passed.
      return new RevechatsdkChatRowIncomingImageBinding((LinearLayout) rootView, emptyView,
          imageView, infoLayout, nameView, profileImage, progressBar, retryUpload, timeView,
          uploadingNotStartedProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
