/*
 * Holds a page of projects: the ProjsEntity items, total pages, record count and two int settings.
 * A copy rebuilt through CREATOR keeps just the two page counts, so items comes back null and
 * paramValue and procCodeIsSyStem come back 0. The nested ItemsBean is a separate Parcelable
 * project record whose writeToParcel and Parcel constructor share one fifteen-field order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 项目list
 */
public class ProjectEntity implements Parcelable {

    private int paramValue;//是否有新建项目的权限
    private int totalPages;
    private int recordcount;
    /**
     * Not written by writeToParcel, so on a copy made through CREATOR getItems returns null.
     */
    private List<ProjsEntity> items; // 项目信息
    private int procCodeIsSyStem;//新建项目费用是否启用阶梯审批

    // only totalPages and recordcount are parcelled
    protected ProjectEntity(Parcel in) {

        // Reads the two ints in the order writeToParcel writes them, totalPages then recordcount.
        // The other three fields keep their Java defaults.
        this.totalPages = in.readInt();
        this.recordcount = in.readInt();

    }

    public int getParamValue() {
        return paramValue;
    }

    public void setParamValue(int paramValue) {
        this.paramValue = paramValue;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<ProjsEntity> getItems() {
        return items;
    }

    public void setItems(List<ProjsEntity> items) {
        this.items = items;
    }

    public int getProcCodeIsSyStem() {
        return procCodeIsSyStem;
    }

    public void setProcCodeIsSyStem(int procCodeIsSyStem) {
        this.procCodeIsSyStem = procCodeIsSyStem;
    }

    /**
     * A project record with ids, number, name, manager, start and end times, company, description,
     * type, branch and department. It parcels all fifteen fields in their declaration order.
     */
    public static class ItemsBean implements Parcelable {

        private int id;
        private String no;
        private String projName;
        private int projMgrUserId;
        private String projMgr;
        private String startTime;
        private String endTime;
        /**
         * An int here, while departmentId is a String; each field is parcelled with the matching
         * writeInt or writeString.
         */
        private int companyId;
        private String description;
        private int projTypId;
        private String projTyp;
        private String branch;
        private int branchId;
        private String department;
        /**
         * The only id held as a String. It is the last value in the parcel and is read with
         * readString.
         */
        private String departmentId;

        /**
         * Reads the fields in declaration order, which is also the order writeToParcel uses: ints
         * with readInt, strings with readString. A Parcel stores no names, so a new field needs a
         * read and a write at the same position.
         */
        protected ItemsBean(Parcel in) {
            this.id = in.readInt();
            this.no = in.readString();
            this.projName = in.readString();
            this.projMgrUserId = in.readInt();
            this.projMgr = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.companyId = in.readInt();
            this.description = in.readString();
            this.projTypId = in.readInt();
            this.projTyp = in.readString();
            this.branch = in.readString();
            this.branchId = in.readInt();
            this.department = in.readString();
            this.departmentId = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getProjName() {
            return projName;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public int getProjMgrUserId() {
            return projMgrUserId;
        }

        public void setProjMgrUserId(int projMgrUserId) {
            this.projMgrUserId = projMgrUserId;
        }

        public String getProjMgr() {
            return projMgr;
        }

        public void setProjMgr(String projMgr) {
            this.projMgr = projMgr;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getProjTypId() {
            return projTypId;
        }

        public void setProjTypId(int projTypId) {
            this.projTypId = projTypId;
        }

        public String getProjTyp() {
            return projTyp;
        }

        public void setProjTyp(String projTyp) {
            this.projTyp = projTyp;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public int getBranchId() {
            return branchId;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the ItemsBean Parcel constructor. The sequence is int, two strings, int,
            // three strings, int, string, int, two strings, int, two strings.
            dest.writeInt(this.id);
            dest.writeString(this.no);
            dest.writeString(this.projName);
            dest.writeInt(this.projMgrUserId);
            dest.writeString(this.projMgr);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeInt(this.companyId);
            dest.writeString(this.description);
            dest.writeInt(this.projTypId);
            dest.writeString(this.projTyp);
            dest.writeString(this.branch);
            dest.writeInt(this.branchId);
            dest.writeString(this.department);
            dest.writeString(this.departmentId);
        }

        /**
         * Required by name under the Parcelable contract; it rebuilds an ItemsBean through the
         * protected Parcel constructor.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }

    /**
     * Rebuilds a ProjectEntity through the Parcel constructor, which restores only the two page
     * counts.
     */
    public static final Creator<ProjectEntity> CREATOR = new Creator<ProjectEntity>() {
        @Override
        public ProjectEntity createFromParcel(Parcel in) {
            return new ProjectEntity(in);
        }

        @Override
        public ProjectEntity[] newArray(int size) {
            return new ProjectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes totalPages and then recordcount. The constructor reads them in that order, so
        // swapping these two lines would swap the two values in every copy.
        dest.writeInt(this.totalPages);
        dest.writeInt(this.recordcount);
    }
}
