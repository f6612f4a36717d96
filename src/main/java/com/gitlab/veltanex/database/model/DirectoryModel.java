package com.gitlab.veltanex.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "directories")
public class DirectoryModel extends AbsContentModel {

    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String title;
    @DatabaseField
    private boolean root;
    @DatabaseField
    private long created;

    DirectoryModel() {
        // For ORMLite.
    }

    public DirectoryModel(String title) {
        this(title, false);
    }

    /**
     * A new directory, made now; the root is the one that holds all others.
     */
    public DirectoryModel(String title, boolean root) {
        this.title = title;
        this.root = root;
        this.created = System.currentTimeMillis();
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRoot() {
        return root;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DirectoryModel that = (DirectoryModel) o;

        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DirectoryModel{id=" + id + ", title='" + title + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeByte(this.root ? (byte) 1 : (byte) 0);
        dest.writeLong(this.created);
    }

    protected DirectoryModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.root = in.readByte() != 0;
        this.created = in.readLong();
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
