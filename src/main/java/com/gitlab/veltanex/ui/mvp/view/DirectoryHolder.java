/*
 * Keeps the DirectoryPresenter given to its constructor in a private field.
 */
package com.gitlab.veltanex.ui.mvp.view;

import com.gitlab.veltanex.ui.mvp.presenter.DirectoryPresenter;

public class DirectoryHolder {
    private DirectoryPresenter presenter;

    public DirectoryHolder(DirectoryPresenter directoryPresenter) {
        presenter = directoryPresenter;
    }
}
