/*
 * Builds standard list decorations for screens: an empty-state placeholder with an icon and hint
 * text placed beside a ListView, a load-more footer for a LoadMoreListViewContainer, and a
 * material pull-to-refresh header on a PtrFrameLayout, plus external-storage path constants. The
 * two empty-view methods store their Context in the static mcontext and then hand off to
 * setEmptViewSrc, which reads that field to look up strings, so setEmptViewSrc depends on one of
 * them having run first. The load-more and refresh setups are independent of that field and take
 * their Context as a parameter instead.
 */
package com.welmelin.telmevel.utils;

import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.widget.MyLoadMoreFooterView;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class TempUtils {
    /**
     * Last Context passed to setEmptyView or setEmptyView2; it stays referenced after the call and
     * is what setEmptViewSrc resolves string resources against.
     */
    private static Context mcontext;
    /**
     * Root folder on shared external storage, ending in a slash so names can be appended directly.
     */
    public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory()
            .getPath() + "/telmevel/";
    public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "cache";


    /**
     * Cache folder path, the root plus "cache", giving ".../telmevel/cache" with no trailing
     * slash.
     */
    public static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;


    /**
     * Inflates the placeholder, shows the fixed no-data icon with the caller's hint in gray, adds
     * it to the list's parent so it fills it, and registers it as the list's empty view; the
     * list's parent has to be a ViewGroup for the cast below to succeed.
     */
    public static void setEmptyView(Context context, ListView listView, String emtyhint) {
        mcontext = context;
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        // Inflated without a parent, so layout params from the layout root are dropped; the
        // MATCH_PARENT params given to addView below are what size it.
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.lv_emptyview, null);
        ImageView image = ((ImageView) group.findViewById(R.id.iv_empty));
        TextView tv = ((TextView) group.findViewById(R.id.tv_hint));
        tv.setTextColor(mcontext.getResources().getColor(R.color.common_gray));
        image.setImageResource(R.mipmap.icon_nodata);
        tv.setText(emtyhint);
        ((ViewGroup) listView.getParent()).addView(group, new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The placeholder is already attached by this point, so on a list that has an empty view a
        // repeat call still adds another placeholder to the parent, while the list keeps its first
        // empty view.
        if (listView.getEmptyView() != null)
            return;
        listView.setEmptyView(group);
    }

    /**
     * Same placement as setEmptyView, but the hint is centered and both icon and text are chosen
     * from the numeric type by setEmptViewSrc.
     */
    public static void setEmptyView2(Context context, ListView listView, int type) {
        mcontext = context;
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.lv_emptyview, null);
        ImageView image = ((ImageView) group.findViewById(R.id.iv_empty));
        TextView tv = ((TextView) group.findViewById(R.id.tv_hint));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mcontext.getResources().getColor(R.color.common_gray));
        // Must run after mcontext is assigned above, since the lookup reads that field.
        setEmptViewSrc(type, image, tv);
        ((ViewGroup) listView.getParent()).addView(group, new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listView.getEmptyView() != null)
            return;
        listView.setEmptyView(group);
    }

    /**
     * Maps a type code to a hint string; every listed case sets the same no-data icon, so only the
     * text differs. Types 7 and 9 both show no_submitted, types 0 and 23 both show no_data, and an
     * unlisted code such as 32 changes neither view, leaving whatever the layout defines.
     */
    private static void setEmptViewSrc(int type, ImageView image, TextView tv) {
        switch (type) {
            case 0:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_data));
                break;
            case 1:  //审批项
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_noapproval));
                break;
            case 2:  //审批项
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_approval));
                break;
            case 3:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_nopay));
                break;
            case 4:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_pay));
                break;
            case 5:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_businessapplication));
                break;
            case 6:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_consumption));
                break;
            case 7:
            case 9:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_submitted));
                break;
            case 8:   //提交
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_notsubmitted));
                break;
            case 10:   //借贷
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_loan));
                break;
            case 11:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_records));
                break;
            case 12:  //项目
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_project));
                break;
            case 13:  //费用
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_costcenter));
                break;
            case 14:   //职等
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_level));
                break;
            case 15:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_position));
                break;
            case 16:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_member));
                break;
            case 17:   //费用科目
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_costtype));
                break;
            case 18:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_purchase));
                break;
            case 19:    //收款方式
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_payway));
                break;
            case 20:    //出差类别
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_traveltype));
                break;
            case 21:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_relevant_records));
                break;
            case 22:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_billdetails));
                break;
            case 23:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_data));
                break;
            case 24:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_benefiniary_records));
                break;
            case 25:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.no_benefiniary_record2));
                break;
            case 26:
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.ninhaimeiyoufeiyongshenqingdan));
                break;
            case 27://您还没有设置合同类型
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.ninhaimeiyoushezhihetongleixing));
                break;
            case 28://您还没有审批合同审批单
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.nihaimeiyoushenpihetongshenpidan));
                break;
            case 29:// 您还没有业务部门o
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(mcontext.getString(R.string.ninhaimeiyouyewubumeno));
                break;
            case 30://您还没有分公司o
                image.setImageResource(R.mipmap.icon_nodata);
                // setText with a resource id resolves through the TextView's own context, giving
                // the same text as the getString calls above.
                tv.setText(R.string.ninhaimeiyoufengongsio);
                break;
            case 31://您还没有采购申请单o
                image.setImageResource(R.mipmap.icon_nodata);
                tv.setText(R.string.ninhaimeiyoucaigoushenqingdano);
                break;
            default:

        }

    }

    /**
     * Installs a custom footer as both the visible load-more view and its UI handler, so the
     * container drives the footer's state changes directly; the footer's height is fixed at 80dp
     * converted to pixels by LocalDisplay.
     */
    public static void setLoadMoreParams(Context mcontext, LoadMoreListViewContainer loadMoreListViewContainer) {
        MyLoadMoreFooterView footerView = new MyLoadMoreFooterView(mcontext);
        footerView.setBackgroundColor(mcontext.getResources().getColor(R.color.partition_module));
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, LocalDisplay.dp2px(80));
        footerView.setLayoutParams(params);
        loadMoreListViewContainer.setLoadMoreView(footerView);
        loadMoreListViewContainer.setShowDividers(0);
        loadMoreListViewContainer.setLoadMoreUIHandler(footerView);
        // Calls loadMoreFinish with both flags true immediately after the footer is wired in.
        loadMoreListViewContainer.loadMoreFinish(true,true);

    }
    /*设置刷新参数*/
    public static void setRefreshParams(Context mcontext, PtrFrameLayout ptrFrame) {

        // The material header takes its color cycle from the ptr_frame_colors array.
        MaterialHeader header = new MaterialHeader(mcontext);
        int[] colors = mcontext.getResources().getIntArray(R.array.ptr_frame_colors);
        header.setColorSchemeColors(colors);
        // Full width, with the height wrapping the spinner plus the padding set next.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15dp above and 10dp below the spinner, converted by AppInfoUtil.dip2px for the device
        // density.
        header.setPadding(0,  AppInfoUtil.dip2px(mcontext,15), 0,AppInfoUtil.dip2px(mcontext,10) );
        header.setPtrFrameLayout(ptrFrame);

        // Times are milliseconds: the refresh indicator stays at least 500 ms even when loading
        // ends sooner, and the header takes 200 ms to close.
        ptrFrame.setLoadingMinTime(500);
        ptrFrame.setDurationToCloseHeader(200);
        // Pinned content stays still while the header slides over it, instead of the list moving
        // down.
        ptrFrame.setPinContent(true);
        ptrFrame.setHeaderView(header);
        // Registering the header as a UI handler is what feeds it pull progress and refresh state;
        // setting it as the header view only places it.
        ptrFrame.addPtrUIHandler(header);
        // Pulls are ignored while the drag is mostly horizontal, which keeps sideways swipes
        // inside the content working.
        ptrFrame.disableWhenHorizontalMove(true);

    }

}
