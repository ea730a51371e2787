/*
 * Binds the camera layout to typed fields. inflate builds the view tree and hands it to bind,
 * which looks up each required view by id, wraps the banner subtree in its own binding and passes
 * everything to the private constructor. The lookups run in a fixed order inside one labelled
 * block. The first id that is not found aborts the rest and is reported by resource name in a
 * NullPointerException. An instance holds only view references set at construction, and getRoot
 * returns the same view that was passed to bind.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkPoweredByBannerBinding;

/**
 * Typed views of the camera screen: preview, photo/video switch, capture and the recording timer.
 */
public final class RevechatsdkFragmentCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the banner_layout view with
   * RevechatsdkPoweredByBannerBinding.bind, so the banner's root is reached through
   * bannerLayout.getRoot().
   */
  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final RelativeLayout cameraView;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final ImageView closeCameraView;

  @NonNull
  public final ImageView closeResultView;

  @NonNull
  public final ImageView imagePicker;

  @NonNull
  public final TextView photo;

  @NonNull
  public final PreviewView previvewView;

  @NonNull
  public final ImageView recordingIndicator;

  @NonNull
  public final RelativeLayout resultView;

  @NonNull
  public final ImageView rotateCamera;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final LinearLayout timerHolder;

  @NonNull
  public final TextView video;

  /**
   * Private so that instances come only from bind, which reaches this call only after every
   * argument was found in the tree.
   */
  private RevechatsdkFragmentCameraBinding(@NonNull RelativeLayout rootView, @NonNull RevechatsdkPoweredByBannerBinding bannerLayout, @NonNull RelativeLayout cameraView, @NonNull ImageView captureImage, @NonNull ImageView closeCameraView, @NonNull ImageView closeResultView, @NonNull ImageView imagePicker, @NonNull TextView photo, @NonNull PreviewView previvewView, @NonNull ImageView recordingIndicator, @NonNull RelativeLayout resultView, @NonNull ImageView rotateCamera, @NonNull Chronometer timer, @NonNull LinearLayout timerHolder, @NonNull TextView video) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cameraView = cameraView;
    this.captureImage = captureImage;
    this.closeCameraView = closeCameraView;
    this.closeResultView = closeResultView;
    this.imagePicker = imagePicker;
    this.photo = photo;
    this.previvewView = previvewView;
    this.recordingIndicator = recordingIndicator;
    this.resultView = resultView;
    this.rotateCamera = rotateCamera;
    this.timer = timer;
    this.timerHolder = timerHolder;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, not the
    // parent. Passing the parent still lets it compute layout params. When attachToParent is true
    // the root is added afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the constructor. Reaching the return at the end means
    // every lookup succeeded.
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById searches the views below rootView, not rootView itself.
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The banner is bound before the remaining lookups, so a banner root of the wrong type fails
      // here before later ids are checked.
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.camera_view;
      RelativeLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture_image;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.close_camera_view;
      ImageView closeCameraView = ViewBindings.findChildViewById(rootView, id);
      if (closeCameraView == null) {
        break missingId;
      }

      id = R.id.close_result_view;
      ImageView closeResultView = ViewBindings.findChildViewById(rootView, id);
      if (closeResultView == null) {
        break missingId;
      }

      id = R.id.image_picker;
      ImageView imagePicker = ViewBindings.findChildViewById(rootView, id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.previvew_view;
      PreviewView previvewView = ViewBindings.findChildViewById(rootView, id);
      if (previvewView == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      ImageView recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.result_view;
      RelativeLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rotate_camera;
      ImageView rotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (rotateCamera == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_holder;
      LinearLayout timerHolder = ViewBindings.findChildViewById(rootView, id);
      if (timerHolder == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new RevechatsdkFragmentCameraBinding((RelativeLayout) rootView, binding_bannerLayout, cameraView, captureImage, closeCameraView, closeResultView, imagePicker, photo, previvewView, recordingIndicator, resultView, rotateCamera, timer, timerHolder, video);
    }
    // Example: if close_result_view is absent, the four lookups before it succeed, id holds
    // R.id.close_result_view and getResourceName turns it into its resource name for the message.
    // When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
