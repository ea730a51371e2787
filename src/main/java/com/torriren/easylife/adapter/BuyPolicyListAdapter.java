/*
 * Shows insurance policy categories in a RecyclerView, one data-bound item layout per row, filled
 * with the title, a ribbon type, a subtitle and a premium line. The premium line starts as "BDT
 * <premium>". A string-resource prefix chosen by the category title goes in front, closing tags go
 * after, and the result is rendered as HTML. Row taps go to the caller's CategoryItemClickListener
 * along with that row's model. The category list is kept by reference, not copied, so the caller's
 * later changes show only after the adapter is notified.
 */
package com.torriren.easylife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.databinding.BuyPolicyItemTemplateBinding;
import com.torriren.easylife.models.BuyPolicyCategoriesModel;

import java.util.List;

public class BuyPolicyListAdapter extends RecyclerView.Adapter<BuyPolicyListAdapter.OfferViewHolder> {

    private final Context context;
    /**
     * The caller's own list is read directly by getItemCount, binding and getItemId.
     */
    private final List<BuyPolicyCategoriesModel> policyCategoriesModelList;
    private final CategoryItemClickListener offerItemClickListener;

    public BuyPolicyListAdapter(Context context, List<BuyPolicyCategoriesModel> policyCategoriesModelList, CategoryItemClickListener offerItemClickListener) {

        this.context = context;

        this.policyCategoriesModelList = policyCategoriesModelList;

        this.offerItemClickListener = offerItemClickListener;

    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BuyPolicyItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.buy_policy_item_template, parent, false);

        return new OfferViewHolder(binding);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {

        // Looks the model up by the holder's adapter position rather than by the position
        // argument.
        BuyPolicyCategoriesModel model = policyCategoriesModelList.get(holder.getAdapterPosition());

        holder.binding.policyCategoryTV.setText(model.getTitle());

        holder.binding.txtInsuranceCardRibbon.setText(model.getType());

        holder.binding.txtDesc.setText(model.getSubtitle());

        // A premium of "500" gives "BDT 500". Every branch except "coming soon" wraps this text in
        // a prefix resource plus "</font></b>" and parses it with Html.fromHtml.
        String premiumStartsFromText = "BDT " + model.getPremium();

        // The category is picked by comparing the title, case-insensitively, with localized string
        // resources. A title that matches none of them falls through to the yearly-premium default
        // at the end.
        if (model.getTitle().equalsIgnoreCase(context.getString(R.string.policy_category_savings))) {

            premiumStartsFromText = context.getString(R.string.monthly_premium_starts_from).concat(premiumStartsFromText).concat("</font></b>");

            holder.binding.txtPremiumPaymentDetails.setText(Html.fromHtml(premiumStartsFromText, Html.FROM_HTML_MODE_LEGACY));

        } else if (model.getTitle().equalsIgnoreCase(context.getString(R.string.policy_category_health))) {

            // A premium equal to "coming soon" in any case is shown as plain text, bold and in the
            // accent color, with no HTML prefix. The row view is also marked not clickable.
            if (model.getPremium().equalsIgnoreCase("coming soon")) {

                holder.binding.txtPremiumPaymentDetails.setText(model.getPremium());

                holder.binding.txtPremiumPaymentDetails.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

                holder.binding.txtPremiumPaymentDetails.setTypeface(null, Typeface.BOLD);

                holder.itemView.setClickable(false);

            } else {

                premiumStartsFromText = context.getString(R.string.yearly_premium_starts_from).concat(premiumStartsFromText).concat("</font></b>");

                holder.binding.txtPremiumPaymentDetails.setText(Html.fromHtml(premiumStartsFromText, Html.FROM_HTML_MODE_LEGACY));

            }

        } else if (model.getTitle().equalsIgnoreCase(context.getString(R.string.policy_category_special))) {

            // Titles matching the special category get their own prefix resource instead of a
            // monthly or yearly one.
            premiumStartsFromText = context.getString(R.string.premium_starts_from_special).concat(premiumStartsFromText).concat("</font></b>");

            holder.binding.txtPremiumPaymentDetails.setText(Html.fromHtml(premiumStartsFromText, Html.FROM_HTML_MODE_LEGACY));

        } else {

            // Any other category title uses the yearly-premium prefix, the same as a health
            // category that has a price.
            premiumStartsFromText = context.getString(R.string.yearly_premium_starts_from).concat(premiumStartsFromText).concat("</font></b>");

            holder.binding.txtPremiumPaymentDetails.setText(Html.fromHtml(premiumStartsFromText, Html.FROM_HTML_MODE_LEGACY));

        }

        // A listener is set on every bind and captures this row's model, so a tap reports the
        // model most recently bound to the row.
        holder.binding.offerItemLayout.setOnClickListener(view -> offerItemClickListener.categoryItemClickEvent(model));


    }

    @Override
    public int getItemCount() {

        return policyCategoriesModelList.size();

    }

    @Override
    public long getItemId(int position) {

        // Uses the model's own id as the item id. RecyclerView uses this only when stable ids are
        // enabled on the adapter.
        return policyCategoriesModelList.get(position).getId();

    }

    /**
     * Implemented by the caller to receive the model of a tapped category row.
     */
    public interface CategoryItemClickListener {

        void categoryItemClickEvent(BuyPolicyCategoriesModel model);

    }

    public static class OfferViewHolder extends RecyclerView.ViewHolder {

        private final BuyPolicyItemTemplateBinding binding;

        public OfferViewHolder(BuyPolicyItemTemplateBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            // Applies pending data-binding changes at once, when the holder is created, instead of
            // waiting for the next frame.
            binding.executePendingBindings();

        }
    }
}
