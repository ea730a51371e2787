/*
 * Shows a bottom-sheet menu of chat actions and passes the tapped choice to a caller-supplied
 * listener as a MenuEvent. Each showMenuOptions call builds a new dialog. The isBottomSheetShowing
 * flag, which only the dismiss listener clears, stops a second sheet from opening while one is up.
 * Every item handler reports its event first and then dismisses the sheet, and the dismissal
 * resets the flag.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewComponets

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.fragment.chat.event.MenuEvent

class MenuOptions(ctx: Context) {

    /**
     * This flag is set before the dialog is built, and only the dismiss listener sets it back to
     * false.
     */
    private var isBottomSheetShowing = false

    private var context = ctx
    fun showMenuOptions(listener: MenuOptionClickListener) {

        if (isBottomSheetShowing) {
            return
        }

        isBottomSheetShowing = true

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.revechatsdk_bottom_sheet_dialog)
        dialog.show()

        // Screen sharing is hidden for bot sessions and shown otherwise. Its click handler below
        // is attached in both cases.
        if (ChatSession.INSTANCE.isBot) {
            dialog.findViewById<LinearLayout>(R.id.screen_share_layout)?.visibility = View.GONE

        } else {
            dialog.findViewById<LinearLayout>(R.id.screen_share_layout)?.visibility = View.VISIBLE

        }
        dialog.findViewById<LinearLayout>(R.id.screen_share_layout)?.setOnClickListener {
            listener.onMenuItemClick(MenuEvent.ScreenShare)

            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.close_layout)?.setOnClickListener {
            listener.onMenuItemClick(MenuEvent.CloseChat)
            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.clear_chat_layout)?.setOnClickListener {
            listener.onMenuItemClick(MenuEvent.ClearChat)
            dialog.dismiss()
        }

        // The flag is reset here, whether the sheet was dismissed by an item tap or by the user.
        dialog.setOnDismissListener { di ->
            Log.i("dev-test", "bottomsheet dialog dismiss")
            isBottomSheetShowing = false
        }
    }

    interface MenuOptionClickListener {
        fun onMenuItemClick(event: MenuEvent)
    }
}
