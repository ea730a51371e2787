/*
 * Gives typed access to the views of the revechatsdk_fragment_offline_msg_new layout: a banner
 * subtree, a notification image, a container and two text views, with no toolbar lookup. The
 * inflate overloads build the tree and pass its root to bind, and bind can also take a root
 * inflated elsewhere. An instance exists only if all five children are found, so every public
 * field is non-null once construction succeeds.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentOfflineMsgNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView ivNotificationBanner;

  @NonNull
  public final RelativeLayout rlNotifyOffline;

  @NonNull
  public final TextView tvBannerLoading;

  @NonNull
  public final TextView tvMsgNotify;

  private RevechatsdkFragmentOfflineMsgNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView ivNotificationBanner, @NonNull RelativeLayout rlNotifyOffline,
      @NonNull TextView tvBannerLoading, @NonNull TextView tvMsgNotify) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivNotificationBanner = ivNotificationBanner;
    this.rlNotifyOffline = rlNotifyOffline;
    this.tvBannerLoading = tvBannerLoading;
    this.tvMsgNotify = tvMsgNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a view tree
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is forced false, a given parent only shapes the root's layout params.
    // Attaching happens afterwards via addView, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_offline_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first absent id. For example, if both
    // tvBannerLoading and tv_msg_notify are missing, only tvBannerLoading is reported, since id
    // still holds it when the block is left.
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.iv_notification_banner;
      ImageView ivNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBanner == null) {
        break missingId;
      }

      id = R.id.rl_notify_offline;
      RelativeLayout rlNotifyOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyOffline == null) {
        break missingId;
      }

      id = R.id.tvBannerLoading;
      TextView tvBannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify;
      TextView tvMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotify == null) {
        break missingId;
      }

      return new RevechatsdkFragmentOfflineMsgNewBinding((RelativeLayout) rootView, binding_bannerLayout,
          ivNotificationBanner, rlNotifyOffline, tvBannerLoading, tvMsgNotify);
    }
    // Turns the numeric id into its package:type/entry name so the exception names the absent
    // layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
