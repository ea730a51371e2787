// Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served): a bottom bar of the items of its
// app:menu; the active item is highlighted, and a tap asks the listener before making that item
// active.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torriren.easylife.R;

public class SmoothBottomBar extends LinearLayout {

    private int itemActiveIndex;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Items are plain TextViews in fixed white tones here; the library draws the bar itself and
     * reads colour attributes that this stub ignores.
     */
    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new android.view.MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            TextView item = new TextView(context);
            item.setText(menu.getItem(i).getTitle());
            item.setCompoundDrawablesWithIntrinsicBounds(null, menu.getItem(i).getIcon(), null, null);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            final int index = i;
            item.setOnClickListener(v -> {
                if (onItemSelectedListener == null || onItemSelectedListener.onItemSelect(index)) {
                    setItemActiveIndex(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setItemActiveIndex(0);
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == index ? Color.WHITE : Color.argb(160, 255, 255, 255));
            item.setBackgroundColor(i == index ? Color.argb(60, 255, 255, 255) : Color.TRANSPARENT);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
