/*
 * ORMLite entity for the directories table. It adds a root flag to the shared content fields and
 * can travel in a Parcel, with the flag written after the parent's fields.
 */
package com.gitlab.veltanex.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "directories")
public class DirectoryModel extends AbsContentModel {

    /**
     * DirectoryDao.getRoot queries this column by the name root, so renaming the field changes the
     * column that lookup searches.
     */
    @DatabaseField
    private boolean root;

    DirectoryModel() {
        // For ORMLite.
    }

    public DirectoryModel(String title) {
        this(title, false);
    }

    /**
     * The root is the directory that holds all others.
     */
    public DirectoryModel(String title, boolean root) {
        super(title);
        this.root = root;
    }

    public boolean isRoot() {
        return root;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as one byte, 1 or 0, and read back at the same position by the Parcel
        // constructor; the two must stay in step.
        dest.writeByte(this.root ? (byte) 1 : (byte) 0);
    }

    protected DirectoryModel(Parcel in) {
        super(in);
        this.root = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DirectoryModel> CREATOR = new Parcelable.Creator<DirectoryModel>() {
        @Override
        public DirectoryModel createFromParcel(Parcel source) {
            return new DirectoryModel(source);
        }

        @Override
        public DirectoryModel[] newArray(int size) {
            return new DirectoryModel[size];
        }
    };
}
