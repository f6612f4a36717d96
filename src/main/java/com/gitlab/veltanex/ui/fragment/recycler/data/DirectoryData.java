/*
 * Wraps a DirectoryModel as a recycler list item and fixes its title at construction. Identity and
 * hash come from the model alone, while updated compares the saved titles. A list can therefore
 * tell whether two items are the same directory and, separately, whether the displayed text
 * changed. The item parcels its model and title in a fixed order.
 */
package com.gitlab.veltanex.ui.fragment.recycler.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.database.model.DirectoryModel;

import ir.wellerio.android.ui.list.data.BaseRecyclerData;

public class DirectoryData extends BaseRecyclerData {

	@Override
	public int getViewType() {
		// The layout resource id doubles as the view type, so each item kind maps directly to its
		// layout.
		return R.layout.directory_layout;
	}

	private final DirectoryModel mDirectoryModel;

	private final String mTitle;

	public DirectoryData(DirectoryModel mDirectoryModel) {
		this.mDirectoryModel = mDirectoryModel;
		// The title is read only once here, and updated compares these saved copies rather than
		// the model's current title.
		mTitle = mDirectoryModel.getTitle();
	}

	public DirectoryModel getDirectoryModel() {
		return mDirectoryModel;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean updated(DirectoryData that) {
		// A missing earlier item counts as a change. For example, the same model with the titles
		// "Work" and then "Jobs" gives equals true and updated true.
		if (that == null) return true;
		return !getTitle().equals(that.getTitle());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DirectoryData that = (DirectoryData) o;

		// The title is left out, so two items for the same model are equal even when their titles
		// differ.
		return mDirectoryModel != null ? mDirectoryModel.equals(that.mDirectoryModel) : that.mDirectoryModel == null;
	}

	@Override
	public int hashCode() {
		return mDirectoryModel != null ? mDirectoryModel.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "DirectoryData{" +
				"mDirectoryModel=" + mDirectoryModel +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads the model and then the title, so these two orders must
		// match.
		dest.writeParcelable(this.mDirectoryModel, flags);
		dest.writeString(this.mTitle);
	}

	protected DirectoryData(Parcel in) {
		this.mDirectoryModel = in.readParcelable(DirectoryModel.class.getClassLoader());
		this.mTitle = in.readString();
	}

	public static final Parcelable.Creator<DirectoryData> CREATOR = new Parcelable.Creator<DirectoryData>() {
		@Override
		public DirectoryData createFromParcel(Parcel source) {
			return new DirectoryData(source);
		}

		@Override
		public DirectoryData[] newArray(int size) {
			return new DirectoryData[size];
		}
	};
}
