/*
 * Carries a list of ClientMain rows with a total page count and two int values. Each ClientMain is
 * a Parcelable record of one client's contact details, invoicing details, sales owner and a choice
 * flag. Single rows can therefore be passed through a Parcel, while the outer wrapper is not
 * Parcelable. ClientMain's writeToParcel and Parcel constructor must keep the same seventeen-field
 * order.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClientEntity {
    /**
     * Has a getter but no setter, and the shown code never assigns it, so it reads 0 unless it is
     * filled from outside this class.
     */
    private int clientCodeIsSystem;
    private List<ClientMain> items;
    private int paramValue;
    private int totalPages;

    public int getClientCodeIsSystem() {
        return clientCodeIsSystem;
    }

    public List<ClientMain> getItems() {
        return items;
    }

    public void setItems(List<ClientMain> items) {
        this.items = items;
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


    /**
     * Stores one client. Every field has a getter. However, contacts, the six invoice fields,
     * postCode and salesId have no setters, so within this class only the Parcel constructor
     * assigns them.
     */
    public static class ClientMain implements Parcelable {
        private String address;
        private String code;
        private String contacts;
        private String email;
        private int id;
        private String invAddress;
        private String invBankAccount;
        private String invBankName;
        private String invCorpName;
        private String invTaxpayerID;
        private String invTelephone;
        /**
         * The choice flag is read through ischoose() and set through setIschoose. It crosses the
         * Parcel as one byte.
         */
        private boolean ischoose;
        private String name;
        private String postCode;
        private String salesId;
        private String salesName;
        private String telephone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContacts() {
            return contacts;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvAddress() {
            return invAddress;
        }

        public String getInvBankAccount() {
            return invBankAccount;
        }

        public String getInvBankName() {
            return invBankName;
        }

        public String getInvCorpName() {
            return invCorpName;
        }

        public String getInvTaxpayerID() {
            return invTaxpayerID;
        }

        public String getInvTelephone() {
            return invTelephone;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getSalesId() {
            return salesId;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public boolean ischoose() {
            return ischoose;
        }
    
        /**
         * Leaves every string null, id at 0 and ischoose false.
         */
        public ClientMain() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.code);
            dest.writeString(this.contacts);
            dest.writeString(this.email);
            dest.writeInt(this.id);
            dest.writeString(this.invAddress);
            dest.writeString(this.invBankAccount);
            dest.writeString(this.invBankName);
            dest.writeString(this.invCorpName);
            dest.writeString(this.invTaxpayerID);
            dest.writeString(this.invTelephone);
            // True is written as byte 1 and false as 0. Reading maps any non-zero byte back to
            // true.
            dest.writeByte(this.ischoose ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.postCode);
            dest.writeString(this.salesId);
            dest.writeString(this.salesName);
            dest.writeString(this.telephone);
        }

        protected ClientMain(Parcel in) {
            this.address = in.readString();
            this.code = in.readString();
            this.contacts = in.readString();
            this.email = in.readString();
            this.id = in.readInt();
            this.invAddress = in.readString();
            this.invBankAccount = in.readString();
            this.invBankName = in.readString();
            this.invCorpName = in.readString();
            this.invTaxpayerID = in.readString();
            this.invTelephone = in.readString();
            this.ischoose = in.readByte() != 0;
            this.name = in.readString();
            this.postCode = in.readString();
            this.salesId = in.readString();
            this.salesName = in.readString();
            this.telephone = in.readString();
        }

        /**
         * Android uses this static CREATOR field on the nested class to rebuild a ClientMain from
         * a Parcel. newArray returns an array of nulls.
         */
        public static final Creator<ClientMain> CREATOR = new Creator<ClientMain>() {
            @Override
            public ClientMain createFromParcel(Parcel source) {
                return new ClientMain(source);
            }

            @Override
            public ClientMain[] newArray(int size) {
                return new ClientMain[size];
            }
        };
}
}
