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

/**
 * Every data method passes straight through to the repository and keeps nothing from the result.
 * The only state held here is the three flags below, which last as long as this ViewModel.
 */
public class EasyLifeSharedViewModel extends AndroidViewModel {

    private final EasyLifeSharedRepository easyLifeSharedRepository;
    /**
     * None of the three flags is given a starting value, so observers receive nothing until the
     * first setter call.
     */
    private final MutableLiveData<String> ekycComplete;
    private final MutableLiveData<Integer> result;
    private final MutableLiveData<Integer> closeFragment;

    public EasyLifeSharedViewModel(Application application) {
        super(application);
        // The repository is given the Application rather than an Activity, so it can outlive
        // configuration changes together with this ViewModel.
        easyLifeSharedRepository = new EasyLifeSharedRepository(application);
        ekycComplete = new MutableLiveData<>();
        result = new MutableLiveData<>();
        closeFragment = new MutableLiveData<>();
    }

    public LiveData<Resource<LoyaltyCardResponseModel>> getLoyaltyCardResponseLiveData(String otpReqId, String otpCode, String refCode) {
        return easyLifeSharedRepository.getLoyaltyCardResponse(otpReqId, otpCode, refCode);
    }

    public LiveData<Resource<UserNIDInfoResponse>> getUserNIDResponseLiveData(String nidNo, String dob, String otpReqId, String otpCode, int type) {
        return easyLifeSharedRepository.getUserNIDResponse(nidNo, dob, otpReqId, otpCode, type);
    }

    public LiveData<Resource<NomineeNIDInfoResponse>> getNomineeNIDResponseLiveData(String nidNo, String dob) {
        return easyLifeSharedRepository.getNomineeNIDResponse(nidNo, dob);
    }

    public LiveData<Resource<GuardianNIDInfoResponse>> getGuardianNIDResponseLiveData(String nidNo, String dob) {
        return easyLifeSharedRepository.getGuardianNIDResponse(nidNo, dob);
    }

    /**
     * This call and saveEKYCLiveData return a plain Map instead of a Resource, so callers read the
     * outcome from the map's entries.
     */
    public LiveData<Map<String, String>> updateProfileLiveData(String studioId, String email, String address, String dob) {
        return easyLifeSharedRepository.updateProfileResponse(studioId, email, address, dob);
    }

    public LiveData<Map<String, String>> saveEKYCLiveData(PostEKYCData postEKYCData) {
        return easyLifeSharedRepository.saveEKYCDataResponse(postEKYCData);
    }

    public LiveData<Resource<List<MyPolicy>>> getRenewalPoliciesLiveData(){
        return easyLifeSharedRepository.getRenewalPoliciesResponse();
    }

    public LiveData<Resource<CancerCarePremiumResponse>> getCancerPremiumCalculationResponse(String planCode, String coverageTerm, int applicantAge, String genderCode, int realSumAssured) {
        return easyLifeSharedRepository.getCancerCarePremiumCalculationResponse(planCode, coverageTerm, applicantAge, genderCode, realSumAssured);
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

    public LiveData<Resource<CommonResponse>> sendSMSForLoyaltyOffer(String cardNumber, String mobileNumber, String voucherType, String termsConditions ) {
        return easyLifeSharedRepository.sendSMSForLoyaltyOffer(cardNumber, mobileNumber, voucherType, termsConditions);
    }

    public LiveData<Resource<CommonResponse>> setupUserPin(UserPINModel userPINModel, String userPin) {
        return easyLifeSharedRepository.setupUserPin(userPINModel, userPin);
    }

    public LiveData<Resource<CommonResponse>> verifyUserPin(UserPINModel userPINModel) {
        return easyLifeSharedRepository.verifyUserPin(userPINModel);
    }

    public LiveData<Resource<GetDivisionListResponse>> getDivisionList() {
        return easyLifeSharedRepository.getDivisionList();
    }

    public LiveData<Resource<GetDistrictListResponse>> getDistrictList(String divisionId) {
        return easyLifeSharedRepository.getDistrictList(divisionId);
    }

    public LiveData<Resource<GetAreaListResponse>> getAreaList(String districtId) {
        return easyLifeSharedRepository.getAreaList(districtId);
    }

    public LiveData<Resource<GetHospitalListResponse>> getHospitalListByArea(String areaId) {
        return easyLifeSharedRepository.getHospitalListByArea(areaId);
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

    public LiveData<Resource<LifeHealthProductResponse>> getLifeHealthProduct(String productCode) {
        return easyLifeSharedRepository.getLifeHealthProduct(productCode);
    }

    public LiveData<Resource<AdBannerResponse>> getAdBanners() {
        return easyLifeSharedRepository.getAdBanners();
    }

    public LiveData<Resource<GetCurrentTimeResponse>> getCurrentTime() {
        return easyLifeSharedRepository.getCurrentTime();
    }

    public LiveData<Resource<SpecialProductPriceResponse>> getSpecialProductPrice(String planCode,String productCode) {
        return easyLifeSharedRepository.getSpecialProductPrice(planCode, productCode);
    }

    public LiveData<Resource<CommonResponseV2>> getProductPurchaseAvailabilityCheck(int age, String dob, int gender, String productCode) {
        return easyLifeSharedRepository.getProductPurchaseAvailabilityCheck(age, dob, gender, productCode);
    }

    public LiveData<Resource<CommonResponse>> saveProspect(SaveProspect prospect) {
        return easyLifeSharedRepository.saveProspect(prospect);
    }

    public LiveData<Resource<CommonResponse>> requestOtpMail(UserEmailModel userEmailModel) {
        return easyLifeSharedRepository.requestOtpMail(userEmailModel);
    }

    /**
     * setValue must run on the main thread. An observer that subscribes later still receives the
     * last value set, so the flag stays raised until it is overwritten.
     */
    public void setFlagForEKYCComplete(String value) {
        ekycComplete.setValue(value);
    }

    /**
     * The flag is exposed only as read-only LiveData, so only this class can change it.
     */
    public LiveData<String> getFlagForEKYCComplete() {
        return ekycComplete;
    }

    /**
     * Setting the same number again still notifies observers. A screen that must react only once
     * has to track what it has already handled.
     */
    public void setVerifyOTPSuccessResult(int value) {
        result.setValue(value);
    }

    public LiveData<Integer> getVerifyOTPSuccessResult() {
        return result;
    }

    /**
     * Like the other flags, this keeps its last value for any later observer until a new value
     * replaces it.
     */
    public void setCloseFragment(int value) {
        closeFragment.setValue(value);
    }

    /**
     * The flag is returned as LiveData so observers cannot write to it directly.
     */
    public LiveData<Integer> getCloseFragment() {
        return closeFragment;
    }
}
