/*
 * Builds a Room Migration for one version step, and the SQL it runs is picked inside migrate from
 * the start and end versions it was given. A caller needs one Migration per step, for example 1→2
 * and then 2→3 to upgrade from version 1 to version 3.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades of an older chat database: version 2 added botReplyDone (bot replies answered),
 * version 3 stackedMessage (rows grouped under the previous one).
 */
public final class MigrationSupplier {

    private MigrationSupplier() {
    }

    public static Migration getMigration(int startVersion, int endVersion) {
        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (startVersion == 1 && endVersion == 2) {
                    // SQLite needs a DEFAULT when it adds a NOT NULL column, so existing rows get
                    // 0, which is false.
                    database.execSQL("ALTER TABLE `Chat` ADD COLUMN `botReplyDone` INTEGER NOT NULL DEFAULT 0");
                } else if (startVersion == 2 && endVersion == 3) {
                    // This column is nullable, so rows that already exist hold NULL in
                    // stackedMessage.
                    database.execSQL("ALTER TABLE `Chat` ADD COLUMN `stackedMessage` INTEGER");
                } else {
                    // Any other pair throws, including a direct 1→3 jump. The throw happens when
                    // Room runs the migration, not when the Migration is built.
                    throw new IllegalArgumentException("no migration from " + startVersion + " to " + endVersion);
                }
            }
        };
    }
}
