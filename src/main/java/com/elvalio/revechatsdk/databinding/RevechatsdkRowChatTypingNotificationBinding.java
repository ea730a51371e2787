/*
 * Wraps the typing-notification chat row layout: a LinearLayout root holding a LinearLayout and a
 * TextView, both required. inflate creates the tree from
 * R.layout.revechatsdk_row_chat_typing_notification and hands its root to bind. bind looks both
 * children up by their snake_case ids (layout_typing, typing_gif) and stores them under camelCase
 * field names. The first one missing causes a NullPointerException that names it.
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

public final class RevechatsdkRowChatTypingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTyping;

  @NonNull
  public final TextView typingGif;

  /**
   * Private, so an instance always holds both children, found by bind.
   */
  private RevechatsdkRowChatTypingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTyping, @NonNull TextView typingGif) {
    this.rootView = rootView;
    this.layoutTyping = layoutTyping;
    this.typingGif = typingGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkRowChatTypingNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the row is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatTypingNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row as the return value for bind. A true attachToParent adds it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_typing_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatTypingNotificationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // If layout_typing is missing, the break happens before typing_gif is looked up, so only
    // layout_typing is reported even when both are absent.
    missingId: {
      id = R.id.layout_typing;
      LinearLayout layoutTyping = ViewBindings.findChildViewById(rootView, id);
      if (layoutTyping == null) {
        break missingId;
      }

      id = R.id.typing_gif;
      TextView typingGif = ViewBindings.findChildViewById(rootView, id);
      if (typingGif == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new RevechatsdkRowChatTypingNotificationBinding((LinearLayout) rootView, layoutTyping,
          typingGif);
    }
    // Reached after a break; getResourceName turns the id, such as R.id.typing_gif, into a
    // readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
