/*
 * Lists hospitals with their contact details and discount percentages in a RecyclerView. The
 * adapter owns its list, which starts empty and is replaced only through updateList. updateList
 * computes a DiffUtil diff between the old and new contents, copies the new items in, and sends
 * targeted change notifications. Each bind fills the name, address and contact fields, then
 * handles nine discount fields one by one: each shows as "Label - N%" or is hidden when its value
 * is the string "0".
 */
package com.torriren.easylife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.databinding.HospitalItemTemplateBinding;
import com.torriren.easylife.models.HospitalListModel;

import java.util.ArrayList;
import java.util.List;

public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.HospitalViewHolder> {

    private final Context context;
    /**
     * A final list owned by the adapter. updateList replaces its contents in place, so it is never
     * reassigned.
     */
    private final List<HospitalListModel> hospitalList;

    public HospitalListAdapter(Context context) {

        this.context = context;

        hospitalList = new ArrayList<>();

    }

    @NonNull
    @Override
    public HospitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        HospitalItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.hospital_item_template, parent, false);

        return new HospitalViewHolder(binding);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HospitalViewHolder holder, int position) {

        // Reads by the position argument, which matches the list after updateList has dispatched
        // its changes.
        HospitalListModel model = hospitalList.get(position);

        holder.binding.hospitalName.setText(model.getHospitalName());

        holder.binding.hospitalAddress.setText(model.getHospitalAddress());

        holder.binding.contactPerson.setText(model.getContactPerson());

        holder.binding.contactPersonNumber.setText(model.getContactMobile());

        holder.binding.contactPersonEmail.setText(model.getContactEmail());

        holder.binding.cashlessService.setText(model.getCashlessService());

        // The check is a string comparison, so only exactly "0" hides the view. A value of "10"
        // shows "Room rent - 10%", where %% produces the literal percent sign. Both branches set
        // visibility so a recycled row does not keep its previous state.
        if (!model.getDisRoomRent().equals("0")) {

            holder.binding.disRoomRent.setText(String.format("Room rent - %s%%", model.getDisRoomRent()));

            holder.binding.disRoomRent.setVisibility(View.VISIBLE);

        } else {

            // GONE removes the view from the layout, so hidden discounts leave no blank gap.
            holder.binding.disRoomRent.setVisibility(View.GONE);

        }

        // The remaining discount fields follow the same pattern, each with its own label and view.
        if (!model.getDisHospitalService().equals("0")) {

            holder.binding.disHospitalService.setText(String.format("Hospital service - %s%%", model.getDisHospitalService()));

            holder.binding.disHospitalService.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disHospitalService.setVisibility(View.GONE);

        }

        if (!model.getDisPathological().equals("0")) {

            holder.binding.disPathology.setText(String.format("Pathology - %s%%", model.getDisPathological()));

            holder.binding.disPathology.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disPathology.setVisibility(View.GONE);

        }

        if (!model.getDisImaging().equals("0")) {

            holder.binding.disImaging.setText(String.format("Imaging - %s%%", model.getDisImaging()));

            holder.binding.disImaging.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disImaging.setVisibility(View.GONE);

        }

        if (!model.getDisSurgical().equals("0")) {

            holder.binding.disSurgical.setText(String.format("Surgical - %s%%", model.getDisSurgical()));

            holder.binding.disSurgical.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disSurgical.setVisibility(View.GONE);

        }

        if (!model.getDisConsultation().equals("0")) {

            holder.binding.disConsultation.setText(String.format("Consultation - %s%%", model.getDisConsultation()));

            holder.binding.disConsultation.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disConsultation.setVisibility(View.GONE);

        }

        if (!model.getDisOnBill().equals("0")) {

            holder.binding.disBill.setText(String.format("On Bill - %s%%", model.getDisOnBill()));

            holder.binding.disBill.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disBill.setVisibility(View.GONE);

        }

        if (!model.getDisOthers().equals("0")) {

            holder.binding.disOthers.setText(String.format("Others - %s%%", model.getDisOthers()));

            holder.binding.disOthers.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disOthers.setVisibility(View.GONE);

        }

        if (!model.getDisMedcine().equals("0")) {

            holder.binding.disMedicine.setText(String.format("Medicine - %s%%", model.getDisMedcine()));

            holder.binding.disMedicine.setVisibility(View.VISIBLE);

        } else {

            holder.binding.disMedicine.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {

        return hospitalList.size();

    }

    @Override
    public long getItemId(int position) {

        // Uses the hospital info id as the item id. RecyclerView uses this only when stable ids
        // are enabled.
        return hospitalList.get(position).getGhHospitalInfoId();

    }

    public void updateList(List<HospitalListModel> newHospitalList) {

        // The diff must be computed before clear(), because it reads the old contents. Computed
        // afterwards, it would compare the new list with itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HospitalListDiffUtil(hospitalList, newHospitalList));

        hospitalList.clear();

        // Copies the elements into the owned list instead of keeping the caller's reference.
        hospitalList.addAll(newHospitalList);

        // Dispatched after the swap, so getItemCount already reports the new size when
        // RecyclerView reacts to the notifications.
        diffResult.dispatchUpdatesTo(HospitalListAdapter.this);

    }

    public static class HospitalViewHolder extends RecyclerView.ViewHolder {

        private final HospitalItemTemplateBinding binding;

        public HospitalViewHolder(HospitalItemTemplateBinding binding) {

            super(binding.getRoot());

            this.binding = binding;

            // Applies pending data-binding changes right away, when the holder is created.
            binding.executePendingBindings();

        }
    }
}
