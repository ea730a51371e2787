/*
 * Gives typed access to the start screen's views: a RelativeLayout root holding a progress area
 * with its ProgressBar and an error area with a message and an action text. Both inflate overloads
 * end in bind, which looks up the five children by id and either returns an object with every
 * field set or throws naming the first id it could not find.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorAction;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after every lookup
   * has succeeded.
   */
  private RevechatsdkFragmentStartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorAction, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorMessage, @NonNull LinearLayout progressLayout,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.progressLayout = progressLayout;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but the inflater never attaches; when
    // attachToParent is true the parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentStartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id; reaching the
    // return means all five views exist.
    missingId: {
      id = R.id.errorAction;
      TextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new RevechatsdkFragmentStartBinding((RelativeLayout) rootView, errorAction,
          errorLayout, errorMessage, progressLayout, progressLoading);
    }
    // getResourceName gives a name of the form package:id/entry, so a layout without error_message
    // fails with a message ending in id/error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
