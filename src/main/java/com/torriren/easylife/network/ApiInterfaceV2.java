/*
 * Declares calls to the server as a Retrofit interface. Each annotation gives an HTTP method and a
 * path resolved against the base URL of the Retrofit instance that builds it, and each method
 * returns a Call that sends nothing until it is executed or enqueued. Small inputs travel as query
 * parameters, even on several POSTs, while larger submissions pass a model object as the body,
 * serialized by that instance's converter. Location lookups step down one level at a time:
 * divisions, then districts by divId, then areas by distId, then hospitals by area.
 */
package com.torriren.easylife.network;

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

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each returned Call can run only once, so calling clone() on it is the way to send the same
 * request again, for example on retry.
 */
public interface ApiInterfaceV2 {

	@GET("getEasylifeAppSlider")
	Call<AdBannerResponse> getAdBanners();

	@GET("loyality-program/get-offers")
	Call<LoyaltyCardCategoryWiseOffersResponse> getLoyaltyCardCategoryWiseOffers(@Query("category_id") String categoryId);

	@GET("loyality-program/get-categories")
	Call<LoyaltyCardOfferCategoriesResponse> getLoyaltyCardOfferCategories();

	@GET("loyality-program/get-offer-details")
	Call<LoyaltyCardOffersDetailsResponse> getLoyaltyCardOfferDetails(@Query("offer_id") String offerId);

	/**
	 * A POST with all inputs in the query string and no body. Because term and sumAssured are
	 * ints, they are always sent, even as 0.
	 */
	@POST("easyLife/getPremium")
	Call<CancerCarePremiumResponse> getCancerCarePremiumCalculationResponse(@Query("dateOfBirth") String dateOfBirth,
			@Query("planNumber") String planNumber, @Query("term") int term, @Query("mode") String mode, @Query("sumAssured") int sumAssured);

	@POST("loyality-program/get-member-info")
	Call<LoyaltyCardResponseModel> getLoyaltyCardResponse(@Query("mobile_number") String mobile, @Query("login_as") String loginAs, @Query("member_id") String memberId);

	@GET("loyality-program/send-sms")
	Call<CommonResponse> sendSMSForLoyaltyOffer(@Query("mobile") String mobile, @Query("customer_name") String customerName, @Query("discount") String discount, @Query("brand_name") String brandName);

	/**
	 * The same path is declared three times with different response types, so each caller gets its
	 * own typed result. Only this variant sends the user id, email and OTP flag along with dob and
	 * nid.
	 */
	@GET("getNIDInfo")
	Call<UserNIDInfoResponse> getUserNIDInfo(@Query("dob") String dateOfBirth, @Query("nid") String nationalId, @Query("easyLifeUserId") String easyLifeUserId, @Query("easyLifeUserEmail") String easyLifeUserEmail, @Query("otpVerified") int otpVerified);


	@GET("getNIDInfo")
	Call<NomineeNIDInfoResponse> getNomineeNIDInfo(@Query("dob") String dateOfBirth, @Query("nid") String nationalId);

	@GET("getNIDInfo")
	Call<GuardianNIDInfoResponse> getGuardianNIDInfo(@Query("dob") String dateOfBirth, @Query("nid") String nationalId);

	/**
	 * The reply is converted into a map of strings, so a JSON object or array as a value makes
	 * conversion fail.
	 */
	@POST("ekyc/save")
	Call<Map<String, String>> postEKYCData(@Body PostEKYCData postEKYCData);

	@POST("ekyc/requestOtpMail")
	Call<CommonResponse> requestEmailOTP(@Body UserEmailModel userEmailModel);

	@POST("setupPin")
	Call<CommonResponse> setupPin(@Body UserPINModel userPINModel);

	@POST("verifyPin")
	Call<CommonResponse> verifyPin(@Body UserPINModel userPINModel);

	/**
	 * Profile values go in the query string, and a null argument leaves that field out of the
	 * request.
	 */
	@POST("updateProfileDetails")
	Call<Map<String, String>> updateProfile(@Query("name") String name, @Query("email") String email,
			@Query("gender") String gender, @Query("maritalStatus") String maritalStatus);


	@GET("digitalPolicyStatement")
	Call<PolicyStatementResponse> getPolicyStatement(@Query("policyNumber") String policyNumber);


	@GET("digitalTaxCertificate")
	Call<TaxCertificateResponse> getTaxCertificate(@Query("policyNumber") String policyNumber, @Query("financeYear") String financeYear);


	/**
	 * The reply must be a JSON array at its top level, since it is converted straight into a list.
	 */
	@GET("myRenewalPolicies")
	Call<List<MyPolicy>> getRenewalPolicies();

	@GET("getEasylifeSpecialProductPrice")
	Call<SpecialProductPriceResponse> getSpecialProductPrice(@Query("productId") String productId, @Query("validity") String validity);

	@GET("getEasylifeProduct")
	Call<LifeHealthProductResponse> getSpecialProduct(@Query("type") String type);

	@POST("checkProductAvailability")
	Call<CommonResponseV2> getPurchaseAvailabilityCheck(@Query("productId") int productId, @Query("comDate") String comDate, @Query("term") int term, @Query("customerNid") String customerNid);

	@POST("cancerPlanDeclarationInfo/save")
	Call<CancerPlanDeclarationResponse> cancerPlanDeclaration(@Body CancerCareQuestionModel cancerPlanModel);

	@POST("ekyc/createADCProposer")
	Call<CancerCareProposerCreateResponse> createProposer(@Body CreateProposerModel createProposerModel);

	@GET
	@Streaming
	Call<ResponseBody> downloadPdfFile(@Url() String pdfUrl);

	@POST("saveProspects")
	Call<CommonResponse> saveProspects(@Body SaveProspect saveProspect);

	@GET("myGuardian/getDivisionList")
	Call<GetDivisionListResponse> getDivisionList();

	@GET("myGuardian/getDistrictList")
	Call<GetDistrictListResponse> getDistrictList(@Query("divId") String divId);

	@GET("myGuardian/getAreaList")
	Call<GetAreaListResponse> getAreaList(@Query("distId") String distId);

	@GET("myGuardian/getHospitalList")
	Call<GetHospitalListResponse> getHospitalListByArea(@Query("area") String area);

	/**
	 * Searches by name instead of by area and returns the same response type as the area lookup.
	 */
	@GET("myGuardian/getHospitalListByName")
	Call<GetHospitalListResponse> getHospitalListByName(@Query("hospitalName") String hospitalName);

	@GET("getCurrentTime")
	Call<GetCurrentTimeResponse> getCurrentTime();
}
