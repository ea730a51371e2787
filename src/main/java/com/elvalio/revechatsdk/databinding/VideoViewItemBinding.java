/*
 * Holds direct references to the root FrameLayout and the three child views of the video_view_item
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by id once and builds the instance. The constructor is private, so
 * bind is the only way to get one.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Typed views of one thumbnail of the picked-videos strip.
 */
public final class VideoViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View deleteBackground;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView videoContent;

  private VideoViewItemBinding(@NonNull FrameLayout rootView, @NonNull View deleteBackground, @NonNull ImageView deleteButton, @NonNull ImageView videoContent) {
    this.rootView = rootView;
    this.deleteBackground = deleteBackground;
    this.deleteButton = deleteButton;
    this.videoContent = videoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout gets its layout parameters, but attach is always false
    // here. Attaching is done by hand below, so the returned root is the inflated view rather than
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so when a lookup fails and the block is left, the message
    // names the view that was not found, for example delete_button when delete_background was
    // present.
    missingId: {
      id = R.id.delete_background;
      View deleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (deleteBackground == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.video_content;
      ImageView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type fails this cast.
      return new VideoViewItemBinding((FrameLayout) rootView, deleteBackground, deleteButton, videoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
