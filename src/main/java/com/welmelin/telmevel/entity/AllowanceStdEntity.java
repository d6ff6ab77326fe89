package com.welmelin.telmevel.entity;

import java.util.List;

public class AllowanceStdEntity {
    private List<AllowanceStdDetailsEntity> list;

    public List<AllowanceStdDetailsEntity> getList() {
        return list;
    }

    public void setList(List<AllowanceStdDetailsEntity> list) {
        this.list = list;
    }

}
