/*
 * Drives a data-entry form for a customer's identity details. It first fills the text fields from
 * saved preferences and then, where available, from the customer info in DataController's face
 * response model. Two spinners supply blood group and marital status, and their chosen positions
 * are kept in fields through onItemSelected. On Next, validation runs, the edited values are
 * written back into that same customer info object, and navigation moves to the nominee form.
 * onViewCreated must run before any click, because it sets navController, the adapters and the
 * listeners that the later steps rely on.
 */
package com.quavetec.shebaekyc.fragments.nid

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.CreateAccount
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.others.Util
import com.quavetec.shebaekyc.widget.DialogListener

class NIDFormFragment : BaseFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private val TAG = "NIDFormFragment"
    private lateinit var navController: NavController
    /**
     * Index into bloodGroups, updated by onItemSelected; 0 is the prompt entry, which validation
     * rejects, and setCustomerInfo reads the stored string at this index.
     */
    private var bloodGroupPosition = 0
    /**
     * Index into maritalStatus, handled the same way as bloodGroupPosition, with 0 meaning nothing
     * has been chosen yet.
     */
    private var selectedMaritalStatus = 0
    /**
     * Holds the customer info read in onViewCreated; it is used only to prefill the fields.
     */
    private var mFaceresult: CreateAccount.CustomerInfo? = null
    private var gender: String = ""
    /**
     * Entry 0 is a prompt, not a value, so the real groups start at index 1 and spinner positions
     * map directly to the saved string.
     */
    private val bloodGroups = arrayListOf(
        "Select Blood Group",
        "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-"
    )
    /**
     * Saved upper-cased, so "Married" becomes "MARRIED"; onViewCreated reverses this with
     * lowercase plus capitalize so that indexOf can match.
     */
    private val maritalStatus = arrayListOf("Select Marital Status", "Married", "Unmarried", "Divorced", "Widowed")

    /**
     * Both callbacks do nothing, so this fragment ignores dialog button presses.
     */
    override fun getDialogListener(): DialogListener {
        return object : DialogListener {
            override fun onPositiveButtonClicked() {

            }

            override fun onNegativeButtonClicked() {

            }
        }
    }

    /**
     * requireView throws if this is called before the view exists or after it is destroyed.
     */
    override fun getLogoutButton(): View {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_nidform, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned here, because onClick navigates through it.
        navController = Navigation.findNavController(view)

        // Preference values are only a fallback; the face response values below overwrite them
        // when that block succeeds.
        requireView().findViewById<EditText>(R.id.nid_et).setText(ShebaPrefs.getString("NID", ""))
        requireView().findViewById<EditText>(R.id.dob_et).setText(ShebaPrefs.getString("DOB", ""))

        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.nid_information)

        requireView().findViewById<Button>(R.id.back_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(this)

        // Any exception here, such as a missing model or a null field reached through !!, skips
        // all remaining prefill, leaving the preference values in place.
        try {
            mFaceresult = DataController.getmFaceResponseModel().result.customerInfo

            setTextToEt(requireView().findViewById(R.id.name_et), mFaceresult!!.name)
            setTextToEt(requireView().findViewById(R.id.name_bn_et), mFaceresult!!.namebn)
            setTextToEt(requireView().findViewById(R.id.fathers_name_en_et), mFaceresult!!.fathername)
            setTextToEt(requireView().findViewById(R.id.mothers_name_en_et), mFaceresult!!.mothername)
            setTextToEt(requireView().findViewById(R.id.nid_et), mFaceresult!!.nid)
            // A separate try lets the address fields still fill when dob is not a numeric
            // millisecond string and toLong throws.
            try {
                setTextToEt(
                    requireView().findViewById(R.id.dob_et),
                    Util.getDateFromMillis(mFaceresult!!.dob.toLong())
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setTextToEt(requireView().findViewById(R.id.address_et), mFaceresult!!.permanentaddress)
            setTextToEt(requireView().findViewById(R.id.present_address_et), mFaceresult!!.presentaddress)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapters must be attached before the setSelection calls below have entries to
        // select.
        initBloodGroupDropDown()
        initMaritalDropDown()

        try {
            // indexOf gives -1 when there is no existing data or the value is not among the
            // entries; any exception from the selection is caught so the form still loads.
            val status = bloodGroups.indexOf(
                DataController.EXISTING_DATA?.customerInfoResult?.bloodgroup
            )
            logg(" status $status")
            requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).setSelection(status)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // For example, "MARRIED" becomes "married" and then "Married", which is found at index
            // 1.
            val maritialStatus = DataController.EXISTING_DATA?.customerInfoResult?.maritalStatus?.lowercase()?.capitalize()
            logg(" status $maritialStatus")
            val status: Int = maritalStatus.indexOf(maritialStatus)
            requireView().findViewById<Spinner>(R.id.spinnerMaritalStatus).setSelection(status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTextToEt(et: EditText, name: String?) {
        // A null name clears the field, since TextView shows null text as empty.
        et.setText(name)
    }

    override fun onClick(v: View?) {
        // The !! throws if the framework passes a null view.
        when (v!!.id) {
            R.id.next_btn -> {
                Log.d(TAG, "alex-> next")
                // The order matters. setCustomerInfo dereferences the model without safe calls, so
                // the null check has to come before it, and navigation happens only after the
                // values are stored.
                if (validation())
                {
                    // The face check's customer info is gone once the process was restarted.
                    if (DataController.getmFaceResponseModel()?.result?.customerInfo == null) {
                        showToast("Verification failed")
                        return
                    }
                    setCustomerInfo()
                    navController.navigate(R.id.action_NIDFormFragment_to_nomineeInfoFormFragment)
                }
            }
            R.id.back_btn -> {
                Log.d(TAG, "alex-> next")
                // Hands the back press to the activity rather than navigating through
                // navController.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing either a field error or a toast.
     * Only empty text fails, so spaces pass; profession, present address and relation are not
     * checked.
     */
    private fun validation(): Boolean {

        if (requireView().findViewById<EditText>(R.id.name_et).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.name_et).error = "Enter your Name"
            return false
        }

        if (requireView().findViewById<EditText>(R.id.name_bn_et).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.name_bn_et).error = "Enter your Name"
            return false
        }

        if (requireView().findViewById<EditText>(R.id.fathers_name_en_et).text.toString().isEmpty())
        {
            requireView().findViewById<EditText>(R.id.fathers_name_en_et).error = "Enter father's Name"
            return false
        }

        if (requireView().findViewById<EditText>(R.id.mothers_name_en_et).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.mothers_name_en_et).error = "Enter mother's Name"
            return false
        }

        if (requireView().findViewById<EditText>(R.id.nid_et).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.nid_et).error = "Enter your NID no"
            return false
        }

        if (bloodGroupPosition == 0) {
            showToast("Select blood group")
            return false
        }

        if (selectedMaritalStatus == 0) {
            showToast("Select marital status")
            return false
        }

        if (requireView().findViewById<EditText>(R.id.address_et).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.address_et).error = "Enter Your Address"
            return false
        }

        return true
    }

    private fun setCustomerInfo() {
        // Assigns onto the object DataController returns, so later screens reading the same model
        // see these edits.
        val customerInfo: CreateAccount.CustomerInfo = DataController.getmFaceResponseModel().result.customerInfo

        customerInfo.name = requireView().findViewById<EditText>(R.id.name_et).text.toString()
        customerInfo.namebn = requireView().findViewById<EditText>(R.id.name_bn_et).text.toString()
        customerInfo.fathername = requireView().findViewById<EditText>(R.id.fathers_name_en_et).text.toString()
        customerInfo.mothername = requireView().findViewById<EditText>(R.id.mothers_name_en_et).text.toString()
        // The phone number comes from the earlier input step, not from this form.
        customerInfo.msisdn = DataController.INPUT_DATA.phone
        customerInfo.nid = requireView().findViewById<EditText>(R.id.nid_et).text.toString()
        // validation guarantees a non-zero position here, so the prompt text is never saved.
        customerInfo.bloodgroup = bloodGroups[bloodGroupPosition]
        customerInfo.profession = requireView().findViewById<EditText>(R.id.professionEt).text.toString()
        customerInfo.presentaddress = requireView().findViewById<EditText>(R.id.present_address_et).text.toString()
        customerInfo.permanentaddress = requireView().findViewById<EditText>(R.id.address_et).text.toString()
        customerInfo.relation = requireView().findViewById<EditText>(R.id.relationEt).text.toString()
        // The minor flag is taken from DataController as it stands, not from any field in this
        // form.
        customerInfo.setIsNomineeMinor(DataController.IS_MINOR)

        try {
            // For example, position 2 is stored as "UNMARRIED"; the catch covers an index outside
            // the list.
            customerInfo.maritalStatus =  maritalStatus[selectedMaritalStatus].uppercase()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * The adapter reads bloodGroups, so the spinner's positions match that list's indices.
     */
    private fun initBloodGroupDropDown() {
        val dataAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            bloodGroups
        )

        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).adapter = dataAdapter
        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).onItemSelectedListener = this
    }

    private fun initMaritalDropDown() {
        val dataAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            maritalStatus
        )

        requireView().findViewById<Spinner>(R.id.spinnerMaritalStatus).adapter = dataAdapter
        requireView().findViewById<Spinner>(R.id.spinnerMaritalStatus).onItemSelectedListener = this
    }

    /**
     * One listener serves both spinners, told apart by parent id. Spinners also report their
     * initial and programmatic selections here, so the stored positions follow the prefill.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        when (parent!!.id) {
            R.id.spinnerMaritalStatus -> {
                selectedMaritalStatus = position
                Log.d(TAG, "  status : $selectedMaritalStatus")
            }
            R.id.spinnerBloodGroup -> {
                bloodGroupPosition = position
                Log.d(TAG, "  blood: $bloodGroupPosition")
            }
        }
    }

    /**
     * Leaves the stored positions unchanged, so validation sees the last selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
