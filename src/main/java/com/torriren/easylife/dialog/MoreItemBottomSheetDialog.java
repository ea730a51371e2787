/*
 * Bottom sheet of extra feature tiles. The drGuardianItem tile is the only one that navigates: it
 * reads the stored user's digital-life status and the stored auth token, then opens either the
 * cashless medicine screen or its registration screen, or shows a toast. The other four tiles each
 * just toast "Coming Soon!".
 */
package com.torriren.easylife.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.CashlessMedicineActivity;
import com.torriren.easylife.cashlessMedicine.CashlessMedicineRegistrationActivity;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.helpers.UIUtils;

public class MoreItemBottomSheetDialog extends BottomSheetDialogFragment {

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached so the click lambdas can use it later; requireContext throws when the fragment is
        // not attached, so this only succeeds while attached.
        context = requireContext();
        View viewP = inflater.inflate(R.layout.more_item_bottom_sheet,
                container,false);

        RelativeLayout drGuardianItem = viewP.findViewById(R.id.drGuardianItem);
        RelativeLayout bmiItem = viewP.findViewById(R.id.bmiItem);
        RelativeLayout medicalTestItem = viewP.findViewById(R.id.medicalTestItem);
        RelativeLayout referralProgramItem = viewP.findViewById(R.id.referralProgramItem);
        RelativeLayout preferredHospitalItem = viewP.findViewById(R.id.preferredHospitalItem);


        drGuardianItem.setOnClickListener(v->{
            // The status is compared case-insensitively, so "policy holder" also passes; any other
            // status gets the toast below and no navigation.
            if (PrefData.getInstance(requireContext()).getUserInfo().getDigitalLifeStatus().equalsIgnoreCase("Policy Holder")){
                // The returned token string counts as a session when non-empty. Non-empty opens
                // the medicine page directly; empty sends the user to registration first.
                if (!PrefData.getInstance(context).isMedEasyAuthTokenAvailable().isEmpty()){

                    //user logged in

                    // open cashless medicine page
                    startActivity(new Intent(context, CashlessMedicineActivity.class));


                }
                else{
                    //user not logged in

                    //open cashless login page
                    Intent intent= new Intent(context, CashlessMedicineRegistrationActivity.class);
                    startActivity(intent);
                }

            }
            else {
                UIUtils.toast(requireContext(), "Service available for policy holders only");
            }
        });

        bmiItem.setOnClickListener(v-> UIUtils.toast(context, "Coming Soon!"));

        medicalTestItem.setOnClickListener(v-> UIUtils.toast(context, "Coming Soon!"));

        referralProgramItem.setOnClickListener(v-> UIUtils.toast(context, "Coming Soon!"));

        preferredHospitalItem.setOnClickListener(v-> UIUtils.toast(context, "Coming Soon!"));


        return viewP;


    }

}
