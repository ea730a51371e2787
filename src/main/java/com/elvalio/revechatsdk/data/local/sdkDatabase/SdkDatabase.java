/*
 * Keeps one shared Room database for the process, with the Chat table as its only entity and mime
 * types stored through RoomMimeTypeConverter. prepareForOperation builds that instance the first
 * time it runs, and get() does the same on demand using the context from AppContext, so chatDao()
 * can be reached without an explicit setup call. The name and schema version come from
 * SdkDatabaseDefault.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elvalio.revechatsdk.data.local.sdkDatabase.dao.ChatDao;
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;
import com.elvalio.revechatsdk.data.local.sdkDatabase.typeConverter.RoomMimeTypeConverter;
import com.elvalio.revechatsdk.message.util.AppContext;

@Database(entities = {
        ChatEntity.class
}, version = SdkDatabaseDefault.DATABASE_VERSION)
@TypeConverters(RoomMimeTypeConverter.class)
public abstract class SdkDatabase extends RoomDatabase {
    // Stays null until prepareForOperation or get first runs; afterwards every caller shares it.
    private static SdkDatabase sdkDatabase;
    private static SupportSQLiteDatabase database;


    public abstract ChatDao chatDao();

    // Only the first successful call builds anything, so a later call with a different context
    // leaves the existing instance in place. The outer null check avoids locking once the instance
    // exists, and the inner check stops two threads that both saw null from building it twice.
    public static void prepareForOperation(Context context){

        if (sdkDatabase == null) {
            synchronized (SdkDatabase.class) {
                if (sdkDatabase == null) {
                    // The two migrations carry a version 1 or 2 file forward step by step to
                    // version 3, and allowMainThreadQueries lets DAO calls run on the UI thread.
                    sdkDatabase =
                            Room.databaseBuilder(context, SdkDatabase.class,
                            SdkDatabaseDefault.DATABASE_NAME)
                                    .addMigrations(
                                            MigrationSupplier.getMigration(1,2),
                                            MigrationSupplier.getMigration(2,3)
                                    )
                                    .allowMainThreadQueries()
                                    .addCallback(
                                            new RoomDatabase.Callback() {
                                                // keeps a reference to the opened low-level database
                                                @Override
                                                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                                    super.onOpen(db);
                                                    SdkDatabase.database = db;
                                                }
                                            }
                                    )
                                    .build();
                }
            }
        }
    }


    // Falls back to the application context from AppContext when prepareForOperation has not run
    // yet, so the first get() may open the database.
    public static synchronized SdkDatabase get() {
        if (sdkDatabase == null){
            prepareForOperation(AppContext.getAccess().getContext());
        }
        return sdkDatabase;
    }

}
