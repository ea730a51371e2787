/*
 * Lets the user find hospitals either by typing a name or by narrowing a division, district and
 * area chain of spinners, and shows matches in a RecyclerView. Every request goes through the view
 * model, which returns LiveData of a resource carrying status, data and message. A full-screen
 * loading dialog is shown before each observe call and closed inside the observer. The three list
 * fields are shared between loads: a division load resets all three, a district load resets
 * district and area, and an area load resets area. Picking a spinner item starts the next level's
 * fetch, and picking an area finally fetches hospitals.
 */
package com.torriren.easylife.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.adapter.CustomAreaListSpinnerAdapter;
import com.torriren.easylife.adapter.CustomDistrictListSpinnerAdapter;
import com.torriren.easylife.adapter.CustomDivisionListSpinnerAdapter;
import com.torriren.easylife.adapter.HospitalListAdapter;
import com.torriren.easylife.databinding.FragmentHospitalNetworkBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.AreaListModel;
import com.torriren.easylife.models.DistrictListModel;
import com.torriren.easylife.models.DivisionListModel;
import com.torriren.easylife.models.HospitalListModel;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HospitalNetworkFragment extends Fragment {

    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private FragmentHospitalNetworkBinding binding;

    /**
     * Each list is reused as the backing data of its spinner. After any load, index 0 holds a
     * prompt placeholder and the fetched items follow it.
     */
    private final List<DivisionListModel> divisionList = new ArrayList<>();
    private final List<DistrictListModel> districtList = new ArrayList<>();
    private final List<AreaListModel> areaList = new ArrayList<>();

    // loading dialog ref
    private AlertDialog alertDialog;

    public static HospitalNetworkFragment newInstance() {
        HospitalNetworkFragment fragment = new HospitalNetworkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
        easyLifeSharedViewModel = new ViewModelProvider(this)
                .get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hospital_network, container, false);
        // Loading of divisions starts as soon as the view is created, and its observer is tied to
        // the view's lifecycle.
        this.getDivisionList();
        this.binding.searchBtn.setOnClickListener(v -> {
            String hospitalName = binding.hospitalSearchView.getText().toString().trim();
            searchHospital(hospitalName);
        });
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog that is still showing so it does not stay on screen after the view is
        // gone.
        this.closeAnimatedLoading();
        super.onDestroyView();
    }

    // search hospital
    private void searchHospital(String hospitalName) {
        // Queries shorter than three characters after trimming are ignored. For example, "ab"
        // returns without a request or a loading dialog.
        if (hospitalName.isEmpty() || hospitalName.length() < 3)
            return;

        // The observer closes the dialog after the switch for every emission, whatever the status,
        // so statuses not handled below also end the loading state.
        this.showAnimatedLoading();
        easyLifeSharedViewModel.getHospitalListByName(hospitalName).observe(this.getViewLifecycleOwner(), hospitalListModelResource -> {
            switch (hospitalListModelResource.status) {
                case SUCCESS:
                    // A SUCCESS with no body is reported through an alert using the resource
                    // message, not the hospital list.
                    if (hospitalListModelResource.data != null) {
                        this.showHospitalList(hospitalListModelResource.data.getData());
                    } else {
                        UIUtils.alert(requireContext(), hospitalListModelResource.message);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this.getContext(), hospitalListModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            this.closeAnimatedLoading();
        });
    }

    // get division list
    private void getDivisionList() {
        this.showAnimatedLoading();
        easyLifeSharedViewModel.getDivisionList().observe(this.getViewLifecycleOwner(), divisionListModelResource -> {
            switch (divisionListModelResource.status) {
                case SUCCESS:
                    if (divisionListModelResource.data != null) {
                        // clear previous lists
                        this.divisionList.clear();
                        this.districtList.clear();
                        this.areaList.clear();

                        // add default value
                        this.divisionList.add(new DivisionListModel(0, "Select division"));
                        // default value for district and area
                        this.districtList.add(new DistrictListModel("Select district", "0", 0, "select district"));
                        // The division placeholder has id 0, which getDistrictList rejects. The
                        // area placeholder's text is rejected by getHospitalListByArea, so
                        // selecting a prompt fetches nothing.
                        this.areaList.add(new AreaListModel("Select area"));

                        // The response list is sorted in place by division name and appended after
                        // the placeholder, so the prompt always stays first.
                        this.divisionList.addAll(getSortedDivisionList(divisionListModelResource.data.getData()));
                        this.setupDivisionSpinner(this.divisionList);

                        // initiate other list using default portion
                        this.setupDistrictSpinner(this.districtList);
                        this.setupAreaSpinner(this.areaList);
                    } else {
                        UIUtils.alert(requireContext(), divisionListModelResource.message);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this.getContext(), divisionListModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }

            this.closeAnimatedLoading();
        });
    }

    // sort division list
    private List<DivisionListModel> getSortedDivisionList(List<DivisionListModel> divisionList) {
        // Sorts the caller's list in place and returns that same list. A null name makes
        // Comparator.comparing throw a NullPointerException.
        divisionList.sort(Comparator.comparing(DivisionListModel::getDivName));
        return divisionList;
    }

    // sort district list
    private List<DistrictListModel> getSortedDistrictList(List<DistrictListModel> districtList) {
        districtList.sort(Comparator.comparing(DistrictListModel::getDistName));
        return districtList;
    }

    // sort area list
    private List<AreaListModel> getSortedAreaList(List<AreaListModel> areaList) {
        areaList.sort(Comparator.comparing(AreaListModel::getTxtarea));
        return areaList;
    }

    // setup division spinner data
    private void setupDivisionSpinner(List<DivisionListModel> divisionListModels) {
        // The adapter and the listener below both hold the same list object, so the spinner
        // position maps directly onto the index in divisionListModels.
        CustomDivisionListSpinnerAdapter adapter = new CustomDivisionListSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, divisionListModels);
        binding.divisionSpinner.setAdapter(adapter);
        binding.divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                DivisionListModel divisionListModel = divisionListModels.get(position);
                getDistrictList(divisionListModel.getDivID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // if nothing is selected from the drop down list
            }
        });
    }

    // get district list
    private void getDistrictList(int divId) {
        // Id 0 marks the placeholder, so no request is made. Any other id, for example 3, is sent
        // as the string "3".
        if (divId == 0)
            return;
        this.showAnimatedLoading();
        this.easyLifeSharedViewModel.getDistrictList(Integer.toString(divId)).observe(this.getViewLifecycleOwner(), districtListModelResource -> {

            switch (districtListModelResource.status) {
                case SUCCESS:
                    if (districtListModelResource.data != null) {

                        // clear previous lists
                        this.districtList.clear();
                        this.areaList.clear();

                        // add default value
                        this.districtList.add(new DistrictListModel("Select district", "0", 0, "select district"));
                        this.areaList.add(new AreaListModel("Select area"));

                        // add to the district list
                        this.districtList.addAll(getSortedDistrictList(districtListModelResource.data.getData()));
                        this.setupDistrictSpinner(this.districtList);
                        // for default area
                        this.setupAreaSpinner(this.areaList);
                    } else {
                        UIUtils.alert(requireContext(), districtListModelResource.message);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this.getContext(), districtListModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }

            this.closeAnimatedLoading();

        });
    }

    // setup district spinner data
    private void setupDistrictSpinner(List<DistrictListModel> districtListModels) {
        // Called again after each district load with the refilled list, which replaces both the
        // adapter and the listener.
        CustomDistrictListSpinnerAdapter adapter = new CustomDistrictListSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, districtListModels);
        this.binding.districtSpinner.setAdapter(adapter);
        this.binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                DistrictListModel districtListModel = districtListModels.get(position);
                // The district id selected here becomes the key for the area request.
                getAreaList(districtListModel.getDistID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // if nothing is selected
            }
        });
    }

    // get area list
    private void getAreaList(int districtId) {
        // A zero id means no real district is chosen, so neither a loading dialog nor a request
        // follows.
        if (districtId == 0)
            return;

        this.showAnimatedLoading();
        this.easyLifeSharedViewModel.getAreaList(Integer.toString(districtId)).observe(this.getViewLifecycleOwner(), areaListModelResource -> {

            switch (areaListModelResource.status) {
                case SUCCESS:
                    if (areaListModelResource.data != null) {

                        // clear previous data
                        this.areaList.clear();

                        // add default value
                        this.areaList.add(new AreaListModel("Select area"));

                        // add to area list
                        this.areaList.addAll(getSortedAreaList(areaListModelResource.data.getData()));
                        this.setupAreaSpinner(this.areaList);
                    } else {
                        UIUtils.alert(requireContext(), areaListModelResource.message);
                    }

                    break;
                case ERROR:
                    Toast.makeText(this.getContext(), areaListModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }

            this.closeAnimatedLoading();
        });
    }

    // setup area spinner data
    private void setupAreaSpinner(List<AreaListModel> areaListModels) {
        CustomAreaListSpinnerAdapter adapter = new CustomAreaListSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_item, areaListModels);
        this.binding.areaSpinner.setAdapter(adapter);
        this.binding.areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                AreaListModel areaListModel = areaListModels.get(position);
                // The area's text, not an id, is the query key for the hospital lookup.
                getHospitalListByArea(areaListModel.getTxtarea());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // if nothing is selected
            }
        });
    }

    // get hospital list by area
    private void getHospitalListByArea(String area) {
        // The comparison ignores case, so the placeholder row "Select area" stops here before any
        // loading dialog is shown.
        if (area.equalsIgnoreCase("select area"))
            return;

        this.showAnimatedLoading();
        this.easyLifeSharedViewModel.getHospitalListByArea(area).observe(this.getViewLifecycleOwner(), hospitalListModelResource -> {
            switch (hospitalListModelResource.status) {
                case SUCCESS:
                    if (hospitalListModelResource.data != null) {
                        this.showHospitalList(hospitalListModelResource.data.getData());
                    } else {
                        UIUtils.alert(requireContext(), hospitalListModelResource.message);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this.getContext(), hospitalListModelResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }

            this.closeAnimatedLoading();
        });
    }

    // show hospital list
    private void showHospitalList(List<HospitalListModel> hospitalListModels) {
        // On null or empty results a toast is shown and any list already displayed is cleared.
        if (hospitalListModels == null || hospitalListModels.isEmpty()) {
            // Detaching the adapter removes results from an earlier search so they are not left
            // showing under an empty result.
            this.binding.hospitalRecyclerView.setAdapter(null);
            this.binding.prefHosHeader.setVisibility(View.GONE);
            this.binding.prefHosSubtitle.setVisibility(View.GONE);
            UIUtils.toast(requireContext(), "No hospitals found");
            return;
        }

        this.binding.prefHosHeader.setVisibility(View.VISIBLE);
        this.binding.prefHosSubtitle.setVisibility(View.VISIBLE);

        // set hospital list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false);
        this.binding.hospitalRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not depend on how much content the adapter
        // holds.
        this.binding.hospitalRecyclerView.setHasFixedSize(true);

        HospitalListAdapter adapter = new HospitalListAdapter(requireContext());
        // Stable ids must be enabled before the adapter is attached, because RecyclerView throws
        // if they are changed once observers are registered.
        adapter.setHasStableIds(true);
        adapter.updateList(hospitalListModels);

        this.binding.hospitalRecyclerView.setAdapter(adapter);

    }

    // show animated loading
    private void showAnimatedLoading() {
        // A new dialog is built on every call, so each request shows its own dialog.
        View view = View.inflate(this.requireContext(), R.layout.loading_dialog, null);
        this.alertDialog = new AlertDialog.Builder(this.requireContext())
                .setView(view).create();
        // The window exists only after create(). Making it full-size with a transparent background
        // leaves only the inflated loading layout visible.
        this.alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.alertDialog.show();
    }

    // close animated loading
    private void closeAnimatedLoading() {
        // The null check covers a close request before any dialog was ever shown, and isShowing
        // avoids cancelling a dialog that is already closed.
        if (this.alertDialog != null && this.alertDialog.isShowing())
            this.alertDialog.cancel();
    }
}
