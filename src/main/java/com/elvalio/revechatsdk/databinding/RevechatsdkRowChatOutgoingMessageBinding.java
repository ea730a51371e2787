/*
 * Wraps the outgoing-message chat row layout, a LinearLayout root with four required TextViews for
 * date, message, name and time. inflate creates the row from
 * R.layout.revechatsdk_row_chat_outgoing_message, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one that
 * is missing. Views are held in final fields, so an instance always refers to the same row.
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

public final class RevechatsdkRowChatOutgoingMessageBinding implements ViewBinding {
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
   * Private, so an instance exists only once bind has found every view.
   */
  private RevechatsdkRowChatOutgoingMessageBinding(@NonNull LinearLayout rootView,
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
  public static RevechatsdkRowChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row as the return value for bind, while parent still supplies
    // layout params. attachToParent set to true calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatOutgoingMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The order of lookups decides which id is reported. If messageView and timeView are both
    // missing, the break occurs at messageView, so only that name appears.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RevechatsdkRowChatOutgoingMessageBinding((LinearLayout) rootView, dateView,
          messageView, nameView, timeView);
    }
    // Executed only after a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
