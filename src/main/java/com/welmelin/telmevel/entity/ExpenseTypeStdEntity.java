package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * Holds the standard details for one expense type, spread over numbered slots value1 to value23.
 * The slot names carry no meaning of their own in this class, so which slot belongs to which
 * standard is decided by the code that fills and reads them.
 */
public class ExpenseTypeStdEntity {
	
	/**
	 * Plain int, so an instance never filled from data reads 0 here rather than null.
	 */
	private int type;
	private String expenseCat;
	private String expenseType; 
	
	/**
	 * Every slot starts null. Callers must check for null before iterating, since nothing here
	 * creates an empty list.
	 */
	private List<StdDetailsEntity> value1;
	private List<StdDetailsEntity> value2;
	private List<StdDetailsEntity> value3;
	private List<StdDetailsEntity> value4;
	private List<StdDetailsEntity> value5;
	/**
	 * value6 and value7 hold a single StdDetailsEntity, not a list like every other slot. Code
	 * that loops over all slots has to treat these two differently.
	 */
	private StdDetailsEntity value6;
	private StdDetailsEntity value7;
	private List<StdDetailsEntity> value8;
	private List<StdDetailsEntity> value9;
	private List<StdDetailsEntity> value10;
	private List<StdDetailsEntity> value11;
	private List<StdDetailsEntity> value12;
	private List<StdDetailsEntity> value13;
	private List<StdDetailsEntity> value14;
	private List<StdDetailsEntity> value15;
	private List<StdDetailsEntity> value16;
	private List<StdDetailsEntity> value17;
	private List<StdDetailsEntity> value18;
	private List<StdDetailsEntity> value19;
	private List<StdDetailsEntity> value20;
	private List<StdDetailsEntity> value21;
	private List<StdDetailsEntity> value22;
	private List<StdDetailsEntity> value23;
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the expenseCat
	 */
	public String getExpenseCat() {
		return expenseCat;
	}
	/**
	 * @param expenseCat the expenseCat to set
	 */
	public void setExpenseCat(String expenseCat) {
		this.expenseCat = expenseCat;
	}
	/**
	 * @return the expenseType
	 */
	public String getExpenseType() {
		return expenseType;
	}
	/**
	 * @param expenseType the expenseType to set
	 */
	public void setExpenseType(String expenseType) {
		this.expenseType = expenseType;
	}
	/**
	 * @return the value1
	 */
	public List<StdDetailsEntity> getValue1() {
		return value1;
	}
	/**
	 * @param value1 the value1 to set
	 */
	public void setValue1(List<StdDetailsEntity> value1) {
		this.value1 = value1;
	}
	/**
	 * @return the value2
	 */
	public List<StdDetailsEntity> getValue2() {
		return value2;
	}
	/**
	 * @param value2 the value2 to set
	 */
	public void setValue2(List<StdDetailsEntity> value2) {
		this.value2 = value2;
	}
	/**
	 * @return the value3
	 */
	public List<StdDetailsEntity> getValue3() {
		return value3;
	}
	/**
	 * @param value3 the value3 to set
	 */
	public void setValue3(List<StdDetailsEntity> value3) {
		this.value3 = value3;
	}
	/**
	 * @return the value4
	 */
	public List<StdDetailsEntity> getValue4() {
		return value4;
	}
	/**
	 * @param value4 the value4 to set
	 */
	public void setValue4(List<StdDetailsEntity> value4) {
		this.value4 = value4;
	}
	/**
	 * @return the value5
	 */
	public List<StdDetailsEntity> getValue5() {
		return value5;
	}
	/**
	 * @param value5 the value5 to set
	 */
	public void setValue5(List<StdDetailsEntity> value5) {
		this.value5 = value5;
	}
	/**
	 * @return the value6
	 */
	public StdDetailsEntity getValue6() {
		return value6;
	}
	/**
	 * @param value6 the value6 to set
	 */
	public void setValue6(StdDetailsEntity value6) {
		this.value6 = value6;
	}
	/**
	 * @return the value7
	 */
	public StdDetailsEntity getValue7() {
		return value7;
	}
	/**
	 * @param value7 the value7 to set
	 */
	public void setValue7(StdDetailsEntity value7) {
		this.value7 = value7;
	}
	/**
	 * @return the value8
	 */
	public List<StdDetailsEntity> getValue8() {
		return value8;
	}
	/**
	 * @param value8 the value8 to set
	 */
	public void setValue8(List<StdDetailsEntity> value8) {
		this.value8 = value8;
	}
	/**
	 * @return the value9
	 */
	public List<StdDetailsEntity> getValue9() {
		return value9;
	}
	/**
	 * @param value9 the value9 to set
	 */
	public void setValue9(List<StdDetailsEntity> value9) {
		this.value9 = value9;
	}
	/**
	 * @return the value10
	 */
	public List<StdDetailsEntity> getValue10() {
		return value10;
	}
	/**
	 * @param value10 the value10 to set
	 */
	public void setValue10(List<StdDetailsEntity> value10) {
		this.value10 = value10;
	}
	/**
	 * @return the value11
	 */
	public List<StdDetailsEntity> getValue11() {
		return value11;
	}
	/**
	 * @param value11 the value11 to set
	 */
	public void setValue11(List<StdDetailsEntity> value11) {
		this.value11 = value11;
	}
	/**
	 * @return the value12
	 */
	public List<StdDetailsEntity> getValue12() {
		return value12;
	}
	/**
	 * @param value12 the value12 to set
	 */
	public void setValue12(List<StdDetailsEntity> value12) {
		this.value12 = value12;
	}
	/**
	 * @return the value13
	 */
	public List<StdDetailsEntity> getValue13() {
		return value13;
	}
	/**
	 * @param value13 the value13 to set
	 */
	public void setValue13(List<StdDetailsEntity> value13) {
		this.value13 = value13;
	}
	/**
	 * @return the value14
	 */
	public List<StdDetailsEntity> getValue14() {
		return value14;
	}
	/**
	 * @param value14 the value14 to set
	 */
	public void setValue14(List<StdDetailsEntity> value14) {
		this.value14 = value14;
	}
	/**
	 * @return the value15
	 */
	public List<StdDetailsEntity> getValue15() {
		return value15;
	}
	/**
	 * @param value15 the value15 to set
	 */
	public void setValue15(List<StdDetailsEntity> value15) {
		this.value15 = value15;
	}
	/**
	 * @return the value16
	 */
	public List<StdDetailsEntity> getValue16() {
		return value16;
	}
	/**
	 * @param value16 the value16 to set
	 */
	public void setValue16(List<StdDetailsEntity> value16) {
		this.value16 = value16;
	}
	/**
	 * @return the value17
	 */
	public List<StdDetailsEntity> getValue17() {
		return value17;
	}
	/**
	 * @param value17 the value17 to set
	 */
	public void setValue17(List<StdDetailsEntity> value17) {
		this.value17 = value17;
	}
	/**
	 * @return the value18
	 */
	public List<StdDetailsEntity> getValue18() {
		return value18;
	}
	/**
	 * @param value18 the value18 to set
	 */
	public void setValue18(List<StdDetailsEntity> value18) {
		this.value18 = value18;
	}
	/**
	 * @return the value19
	 */
	public List<StdDetailsEntity> getValue19() {
		return value19;
	}
	/**
	 * @param value19 the value19 to set
	 */
	public void setValue19(List<StdDetailsEntity> value19) {
		this.value19 = value19;
	}
	/**
	 * @return the value20
	 */
	public List<StdDetailsEntity> getValue20() {
		return value20;
	}
	/**
	 * @param value20 the value20 to set
	 */
	public void setValue20(List<StdDetailsEntity> value20) {
		this.value20 = value20;
	}
	/**
	 * @return the value21
	 */
	public List<StdDetailsEntity> getValue21() {
		return value21;
	}
	/**
	 * @param value21 the value21 to set
	 */
	public void setValue21(List<StdDetailsEntity> value21) {
		this.value21 = value21;
	}
	/**
	 * @return the value22
	 */
	public List<StdDetailsEntity> getValue22() {
		return value22;
	}
	/**
	 * @param value22 the value22 to set
	 */
	public void setValue22(List<StdDetailsEntity> value22) {
		this.value22 = value22;
	}
	/**
	 * @return the value23
	 */
	public List<StdDetailsEntity> getValue23() {
		return value23;
	}
	/**
	 * @param value23 the value23 to set
	 */
	public void setValue23(List<StdDetailsEntity> value23) {
		this.value23 = value23;
	}
	
	
}
