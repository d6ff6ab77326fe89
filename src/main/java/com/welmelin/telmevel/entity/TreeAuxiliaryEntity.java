/*
 * Models a tree node with an id, a name, its parent's id and a list of child nodes of the same
 * type. The whole subtree is Parcelable because each node writes its children after its own
 * fields. Reading reverses this through the class's own CREATOR, so the parcel holds the tree
 * depth-first.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class TreeAuxiliaryEntity implements Parcelable {
    private int id;
    private String name;
    private int parentId;
    /**
     * parentId is a separate int and is not checked here against the id of the node that holds
     * this one as a child.
     */
    private List<TreeAuxiliaryEntity> subTreeAuxiliary;

    public TreeAuxiliaryEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<TreeAuxiliaryEntity> getSubTreeAuxiliary() {
        return subTreeAuxiliary;
    }

    public void setSubTreeAuxiliary(List<TreeAuxiliaryEntity> subTreeAuxiliary) {
        this.subTreeAuxiliary = subTreeAuxiliary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        // Writes the list size (or -1 for a null list) and then each child through its own
        // writeToParcel. For example, a root with two leaf children becomes the root's fields,
        // then 2, then each child's fields followed by its own list marker.
        dest.writeTypedList(this.subTreeAuxiliary);
    }

    protected TreeAuxiliaryEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        // A -1 size reads back as null and a 0 size as an empty list, so null and empty children
        // stay distinct.
        this.subTreeAuxiliary = in.createTypedArrayList(TreeAuxiliaryEntity.CREATOR);
    }

    public static final Creator<TreeAuxiliaryEntity> CREATOR = new Creator<TreeAuxiliaryEntity>() {
        @Override
        public TreeAuxiliaryEntity createFromParcel(Parcel source) {
            return new TreeAuxiliaryEntity(source);
        }

        @Override
        public TreeAuxiliaryEntity[] newArray(int size) {
            return new TreeAuxiliaryEntity[size];
        }
    };
}
