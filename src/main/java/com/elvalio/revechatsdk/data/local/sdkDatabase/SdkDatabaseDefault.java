/*
 * Database file name and schema version read by the database builder.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase;

public interface SdkDatabaseDefault {
    String DATABASE_NAME = "reveChatSDK";
    int DATABASE_VERSION = 3;
}
