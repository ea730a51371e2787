/*
 * Gives typed access to a screen with a VideoView and its play and close controls, a RecyclerView,
 * a message row with an emoji button, an emoji-capable text field and a send button, and a nested
 * banner binding. bind checks the required children by id in order; the banner is found as a plain
 * view and then bound through its own binding class, and the root itself serves as frameContainer.
 * If any id is absent, binding stops with an exception naming it.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the banner's binding rather than its view, so the banner's children are reached through
   * that object.
   */
  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView closeVideoView;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final EmojiAppCompatEditText enterMessage;

  /**
   * The same object as the root: bind stores the cast root here, so this field and getRoot return
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final VideoView videoView;

  private RevechatsdkFragmentVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView closeVideoView, @NonNull ImageView emojiBtn,
      @NonNull EmojiAppCompatEditText enterMessage, @NonNull RelativeLayout frameContainer,
      @NonNull ImageView playButton, @NonNull ImageView sendButton,
      @NonNull RelativeLayout sendLayout, @NonNull RecyclerView videoRecyclerView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeVideoView = closeVideoView;
    this.emojiBtn = emojiBtn;
    this.enterMessage = enterMessage;
    this.frameContainer = frameContainer;
    this.playButton = playButton;
    this.sendButton = sendButton;
    this.sendLayout = sendLayout;
    this.videoRecyclerView = videoRecyclerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand on the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentVideoViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still naming the missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.banner_layout;
      // Fetched as a plain View because only its presence is checked here; its typed contents come
      // from the nested bind.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; an exception it throws
      // is not caught and leaves this method unchanged.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.close_videoView;
      ImageView closeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoView == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.enterMessage;
      EmojiAppCompatEditText enterMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterMessage == null) {
        break missingId;
      }

      // The root is reused directly: no lookup, no change to id, and it cannot be missing; the
      // cast throws ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout frameContainer = (RelativeLayout) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // frameContainer and the root argument are the same object.
      return new RevechatsdkFragmentVideoViewBinding((RelativeLayout) rootView,
          binding_bannerLayout, closeVideoView, emojiBtn, enterMessage, frameContainer, playButton,
          sendButton, sendLayout, videoRecyclerView, videoView);
    }
    // The message ends with the full resource name of the first absent view, such as
    // package:id/send_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
