/*
 * Gives typed access to the views of a typing-message chat row whose root is a RelativeLayout,
 * including three custom view classes. Both inflate overloads build the views from the row layout
 * and finish in bind, which can also wrap an existing root. bind looks up seven children in a
 * fixed order; the first id that yields no view ends the search with a NullPointerException naming
 * it, so a returned object has all fields set.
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
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;
import com.elvalio.revechatsdk.ui.dots.animation.textview.TextAndAnimationView;
import com.wang.avi.AVLoadingIndicatorView;

public final class RevechatsdkChatRowTypingMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout instead of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextAndAnimationView animatedDots;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingTyping;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowTypingMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextAndAnimationView animatedDots, @NonNull LinearLayout infoLayout,
      @NonNull AVLoadingIndicatorView loadingTyping, @NonNull TextView messageView,
      @NonNull TextView nameView, @NonNull RoundedImageView profileImage,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.animatedDots = animatedDots;
    this.infoLayout = infoLayout;
    this.loadingTyping = loadingTyping;
    this.messageView = messageView;
    this.nameView = nameView;
    this.profileImage = profileImage;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowTypingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowTypingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, and false stops the inflater attaching; addView attaches
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_typing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowTypingMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the id that failed; with
    // animated_dots and info_layout present but loading_typing absent, the message names
    // loading_typing.
    missingId: {
      id = R.id.animated_dots;
      TextAndAnimationView animatedDots = ViewBindings.findChildViewById(rootView, id);
      if (animatedDots == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loading_typing;
      // The variable's type fixes the lookup's result type, so a view with this id that is not an
      // AVLoadingIndicatorView throws ClassCastException rather than being reported missing.
      AVLoadingIndicatorView loadingTyping = ViewBindings.findChildViewById(rootView, id);
      if (loadingTyping == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // All seven views were found; the cast requires a RelativeLayout root.
      return new RevechatsdkChatRowTypingMessageBinding((RelativeLayout) rootView, animatedDots,
          infoLayout, loadingTyping, messageView, nameView, profileImage, timeView);
    }
    // getResourceName expands the failing id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
