/*
 * Base for stored content items: ORMLite maps its database-assigned id, title and creation time to
 * columns, and the same three values travel through a Parcel in a fixed order. equals and hashCode
 * rest on class and id alone, so changing the title or date never affects identity.
 */
package com.gitlab.veltanex.database.model;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;

import ir.wellerio.android.core.model.BaseModel;

public abstract class AbsContentModel extends BaseModel<Long>{

    /**
     * Null until ORMLite assigns it on insert, which is why it is a boxed Long.
     */
    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField
    private String title;
    @DatabaseField
    private long created;

    AbsContentModel() {
        // For ORMLite.
    }

    /**
     * A new item, made now.
     */
    AbsContentModel(String title) {
        this.title = title;
        // Milliseconds since the epoch at construction time.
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

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * Two items are the same when they are of one kind and have one id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbsContentModel that = (AbsContentModel) o;

        // Two unsaved items of one class both have a null id and so count as equal; hashCode gives
        // them 0 to match.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", title='" + title + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title and date; a subclass writes its own fields after them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive the trip; the Parcel constructor must read the three
        // values back in this same order.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.created);
    }

    AbsContentModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.created = in.readLong();
    }
}
