/*
 * Binds the receive_link_layout views: a LinearLayout root holding a card container, text views
 * named for title, description, URL and time, and an image view. inflate inflates the layout and
 * delegates to bind. bind finds each of the six children by ID and throws, naming the ID, if any
 * is absent.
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

/**
 * No field here aliases the root; all six public fields are children found by ID.
 */
public final class ReceiveLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sendLinkCard;

  @NonNull
  public final TextView sendLinkDesp;

  @NonNull
  public final ImageView sendLinkImage;

  @NonNull
  public final TextView sendLinkTitle;

  @NonNull
  public final TextView sendLinkUrl;

  @NonNull
  public final TextView timeView;

  private ReceiveLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sendLinkCard, @NonNull TextView sendLinkDesp,
      @NonNull ImageView sendLinkImage, @NonNull TextView sendLinkTitle,
      @NonNull TextView sendLinkUrl, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.sendLinkCard = sendLinkCard;
    this.sendLinkDesp = sendLinkDesp;
    this.sendLinkImage = sendLinkImage;
    this.sendLinkTitle = sendLinkTitle;
    this.sendLinkUrl = sendLinkUrl;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is inflated against parent
   * only for layout params and is attached afterwards, so the returned root is always the layout's
   * own.
   */
  @NonNull
  public static ReceiveLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. A different root type makes the final cast throw
   * ClassCastException even when all six children exist.
   */
  @NonNull
  public static ReceiveLinkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both send_link_image and timeView are missing, the error
    // names send_link_image, the first one reached.
    missingId: {
      id = R.id.send_link_card;
      LinearLayout sendLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkCard == null) {
        break missingId;
      }

      id = R.id.send_link_desp;
      TextView sendLinkDesp = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkDesp == null) {
        break missingId;
      }

      id = R.id.send_link_image;
      ImageView sendLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkImage == null) {
        break missingId;
      }

      id = R.id.send_link_title;
      TextView sendLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkTitle == null) {
        break missingId;
      }

      id = R.id.send_link_url;
      TextView sendLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkUrl == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Only reached with all six references non-null.
      return new ReceiveLinkLayoutBinding((LinearLayout) rootView, sendLinkCard, sendLinkDesp,
          sendLinkImage, sendLinkTitle, sendLinkUrl, timeView);
    }
    // Converts the ID that id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
