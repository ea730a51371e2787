/*
 * Gives typed access to the video-call screen's views under a ConstraintLayout root: two WebRTC
 * SurfaceViewRenderer surfaces, four ShapeableImageView icons, three TextViews, a constraint Group
 * and three Guidelines. Both inflate overloads end in bind, which fetches all thirteen children by
 * id in a fixed order and builds the object only when each one is present; otherwise it throws
 * naming the first absent id.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RevechatsdkFragmentVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * WebRTC renderer for a video stream; this class only locates it, so preparing it to show frames
   * is left to the code holding the binding.
   */
  @NonNull
  public final SurfaceViewRenderer glviewCall;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so toggling it
   * shows or hides those views together.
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

  /**
   * A second SurfaceViewRenderer, a distinct view from glviewCall; each one is set up on its own.
   */
  @NonNull
  public final SurfaceViewRenderer pipViewCall;

  /**
   * Guidelines draw nothing and only anchor constraints; moving one, for example with
   * setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline revechatsdkGuidelineH1;

  @NonNull
  public final Guideline revechatsdkGuidelineV1;

  @NonNull
  public final Guideline revechatsdkGuidelineV2;

  @NonNull
  public final TextView textCallerName;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallStatus;

  /**
   * Private, so bind is the only source of instances, and every argument has already been checked
   * to be non-null.
   */
  private RevechatsdkFragmentVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceViewRenderer glviewCall, @NonNull Group groupIcons,
      @NonNull ShapeableImageView imgEndCall, @NonNull ShapeableImageView imgMic,
      @NonNull ShapeableImageView imgSpeaker, @NonNull ShapeableImageView ivBack,
      @NonNull SurfaceViewRenderer pipViewCall, @NonNull Guideline revechatsdkGuidelineH1,
      @NonNull Guideline revechatsdkGuidelineV1, @NonNull Guideline revechatsdkGuidelineV2,
      @NonNull TextView textCallerName, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallStatus) {
    this.rootView = rootView;
    this.glviewCall = glviewCall;
    this.groupIcons = groupIcons;
    this.imgEndCall = imgEndCall;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.ivBack = ivBack;
    this.pipViewCall = pipViewCall;
    this.revechatsdkGuidelineH1 = revechatsdkGuidelineH1;
    this.revechatsdkGuidelineV1 = revechatsdkGuidelineV1;
    this.revechatsdkGuidelineV2 = revechatsdkGuidelineV2;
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
  public static RevechatsdkFragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentVideoCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup leaves id at the failing value and jumps past the return to the exception
    // below.
    missingId: {
      // The lookup order fixes which id is reported: if both img_mic and tv_call_status are
      // absent, img_mic is checked first and is the one named.
      id = R.id.glview_call;
      SurfaceViewRenderer glviewCall = ViewBindings.findChildViewById(rootView, id);
      if (glviewCall == null) {
        break missingId;
      }

      id = R.id.group_icons;
      // Group is itself a View in the hierarchy, which is why findChildViewById can return it like
      // any other child.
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

      id = R.id.pipView_call;
      SurfaceViewRenderer pipViewCall = ViewBindings.findChildViewById(rootView, id);
      if (pipViewCall == null) {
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

      // Requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new RevechatsdkFragmentVideoCallBinding((ConstraintLayout) rootView, glviewCall,
          groupIcons, imgEndCall, imgMic, imgSpeaker, ivBack, pipViewCall, revechatsdkGuidelineH1,
          revechatsdkGuidelineV1, revechatsdkGuidelineV2, textCallerName, tvCallDuration,
          tvCallStatus);
    }
    // The message carries the full resource name, for example ending in id/img_mic, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
