/*
 * Exposes the app's remote operations to the UI as LiveData, forwarding each call and its
 * arguments to an EasyLifeSharedRepository built from the Application at construction. Most
 * methods return the repository's Resource-wrapped LiveData unchanged; updateProfileLiveData and
 * saveEKYCLiveData return a LiveData of string maps instead. It also keeps three MutableLiveData
 * signals, for eKYC completion, an OTP-verification result and a close-fragment code, which one
 * screen sets and every observer of the same ViewModel instance receives. Screens that share one
 * instance can thus pass these values without holding references to each other.
 */
package com.torriren.easylife.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torriren.easylife.helpers.Resource;
import com.torriren.easylife.models.AdBannerResponse;
import com.torriren.easylife.models.CancerCarePremiumResponse;
import com.torriren.easylife.models.CancerCareProposerCreateResponse;
import com.torriren.easylife.models.CancerCareQuestionModel;
import com.torriren.easylife.models.CancerPlanDeclarationResponse;
import com.torriren.easylife.models.CommonResponse;
import com.torriren.easylife.models.CommonResponseV2;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.GetAreaListResponse;
import com.torriren.easylife.models.GetCurrentTimeResponse;
import com.torriren.easylife.models.GetDistrictListResponse;
import com.torriren.easylife.models.GetDivisionListResponse;
import com.torriren.easylife.models.GetHospitalListResponse;
import com.torriren.easylife.models.LifeHealthProductResponse;
import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersResponse;
import com.torriren.easylife.models.LoyaltyCardOfferCategoriesResponse;
import com.torriren.easylife.models.LoyaltyCardOffersDetailsResponse;
import com.torriren.easylife.models.LoyaltyCardResponseModel;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.PolicyStatementResponse;
import com.torriren.easylife.models.SaveProspect;
import com.torriren.easylife.models.SpecialProductPriceResponse;
import com.torriren.easylife.models.TaxCertificateResponse;
import com.torriren.easylife.models.UserEmailModel;
import com.torriren.easylife.models.UserPINModel;
import com.torriren.easylife.models.preferenceV2.GuardianNIDInfoResponse;
import com.torriren.easylife.models.preferenceV2.NomineeNIDInfoResponse;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserNIDInfoResponse;
import com.torriren.easylife.repository.EasyLifeSharedRepository;

import java.util.List;
import java.util.Map;

public class EasyLifeSharedViewModel extends AndroidViewModel {

    /**
     * Created once with the Application, which is not tied to any Activity's lifecycle, and reused
     * by every forwarding method.
     */
    private final EasyLifeSharedRepository easyLifeSharedRepository;
    /**
     * Each signal starts with no value, so observers get nothing until a setter runs; after that,
     * a newly attached observer receives the latest value at once.
     */
    private final MutableLiveData<String> ekycComplete;
    private final MutableLiveData<Integer> result;
    private final MutableLiveData<Integer> closeFragment;

    /**
     * AndroidViewModel needs the Application, so instances must come from a factory that supplies
     * it, such as the AndroidViewModelFactory used by ViewModelProvider.
     */
    public EasyLifeSharedViewModel(Application application) {
        super(application);
        easyLifeSharedRepository = new EasyLifeSharedRepository(application);
        ekycComplete = new MutableLiveData<>();
        result = new MutableLiveData<>();
        closeFragment = new MutableLiveData<>();
    }

    /**
     * mobile, loginAs and memberId go to the repository unchanged; the request they form is
     * decided there.
     */
    public LiveData<Resource<LoyaltyCardResponseModel>> getLoyaltyCardResponseLiveData(String mobile, String loginAs, String memberId) {
        return easyLifeSharedRepository.getLoyaltyCardResponse(mobile, loginAs, memberId);
    }

    public LiveData<Resource<UserNIDInfoResponse>> getUserNIDResponseLiveData(String dateOfBirth, String nationalId, String easyLifeUserId, String easyLifeUserEmail, int otpVerified) {
        // otpVerified travels as an int alongside the string identity fields, without any check
        // here.
        return easyLifeSharedRepository.getUserNIDResponse(dateOfBirth, nationalId, easyLifeUserId, easyLifeUserEmail, otpVerified);
    }

    public LiveData<Resource<NomineeNIDInfoResponse>> getNomineeNIDResponseLiveData(String dateOfBirth, String nationalId) {
        return easyLifeSharedRepository.getNomineeNIDResponse(dateOfBirth, nationalId);
    }

    public LiveData<Resource<GuardianNIDInfoResponse>> getGuardianNIDResponseLiveData(String dateOfBirth, String nationalId) {
        return easyLifeSharedRepository.getGuardianNIDResponse(dateOfBirth, nationalId);
    }

    /**
     * Unlike most methods here, observers get a plain map of strings, with no Resource status
     * wrapper around it.
     */
    public LiveData<Map<String, String>> updateProfileLiveData(String name, String email, String gender, String maritalStatus) {
        return easyLifeSharedRepository.updateProfileResponse(name, email, gender, maritalStatus);
    }

    public LiveData<Map<String, String>> saveEKYCLiveData(PostEKYCData postEKYCData) {
        return easyLifeSharedRepository.saveEKYCDataResponse(postEKYCData);
    }

    public LiveData<Resource<List<MyPolicy>>> getRenewalPoliciesLiveData(){
        return easyLifeSharedRepository.getRenewalPoliciesResponse();
    }

    /**
     * term and sumAssured are passed as ints, the date of birth, plan number and mode as strings.
     */
    public LiveData<Resource<CancerCarePremiumResponse>> getCancerPremiumCalculationResponse(String dateOfBirth, String planNumber, int term, String mode, int sumAssured) {
        return easyLifeSharedRepository.getCancerCarePremiumCalculationResponse(dateOfBirth, planNumber, term, mode, sumAssured);
    }

    public LiveData<Resource<CancerCareProposerCreateResponse>> createProposer(CreateProposerModel createProposerModel) {
        return easyLifeSharedRepository.createProposerDataResponse(createProposerModel);
    }

    public LiveData<Resource<CancerPlanDeclarationResponse>> cancerPlanDeclaration(CancerCareQuestionModel cancerCareQuestionModel) {
        return easyLifeSharedRepository.cancerPlanDeclaration(cancerCareQuestionModel);
    }

    public LiveData<Resource<LoyaltyCardOfferCategoriesResponse>> getLoyalCardOfferCategories() {
        return easyLifeSharedRepository.getLoyaltyCardOfferCategories();
    }

    public LiveData<Resource<LoyaltyCardCategoryWiseOffersResponse>> getLoyaltyCardCategoryWiseOffers(String categoryId) {
        return easyLifeSharedRepository.getLoyaltyCardCategoryWiseOffers(categoryId);
    }

    public LiveData<Resource<LoyaltyCardOffersDetailsResponse>> getLoyaltyCardOfferDetails(String offerId) {
        return easyLifeSharedRepository.getLoyaltyCardOfferDetails(offerId);
    }

    public LiveData<Resource<CommonResponse>> sendSMSForLoyaltyOffer(String mobile, String customerName, String discount, String brandName ) {
        return easyLifeSharedRepository.sendSMSForLoyaltyOffer(mobile, customerName, discount, brandName);
    }

    /**
     * setupUserPin takes the access token explicitly, while verifyUserPin passes only the PIN
     * model.
     */
    public LiveData<Resource<CommonResponse>> setupUserPin(UserPINModel userPINModel, String accessToken) {
        return easyLifeSharedRepository.setupUserPin(userPINModel, accessToken);
    }

    public LiveData<Resource<CommonResponse>> verifyUserPin(UserPINModel userPINModel) {
        return easyLifeSharedRepository.verifyUserPin(userPINModel);
    }

    public LiveData<Resource<GetDivisionListResponse>> getDivisionList() {
        return easyLifeSharedRepository.getDivisionList();
    }

    /**
     * The district list is selected by a division id, and getAreaList below by a district id,
     * giving a three-level lookup.
     */
    public LiveData<Resource<GetDistrictListResponse>> getDistrictList(String divisionId) {
        return easyLifeSharedRepository.getDistrictList(divisionId);
    }

    public LiveData<Resource<GetAreaListResponse>> getAreaList(String districtId) {
        return easyLifeSharedRepository.getAreaList(districtId);
    }

    /**
     * Both hospital lookups return the same response type, one filtered by area and the other by a
     * free-text search string.
     */
    public LiveData<Resource<GetHospitalListResponse>> getHospitalListByArea(String area) {
        return easyLifeSharedRepository.getHospitalListByArea(area);
    }

    public LiveData<Resource<GetHospitalListResponse>> getHospitalListByName(String search) {
        return easyLifeSharedRepository.getHospitalListByName(search);
    }

    public LiveData<Resource<TaxCertificateResponse>> getTaxCertificate(String policyNo, String financialYear) {
        return easyLifeSharedRepository.getTaxCertificate(policyNo, financialYear);
    }

    public LiveData<Resource<PolicyStatementResponse>> getPolicyStatement(String policyNo) {
        return easyLifeSharedRepository.getPolicyStatement(policyNo);
    }

    public LiveData<Resource<LifeHealthProductResponse>> getLifeHealthProduct(String productType) {
        return easyLifeSharedRepository.getLifeHealthProduct(productType);
    }

    public LiveData<Resource<AdBannerResponse>> getAdBanners() {
        return easyLifeSharedRepository.getAdBanners();
    }

    public LiveData<Resource<GetCurrentTimeResponse>> getCurrentTime() {
        return easyLifeSharedRepository.getCurrentTime();
    }

    public LiveData<Resource<SpecialProductPriceResponse>> getSpecialProductPrice(String productId,String validity) {
        return easyLifeSharedRepository.getSpecialProductPrice(productId, validity);
    }

    /**
     * productId and term are ints, while comDate and customerNid stay strings.
     */
    public LiveData<Resource<CommonResponseV2>> getProductPurchaseAvailabilityCheck(int productId, String comDate, int term, String customerNid) {
        return easyLifeSharedRepository.getProductPurchaseAvailabilityCheck(productId, comDate, term, customerNid);
    }

    public LiveData<Resource<CommonResponse>> saveProspect(SaveProspect prospect) {
        return easyLifeSharedRepository.saveProspect(prospect);
    }

    public LiveData<Resource<CommonResponse>> requestOtpMail(UserEmailModel userEmailModel) {
        return easyLifeSharedRepository.requestOtpMail(userEmailModel);
    }

    public void setFlagForEKYCComplete(String value) {
        // setValue must run on the main thread, where LiveData throws otherwise; each call
        // notifies active observers, even when the value is unchanged.
        ekycComplete.setValue(value);
    }

    public LiveData<String> getFlagForEKYCComplete() {
        // Exposed as LiveData so observers cannot write it; only setFlagForEKYCComplete changes
        // the value.
        return ekycComplete;
    }

    public void setVerifyOTPSuccessResult(int value) {
        // Same main-thread rule; setting the same int twice still notifies observers twice.
        result.setValue(value);
    }

    public LiveData<Integer> getVerifyOTPSuccessResult() {
        return result;
    }

    public void setCloseFragment(int value) {
        // Observers receive every value set here, including repeats, as long as they are active
        // when it is set.
        closeFragment.setValue(value);
    }

    public LiveData<Integer> getCloseFragment() {
        // A read-only view of closeFragment; only setCloseFragment writes to it.
        return closeFragment;
    }
}
