/*
 * Binds the incoming message row that carries a link preview. Besides sender name, message, time
 * and profile picture, it exposes views named for a rich-link card, title, description, URL and
 * image, plus two plain View fields, all final. inflate builds the row from its layout and passes
 * the root to bind, which checks twelve ids in a fixed order. The private constructor only runs
 * once all twelve are found, so a returned binding never holds a null view, and the first missing
 * id throws.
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
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;

public final class RevechatsdkChatRowIncomingMessageLinkNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and emptyViewBottom are typed as plain View, so any view class under their ids
   * passes bind.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View emptyViewBottom;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundedImageView profileImage;

  /**
   * A LinearLayout found by its own id; the layout must declare that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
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

  private RevechatsdkChatRowIncomingMessageLinkNewBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull View emptyViewBottom, @NonNull LinearLayout infoLayout,
      @NonNull TextView messageView, @NonNull TextView nameView,
      @NonNull RoundedImageView profileImage, @NonNull LinearLayout richLinkCard,
      @NonNull TextView richLinkDesp, @NonNull ImageView richLinkImage,
      @NonNull TextView richLinkTitle, @NonNull TextView richLinkUrl, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewBottom = emptyViewBottom;
    this.infoLayout = infoLayout;
    this.messageView = messageView;
    this.nameView = nameView;
    this.profileImage = profileImage;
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
    // Returns the same root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageLinkNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageLinkNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating so root is the row itself; when true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_message_link_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingMessageLinkNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The twelve checks stop at the first miss: with rich_link_url and timeView both absent, the
      // error names rich_link_url, which is checked earlier.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_bottom;
      View emptyViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBottom == null) {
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
      // RoundedImageView is a custom class from the ui.customview package; the layout must use it,
      // or a subclass, under profileImage.
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The five rich_link lookups run consecutively; a layout lacking all of them fails at
      // rich_link_card, the first of the five.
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

      // Reached only after all twelve lookups pass; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new RevechatsdkChatRowIncomingMessageLinkNewBinding((LinearLayout) rootView, emptyView,
          emptyViewBottom, infoLayout, messageView, nameView, profileImage, richLinkCard,
          richLinkDesp, richLinkImage, richLinkTitle, richLinkUrl, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
