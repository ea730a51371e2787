/*
 * Holds the account-opening payload as a Gson-mapped object graph: a CreateAccount with customer,
 * nominee and guardian sections, each a field bag whose @SerializedName keys fix the JSON names.
 * Callers fill one shared CreateAccount reached through getInstance, changing its sections through
 * getters and setters, and clearAll swaps that shared object for a fresh empty one. Each nested
 * class also keeps its own lazily created static instance, a different object from the section
 * held inside CreateAccount, so data set on one is not seen through the other. Gson skips static
 * fields by default, so only instance fields reach the JSON.
 */
package com.quavetec.shebaekyc.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccount {

    /**
     * Backs getInstance and is replaced wholesale by clearAll; being static, it is left out when
     * Gson serializes or fills an instance.
     */
    private static CreateAccount createAccount;

    /**
     * Serialized under the key CustomerInfo; the three section keys are capitalized words, while
     * the fields inside each section use upper-case keys such as MSISDN.
     */
    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;

    @SerializedName("NomineeInfo")
    @Expose
    private NomineeInfo nomineeInfo;

    @SerializedName("GuardianInfo")
    @Expose
    private GuardianInfo guardianInfo;

    /**
     * Creates all three sections up front so the getters return non-null objects before any setter
     * runs. A default Gson omits null fields, so a fresh instance serializes as
     * {"CustomerInfo":{"NOMINEE_IS_MINOR":0},"NomineeInfo":{"NOMINEE_IS_MINOR":0},"GuardianInfo":{"NOMINEE_IS_MINOR":0}},
     * because each section's only non-null field is its primitive int. Gson also runs this no-arg
     * constructor when deserializing, so JSON lacking one of the three keys still leaves that
     * section as an empty object rather than null.
     */
    public CreateAccount() {
        // These are new objects, not the ones returned by CustomerInfo.getInstance,
        // NomineeInfo.getInstance or GuardianInfo.getInstance.
        this.customerInfo = new CustomerInfo();
        this.nomineeInfo = new NomineeInfo();
        this.guardianInfo = new GuardianInfo();
    }

    /**
     * @return The customerInfo
     */
    public CustomerInfo getCustomerInfo() {
        // Returns the live section object, not a copy, so changes made through it show up in this
        // account's serialized JSON.
        return customerInfo;
    }

    /**
     * @param customerInfo The CustomerInfo
     */
    public void setCustomerInfo(CustomerInfo customerInfo) {
        // Plain assignment with no copy or check; passing null makes getCustomerInfo return null
        // afterwards, and a default Gson then drops the CustomerInfo key from the output.
        this.customerInfo = customerInfo;
    }

    /**
     * @return The nomineeInfo
     */
    public NomineeInfo getNomineeInfo() {
        return nomineeInfo;
    }

    /**
     * @param nomineeInfo The nomineeInfo
     */
    public void setNomineeInfo(NomineeInfo nomineeInfo) {
        // Same rule as setCustomerInfo: the value, null included, is stored as given and replaces
        // the section built by the constructor.
        this.nomineeInfo = nomineeInfo;
    }

    /**
     * @return The guardianInfo
     */
    public GuardianInfo getGuardianInfo() {
        return guardianInfo;
    }

    /**
     * @param guardianInfo The guardianInfo
     */
    public void setGuardianInfo(GuardianInfo guardianInfo) {
        this.guardianInfo = guardianInfo;
    }

    /**
     * Creates the shared instance on first call and returns that same object on each later call
     * until clearAll replaces it; because it comes from the constructor above, its three sections
     * already exist.
     */
    public static CreateAccount getInstance() {
        if (createAccount == null) {
            createAccount = new CreateAccount();
        }
        return createAccount;
    }

    /**
     * Although called on an instance, it only reassigns the static field: the receiver keeps its
     * data, and any reference obtained earlier from getInstance still points at the old object.
     * The next getInstance call returns the new empty account. The static instances kept by
     * NomineeInfo, GuardianInfo and CustomerInfo are not touched, so their getInstance calls keep
     * returning the earlier objects.
     */
    public void clearAll() {
        createAccount = new CreateAccount();
    }

    /**
     * Nominee section of the payload. Its keys match GuardianInfo's field for field, plus a MOBILE
     * key that neither of the other two sections declares.
     */
    public static class NomineeInfo {
        /**
         * Separate lazily created instance for getInstance below; independent of CreateAccount's
         * nomineeInfo field and not serialized.
         */
        private static NomineeInfo nomineeInfo;


        /**
         * The only key unique to this section; its accessors sit right here, apart from the other
         * accessors further down.
         */
        @SerializedName("MOBILE")
        @Expose
        private String MOBILE;
        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String mOBILE) {
            this.MOBILE = mOBILE;
        }

        /**
         * A primitive int, so it defaults to 0 and is written on every serialization even when
         * never set, unlike the String and Integer fields, which a default Gson omits while null.
         * When incoming JSON lacks this key, it stays 0.
         */
        @SerializedName("NOMINEE_IS_MINOR")
        @Expose
        private int isNomineeMinor;

        /**
         * Every String field in this section is stored exactly as set; the class applies no
         * format, length or emptiness check to any of them.
         */
        @SerializedName("MSISDN")
        @Expose
        private String mSISDN;

        @SerializedName("NID")
        @Expose
        private String nID;

        /**
         * NAME and NAME_BN are separate keys, so each must be set on its own; setting one does not
         * fill the other.
         */
        @SerializedName("NAME")
        @Expose
        private String nAME;

        @SerializedName("NAME_BN")
        @Expose
        private String nAMEBN;

        /**
         * Held as a String, so whatever text format the caller sets is sent unchanged; no date
         * parsing happens here.
         */
        @SerializedName("DOB")
        @Expose
        private String dOB;

        @SerializedName("BLOOD_GROUP")
        @Expose
        private String bLOODGROUP;

        @SerializedName("MOTHER_NAME")
        @Expose
        private String mOTHERNAME;

        @SerializedName("FATHER_NAME")
        @Expose
        private String fATHERNAME;

        @SerializedName("SPOUSE_NAME")
        @Expose
        private String sPOUSENAME;

        @SerializedName("PRESENT_ADDRESS")
        @Expose
        private String pRESENTADDRESS;

        @SerializedName("PERMANENT_ADDRESS")
        @Expose
        private String pERMANENTADDRESS;

        @SerializedName("GENDER")
        @Expose
        private String gENDER;

        @SerializedName("PROFESSION")
        @Expose
        private String pROFESSION;

        @SerializedName("RELATION")
        @Expose
        private String rELATION;

        /**
         * An Integer rather than an int, so it can be null: unset, it is omitted by a default Gson
         * and reads back as null when the JSON lacks STATUS. Unboxing getSTATUS into an int while
         * it is null throws a NullPointerException.
         */
        @SerializedName("STATUS")
        @Expose
        private Integer sTATUS;

        @SerializedName("REQUEST_ID")
        private String rEQUESTID;

        /**
         * @return The mSISDN
         */
        public String getMSISDN() {
            return mSISDN;
        }

        /**
         * @param mSISDN The MSISDN
         */
        public void setMSISDN(String mSISDN) {
            this.mSISDN = mSISDN;
        }

        /**
         * @return The nID
         */
        public String getNID() {
            return nID;
        }

        /**
         * @param nID The NID
         */
        public void setNID(String nID) {
            this.nID = nID;
        }

        /**
         * @return The nAME
         */
        public String getNAME() {
            return nAME;
        }

        /**
         * @param nAME The NAME
         */
        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        /**
         * @return The nAMEBN
         */
        public String getNAMEBN() {
            return nAMEBN;
        }

        /**
         * @param nAMEBN The NAME_BN
         */
        public void setNAMEBN(String nAMEBN) {
            this.nAMEBN = nAMEBN;
        }

        /**
         * @return The dOB
         */
        public String getDOB() {
            return dOB;
        }

        /**
         * @param dOB The DOB
         */
        public void setDOB(String dOB) {
            this.dOB = dOB;
        }

        /**
         * @return The bLOODGROUP
         */
        public String getBLOODGROUP() {
            return bLOODGROUP;
        }

        /**
         * @param bLOODGROUP The BLOOD_GROUP
         */
        public void setBLOODGROUP(String bLOODGROUP) {
            this.bLOODGROUP = bLOODGROUP;
        }

        /**
         * @return The mOTHERNAME
         */
        public String getMOTHERNAME() {
            return mOTHERNAME;
        }

        /**
         * @param mOTHERNAME The MOTHER_NAME
         */
        public void setMOTHERNAME(String mOTHERNAME) {
            this.mOTHERNAME = mOTHERNAME;
        }

        /**
         * @return The fATHERNAME
         */
        public String getFATHERNAME() {
            return fATHERNAME;
        }

        /**
         * @param fATHERNAME The FATHER_NAME
         */
        public void setFATHERNAME(String fATHERNAME) {
            this.fATHERNAME = fATHERNAME;
        }

        /**
         * @return The sPOUSENAME
         */
        public String getSPOUSENAME() {
            return sPOUSENAME;
        }

        /**
         * @param sPOUSENAME The SPOUSE_NAME
         */
        public void setSPOUSENAME(String sPOUSENAME) {
            this.sPOUSENAME = sPOUSENAME;
        }

        /**
         * @return The pRESENTADDRESS
         */
        public String getPRESENTADDRESS() {
            return pRESENTADDRESS;
        }

        /**
         * @param pRESENTADDRESS The PRESENT_ADDRESS
         */
        public void setPRESENTADDRESS(String pRESENTADDRESS) {
            this.pRESENTADDRESS = pRESENTADDRESS;
        }

        /**
         * @return The pERMANENTADDRESS
         */
        public String getPERMANENTADDRESS() {
            return pERMANENTADDRESS;
        }

        /**
         * @param pERMANENTADDRESS The PERMANENT_ADDRESS
         */
        public void setPERMANENTADDRESS(String pERMANENTADDRESS) {
            this.pERMANENTADDRESS = pERMANENTADDRESS;
        }

        /**
         * @return The gENDER
         */
        public String getGENDER() {
            return gENDER;
        }

        /**
         * @param gENDER The GENDER
         */
        public void setGENDER(String gENDER) {
            this.gENDER = gENDER;
        }

        /**
         * @return The pROFESSION
         */
        public String getPROFESSION() {
            return pROFESSION;
        }

        /**
         * @param pROFESSION The PROFESSION
         */
        public void setPROFESSION(String pROFESSION) {
            this.pROFESSION = pROFESSION;
        }

        /**
         * @return The rELATION
         */
        public String getRELATION() {
            return rELATION;
        }

        /**
         * @param rELATION The RELATION
         */
        public void setRELATION(String rELATION) {
            this.rELATION = rELATION;
        }

        /**
         * @return The sTATUS
         */
        public Integer getSTATUS() {
            return sTATUS;
        }

        /**
         * @param sTATUS The STATUS
         */
        public void setSTATUS(Integer sTATUS) {
            this.sTATUS = sTATUS;
        }

        /**
         * Returns one lazily created NomineeInfo shared by all its callers; it starts with the
         * same defaults as any new instance, and clearAll leaves it as it is.
         */
        public static NomineeInfo getInstance() {
            if (nomineeInfo == null) {
                nomineeInfo = new NomineeInfo();
            }
            return nomineeInfo;
        }

        /**
         * Returns 0 unless setIsNomineeMinor ran or Gson filled the value from NOMINEE_IS_MINOR.
         */
        public int getIsNomineeMinor() {
            return isNomineeMinor;
        }

        public void setIsNomineeMinor(int isNomineeMinor) {
            this.isNomineeMinor = isNomineeMinor;
        }

        public String getrEQUESTID() {
            return rEQUESTID;
        }

        public void setrEQUESTID(String rEQUESTID) {
            this.rEQUESTID = rEQUESTID;
        }
    }

    /**
     * Guardian section of the payload. It declares the same keys as NomineeInfo except MOBILE, so
     * the two serialize to the same JSON shape apart from that key.
     */
    public static class GuardianInfo {
        /**
         * Own static instance for getInstance, separate from CreateAccount's guardianInfo field
         * and left out of serialization.
         */
        private static GuardianInfo guardianInfo;

        @SerializedName("REQUEST_ID")
        private String rEQUESTID;

        @SerializedName("MSISDN")
        @Expose
        private String mSISDN;

        /**
         * This section also carries NOMINEE_IS_MINOR; as a primitive it defaults to 0 and appears
         * in every serialized GuardianInfo, set or not.
         */
        @SerializedName("NOMINEE_IS_MINOR")
        @Expose
        private int isNomineeMinor;

        public int getIsNomineeMinor() {
            return isNomineeMinor;
        }

        public void setIsNomineeMinor(int isNomineeMinor) {
            this.isNomineeMinor = isNomineeMinor;
        }

        public String getrEQUESTID() {
            return rEQUESTID;
        }

        public void setrEQUESTID(String rEQUESTID) {
            this.rEQUESTID = rEQUESTID;
        }

        /**
         * The fields from here on mirror NomineeInfo's, with the same keys and types and with
         * getters and setters that store whatever they are given.
         */
        @SerializedName("NID")
        @Expose
        private String nID;

        @SerializedName("NAME")
        @Expose
        private String nAME;

        @SerializedName("NAME_BN")
        @Expose
        private String nAMEBN;

        @SerializedName("DOB")
        @Expose
        private String dOB;

        @SerializedName("BLOOD_GROUP")
        @Expose
        private String bLOODGROUP;

        @SerializedName("MOTHER_NAME")
        @Expose
        private String mOTHERNAME;

        @SerializedName("FATHER_NAME")
        @Expose
        private String fATHERNAME;

        @SerializedName("SPOUSE_NAME")
        @Expose
        private String sPOUSENAME;

        @SerializedName("PRESENT_ADDRESS")
        @Expose
        private String pRESENTADDRESS;

        @SerializedName("PERMANENT_ADDRESS")
        @Expose
        private String pERMANENTADDRESS;

        @SerializedName("GENDER")
        @Expose
        private String gENDER;

        @SerializedName("PROFESSION")
        @Expose
        private String pROFESSION;

        @SerializedName("RELATION")
        @Expose
        private String rELATION;

        /**
         * Nullable Integer like the nominee STATUS: omitted by a default Gson while null, and null
         * after reading JSON that lacks the key.
         */
        @SerializedName("STATUS")
        @Expose
        private Integer sTATUS;

        /**
         * @return The mSISDN
         */
        public String getMSISDN() {
            return mSISDN;
        }

        /**
         * @param mSISDN The MSISDN
         */
        public void setMSISDN(String mSISDN) {
            this.mSISDN = mSISDN;
        }

        /**
         * @return The nID
         */
        public String getNID() {
            return nID;
        }

        /**
         * @param nID The NID
         */
        public void setNID(String nID) {
            this.nID = nID;
        }

        /**
         * @return The nAME
         */
        public String getNAME() {
            return nAME;
        }

        /**
         * @param nAME The NAME
         */
        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        /**
         * @return The nAMEBN
         */
        public String getNAMEBN() {
            return nAMEBN;
        }

        /**
         * @param nAMEBN The NAME_BN
         */
        public void setNAMEBN(String nAMEBN) {
            this.nAMEBN = nAMEBN;
        }

        /**
         * @return The dOB
         */
        public String getDOB() {
            return dOB;
        }

        /**
         * @param dOB The DOB
         */
        public void setDOB(String dOB) {
            this.dOB = dOB;
        }

        /**
         * @return The bLOODGROUP
         */
        public String getBLOODGROUP() {
            return bLOODGROUP;
        }

        /**
         * @param bLOODGROUP The BLOOD_GROUP
         */
        public void setBLOODGROUP(String bLOODGROUP) {
            this.bLOODGROUP = bLOODGROUP;
        }

        /**
         * @return The mOTHERNAME
         */
        public String getMOTHERNAME() {
            return mOTHERNAME;
        }

        /**
         * @param mOTHERNAME The MOTHER_NAME
         */
        public void setMOTHERNAME(String mOTHERNAME) {
            this.mOTHERNAME = mOTHERNAME;
        }

        /**
         * @return The fATHERNAME
         */
        public String getFATHERNAME() {
            return fATHERNAME;
        }

        /**
         * @param fATHERNAME The FATHER_NAME
         */
        public void setFATHERNAME(String fATHERNAME) {
            this.fATHERNAME = fATHERNAME;
        }

        /**
         * @return The sPOUSENAME
         */
        public String getSPOUSENAME() {
            return sPOUSENAME;
        }

        /**
         * @param sPOUSENAME The SPOUSE_NAME
         */
        public void setSPOUSENAME(String sPOUSENAME) {
            this.sPOUSENAME = sPOUSENAME;
        }

        /**
         * @return The pRESENTADDRESS
         */
        public String getPRESENTADDRESS() {
            return pRESENTADDRESS;
        }

        /**
         * @param pRESENTADDRESS The PRESENT_ADDRESS
         */
        public void setPRESENTADDRESS(String pRESENTADDRESS) {
            this.pRESENTADDRESS = pRESENTADDRESS;
        }

        /**
         * @return The pERMANENTADDRESS
         */
        public String getPERMANENTADDRESS() {
            return pERMANENTADDRESS;
        }

        /**
         * @param pERMANENTADDRESS The PERMANENT_ADDRESS
         */
        public void setPERMANENTADDRESS(String pERMANENTADDRESS) {
            this.pERMANENTADDRESS = pERMANENTADDRESS;
        }

        /**
         * @return The gENDER
         */
        public String getGENDER() {
            return gENDER;
        }

        /**
         * @param gENDER The GENDER
         */
        public void setGENDER(String gENDER) {
            this.gENDER = gENDER;
        }

        /**
         * @return The pROFESSION
         */
        public String getPROFESSION() {
            return pROFESSION;
        }

        /**
         * @param pROFESSION The PROFESSION
         */
        public void setPROFESSION(String pROFESSION) {
            this.pROFESSION = pROFESSION;
        }

        /**
         * @return The rELATION
         */
        public String getRELATION() {
            return rELATION;
        }

        /**
         * @param rELATION The RELATION
         */
        public void setRELATION(String rELATION) {
            this.rELATION = rELATION;
        }

        /**
         * @return The sTATUS
         */
        public Integer getSTATUS() {
            return sTATUS;
        }

        /**
         * @param sTATUS The STATUS
         */
        public void setSTATUS(Integer sTATUS) {
            this.sTATUS = sTATUS;
        }

        /**
         * Lazily creates and then returns one shared GuardianInfo; it neither reads from nor
         * writes to CreateAccount's guardian section.
         */
        public static GuardianInfo getInstance() {
            if (guardianInfo == null) {
                guardianInfo = new GuardianInfo();
            }
            return guardianInfo;
        }


    }

    /**
     * Customer section of the payload. It has every key GuardianInfo has and adds SIGNATURE, PIN,
     * EMAIL and MARITAL_STATUS, making it the widest of the three sections.
     */
    public static class CustomerInfo {

        /**
         * Static instance for getInstance; not the same object as CreateAccount's customerInfo
         * field, and not serialized.
         */
        private static CustomerInfo customerInfo;

        @SerializedName("REQUEST_ID")
        private String rEQUESTID;

        @SerializedName("MSISDN")
        @Expose
        private String mSISDN;
        
        /**
         * Present in every section; here too it is a primitive that defaults to 0 and is always
         * written.
         */
        @SerializedName("NOMINEE_IS_MINOR")
        @Expose
        private int isNomineeMinor;
        
        @SerializedName("NID")
        @Expose
        private String nID;
        
        @SerializedName("NAME")
        @Expose
        private String nAME;

        @SerializedName("NAME_BN")
        @Expose
        private String nAMEBN;

        @SerializedName("DOB")
        @Expose
        private String dOB;

        @SerializedName("BLOOD_GROUP")
        @Expose
        private String bLOODGROUP;

        @SerializedName("MOTHER_NAME")
        @Expose
        private String mOTHERNAME;

        @SerializedName("FATHER_NAME")
        @Expose
        private String fATHERNAME;

        @SerializedName("SPOUSE_NAME")
        @Expose
        private String sPOUSENAME;

        @SerializedName("PRESENT_ADDRESS")
        @Expose
        private String pRESENTADDRESS;

        @SerializedName("PERMANENT_ADDRESS")
        @Expose
        private String pERMANENTADDRESS;

        @SerializedName("GENDER")
        @Expose
        private String gENDER;

        @SerializedName("PROFESSION")
        @Expose
        private String pROFESSION;

        @SerializedName("RELATION")
        @Expose
        private String rELATION;

        /**
         * Stored as a String and passed through as set; this class does not decide or check how
         * its content is encoded.
         */
        @SerializedName("SIGNATURE")
        @Expose
        private String sIGNATURE;

        /**
         * Kept as a String, so the exact characters set, including any leading zeros, go into the
         * JSON unchanged, which a numeric type would not preserve.
         */
        @SerializedName("PIN")
        @Expose
        private String pIN;

        @SerializedName("EMAIL")
        @Expose
        private String eMAIL;

        @SerializedName("STATUS")
        @Expose
        private Integer sTATUS;

        /**
         * Unlike every other field in this file it is public, so callers can change it directly as
         * well as through setMaritalStatus; both paths write the same field, which Gson serializes
         * under MARITAL_STATUS.
         */
        @SerializedName("MARITAL_STATUS")
        @Expose
        public String maritalStatus;

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        /**
         * @return The mSISDN
         */
        public String getMSISDN() {
            return mSISDN;
        }

        /**
         * @param mSISDN The MSISDN
         */
        public void setMSISDN(String mSISDN) {
            this.mSISDN = mSISDN;
        }

        /**
         * @return The nID
         */
        public String getNID() {
            return nID;
        }

        /**
         * @param nID The NID
         */
        public void setNID(String nID) {
            this.nID = nID;
        }

        /**
         * @return The nAME
         */
        public String getNAME() {
            return nAME;
        }

        /**
         * @param nAME The NAME
         */
        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        /**
         * @return The nAMEBN
         */
        public String getNAMEBN() {
            return nAMEBN;
        }

        /**
         * @param nAMEBN The NAME_BN
         */
        public void setNAMEBN(String nAMEBN) {
            this.nAMEBN = nAMEBN;
        }

        /**
         * @return The dOB
         */
        public String getDOB() {
            return dOB;
        }

        /**
         * @param dOB The DOB
         */
        public void setDOB(String dOB) {
            this.dOB = dOB;
        }

        /**
         * @return The bLOODGROUP
         */
        public String getBLOODGROUP() {
            return bLOODGROUP;
        }

        /**
         * @param bLOODGROUP The BLOOD_GROUP
         */
        public void setBLOODGROUP(String bLOODGROUP) {
            this.bLOODGROUP = bLOODGROUP;
        }

        /**
         * @return The mOTHERNAME
         */
        public String getMOTHERNAME() {
            return mOTHERNAME;
        }

        /**
         * @param mOTHERNAME The MOTHER_NAME
         */
        public void setMOTHERNAME(String mOTHERNAME) {
            this.mOTHERNAME = mOTHERNAME;
        }

        /**
         * @return The fATHERNAME
         */
        public String getFATHERNAME() {
            return fATHERNAME;
        }

        /**
         * @param fATHERNAME The FATHER_NAME
         */
        public void setFATHERNAME(String fATHERNAME) {
            this.fATHERNAME = fATHERNAME;
        }

        /**
         * @return The sPOUSENAME
         */
        public String getSPOUSENAME() {
            return sPOUSENAME;
        }

        /**
         * @param sPOUSENAME The SPOUSE_NAME
         */
        public void setSPOUSENAME(String sPOUSENAME) {
            this.sPOUSENAME = sPOUSENAME;
        }

        /**
         * @return The pRESENTADDRESS
         */
        public String getPRESENTADDRESS() {
            return pRESENTADDRESS;
        }

        /**
         * @param pRESENTADDRESS The PRESENT_ADDRESS
         */
        public void setPRESENTADDRESS(String pRESENTADDRESS) {
            this.pRESENTADDRESS = pRESENTADDRESS;
        }

        /**
         * @return The pERMANENTADDRESS
         */
        public String getPERMANENTADDRESS() {
            return pERMANENTADDRESS;
        }

        /**
         * @param pERMANENTADDRESS The PERMANENT_ADDRESS
         */
        public void setPERMANENTADDRESS(String pERMANENTADDRESS) {
            this.pERMANENTADDRESS = pERMANENTADDRESS;
        }

        /**
         * @return The gENDER
         */
        public String getGENDER() {
            return gENDER;
        }

        /**
         * @param gENDER The GENDER
         */
        public void setGENDER(String gENDER) {
            this.gENDER = gENDER;
        }

        /**
         * @return The pROFESSION
         */
        public String getPROFESSION() {
            return pROFESSION;
        }

        /**
         * @param pROFESSION The PROFESSION
         */
        public void setPROFESSION(String pROFESSION) {
            this.pROFESSION = pROFESSION;
        }

        /**
         * @return The rELATION
         */
        public String getRELATION() {
            return rELATION;
        }

        /**
         * @param rELATION The RELATION
         */
        public void setRELATION(String rELATION) {
            this.rELATION = rELATION;
        }

        /**
         * @return The sIGNATURE
         */
        public String getSIGNATURE() {
            return sIGNATURE;
        }

        /**
         * @param sIGNATURE The SIGNATURE
         */
        public void setSIGNATURE(String sIGNATURE) {
            this.sIGNATURE = sIGNATURE;
        }

        /**
         * @return The pIN
         */
        public String getPIN() {
            return pIN;
        }

        /**
         * @param pIN The PIN
         */
        public void setPIN(String pIN) {
            this.pIN = pIN;
        }

        /**
         * @return The eMAIL
         */
        public String getEMAIL() {
            return eMAIL;
        }

        /**
         * @param eMAIL The EMAIL
         */
        public void setEMAIL(String eMAIL) {
            this.eMAIL = eMAIL;
        }

        /**
         * @return The sTATUS
         */
        public Integer getSTATUS() {
            return sTATUS;
        }

        /**
         * @param sTATUS The STATUS
         */
        public void setSTATUS(Integer sTATUS) {
            this.sTATUS = sTATUS;
        }

        /**
         * Lazy creation on first call, then the same object each time; clearAll does not reset it,
         * and CreateAccount.getInstance().getCustomerInfo() returns a different object.
         */
        public static CustomerInfo getInstance() {
            if(customerInfo== null)
            {
                customerInfo = new CustomerInfo();
            }
            
            return customerInfo;
        }

        /**
         * Defaults to 0 like the other sections' copies of this flag; each of the three sections
         * keeps its own value, and none copies it from another.
         */
        public int getIsNomineeMinor() {
            return isNomineeMinor;
        }

        public void setIsNomineeMinor(int isNomineeMinor) {
            this.isNomineeMinor = isNomineeMinor;
        }

        public String getrEQUESTID() {
            return rEQUESTID;
        }

        public void setrEQUESTID(String rEQUESTID) {
            this.rEQUESTID = rEQUESTID;
        }
    }
    
}
