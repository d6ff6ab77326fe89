/*
 * Collects main-table rows and detail rows for a form and turns them into JSON with Gson. Both
 * lists start null and are created on the first add call. So if nothing was added, toJson leaves
 * both lists out, because Gson skips null fields by default.
 */
package com.welmelin.telmevel.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FormDataEntity {
    private List<FormMainDateEntity> mainDataList;
    private List<FormDetailDataEntity> detailedDataList;
    @Override public String toString(){
        // Prints each list through its own toString, so a list that was never set shows as "null".
        return "FormDataEntity{"
                +"mainDataList="+mainDataList
                +", detailedDataList="+detailedDataList
                +'}';
    }
    public List<FormMainDateEntity> getMainDataList(){
        return mainDataList;
    }
    public void setMainDataList(List<FormMainDateEntity> mainDataList){
        this.mainDataList=mainDataList;
    }
    public List<FormDetailDataEntity> getDetailedDataList(){
        return detailedDataList;
    }
    public void setDetailedDataList(
            List<FormDetailDataEntity> detailedDataList){
        this.detailedDataList=detailedDataList;
    }
    public void addFormMainEntity(FormMainDateEntity formMainDateEntity){
        if(mainDataList==null){
            mainDataList=new ArrayList<FormMainDateEntity>();
        }
        mainDataList.add(formMainDateEntity);
    }
    /**
     * A null detail is ignored, but the list is still created, so after this call detailedDataList
     * is not null.
     */
    public void addFormDetileEntity(FormDetailDataEntity formDetailDataEntity){
        if(detailedDataList==null){
            detailedDataList=new ArrayList<FormDetailDataEntity>();
        }
        if(formDetailDataEntity!=null){
            detailedDataList.add(formDetailDataEntity);
        }

    }
    public void addFormDetileEntity(
            List<? extends FormDetailDataEntity> formDetailDataEntities){
        if(detailedDataList==null){
            detailedDataList=new ArrayList<FormDetailDataEntity>();
        }
        // addAll throws NullPointerException if the argument list itself is null; null elements
        // inside the list are added as they are.
        detailedDataList.addAll(formDetailDataEntities);
    }
    public String toJson(){
        return new Gson().toJson(this);
    }

}
