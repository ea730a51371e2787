/*
 * Opens the app's SQLite database through ORMLite. Both entity tables are created on first open
 * and are dropped and recreated on upgrade, which discards every stored row. DAOs for the two
 * entities are built on first request and cached, and close clears the cache so the next getter
 * builds fresh ones.
 */
package com.torriren.easylife.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.data.NomineeInfoDTO;
import com.torriren.easylife.models.data.PersonalInfoDTO;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private RuntimeExceptionDao<PersonalInfoDTO, Integer> personalInfoDTOS =null;
    private RuntimeExceptionDao<NomineeInfoDTO, Integer> nomineeInfoDTOS =null;

    /**
     * Raising this number makes onUpgrade run on devices that hold a lower version, wiping both
     * tables.
     */
    private static final int DATABASE_VERSION=8;
    private static final String DATABASE_NAME="easy_life_android.db";

    public DatabaseHelper(Context context) {
        // A null cursor factory selects SQLite's default.
        super(context, DATABASE_NAME, null,DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Tracer.i("Database onCreate");

        try {
            TableUtils.createTable(connectionSource, PersonalInfoDTO.class);
            TableUtils.createTable(connectionSource, NomineeInfoDTO.class);
        } catch (SQLException e) {
            // The error is printed, not rethrown, so opening the database continues even if a
            // table was not created.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Tracer.i("Database onUpgrade");
        try {
            // The true flag ignores errors, so a table that does not exist does not stop the
            // upgrade.
            TableUtils.dropTable(connectionSource, PersonalInfoDTO.class, true);
            TableUtils.dropTable(connectionSource,NomineeInfoDTO.class,true);

            // Reusing onCreate keeps table creation in one place. The new tables start empty.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public RuntimeExceptionDao<PersonalInfoDTO, Integer> getPersonalInfoDTOS() {
        if(this.personalInfoDTOS == null){
            // Built once and reused. getRuntimeExceptionDao turns checked SQLExceptions into
            // runtime exceptions.
            this.personalInfoDTOS = getRuntimeExceptionDao(PersonalInfoDTO.class);
        }
        return this.personalInfoDTOS;
    }

    public RuntimeExceptionDao<NomineeInfoDTO, Integer> getNomineeInfoDTOS() {
        if(this.nomineeInfoDTOS == null){
            this.nomineeInfoDTOS = getRuntimeExceptionDao(NomineeInfoDTO.class);
        }
        return this.nomineeInfoDTOS;
    }

    @Override
    public void close() {
        super.close();
        // The cached DAOs belong to the closed connection. Nulling them makes the next getter call
        // build new ones.
        this.personalInfoDTOS = null;
        this.nomineeInfoDTOS = null;
    }
}
