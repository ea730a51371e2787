/*
 * Wraps the row_chat_re_incoming_message layout: a LinearLayout root with required date, message,
 * name and time TextViews. inflate builds the view tree from that layout and hands the root to
 * bind. bind locates each child by id and returns a binding only when all four exist. Otherwise it
 * throws a NullPointerException that carries the resource name of the first missing view.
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

public final class RevechatsdkRowChatReIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so callers must go through inflate or bind, which check all four children.
   */
  private RevechatsdkRowChatReIncomingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView, @NonNull TextView messageView, @NonNull TextView nameView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.messageView = messageView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkRowChatReIncomingMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the row has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatReIncomingMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row instead of the parent, which bind needs; parent is
    // still used for layout params. A true attachToParent then attaches the row and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_re_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatReIncomingMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup. If dateView alone is missing, the first check breaks
    // with id equal to R.id.dateView, and no other view is looked up.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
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

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a LinearLayout.
      return new RevechatsdkRowChatReIncomingMessageBinding((LinearLayout) rootView, dateView,
          messageView, nameView, timeView);
    }
    // Only reached through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
