/*
 * Binds the online pre-chat layout, whose only required child is the banner subtree, and exposes
 * that subtree as a nested binding under a LinearLayout root obtained from inflate or from a root
 * passed to bind.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentOnlinePreChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  private RevechatsdkFragmentOnlinePreChatBinding(@NonNull LinearLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentOnlinePreChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentOnlinePreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false at inflation and done by addView afterwards. A true attachToParent
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_online_pre_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentOnlinePreChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so
      // banner_layout must be a child inside this layout.
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new RevechatsdkFragmentOnlinePreChatBinding((LinearLayout) rootView, binding_bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
