/*
 * Wraps the row_chat_re_outgoing_message layout, whose LinearLayout root carries required date,
 * message, name and time TextViews. inflate creates the row from that layout and passes it to
 * bind. bind looks up each child by id in field order. It builds the binding only if none is
 * missing, and otherwise throws a NullPointerException that names the first absent view by its
 * resource name.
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

public final class RevechatsdkRowChatReOutgoingMessageBinding implements ViewBinding {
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
   * Private, so only bind creates instances, and only after each lookup succeeds.
   */
  private RevechatsdkRowChatReOutgoingMessageBinding(@NonNull LinearLayout rootView,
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
  public static RevechatsdkRowChatReOutgoingMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatReOutgoingMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the row rather than the parent requires false here. The parent is passed only for
    // layout params, and a true attachToParent then adds the row, which needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_re_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatReOutgoingMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups stop at the first null. With timeView as the only missing child, three views are
    // found first and the error reports timeView.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RevechatsdkRowChatReOutgoingMessageBinding((LinearLayout) rootView, dateView,
          messageView, nameView, timeView);
    }
    // id holds the failing lookup's id when control arrives here after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
