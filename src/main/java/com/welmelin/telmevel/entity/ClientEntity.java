package com.welmelin.telmevel.entity;

import java.util.List;

public class ClientEntity {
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


    public static class ClientMain {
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
    }
}
