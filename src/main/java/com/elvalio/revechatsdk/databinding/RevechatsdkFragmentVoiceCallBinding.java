/*
 * Binds the voice call layout, a ConstraintLayout holding five image views and three text views.
 * inflate produces the tree and passes it to bind, which checks eight ids one after another and
 * builds the binding only when all are present. The first absent id ends the checks and is
 * reported through a NullPointerException carrying its resource name. There is no nested binding
 * here, so every field is a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Typed views of the voice call screen.
 */
public final class RevechatsdkFragmentVoiceCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's root to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEndCall;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView textCallerName;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallStatus;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null.
   */
  private RevechatsdkFragmentVoiceCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEndCall, @NonNull ImageView imgMic, @NonNull ImageView imgSpeaker, @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull TextView textCallerName, @NonNull TextView tvCallDuration, @NonNull TextView tvCallStatus) {
    this.rootView = rootView;
    this.imgEndCall = imgEndCall;
    this.imgMic = imgMic;
    this.imgSpeaker = imgSpeaker;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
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
  public static RevechatsdkFragmentVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below, because inflating with attachToRoot true would return the parent and bind would then
    // search the wrong root.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentVoiceCallBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one view is missing.
      id = R.id.img_end_call;
      ImageView imgEndCall = ViewBindings.findChildViewById(rootView, id);
      if (imgEndCall == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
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

      return new RevechatsdkFragmentVoiceCallBinding((ConstraintLayout) rootView, imgEndCall, imgMic, imgSpeaker, ivBack, ivBackground, textCallerName, tvCallDuration, tvCallStatus);
    }
    // Example: if tv_call_duration is missing, the six lookups before it succeed and
    // tv_call_status is never looked up. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
