/*
 * Gives typed access to the views of the pre_chat_form_new layout, whose root is a ScrollView
 * holding text fields, labels, a spinner, a checkbox, buttons, image views and linear containers.
 * Both inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind resolves every child by ID in a fixed order and
 * throws at the first one it cannot find, so any instance it returns has all its view fields
 * non-null. Fields are final and set once in the private constructor.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete view types.
 */
public final class PreChatFormNewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which narrows its type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextSubject;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final TextView labelTextDepartment;

  @NonNull
  public final TextView labelTextEmail;

  @NonNull
  public final TextView labelTextMessage;

  @NonNull
  public final TextView labelTextName;

  @NonNull
  public final TextView labelTextPhone;

  @NonNull
  public final TextView labelTextSubject;

  @NonNull
  public final LinearLayout llCustomQuestionsHolder;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Spinner spinnerDepartment;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up among the children.
   */
  @NonNull
  public final ScrollView svOfflineOnlinePreChatForm;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textTitleContent;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRequired;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private PreChatFormNewBinding(@NonNull ScrollView rootView, @NonNull Button buttonSend,
      @NonNull CheckBox checkboxAgree, @NonNull EditText editTextEmail,
      @NonNull EditText editTextMessage, @NonNull EditText editTextName,
      @NonNull EditText editTextPhone, @NonNull EditText editTextSubject,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull TextView labelTextDepartment, @NonNull TextView labelTextEmail,
      @NonNull TextView labelTextMessage, @NonNull TextView labelTextName,
      @NonNull TextView labelTextPhone, @NonNull TextView labelTextSubject,
      @NonNull LinearLayout llCustomQuestionsHolder, @NonNull LinearLayout llPhoneContainer,
      @NonNull LinearLayout llSignIn, @NonNull Button loginButton,
      @NonNull Spinner spinnerDepartment, @NonNull ScrollView svOfflineOnlinePreChatForm,
      @NonNull TextView textPrivacy, @NonNull TextView textTitleContent, @NonNull TextView tvOr,
      @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.checkboxAgree = checkboxAgree;
    this.editTextEmail = editTextEmail;
    this.editTextMessage = editTextMessage;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.editTextSubject = editTextSubject;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.labelTextDepartment = labelTextDepartment;
    this.labelTextEmail = labelTextEmail;
    this.labelTextMessage = labelTextMessage;
    this.labelTextName = labelTextName;
    this.labelTextPhone = labelTextPhone;
    this.labelTextSubject = labelTextSubject;
    this.llCustomQuestionsHolder = llCustomQuestionsHolder;
    this.llPhoneContainer = llPhoneContainer;
    this.llSignIn = llSignIn;
    this.loginButton = loginButton;
    this.spinnerDepartment = spinnerDepartment;
    this.svOfflineOnlinePreChatForm = svOfflineOnlinePreChatForm;
    this.textPrivacy = textPrivacy;
    this.textTitleContent = textTitleContent;
    this.tvOr = tvOr;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static PreChatFormNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static PreChatFormNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.pre_chat_form_new, parent, false);
    // Attaching here, after inflation, keeps the returned view as the layout root in both cases,
    // so bind runs on the same kind of view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first missing one. The root must be a
   * ScrollView, or the casts throw ClassCastException.
   */
  @NonNull
  public static PreChatFormNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the ID of the view that was not found.
    missingId: {
      id = R.id.buttonSend;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.checkboxAgree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      // If buttonSend and checkboxAgree are found but this view is not, id is left at
      // R.id.editTextEmail when the block is exited, and that ID is the one reported.
      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextSubject;
      EditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.labelTextDepartment;
      TextView labelTextDepartment = ViewBindings.findChildViewById(rootView, id);
      if (labelTextDepartment == null) {
        break missingId;
      }

      id = R.id.labelTextEmail;
      TextView labelTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelTextEmail == null) {
        break missingId;
      }

      id = R.id.labelTextMessage;
      TextView labelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelTextMessage == null) {
        break missingId;
      }

      id = R.id.labelTextName;
      TextView labelTextName = ViewBindings.findChildViewById(rootView, id);
      if (labelTextName == null) {
        break missingId;
      }

      id = R.id.labelTextPhone;
      TextView labelTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelTextPhone == null) {
        break missingId;
      }

      id = R.id.labelTextSubject;
      TextView labelTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (labelTextSubject == null) {
        break missingId;
      }

      id = R.id.ll_custom_questions_holder;
      LinearLayout llCustomQuestionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llCustomQuestionsHolder == null) {
        break missingId;
      }

      id = R.id.llPhoneContainer;
      LinearLayout llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.spinner_department;
      Spinner spinnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartment == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is cast directly, so it can never be missing,
      // only of the wrong type.
      ScrollView svOfflineOnlinePreChatForm = (ScrollView) rootView;

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textTitleContent;
      TextView textTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (textTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // svOfflineOnlinePreChatForm.
      return new PreChatFormNewBinding((ScrollView) rootView, buttonSend, checkboxAgree,
          editTextEmail, editTextMessage, editTextName, editTextPhone, editTextSubject, ivFacebook,
          ivGoogle, labelTextDepartment, labelTextEmail, labelTextMessage, labelTextName,
          labelTextPhone, labelTextSubject, llCustomQuestionsHolder, llPhoneContainer, llSignIn,
          loginButton, spinnerDepartment, svOfflineOnlinePreChatForm, textPrivacy, textTitleContent,
          tvOr, tvRequired);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
