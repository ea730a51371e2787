/*
 * Gives typed access to a video-playback screen: a VideoView, a play button, a close control, a
 * nested banner binding, and the RelativeLayout root, also exposed as frameContainer. Both inflate
 * overloads end in bind, which checks banner_layout, closeVideoViewContent, play_button and
 * videoViewContent in that order, returning a fully set object or throwing with the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentViewVideoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView closeVideoViewContent;

  /**
   * Same object as the root, so this field and getRoot return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final VideoView videoViewContent;

  private RevechatsdkFragmentViewVideoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView closeVideoViewContent, @NonNull RelativeLayout frameContainer,
      @NonNull ImageView playButton, @NonNull VideoView videoViewContent) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeVideoViewContent = closeVideoViewContent;
    this.frameContainer = frameContainer;
    this.playButton = playButton;
    this.videoViewContent = videoViewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentViewVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentViewVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_view_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentViewVideoContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The check order decides what is reported: if both play_button and videoViewContent are
    // absent, play_button is checked first and is the one named.
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The stored field is this nested binding, not the raw banner view; an exception from the
      // nested bind is not caught here.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.closeVideoViewContent;
      ImageView closeVideoViewContent = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoViewContent == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot fail and leaves id as it was; the
      // cast throws ClassCastException unless the top view is a RelativeLayout.
      RelativeLayout frameContainer = (RelativeLayout) rootView;

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.videoViewContent;
      // The generic lookup casts to VideoView, so a view with this id of another type throws
      // ClassCastException rather than counting as missing.
      VideoView videoViewContent = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContent == null) {
        break missingId;
      }

      return new RevechatsdkFragmentViewVideoContentBinding((RelativeLayout) rootView,
          binding_bannerLayout, closeVideoViewContent, frameContainer, playButton, videoViewContent);
    }
    // getResourceName turns the failing integer into a readable name ending in, for example,
    // id/videoViewContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
