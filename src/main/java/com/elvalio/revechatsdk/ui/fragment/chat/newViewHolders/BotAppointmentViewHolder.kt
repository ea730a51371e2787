/*
 * Holds a bot appointment row; bindView leaves its views exactly as the layout inflated them.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity

class BotAppointmentViewHolder (itemview: View): RecyclerView.ViewHolder(itemview) {

    private val TAG = "BotAppointment"

    fun bindView(entity : ChatEntity) {

    }

}
