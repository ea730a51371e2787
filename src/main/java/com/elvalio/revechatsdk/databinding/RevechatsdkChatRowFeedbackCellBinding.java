/*
 * Binds the feedback chat row, a RelativeLayout whose ten views include an emoji rating bar, a
 * text input, a submit button and a rounded profile image, each exposed as a final field. inflate
 * creates the row from its layout and passes the root to bind, which resolves the views one by one
 * in a fixed order and throws on the first that is absent. The private constructor only runs once
 * all ten were found, so every field of a returned binding is set.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.customview.RoundedImageView;
import com.elvalio.revechatsdk.ui.emojiratingbar.EmojiRatingBar;

public final class RevechatsdkChatRowFeedbackCellBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its RelativeLayout type, which narrows the View
   * return type of the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiRatingBar emojiRatingBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final EditText outlinedEditText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView rateMsg;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView submitReview;

  @NonNull
  public final TextView timeView;

  private RevechatsdkChatRowFeedbackCellBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiRatingBar emojiRatingBar, @NonNull LinearLayout infoLayout,
      @NonNull TextView messageView, @NonNull TextView nameView,
      @NonNull EditText outlinedEditText, @NonNull RoundedImageView profileImage,
      @NonNull TextView rateMsg, @NonNull Button submitBtn, @NonNull TextView submitReview,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.emojiRatingBar = emojiRatingBar;
    this.infoLayout = infoLayout;
    this.messageView = messageView;
    this.nameView = nameView;
    this.outlinedEditText = outlinedEditText;
    this.profileImage = profileImage;
    this.rateMsg = rateMsg;
    this.submitBtn = submitBtn;
    this.submitReview = submitReview;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowFeedbackCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowFeedbackCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row itself for bind; when attachToParent is true the next step adds
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_feedback_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowFeedbackCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.emoji_rating_bar;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      EmojiRatingBar emojiRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiRatingBar == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.outlined_edit_text;
      EditText outlinedEditText = ViewBindings.findChildViewById(rootView, id);
      if (outlinedEditText == null) {
        break missingId;
      }

      // RoundedImageView is the project's custom view class, so the layout must declare that
      // class, or a subclass, under profileImage.
      id = R.id.profileImage;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.rate_msg;
      TextView rateMsg = ViewBindings.findChildViewById(rootView, id);
      if (rateMsg == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_review;
      TextView submitReview = ViewBindings.findChildViewById(rootView, id);
      if (submitReview == null) {
        break missingId;
      }

      // Checked last: if only timeView is missing, every earlier lookup succeeds and the error
      // names timeView; if submit_btn is missing too, it names submit_btn instead.
      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all ten lookups have passed.
      return new RevechatsdkChatRowFeedbackCellBinding((RelativeLayout) rootView, emojiRatingBar,
          infoLayout, messageView, nameView, outlinedEditText, profileImage, rateMsg, submitBtn,
          submitReview, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
