/*
 * Wraps the document row layout. Its RelativeLayout root holds an ImageView and three TextViews
 * for date, name and size. inflate builds the tree from R.layout.revechatsdk_row_document_view and
 * passes its root to bind. bind finds each child by id, in field order, and throws a
 * NullPointerException naming the first missing one. Unlike the chat row bindings, getRoot returns
 * a RelativeLayout, not a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkRowDocumentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView docDate;

  @NonNull
  public final ImageView docImageView;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  /**
   * Private, so instances come only from bind once all four children are found.
   */
  private RevechatsdkRowDocumentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView docDate, @NonNull ImageView docImageView, @NonNull TextView docName,
      @NonNull TextView docSize) {
    this.rootView = rootView;
    this.docDate = docDate;
    this.docImageView = docImageView;
    this.docName = docName;
    this.docSize = docSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkRowDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a container and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkRowDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated RelativeLayout itself, which bind needs; parent is still used for
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.revechatsdk_row_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkRowDocumentViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups go docDate, docImageView, docName, docSize. If docImageView and docSize are both
    // missing, the break occurs at docImageView and only that name is reported.
    missingId: {
      id = R.id.docDate;
      TextView docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.docImageView;
      ImageView docImageView = ViewBindings.findChildViewById(rootView, id);
      if (docImageView == null) {
        break missingId;
      }

      id = R.id.docName;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.docSize;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RevechatsdkRowDocumentViewBinding((RelativeLayout) rootView, docDate, docImageView,
          docName, docSize);
    }
    // Only reached through a break; id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
