/*
 * Gives typed access to the screen-sharing layout under a ConstraintLayout root: an org.webrtc
 * SurfaceViewRenderer, a Group, four ShapeableImageView icons, three ImageViews, three guidelines
 * and three text views. The inflate overloads create the tree and delegate to bind. bind looks up
 * fifteen children in a fixed order and builds an instance only when each is found. The root
 * itself is exposed twice, through getRoot and through screenSharingLayout.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.revechatsdk.R;

import org.webrtc.SurfaceViewRenderer;

public final class RevechatsdkFragmentScreenSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only finds the renderer and never initialises or releases it.
   */
  @NonNull
  public final SurfaceViewRenderer glviewCall;

  /**
   * A ConstraintLayout Group is a helper that is present in the view tree, so it must exist as a
   * child like any other view or binding fails.
   */
  @NonNull
  public final Group groupIcons;

  @NonNull
  public final ShapeableImageView imgEndCall;

  @NonNull
  public final ShapeableImageView imgMic;

  @NonNull
  public final ShapeableImageView imgSpeaker;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Guidelines are also views in the tree, so all three must be present even though they draw
   * nothing.
   */
  @NonNull
  public final Guideline revechatsdkGuidelineH1;

  @NonNull
  public final Guideline revechatsdkGuidelineV1;

  @NonNull
  public final Guideline revechatsdkGuidelineV2;

  @NonNull
  public final ImageView screenOff;

  @NonNull
  public final ImageView screenOn;

  /**
   * Same object as rootView, because bind casts the root into this field rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout screenSharingLayout;

  @NonNull
  public final TextView textCallerName;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallStatus;

  private RevechatsdkFragmentScreenSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceViewRenderer glviewCall, @NonNull Group groupIcons,
      @NonNull ShapeableImageView imgEndCall, @NonNull ShapeableImageView imgMic,
      @NonNull ShapeableImageView imgSpeaker, @NonNull ShapeableImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull Guideline revechatsdkGuidelineH1,
      @NonNull Guideline revechatsdkGuidelineV1, @NonNull Guideline revechatsdkGuidelineV2,
      @NonNull ImageView screenOff, @NonNull ImageView screenOn,
      @NonNull ConstraintLayout screenSharingLayout, @NonNull TextView textCallerName,
      @NonNull TextView tvCallDuration, @NonNull TextView tvCallStatus) {
    this.rootView = rootView;
    this.glviewCall = glviewCall;
    this.groupIcons = groupIcons;
    this.imgEndCall = imgEndCall;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.revechatsdkGuidelineH1 = revechatsdkGuidelineH1;
    this.revechatsdkGuidelineV1 = revechatsdkGuidelineV1;
    this.revechatsdkGuidelineV2 = revechatsdkGuidelineV2;
    this.screenOff = screenOff;
    this.screenOn = screenOn;
    this.screenSharingLayout = screenSharingLayout;
    this.textCallerName = textCallerName;
    this.tvCallDuration = tvCallDuration;
    this.tvCallStatus = tvCallStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentScreenSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentScreenSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView so that bind always receives the freshly
    // inflated root. Passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_screen_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentScreenSharingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early at the first missing id. With fifteen lookups, a layout lacking only
    // tv_call_status still runs fourteen successful lookups before failing on the last one.
    missingId: {
      id = R.id.glview_call;
      SurfaceViewRenderer glviewCall = ViewBindings.findChildViewById(rootView, id);
      if (glviewCall == null) {
        break missingId;
      }

      id = R.id.group_icons;
      Group groupIcons = ViewBindings.findChildViewById(rootView, id);
      if (groupIcons == null) {
        break missingId;
      }

      id = R.id.img_end_call;
      ShapeableImageView imgEndCall = ViewBindings.findChildViewById(rootView, id);
      if (imgEndCall == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ShapeableImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ShapeableImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.revechatsdk_guideline_h1;
      Guideline revechatsdkGuidelineH1 = ViewBindings.findChildViewById(rootView, id);
      if (revechatsdkGuidelineH1 == null) {
        break missingId;
      }

      id = R.id.revechatsdk_guideline_v1;
      Guideline revechatsdkGuidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (revechatsdkGuidelineV1 == null) {
        break missingId;
      }

      id = R.id.revechatsdk_guideline_v2;
      Guideline revechatsdkGuidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (revechatsdkGuidelineV2 == null) {
        break missingId;
      }

      id = R.id.screen_off;
      ImageView screenOff = ViewBindings.findChildViewById(rootView, id);
      if (screenOff == null) {
        break missingId;
      }

      id = R.id.screen_on;
      ImageView screenOn = ViewBindings.findChildViewById(rootView, id);
      if (screenOn == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root's own view is taken by a cast
      // instead of a lookup. This cast and the one in the constructor call below throw
      // ClassCastException for a root of another type.
      ConstraintLayout screenSharingLayout = (ConstraintLayout) rootView;

      id = R.id.text_caller_name;
      TextView textCallerName = ViewBindings.findChildViewById(rootView, id);
      if (textCallerName == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as screenSharingLayout, so getRoot and
      // that field return the same instance.
      return new RevechatsdkFragmentScreenSharingBinding((ConstraintLayout) rootView, glviewCall,
          groupIcons, imgEndCall, imgMic, imgSpeaker, ivBack, ivBackground, revechatsdkGuidelineH1,
          revechatsdkGuidelineV1, revechatsdkGuidelineV2, screenOff, screenOn, screenSharingLayout,
          textCallerName, tvCallDuration, tvCallStatus);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
