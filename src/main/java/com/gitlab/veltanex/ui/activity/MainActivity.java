/*
 * Hosts the app's single screen. It holds a drawer, a toolbar and a main floating action button
 * that expands into at most two labelled sub-actions, around a stack of content fragments that
 * starts with the root directory. Whenever the back stack changes, the top BaseContentFragment
 * supplies its title, button observers, icons, labels, toolbar scrolling and up-navigation, and
 * the screen's controls are rebuilt from those values. Back presses and activity results go to
 * that same top fragment unless the activity handles them first. The drawer's export and import
 * items each check storage permission first, then either export a backup through BackupManager or
 * open a file picker whose result is imported.
 */
package com.gitlab.veltanex.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gitlab.veltanex.R;
import com.gitlab.veltanex.dagger.Injector;
import com.gitlab.veltanex.manager.BackupManager;
import com.gitlab.veltanex.manager.NoteManager;
import com.gitlab.veltanex.ui.behavior.ShrinkBehavior;
import com.gitlab.veltanex.ui.fragment.content.DirectoryContentFragment;

import ir.wellerio.android.core.logger.L;
import ir.wellerio.android.core.util.NavigationUtil;
import ir.wellerio.android.ui.activity.BaseContentActivity;
import ir.wellerio.android.ui.fragment.content.BaseContentFragment;
import ir.wellerio.android.ui.fragment.dialog.ProgressDialogFragment;

import java.io.File;
import java.io.IOException;
import java.nio.channels.Channels;

import javax.inject.Inject;

import junit.framework.Assert;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MainActivity extends BaseContentActivity implements NavigationView.OnNavigationItemSelectedListener,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Request codes that tell apart the export permission request, the import permission request
     * and the file picker result when their callbacks return.
     */
    private static final int PERMISSION_EXPORT_DATABASE_RESULT = 3024;
    private static final int PERMISSION_IMPORT_DATABASE_RESULT = 54745;
    private static final int INTENT_IMPORT_DATABASE_RESULT = 9734;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.fab)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.first_actions_layout)
    LinearLayout mFirstLayout;
    @BindView(R.id.first_fab)
    FloatingActionButton mFirstFloatingActionButton;
    @BindView(R.id.first_label)
    TextView mFirstLabelView;
    @BindView(R.id.second_actions_layout)
    LinearLayout mSecondLayout;
    @BindView(R.id.second_fab)
    FloatingActionButton mSecondFloatingActionButton;
    @BindView(R.id.second_label)
    TextView mSecondLabelView;
    @BindView(R.id.fabs_layout)
    RelativeLayout mFabsLayout;
    @Inject
    NavigationUtil mNavigationUtil;
    @Inject
    NoteManager mNoteManager;
    @Inject
    BackupManager mBackupManager;
    @Inject
    Handler mHandler;

    /**
     * Holds the export subscription so that onDestroy can unsubscribe it.
     */
    private final CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Records whether each sub-action got an observer from the current top fragment. Expanding and
     * collapsing animate and enable only the sub-actions flagged here.
     */
    private boolean mFirstFabSetUp;
    private boolean mSecondFabSetUp;
    /**
     * True between expandFabMenu and collapseFabMenu. Back presses, back-stack changes and the
     * main button all check it first.
     */
    private boolean mIsFabMenuOpen = false;
    private Animation mCloseFabAnimation;
    private Animation mOpenFabAnimation;
    private ActionBarDrawerToggle mToggle;
    /**
     * The behavior attached to the buttons' layout. onBackStackChanged tells it whether the main
     * button is shown and whether the toolbar scrolls.
     */
    private ShrinkBehavior mShrinkBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the toggle, listeners and behavior lookup below use them.
        // Injection must come before mNavigationUtil and mNoteManager start the first fragment.
        ButterKnife.bind(this);
        Injector.mainComponent().inject(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toggle links the toolbar's navigation icon to the drawer, and syncState matches the
        // icon to the drawer's current open or closed state.
        mToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        mDrawer.setDrawerListener(mToggle);
        mToggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        // Registered before the first fragment is started, so any back-stack change caused by that
        // start reaches onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // The cast needs the layout to give mFabsLayout CoordinatorLayout params whose behavior is
        // a ShrinkBehavior. Otherwise it throws ClassCastException or yields null.
        mShrinkBehavior = (ShrinkBehavior) ((CoordinatorLayout.LayoutParams) mFabsLayout.getLayoutParams()).getBehavior();
        mOpenFabAnimation = AnimationUtils.loadAnimation(this, R.anim.open_fab);
        mCloseFabAnimation = AnimationUtils.loadAnimation(this, R.anim.close_fab);
        mNavigationUtil.startContentFragment(getSupportFragmentManager(),
                DirectoryContentFragment.instantiate(mNoteManager.getRootDirectory()));
    }

    @Override
    protected void onDestroy() {
        mSubscription.clear();
        super.onDestroy();
    }

    /**
     * Handles back in priority order. An open button menu is collapsed; otherwise an open drawer
     * is closed; otherwise, unless a pop animation is still running, the top fragment decides
     * whether to finish the activity or pop itself. Any other answer, or having no top fragment,
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mIsFabMenuOpen) {
            collapseFabMenu();
        } else if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else if (!mNavigationUtil.isAnimatingPopBackStack()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BaseContentFragment fragment = mNavigationUtil.findTopFragment(fragmentManager);
            if (fragment != null) {
                switch (fragment.onBackPressed()) {
                    case CLOSE_APP:
                        finish();
                        break;
                    case BACK_FRAGMENT:
                        mNavigationUtil.popBackStack(fragmentManager, fragment);
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_IMPORT_DATABASE_RESULT && resultCode == RESULT_OK) {
            handleImportBackup(data);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BaseContentFragment fragment = mNavigationUtil.findTopFragment(fragmentManager);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only the first grant result is read, because each request here asks for a single permission.
     * An empty array, as on a cancelled request, counts as denied and shows the explanation toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_EXPORT_DATABASE_RESULT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleExportBackup();
                } else {
                    Toast.makeText(this, R.string.export_permissions, Toast.LENGTH_LONG).show();
                }
                break;
            case PERMISSION_IMPORT_DATABASE_RESULT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleImportPermissions();
                } else {
                    Toast.makeText(this, R.string.import_permissions, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The drawer closes after any item, including items other than export and import. Returning
     * false leaves the item unmarked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.export_database:
                handleExportBackup();
                break;
            case R.id.import_database:
                handleImportPermissions();
                break;
        }
        mDrawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Rebuilds the screen's controls for the new top fragment and changes nothing when there is
     * none. An open menu is collapsed first, while the setup flags still describe the old buttons,
     * so the right layouts get the close animation.
     */
    @Override
    public void onBackStackChanged() {
        if (mIsFabMenuOpen) {
            collapseFabMenu();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseContentFragment fragment = mNavigationUtil.findTopFragment(fragmentManager);
        if (fragment != null) {
            mToolbar.setTitle(fragment.getHeaderTitle());
            mFirstFabSetUp = setupFab(mFirstFloatingActionButton, mFirstLabelView,
                    fragment.getFirstFloatingActionButtonObserver(), fragment.getFirstDrawable(),
                    fragment.getFirstLabel());
            mSecondFabSetUp = setupFab(mSecondFloatingActionButton, mSecondLabelView,
                    fragment.getSecondFloatingActionButtonObserver(), fragment.getSecondDrawable(),
                    fragment.getSecondLabel());
            // With neither sub-action available, the main button is hidden and loses its listener.
            // With at least one, it toggles the menu: for example, a fragment that gives only a
            // first observer shows the main button, and expanding animates just the first layout.
            if (!mFirstFabSetUp && !mSecondFabSetUp) {
                mFloatingActionButton.hide();
                mFloatingActionButton.setOnClickListener(null);
                mShrinkBehavior.setShowFloatingActionButton(false);
            } else {
                mFloatingActionButton.show();
                mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFabMenuOpen) {
                            collapseFabMenu();
                        } else {
                            expandFabMenu();
                        }
                    }
                });
                mShrinkBehavior.setShowFloatingActionButton(true);
            }
            // A scrolling toolbar hides on scroll, comes back on any upward scroll and snaps.
            // Otherwise its flags are cleared so it stays fixed, and the menu is collapsed as
            // well.
            boolean scrollToolbar = fragment.scrollToolbar();
            mShrinkBehavior.setScrollToolbar(scrollToolbar);
            AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
            if (scrollToolbar) {
                toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            } else {
                collapseFabMenu();
                toolbarParams.setScrollFlags(0);
            }
            // Fragments with up navigation get an arrow that acts like back. The rest get the
            // drawer icon, whose click opens the drawer only when it is closed, and syncState
            // turns the arrow back into the toggle's drawer icon.
            if (fragment.hasHomeAsUp()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mDrawer.isDrawerOpen(GravityCompat.START)) {
                            mDrawer.openDrawer(GravityCompat.START);
                        }
                    }
                });
                mToggle.syncState();
            }
        }
    }

    /**
     * Wires one sub-action from a fragment's values and returns whether it is usable. A non-null
     * observer needs a real drawable (not -1) and a label, and the button and label share one
     * listener; a null observer clears both listeners and returns false. A click acts only while
     * the menu is open: it collapses the menu and hands the clicked view to the observer after
     * anim_duration milliseconds.
     */
    private boolean setupFab(@NonNull FloatingActionButton fab, TextView labelView,
                             final BaseContentFragment.FloatingActionButtonObserver observer,
                             int drawable, String label) {
        boolean isSetup;
        if (observer != null) {
            // These junit assertions throw AssertionFailedError at runtime, so a fragment that
            // supplies an observer without an icon or label fails here.
            Assert.assertTrue(drawable != -1);
            Assert.assertNotNull(label);
            isSetup = true;
            labelView.setText(label);
            fab.setImageResource(drawable);
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mIsFabMenuOpen) {
                        collapseFabMenu();
                        // Runs the action once the collapse animation has finished
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                observer.onNext(v);
                            }
                        }, getResources().getInteger(R.integer.anim_duration));
                    }
                }
            };
            fab.setOnClickListener(listener);
            labelView.setOnClickListener(listener);
        } else {
            isSetup = false;
            fab.setOnClickListener(null);
            labelView.setOnClickListener(null);
        }
        return isSetup;
    }

    /**
     * Rotates the main button to 45 degrees with a strong overshoot. It plays the open animation
     * on each usable sub-action and makes that button clickable; the flags from the last
     * onBackStackChanged decide which.
     */
    private void expandFabMenu() {
        ViewCompat.animate(mFloatingActionButton).rotation(45.0F).withLayer()
                .setDuration(getResources().getInteger(R.integer.anim_duration))
                .setInterpolator(new OvershootInterpolator(10.0F)).start();
        if (mFirstFabSetUp) {
            mFirstLayout.startAnimation(mOpenFabAnimation);
            mFirstFloatingActionButton.setClickable(true);
        }
        if (mSecondFabSetUp) {
            mSecondLayout.startAnimation(mOpenFabAnimation);
            mSecondFloatingActionButton.setClickable(true);
        }
        mIsFabMenuOpen = true;
    }

    /**
     * Reverses expandFabMenu: it rotates back to 0, plays the close animation and makes the usable
     * sub-action buttons unclickable. It also runs when the menu is already closed, because
     * onBackStackChanged calls it for every fixed toolbar.
     */
    private void collapseFabMenu() {
        ViewCompat.animate(mFloatingActionButton).rotation(0.0F).withLayer()
                .setDuration(getResources().getInteger(R.integer.anim_duration))
                .setInterpolator(new OvershootInterpolator(10.0F)).start();
        if (mFirstFabSetUp) {
            mFirstLayout.startAnimation(mCloseFabAnimation);
            mFirstFloatingActionButton.setClickable(false);
        }
        if (mSecondFabSetUp) {
            mSecondLayout.startAnimation(mCloseFabAnimation);
            mSecondFloatingActionButton.setClickable(false);
        }
        mIsFabMenuOpen = false;
    }

    /**
     * Export runs only with write permission. Without it, a rationale toast may appear, the
     * permission is requested, and onRequestPermissionsResult calls back here on a grant. With it,
     * the export is posted to mHandler rather than run inline.
     */
    private void handleExportBackup() {
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, R.string.export_permissions, Toast.LENGTH_LONG).show();

            }
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE},
                    PERMISSION_EXPORT_DATABASE_RESULT);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startExportBackup();
                }
            });
        }
    }

    /**
     * Shows a progress dialog and subscribes to BackupManager.export. The dialog is dismissed on
     * either outcome, and onNext reports the exported file's absolute path.
     */
    private void startExportBackup() {
        final ProgressDialogFragment progress = ProgressDialogFragment.newInstance(getString(R.string.please_wait));
        progress.show(getSupportFragmentManager());
        mSubscription.add(mBackupManager.export(new Observer<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progress.dismiss();
                L.w(MainActivity.class, "Export backup has a problem", e);
                Toast.makeText(MainActivity.this, R.string.error_database, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(File path) {
                progress.dismiss();
                L.i(MainActivity.class, "Exported successfully to " + path.getAbsolutePath());
                Toast.makeText(MainActivity.this, getString(R.string.export_successfully,
                        path.getAbsoluteFile()), Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * Import needs read permission before the picker opens. Without it, a rationale toast may
     * appear and the permission is requested, with onRequestPermissionsResult returning here on a
     * grant. With it, an ACTION_GET_CONTENT chooser for any MIME type starts, and its result
     * arrives in onActivityResult.
     */
    private void handleImportPermissions() {
        if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, R.string.import_permissions, Toast.LENGTH_LONG).show();
            }
            String permission = "";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                permission = READ_EXTERNAL_STORAGE;
            }
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    PERMISSION_IMPORT_DATABASE_RESULT);
        } else {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.import_choose_file)), INTENT_IMPORT_DATABASE_RESULT);
        }
    }

    /**
     * Turns the picked Uri into a file path for importBackup. For a content Uri the stream is
     * copied into import.bak in the cache directory, and a read failure shows an error toast and
     * stops the import. Any other Uri uses its own path directly.
     */
    private void handleImportBackup(Intent data) {
        String path = data.getData().getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(data.getData().getScheme())) {
            // A chosen document has no file path, and SQLite opens only files, so it is copied
            // to one.
            File copy = new File(getCacheDir(), "import.bak");
            try {
                BackupManager.copy(Channels.newChannel(getContentResolver().openInputStream(data.getData())), copy);
            } catch (IOException e) {
                L.w(MainActivity.class, "Cannot read backup", e);
                Toast.makeText(this, R.string.error_database, Toast.LENGTH_SHORT).show();
                return;
            }
            path = copy.getPath();
        }
        mBackupManager.importBackup(this, path, new Observer<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.w(MainActivity.class, "Cannot import backup", e);
                Toast.makeText(MainActivity.this, R.string.error_database, Toast.LENGTH_SHORT).show();
            }

            // The emitted Integer is not read; its arrival alone signals success.
            @Override
            public void onNext(Integer integer) {
                Toast.makeText(MainActivity.this, R.string.import_successfully, Toast.LENGTH_SHORT).show();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Walks from the newest entry to the oldest and uses each entry's name as a
                // fragment tag. Only fragments whose tag matches an entry name are found, and each
                // DirectoryContentFragment among them is refreshed.
                for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
                    FragmentManager.BackStackEntry backStack = fragmentManager.getBackStackEntryAt(i);
                    Fragment fragment = fragmentManager.findFragmentByTag(backStack.getName());
                    if (fragment instanceof DirectoryContentFragment) {
                        ((DirectoryContentFragment) fragment).refreshAfterImport();
                    }
                }
            }
        });
    }
}
