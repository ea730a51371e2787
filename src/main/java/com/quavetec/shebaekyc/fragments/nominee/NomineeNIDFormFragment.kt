/*
 * Shows the nominee's identity form, fills it from stored nominee data, checks it and copies the
 * entered values into the face-check response's nominee record before moving on to the signature
 * screen. onViewCreated first fills the NID and date of birth from the NomineeInfo singleton, then
 * overwrites the fields with the nominee info held by DataController and picks the matching blood
 * group. Two spinners feed state: gender through an inline listener and blood group through this
 * fragment's own onItemSelected, which keeps bloodGroupPosition. On Next, validation runs first,
 * then setNomineeInfo writes the fields back, and only then does navigation happen.
 */
package com.quavetec.shebaekyc.fragments.nominee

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

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.CreateAccount
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.others.Util
import com.quavetec.shebaekyc.widget.DialogListener

class NomineeNIDFormFragment : BaseFragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private val TAG = "NIDFormFragment"
    private lateinit var navController: NavController
    /**
     * Index into bloodGroups chosen in the blood group spinner; 0 is the placeholder entry, which
     * validation rejects.
     */
    private var bloodGroupPosition = 0

    /**
     * Replaced in onViewCreated by the nominee info from DataController; if that lookup throws,
     * this default instance is what the blood group preselection reads.
     */
    private var nominee: CreateAccount.NomineeInfo? = CreateAccount.NomineeInfo()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_nominee_nidform, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        // These singleton values are only a first fill; the DataController block further down
        // overwrites the same fields when it succeeds.
        val nomineeInfo = CreateAccount.NomineeInfo.getInstance()

        val nid_et = requireView().findViewById<EditText>(R.id.nid_et)
        nid_et.setText(nomineeInfo.getNID())

        val dob_et = requireView().findViewById<EditText>(R.id.dob_et)
        dob_et.setText(nomineeInfo.getDOB())

        val items: Array<String> =  arrayOf("Male", "Female", "TransGender")

        try {
            // The adapter is null when the fragment has no context, and the spinner is then given
            // no items.
            var spinnerAdapter: ArrayAdapter<String>? = context?.let {
                ArrayAdapter<String>(
                    it,
                    android.R.layout.simple_spinner_item, items
                )
            }
            spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            requireView().findViewById<Spinner>(R.id.spinnerGender).adapter = spinnerAdapter
            requireView().findViewById<Spinner>(R.id.spinnerGender).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Stores the label text, for example "Female" at position 1, not the
                        // index.
                        gender = parent.getItemAtPosition(position).toString()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initBloodGroupDropDown()

        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.nominee_nid_information)

        requireView().findViewById<Button>(R.id.nNidFormBackBackBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.nNidFormBackNextBtn).setOnClickListener(this)

        try {

            // Any null along this chain throws, and the catch below skips every later field,
            // leaving the values set earlier in place.
            nominee= DataController.getmFaceResponseModel().result.nomineeInfo
            this.setTextToEt(requireView().findViewById<EditText>(R.id.name_et), nominee!!.getNAME())
            this.setTextToEt(requireView().findViewById<EditText>(R.id.name_bn_et), nominee!!.getNAMEBN())
            this.setTextToEt(requireView().findViewById<EditText>(R.id.fathers_name_en_et), nominee!!.getFATHERNAME())
            this.setTextToEt(requireView().findViewById<EditText>(R.id.mothers_name_en_et), nominee!!.getMOTHERNAME())
            this.setTextToEt(requireView().findViewById<EditText>(R.id.nid_et), nominee!!.getNID())
            // The stored DOB is read as epoch milliseconds; a value that is not a number throws
            // here, and dob_et keeps the singleton value set above.
            try{         this.setTextToEt(requireView().findViewById<EditText>(R.id.dob_et),
                Util.getDateFromMillis(java.lang.Long.parseLong(nominee!!.getDOB())))}
            catch (e: Exception)
            {
                e.printStackTrace()
            }
            this.setTextToEt(requireView().findViewById<EditText>(R.id.address_et), nominee!!.getPERMANENTADDRESS())

            // Fall back to the permanent address when no present address is given
            if(nominee!!.getPRESENTADDRESS()!=null && !nominee!!.getPRESENTADDRESS().equals(
                    "")
                )
                this.setTextToEt(requireView().findViewById<EditText>(R.id.present_address_et), nominee?.getPRESENTADDRESS())
            else
                this.setTextToEt(requireView().findViewById<EditText>(R.id.present_address_et), nominee?.getPERMANENTADDRESS())

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // indexOf gives -1 when the stored group is not among the listed labels, and a null
            // nominee passes null to indexOf.
            requireView().findViewById<Spinner>(R.id.spinnerBloodGroup)
                .setSelection(bloodGroups.indexOf(nominee?.getBLOODGROUP()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws if the EditText lookup returned null; the callers sit inside try blocks, so this ends
     * the rest of that block.
     */
    private fun setTextToEt(et: EditText?, name: String?) {
        et!!.setText(name)
    }

    override fun getLogoutButton(): View {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    private var gender: String = ""
    /**
     * The handler does nothing, so wherever this callback is enabled, back presses are consumed
     * without effect.
     */
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    override fun getDialogListener(): DialogListener {
        return object : DialogListener {
            override fun onPositiveButtonClicked() {

            }

            override fun onNegativeButtonClicked() {

            }
        }
    }

    override fun onClick(v: View?) {
        // Both buttons share this listener, and the view id picks the action.
        when (v!!.id) {
            R.id.nNidFormBackNextBtn -> {
                Log.d(TAG, "devlog-> next")

                // Writing and navigating happen only after every required field passes, so invalid
                // input never reaches the shared nominee record.
                if (validation()) {
                    // The face check's nominee info is gone once the process was restarted.
                    if (DataController.getmFaceResponseModel()?.result?.nomineeInfo == null) {
                        showToast("Verification failed")
                        return
                    }
                    setNomineeInfo()
                    navController.navigate(R.id.action_nomineeNIDFormFragment_to_takeSignatureFragment)
                }
            }

            R.id.nNidFormBackBackBtn -> {
                Log.d(TAG, "devlog-> next")
                // Goes through the activity's back handling instead of popping the NavController
                // directly.
                activity!!.onBackPressed()
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, so only one error shows at a
     * time; a value of only spaces has nonzero length and passes. Profession is not checked, so it
     * may be stored empty.
     */
    private fun validation(): Boolean {

        if (requireView().findViewById<EditText>(R.id.name_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.name_et)
                .setError("Enter your Name")
            return false
        }
        if (requireView().findViewById<EditText>(R.id.name_bn_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.name_bn_et)
                .setError("Enter your Name")
            return false
        }
        if (requireView().findViewById<EditText>(R.id.fathers_name_en_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.fathers_name_en_et)
                .setError("Enter father's Name")
            return false
        }
        if (requireView().findViewById<EditText>(R.id.mothers_name_en_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.mothers_name_en_et)
                .setError("Enter mother's Name")
            return false
        }

        if (requireView().findViewById<EditText>(R.id.nid_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.nid_et)
                .setError("Enter your NID no")
            return false
        }

        // Position 0 is "Select Blood Group", so at that point the user has not chosen a real
        // group; the message is a toast because a spinner has no error text.
        if (bloodGroupPosition==0) {
            showToast("Select blood group")
            return false
        }

        if (requireView().findViewById<EditText>(R.id.address_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.address_et)
                .setError("Enter Your Permanent Address")
            return false
        }


        if (requireView().findViewById<EditText>(R.id.present_address_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.present_address_et)
                .setError("Enter Your Present Address")
            return false
        }


        return true
    }

    /**
     * Writes through the nomineeInfo returned by DataController, which onClick has just checked is
     * not null.
     */
    private fun setNomineeInfo() {

         val nomineeInfo =   DataController.getmFaceResponseModel().result.nomineeInfo

        nomineeInfo.setNAME(requireView().findViewById<EditText>(R.id.name_et).text.toString())
        nomineeInfo.setNAMEBN(requireView().findViewById<EditText>(R.id.name_bn_et).text.toString())
        nomineeInfo.setFATHERNAME(
            requireView().findViewById<EditText>(R.id.fathers_name_en_et).text.toString()
        )
        nomineeInfo.setMOTHERNAME(
            requireView().findViewById<EditText>(R.id.mothers_name_en_et).text.toString()
        )
        // The MSISDN, relation and minor flag come from DataController, not from this form.
        nomineeInfo.setMSISDN(DataController.MSISDN)
        nomineeInfo.setNID(requireView().findViewById<EditText>(R.id.nid_et).text.toString())

        // Stores the label, not the index: position 3 gives "B+".
        nomineeInfo.setBLOODGROUP(bloodGroups.get(bloodGroupPosition))
        nomineeInfo.setPERMANENTADDRESS(
            requireView().findViewById<EditText>(R.id.address_et).text.toString()
        )
        nomineeInfo.setPROFESSION(requireView().findViewById<EditText>(R.id.professionEt).text.toString())

        nomineeInfo.setRELATION(DataController.RELATION)
        nomineeInfo.setIsNomineeMinor(DataController.IS_MINOR)

        nomineeInfo.setPRESENTADDRESS(
            requireView().findViewById<EditText>(R.id.present_address_et).text.toString()
        )
    }

    private fun initBloodGroupDropDown() {

        // Uses activity!!, which holds here because this runs from onViewCreated while the
        // fragment is attached.
        val spinnerAdapter =
            ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_item, bloodGroups)
        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).adapter = spinnerAdapter
        // This fragment is the listener only for this spinner; the gender spinner has its own
        // inline listener.
        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).onItemSelectedListener = this
    }

    /**
     * Kotlin runs property initializers during construction, so this list is filled before
     * onViewCreated uses it even though it is declared further down. Its order fixes the spinner
     * positions that bloodGroupPosition refers to.
     */
    private val bloodGroups = arrayListOf<String>(
        "Select Blood Group",
        "A+",
        "A-",
        "B+",
        "B-",
        "O+",
        "O-",
        "AB+",
        "AB-"
    )

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Checks the spinner id so that any other spinner using this listener does not change the
        // blood group index.
        if (parent!!.id == R.id.spinnerBloodGroup) {
            bloodGroupPosition = position
            Log.d(TAG, "  blood: " + bloodGroupPosition)
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


}
