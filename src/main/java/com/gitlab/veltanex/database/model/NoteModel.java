/*
 * ORMLite entity for the notes table: the shared content fields plus an HTML body. Its Parcelable
 * form appends the body after the parent's fields.
 */
package com.gitlab.veltanex.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "notes")
public class NoteModel extends AbsContentModel {

    /**
     * LONG_STRING stores the body as a long text column, so a note is not held to the default
     * string width.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    private String html;

    NoteModel() {
        // For ORMLite.
    }

    /**
     * The body is HTML.
     */
    public NoteModel(String title, String html) {
        super(title);
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor, which reads the body right after the
        // parent's fields.
        dest.writeString(this.html);
    }

    protected NoteModel(Parcel in) {
        super(in);
        this.html = in.readString();
    }

    public static final Parcelable.Creator<NoteModel> CREATOR = new Parcelable.Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel source) {
            return new NoteModel(source);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
        }
    };
}
