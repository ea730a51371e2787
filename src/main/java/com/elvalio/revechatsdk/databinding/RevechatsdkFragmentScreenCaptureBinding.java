/*
 * Binds the screen-capture layout's SurfaceView and toggle button under a LinearLayout root.
 * inflate builds the tree and delegates to bind, which throws if either child is absent.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentScreenCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain SurfaceView taken from the layout; nothing here touches its surface or holder.
   */
  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final Button toggle;

  private RevechatsdkFragmentScreenCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surface, @NonNull Button toggle) {
    this.rootView = rootView;
    this.surface = surface;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, and the caller places getRoot into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and addView runs only when requested, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_screen_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentScreenCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is no nested binding here. Both children are plain views found under rootView, surface
    // first, so a layout missing both reports surface.
    missingId: {
      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.toggle;
      Button toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new RevechatsdkFragmentScreenCaptureBinding((LinearLayout) rootView, surface, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
