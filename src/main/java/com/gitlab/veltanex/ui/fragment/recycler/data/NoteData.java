/*
 * Wraps a NoteModel as a list item, taking its title and HTML once at construction. Equality and
 * hash follow the model only, while updated compares the saved title and HTML. A list can
 * therefore separate "same note" from "content changed". The model, title and HTML are parcelled
 * in that order and read back in the same order.
 */
package com.gitlab.veltanex.ui.fragment.recycler.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.database.model.NoteModel;

import ir.wellerio.android.ui.list.data.BaseRecyclerData;

public class NoteData extends BaseRecyclerData {

	@Override
	public int getViewType() {
		// The layout id serves as the view type, as it does for directory items.
		return R.layout.note_layout;
	}

	private final NoteModel mNoteModel;

	private final String mTitle;
	private final String mHtml;

	public NoteData(NoteModel mNoteModel) {
		this.mNoteModel = mNoteModel;
		mTitle = mNoteModel.getTitle();
		mHtml = mNoteModel.getHtml();
	}

	public NoteModel getNoteModel() {
		return mNoteModel;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getHtml() {
		return mHtml;
	}

	public boolean updated(NoteData that) {
		if (that == null) return true;
		// Returns true when either field differs. For example, equal titles with HTML "<p>a</p>"
		// and "<p>b</p>" gives !(true && false), which is true. A null argument also counts as
		// changed.
		return !(getTitle().equals(that.getTitle()) &&
				getHtml().equals(that.getHtml()));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NoteData noteData = (NoteData) o;

		// Only the model decides equality, so a differing title or HTML does not make two items
		// unequal.
		return mNoteModel != null ? mNoteModel.equals(noteData.mNoteModel) : noteData.mNoteModel == null;
	}

	@Override
	public int hashCode() {
		return mNoteModel != null ? mNoteModel.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "NoteData{" +
				"mNoteModel=" + mNoteModel +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must mirror the read order in the Parcel constructor.
		dest.writeParcelable(this.mNoteModel, flags);
		dest.writeString(this.mTitle);
		dest.writeString(this.mHtml);
	}

	protected NoteData(Parcel in) {
		this.mNoteModel = in.readParcelable(NoteModel.class.getClassLoader());
		this.mTitle = in.readString();
		this.mHtml = in.readString();
	}

	public static final Parcelable.Creator<NoteData> CREATOR = new Parcelable.Creator<NoteData>() {
		@Override
		public NoteData createFromParcel(Parcel source) {
			return new NoteData(source);
		}

		@Override
		public NoteData[] newArray(int size) {
			return new NoteData[size];
		}
	};
}
