/*
 * Shows the user's medicine orders in a RecyclerView. Each row has the order id, the formatted
 * creation date, the status and whether the order came from the cart or a prescription. Unlike the
 * search and ordered-item adapters, this one creates its own list, which starts empty. insertData
 * appends a page, updateList replaces all rows (both diffed with DiffUtil), and removeItem
 * animates one row away and then drops it. Row taps and cancel taps both go to the click listener.
 * The cancel tap passes the order, its adapter position and the row view, which are the same three
 * values removeItem takes.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.MyDiffUtilCallbackForOrderTrack;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.OrdersItem;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.databinding.MedicineOrderItemTemplateBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackOrderItemAdapter extends RecyclerView.Adapter<TrackOrderItemAdapter.CategoriesTypeViewHolder> {

    private final TrackOrderItemClickListener trackOrderItemClickListener;
    private final Context context;
    private final List<OrdersItem> trackOrderList;


    public TrackOrderItemAdapter(Context context, TrackOrderItemClickListener trackOrderItemClickListener) {
        this.context = context;
        // Because the list is private and starts empty, it changes only through insertData,
        // updateList and removeItem.
        this.trackOrderList = new ArrayList<>();
        this.trackOrderItemClickListener = trackOrderItemClickListener;
    }

    @NonNull
    @Override
    public TrackOrderItemAdapter.CategoriesTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MedicineOrderItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_order_item_template, parent, false);
        return new TrackOrderItemAdapter.CategoriesTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackOrderItemAdapter.CategoriesTypeViewHolder holder, int position) {


        OrdersItem ordersItem = trackOrderList.get(position);
        // Locale.ENGLISH keeps the id in ASCII digits whatever the device locale is.
        holder.binding.orderItemID.setText(String.format(Locale.ENGLISH,"%d", ordersItem.getId()));
        holder.binding.orderItemDate.setText(Commons.convertToFormattedDate(ordersItem.getCreatedAt()));
        holder.binding.orderItemStatus.setText(ordersItem.getStatus());

        // Only a null prescription image counts as a cart order; any non-null value, even an empty
        // one, shows "Prescription".
        if(ordersItem.getPrescriptionImage() == null) {
            holder.binding.orderWith.setText("Cart");
        }else {
            holder.binding.orderWith.setText("Prescription");
        }

        // Status matches ignore case. Only "pending" shows the cancel button. Statuses other than
        // these three hide the button and leave the colour as it was.
        if(ordersItem.getStatus().equalsIgnoreCase("delivered")) {

            holder.binding.orderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.green_500));
            holder.binding.cancelOrderBtn.setVisibility(View.GONE);

        }else if (ordersItem.getStatus().equalsIgnoreCase("pending")) {

            holder.binding.orderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.binding.cancelOrderBtn.setVisibility(View.VISIBLE);

        }else if (ordersItem.getStatus().equalsIgnoreCase("cancelled")) {

            holder.binding.orderItemStatus.setTextColor(ContextCompat.getColor(context, R.color.red_A700));
            holder.binding.cancelOrderBtn.setVisibility(View.GONE);
        }else {
            holder.binding.cancelOrderBtn.setVisibility(View.GONE);
        }

        holder.binding.orderedItemLayout.setOnClickListener(v-> trackOrderItemClickListener.orderItemClickEvent(ordersItem));

        // The adapter position is read when the button is tapped, not when the row is bound, so it
        // reflects any moves made after binding.
        holder.binding.cancelOrderBtn.setOnClickListener(v-> trackOrderItemClickListener.orderItemDeleteClickEvent(ordersItem,holder.getAdapterPosition(),holder.itemView));

    }


    @Override
    public int getItemCount() {
        return trackOrderList.size();
    }

    @Override
    public long getItemId(int position) {
        return trackOrderList.get(position).getId();
    }

    public static class CategoriesTypeViewHolder extends RecyclerView.ViewHolder{

        private final MedicineOrderItemTemplateBinding binding;

        public CategoriesTypeViewHolder(MedicineOrderItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    /**
     * Waits 250 ms, starts the slide_out_right animation on the given row view, then waits 200 ms
     * more before dropping the data, so the row leaves about 450 ms after the call. Each
     * no-argument Handler is tied to the calling thread's Looper, so this has to be called on a
     * thread that has one, such as the main thread.
     */
    public void removeItem(OrdersItem ordersItem, int position, View view) {

        new Handler().postDelayed(()-> {

            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
            view.startAnimation(animation);

            new Handler().postDelayed(()-> {

                // The order is removed by equality through List.remove(Object), while the notify
                // uses the position passed in at call time.
                trackOrderList.remove(ordersItem);
                notifyItemRangeRemoved(position, 1);
            },200);

        }, 250);

    }

    public void insertData(List<OrdersItem> tempList) {

        List<OrdersItem> newList = new ArrayList<>(trackOrderList);
        newList.addAll(tempList);
        // As in the other adapters, the diff compares the held list with a copy that has tempList
        // appended, and it is computed before the held list is changed.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallbackForOrderTrack(trackOrderList, newList));
        trackOrderList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }

    public void updateList(List<OrdersItem> tempList) {
        // The diff is worked out before the clear. Otherwise the held list, which is also the old
        // list, would already match tempList and no change would be dispatched.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallbackForOrderTrack(trackOrderList, tempList));
        trackOrderList.clear();
        trackOrderList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }


    public interface TrackOrderItemClickListener {
        void orderItemClickEvent(OrdersItem model);
        void orderItemDeleteClickEvent(OrdersItem model, int position, View view);
    }
}
