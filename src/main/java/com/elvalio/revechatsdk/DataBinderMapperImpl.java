/*
 * Maps an inflated layout to its generated binding in two steps. A resource layout id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the one tag that layout's binding accepts before the binding is built.
 * getLayoutId runs the other way, from a tag string to a resource id, and convertBrIdToString
 * turns variable ids into names. Both lookup tables are filled in static initialisers and only
 * read afterwards, and collectDependencies supplies the base adapters' mapper so a merged mapper
 * can ask it about layouts this one does not list.
 */
package com.elvalio.revechatsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalio.revechatsdk.databinding.RecordPlayLayoutBindingImpl;
import com.elvalio.revechatsdk.databinding.RevechatsdkAddQuickReplyBindingImpl;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentChatBackupBindingImpl;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentChatBindingImpl;
import com.elvalio.revechatsdk.databinding.RevechatsdkRecordLockLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper of the chat SDK's layouts: turns a layout id and the tag of its root view
 * into the layout's binding. The app's mapper adds this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_RECORDPLAYLAYOUT = 1;

  private static final int LAYOUT_REVECHATSDKADDQUICKREPLY = 2;

  private static final int LAYOUT_REVECHATSDKFRAGMENTCHAT = 3;

  private static final int LAYOUT_REVECHATSDKFRAGMENTCHATBACKUP = 4;

  private static final int LAYOUT_REVECHATSDKRECORDLOCKLAYOUT = 5;

  /**
   * Keyed by resource layout id and valued by local index; the capacity of 5 matches the five
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_play_layout, LAYOUT_RECORDPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revechatsdk_add_quick_reply, LAYOUT_REVECHATSDKADDQUICKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revechatsdk_fragment_chat, LAYOUT_REVECHATSDKFRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revechatsdk_fragment_chat_backup, LAYOUT_REVECHATSDKFRAGMENTCHATBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.revechatsdk_record_lock_layout, LAYOUT_REVECHATSDKRECORDLOCKLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module misses here and yields 0, so the test below skips to the
    // null return and the merged mapper can ask its next mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag tells which layout variant was inflated; with no tag no binding can be
      // chosen, so a missing tag fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECORDPLAYLAYOUT: {
          // Example: record_play_layout maps to local index 1, and only the tag
          // "layout/record_play_layout_0" builds a RecordPlayLayoutBindingImpl; any other tag
          // throws with the received tag in the message.
          if ("layout/record_play_layout_0".equals(tag)) {
            return new RecordPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REVECHATSDKADDQUICKREPLY: {
          if ("layout/revechatsdk_add_quick_reply_0".equals(tag)) {
            return new RevechatsdkAddQuickReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revechatsdk_add_quick_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_REVECHATSDKFRAGMENTCHAT: {
          if ("layout/revechatsdk_fragment_chat_0".equals(tag)) {
            return new RevechatsdkFragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revechatsdk_fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_REVECHATSDKFRAGMENTCHATBACKUP: {
          if ("layout/revechatsdk_fragment_chat_backup_0".equals(tag)) {
            return new RevechatsdkFragmentChatBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revechatsdk_fragment_chat_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_REVECHATSDKRECORDLOCKLAYOUT: {
          if ("layout/revechatsdk_record_lock_layout_0".equals(tag)) {
            return new RevechatsdkRecordLockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for revechatsdk_record_lock_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null here means "not this mapper's layout", not an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the SDK's data-binding layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same answer as for a layout this mapper does
    // not hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder's static block runs only on first access to sKeys, so the name table is
   * built only if a name is ever asked for.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ChatFragment");
      sKeys.put(2, "QuickReplyHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the switch in getDataBinder, keyed by the same five tag strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/record_play_layout_0", R.layout.record_play_layout);
      sKeys.put("layout/revechatsdk_add_quick_reply_0", R.layout.revechatsdk_add_quick_reply);
      sKeys.put("layout/revechatsdk_fragment_chat_0", R.layout.revechatsdk_fragment_chat);
      sKeys.put("layout/revechatsdk_fragment_chat_backup_0", R.layout.revechatsdk_fragment_chat_backup);
      sKeys.put("layout/revechatsdk_record_lock_layout_0", R.layout.revechatsdk_record_lock_layout);
    }
  }
}
