package com.welmelin.telmevel.entity;

public class ChooseOperatorUserEntity {
}
