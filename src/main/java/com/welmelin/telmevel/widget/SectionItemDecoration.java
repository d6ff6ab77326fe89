/*
 * Draws letter section headers for a RecyclerView whose rows are OperatorUserEntity items grouped
 * by getLetter(). getItemOffsets reserves a band of mSectionHeight above row 0 and above each row
 * whose letter differs from the row before it. onDraw paints a header into that band. onDrawOver
 * paints a pinned header at the top for the first visible row's group and slides it up as the next
 * group's header arrives. All three methods index the same mData list by layout position, so
 * offsets only follow a list passed to setData after the next layout pass.
 */
package com.welmelin.telmevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.OperatorUserEntity;
import com.welmelin.telmevel.utils.AppInfoUtil;

import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Rows in layout order, where index i is the item at layout position i. A null or empty list
	 * turns off every offset and header.
	 */
	private List<OperatorUserEntity> mData;
	private int mSectionHeight;//悬浮条的高度
	private int mBgColor,mTextColor,mTextSize;//悬浮条的背景色，文字颜色,文字大小
	private Paint mBgPaint;

	/**
	 * Scratch rectangle reused by each text measurement, so no Rect is allocated per frame.
	 */
	private Rect mBounds;
	private TextPaint mTextPaint;
	private Context context;
	public SectionItemDecoration(Context context, List<OperatorUserEntity> data) {
		super();
		this.context=context;
		this.mData = data;

		// Each of the four appearance values is read through the theme attribute's resourceId. The
		// attributes must therefore reference resources, because an inline literal leaves
		// resourceId at 0.
		TypedValue typedColor = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cpSectionBackground, typedColor, true);
		mBgColor = context.getResources().getColor(typedColor.resourceId);

		TypedValue typedHeight = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cpSectionHeight, typedHeight, true);
		mSectionHeight = context.getResources().getDimensionPixelSize(typedHeight.resourceId);

		TypedValue textSize=new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cpSectionTextSize, textSize, true);
		mTextSize=context.getResources().getDimensionPixelSize(textSize.resourceId);

		TypedValue textColor=new TypedValue();
		context.getTheme().resolveAttribute(R.attr.cpSectionTextColor, textColor, true);
		mTextColor=context.getResources().getColor(textColor.resourceId);

		mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBgPaint.setColor(mBgColor);

		mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setColor(mTextColor);

		mBounds = new Rect();
	}
	public void setData(List<OperatorUserEntity> data){
		this.mData=data;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// The band spans only the content width inside the RecyclerView's horizontal padding.
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Positions outside 0..size-1 are skipped, so mData and the adapter may briefly differ
			// in size without an index error.
			int position = params.getViewLayoutPosition();
			if(mData!=null &&! mData.isEmpty() && position <=mData.size()-1 && position >-1){
				// Row 0 always starts a group. A later row starts one when its letter is non-null
				// and differs from the previous row's letter. For letters A, A, B, headers go
				// above rows 0 and 2. This test mirrors getItemOffsets, so each header lands in
				// space that was reserved for it.
				if(position==0){
					drawSection(c, left, right, child, params,position);
				}else {
					if(mData.get(position).getLetter()!=null&&!mData.get(position).getLetter().equals(mData.get(position - 1).getLetter())  ){
						//绘制悬浮栏
						drawSection(c, left, right, child, params,position);
					}
				}

			}
		}
	}

	/**
	 * 绘制Group的header
	 *left 需要绘制头部的组元所在RecyclerView中的x坐标
	 *	right 需要绘制头部的组元所在RecyclerView中的右边X坐标
	 *	child 需要绘制头部的组元View
	 *	params 组元View的布局参数，由于需要考虑到ItemView的margin值
	 *	position 组元在列表中的位置
	 */
	private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
		// The background fills the band just above the child's top margin. For a child top of 200,
		// a margin of 0 and a section height of 30, it covers y 170 to 200.
		c.drawRect(left, child.getTop() - params.topMargin - mSectionHeight, right, child.getTop() - params.topMargin, mBgPaint);
		// A row without a letter still gets its background band but no text.
		if(mData.get(position).getLetter()==null){
			return;
		}
		mTextPaint.getTextBounds(mData.get(position).getLetter(), 0, mData.get(position).getLetter().length(), mBounds);
		// The baseline sits at the band bottom minus (half the band minus half the text height).
		// With a band of 30 and text height 10, that is 10 px above the bottom, which roughly
		// centres the glyphs. The letter is measured as stored but drawn upper-cased.
		c.drawText(mData.get(position).getLetter().toUpperCase(), child.getPaddingLeft() + AppInfoUtil.dip2px(context,12f),
				child.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
	}




	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		//获取第一个可见item的位置，判断是否是header
		int layoutPosition=((LinearLayoutManager)parent.getLayoutManager()).findFirstVisibleItemPosition();
		// findFirstVisibleItemPosition returns a negative value when no item is visible, for
		// example when the list is empty.
		if(layoutPosition<0){
			return;
		}
		if(mData==null || mData.isEmpty()){
			return;
		}
		//获取group首字母
		String groupName=mData.get(layoutPosition).getLetter();
		if(groupName==null){
			return;
		}
		// The first visible row's bottom edge decides whether the pinned header must be pushed up.
		View child=parent.findViewHolderForLayoutPosition(layoutPosition).itemView;
		boolean flag=false;
		// Only when the next row starts a different group can the pinned header collide with that
		// group's header.
		if(layoutPosition+1<mData.size()&& groupName!=null  && !groupName.equals(mData.get(layoutPosition+1).getLetter())){
			//将要绘制的悬停的header和下个组的头部相碰撞
			if(child.getHeight()+child.getTop()<mSectionHeight){
				//处理位移
				c.save();
				flag=true;
				// Shifts by the overlap. A child with height 30 and top -10 has its bottom at 20,
				// so the header moves up by 10 and looks pushed out by the next header.
				c.translate(0,child.getHeight()+child.getTop()-mSectionHeight);
			}
		}
		// The pinned band is drawn at the top padding, across the full inner width.
		c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
				parent.getPaddingTop()+mSectionHeight, mBgPaint);
		mTextPaint.getTextBounds(groupName, 0, groupName.length(), mBounds);
		c.drawText(groupName.toUpperCase(), child.getPaddingLeft() + AppInfoUtil.dip2px(context,12f),
				parent.getPaddingTop()+mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);


		// Restores only when save was called above, which keeps save and restore balanced on the
		// shared canvas.
		if(flag){
			c.restore();
		}
	}


	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		int adapterPosition=((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
		if(mData!=null&& !mData.isEmpty() && adapterPosition <=mData.size()-1 && adapterPosition >-1){
			if(adapterPosition==0){
				// Only the top inset is set. Rows continuing a group keep the zero offsets from
				// super.
				outRect.set(0,mSectionHeight,0,0);
			}else{
				if(mData.get(adapterPosition).getLetter()!=null&&!mData.get(adapterPosition).getLetter().equals(mData.get(adapterPosition-1).getLetter())){
					outRect.set(0, mSectionHeight, 0, 0);
				}
			}
		}

	}
}
