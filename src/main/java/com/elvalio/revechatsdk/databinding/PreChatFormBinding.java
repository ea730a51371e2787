/*
 * Exposes every view of the pre_chat_form layout: a ScrollView holding name, email, phone, subject
 * and message inputs with their labels, plus other controls. Those include a department spinner, a
 * country code picker, an agreement checkbox, Facebook and Google images, a login button and a
 * send button. inflate produces the hierarchy and passes its root to bind. bind resolves 25
 * children by id in a fixed order and returns the binding only if all are present; the first
 * absent id stops the lookups and is reported by name. The root ScrollView is also exposed a
 * second time as svOfflineOnlinePreChatForm.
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

import com.hbb20.CountryCodePicker;
import com.elvalio.revechatsdk.R;

public final class PreChatFormBinding implements ViewBinding {
  /**
   * The form root, the same ScrollView that bind also stores in svOfflineOnlinePreChatForm.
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

  /**
   * Only the container reference is held here; this class adds nothing to it, so its contents are
   * left to the caller.
   */
  @NonNull
  public final LinearLayout llCustomQuestionsHolder;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final Button loginButton;

  /**
   * Typed as the picker class from the com.hbb20 library, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CountryCodePicker newCCP;

  @NonNull
  public final Spinner spinnerDepartment;

  /**
   * Not a separate view: bind assigns the root itself here, so it always refers to the same object
   * getRoot returns.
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
   * Private so only bind can build an instance. Argument order must match the field assignments
   * exactly: many parameters share a type, so a swapped pair would still compile but wire the
   * wrong views.
   */
  private PreChatFormBinding(@NonNull ScrollView rootView, @NonNull Button buttonSend,
      @NonNull CheckBox checkboxAgree, @NonNull EditText editTextEmail,
      @NonNull EditText editTextMessage, @NonNull EditText editTextName,
      @NonNull EditText editTextPhone, @NonNull EditText editTextSubject,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull TextView labelTextDepartment, @NonNull TextView labelTextEmail,
      @NonNull TextView labelTextMessage, @NonNull TextView labelTextName,
      @NonNull TextView labelTextPhone, @NonNull TextView labelTextSubject,
      @NonNull LinearLayout llCustomQuestionsHolder, @NonNull LinearLayout llPhoneContainer,
      @NonNull LinearLayout llSignIn, @NonNull Button loginButton,
      @NonNull CountryCodePicker newCCP, @NonNull Spinner spinnerDepartment,
      @NonNull ScrollView svOfflineOnlinePreChatForm, @NonNull TextView textPrivacy,
      @NonNull TextView textTitleContent, @NonNull TextView tvOr, @NonNull TextView tvRequired) {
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
    this.newCCP = newCCP;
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

  @NonNull
  public static PreChatFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreChatFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the inflater returns the ScrollView root itself, which bind
    // casts; attaching happens only below.
    View root = inflater.inflate(R.layout.pre_chat_form, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never
    // reaches this branch with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreChatFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw at its end; only a
    // complete set of views reaches the constructor call.
    missingId: {
      id = R.id.buttonSend;
      // Lookups run in the order written here. If several views are missing, only the first in
      // this order is reported, starting with buttonSend.
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.checkboxAgree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      // findChildViewById searches only the root's descendants, so every id from here on must be
      // inside the ScrollView rather than on it.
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

      id = R.id.newCCP;
      // Assigning to CountryCodePicker casts the found view, so a view of another type under this
      // id throws ClassCastException instead of the missing-id error.
      CountryCodePicker newCCP = ViewBindings.findChildViewById(rootView, id);
      if (newCCP == null) {
        break missingId;
      }

      id = R.id.spinner_department;
      Spinner spinnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartment == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since this view is the root and findChildViewById does
      // not match the root. A non-ScrollView root throws ClassCastException here, only after the
      // earlier lookups have succeeded.
      ScrollView svOfflineOnlinePreChatForm = (ScrollView) rootView;

      // The remaining four lookups run after the root cast, so a wrong root type is reported
      // before any of them is checked.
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

      // The root is passed both as rootView and as svOfflineOnlinePreChatForm, so getRoot and that
      // field return the same view.
      return new PreChatFormBinding((ScrollView) rootView, buttonSend, checkboxAgree, editTextEmail,
          editTextMessage, editTextName, editTextPhone, editTextSubject, ivFacebook, ivGoogle,
          labelTextDepartment, labelTextEmail, labelTextMessage, labelTextName, labelTextPhone,
          labelTextSubject, llCustomQuestionsHolder, llPhoneContainer, llSignIn, loginButton,
          newCCP, spinnerDepartment, svOfflineOnlinePreChatForm, textPrivacy, textTitleContent, tvOr,
          tvRequired);
    }
    // id still holds the value set just before the failing lookup; for example, a missing tv_or
    // puts the resource name for tv_or in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these ids surfaces as a NullPointerException, so callers catching
    // layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
