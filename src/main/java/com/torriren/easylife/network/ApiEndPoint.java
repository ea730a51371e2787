package com.torriren.easylife.network;

/**
 * Path and key constants for the server API. Paths are relative and get appended to a base URL, so
 * bases must end with '/'.
 */
public interface ApiEndPoint {
    String BASE_URL_SHORT = "https://api.insurance-app.example/api/";  // Production

    /**
     * The production and development roots lack "api/". URL_PRODUCTION + API + URL_EASY_LIFE
     * equals BASE_URL.
     */
    String URL_PRODUCTION = "https://api.insurance-app.example/";
    String URL_DEVELOPMENT = "https://apitest.insurance-app.example/";
    String URL_EASY_LIFE = "easyLife/";

    String API = "api/";

    String BASE_URL = BASE_URL_SHORT + URL_EASY_LIFE;

    String GET_ABOUT = "getAbout";  //  Get about
    String GET_ABOUT_BN = "getAboutBn"; //  Get about in Bangla

    String GET_DIGITAL_LIFE_OFFERS = "getDigitalLifeOffers";    //  Get Digital Life Offers
    String GET_DIGITAL_LIFE_OFFERS_BN = "getDigitalLifeOffersBn";   //  Get Digital Life Offers in Bangla

    /**
     * The server path is "slashImages". Keep the string as it is, even though the constant is
     * named for sliders.
     */
    String GET_SLIDER_IMAGES = "slashImages"; //  Get Slider Images
    String GET_SLIDER_IMAGES_BN = "slashImagesBn"; //  Get Slider Images in Bangla

    String POST_SIGN_UP = "userSignUp"; //    Signup
    String POST_LOGIN = "userLogin";    //    Login

    String POST_REQUEST_OTP = "requestOtp"; //  Send OTP
    String POST_VERIFY_OTP = "verifyOtp";   //  Verify OTP

    /**
     * The "ekyc/" prefix adds a segment under the same base, so this resolves to
     * ".../api/easyLife/ekyc/requestOtp".
     */
    String POST_EKYC_REQUEST_OTP = "ekyc/requestOtp";    //  Send eKYC OTP
    String POST_EKYC_VERIFY_OTP = "ekyc/verifyOtp";   //  Verify eKYC OTP

    String POST_CREATE_NOMINEE = "addNominee"; //    Add nominee

    String POST_UPDATE_PROFILE = "updateProfileDetails"; //  Update profile

    String GET_FEATURED_POLICIES = "featuredPolicies";  //  Get featured policies
    String GET_ALL_POLICIES = "getAllPolicieOffers";    //  Get all policies
    String GET_TOP_POLICIES = "getTopPolicieOffers";    //  Get top policies

    String POST_CREATE_PROPOSER = "createProposer"; //    Create Proposer
    String POST_CREATE_PROPOSAL = "ekyc/createProposer";    //    Create Proposal

    String KEY_NAME = "name";
    String KEY_MOBILE = "mobile";
    String KEY_PICTURE = "picture";
    String KEY_EMAIL = "email";
    String KEY_NEW = "new";
    String KEY_APP_NAME = "appName";
    String KEY_DEVICE_ID = "device_id";
    String KEY_FCM_TOKEN = "firebaseToken";
    String KEY_DOB = "date_of_birth";
    String KEY_OTP = "otp";
    String KEY_PROPOSER_ID = "proposerId";
    String KEY_NOMINEE_PHOTO = "nomineePhoto";
    String KEY_NOMINEE_NID = "nomineeNid";
    String KEY_PROPOSER_PHOTO = "proposerPhoto";
    String KEY_PROPOSER_NID = "proposerNid";
    String KEY_PROPOSER_INCOME_DOC = "proposerIncomeDocument";
    String KEY_POLICY_ID = "policyId";
    String KEY_PREMIUM = "premium";
    String KEY_TERM = "term";
    String KEY_PHONE_NO = "phoneNo";
    String KEY_DATE_OF_BIRTH = "dateOfBirth";
    String KEY_SUM_ASSURED = "sumAssured";
    String KEY_NOMINEE_NUMBER = "nomineeNumber";

    String KEY_GUARDIAN_NID = "nomineeGuardianNid";
    String KEY_TRANSACTION_ID = "transactionId";
    String KEY_PAYMENTFROM = "paymentFrom";
    String KEY_PAID_AMOUNT = "paidAmount";
    String KEY_PAYMENT_METHOD = "paymentMethod";
    String KEY_PARAMETER = "parameter";
    String KEY_SKIPPED_NOMINEE = "skippedNominee";
    String KEY_VALUE = "value";

    String KEY_AUTHORIZATION = "Authorization";
    String KEY_ACCEPT = "Accept";
    String KEY_CONTENT_TYPE = "Content-Type";
    String VALUE_JSON = "application/json";
    String VALUE_MULTI_PART = "multipart/form-data";
    /**
     * The trailing space lets the token be appended directly, as in "Bearer " + token.
     */
    String VALUE_BEARER = "Bearer ";

    String GET_MY_PROPOSAL = "myProposers"; //  Get My Proposal
    /**
     * This is the same path as GET_MY_PROPOSAL, so the language cannot be chosen by path here.
     */
    String GET_MY_PROPOSAL_BN = "myProposers";    //  Get My Proposal in Bangla
    /**
     * This path already holds "easyLife/", so it fits BASE_URL_SHORT. Appending it to BASE_URL
     * would give ".../easyLife/easyLife/proposer".
     */
    String GET_MY_PROPOSAL_DETAILS = "easyLife/proposer";   //  Get My Proposal details
    String GET_MY_PROPOSAL_DETAILS_BN = "easyLife/proposer";    //  Get My Proposal details in Bangla
    String GET_MY_POLICIES = "myPolicies";   //  Get My Policies

    String UPLOAD_PROPOSER_PHOTO = "uploadProposerPhoto";  //  Upload Proposer Photo
    String UPLOAD_PROPOSER_NID = "uploadProposerNid"; //    Upload Proposer NID
    String UPLOAD_PROPOSER_INCOME_STATEMENT = "uploadProposerIncomeDocument";   //  Upload Proposer Income Statement
    String UPLOAD_NOMINEE_PHOTO = "uploadNomineePhoto";    //  Upload Nominee Photo
    String UPLOAD_NOMINEE_NID = "uploadNomineeNid";   //  Upload Nominee NID
    String UPLOAD_GUARDIAN_NID = "uploadMinorNomineeGuardianNid";   //  Upload Minor Nominee Guardian NID

    String GET_ADDRESS = "address";   //  Get Address

    String GET_PROPOSER_STATUS = "getProposerStatus";   //    Get Proposer Status
    String POST_RECURRING_PAYMENT_INFO = "getDuePremiumDetails";   //  Post Recurring Payment Info
    String GET_USER_PROFILE = "getUserProfile";    //    Get user profile
    String POST_CHANGE_PICTURE = "changePicture"; //    Change profile picture
    String GET_USER_NOTIFICATIONS = "getUserNotifications"; //  Get user notifications
    String GET_APP_VERSION = "appVersion";
    String DELETE_MY_PROPOSAL = "deleteProposer";
    String GET_PREMIUM_QUOTE = "premiumQuote";
    String GET_MSP_QUOTE = "msp";
    String GET_MSP_LADIES_QUOTE = "getMSPLadiesPremium";
    String GET_MSP_TERMS = "getMspTerms";

    String POST_SUBMIT_FCM_TOKEN = "submitFirebaseToken";

    String GET_TRANSACTION_ID = "getTransactionId";
    String POST_MAKE_PAYMENT = "makePayment";
}
