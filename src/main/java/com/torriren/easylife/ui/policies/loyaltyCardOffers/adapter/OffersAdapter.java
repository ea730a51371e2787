/*
 * Renders one category's loyalty-card offers as RecyclerView rows: image, name, discount line, the
 * category name and either days left or validity text. The adapter starts empty and owns its list;
 * callers push data through updateList, which diffs old against new with OffersDiffUtil and
 * dispatches only the resulting row changes. Every row shows the same category name given at
 * construction, and a tap on a row passes that row's model to the OfferItemClickListener.
 */
package com.torriren.easylife.ui.policies.loyaltyCardOffers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.databinding.LoyaltyCardOffersTemplateBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {

    private final Context context;
    private final List<LoyaltyCardCategoryWiseOffersModel> categoryWiseOffersModelList;
    private final OfferItemClickListener offerItemClickListener;

    private final String categoryName;

    public OffersAdapter(Context context, OfferItemClickListener offerItemClickListener, String categoryName) {
        this.context = context;
        // Owned list, filled only through updateList, so getItemCount is zero until the first
        // update.
        this.categoryWiseOffersModelList = new ArrayList<>();
        this.offerItemClickListener = offerItemClickListener;
        this.categoryName = categoryName;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoyaltyCardOffersTemplateBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.loyalty_card_offers_template,
                parent,
                false);
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        final LoyaltyCardCategoryWiseOffersModel loyaltyCardCategoryWiseOffersModel = categoryWiseOffersModelList.get(position);
        // A null or empty file path falls back to the bundled no_offer_image drawable, which also
        // replaces any image a recycled row still carried.
        if(loyaltyCardCategoryWiseOffersModel.getFilePath() != null && !loyaltyCardCategoryWiseOffersModel.getFilePath().isEmpty()) {
            Glide.with(context).load(loyaltyCardCategoryWiseOffersModel.getFilePath()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.binding.offerImage);
        } else {
            holder.binding.offerImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_offer_image));
        }
        holder.binding.offerName.setText(loyaltyCardCategoryWiseOffersModel.getOfferNameEn());

        // showing the discount types in percentage or taka accordingly.
        if (loyaltyCardCategoryWiseOffersModel.getDiscountType().equalsIgnoreCase("percentage")){
            // The amount string is parsed as a double and truncated toward zero, so type
            // "percentage" with amount "12.75" gives "<offerType> 12% Discount"; %% emits the
            // literal percent sign. Expects a non-null discount type and a numeric amount, since
            // parsing a non-number throws NumberFormatException.
            holder.binding.offerAmount.setText(String.format("%s %s%% Discount", loyaltyCardCategoryWiseOffersModel.getOfferType(), (int) Double.parseDouble(loyaltyCardCategoryWiseOffersModel.getDiscountAmount())));
        }else {
            // Any discount type other than "percentage", in any letter case, is shown as a Taka
            // amount, with the same truncation.
            holder.binding.offerAmount.setText(String.format("%s %s Taka Discount", loyaltyCardCategoryWiseOffersModel.getOfferType(), (int) Double.parseDouble(loyaltyCardCategoryWiseOffersModel.getDiscountAmount())));
        }

        // Uses the adapter-wide category name, not a field of the row's model.
        holder.binding.offerCategoryName.setText(String.format(" - %s", categoryName));

        if(loyaltyCardCategoryWiseOffersModel.getExpireDate() != null && !loyaltyCardCategoryWiseOffersModel.getExpireDate().isEmpty()) {
            // Days left come from UIUtils.diffDate on the model's current and expiry dates;
            // Locale.ENGLISH keeps the digits Latin whatever the device locale. Without an expiry
            // date the raw validity text is shown instead.
            holder.binding.offerTimeLeft.setText(String.format(Locale.ENGLISH, "%d Days Left", UIUtils.diffDate(loyaltyCardCategoryWiseOffersModel.getCurrentDate(), loyaltyCardCategoryWiseOffersModel.getExpireDate())));
        } else {
            holder.binding.offerTimeLeft.setText(loyaltyCardCategoryWiseOffersModel.getValidity());
        }

        holder.binding.offerItemLayout.setOnClickListener(e -> {
            offerItemClickListener.offerItemClickEvent(loyaltyCardCategoryWiseOffersModel);
        });
    }

    @Override
    public int getItemCount() {
        return categoryWiseOffersModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Each model's id serves as the row id; RecyclerView uses it only when stable ids are
        // enabled.
        return categoryWiseOffersModelList.get(position).getId();
    }

    public void updateList(List<LoyaltyCardCategoryWiseOffersModel> list) {
        // The diff is computed before the backing list is cleared, while it still holds the rows
        // currently on screen.
        final OffersDiffUtil diffUtil = new OffersDiffUtil(this.categoryWiseOffersModelList, list);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtil);
        this.categoryWiseOffersModelList.clear();
        this.categoryWiseOffersModelList.addAll(list);
        // Dispatching after the replace means any row rebound from these notifications reads the
        // new list, and the adapter's count already matches the diff's new size.
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OfferItemClickListener {
        void offerItemClickEvent(LoyaltyCardCategoryWiseOffersModel loyaltyCardCategoryWiseOffersModel);
    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {
        private final LoyaltyCardOffersTemplateBinding binding;

        public OfferViewHolder(LoyaltyCardOffersTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
