/*
 * Gives typed access to an image-viewing screen: a ZoomClass view holding the image, a close
 * control, a nested banner binding and the RelativeLayout root, also exposed as frameContainer.
 * Both inflate overloads end in bind, which checks banner_layout, closeImageContentView and
 * imageView in that order and throws naming the first one it cannot find.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.camera.ZoomClass;

public final class RevechatsdkFragmentViewImageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView closeImageContentView;

  /**
   * Same object as the root, so this field and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final ZoomClass imageView;

  private RevechatsdkFragmentViewImageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView closeImageContentView, @NonNull RelativeLayout frameContainer,
      @NonNull ZoomClass imageView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeImageContentView = closeImageContentView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentViewImageContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentViewImageContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_view_image_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentViewImageContentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The banner's view is handed to its own binding class, whose result is stored instead of
      // the raw view; any exception from that call passes straight out.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.closeImageContentView;
      ImageView closeImageContentView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageContentView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing; the cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout frameContainer = (RelativeLayout) rootView;

      id = R.id.imageView;
      // The declared type makes the generic lookup cast the found view to ZoomClass, so a view
      // with this id of another type throws ClassCastException rather than breaking out.
      ZoomClass imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new RevechatsdkFragmentViewImageContentBinding((RelativeLayout) rootView,
          binding_bannerLayout, closeImageContentView, frameContainer, imageView);
    }
    // The message ends with the full resource name, such as package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
