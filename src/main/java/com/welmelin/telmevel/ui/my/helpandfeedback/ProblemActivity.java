/*
 * Shows a single question and its answer, both passed in the launching intent's extras under the
 * keys "question" and "answer". onCreate reads them into fields before calling super.onCreate.
 * initData then puts the question into one TextView and the answer, parsed as HTML, into the
 * other.
 */
package com.welmelin.telmevel.ui.my.helpandfeedback;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;

public class ProblemActivity extends BaseActivity {
	private	TextView	problem;
	private	TextView	answer;
	private	String		question;
	private	String		answers;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with a bundle, as CommonProblemActivity does.
		Bundle bundle=getIntent().getExtras();
		question=bundle.getString("question");
		answers=bundle.getString("answer");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getTag() {
		return getLocalClassName();
	}

	@Override
	protected void initTitle() {
		titleBar.setTitle(getString(R.string.common_problem));
	}

	@Override
	public void initView() {
		setContentViewMy(R.layout.activity_problems);
		problem=(TextView) findViewById(R.id.tv_problem);
		answer=(TextView) findViewById(R.id.tv_answer);
	}

	@Override
	public void initData() { 
		problem.setText(question);
		// The answer is parsed as HTML, so markup in it is rendered; for example a bold tag shows
		// its text in bold rather than as literal tags.
		answer.setText(Html.fromHtml(answers));
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

}
