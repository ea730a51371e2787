/*
 * Shows the payment options for a transaction and opens the chosen one. It reads a
 * MandatoryFieldModel and a request map from the launching intent, passes them to
 * getTransactionInformation, and parses the returned JSON into a BasicInformationModel. On a
 * SUCCESS status the model's desc list fills a RecyclerView, and a tap starts BankPageActivity
 * with the model and tapped position. Missing extras or a bad response report error code 1011.
 */
package com.syvino.library.payment.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.syvino.library.payment.Adapter.RecyclerAdapter.BankListAdapter;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnItemClickListener;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;

public class BankListActivity extends BaseActivity {

    private RecyclerView bankList;
    private BankListAdapter adapter;
    private BasicInformationModel model;
    private MandatoryFieldModel mandatoryFieldModel;
    private HashMap<String,String> requestMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_list_layout);
    }

    @Override
    protected void initialize() {
        setToolbar("Select option for payment",true);
        bankList = (RecyclerView) findViewById(R.id.bankList);
    }

    @Override
    protected void viewRelatedTask() {
        try {
            // A missing extras bundle or a wrong extra type throws here; the catch reports 1011 to
            // the static payment listener and leaves, and the return stops the request from being
            // sent with null data.
            mandatoryFieldModel = (MandatoryFieldModel) getIntent().getExtras().getSerializable("mandatory_field");
            requestMap = (HashMap<String, String>) getIntent().getExtras().getSerializable("map_info");
        }catch (Exception e){
            PayUsingSyviNo.paymentResultListener.error(1011);
            onBackPressed();
            return;
        }
        getTransactionInformation(mandatoryFieldModel, requestMap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    model = new Gson().fromJson(response, BasicInformationModel.class);
                    // A null status throws, which the catch turns into error(1011) just like any
                    // non-SUCCESS value.
                    if(model.getStatus().equals("SUCCESS")){
                        adapter = new BankListAdapter(BankListActivity.this, model.getDesc());
                        // A span count of 1 lays the options out as a single column.
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(BankListActivity.this, 1);
                        bankList.setLayoutManager(layoutManager);
                        bankList.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void getPosition(int position) {
                                Intent intent = new Intent(BankListActivity.this,BankPageActivity.class);
                                intent.putExtra("mandatory_field",mandatoryFieldModel);
                                intent.putExtra("gateway_position",position);
                                intent.putExtra("bank_model",model);
                                startActivity(intent);
                                // Finishing removes this list from the back stack, so going back
                                // from the bank page skips it.
                                finish();
                            }
                        });
                    }else {
                        error(1011);
                    }
                }catch (Exception e){
                    error(1011);
                }
                // Placed after the try/catch so it runs for every delivered response, whether
                // parsing succeeded or failed.
                dismissProgressDialog();
            }
        });
    }

}
