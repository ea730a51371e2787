/*
 * Wraps the received-image chat row layout so its child views can be used as typed fields. inflate
 * builds the view tree from R.layout.revechatsdk_row_chat_image_receive and passes its root to
 * bind. bind looks up six required children by id and stores them, with the LinearLayout root, in
 * final fields. A missing child ends binding with a NullPointerException that names the missing
 * id, so an instance exists only when every field holds a view. Callers can use inflate for a new
 * row or bind for a root view they already hold.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkRowChatImageReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private RevechatsdkRowChatImageReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView, @NonNull LinearLayout downloadLayout,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull TextView size,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.downloadLayout = downloadLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.size = size;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkRowChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false keeps
    // the return value the inflated root rather than the parent, so attaching is done by hand.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_image_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatImageReceiveBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Children are looked up in field order, and id keeps the last id tried. If both progressBar
    // and size are missing, the break happens at progressBar, and that is the name reported.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new RevechatsdkRowChatImageReceiveBinding((LinearLayout) rootView, dateView,
          downloadLayout, imageView, progressBar, size, timeView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
