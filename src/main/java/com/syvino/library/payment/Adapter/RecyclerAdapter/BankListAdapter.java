/*
 * Shows the banks the gateway returned for a transaction, one row per bank with its name. A tap on
 * a row is reported as that row's adapter position through the listener set with
 * setOnItemClickListener, and the caller maps the position back to its own list.
 */
package com.syvino.library.payment.Adapter.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvino.library.payment.Listener.OnItemClickListener;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;

import java.util.List;

/** The banks of a transaction, one row each by name; a tap hands on the row's position. */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list itself, not a copy, so the caller must notify the adapter after it
     * changes that list.
     */
    private final List<BasicInformationModel.Desc> banks;
    private OnItemClickListener onItemClickListener;

    public BankListAdapter(Context context, List<BasicInformationModel.Desc> banks) {
        this.context = context;
        this.banks = banks;
    }

    /**
     * Must be set before any row is tapped, because each row's click handler calls this listener
     * without checking it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bankName.setText(banks.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView bankName;

        ViewHolder(View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.bankName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row's current adapter position rather than the position it was
                    // bound at, so the number matches the list as it is when tapped.
                    onItemClickListener.getPosition(getAdapterPosition());
                }
            });
        }
    }
}
