/*
 * Collects a nominee's name, birth date, phone and relation, checks them, and writes them into the
 * shared DataController model before routing to the next screen. onViewCreated wires the buttons,
 * the date picker and the relation spinner, and pre-fills the form when DataController.IS_EXISTING
 * is 1. The picker callback onPositiveClick fills the date text and currentAge, while the spinner
 * callback keeps relation and selectedPosition current; the next button reads all of this state.
 * After validation, the chosen route depends on the age and, for existing customers, on whether
 * the stored nominee matches the form.
 */
package com.quavetec.shebaekyc.fragments.nominee

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.niwattep.materialslidedatepicker.SlideDatePickerDialog
import com.niwattep.materialslidedatepicker.SlideDatePickerDialogCallback
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.CreateAccount
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.fragments.nid.OnTapDobListener
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.others.Util
import com.quavetec.shebaekyc.widget.CustomDialog2
import com.quavetec.shebaekyc.widget.DialogListener
import android.widget.EditText
import android.widget.Spinner

import java.util.Calendar

/**
 * Acts as its own click, spinner-selection and slide-date-picker listener, so every callback below
 * shares the fields of this one instance.
 */
class NomineeInfoFormFragment : BaseFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    SlideDatePickerDialogCallback {

    /**
     * Hook for BaseFragment; both buttons of the returned listener do nothing.
     */
    override fun getDialogListener(): DialogListener {
        val dialogListener = object : DialogListener {
            override fun onPositiveButtonClicked() {
            }

            override fun onNegativeButtonClicked() {
            }

        }
        return dialogListener
    }

    /**
     * Both header lookups use requireView, so they throw if called while the fragment has no view.
     */
    override fun getLogoutButton(): View? {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View? {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    /**
     * These getters search the view tree on every access and are never cached, so they are valid
     * only between onViewCreated and view destruction.
     */
    private val nInfoBackBtn get() = requireView().findViewById<View>(R.id.nInfoBackBtn)
    private val nInfoNextBtn get() = requireView().findViewById<View>(R.id.nInfoNextBtn)
    private val nomineeNameEt get() = requireView().findViewById<EditText>(R.id.nomineeNameEt)
    private val nomineeDob get() = requireView().findViewById<EditText>(R.id.nomineeDob)
    private val nomineePhoneEt get() = requireView().findViewById<EditText>(R.id.nomineePhoneEt)
    private val spinnerNomineeRelation get() = requireView().findViewById<Spinner>(R.id.spinnerNomineeRelation)

    var adapter: ArrayAdapter<String>? = null
    /**
     * Index 0 is the "Select Relation" placeholder, which validation rejects.
     */
    private var selectedPosition: Int = 0
    private var mFaceresult: CreateAccount.NomineeInfo? = null

    /**
     * Set by the picker, then overwritten in onClick by parsing the date text;
     * checkExistingNominee compares it with the stored birth date.
     */
    private var dobMillis: Long? = 0
    private var dateStr = ""
    /**
     * Age as text from Util.getAge, parsed with toIntOrNull wherever it is used; it stays empty
     * until a date is picked or pre-filled.
     */
    private var currentAge: String = ""

    private var nomineeInfo: CreateAccount.NomineeInfo? = null
    val cal = Calendar.getInstance()
    private var currentDate = ""
    private val TAG = "NIDFormFragment"
    /**
     * The spinner's selected text, which is also the key into gender through options.indexOf.
     */
    private var relation = ""
    lateinit var onDobTapListener: OnTapDobListener
    private lateinit var navController: NavController

    /**
     * Order matters: each entry pairs with the gender at the same index, and slot 0 is the
     * placeholder.
     */
    var options = arrayListOf(
        "Select Relation",
        "Mother",
        "Father",
        "Sister",
        "Brother",
        "Husband",
        "Wife",
        "Son",
        "Daughter"
    )

    // Nominee gender implied by the relation at the same index in options
    var gender = arrayListOf("", "Female", "Male", "Female", "Male", "Male", "Female", "Male", "Female")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nominee_form, container, false)
    }

    /**
     * The spinner is initialised before setExistingValue so that setSelection has an adapter and a
     * listener to report to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.nominee_info)
        nInfoBackBtn.setOnClickListener(this)
        nInfoNextBtn.setOnClickListener(this)
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                currentAge = Util.getAge(year, monthOfYear, dayOfMonth)
                Log.d(TAG, " currant age: $currentAge")
            }
        // Opens a slide picker preset to today; the confirmed date is handled in onPositiveClick,
        // which this fragment implements from SlideDatePickerDialogCallback.
        nomineeDob.setOnClickListener {
            activity?.let {
                val slideDatePickerDialog = SlideDatePickerDialog.Builder()
                    .setHeaderDateFormat("yyyy MM dd")
                    .setCancelText("Cancel")
                    .setConfirmText("Confirm").setPreselectedDate(Calendar.getInstance())
                slideDatePickerDialog.build()
                    .show(childFragmentManager, "TAG")
            }

        }

        initRelationDropDown()
        // Pre-fill runs only for an existing customer; otherwise the form starts empty.
        if (DataController.IS_EXISTING == 1){
            setExistingValue()
        }
    }

    /**
     * Each field after the name sits in its own try block, so a bad stored value for one field
     * only logs a stack trace and the others are still filled.
     */
    private fun setExistingValue() {
        nomineeNameEt.setText(DataController.EXISTING_DATA!!.nomineeInfoResult.name)

        try {
            val dobLong = DataController.EXISTING_DATA?.nomineeInfoResult!!.dob
            val date =   Util.getDateFromMillis(dobLong.toLong())
            nomineeDob.setText(date)
            // Reads the text as day/month/year, the same order onPositiveClick writes, so
            // "5/3/1990" becomes getAge(1990, 3, 5).
            val day = date?.split("/")
            val currentAge  = Util.getAge( day!![2].toInt(),  day[1].toInt(),  day[0].toInt())
            this.currentAge = currentAge
        }catch (e: Exception){
            e.printStackTrace()
        }

        try {
            nomineePhoneEt.setText(DataController.EXISTING_DATA?.nomineeInfoResult?.mobile)
            logg(" phone ${DataController.EXISTING_DATA?.nomineeInfoResult?.mobile}")
        }catch (e: Exception){
            e.printStackTrace()
        }
        try {
            var relation = DataController.EXISTING_DATA?.nomineeInfoResult?.relation
            // A relation missing from options gives -1, and any exception from setSelection is
            // caught; a valid position reaches onItemSelected and sets relation.
            val position = options.indexOf(relation)
            logg(" relation $relation position $position")
            spinnerNomineeRelation.setSelection(position)
        }catch (e: Exception){
            e.printStackTrace()
            logg(" relation  exception ")
        }
    }

    private fun initRelationDropDown() {
        // activity!! throws if the fragment is detached when this runs.
        adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_item, options)
        spinnerNomineeRelation.adapter = adapter
        spinnerNomineeRelation.onItemSelectedListener = this

    }

    /**
     * The next path runs validation, stores the form in the NomineeInfo instance and the shared
     * model, then branches on age: adults get a phone check and go to checkExistingNominee, while
     * minors see a dialog that leads to guardian entry.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.nInfoNextBtn -> {
                Log.d(TAG, "tomas-> next")
                if (validation()) {
                    // The millis come from the date text rather than the picker, so a pre-filled
                    // date that was never re-picked also gets a value.
                    dobMillis = Util.getMillisFromDate(nomineeDob.text.toString()).toLong()
                    logg(" dobMillis  if (validation()) $dobMillis")

                    nomineeInfo = CreateAccount.NomineeInfo.getInstance()
                    nomineeInfo?.setNAME(nomineeNameEt.text.toString())
                    nomineeInfo?.setDOB(dobMillis.toString())
                    nomineeInfo?.setRELATION(relation)

                    // These writes happen before the age and phone checks, so the shared model
                    // keeps the typed values even when a later check returns early.
                    DataController.getmFaceResponseModel().result.getNomineeInfo()
                        .setNAME(nomineeNameEt.text.toString())
                    DataController.getmFaceResponseModel().result.getNomineeInfo().setDOB(dobMillis.toString())
                    DataController.getmFaceResponseModel().result.getNomineeInfo().setRELATION(relation)
                    DataController.getmFaceResponseModel().result.getNomineeInfo().setMOBILE(nomineePhoneEt.text.toString())
                    DataController.NOMINEE_MSISDN = nomineePhoneEt.text.toString()
                    DataController.RELATION = relation
                    DataController.getmFaceResponseModel().result.getNomineeInfo()
                        .setGENDER(gender.get(options.indexOf(relation)))
                    // The age is saved before the null check, so an empty string can be stored
                    // when no date was parsed into currentAge.
                    ShebaPrefs.putString("CURRENT_AGE", currentAge)
                    val age = currentAge.toIntOrNull()
                    if (age == null) {
                        nomineeDob.error = "Enter your date of birth"
                        return
                    }
                    if (age >= 18) {
                        DataController.IS_MINOR = 0
                        val phone = nomineePhoneEt.text.toString()
                        // The adult phone is checked here as well as in validation.
                        if (phone.isEmpty() || phone.length != 11) {
                            nomineePhoneEt.error = "Invalid phone number"
                            return
                        }
                        // The nominee's phone must differ from the customer's phone in
                        // DataController.INPUT_DATA.
                        if (DataController.INPUT_DATA.getPHONE().equals(nomineePhoneEt.text.toString())) {
                            showToast("Customer and Nominee phone number can not be same. Try with different phone number.")
                            return
                        }
                            checkExistingNominee()

                    } else {
                        // For a minor, no phone is required, and navigation happens only when the
                        // dialog's OK button is pressed.
                        DataController.IS_MINOR = 1
                        CustomDialog2(activity, object : DialogListener {
                            override fun onPositiveButtonClicked() {
                                navController.navigate(R.id.action_nomineeInfoFormFragment_to_gurdianNidFrontFragment)
                            }
                            override fun onNegativeButtonClicked() {
                            }
                        },
                            "Nominee  is \"Minor\"",
                            "Enter Nominee's Guardian information in next steps",
                            "OK", "").show()
                    }
                }
            }
            // Leaves through the activity's back handling; nothing typed is saved on this path.
            R.id.nInfoBackBtn -> {
                Log.d(TAG, "tomas-> next")
                (activity)!!.onBackPressed()
            }
        }
    }

    /**
     * Reached only for adults. The stored nominee is reused and the NID capture is skipped only
     * for an existing customer whose name and relation match case-insensitively and whose birth
     * date matches exactly. The date match holds only if getMillisFromDate on the shown text
     * returns the same millis as the stored dob.
     */
    private fun checkExistingNominee() {
            if (DataController.IS_EXISTING == 1) {
                val nomineeInfoResult = DataController.EXISTING_DATA?.nomineeInfoResult
                Log.d(TAG, " dob ${nomineeInfo?.dob}  existing ${nomineeInfoResult?.dob} dobmillis $dobMillis dobface ${DataController.getmFaceResponseModel().result.getNomineeInfo().getDOB()}")
                // Reuse the stored nominee when name, birth date and relation are unchanged
                if (nomineeInfoResult!!.name.trim().toString()
                        .equals(nomineeNameEt.text.trim().toString(), true)
                    && (dobMillis != null && dobMillis == nomineeInfoResult.dob.toLong())
                    && relation.equals(nomineeInfoResult.relation, true)
                ) {
                    // Copies every stored field over the values just typed, including mobile,
                    // while DataController.NOMINEE_MSISDN keeps the typed phone.
                    DataController.getmFaceResponseModel().result.getNomineeInfo().apply {
                        this.setPRESENTADDRESS(nomineeInfoResult.presentaddress)
                        this.setMSISDN(nomineeInfoResult.msisdn)
                        this.setRELATION(nomineeInfoResult.relation)
                        this.setNAMEBN(nomineeInfoResult.namebn)
                        this.setNAME(nomineeInfoResult.name)
                        this.setDOB(nomineeInfoResult.dob)
                        this.setBLOODGROUP(nomineeInfoResult.bloodgroup)
                        this.setFATHERNAME(nomineeInfoResult.fathername)
                        this.setMOTHERNAME(nomineeInfoResult.mothername)
                        this.setGENDER(nomineeInfoResult.gender)
                        this.setSTATUS(nomineeInfoResult.status)
                        this.setNID(nomineeInfoResult.nid)
                        this.setPERMANENTADDRESS(nomineeInfoResult.permanentaddress)
                        this.setMOBILE(nomineeInfoResult.mobile)
                    }
                    navController.navigate(R.id.action_nomineeInfoFormFragment_to_takeSignatureFragment)
                } else {
                    navController.navigate(R.id.action_nomineeInfoFormFragment_to_nomineeNidFrontFragment)
                }
            }else{
                navController.navigate(R.id.action_nomineeInfoFormFragment_to_nomineeNidFrontFragment)
            }
    }

    /**
     * Checks run in the order name, date, relation and phone, and the first failure sets its error
     * and returns false.
     */
    private fun validation(): Boolean {
        if (nomineeNameEt.text.toString().isNotEmpty() && Util.isValidWord(nomineeNameEt.text.toString())) {
            if (nomineeDob.text.toString().isEmpty()) {
                nomineeDob.error = "Enter your date of birth"
                return false
            }

            if (selectedPosition == 0){
                showToast("Select Relation")
                return false
            }
            // A phone that fails isValidMobile only fails validation for an adult (18 or more) by
            // the date shown; a minor needs none.
            if (!isValidMobile(nomineePhoneEt.text.toString())) {
                Log.d(TAG, "if ( !isValidMobile(nomineePhoneEt.text.toString() false ")
                // When no age is known, currentAge parses to null and counts as 0, so a bad phone
                // passes here; onClick's null check on the age then stops the flow.
                if ((currentAge.toIntOrNull() ?: 0) >= 18) {
                    nomineePhoneEt.error = "Enter a valid phone number"
                    return false
                }
            }

            return true
        } else {
            nomineeNameEt.error = "Enter a valid name"
            return false
        }
    }

    /**
     * Stores the listener and writes currentDate into the date field; currentDate is never
     * assigned in this class, so the field is set to empty text.
     */
    fun setEditText(onTapDobListener: OnTapDobListener) {
        this.onDobTapListener = onTapDobListener
        nomineeDob.setText(currentDate)
    }

    fun updateDateInView(date: String) {
        nomineeDob.setText(date)
    }

    /**
     * Position 0 also lands here with the placeholder text, so relation can be "Select Relation"
     * while selectedPosition is 0.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        relation = parent!!.getItemAtPosition(position).toString()
        selectedPosition = position
    }

    override fun onNothingSelected(arg0: AdapterView<*>?) {
    }

    /**
     * Writes the month exactly as the picker passes it, so day 5, month 3, year 1990 shows
     * "5/3/1990" and calls getAge(1990, 3, 5).
     */
    override fun onPositiveClick(day: Int, month: Int, year: Int, calendar: Calendar) {
        dobMillis = calendar.timeInMillis
        Log.d(TAG, " currant age: $day $month $year")
        currentAge = Util.getAge(year, month, day)
        Log.d(TAG, " currant age: $currentAge")
        updateDateInView(day.toString() + "/" + month + "/" + year)
        logg(" dobMillis onPositiveClick $dobMillis")
    }

    /**
     * Only the length is checked: "01712345678" (11 characters) passes and "0171234567" (10)
     * fails, whatever the characters are.
     */
    private fun isValidMobile(phone: String): Boolean {
        if (phone.isEmpty() || phone.length != 11) {
            Log.d(TAG, " phone.isEmpty() || phone.length != 11 true ")
            return false
        } else {
            Log.d(TAG, " phone.isEmpty() || phone.length != 11 false ")
            return true
        }
    }


}
