/*
 * Binds the views of an outgoing chat row that pairs a message with a rich_link_card. It exposes
 * the message text, the card with its image and text views, and the time label as typed fields.
 * Both inflate methods load the layout and pass its root to bind, which looks up all eight
 * children by id before the private constructor stores them. Any missing child stops bind with a
 * NullPointerException that names it, so a built binding never holds a null field.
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

public final class RevechatsdkChatRowOutgoingMessageLinkNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout richLinkCard;

  @NonNull
  public final TextView richLinkDesp;

  @NonNull
  public final ImageView richLinkImage;

  @NonNull
  public final TextView richLinkTitle;

  @NonNull
  public final TextView richLinkUrl;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowOutgoingMessageLinkNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView messageView,
      @NonNull LinearLayout richLinkCard, @NonNull TextView richLinkDesp,
      @NonNull ImageView richLinkImage, @NonNull TextView richLinkTitle,
      @NonNull TextView richLinkUrl, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.messageView = messageView;
    this.richLinkCard = richLinkCard;
    this.richLinkDesp = richLinkDesp;
    this.richLinkImage = richLinkImage;
    this.richLinkTitle = richLinkTitle;
    this.richLinkUrl = richLinkUrl;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageLinkNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageLinkNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent adds the row below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_outgoing_message_link_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowOutgoingMessageLinkNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the views below rootView. Lookups follow a fixed order
      // from container_layout to timeView, so when several ids are missing only the first is
      // reported.
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.rich_link_card;
      LinearLayout richLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (richLinkCard == null) {
        break missingId;
      }

      id = R.id.rich_link_desp;
      TextView richLinkDesp = ViewBindings.findChildViewById(rootView, id);
      if (richLinkDesp == null) {
        break missingId;
      }

      id = R.id.rich_link_image;
      ImageView richLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (richLinkImage == null) {
        break missingId;
      }

      id = R.id.rich_link_title;
      TextView richLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (richLinkTitle == null) {
        break missingId;
      }

      id = R.id.rich_link_url;
      TextView richLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (richLinkUrl == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even after
      // all eight lookups have succeeded.
      return new RevechatsdkChatRowOutgoingMessageLinkNewBinding((LinearLayout) rootView,
          containerLayout, messageView, richLinkCard, richLinkDesp, richLinkImage, richLinkTitle,
          richLinkUrl, timeView);
    }
    // For example, if rich_link_title and rich_link_url are both missing, the title is looked up
    // first. id then holds R.id.rich_link_title, and the message ends in ":id/rich_link_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
