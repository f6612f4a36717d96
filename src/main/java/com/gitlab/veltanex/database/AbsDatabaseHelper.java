/*
 * Sets up the notes schema through ORMLite. Creation makes the directory, note and relation
 * tables, and an upgrade runs creation again. Because each create skips a table that already
 * exists, existing tables and their rows stay as they are.
 */
package com.gitlab.veltanex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.database.model.RelationsModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * A notes database: directories, notes and the relations that file them under their parents.
 */
public abstract class AbsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    public AbsDatabaseHelper(Context context, String databaseName,
                             SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DirectoryModel.class);
            TableUtils.createTableIfNotExists(connectionSource, NoteModel.class);
            TableUtils.createTableIfNotExists(connectionSource, RelationsModel.class);
        } catch (SQLException e) {
            // This callback cannot throw the checked SQLException, so a failed create is rethrown
            // unchecked and stops the database from opening.
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables that an older database lacks are added; what it holds stays.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Rerunning works because each create skips a table that already exists; columns changed
        // in an existing table are not altered.
        onCreate(database, connectionSource);
    }
}
