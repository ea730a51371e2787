/*
 * Binds the views of an incoming text-message chat row, so callers reach its six children through
 * typed fields instead of repeated id lookups. Both inflate methods load the layout and pass its
 * root to bind. bind looks up every child by id and calls the private constructor only after all
 * of them are found. Calling bind directly on an already inflated row skips inflation but runs the
 * same checks, so every instance holds six non-null views.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;

public final class RevechatsdkChatRowIncomingMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowIncomingMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull LinearLayout infoLayout, @NonNull TextView messageView,
      @NonNull TextView nameView, @NonNull RoundedImageView profileImage,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.infoLayout = infoLayout;
    this.messageView = messageView;
    this.nameView = nameView;
    this.profileImage = profileImage;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, and the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below, and the parent only
    // lets its layout params apply. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with empty_view, so when several ids are absent the
      // exception names only the first one reached.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even after every child was found.
      return new RevechatsdkChatRowIncomingMessageNewBinding((LinearLayout) rootView, emptyView,
          infoLayout, messageView, nameView, profileImage, timeView);
    }
    // For example, if only timeView is missing, id still holds R.id.timeView here, and the message
    // ends with its "package:id/timeView" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
