/*
 * Shows the guardian's national ID details as an editable form, prefilled from the guardian info
 * in DataController's face response model, and writes the edited values back into that model
 * before moving on to the signature step. onViewCreated fills the fields and sets up the gender
 * and blood group spinners, and onItemSelected records the chosen spinner positions in two fields.
 * onClick runs validation, then setGurdianInfo, then navigates. Those positions index straight
 * into genderOptions and bloodGroups, whose first entry is a prompt that validation rejects.
 */
package com.quavetec.shebaekyc.fragments.gurdian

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

/**
 * Acts as its own click listener for the two buttons and its own selection listener for both
 * spinners, telling them apart by view id.
 */
class GurdianNIDFormFragment : BaseFragment(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    override fun getDialogListener(): DialogListener {
        // Both callbacks are empty, so dialog buttons raised through the base fragment trigger
        // nothing extra here.
        return object : DialogListener {
            override fun onPositiveButtonClicked() {
            }

            override fun onNegativeButtonClicked() {
            }
        }
    }

    override fun getLogoutButton(): View {
        // Uses requireView, so it only works after onCreateView has returned the inflated layout.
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
        return inflater.inflate(R.layout.fragment_gurdian_nidform, container, false)
    }

    private lateinit var navController: NavController
    /**
     * Index 0 is a prompt; a gender counts as chosen only at positions 1 to 3, and the saved value
     * is the text at that position.
     */
    private var genderOptions =
        arrayListOf("Select Gender", "Male", "Female", "TransGender")
    private var spinnerAddapter: ArrayAdapter<String>? = null
    /**
     * Index 0 is a prompt; for example, position 5 is saved as "O+".
     */
    private val bloodGroups =
        arrayListOf("Select Blood Group", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-")
    /**
     * Spinner position for blood group, kept by onItemSelected; 0 means no real group is chosen
     * and validation stops on it.
     */
    private var bloodGroupPosition = 0
    /**
     * Spinner position for gender, kept by onItemSelected; 0 means no real gender is chosen.
     */
    private var gender = 0
    /**
     * Guardian info read during onViewCreated; stays null if any link in the model chain was
     * missing.
     */
    private var mFaceresult: CreateAccount.GuardianInfo? = null
    private val TAG = "NIDFormFragment"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)


        ///set data here



        requireView().findViewById<EditText>(R.id.gurdian_nid_et)
            .setText(ShebaPrefs.getString("GURDIAN_NID", ""))
        // The NID field first gets the value stored in preferences; the prefill below overwrites
        // it with the model's NID when the model is present.
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(getString(R.string.guardian_nid_info))


        requireView().findViewById<Button>(R.id.gurdian_back_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.gurdian_next_btn).setOnClickListener(this)

        try {
            val model = DataController.getmFaceResponseModel()
            // Any null link throws here, and the outer catch skips the whole prefill, so the form
            // keeps only the preferences NID.
            mFaceresult = model!!.result!!.guardianInfo!!
            setTextToEt(requireView().findViewById(R.id.gurdian_name_et), mFaceresult!!.name)
            setTextToEt(requireView().findViewById(R.id.gurdian_name_bn_et), mFaceresult!!.namebn)
            setTextToEt(
                requireView().findViewById(R.id.gurdian_fathers_name_en_et),
                mFaceresult!!.fathername
            )
            setTextToEt(
                requireView().findViewById(R.id.gurdian_mothers_name_en_et),
                mFaceresult!!.mothername
            )
            setTextToEt(requireView().findViewById(R.id.gurdian_nid_et), mFaceresult!!.nid)



            // A dob that is not a whole number makes toLong throw; this inner catch leaves the
            // date field empty while the address fields below still get filled.
            try {
                setTextToEt(
                    requireView().findViewById(R.id.gurdian_dob_et), Util.getDateFromMillis(mFaceresult!!.dob.toLong())

                )
            } catch (e: Exception) {
                e.printStackTrace()
            }



            setTextToEt(requireView().findViewById(R.id.gurdian_address_et), mFaceresult!!.permanentaddress)

            // Fall back to the permanent address when no present address is given
            if (mFaceresult!!.presentaddress == null || mFaceresult!!.presentaddress.equals("")) {
                requireView().findViewById<EditText>(R.id.present_address_et)
                    .setText(mFaceresult!!.permanentaddress)
            } else {
                requireView().findViewById<EditText>(R.id.present_address_et)
                    .setText(mFaceresult!!.presentaddress)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The spinners are set up after the prefill, so they are wired even when the prefill was
        // skipped.
        initGenderDropDown()

        initBloodGroupDropDown()

        try {
            val bloodgroup = requireView().findViewById<Spinner>(R.id.spinnerBloodGroup)
            // Runs after the adapter is attached so the index refers to bloodGroups; a stored "B+"
            // gives index 3, and once the spinner reports it to onItemSelected, bloodGroupPosition
            // becomes 3.
            bloodgroup.setSelection(bloodGroups.indexOf(mFaceresult?.bloodgroup));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Adds nothing beyond the base behaviour.
        super.onActivityCreated(savedInstanceState)

    }


    private fun initGenderDropDown() {
        // The adapter is kept in a field, while the blood group adapter below is local; both
        // spinners use this fragment as their selection listener.
        spinnerAddapter = ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_spinner_item,
            genderOptions
        )

        requireView().findViewById<Spinner>(R.id.gurdian_spinnerGender).adapter = spinnerAddapter
        requireView().findViewById<Spinner>(R.id.gurdian_spinnerGender).onItemSelectedListener =
            this

    }

    private fun initBloodGroupDropDown() {


        val adapter = ArrayAdapter(
            activity!!,
            android.R.layout.simple_spinner_item, bloodGroups
        )

        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spinnerBloodGroup).onItemSelectedListener = this

    }

    private fun setTextToEt(et: EditText?, name: String?) {
        // Throws if the view was not found in the layout.
        et!!.setText(name)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.gurdian_next_btn -> {
                Log.d(TAG, "jdoe-> next")
                // Validation runs first, so the error marks and toasts appear before the model
                // check.
                if (validation()) {
                    // The face check's guardian info is gone once the process was restarted.
                    if (DataController.getmFaceResponseModel()?.result?.guardianInfo == null) {
                        showToast("Verification failed")
                        return
                    }
                    // The form is copied into the model before navigating, so the signature step
                    // sees the edited values.
                    setGurdianInfo()
                    navController.navigate(R.id.action_gurdianNIDFormFragment_to_takeSignatureFragment)
                }
            }
            R.id.gurdian_back_btn -> {
                Log.d(TAG, "jdoe-> next")
                activity!!.onBackPressed()
            }
        }

    }

    /**
     * Checks fields in a fixed order and reports only the first failure, marking that EditText or
     * showing a toast; profession and relation are not checked.
     */
    private fun validation(): Boolean {
        if (requireView().findViewById<EditText>(R.id.gurdian_name_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_name_et).setError("Enter your Name")
            return false
        } else if (requireView().findViewById<EditText>(R.id.gurdian_name_bn_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_name_bn_et).setError("Enter your Name")
            return false
        } else if (requireView().findViewById<EditText>(R.id.gurdian_fathers_name_en_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_fathers_name_en_et).setError("Enter father's Name")
            return false

        } else if (requireView().findViewById<EditText>(R.id.gurdian_mothers_name_en_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_mothers_name_en_et)
                .setError("Enter mother's Name")
            return false
        } else if (requireView().findViewById<EditText>(R.id.gurdian_nid_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_nid_et).setError("Enter your NID no")
            return false
        } else if (bloodGroupPosition == 0) {
            showToast("Select blood group")
            return false
        } else if (gender == 0) {
            showToast("Please select gender.")
            return false
        } else if (requireView().findViewById<EditText>(R.id.gurdian_address_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.gurdian_address_et)
                .setError("Enter Your Permanent Address")
            return false
        } else if (requireView().findViewById<EditText>(R.id.present_address_et).text.toString().length == 0) {
            requireView().findViewById<EditText>(R.id.present_address_et)
                .setError("Enter Your Present Address")
            return false
        } else {
            return true
        }
    }

    private fun setGurdianInfo() {

        // Writes into the guardian info reached through the same model chain that onClick has just
        // checked for null.
        val guardianInfo = DataController.getmFaceResponseModel()!!.result!!.guardianInfo!!
        guardianInfo.name = requireView().findViewById<EditText>(R.id.gurdian_name_et).text.toString()
        guardianInfo.namebn =
            requireView().findViewById<EditText>(R.id.gurdian_name_bn_et).text.toString()
        guardianInfo.fathername =
            requireView().findViewById<EditText>(R.id.gurdian_fathers_name_en_et).text.toString()
        guardianInfo.mothername =
            requireView().findViewById<EditText>(R.id.gurdian_mothers_name_en_et).text.toString()
        // The phone number and minor flag come from DataController, not from the form.
        guardianInfo.msisdn = DataController.MSISDN
        guardianInfo.nid = requireView().findViewById<EditText>(R.id.gurdian_nid_et).text.toString()
        // Both spinner positions are at least 1 here because validation passed, so these lookups
        // give real values, e.g. gender 2 gives "Female".
        guardianInfo.bloodgroup = bloodGroups[bloodGroupPosition]
        guardianInfo.gender = genderOptions[gender]
        guardianInfo.profession =
            requireView().findViewById<EditText>(R.id.gurdian_professionEt).text.toString()
        guardianInfo.presentaddress =
            requireView().findViewById<EditText>(R.id.present_address_et).text.toString()
        guardianInfo.relation =
            requireView().findViewById<EditText>(R.id.gurdian_relationEt).text.toString()
        guardianInfo.isNomineeMinor = DataController.IS_MINOR

        guardianInfo.permanentaddress = requireView().findViewById<EditText>(R.id.gurdian_address_et).text.toString()



    }

    /**
     * Stores the raw position for whichever spinner fired, matched by the parent's id; a selection
     * back to the prompt sets the value to 0 again.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {


        when (parent!!.id) {
            R.id.gurdian_spinnerGender -> {
                gender = position
                Log.d(TAG, "  gender: ${gender}")
            }

            R.id.spinnerBloodGroup -> {
                bloodGroupPosition = position
                Log.d(TAG, "  blood: ${bloodGroupPosition}")
            }
        }


    }


    /**
     * Leaves the last stored position unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
