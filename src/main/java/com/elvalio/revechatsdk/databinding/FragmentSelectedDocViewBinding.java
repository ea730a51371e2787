/*
 * Holds typed references to the views of the fragment_selected_doc_view layout, whose root is a
 * RelativeLayout, so callers can skip repeated lookups. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each required child by id and hands the banner view to its
 * own binding class. It then returns a fully filled instance, or throws an exception naming the
 * first id it could not find. Instances do not change once built, and getRoot returns the same
 * root view that bind received.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class FragmentSelectedDocViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView docImage;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final EmojiAppCompatEditText enterMessage;

  @NonNull
  public final RelativeLayout pdfImageContainer;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RelativeLayout sendLayout;

  /**
   * Private, so instances come only from bind, which checks every argument was found and is
   * non-null before calling it.
   */
  private FragmentSelectedDocViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout, @NonNull ImageView closeImageView,
      @NonNull ImageView docImage, @NonNull TextView docName, @NonNull TextView docSize,
      @NonNull ImageView emojiBtn, @NonNull EmojiAppCompatEditText enterMessage,
      @NonNull RelativeLayout pdfImageContainer, @NonNull ImageView sendButton,
      @NonNull RelativeLayout sendLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.closeImageView = closeImageView;
    this.docImage = docImage;
    this.docName = docName;
    this.docSize = docSize;
    this.emojiBtn = emojiBtn;
    this.enterMessage = enterMessage;
    this.pdfImageContainer = pdfImageContainer;
    this.sendButton = sendButton;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedDocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root's layout parameters are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedDocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so the inflater returns
    // the layout root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_selected_doc_view, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedDocViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // Only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById searches the children of rootView, not rootView itself, so each of these
      // ids must sit on a descendant.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The found banner view is handed to the banner's own binding, so its inner views are
      // exposed through bannerLayout.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.close_imageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.doc_image;
      ImageView docImage = ViewBindings.findChildViewById(rootView, id);
      if (docImage == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.doc_size;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.enterMessage;
      EmojiAppCompatEditText enterMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterMessage == null) {
        break missingId;
      }

      id = R.id.pdf_image_container;
      RelativeLayout pdfImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfImageContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups succeeded.
      return new FragmentSelectedDocViewBinding((RelativeLayout) rootView, binding_bannerLayout,
          closeImageView, docImage, docName, docSize, emojiBtn, enterMessage, pdfImageContainer,
          sendButton, sendLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/send_button, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as a NullPointerException, not a resources or state exception, so
    // callers catching it must use that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
