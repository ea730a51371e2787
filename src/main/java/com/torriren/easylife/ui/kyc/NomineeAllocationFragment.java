/*
 * Shows one card per nominee, each with a seek bar for that nominee's share, then sends the
 * nominees to the server one at a time. afterViews loads the nominees from the database, filtered
 * by policy id, policy type, amount and user token, creates the progress dialog and builds the
 * cards. Seek bars move in 10% steps, and moving one spreads the rest evenly over the others.
 * btnNext checks that the total is 100, stores each share on its DTO and requests the proposer
 * status. The status and create-nominee event handlers advance currentCount through the list, then
 * open UploadDocsFormFragment with the nominees and the amount.
 */
package com.torriren.easylife.ui.kyc;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.db.DBClient;
import com.torriren.easylife.events.CreateNomineeEvent;
import com.torriren.easylife.events.GetStatusEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.mapper.NomineeMapper_;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.home.HomeFragment_;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_nominee_allocation)
public class NomineeAllocationFragment extends CoreFragment {

    @ViewById(R.id.layoutNominees)
    LinearLayout layoutNominees;

    @ViewById(R.id.txtBack)
    TextView txtBack;

    @ViewById(R.id.btnNext)
    AppCompatButton btnNext;

    @Pref
    SessionPrefs_ sessionPrefs;

    /**
     * Position w matches cards.get(w); updateNomineeList replaces this list.
     */
    ArrayList<NomineeInfoDTO> nominees = new ArrayList<>();
    DBClient dbClient;
    /**
     * Filled from fragment arguments when present; together with policyId it filters the database
     * query.
     */
    @FragmentArg
    Double amount = 0.0;
    @FragmentArg
    Long policyId=-1L;
    String policyType="easyLife";
    /**
     * balanceAllocation and checkPercentage read the seek bar of card w and apply its value to
     * nominees.get(w), so both lists must keep the same order.
     */
    List<View> cards=new ArrayList<>();
    /**
     * Index of the next nominee to send; it advances only on success.
     */
    int currentCount=0;

    @AfterViews
    void afterViews() {
        // Searches the activity's view hierarchy, not this fragment's own view.
        FontUtils_.getInstance_(getActivity())
                .initiateFontAwesomeBold(getActivity().getApplicationContext(),getActivity().findViewById(R.id.iconsContainer));

        // The nominees must be loaded before updateUI builds their cards, and the dialog must
        // exist before any showDialog call.
        updateNomineeList();

        progressDialog=new ProgressDialog(getActivity());

        updateUI();
    }


    void updateNomineeList() {
        dbClient = new DBClient(((CoreActivity) getActivity()).getHelper());
        dbClient.getHelper().getWritableDatabase();
        try {
            List<NomineeInfoDTO> nomineeInfoDTOs = dbClient.getFilteredNomineeInfoDTO(policyId, policyType,amount,sessionPrefs.userToken().get());
            // A null or empty result leaves an empty list; on SQLException the previous list stays
            // (empty at first) and an alert is shown.
            nominees = new ArrayList<>();
            if (nomineeInfoDTOs != null && nomineeInfoDTOs.size() > 0) {
                nominees.addAll(nomineeInfoDTOs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_databaseOpen));
        }
    }

    void updateUI() {
        LinearLayout layout=new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.removeAllViews();
        cards=new ArrayList<>();
        for(int w=0;w<nominees.size();w++){
            cards.add(prepareNomineeAllocationCard(nominees.get(w),w));
            layout.addView(cards.get(w));
        }
        // Clearing first means a repeated updateUI call replaces the cards instead of adding a
        // second set.
        layoutNominees.removeAllViews();
        layoutNominees.addView(layout);
    }


    View prepareNomineeAllocationCard(NomineeInfoDTO obj,int serial){
        View cellView= getLayoutInflater().inflate(R.layout.item_nominee_allocation_card, null);
        TextView txtNomineeNumber = (TextView)cellView.findViewById(R.id.txtNomineeNumber);
        TextView txtNomineeName = (TextView)cellView.findViewById(R.id.txtNomineeName);
        TextView txtPercentage = (TextView)cellView.findViewById(R.id.txtPercentage);
        SeekBar seekBar=(SeekBar)cellView.findViewById(R.id.seekBar);

        txtNomineeNumber.setText(getActivity().getResources().getString(R.string.txt_nominee)+
                String.valueOf(serial+1));
        txtNomineeName.setText(obj.getName());
        // Integer division: with 3 nominees the text shows 33% while the bar below is set to 10/3
        // = 3, i.e. 30%; with no nominees this method is never called.
        txtPercentage.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(100 / nominees.size())) + getActivity().getResources().getString(R.string.txt_percentage));

        seekBar.incrementProgressBy(10);
        // Range 0 to 10, where each step equals 10%.
        seekBar.setMax(10);
        seekBar.setProgress(10/ nominees.size());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 7 is shown as 70.
                txtPercentage.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(progress * 10)) + getActivity().getResources().getString(R.string.txt_percentage));
                balanceAllocation(progress,serial);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return cellView;
    }

    void balanceAllocation(int progress,int serial){
        for(int w=0;w<cards.size();w++){
            if(w==serial){
                continue;
            }
            View v=cards.get(w);
            SeekBar seekBar=(SeekBar)v.findViewById(R.id.seekBar);
            TextView txtPercentage = (TextView)v.findViewById(R.id.txtPercentage);
            // Example: 3 cards and progress 6 give 100 - 60 = 40, so each other card gets 40 / 2 =
            // 20, which is bar 2; with 4 cards and progress 5 each other card shows 16% but bar 1.
            int remaining = 100 - (progress * 10);
            if(cards.size()-1>0){
                remaining=remaining/(cards.size()-1);
            }
            seekBar.setProgress(remaining / 10);
            txtPercentage.setText(LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(remaining)) + getActivity().getResources().getString(R.string.txt_percentage));
        }

    }


    @Click(R.id.txtBack)
    void txtBack(){
        ((CoreActivity)getActivity()).popChildFragment(HomeFragment_.builder().build());
    }


    @Click(R.id.btnNext)
    void btnNext(){
        // This check also writes the allocations into the DTOs, so it must run before anything is
        // uploaded.
        if(!checkPercentage()){
            return;
        }
        if(NetworkUtils.isConnected(getActivity())){
            // The response is handled in onGetStatusApiEvent, which starts the nominee uploads.
            ApiClient_.getInstance_(getActivity()).getProposerStatus();
            showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
        }else {
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onGetStatusApiEvent(GetStatusEvent event){
        closeDialog();
        if(event.isSuccessful()){
            // A status code above 100 before any nominee is sent skips index 0; for example, with
            // code 200 and 2 nominees, only the second one is created.
            if(event.getDto().getStatus().getCode()>100 && currentCount==0){
                currentCount++;
            }
            // Once no nominees remain, the flow moves to UploadDocsFormFragment; each
            // createNominee result arrives in onCreateNomineeApiEvent.
            if(currentCount<nominees.size()){
                ApiClient_.getInstance_(getActivity()).createNominee(NomineeMapper_.getInstance_(getActivity()).map(nominees.get(currentCount), DateUtil.getAge(nominees.get(currentCount).getDateOfBirth())));
                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
            }else{
                ((CoreActivity)getActivity()).loadChildFragment(UploadDocsFormFragment_.builder().nominees(nominees).amount(amount).build());
            }
        }else{
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Example: bars at 5, 3 and 2 add up to 100 and pass; the allocations are written to the DTOs
     * even when the check fails.
     */
    boolean checkPercentage(){
        int total=0;
        for(int w=0;w<cards.size();w++){
            View v=cards.get(w);
            total = total + ((SeekBar) v.findViewById(R.id.seekBar)).getProgress() * 10;
            nominees.get(w).setAllocation(((SeekBar) v.findViewById(R.id.seekBar)).getProgress() * 10);
        }
        if(total==100) {
            return true;
        }else{
            UIUtils.alert(getActivity(), getActivity().getResources().getString(R.string.error_invalidPercentage));
            return false;
        }
    }

    @Subscribe
    public void onCreateNomineeApiEvent(CreateNomineeEvent event){
        closeDialog();
        if(event.isSuccessful()){
            // On failure currentCount stays the same, so pressing btnNext again resends starting
            // from the nominee that failed.
            currentCount++;
            if(currentCount<nominees.size()){
                ApiClient_.getInstance_(getActivity()).createNominee(NomineeMapper_.getInstance_(getActivity()).map(nominees.get(currentCount), DateUtil.getAge(nominees.get(currentCount).getDateOfBirth())));
                showDialog(getActivity().getResources().getString(R.string.msg_pleaseWait));
            }else{
                ((CoreActivity)getActivity()).loadChildFragment(UploadDocsFormFragment_.builder().nominees(nominees).amount(amount).build());
            }
        }else{
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Created in afterViews, so showDialog works only after that has run.
     */
    private ProgressDialog progressDialog;

    void showDialog(String string) {
        progressDialog.setMessage(string);
        progressDialog.show();
    }

    void closeDialog() {
        // The null and isShowing checks let this run safely for events that arrive when no dialog
        // is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
