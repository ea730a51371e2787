/*
 * Flattens a nominee form into the string key/value map sent as a request, choosing identity
 * fields by the nominee's age. The date of birth passes through
 * ProjectUtils.replaceNonstandardDigits only when the stored locale is exactly "bn"; otherwise it
 * is copied as is. The sessionPrefs field is set by the NomineeMapper_ subclass, so map relies on
 * an instance built that way.
 */
package com.torriren.easylife.models.mapper;

import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.HashMap;
import java.util.Map;

public class NomineeMapper {

    /**
     * Package-private and never assigned here; NomineeMapper_ fills it in init_, and map
     * dereferences it.
     */
    SessionPrefs_ sessionPrefs;

    /**
     * Builds a new HashMap on each call; nomineeAge comes from the caller and is not derived from
     * the date of birth here.
     */
    public Map<String, String> map(NomineeInfoDTO nomineeInfoDTO, int nomineeAge) {
        // HashMap accepts null values, so a form field left null still appears as a key with a
        // null value.
        Map<String, String> rawRequestDataMap = new HashMap<>();
        rawRequestDataMap.put("proposerId", String.valueOf(nomineeInfoDTO.getProposerId()));
        rawRequestDataMap.put("name", nomineeInfoDTO.getName());
        rawRequestDataMap.put("fatherName", nomineeInfoDTO.getFatherName());
        rawRequestDataMap.put("relationWithNominee", nomineeInfoDTO.getRelationWithNominee());
        rawRequestDataMap.put("motherName", nomineeInfoDTO.getMotherName());
        rawRequestDataMap.put("allocation", String.valueOf(nomineeInfoDTO.getAllocation()));
        rawRequestDataMap.put("spouseName", nomineeInfoDTO.getSpouseName());
        rawRequestDataMap.put("profession", nomineeInfoDTO.getProfession());
        rawRequestDataMap.put("cellPhone", nomineeInfoDTO.getCellPhone());
        String dobNominee = nomineeInfoDTO.getDateOfBirth();
        // The stored locale must be non-null because equals is called on it; the match is exact
        // and case-sensitive.
        String lang = sessionPrefs.defaultLocale().get();
        if (lang.equals("bn")) {
            String newDob = ProjectUtils.replaceNonstandardDigits(dobNominee);
            rawRequestDataMap.put("dateOfBirth", newDob);
        } else {
            rawRequestDataMap.put("dateOfBirth", dobNominee);
        }
        rawRequestDataMap.put("presentAddress", nomineeInfoDTO.getPresentAddress());
        rawRequestDataMap.put("permanentAddress", nomineeInfoDTO.getPermanentAddress());

        // Minors are identified by birth certificate and a guardian instead of an NID
        if (nomineeAge < 18) {
            rawRequestDataMap.put("birthCertificateNumber", nomineeInfoDTO.getBirthCertificateNumber());
            rawRequestDataMap.put("guardianName", nomineeInfoDTO.getGuardianName());
            rawRequestDataMap.put("guardianNid", nomineeInfoDTO.getGuardianNID());

        } else {
            rawRequestDataMap.put("nid", nomineeInfoDTO.getNid());
        }

        return rawRequestDataMap;
    }
}
