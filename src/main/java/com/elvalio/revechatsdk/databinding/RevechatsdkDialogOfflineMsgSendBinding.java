/*
 * View binding for the offline-message dialog. inflate creates the view and bind requires one
 * descendant, btnOk, under a LinearLayout root. If the button is absent, bind throws
 * NullPointerException naming the missing resource.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.revechatsdk.R;

/**
 * Typed views of the "offline message sent" dialog.
 */
public final class RevechatsdkDialogOfflineMsgSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  private RevechatsdkDialogOfflineMsgSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkDialogOfflineMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkDialogOfflineMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.revechatsdk_dialog_offline_msg_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkDialogOfflineMsgSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      // btnOk is the only view looked up. A layout with extra children still binds.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new RevechatsdkDialogOfflineMsgSendBinding((LinearLayout) rootView, btnOk);
    }
    // Reached only when btnOk is absent, so id still holds R.id.btnOk and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
