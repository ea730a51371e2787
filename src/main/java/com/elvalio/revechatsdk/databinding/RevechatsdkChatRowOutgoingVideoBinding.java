/*
 * Gives typed access to the views of one outgoing video chat row with a LinearLayout root.
 * Inflating builds the views from the row layout and hands the root to bind; bind can also wrap a
 * root created elsewhere. It finds seven required children in order, throws a NullPointerException
 * naming the first absent id, and otherwise returns an object whose fields are all non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.revechatsdk.R;

public final class RevechatsdkChatRowOutgoingVideoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which narrows ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retryUpload;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ProgressBar uploadingNotStartedProgress;

  @NonNull
  public final ShapeableImageView videoView;

  /**
   * Private: only bind creates instances, after every lookup returned a view.
   */
  private RevechatsdkChatRowOutgoingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull ImageView playButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout retryUpload,
      @NonNull TextView timeView, @NonNull ProgressBar uploadingNotStartedProgress,
      @NonNull ShapeableImageView videoView) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.retryUpload = retryUpload;
    this.timeView = timeView;
    this.uploadingNotStartedProgress = uploadingNotStartedProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false prevents attaching here; addView attaches only
    // on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_outgoing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup keeps the failing id after a break; if playButton is found
    // but progress_bar is not, the thrown message names progress_bar.
    missingId: {
      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.videoView;
      // The lookup's result type is inferred from the variable, so a view with this id that is not
      // a ShapeableImageView throws ClassCastException instead of counting as missing.
      ShapeableImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast demands a LinearLayout root.
      return new RevechatsdkChatRowOutgoingVideoBinding((LinearLayout) rootView, messageContainer,
          playButton, progressBar, retryUpload, timeView, uploadingNotStartedProgress, videoView);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
