/*
 * View binding for the incoming-call layout under a ConstraintLayout root. bind resolves the
 * accept and end icons, the background image, a constraint Group and the call-type text, in that
 * order, and the first missing id aborts with a NullPointerException naming it. inflate always
 * inflates without attaching and then optionally adds the root to parent, so the parent's layout
 * params apply either way.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Typed views of the incoming call screen.
 */
public final class RevechatsdkFragmentCallReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCallAccept;

  @NonNull
  public final ImageView imgCallEnd;

  @NonNull
  public final ImageView ivBackground;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references; it holds
   * no children of its own.
   */
  @NonNull
  public final Group revechatsdkGroupRcvCall;

  @NonNull
  public final TextView textCallType;

  private RevechatsdkFragmentCallReceiverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCallAccept, @NonNull ImageView imgCallEnd, @NonNull ImageView ivBackground, @NonNull Group revechatsdkGroupRcvCall, @NonNull TextView textCallType) {
    this.rootView = rootView;
    this.imgCallAccept = imgCallAccept;
    this.imgCallEnd = imgCallEnd;
    this.ivBackground = ivBackground;
    this.revechatsdkGroupRcvCall = revechatsdkGroupRcvCall;
    this.textCallType = textCallType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentCallReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentCallReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so layout params come from parent. The root is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_call_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentCallReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_call_accept;
      ImageView imgCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgCallAccept == null) {
        break missingId;
      }

      id = R.id.img_call_end;
      ImageView imgCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgCallEnd == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.revechatsdk_group_rcv_call;
      // Group is a View with an id, so findChildViewById finds it like any other widget.
      Group revechatsdkGroupRcvCall = ViewBindings.findChildViewById(rootView, id);
      if (revechatsdkGroupRcvCall == null) {
        break missingId;
      }

      id = R.id.text_call_type;
      TextView textCallType = ViewBindings.findChildViewById(rootView, id);
      if (textCallType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new RevechatsdkFragmentCallReceiverBinding((ConstraintLayout) rootView, imgCallAccept, imgCallEnd, ivBackground, revechatsdkGroupRcvCall, textCallType);
    }
    // Reached only after a break. id is the first lookup that returned null, and getResourceName
    // turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
