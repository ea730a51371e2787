package com.torriren.easylife.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Policy id dropdown of the policy statement screen: one row per policy id, as given.
 */
public class CustomPolicyIdListAdapter extends ArrayAdapter<String> {

    public CustomPolicyIdListAdapter(Context context, List<String> policyIds) {
        super(context, android.R.layout.simple_spinner_item, policyIds);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
