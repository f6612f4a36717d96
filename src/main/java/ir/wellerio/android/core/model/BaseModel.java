package ir.wellerio.android.core.model;

import android.os.Parcelable;

/**
 * Base class for the models; each model is parcelable and exposes its id.
 */
public abstract class BaseModel<T> implements Parcelable {

    /**
     * Each subclass sets the id type through T.
     */
    public abstract T getId();

}
