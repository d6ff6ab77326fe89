/*
 * Holds one page of expense-type results: the page counts and a list of ItemsEntity records, each
 * an expense type with codes, names and descriptions with English variants, a parent id and
 * display fields. Only the nested ItemsEntity implements Parcelable, so a single item can go into
 * an Intent or Bundle, while the page wrapper itself does not implement Parcelable.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CostTypeEntity {

    private int totalPages;//总页数
    private int recordcount;//总记录数

    private List<ItemsEntity> items;//费用类型列表

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setRecordcount(int recordcount) {
		this.recordcount = recordcount;
	}

	public void setItems(List<ItemsEntity> items) {
		this.items = items;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public int getRecordcount() {
		return recordcount;
	}

	public List<ItemsEntity> getItems() {
		return items;
	}

	/**
	 * Plain data record with a no-argument constructor for filling through setters, plus a Parcel
	 * constructor used by CREATOR; fields left unset keep the Java defaults of 0 or null.
	 */
	public static class ItemsEntity implements Parcelable{
		private int id;
		private int no;
		private String expenseCode;//费用code
		private String expenseType;//费用类型
		private String expenseTypeName;//费用类型名称
		private String expenseTypeEn;//费用类型名称--英文
		private String expenseDesc;//费用描述
		private String expenseDescEn;//费用描述--英文
		/**
		 * Refers to a parent node by id; nothing here resolves it or checks that it exists.
		 */
		private int parentId;//父节点id
		private int status;//状态
		private int expenseLevel;//费用等级
		private String expenseIcon;//费用类型图标
		private int isTemplate;//是否为模板

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		private int companyId;

		public void setId(int id) {
			this.id = id;
		}

		public void setNo(int no) {
			this.no = no;
		}

		public void setExpenseCode(String expenseCode) {
			this.expenseCode = expenseCode;
		}

		public void setExpenseType(String expenseType) {
			this.expenseType = expenseType;
		}

		public void setExpenseTypeName(String expenseTypeName) {
			this.expenseTypeName = expenseTypeName;
		}

		public void setExpenseTypeEn(String expenseTypeEn) {
			this.expenseTypeEn = expenseTypeEn;
		}

		public void setParentId(int parentId) {
			this.parentId = parentId;
		}

		public void setExpenseLevel(int expenseLevel) {
			this.expenseLevel = expenseLevel;
		}

		public void setExpenseIcon(String expenseIcon) {
			this.expenseIcon = expenseIcon;
		}

		public void setIsTemplate(int isTemplate) {
			this.isTemplate = isTemplate;
		}

		public void setCompanyId(int companyId) {
			this.companyId = companyId;
		}

		public int getId() {
			return id;
		}

		public int getNo() {
			return no;
		}

		public String getExpenseCode() {
			return expenseCode;
		}

		public String getExpenseType() {
			return expenseType;
		}

		public String getExpenseTypeName() {
			return expenseTypeName;
		}

		public String getExpenseTypeEn() {
			return expenseTypeEn;
		}

		public int getParentId() {
			return parentId;
		}

		public int getExpenseLevel() {
			return expenseLevel;
		}

		/**
		 * Returns the String field typed as Object, so callers must cast it to String to use it as
		 * text.
		 */
		public Object getExpenseIcon() {
			return expenseIcon;
		}

		public int getIsTemplate() {
			return isTemplate;
		}

		public int getCompanyId() {
			return companyId;
		}

	    public String getExpenseDesc() {
		    return expenseDesc;
	    }

	    public void setExpenseDesc(String expenseDesc) {
		    this.expenseDesc = expenseDesc;
	    }

	    public String getExpenseDescEn() {
		    return expenseDescEn;
	    }

	    public void setExpenseDescEn(String expenseDescEn) {
		    this.expenseDescEn = expenseDescEn;
	    }

		public ItemsEntity() {
		}

		/**
		 * CREATOR 实现
		 */
		public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {

			@Override
			public ItemsEntity createFromParcel(Parcel source) {
				return new ItemsEntity(source);
			}

			@Override
			public ItemsEntity[] newArray(int size) {
				return new ItemsEntity[size];
			}
		};

		@Override
		public int describeContents() {
			// Zero, because no file descriptors are among the written values.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes fourteen values in a fixed order: two ints, six strings, three ints, the icon
			// string, then two ints. The Parcel constructor must read the same sequence, because a
			// parcel is only a stream of values and one slip would shift every later field.
			dest.writeInt(this.id);
			dest.writeInt(this.no);
			dest.writeString(this.expenseCode);
			dest.writeString(this.expenseType);
			dest.writeString(this.expenseTypeName);
			dest.writeString(this.expenseTypeEn);
			dest.writeString(this.expenseDesc);
			dest.writeString(this.expenseDescEn);
			dest.writeInt(this.parentId);
			dest.writeInt(this.status);
			dest.writeInt(this.expenseLevel);
			dest.writeString(this.expenseIcon);
			dest.writeInt(this.isTemplate);
			dest.writeInt(this.companyId);
		}

		protected ItemsEntity(Parcel in) {
			// Mirrors writeToParcel read for read. For example, if status and expenseLevel were
			// read in the opposite order from how they were written, each would get the other's
			// value, so a new field must go at the same position in both methods.
			this.id = in.readInt();
			this.no = in.readInt();
			this.expenseCode = in.readString();
			this.expenseType = in.readString();
			this.expenseTypeName = in.readString();
			this.expenseTypeEn = in.readString();
			this.expenseDesc = in.readString();
			this.expenseDescEn = in.readString();
			this.parentId = in.readInt();
			this.status = in.readInt();
			this.expenseLevel = in.readInt();
			this.expenseIcon = in.readString();
			this.isTemplate = in.readInt();
			this.companyId = in.readInt();
		}
	}
}
