/*
 * Declares the fields and factories for the record-lock layout's data binding. The generated
 * subclass fills the fields from mapped views and implements setChatFragment. inflate and bind
 * both go through the data binding runtime with the default component, which selects the concrete
 * class for the layout id. mChatFragment is the one bindable variable: the subclass setter writes
 * it and getChatFragment reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.RecorderVisualizer;

/**
 * Data-binding base for revechatsdk_record_lock_layout: the locked-recording bar with the live
 * waveform and the preview player of the finished clip.
 */
public abstract class RevechatsdkRecordLockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockRecord;

  @NonNull
  public final TextView lockTime;

  /**
   * The binding of an included layout, not a view. The subclass hands it the fragment and binds it
   * in the same pass.
   */
  @NonNull
  public final RecordPlayLayoutBinding recordPlayView;

  @NonNull
  public final LinearLayout recordingParent;

  @NonNull
  public final LinearLayout recordingView;

  @NonNull
  public final RecorderVisualizer visualizer;

  /**
   * Null until setChatFragment is called.
   */
  @Bindable
  protected ChatFragment mChatFragment;

  /**
   * _localFieldCount is the number of observed fields the runtime tracks. The subclass passes 1,
   * for the included player binding.
   */
  protected RevechatsdkRecordLockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView lockRecord, TextView lockTime,
      RecordPlayLayoutBinding recordPlayView, LinearLayout recordingParent,
      LinearLayout recordingView, RecorderVisualizer visualizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockRecord = lockRecord;
    this.lockTime = lockTime;
    this.recordPlayView = recordPlayView;
    this.recordingParent = recordingParent;
    this.recordingView = recordingView;
    this.visualizer = visualizer;
  }

  public abstract void setChatFragment(@Nullable ChatFragment chatFragment);

  @Nullable
  public ChatFragment getChatFragment() {
    return mChatFragment;
  }

  @NonNull
  public static RevechatsdkRecordLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RevechatsdkRecordLockLayoutBinding>inflateInternal(inflater, R.layout.revechatsdk_record_lock_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RevechatsdkRecordLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RevechatsdkRecordLockLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout through the default component and casts the
    // result to this abstract type.
    return (RevechatsdkRecordLockLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.revechatsdk_record_lock_layout);
  }
}
