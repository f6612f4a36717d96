package com.gitlab.veltanex.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Files a child, a directory or a note, under its parent directory.
 */
@DatabaseTable(tableName = "relations")
public class RelationsModel {

    public static final int TYPE_DIRECTORY = 0;
    public static final int TYPE_NOTE = 1;

    public static final String COLUMN_PARENT_ID = "parent_id";
    public static final String COLUMN_CHILD_ID = "child_id";
    public static final String COLUMN_TYPE = "type";

    @DatabaseField(generatedId = true)
    private Long id;
    @DatabaseField(columnName = COLUMN_PARENT_ID, index = true)
    private Long parentId;
    @DatabaseField(columnName = COLUMN_CHILD_ID)
    private Long childId;
    @DatabaseField(columnName = COLUMN_TYPE)
    private int type;

    RelationsModel() {
        // For ORMLite.
    }

    /**
     * @param type {@link #TYPE_DIRECTORY} or {@link #TYPE_NOTE}, the kind of the child.
     */
    public RelationsModel(Long parentId, Long childId, int type) {
        this.parentId = parentId;
        this.childId = childId;
        this.type = type;
    }

    public Long getChildId() {
        return childId;
    }

    public int getType() {
        return type;
    }
}
