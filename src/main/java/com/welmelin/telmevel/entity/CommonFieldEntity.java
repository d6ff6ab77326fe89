/*
 * Bundles optional request fields that callers fill selectively: a room id with start and end
 * times, an edit flag, two application numbers and a limit id list. Each constructor sets just one
 * group and leaves every other field null or 0, so the constructor chosen decides which fields are
 * present.
 */
package com.welmelin.telmevel.entity;

public class CommonFieldEntity {
    // 房间类型信息对应
    private String RoomId;
    /**
     * Start and end times are plain strings, with no format or ordering check here.
     */
    private String StartTime;
    private String EndTime;


    /**
     * An int flag that stays 0 unless set through the int constructor or setIsEdit.
     */
    private int IsEdit;

    // 业务交际费申请单
    private String EntertainAppNumber;
    /**
     * Set together with EntertainAppNumber by the two-string constructor.
     */
    private String VehicleSvcAppNumber;
    /**
     * A single String; the one-String constructor fills only this field.
     */
    private String IsLimitIdList;

    public CommonFieldEntity() {
    }

    public CommonFieldEntity(int isEdit) {
        IsEdit = isEdit;
    }

    /**
     * For example, new CommonFieldEntity("A1", null) sets EntertainAppNumber to "A1" and
     * VehicleSvcAppNumber to null, and leaves IsEdit at 0.
     */
    public CommonFieldEntity(String entertainAppNumber, String vehicleSvcAppNumber) {
        EntertainAppNumber = entertainAppNumber;
        VehicleSvcAppNumber = vehicleSvcAppNumber;
    }

    /**
     * A call passing null resolves to this constructor rather than the int one, since an int
     * parameter cannot take null.
     */
    public CommonFieldEntity(String isLimitIdList) {
        IsLimitIdList = isLimitIdList;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(int isEdit) {
        IsEdit = isEdit;
    }

    public String getEntertainAppNumber() {
        return EntertainAppNumber;
    }

    public void setEntertainAppNumber(String entertainAppNumber) {
        EntertainAppNumber = entertainAppNumber;
    }

    public String getVehicleSvcAppNumber() {
        return VehicleSvcAppNumber;
    }

    public void setVehicleSvcAppNumber(String vehicleSvcAppNumber) {
        VehicleSvcAppNumber = vehicleSvcAppNumber;
    }

    public String getIsLimitIdList() {
        return IsLimitIdList;
    }

    public void setIsLimitIdList(String isLimitIdList) {
        IsLimitIdList = isLimitIdList;
    }
}
