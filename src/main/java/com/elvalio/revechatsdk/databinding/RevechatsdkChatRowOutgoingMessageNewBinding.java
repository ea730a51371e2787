/*
 * Gives typed access to the views of one outgoing-message chat row, built either by inflating its
 * layout or from a root view that already exists. Both inflate overloads end in bind, which looks
 * up four required children by id. It then either returns an object with every field set or throws
 * a NullPointerException naming the first id it could not find.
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

public final class RevechatsdkChatRowOutgoingMessageNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the View promised by
   * ViewBinding to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowOutgoingMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull LinearLayout messageContainer,
      @NonNull TextView messageView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.messageContainer = messageContainer;
    this.messageView = messageView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false builds layout params from the parent without
    // attaching; attaching happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_outgoing_message_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed; with
    // empty_view found and message_container absent, the message ends with the resource name of
    // message_container.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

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

      // The cast requires the row's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new RevechatsdkChatRowOutgoingMessageNewBinding((LinearLayout) rootView, emptyView,
          messageContainer, messageView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
