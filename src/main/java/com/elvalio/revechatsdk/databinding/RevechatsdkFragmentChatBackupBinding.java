/*
 * Declares the binding type for the layout R.layout.revechatsdk_fragment_chat_backup. Its public
 * final fields hold each view or nested binding from that layout, and its static inflate and bind
 * methods are the ways to get an instance. Those methods call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which choose the concrete subclass for the layout and pass the views they
 * located into the protected constructor. The ChatFragment variable is kept in mChatFragment and
 * changes only through the abstract setChatFragment, so the subclass can mark itself dirty and
 * schedule a rebind.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordButton;
import com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordLockView;
import com.elvalio.revechatsdk.ui.fragment.chat.record_view.RecordView;

public abstract class RevechatsdkFragmentChatBackupBinding extends ViewDataBinding {
  @Bindable
  protected ChatFragment mChatFragment;

  /**
   * A nested binding for an included layout rather than a plain view; the included layout's views
   * are reached through its own fields.
   */
  @NonNull
  public final RevechatsdkPoweredByBannerBinding bannerLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final RevechatsdkCustomToolbarChatwindowBinding customToolbar;

  @NonNull
  public final View dummyBottom1;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final EmojiAppCompatEditText enterMessage;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final LinkLayoutBinding linkLay;

  @NonNull
  public final Chronometer lockChrono;

  @NonNull
  public final LinearLayout messageSendLayout;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordLockView recordLock;

  /**
   * The binding of the included record-lock layout, unlike recordLock, which is a single view.
   */
  @NonNull
  public final RevechatsdkRecordLockLayoutBinding recordLockView;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextView textVoiceMsgDuration;

  @NonNull
  public final TextView tvWaitingMsg;

  /**
   * Takes every view the caller already located. _localFieldCount tells the base class how many
   * observed slots to track for change notifications. Each field is final, so a view stays fixed
   * for the life of the binding.
   */
  protected RevechatsdkFragmentChatBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RevechatsdkPoweredByBannerBinding bannerLayout,
      LinearLayout chatLayout, RevechatsdkCustomToolbarChatwindowBinding customToolbar,
      View dummyBottom1, ImageView emojiBtn, EmojiAppCompatEditText enterMessage,
      ImageView ivAttachment, LinkLayoutBinding linkLay, Chronometer lockChrono,
      LinearLayout messageSendLayout, RelativeLayout messageView, RelativeLayout parentLayout,
      RecordButton recordButton, RecordLockView recordLock,
      RevechatsdkRecordLockLayoutBinding recordLockView, RecordView recordView,
      RecyclerView recyclerView, ImageView sendBtn, TextView textVoiceMsgDuration,
      TextView tvWaitingMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.chatLayout = chatLayout;
    this.customToolbar = customToolbar;
    this.dummyBottom1 = dummyBottom1;
    this.emojiBtn = emojiBtn;
    this.enterMessage = enterMessage;
    this.ivAttachment = ivAttachment;
    this.linkLay = linkLay;
    this.lockChrono = lockChrono;
    this.messageSendLayout = messageSendLayout;
    this.messageView = messageView;
    this.parentLayout = parentLayout;
    this.recordButton = recordButton;
    this.recordLock = recordLock;
    this.recordLockView = recordLockView;
    this.recordView = recordView;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.textVoiceMsgDuration = textVoiceMsgDuration;
    this.tvWaitingMsg = tvWaitingMsg;
  }

  /**
   * Abstract so the concrete binding can record the change in its dirty flags and request a
   * rebind, which a plain field write would not do.
   */
  public abstract void setChatFragment(@Nullable ChatFragment ChatFragment);

  @Nullable
  public ChatFragment getChatFragment() {
    return mChatFragment;
  }

  @NonNull
  public static RevechatsdkFragmentChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil. With attachToRoot true, the
    // inflated tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevechatsdkFragmentChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root view; overloads
    // taking an explicit component are deprecated in favour of the default-component ones.
    return ViewDataBinding.<RevechatsdkFragmentChatBackupBinding>inflateInternal(inflater, R.layout.revechatsdk_fragment_chat_backup, root, attachToRoot, component);
  }

  @NonNull
  public static RevechatsdkFragmentChatBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RevechatsdkFragmentChatBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RevechatsdkFragmentChatBackupBinding>inflateInternal(inflater, R.layout.revechatsdk_fragment_chat_backup, null, false, component);
  }

  public static RevechatsdkFragmentChatBackupBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RevechatsdkFragmentChatBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding type to create, so the cast matches this
    // layout.
    return (RevechatsdkFragmentChatBackupBinding)bind(component, view, R.layout.revechatsdk_fragment_chat_backup);
  }
}
