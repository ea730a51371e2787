/*
 * Binds the incoming text chat row, a LinearLayout with message, name and time text views, to
 * final fields; inflate creates the row and passes it to bind, which finds the three views in
 * order and either builds the binding or throws naming the first one absent.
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

public final class RevechatsdkChatRowIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowIncomingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull TextView nameView, @NonNull TextView timeView) {
    this.rootView = rootView;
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
  public static RevechatsdkChatRowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no container layout params; the caller adds getRoot to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so root stays the row itself; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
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

      // If nameView and timeView are both absent, the earlier nameView check breaks out first and
      // only nameView is named.
      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new RevechatsdkChatRowIncomingMessageBinding((LinearLayout) rootView, messageView,
          nameView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
