/*
 * Shows wishlist medicines as rows with name, generic name and company, and slides each row in
 * from the left whenever it is bound. It holds the caller's ArrayList and changes it in place:
 * insertData appends and updateList replaces. Each builds a DiffUtil result against the held list
 * before changing it and then dispatches it. Row ids come from parsing each product id string as a
 * long.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.Wishlist;
import com.torriren.easylife.databinding.MedicineWishlistItemTemplateBinding;

import java.util.ArrayList;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ProductTypeViewHolder> {

    private final Context context;
    /**
     * Created from the first parent's context on the first call and then reused for every later
     * row.
     */
    private LayoutInflater layoutInflater;
    private final ArrayList<Wishlist> medicineWishList;

    public WishlistAdapter(Context context, ArrayList<Wishlist> medicineWishList) {
        this.context = context;
        this.medicineWishList = medicineWishList;
    }

    @NonNull
    @Override
    public WishlistAdapter.ProductTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (layoutInflater==null) layoutInflater= LayoutInflater.from(parent.getContext());
        MedicineWishlistItemTemplateBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.medicine_wishlist_item_template, parent, false);
        return new WishlistAdapter.ProductTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WishlistAdapter.ProductTypeViewHolder holder, int position) {

        holder.binding.wishlistMedicineName.setText(medicineWishList.get(position).getProductName());
        holder.binding.wishlistMedicineGenericName.setText(medicineWishList.get(position).getGenericName());
        holder.binding.wishlistMedicineCompanyName.setText(medicineWishList.get(position).getCompanyName());

        // Runs on every bind, including rows bound again while scrolling, so recycled rows replay
        // the slide-in each time.
        addAnimation(holder.itemView);
    }

    public void addAnimation(View view){
        view.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
    }

    @Override
    public int getItemCount() {
        // The empty check gives the same result as size(): 0 for an empty list, otherwise the
        // element count.
        return medicineWishList.isEmpty() ? 0: medicineWishList.size();
    }

    @Override
    public long getItemId(int position) {
        // The product id has to be a decimal long string; "42" gives 42, while a non-numeric or
        // null id throws.
        return Long.parseLong(medicineWishList.get(position).getProductID());
    }

    public static class ProductTypeViewHolder extends RecyclerView.ViewHolder{

        private final MedicineWishlistItemTemplateBinding binding;

        public ProductTypeViewHolder(MedicineWishlistItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    /**
     * The diff is computed from the held list and the held list followed by tempList, before the
     * append changes the held list.
     */
    public void insertData(ArrayList<Wishlist> tempList) {

        final ArrayList<Wishlist> combinedList = new ArrayList<>(medicineWishList);
        combinedList.addAll(tempList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallback(medicineWishList, combinedList));
        medicineWishList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }

    public void updateList(ArrayList<Wishlist> tempList) {
        // The diff is worked out before the clear, because the held list is also the old list and
        // clearing it first would leave no difference to report.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallback(medicineWishList, tempList));
        // Clearing and refilling keeps the same ArrayList object that the caller passed in.
        medicineWishList.clear();
        medicineWishList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }

}
