/*
 * Abstract data binding for one quick-reply layout. It holds the text and card views from the
 * layout and a BotQuickReplyViewHolder variable, and the subclass decides whether that variable
 * reaches the views. inflate and bind go through DataBindingUtil with the default component, which
 * returns the concrete binding registered for this layout.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders.BotQuickReplyViewHolder;
import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for revechatsdk_add_quick_reply, one quick-reply chip of a bot message.
 */
public abstract class RevechatsdkAddQuickReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView quickMsg;

  @NonNull
  public final MaterialCardView quickReplyCard;

  @Bindable
  protected BotQuickReplyViewHolder mQuickReplyHolder;

  protected RevechatsdkAddQuickReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView quickMsg, MaterialCardView quickReplyCard) {
    // _localFieldCount is the number of observable objects this binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.quickMsg = quickMsg;
    this.quickReplyCard = quickReplyCard;
  }

  public abstract void setQuickReplyHolder(@Nullable BotQuickReplyViewHolder quickReplyHolder);

  @Nullable
  public BotQuickReplyViewHolder getQuickReplyHolder() {
    return mQuickReplyHolder;
  }

  @NonNull
  public static RevechatsdkAddQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout params and the view is not added to it.
    return ViewDataBinding.<RevechatsdkAddQuickReplyBinding>inflateInternal(inflater, R.layout.revechatsdk_add_quick_reply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RevechatsdkAddQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RevechatsdkAddQuickReplyBinding bind(@NonNull View view) {
    // Casts the binding that data binding finds for this layout. It fails for a view that was
    // inflated from a different layout.
    return (RevechatsdkAddQuickReplyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.revechatsdk_add_quick_reply);
  }
}
