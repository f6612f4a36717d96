package com.gitlab.veltanex.database.model;

import ir.wellerio.android.core.model.BaseModel;

/**
 * Element type of the directory listings from NoteManager. Ids are Long.
 */
public abstract class AbsContentModel extends BaseModel<Long>{
}
