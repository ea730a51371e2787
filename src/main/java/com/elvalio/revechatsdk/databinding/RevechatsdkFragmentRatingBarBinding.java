/*
 * Gives typed access to the rating-screen layout: the banner subtree, cancel and submit buttons, a
 * rating bar, a message text view and a LinearLayout for custom questions. The inflate overloads
 * create the tree and delegate to bind. bind looks up the six children in a fixed order and
 * constructs an instance only when all are present, so callers can use every field without null
 * checks. A missing child aborts binding with an exception that names it.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

public final class RevechatsdkFragmentRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Bound only as a LinearLayout and none of its children are looked up here, so anything placed
   * inside it must be reached through this container.
   */
  @NonNull
  public final LinearLayout llCustomQuestionsHolder;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRatingMessage;

  private RevechatsdkFragmentRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull RevechatsdkPoweredByBannerBinding bannerLayout, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LinearLayout llCustomQuestionsHolder,
      @NonNull RatingBar ratingBar, @NonNull TextView tvRatingMessage) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llCustomQuestionsHolder = llCustomQuestionsHolder;
    this.ratingBar = ratingBar;
    this.tvRatingMessage = tvRatingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkFragmentRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkFragmentRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false and calling addView only when asked lets both paths return a binding
    // over the same root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.revechatsdk_fragment_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkFragmentRatingBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on a break, it identifies the failing child.
    // For example, a layout lacking ratingBar fails there even if tvRatingMessage exists.
    missingId: {
      id = R.id.banner_layout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      RevechatsdkPoweredByBannerBinding binding_bannerLayout = RevechatsdkPoweredByBannerBinding.bind(bannerLayout);

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_custom_questions_holder;
      LinearLayout llCustomQuestionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCustomQuestionsHolder == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRatingMessage;
      TextView tvRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingMessage == null) {
        break missingId;
      }

      return new RevechatsdkFragmentRatingBarBinding((LinearLayout) rootView, binding_bannerLayout,
          btnCancel, btnSubmit, llCustomQuestionsHolder, ratingBar, tvRatingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
