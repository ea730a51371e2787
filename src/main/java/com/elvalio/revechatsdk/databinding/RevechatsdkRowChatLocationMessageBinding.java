/*
 * Wraps the location-message chat row layout. Its LinearLayout root holds an ImageView, mapView,
 * and three TextViews for date, message and time. inflate creates the tree from
 * R.layout.revechatsdk_row_chat_location_message and calls bind on its root. bind resolves each
 * child by id in field order and throws a NullPointerException naming the first one it cannot
 * find. Only a fully resolved set of views produces an instance.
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

public final class RevechatsdkRowChatLocationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private RevechatsdkRowChatLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateView, @NonNull ImageView mapView, @NonNull TextView messageView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.mapView = mapView;
    this.messageView = messageView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkRowChatLocationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowChatLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. false keeps the inflated
    // row as the return value, and addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.revechatsdk_row_chat_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowChatLocationMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. With
    // dateView present and mapView missing, the error reports mapView, and later views are not
    // checked.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new RevechatsdkRowChatLocationMessageBinding((LinearLayout) rootView, dateView,
          mapView, messageView, timeView);
    }
    // Only reached through a break. The numeric id is converted to its resource name for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
