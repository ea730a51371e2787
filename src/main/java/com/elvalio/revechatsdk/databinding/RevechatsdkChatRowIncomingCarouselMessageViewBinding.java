/*
 * Binds the incoming carousel chat row, a ConstraintLayout holding a ViewPager2 and two floating
 * action buttons named next and prev. inflate builds the row from its layout and passes the root
 * to bind, which returns a binding only when all three views are found and throws otherwise.
 */
package com.elvalio.revechatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.revechatsdk.R;

public final class RevechatsdkChatRowIncomingCarouselMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton next;

  @NonNull
  public final FloatingActionButton prev;

  @NonNull
  public final ViewPager2 viewPager;

  private RevechatsdkChatRowIncomingCarouselMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton next, @NonNull FloatingActionButton prev,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.prev = prev;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevechatsdkChatRowIncomingCarouselMessageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingCarouselMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row for bind; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.revechatsdk_chat_row_incoming_carousel_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevechatsdkChatRowIncomingCarouselMessageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run next, prev, view_pager; with both buttons absent the error names next, since
      // the first failure stops the search.
      id = R.id.next;
      FloatingActionButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      FloatingActionButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Assignment casts to ViewPager2, so a different view class with this id throws
      // ClassCastException rather than the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other root type fails this cast.
      return new RevechatsdkChatRowIncomingCarouselMessageViewBinding((ConstraintLayout) rootView,
          next, prev, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
