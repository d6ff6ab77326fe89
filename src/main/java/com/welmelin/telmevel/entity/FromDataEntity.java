/*
 * Collects main rows and detail rows for a form into two lists and serializes the whole object to
 * JSON with Gson. Each add method creates its list on first use. A list therefore stays null until
 * something is added to it or it is set directly, and toString then prints null for it.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据实体
 */
public class FromDataEntity {


    @Override
    public String toString() {
        return "FromDataEntity{" +
                "mainDataList=" + mainDataList +
                ", detailedDataList=" + detailedDataList +
                '}';
    }

    private List<FormMainDateEntity> mainDataList;//主体数据
    private List<FormDetailDataEntity> detailedDataList;//明细数据

    public List<FormMainDateEntity> getMainDataList() {
        return mainDataList;
    }

    public void setMainDataList(List<FormMainDateEntity> mainDataList) {
        this.mainDataList = mainDataList;
    }

    public List<FormDetailDataEntity> getDetailedDataList() {
        return detailedDataList;
    }

    public void setDetailedDataList(List<FormDetailDataEntity> detailedDataList) {
        this.detailedDataList = detailedDataList;
    }

    public void addFromMainEntity(FormMainDateEntity fromMainDateEntity){
        if (mainDataList==null){
            mainDataList=new ArrayList<>();
        }
        mainDataList.add(fromMainDateEntity);
    }

    public void addFromDetileEntity(FormDetailDataEntity fromDetailDataEntity){
        if (detailedDataList==null){
            detailedDataList=new ArrayList<>();
        }
        detailedDataList.add(fromDetailDataEntity);

    }

    /**
     * Appends every element of the given list in its order. A null argument makes addAll throw
     * NullPointerException, and by then the target list may already have been created.
     */
    public void addFromDetileEntity(List<? extends FormDetailDataEntity> fromDetailDataEntity){
        if (detailedDataList==null){
            detailedDataList=new ArrayList<>();
        }
        detailedDataList.addAll(fromDetailDataEntity);

    }

    /**
     * Builds a fresh Gson on each call. With Gson's defaults, a list that is still null is left
     * out of the output rather than written as null.
     */
    public String toJson(){
        Gson gson=new Gson();

        return gson.toJson(this);
    }
}
