/*
 * Holds an invoice id, a sequence number and a name, and lets Android flatten them into a Parcel
 * and rebuild them so instances can pass between components; writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FapiaoEntity implements Parcelable{

	/**id：发票id
	 * no:发票序号
	 * name：发票名称
	 */
	private int id;
	private int no;
	private String name;
	public void setId(int id){
		this.id=id;
	}
	public void setNo(int no){
		this.no=no;
	}
	public void setName(String name){
		this.name=name;
	}
	public int getId(){
		return id;
	}
	public int getNo(){
		return no;
	}
	public  String getName(){
		return name;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.no);
		dest.writeString(this.name);
	}
	

	public FapiaoEntity() { }
	/**
	 * Reads id, no, then name, the exact order writeToParcel writes them; swapping the two int
	 * reads would silently exchange id and no.
	 */
	protected FapiaoEntity(Parcel in) {
		this.id=in.readInt();
		this.no=in.readInt();
		this.name=in.readString();
	}
	public static final Parcelable.Creator<FapiaoEntity> CREATOR = new Parcelable.Creator<FapiaoEntity>() {
		@Override
		public FapiaoEntity createFromParcel(Parcel source) {return new FapiaoEntity(source);}
		
		@Override
		public FapiaoEntity[] newArray(int size) {return new FapiaoEntity[size];}
	};
	@Override
	public int describeContents() {
		return 0;
	}
}
