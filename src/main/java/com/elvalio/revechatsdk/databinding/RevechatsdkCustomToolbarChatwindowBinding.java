/*
 * View binding for the chat window toolbar. inflate creates the layout and hands it to bind, which
 * looks up each required child by id in a fixed order and stops at the first one it cannot find.
 * The labelled block gives every lookup one shared failure path, and that path reports the
 * resource name of the id that failed. The root is cast to LinearLayout, so a layout with a
 * different root type fails in bind with a ClassCastException.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Typed views of the chat window toolbar: back, agent picture, title, subtitle and the menu button.
 */
public final class RevechatsdkCustomToolbarChatwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agentImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RevechatsdkCustomToolbarChatwindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView agentImage, @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agentImage = agentImage;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkCustomToolbarChatwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkCustomToolbarChatwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params, and then adds the root by
    // hand. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.revechatsdk_custom_toolbar_chatwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkCustomToolbarChatwindowBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.agentImage;
      // findChildViewById searches the root's descendants but not the root itself.
      ImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RevechatsdkCustomToolbarChatwindowBinding((LinearLayout) rootView, agentImage, ivBack, ivMenu, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
