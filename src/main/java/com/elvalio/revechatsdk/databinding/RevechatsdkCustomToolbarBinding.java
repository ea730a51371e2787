/*
 * Gives typed access to the views of a custom toolbar layout whose root is a CardView. The inflate
 * overloads build the views and pass the root to bind, which also accepts a root from elsewhere.
 * bind requires five children by id and throws a NullPointerException naming the first missing
 * one, so every field of a returned object is set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkCustomToolbarBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout genericToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RevechatsdkCustomToolbarBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout genericToolbar,
      @NonNull ImageView ivBack, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.genericToolbar = genericToolbar;
    this.ivBack = ivBack;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only and false keeps the root detached; with
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkCustomToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; if ivBack is
    // absent, the message ends with ivBack's resource name.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.genericToolbar;
      LinearLayout genericToolbar = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the toolbar root to be a CardView, otherwise ClassCastException is
      // thrown.
      return new RevechatsdkCustomToolbarBinding((CardView) rootView, containerLayout,
          genericToolbar, ivBack, subtitleText, titleText);
    }
    // getResourceName gives the full name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
