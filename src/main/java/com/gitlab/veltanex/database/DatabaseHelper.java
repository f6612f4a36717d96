/*
 * Points the shared parent helper at the fixed database name "notes".
 */
package com.gitlab.veltanex.database;

import android.content.Context;

public class DatabaseHelper extends AbsDatabaseHelper {

        public DatabaseHelper(Context context) {
            super(context, "notes", null, 2);
        }
    }
