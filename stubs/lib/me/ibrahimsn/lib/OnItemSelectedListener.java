// Stand-in for SmoothBottomBar's item listener (me.ibrahimsn.lib, not served): told the index of
// the item tapped; true makes it the active item.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {

    boolean onItemSelect(int index);
}
