/*
 * Binds the views of an incoming video chat row and exposes the play button, the videoView image,
 * a download progress bar and the sender's name, picture and time as typed fields. Both inflate
 * methods load the layout and pass its root to bind, which looks up each child by id and only then
 * calls the private constructor. The mediaController field is not looked up like the others; it is
 * the root RelativeLayout itself, so it and getRoot() return the same object.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;

public final class RevechatsdkChatRowIncomingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Holds the same instance as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout mediaController;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ShapeableImageView videoView;

  private RevechatsdkChatRowIncomingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout mediaController,
      @NonNull TextView nameView, @NonNull ImageView playButton,
      @NonNull RoundedImageView profileImage, @NonNull ProgressBar progressBarDownload,
      @NonNull TextView timeView, @NonNull ShapeableImageView videoView) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.mediaController = mediaController;
    this.nameView = nameView;
    this.playButton = playButton;
    this.profileImage = profileImage;
    this.progressBarDownload = progressBarDownload;
    this.timeView = timeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowIncomingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached by hand below instead of by the inflater, and the parent here only
    // provides layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // No lookup is done because this view is the root, and findChildViewById searches only below
      // rootView. A root that is not a RelativeLayout throws ClassCastException here, after
      // info_layout is found and before the remaining lookups run.
      RelativeLayout mediaController = (RelativeLayout) rootView;

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.videoView;
      ShapeableImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already stored in mediaController.
      return new RevechatsdkChatRowIncomingVideoBinding((RelativeLayout) rootView, infoLayout,
          mediaController, nameView, playButton, profileImage, progressBarDownload, timeView,
          videoView);
    }
    // With a missing playButton, for instance, id still holds R.id.playButton, so the message ends
    // in ":id/playButton". nameView is checked before it and would be named instead if both were
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
