/*
 * Declares the data-binding class for record_play_layout. It exposes the layout's image view,
 * PlayerVisualizer and text view, plus a bindable ChatFragment variable. All inflate and bind
 * overloads go through ViewDataBinding helpers with a data binding component. That component is
 * either DataBindingUtil's default or one the caller passes in. The concrete subclass supplies
 * setChatFragment.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment;
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer;

/**
 * Abstract because the variable setter and binding logic live in the subclass. This class only
 * fixes the public view fields and the factory methods.
 */
public abstract class RecordPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerRecorded;

  @NonNull
  public final PlayerVisualizer playerVisualizer;

  @NonNull
  public final TextView recordedPlayerTextView;

  /**
   * Holds the value last given to setChatFragment; getChatFragment returns it and it may be null.
   */
  @Bindable
  protected ChatFragment mChatFragment;

  protected RecordPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerRecorded, PlayerVisualizer playerVisualizer, TextView recordedPlayerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerRecorded = playerRecorded;
    this.playerVisualizer = playerVisualizer;
    this.recordedPlayerTextView = recordedPlayerTextView;
  }

  public abstract void setChatFragment(@Nullable ChatFragment chatFragment);

  @Nullable
  public ChatFragment getChatFragment() {
    return mChatFragment;
  }

  @NonNull
  public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordPlayLayoutBinding>inflateInternal(inflater, R.layout.record_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordPlayLayoutBinding>inflateInternal(inflater, R.layout.record_play_layout, null, false, component);
  }

  public static RecordPlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks data binding to build the binding registered for record_play_layout on this view; the
    // cast narrows the result to this type.
    return (RecordPlayLayoutBinding)bind(component, view, R.layout.record_play_layout);
  }
}
