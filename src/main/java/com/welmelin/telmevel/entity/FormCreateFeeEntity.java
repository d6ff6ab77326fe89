/*
 * Gathers everything a create-fee form needs into one object: field layout, flow identifier,
 * approval mode, current operator, default form data, serial number, field groups, an endorsement
 * flag, currencies, direct type, fee-detail type, a customer list and branch offices. It only
 * stores and returns these values, with no Parcel support and no validation, so any field may be
 * null, false or zero until it is set.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class FormCreateFeeEntity {
	/**
	 * formFields	表单页面字段内容
	 * flowGuid	流程Guid
	 * approvalMode	审批方式
	 * operatorUser	当前用户
	 * formData	表单数据（主表+明细）
	 * serialNo	流水号
	 * groupList	字段分组（标题信息）
	 * canEndorse	true=允许转审
	 * currencys	货币列表
	 * directType	直属类型
	 * feeDetail	费用明细类型
	 * customsV2	客户
	 * branchList	分支机构
	 */
    private FormFieldsEntity formFields;
    private String flowGuid;
    private int approvalMode;
    private OperatorUserEntity operatorUser;
    private DefaultFormDataEntity formData;
    private String serialNo;
    private List<GroupEntity> groupList;
    /**
     * When never set, canEndorse defaults to false, and approvalMode, directType and feeDetail
     * default to 0.
     */
    private boolean canEndorse;
    private List<NewExpenseHintEntity.CurrencysEntity> currencys;
    private int directType;
    private int feeDetail;
    /**
     * Stored under the name customsV2, while the accessors are named getCustoms and setCustoms; a
     * mapper that works by field name sees customsV2, and one that works by bean property sees
     * customs.
     */
    private List<UserReservedEntity> customsV2;
    private List<BranchOfficeEntity> branchList;
    
    
	public FormFieldsEntity getFormFields() {
		return formFields;
	}
	public void setFormFields(FormFieldsEntity formFields) {
		this.formFields = formFields;
	}
	public String getFlowGuid() {
		return flowGuid;
	}
	public void setFlowGuid(String flowGuid) {
		this.flowGuid = flowGuid;
	}
	public int getApprovalMode() {
		return approvalMode;
	}
	public void setApprovalMode(int approvalMode) {
		this.approvalMode = approvalMode;
	}
	public OperatorUserEntity getOperatorUser() {
		return operatorUser;
	}
	public void setOperatorUser(OperatorUserEntity operatorUser) {
		this.operatorUser = operatorUser;
	}
	public DefaultFormDataEntity getFormData() {
		return formData;
	}
	public void setFormData(DefaultFormDataEntity formData) {
		this.formData = formData;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	/**
	 * Getters return the stored list itself, so any change made through the returned list also
	 * changes this entity.
	 */
	public List<GroupEntity> getGroupList() {
		return groupList;
	}
	public void setGroupList(List<GroupEntity> groupList) {
		this.groupList = groupList;
	}
	public boolean isCanEndorse() {
		return canEndorse;
	}
	public void setCanEndorse(boolean canEndorse) {
		this.canEndorse = canEndorse;
	}
	/**
	 * Currency entries reuse the nested CurrencysEntity type of NewExpenseHintEntity rather than a
	 * type of their own.
	 */
	public List<NewExpenseHintEntity.CurrencysEntity> getCurrencys() {
		return currencys;
	}
	public void setCurrencys(List<NewExpenseHintEntity.CurrencysEntity> currencys) {
		this.currencys = currencys;
	}
	public int getDirectType() {
		return directType;
	}
	public void setDirectType(int directType) {
		this.directType = directType;
	}
	public int getFeeDetail() {
		return feeDetail;
	}
	public void setFeeDetail(int feeDetail) {
		this.feeDetail = feeDetail;
	}
	public List<UserReservedEntity> getCustoms() {
		return customsV2;
	}
	public void setCustoms(List<UserReservedEntity> customs) {
		this.customsV2 = customs;
	}
	public List<BranchOfficeEntity> getBranchList() {
		return branchList;
	}
	public void setBranchList(List<BranchOfficeEntity> branchList) {
		this.branchList = branchList;
	}
    
    

}
