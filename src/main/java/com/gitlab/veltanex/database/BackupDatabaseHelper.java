/*
 * Points the shared parent helper at a database name the caller picks; BackupManager.importBackup
 * opens backups through it.
 */
package com.gitlab.veltanex.database;

import android.content.Context;

public class BackupDatabaseHelper extends AbsDatabaseHelper {

    public BackupDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 2);
    }
}
