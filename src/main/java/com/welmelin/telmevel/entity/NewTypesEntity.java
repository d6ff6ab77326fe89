/*
 * Holds a response-like object made of two int values and two lists, whose element types are the
 * nested classes declared here. The outer class is only a holder with getters and setters and does
 * not implement Parcelable. All three nested classes do implement it, so a single box entry, a
 * single list entry, or a child entry inside a list entry can be written to an Android Parcel and
 * rebuilt from one. Each nested class keeps one rule: its Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them, because a Parcel stores values by position and
 * not by name. ExpTypListOutputsEntity uses GetExpTypeListEntity.CREATOR to rebuild its child
 * list.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewTypesEntity {

    /**
     * Stored as a raw int with no validation or range check, so any value set is returned
     * unchanged.
     */
    private int result;
    /**
     * An int rather than a boolean, and nothing here limits it to 0 or 1, so callers decide how
     * other values are read.
     */
    private int isShowExpenseDesc;
    /**
     * Defaults to null until setExpTypBoxOutputs is called, so code that iterates the getter's
     * result must handle null.
     */
    private List<ExpTypBoxOutputsEntity> expTypBoxOutputs;
    /**
     * Also null by default, and it has no link to expTypBoxOutputs: the two lists are set and read
     * independently.
     */
    private List<ExpTypListOutputsEntity> expTypListOutputs;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getIsShowExpenseDesc() {
        return isShowExpenseDesc;
    }

    public void setIsShowExpenseDesc(int isShowExpenseDesc) {
        this.isShowExpenseDesc = isShowExpenseDesc;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are visible to every
     * holder of this object.
     */
    public List<ExpTypBoxOutputsEntity> getExpTypBoxOutputs() {
        return expTypBoxOutputs;
    }

    /**
     * Keeps the caller's reference without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setExpTypBoxOutputs(List<ExpTypBoxOutputsEntity> expTypBoxOutputs) {
        this.expTypBoxOutputs = expTypBoxOutputs;
    }

    /**
     * Same reference semantics as getExpTypBoxOutputs: no copy is made.
     */
    public List<ExpTypListOutputsEntity> getExpTypListOutputs() {
        return expTypListOutputs;
    }

    public void setExpTypListOutputs(List<ExpTypListOutputsEntity> expTypListOutputs) {
        this.expTypListOutputs = expTypListOutputs;
    }

    /**
     * A box entry with sixteen fields. Compared with ExpTypListOutputsEntity, it has parentId and
     * parentCode but no id and no child list.
     */
    public static class ExpTypBoxOutputsEntity implements Parcelable {

        private String expenseCatCode;
        private String expenseCat;
        private String expenseCode;
        private String expenseType;
        private String expenseIcon;
        /**
         * A primitive int, so an unset value is 0 rather than null, and 0 survives the Parcel
         * round trip as 0.
         */
        private int parentId;
        private String parentCode;
        /**
         * Like isDaily, isApproval, tax and hasExpenseItems, this is a plain int with no range
         * checks here. Any int is written and read back unchanged.
         */
        private int isTravel;
        private int isDaily;
        private int isApproval;
        /**
         * A null tag is allowed: writeString records a null marker and readString returns null for
         * it.
         */
        private String tag;
        private int tax;
        private String expenseDesc;
        private String accountItem;
        private String accountItemCode;
        private int hasExpenseItems;

        public String getExpenseCode() {
            return expenseCode;
        }

        public void setExpenseCode(String expenseCode) {
            this.expenseCode = expenseCode;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public int getIsTravel() {
            return isTravel;
        }

        public void setIsTravel(int isTravel) {
            this.isTravel = isTravel;
        }

        public int getIsDaily() {
            return isDaily;
        }

        public void setIsDaily(int isDaily) {
            this.isDaily = isDaily;
        }

        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }


        public String getExpenseCatCode() {
            return expenseCatCode;
        }

        public void setExpenseCatCode(String expenseCatCode) {
            this.expenseCatCode = expenseCatCode;
        }

        public String getExpenseCat() {
            return expenseCat;
        }

        public void setExpenseCat(String expenseCat) {
            this.expenseCat = expenseCat;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public String getExpenseDesc() {
            return expenseDesc;
        }

        public void setExpenseDesc(String expenseDesc) {
            this.expenseDesc = expenseDesc;
        }

        public String getAccountItem() {
            return accountItem;
        }

        public void setAccountItem(String accountItem) {
            this.accountItem = accountItem;
        }

        public String getAccountItemCode() {
            return accountItemCode;
        }

        public void setAccountItemCode(String accountItemCode) {
            this.accountItemCode = accountItemCode;
        }

        public int getHasExpenseItems() {
            return hasExpenseItems;
        }

        public void setHasExpenseItems(int hasExpenseItems) {
            this.hasExpenseItems = hasExpenseItems;
        }


        /**
         * Returns 0 because no field is a file descriptor, so the
         * Parcelable.CONTENTS_FILE_DESCRIPTOR bit is not set.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes sixteen values in a fixed order, strings and ints interleaved as declared, and
         * ignores flags. This order is the wire format that the Parcel constructor below must
         * mirror value for value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.expenseCatCode);
            dest.writeString(this.expenseCat);
            dest.writeString(this.expenseCode);
            dest.writeString(this.expenseType);
            dest.writeString(this.expenseIcon);
            // parentId is written as the sixth value, right after five strings. The reader depends
            // on that exact position.
            dest.writeInt(this.parentId);
            dest.writeString(this.parentCode);
            dest.writeInt(this.isTravel);
            dest.writeInt(this.isDaily);
            dest.writeInt(this.isApproval);
            dest.writeString(this.tag);
            dest.writeInt(this.tax);
            dest.writeString(this.expenseDesc);
            dest.writeString(this.accountItem);
            dest.writeString(this.accountItemCode);
            dest.writeInt(this.hasExpenseItems);
        }

        /**
         * Rebuilds a box entry by reading the same sixteen values in write order. For example,
         * parentId is the sixth read, after five readString calls, so inserting a field in
         * writeToParcel without the matching read here would shift every later value into the
         * wrong field. As the only declared constructor, it also removes the implicit no-argument
         * constructor, so code outside this package and its subclasses obtains instances through
         * CREATOR.
         */
        protected ExpTypBoxOutputsEntity(Parcel in) {
            this.expenseCatCode = in.readString();
            this.expenseCat = in.readString();
            this.expenseCode = in.readString();
            this.expenseType = in.readString();
            this.expenseIcon = in.readString();
            this.parentId = in.readInt();
            this.parentCode = in.readString();
            this.isTravel = in.readInt();
            this.isDaily = in.readInt();
            this.isApproval = in.readInt();
            this.tag = in.readString();
            this.tax = in.readInt();
            this.expenseDesc = in.readString();
            this.accountItem = in.readString();
            this.accountItemCode = in.readString();
            this.hasExpenseItems = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field by name to unparcel the type.
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * empty array of the requested size.
         */
        public static final Creator<ExpTypBoxOutputsEntity> CREATOR = new Creator<ExpTypBoxOutputsEntity>() {
            @Override
            public ExpTypBoxOutputsEntity createFromParcel(Parcel source) {
                return new ExpTypBoxOutputsEntity(source);
            }

            @Override
            public ExpTypBoxOutputsEntity[] newArray(int size) {
                return new ExpTypBoxOutputsEntity[size];
            }
        };
    }

    /**
     * A list entry with an id and a nested list of GetExpTypeListEntity children. Unlike the box
     * entry, it has no parentId or parentCode.
     */
    public static class ExpTypListOutputsEntity implements Parcelable {

        private int id;
        private String expenseCatCode;
        private String expenseCat;
        private String expenseType;
        private String expenseCode;
        private String expenseIcon;
        private int isTravel;
        private int isDaily;
        private int isApproval;
        private String tag;
        private int tax;
        /**
         * May be null. The Parcel code keeps null distinct from an empty list, so a null written
         * out is read back as null.
         */
        private List<GetExpTypeListEntity> getExpTypeList;
        private String expenseDesc;
        private String accountItem;
        private String accountItemCode;
        private int hasExpenseItems;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getExpenseType() {
            return expenseType;
        }

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public String getExpenseCode() {
            return expenseCode;
        }

        public void setExpenseCode(String expenseCode) {
            this.expenseCode = expenseCode;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public int getIsTravel() {
            return isTravel;
        }

        public void setIsTravel(int isTravel) {
            this.isTravel = isTravel;
        }

        public int getIsDaily() {
            return isDaily;
        }

        public void setIsDaily(int isDaily) {
            this.isDaily = isDaily;
        }

        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }


        public int getTax() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        /**
         * Returns the live child list, not a copy.
         */
        public List<GetExpTypeListEntity> getGetExpTypeList() {
            return getExpTypeList;
        }

        public void setGetExpTypeList(List<GetExpTypeListEntity> getExpTypeList) {
            this.getExpTypeList = getExpTypeList;
        }

        public String getExpenseCatCode() {
            return expenseCatCode;
        }

        public void setExpenseCatCode(String expenseCatCode) {
            this.expenseCatCode = expenseCatCode;
        }

        public String getExpenseCat() {
            return expenseCat;
        }

        public void setExpenseCat(String expenseCat) {
            this.expenseCat = expenseCat;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getExpenseDesc() {
            return expenseDesc;
        }

        public void setExpenseDesc(String expenseDesc) {
            this.expenseDesc = expenseDesc;
        }

        public String getAccountItem() {
            return accountItem;
        }

        public void setAccountItem(String accountItem) {
            this.accountItem = accountItem;
        }

        public String getAccountItemCode() {
            return accountItemCode;
        }

        public void setAccountItemCode(String accountItemCode) {
            this.accountItemCode = accountItemCode;
        }

        public int getHasExpenseItems() {
            return hasExpenseItems;
        }

        public void setHasExpenseItems(int hasExpenseItems) {
            this.hasExpenseItems = hasExpenseItems;
        }


        /**
         * Returns 0 because neither this class nor its children write file descriptors; the
         * children write only ints and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes sixteen values, with the child list as the twelfth, between tax and expenseDesc.
         * Here expenseType comes before expenseCode, which is the reverse of
         * ExpTypBoxOutputsEntity, so the two byte layouts are not interchangeable even where the
         * fields share names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.expenseCatCode);
            dest.writeString(this.expenseCat);
            dest.writeString(this.expenseType);
            dest.writeString(this.expenseCode);
            dest.writeString(this.expenseIcon);
            dest.writeInt(this.isTravel);
            dest.writeInt(this.isDaily);
            dest.writeInt(this.isApproval);
            dest.writeString(this.tag);
            dest.writeInt(this.tax);
            // writeTypedList writes the element count, then each child through its own
            // writeToParcel. A null list is written as a count of -1.
            dest.writeTypedList(this.getExpTypeList);
            dest.writeString(this.expenseDesc);
            dest.writeString(this.accountItem);
            dest.writeString(this.accountItemCode);
            dest.writeInt(this.hasExpenseItems);
        }

        /**
         * Leaves every reference field null and every int 0, including a null child list.
         */
        public ExpTypListOutputsEntity() {
        }

        /**
         * Reads the sixteen values back in write order. For example, with two children, the
         * twelfth step reads the count 2 and calls GetExpTypeListEntity.CREATOR twice. The reader
         * then sits at expenseDesc, ready for the remaining three strings and one int.
         */
        protected ExpTypListOutputsEntity(Parcel in) {
            this.id = in.readInt();
            this.expenseCatCode = in.readString();
            this.expenseCat = in.readString();
            this.expenseType = in.readString();
            this.expenseCode = in.readString();
            this.expenseIcon = in.readString();
            this.isTravel = in.readInt();
            this.isDaily = in.readInt();
            this.isApproval = in.readInt();
            this.tag = in.readString();
            this.tax = in.readInt();
            // createTypedArrayList returns null for a stored count of -1, so a null list
            // round-trips as null. An empty list comes back as a new empty ArrayList.
            this.getExpTypeList = in.createTypedArrayList(GetExpTypeListEntity.CREATOR);
            this.expenseDesc = in.readString();
            this.accountItem = in.readString();
            this.accountItemCode = in.readString();
            this.hasExpenseItems = in.readInt();
        }

        /**
         * Public static and named CREATOR so that Android can find it. Each call builds a fresh
         * instance through the Parcel constructor.
         */
        public static final Creator<ExpTypListOutputsEntity> CREATOR = new Creator<ExpTypListOutputsEntity>() {
            @Override
            public ExpTypListOutputsEntity createFromParcel(Parcel source) {
                return new ExpTypListOutputsEntity(source);
            }

            @Override
            public ExpTypListOutputsEntity[] newArray(int size) {
                return new ExpTypListOutputsEntity[size];
            }
        };

        /**
         * A child entry held in ExpTypListOutputsEntity's list. It declares more fields than
         * either of the other nested types, among them no, expenseLevel, isTemplate, status and
         * companyId.
         */
        public static class GetExpTypeListEntity implements Parcelable {

            private int id;
            private int no;
            private String expenseCatCode;
            private String expenseCat;
            private String expenseCode;
            private String expenseType;
            private String expenseTypeName;
            private String expenseTypeEn;
            private int parentId;
            private int expenseLevel;
            private String expenseIcon;
            private int isTemplate;
            private int status;
            private int companyId;
            private int isTravel;
            private int isDaily;
            private int isApproval;
            private String tag;
            private int tax;
            private String expenseDesc;
            private String accountItem;
            private String accountItemCode;
            private int hasExpenseItems;

            private String expenseDescEn;

            public String getExpenseDescEn() {
                return expenseDescEn;
            }

            public void setExpenseDescEn(String expenseDescEn) {
                this.expenseDescEn = expenseDescEn;
            }

            /**
             * Leaves every String null and every int 0.
             */
            public GetExpTypeListEntity() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNo() {
                return no;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public String getExpenseCode() {
                return expenseCode;
            }

            public void setExpenseCode(String expenseCode) {
                this.expenseCode = expenseCode;
            }

            public String getExpenseType() {
                return expenseType;
            }

            public void setExpenseType(String expenseType) {
                this.expenseType = expenseType;
            }

            public String getExpenseTypeName() {
                return expenseTypeName;
            }

            public void setExpenseTypeName(String expenseTypeName) {
                this.expenseTypeName = expenseTypeName;
            }

            public String getExpenseTypeEn() {
                return expenseTypeEn;
            }

            public void setExpenseTypeEn(String expenseTypeEn) {
                this.expenseTypeEn = expenseTypeEn;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public int getExpenseLevel() {
                return expenseLevel;
            }

            public void setExpenseLevel(int expenseLevel) {
                this.expenseLevel = expenseLevel;
            }

            public String getExpenseIcon() {
                return expenseIcon;
            }

            public void setExpenseIcon(String expenseIcon) {
                this.expenseIcon = expenseIcon;
            }

            public int getIsTemplate() {
                return isTemplate;
            }

            public void setIsTemplate(int isTemplate) {
                this.isTemplate = isTemplate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public int getIsTravel() {
                return isTravel;
            }

            public void setIsTravel(int isTravel) {
                this.isTravel = isTravel;
            }

            public int getIsDaily() {
                return isDaily;
            }

            public void setIsDaily(int isDaily) {
                this.isDaily = isDaily;
            }

            public int getIsApproval() {
                return isApproval;
            }

            public void setIsApproval(int isApproval) {
                this.isApproval = isApproval;
            }

            public String getExpenseCatCode() {
                return expenseCatCode;
            }

            public void setExpenseCatCode(String expenseCatCode) {
                this.expenseCatCode = expenseCatCode;
            }

            public String getExpenseCat() {
                return expenseCat;
            }

            public void setExpenseCat(String expenseCat) {
                this.expenseCat = expenseCat;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getTax() {
                return tax;
            }

            public void setTax(int tax) {
                this.tax = tax;
            }

            public String getExpenseDesc() {
                return expenseDesc;
            }

            public void setExpenseDesc(String expenseDesc) {
                this.expenseDesc = expenseDesc;
            }

            public String getAccountItem() {
                return accountItem;
            }

            public void setAccountItem(String accountItem) {
                this.accountItem = accountItem;
            }

            public String getAccountItemCode() {
                return accountItemCode;
            }

            public void setAccountItemCode(String accountItemCode) {
                this.accountItemCode = accountItemCode;
            }

            public int getHasExpenseItems() {
                return hasExpenseItems;
            }

            public void setHasExpenseItems(int hasExpenseItems) {
                this.hasExpenseItems = hasExpenseItems;
            }

            /**
             * Returns 0 because only ints and strings are written, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes twenty-three values, following the field declaration order from id through
             * hasExpenseItems, and ignores flags. The parent list writes each child by calling
             * this method in turn.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeInt(this.no);
                dest.writeString(this.expenseCatCode);
                dest.writeString(this.expenseCat);
                dest.writeString(this.expenseCode);
                dest.writeString(this.expenseType);
                dest.writeString(this.expenseTypeName);
                dest.writeString(this.expenseTypeEn);
                dest.writeInt(this.parentId);
                dest.writeInt(this.expenseLevel);
                dest.writeString(this.expenseIcon);
                dest.writeInt(this.isTemplate);
                dest.writeInt(this.status);
                dest.writeInt(this.companyId);
                dest.writeInt(this.isTravel);
                dest.writeInt(this.isDaily);
                dest.writeInt(this.isApproval);
                dest.writeString(this.tag);
                dest.writeInt(this.tax);
                dest.writeString(this.expenseDesc);
                dest.writeString(this.accountItem);
                dest.writeString(this.accountItemCode);
                dest.writeInt(this.hasExpenseItems);
            }

            /**
             * Reads the twenty-three values back in the same order. The first two reads are both
             * ints (id, then no), so swapping them here would silently exchange the two values
             * instead of failing. That is why order mistakes between same-typed neighbours go
             * unnoticed at runtime.
             */
            protected GetExpTypeListEntity(Parcel in) {
                this.id = in.readInt();
                this.no = in.readInt();
                this.expenseCatCode = in.readString();
                this.expenseCat = in.readString();
                this.expenseCode = in.readString();
                this.expenseType = in.readString();
                this.expenseTypeName = in.readString();
                this.expenseTypeEn = in.readString();
                this.parentId = in.readInt();
                this.expenseLevel = in.readInt();
                this.expenseIcon = in.readString();
                this.isTemplate = in.readInt();
                this.status = in.readInt();
                this.companyId = in.readInt();
                this.isTravel = in.readInt();
                this.isDaily = in.readInt();
                this.isApproval = in.readInt();
                this.tag = in.readString();
                this.tax = in.readInt();
                this.expenseDesc = in.readString();
                this.accountItem = in.readString();
                this.accountItemCode = in.readString();
                this.hasExpenseItems = in.readInt();
            }

            /**
             * Besides serving direct unparceling, this CREATOR is passed to createTypedArrayList
             * by the parent's Parcel constructor, so the parent's reading depends on it too.
             */
            public static final Creator<GetExpTypeListEntity> CREATOR = new Creator<GetExpTypeListEntity>() {
                @Override
                public GetExpTypeListEntity createFromParcel(Parcel source) {
                    return new GetExpTypeListEntity(source);
                }

                @Override
                public GetExpTypeListEntity[] newArray(int size) {
                    return new GetExpTypeListEntity[size];
                }
            };
        }
    }
}
