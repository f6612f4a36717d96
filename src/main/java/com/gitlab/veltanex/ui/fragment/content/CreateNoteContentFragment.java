/*
 * Shows a screen for writing a new note inside a directory or editing an existing one, with a
 * presenter doing the work and a view holder wrapping the inflated layout. The factory stores the
 * parent directory, the note to edit and a result event in the arguments. The presenter is created
 * with each view, bound once the activity exists and unbound when the view goes. Save and delete
 * menu items call into the presenter, and delete appears only after the presenter reports the note
 * as saved or a saved event arrives. On back, a saved note is put in the result event and
 * dispatched before the presenter decides whether leaving is allowed.
 */
package com.gitlab.veltanex.ui.fragment.content;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.database.model.DirectoryModel;
import com.gitlab.veltanex.database.model.NoteModel;
import com.gitlab.veltanex.ui.mvp.presenter.CreateNotePresenter;
import com.gitlab.veltanex.ui.mvp.view.CreateNoteViewHolder;

import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.fragment.BaseFragment;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;
import ir.wellerio.android.ui.fragment.dialog.AlertDialogFragment;

import javax.inject.Inject;

import junit.framework.Assert;

public class CreateNoteContentFragment extends BaseContentFragment {

    private CreateNoteViewHolder mHolder;
    private CreateNotePresenter mPresenter;
    @Inject
    NavigationUtil mNavigationUtil;
    private MenuItem mDelete;

    /**
     * Builds the fragment with its three arguments stored under fixed keys. One of the directory
     * and the note is null, which lets setHeaderTitle tell creating from editing. The result event
     * travels with the fragment so it can be filled and dispatched later.
     */
    public static CreateNoteContentFragment instantiate(DirectoryModel parentDirectory,
                                                        NoteModel editNote, OnNoteResultEvent resultEvent) {
        // Exactly one of a parent directory (new note) or a note to edit must be given
        Assert.assertTrue(editNote == null ^ parentDirectory == null);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_PARENT_DIRECTORY", parentDirectory);
        bundle.putParcelable("BUNDLE_KEY_EDIT_NOTE", editNote);
        bundle.putParcelable("BUNDLE_KEY_RESULT_EVENT", resultEvent);
        final CreateNoteContentFragment fragment = new CreateNoteContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so mNavigationUtil is ready by the time onEvent
        // pops the back stack.
        Injector.mainComponent().inject(this);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.create_note_content_fragment, container, false);
        avoidPassingClicksToParent(view);
        // The presenter and holder are built anew with each view, and the holder gets the
        // presenter so its inputs can call back into it; binding waits until onActivityCreated.
        mPresenter = new CreateNotePresenter(getDelegate());
        mHolder = new CreateNoteViewHolder(view, mPresenter);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding here rather than in onCreateView means the presenter meets the view only after
        // the hosting activity has finished creating.
        mPresenter.bindView(mHolder);
    }

    @Override
    public void onDestroyView() {
        // Unbinding first keeps the presenter from reaching into the holder of a view that is
        // being torn down; the keyboard is closed afterwards so it does not remain over the next
        // screen.
        mPresenter.unbindView();
        hideSoftKeyboard();
        super.onDestroyView();
    }

    private void hideSoftKeyboard() {
        // Only the focused view's window token can close the keyboard; with nothing focused the
        // call is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The menu is prepared again each time it opens, so its items are added only once.
        if (menu.findItem(R.id.save) == null)
            getActivity().getMenuInflater().inflate(R.menu.menu_note, menu);
        MenuItem save = menu.findItem(R.id.save);
        // mDelete is kept so onEvent can show it later without the menu being prepared again.
        mDelete = menu.findItem(R.id.delete);

        // mutate() gives each icon its own drawable state, so tinting it with the background color
        // leaves other users of the same drawable resource untouched.
        save.getIcon().mutate().setColorFilter(getResources().getColor(R.color.background), PorterDuff.Mode.SRC_ATOP);
        mDelete.getIcon().mutate().setColorFilter(getResources().getColor(R.color.background), PorterDuff.Mode.SRC_ATOP);

        // Delete is offered only for a note the presenter has stored; a new note shows just save
        // until OnNoteSavedEvent arrives.
        if (mPresenter.isSaved())
            mDelete.setVisible(true);
        else mDelete.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // When isTop() is false another screen is showing, so every item goes to the base class
        // and this fragment's save and delete never fire.
        if (!isTop()) {
            result = super.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.save:
                    mPresenter.saveNote(false);
                    break;

                case R.id.delete:
                    mPresenter.delete();
                    break;

                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return result;
    }

    @Override
    public boolean hasHomeAsUp() {
        return true;
    }

    @Override
    public BaseContentFragment.BackState onBackPressed() {
        // The saved note is attached to the result event from the arguments and dispatched before
        // the canGoBack check, so the opener is told even when the presenter keeps this screen
        // open.
        if (mPresenter.isSaved()) {
            OnNoteResultEvent resultEvent = getArguments().getParcelable("BUNDLE_KEY_RESULT_EVENT");
            resultEvent.setNote(mPresenter.getSavedNote());
            invokeOnEvent(resultEvent);
        }

        // When canGoBack is false, DO_NOTHING keeps this screen open.
        if (mPresenter.canGoBack())
            return super.onBackPressed();
        else return BaseContentFragment.BackState.DO_NOTHING;
    }

    @Override
    public void onEvent(final BaseFragment.BaseEvent event) {

        // Alert answers go to the presenter; a result event is passed on and then this screen is
        // popped; a pop event only pops; a saved event reveals the delete item, which relies on
        // onPrepareOptionsMenu having set mDelete first.
        if (event instanceof AlertDialogFragment.OnAlertDialogResultEvent) {
            mPresenter.onNotSavedAlert((AlertDialogFragment.OnAlertDialogResultEvent) event);
        } else if (event instanceof OnNoteResultEvent) {
            invokeOnEvent((BaseFragment.AbsEvent) event);
            mNavigationUtil.popBackStack(getFragmentManager(), this);
        } else if (event instanceof OnPopNoteEvent) {
            mNavigationUtil.popBackStack(getFragmentManager(), this);
        } else if (event instanceof OnNoteSavedEvent) {
            mDelete.setVisible(true);
        }
    }

    @Override
    protected String setHeaderTitle() {
        // A null edit note means the fragment was opened to create, which picks the new-note
        // title.
        NoteModel noteModel = getArguments().getParcelable("BUNDLE_KEY_EDIT_NOTE");
        return noteModel == null ? getString(R.string.new_note) : getString(R.string.edit_note);
    }

    /**
     * Parcelable event that carries the stored note back to the opener together with the base
     * event's source tag; DirectoryContentFragment compares that tag with its own to decide
     * whether to refresh.
     */
    public static class OnNoteResultEvent extends BaseFragment.AbsEvent {

        private NoteModel note;

        public OnNoteResultEvent(String sourceTag) {
            super(sourceTag);
        }

        public void setNote(NoteModel note) {
            this.note = note;
        }

        public final static Parcelable.Creator<OnNoteResultEvent> CREATOR = new Parcelable.Creator<OnNoteResultEvent>() {
            @Override
            public OnNoteResultEvent createFromParcel(Parcel source) {
                return new OnNoteResultEvent(source);
            }

            @Override
            public OnNoteResultEvent[] newArray(int size) {
                return new OnNoteResultEvent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The note is written after the base event's data, and the parcel constructor reads it
            // back in the same order; changing one side alone would misread the parcel.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(note, flags);
        }

        protected OnNoteResultEvent(Parcel in) {
            super(in);
            // NoteModel's class loader is passed so the nested parcelable can be rebuilt.
            this.note = in.readParcelable(NoteModel.class.getClassLoader());
        }
    }

    /**
     * Marker event: on receipt the editor leaves the back stack without sending a result.
     */
    public static class OnPopNoteEvent implements BaseFragment.BaseEvent {
    }

    /**
     * Marker event that reveals the delete menu item once a note has been stored.
     */
    public static class OnNoteSavedEvent implements BaseFragment.BaseEvent {

    }
}
