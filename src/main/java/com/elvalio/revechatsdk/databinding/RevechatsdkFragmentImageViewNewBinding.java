/*
 * Binds the picked-images layout. inflate creates the tree, optionally adds it to a parent and
 * hands it to bind. bind checks five ids in the order banner, close, image, list, send, and wraps
 * the banner view in its own binding. The first id that is not found stops the lookups and is
 * named in a NullPointerException. The resulting object only holds view references fixed at
 * construction.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkPoweredByBannerBinding;

/**
 * Typed views of the picked-images screen: the large image, the strip of images and send.
 */
public final class RevechatsdkFragmentImageViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * The strip of images. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendButton;

  private RevechatsdkFragmentImageViewNewBinding(@NonNull RelativeLayout rootView, @NonNull RevechatsdkPoweredByBannerBinding bannerLayout, @NonNull ImageView closeImageView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentImageViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentImageViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root. When
    // requested, the root is attached afterwards with addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_image_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentImageViewNewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error path,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // Wraps the banner subtree. The banner binding casts its root to LinearLayout.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's top element to be of that type.
      return new RevechatsdkFragmentImageViewNewBinding((RelativeLayout) rootView, binding_bannerLayout, closeImageView, imageView, recyclerView, sendButton);
    }
    // Example: with send_button missing, the first four lookups succeed and the message names
    // send_button. With several views missing, only the earliest in this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
