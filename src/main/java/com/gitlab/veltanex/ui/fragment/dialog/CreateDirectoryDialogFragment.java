/*
 * Shows a bottom dialog with one text field that either creates a directory under a given parent
 * or renames an existing directory, depending on which of the two arguments the caller supplied.
 * instantiate stores that choice in the arguments bundle, and onCreateView reads it back and wires
 * the commit button. The commit path calls NoteManager asynchronously. A result arriving in the
 * Observer fills the shared result event with the saved directory, sends it and dismisses the
 * dialog, while a failure shows an error under the field. All pending calls live in one
 * CompositeSubscription that is cleared when the view is torn down.
 */
package com.gitlab.veltanex.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.manager.NoteManager;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.ui.fragment.dialog.BaseBottomDialogFragment;
import ir.wellerio.android.ui.fragment.dialog.IDialogFragment;
import ir.wellerio.android.ui.view.DialogControlLayout;

import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class CreateDirectoryDialogFragment extends BaseBottomDialogFragment {

	private static final String BUNDLE_KEY_PARENT_DIRECTORY = "BUNDLE_KEY_PARENT_DIRECTORY";
	private static final String BUNDLE_KEY_EDIT_DIRECTORY = "BUNDLE_KEY_EDIT_DIRECTORY";

	/**
	 * Holds each in-flight NoteManager call started by a commit so that all of them can be
	 * cancelled together in onDestroyView.
	 */
	private CompositeSubscription mSubscription = new CompositeSubscription();

	/**
	 * Filled by the injector during onCreate, so it is usable only after that call.
	 */
	@Inject
	NoteManager mNoteManager;

	@BindView(R.id.title)
	TextView mTitleTextView;
	@BindView(R.id.input_layout_directory)
	TextInputLayout mDirectoryLayout;
	@BindView(R.id.input_directory)
	EditText mDirectoryEditText;
	@BindView(R.id.controller)
	DialogControlLayout mController;

	public static CreateDirectoryDialogFragment instantiate(@Nullable DirectoryModel parentDirectory, @Nullable DirectoryModel editDirectory, CreateDirectoryDialogResultEvent event) {
		// The == operator binds tighter than ^, so this requires exactly one of the two to be
		// null. For example, parent set and edit null gives true ^ false, which passes; both null
		// or both set fails and throws.
		Assert.assertTrue(editDirectory == null ^ parentDirectory == null);
		Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_KEY_PARENT_DIRECTORY, parentDirectory);
		bundle.putParcelable(BUNDLE_KEY_EDIT_DIRECTORY, editDirectory);
		CreateDirectoryDialogFragment fragment = new CreateDirectoryDialogFragment();
		// Keeping the directories in the arguments bundle rather than in fields lets them survive
		// the fragment being recreated.
		fragment.setArguments(bundle);
		fragment.setOnDialogResultEvent(event);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run after super.onCreate and before onCreateView, whose commit handlers reach
		// mNoteManager.
		Injector.mainComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.dialog_create_directory, container, false);
		// Binding must come before any use of the @BindView fields below.
		ButterKnife.bind(this, v);

		final DirectoryModel parentDirectory = getArguments().getParcelable(BUNDLE_KEY_PARENT_DIRECTORY);
		final DirectoryModel editDirectory = getArguments().getParcelable(BUNDLE_KEY_EDIT_DIRECTORY);

		// Re-checks the exactly-one-null rule on the restored arguments, since this is where the
		// mode is chosen.
		Assert.assertTrue(editDirectory == null ^ parentDirectory == null);

		if (editDirectory != null) {
			// In rename mode the field starts with the current title; in create mode it starts
			// empty.
			mDirectoryEditText.setText(editDirectory.getTitle());
		}

		mController.setCommitText(getString(R.string.commit)).arrange();
		mController.setOnControlListener(new DialogControlLayout.OnControlListener() {
			@Override
			public void onCommit() {
				String directoryName = mDirectoryEditText.getText().toString();
				// Only an empty string is rejected here, so a name such as " " is passed on to
				// NoteManager.
				if (TextUtils.isEmpty(directoryName)) {
					alertError(getString(R.string.directory_error_empty_name));
				} else if (parentDirectory != null) {
					actionCreateDirectory(parentDirectory, directoryName);
				} else {
					actionEditDirectory(editDirectory, directoryName);
				}
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onNeutral() {

			}
		});

		return v;
	}

	private void actionCreateDirectory(DirectoryModel parentDirectory, String directoryName) {
		mSubscription.add(
				mNoteManager.addDirectory(parentDirectory, directoryName, new Observer<DirectoryModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						L.e(CreateDirectoryDialogFragment.class, "Cannot create the directory", e);
						// The error appears on the input field and the dialog stays open, so the
						// user can change the name and commit again.
						alertError(getString(R.string.error_database));
					}

					@Override
					public void onNext(DirectoryModel directoryModel) {
						// The cast relies on instantiate having been given a
						// CreateDirectoryDialogResultEvent.
						CreateDirectoryDialogResultEvent event = (CreateDirectoryDialogResultEvent) getOnDialogResultEvent();
						event.setDialogResult(0);
						event.setDirectory(directoryModel);
						sendEvent();
						// Dismissal comes only after the event is sent, so the saved directory is
						// passed on before the dialog closes.
						dismiss();
					}
				}
				)
		);
	}

	private void actionEditDirectory(DirectoryModel editDirectory, String directoryName) {
		mSubscription.add(
				mNoteManager.editDirectory(editDirectory, directoryName, new Observer<DirectoryModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						L.e(CreateDirectoryDialogFragment.class, "Cannot rename the directory", e);
						alertError(getString(R.string.error_database));
					}

					@Override
					public void onNext(DirectoryModel directoryModel) {
						// Same result handling as in creation, carrying the renamed directory
						// instead.
						CreateDirectoryDialogResultEvent event = (CreateDirectoryDialogResultEvent) getOnDialogResultEvent();
						event.setDialogResult(0);
						event.setDirectory(directoryModel);
						sendEvent();
						dismiss();
					}
				}
				)
		);
	}

	private void alertError(String error) {
		mDirectoryLayout.setError(error);
	}

	@Override
	public void onDestroyView() {
		// clear unsubscribes the pending calls but, unlike unsubscribe, leaves the composite
		// usable if a new view is built. Without it, a late result could touch views that are no
		// longer bound.
		mSubscription.clear();
		super.onDestroyView();
	}

	/**
	 * Result event that carries the created or renamed directory back to the listener and is
	 * parcelled together with the base event's data.
	 */
	public static class CreateDirectoryDialogResultEvent extends IDialogFragment.BaseOnDialogResultEvent {
		private DirectoryModel directory;

		public CreateDirectoryDialogResultEvent(String sourceTag) {
			super(sourceTag);
		}

		public void setDirectory(DirectoryModel directory) {
			this.directory = directory;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The base fields must be written first because the Parcel constructor reads them
			// first, so the two orders must stay matched.
			super.writeToParcel(dest, flags);
			dest.writeParcelable(this.directory, flags);
		}

		protected CreateDirectoryDialogResultEvent(Parcel in) {
			super(in);
			this.directory = in.readParcelable(DirectoryModel.class.getClassLoader());
		}

		public static final Parcelable.Creator<CreateDirectoryDialogResultEvent> CREATOR = new Parcelable.Creator<CreateDirectoryDialogResultEvent>() {
			@Override
			public CreateDirectoryDialogResultEvent createFromParcel(Parcel source) {
				return new CreateDirectoryDialogResultEvent(source);
			}

			@Override
			public CreateDirectoryDialogResultEvent[] newArray(int size) {
				return new CreateDirectoryDialogResultEvent[size];
			}
		};
	}
}
