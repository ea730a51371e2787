/*
 * Reads and writes PersonalInfoDTO and NomineeInfoDTO rows through the DAOs that DatabaseHelper
 * caches. Queries copy their results into a new ArrayList and filter with equality conditions
 * joined by AND; they let SQLException from the query builder reach the caller. Inserts and
 * deletes go through RuntimeExceptionDao, so their failures arrive as unchecked exceptions
 * instead. reInitiate empties both tables but keeps their schema, and it logs any SQLException
 * rather than rethrowing it.
 */
package com.torriren.easylife.db;

import com.j256.ormlite.table.TableUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.data.PersonalInfoDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBClient {
    private DatabaseHelper helper;

    public DBClient(DatabaseHelper dbHelper){
        this.helper=dbHelper;
    }

    public DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Both clears share one try block. If the personal table fails to clear, the nominee table is
     * left as it was.
     */
    public void reInitiate(){
        try {
            TableUtils.clearTable(helper.getConnectionSource(),
                    PersonalInfoDTO.class);
            TableUtils.clearTable(helper.getConnectionSource(),
                    NomineeInfoDTO.class);
        } catch (SQLException e) {
            Tracer.e(e, e.getMessage());
        }
    }



    public void setPersonalInfoDTOS(List<PersonalInfoDTO> personalInfoDTOList){
        // Creates one row per element of the list.
        helper.getPersonalInfoDTOS().create(personalInfoDTOList);
    }

    public List<PersonalInfoDTO> getPersonalInfoDTOS() {
        // Rows are copied into a new list, so adding or removing entries does not touch the list
        // the DAO returned.
        List<PersonalInfoDTO> list = new ArrayList<PersonalInfoDTO>();
        list.addAll(helper.getPersonalInfoDTOS().queryForAll());
        return list;
    }
    public List<PersonalInfoDTO> getPersonalInfoDTOByToken(String token) throws SQLException{
        List<PersonalInfoDTO> list = new ArrayList<PersonalInfoDTO>();
        // The column name is a plain string and must match a column declared on PersonalInfoDTO.
        list.addAll(helper.getPersonalInfoDTOS().queryBuilder().where()
                .eq("token", token)
                .query());
        return list;
    }

    public List<NomineeInfoDTO> getNomineeInfoDTOByProposerId(String proposerId) throws SQLException{
        List<NomineeInfoDTO> list = new ArrayList<NomineeInfoDTO>();
        list.addAll(helper.getNomineeInfoDTOS().queryBuilder().where()
                .eq("proposerId", proposerId)
                .query());
        return list;
    }

    /**
     * A row must equal all four values. For example, policyId 12, type "A", amount 500.0 and token
     * "t" return only rows matching on every one of those columns.
     */
    public List<NomineeInfoDTO> getFilteredNomineeInfoDTO(Long policyId,String policyType,Double amount,String token) throws SQLException{
        List<NomineeInfoDTO> list = new ArrayList<NomineeInfoDTO>();
        list.addAll(helper.getNomineeInfoDTOS().queryBuilder().where()
                .eq("policyId", policyId)
                .and()
                .eq("policyType",policyType)
                .and()
                .eq("amount",amount)
                .and()
                .eq("token",token)
                .query());
        return list;
    }

    /**
     * Same filter as getFilteredNomineeInfoDTO with nomineeNumber added, narrowing the result to
     * rows holding that nominee number.
     */
    public List<NomineeInfoDTO> getFilteredNomineeInfoDTOByNomineeNumber(Long policyId, String policyType, Double amount, Integer nomineeNumber, String token) throws SQLException{
        List<NomineeInfoDTO> list = new ArrayList<NomineeInfoDTO>();
        list.addAll(helper.getNomineeInfoDTOS().queryBuilder().where()
                .eq("policyId", policyId)
                .and()
                .eq("policyType",policyType)
                .and()
                .eq("amount",amount)
                .and()
                .eq("nomineeNumber",nomineeNumber)
                .and()
                .eq("token",token)
                .query());
        return list;
    }

    public void insertPersonalInfo(PersonalInfoDTO personalInfoDTO){
        // toString runs before create, so a null argument throws NullPointerException here and
        // never reaches the DAO.
        Tracer.d("Personal info dto from db client: "+ personalInfoDTO.toString());
        helper.getPersonalInfoDTOS().create(personalInfoDTO);

    }
    public void deletePersonalInfo(PersonalInfoDTO personalInfoDTO){
        Tracer.d("Personal info dto from db client for delete: "+ personalInfoDTO.toString());
        // The DAO deletes by the object's id field, so the object must carry the id of a stored
        // row.
        helper.getPersonalInfoDTOS().delete(personalInfoDTO);
    }

    public void insertNomineeInfo(NomineeInfoDTO nomineeInfoDTO){
        Tracer.d("Nominee info dto from db client: "+ nomineeInfoDTO.toString());
        helper.getNomineeInfoDTOS().create(nomineeInfoDTO);
    }

    public void deleteNomineeInfo(NomineeInfoDTO nomineeInfoDTO){
        // Same delete-by-id rule as deletePersonalInfo, but nothing is logged.
        helper.getNomineeInfoDTOS().delete(nomineeInfoDTO);
    }
}
