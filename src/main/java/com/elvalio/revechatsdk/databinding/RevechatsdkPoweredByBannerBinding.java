/*
 * Wraps the root of the banner layout in a typed binding. It looks up no child views, so bind only
 * rejects a null view and casts it to LinearLayout, and inflate inflates the layout and optionally
 * attaches it before binding.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.revechatsdk.R;

/**
 * Typed root of revechatsdk_powered_by_banner, the "powered by" strip included at the foot of the chat screens.
 */
public final class RevechatsdkPoweredByBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RevechatsdkPoweredByBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkPoweredByBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkPoweredByBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.revechatsdk_powered_by_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkPoweredByBannerBinding bind(@NonNull View rootView) {
    // Needed because there are no child lookups: (LinearLayout) null would succeed and leave
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RevechatsdkPoweredByBannerBinding((LinearLayout) rootView);
  }
}
