/*
 * Flattens a proposer's personal form into a string key/value request map. Optional fields are
 * skipped when absent, the date of birth passes through ProjectUtils.replaceNonstandardDigits only
 * under the "bn" locale, and sum assured and term are rounded to whole numbers before they become
 * strings. The sessionPrefs field is set by PersonalMapper_, so instances must come from that
 * subclass for map to work.
 */
package com.torriren.easylife.models.mapper;

import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.models.data.PersonalInfoDTO;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

public class PersonalMapper {

    /**
     * Package-private and unset in this class; PersonalMapper_.init_ assigns it before map can be
     * used.
     */
    SessionPrefs_ sessionPrefs;

    /**
     * Creates a new map on each call, so results are never shared between calls.
     */
    public Map<String, String> map(PersonalInfoDTO personalInfoDTO) {

        Map<String, String> rawRequestDataMap = new HashMap<>();

        rawRequestDataMap.put("productId", String.valueOf(personalInfoDTO.getProductId()));
        rawRequestDataMap.put("name", personalInfoDTO.getName());
        rawRequestDataMap.put("gender", personalInfoDTO.getGender());
        rawRequestDataMap.put("nameBangla", personalInfoDTO.getNameBangla());
        String dob = personalInfoDTO.getDateOfBirth();
        // Must not be null, since equals is called on it; only the exact value "bn" selects the
        // converted date.
        String lang = sessionPrefs.defaultLocale().get();
        if (lang.equals("bn")) {
            String newDob = ProjectUtils.replaceNonstandardDigits(dob);
            rawRequestDataMap.put("dateOfBirth", newDob);
        } else {
            rawRequestDataMap.put("dateOfBirth", dob);
        }
        rawRequestDataMap.put("fatherName", personalInfoDTO.getFatherName());
        rawRequestDataMap.put("profession", personalInfoDTO.getProfession());

        // spouseName and alternativePhone are left out only when null, so an empty string is still
        // sent.
        if (personalInfoDTO.getSpouseName() != null) {
            rawRequestDataMap.put("spouseName", personalInfoDTO.getSpouseName());
        }

        rawRequestDataMap.put("motherName", personalInfoDTO.getMotherName());
        rawRequestDataMap.put("maritalStatus", personalInfoDTO.getMaritalStatus());
        rawRequestDataMap.put("cellPhone", personalInfoDTO.getCellPhone());
        rawRequestDataMap.put("sourceOfIncome", personalInfoDTO.getSourceOfIncome());

        if (personalInfoDTO.getAlternativePhone() != null) {
            rawRequestDataMap.put("alternativePhone", personalInfoDTO.getAlternativePhone());
        }
        rawRequestDataMap.put("email", personalInfoDTO.getEmail());
        rawRequestDataMap.put("nid", personalInfoDTO.getNid());
        rawRequestDataMap.put("nationality", personalInfoDTO.getNationality());

        // eTin is stricter: both null and empty values are dropped, so the key appears only with
        // real text.
        if (personalInfoDTO.geteTin() != null && !personalInfoDTO.geteTin().isEmpty()) {
            rawRequestDataMap.put("eTin", personalInfoDTO.geteTin());
        }

        rawRequestDataMap.put("designationOfficeAddress", personalInfoDTO.getDesignationOfficeAddress());
        rawRequestDataMap.put("presentAddress", personalInfoDTO.getPresentAddress());
        rawRequestDataMap.put("permanentAddress", personalInfoDTO.getPermanentAddress());

        // Unboxing requires a non-null sum assured; Math.round rounds half up to a long, so
        // 150000.5 becomes "150001" and 99999.4 becomes "99999".
        Double sumAssuredDouble = personalInfoDTO.getSumAssured();
        long roundOfSumAssured = Math.round(sumAssuredDouble.doubleValue());
        rawRequestDataMap.put("sumAssured", String.valueOf(roundOfSumAssured));

        // Term gets the same rounding, for example 10.6 becomes "11"; a null term fails at the
        // unboxing call.
        long roundOfTerm = Math.round(personalInfoDTO.getTerm().doubleValue());
        rawRequestDataMap.put("term", String.valueOf(roundOfTerm));

        // Premium, stamp cost and the ci values are converted with String.valueOf as they are,
        // with no rounding, unlike sum assured and term.
        rawRequestDataMap.put("premium", String.valueOf( personalInfoDTO.getPremium()));
        rawRequestDataMap.put("stampCost", String.valueOf(personalInfoDTO.getStampCost()));
        rawRequestDataMap.put("ciPremium", String.valueOf(personalInfoDTO.getciPremium()));
        rawRequestDataMap.put("ciSumAssured", String.valueOf(personalInfoDTO.getciSumAssured()));

        return rawRequestDataMap;
    }
}
