/*
 * Gives typed access to the views of the offline-message layout so callers avoid repeated id
 * lookups. Both inflate overloads create the view tree and pass its root to bind, and callers may
 * also call bind on a root they inflated themselves. bind finds each required child in a fixed
 * order and wraps the banner and toolbar subtrees in their own binding objects. It builds an
 * instance only when every child is present, and otherwise throws. getRoot returns the
 * RelativeLayout root that holds the other fields.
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

public final class RevechatsdkFragmentOfflineMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is not a plain view but a nested binding created from the banner_layout child, and that
   * subtree's views are reached through it.
   */
  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView ivNotificationBanner;

  @NonNull
  public final RelativeLayout rlNotifyOffline;

  @NonNull
  public final RevechatsdkCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvBannerLoading;

  @NonNull
  public final TextView tvMsgNotify;

  private RevechatsdkFragmentOfflineMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout,
      @NonNull ImageView ivNotificationBanner, @NonNull RelativeLayout rlNotifyOffline,
      @NonNull RevechatsdkCustomToolbarBinding toolbar, @NonNull TextView tvBannerLoading,
      @NonNull TextView tvMsgNotify) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivNotificationBanner = ivNotificationBanner;
    this.rlNotifyOffline = rlNotifyOffline;
    this.toolbar = toolbar;
    this.tvBannerLoading = tvBannerLoading;
    this.tvMsgNotify = tvMsgNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached anywhere and its XML layout params are not
    // applied, so the caller adds getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so parent only supplies layout
    // params. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_offline_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentOfflineMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the shared error path below. id keeps the last identifier
    // tried, so the message names the first missing view in this order.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RevechatsdkCustomToolbarBinding binding_toolbar = RevechatsdkCustomToolbarBinding.bind(toolbar);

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

      // Throws ClassCastException if rootView is not a RelativeLayout, such as a root from another
      // layout that holds the same ids.
      return new RevechatsdkFragmentOfflineMsgBinding((RelativeLayout) rootView, binding_bannerLayout,
          ivNotificationBanner, rlNotifyOffline, binding_toolbar, tvBannerLoading, tvMsgNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
