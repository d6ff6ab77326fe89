/*
 * Stores, clears and reads path record points in a local database through FinalDb, opening a
 * handle with the application context on each call. saveRecord tags a location with a path id, and
 * getAllRecord reads back every point stored under one path id.
 */
package com.welmelin.telmevel.ui.map;

import com.amap.api.location.AMapLocation;
import com.welmelin.telmevel.afinal.db.FinalDb;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.entity.PathRecordEntity;

import java.util.List;

public class DbUtil {
    public static void  saveRecord(String id, AMapLocation location){
        FinalDb finaldDB= FinalDb.create( Application.getApplication());
        PathRecordEntity data=new PathRecordEntity(id,location);
        finaldDB.save(data);
    }
    public static void  deleteRecord(){
        FinalDb finaldDB= FinalDb.create( Application.getApplication());
        // Removes the records of every path, not just those of one id.
        finaldDB.deleteAll(PathRecordEntity.class);
    }
    public static List<PathRecordEntity> getAllRecord(String id){
       // 单引号转义，避免拼接进 SQL 时被注入
       return FinalDb.create( Application.getApplication()).findAllByWhere(PathRecordEntity.class,"pathId='"+String.valueOf(id).replace("'","''")+"'");
    }



}
