package com.welmelin.telmevel.event;

public class ExpenseInvSettingDtosEntity {
}
