/*
 * Wraps an inflated call-info chat row so callers reach its message, time and welcome views
 * through typed final fields instead of repeated id lookups. Either inflate overload builds the
 * row from its layout resource and passes the root to bind. bind resolves every child and only
 * then calls the private constructor, so a binding never holds a missing view, and any absent
 * child throws instead.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkChatRowCallInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final RelativeLayout welcomeLayout;

  @NonNull
  public final TextView welcomeMessage;

  private RevechatsdkChatRowCallInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull TextView timeView,
      @NonNull RelativeLayout welcomeLayout, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.timeView = timeView;
    this.welcomeLayout = welcomeLayout;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the row is built without container layout params and the
    // caller adds getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so root is the row itself, which bind needs; parent only lends
    // layout params, and a true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_call_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowCallInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Children are checked in this fixed order, so with timeView and welcomeMessage both absent
      // the error names timeView.
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      RelativeLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      id = R.id.welcomeMessage;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      return new RevechatsdkChatRowCallInfoBinding((LinearLayout) rootView, messageView, timeView,
          welcomeLayout, welcomeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
