package com.welmelin.telmevel.entity;

/** An advance (loan) form the claims link, as the advance chooser returns it (AdvanceFormsEntity). */
public interface LoanFormEntity extends ReimbursableSupper {
}
