/*
 * Renders each StdDetailsEntity of a travel-policy standard list as one row with two text views:
 * tv_level holds the level or category and tv_content holds the limits. The constructor sets the
 * row layout and the integer type. BaseQuickAdapter calls convert for every visible row, and the
 * switch on type chooses which entity getters are read and how the text is built. Most branches
 * show an unlimited label when isLimit is not 1. Otherwise they show one all-city amount, or a
 * multi-line list by city tier, region and country with the trailing newline trimmed.
 */
package com.welmelin.telmevel.ui.my.travelpolicysettings.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.entity.StdAllowanceGlobalListEntity;
import com.welmelin.telmevel.entity.StdDetailsEntity;
import com.welmelin.telmevel.entity.StdLocationsEntity;
import com.welmelin.telmevel.entity.StdSelfDriveDtoListEntity;
import com.welmelin.telmevel.utils.StringUtil;

import java.util.List;

public class ItemExpenseTypeStdAdapter extends BaseQuickAdapter<StdDetailsEntity, BaseViewHolder> {


    /**
     * 标准类型，决定 convert 中的显示方式
     */
    private int type;
    /**
     * Supplies the getString calls that build labels and currency units. It is held for the
     * adapter's whole lifetime.
     */
    private Context context;

    /**
     * The type given here fixes the convert branch for every row, since no shown code assigns it
     * anywhere else.
     */
    public ItemExpenseTypeStdAdapter(int layoutResId, Context context,int type, List<StdDetailsEntity> data) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }


    /**
     * This constructor leaves type at the int default 0. No case in convert matches 0, so rows
     * built through this constructor get no text from convert.
     */
    public ItemExpenseTypeStdAdapter(Context context, int layoutResId, List<StdDetailsEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StdDetailsEntity item) {
        // Starts empty because later branches append to it with += or pass it to
        // StringUtil.addStr. Case 8 also uses it as the fallback when the discount is blank.
        String content = "";
        switch (type) {
            case 1:
                helper.setText(R.id.tv_level,item.getUserLevel());
                // An isLimit of 1 means a cap applies, and any other value shows the unlimited
                // label. Standard 0 gives one all-city price and standard 1 a per-tier list. Any
                // other standard leaves tv_content as it was.
                if (item.getIsLimit()==1){
                    if (item.getStandard()==0){
                        helper.setText(R.id.tv_content,context.getString(R.string.allcity_price)+" "+item.getHousePrice0()+" "+context.getString(R.string.yuan));
                    }else if (item.getStandard()==1){
                        // Builds five fixed lines: tiers one to three, then the two region caps
                        // from housePrice4 and housePrice5. Each ends in a newline so country
                        // lines can follow.
                        content  = context.getString(R.string.onelevelcity_price)+" "+item.getHousePrice1()+" "+context.getString(R.string.yuan)+"\n";
                        content += context.getString(R.string.twolevelcity_price)+" "+item.getHousePrice2()+" "+context.getString(R.string.yuan)+"\n";
                        content += context.getString(R.string.threelevelcity_price)+" "+item.getHousePrice3()+" "+context.getString(R.string.yuan)+"\n";
                        content += context.getString(R.string.gangaotaifangjiazuigao)+" "+item.getHousePrice4()+" "+context.getString(R.string.yuan)+"\n";
                        content += context.getString(R.string.guojichengshifangjiazuigao)+" "+item.getHousePrice5()+" "+context.getString(R.string.yuan)+"\n";
                        if (item.getStdAllowanceGlobalList() != null && item.getStdAllowanceGlobalList().size() > 0) {
                            for (StdAllowanceGlobalListEntity city : item.getStdAllowanceGlobalList()) {
                                // Country, amount and currency code are joined with no separators,
                                // so country X, amount 300 and code USD give "X300USD".
                                content += (city.getCountry() + city.getAmount() + city.getCurrencyCode()) + "\n";
                            }
                        }
                        // Removes only the final newline, so "A\nB\n" becomes "A\nB" and the text
                        // view has no blank last line.
                        helper.setText(R.id.tv_content,content.endsWith("\n")?content.substring(0,content.length()-1):content);
                    }
                }else {
                    helper.setText(R.id.tv_content,mContext.getString(R.string.wuxianzhi));
                }
                break;
            case 2:
                // Matches case 1, except that standard 1 lists only the three city tiers before
                // the country lines, without the two region caps.
                helper.setText(R.id.tv_level,item.getUserLevel());
                if (item.getIsLimit() == 1){
                    if (item.getStandard() == 0){
                        helper.setText(R.id.tv_content,context.getString(R.string.allcity_price)+" "+item.getHousePrice0()+" "+context.getString(R.string.yuan));//全市
                    }else if (item.getStandard()==1){
                        content = context.getString(R.string.onelevelcity_price)+" "+item.getHousePrice1()+" "+context.getString(R.string.yuan)+"\n";//一线
                        content += context.getString(R.string.twolevelcity_price)+" "+item.getHousePrice2()+" "+context.getString(R.string.yuan)+"\n";//二线
                        content += context.getString(R.string.threelevelcity_price)+" "+item.getHousePrice3()+" "+context.getString(R.string.yuan)+"\n";//三线
                        if (item.getStdAllowanceGlobalList() != null && item.getStdAllowanceGlobalList().size() > 0) {
                            for (StdAllowanceGlobalListEntity city : item.getStdAllowanceGlobalList()) {
                                content += (city.getCountry() + city.getAmount() + city.getCurrencyCode()) + "\n";
                            }
                        }
                        helper.setText(R.id.tv_content,content.endsWith("\n")?content.substring(0,content.length()-1):content);
                    }
                }else {
                    helper.setText(R.id.tv_content,mContext.getString(R.string.wuxianzhi));//无限制
                }
                break;
            case 3:
                helper.setText(R.id.tv_level,item.getUserLevel());
                if (item.getIsLimit()==1){
                    // Shows a single cap read from amount, with unitStr as the period. For
                    // example, amount 200 and unit 晚 give "最高200元/晚".
                    helper.setText(R.id.tv_content,"最高"+item.getAmount()+"元/"+item.getUnitStr());//住宿标准辅补
                }else {
                    helper.setText(R.id.tv_content,mContext.getString(R.string.wuxianzhi));//无限制
                }

                break;
            case 4:
                helper.setText(R.id.tv_level,item.getUserLevel());//用餐标准辅补
                if (item.getIsLimit() == 1) {
                    if (item.getStandard() == 0) {
                        // This meal branch reads amount to amount5 instead of the housePrice
                        // getters. Every line carries "/unitStr" after the yuan label.
                        helper.setText(R.id.tv_content, context.getString(R.string.allcity_price) + " " + item.getAmount() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr());//全市
                    } else if (item.getStandard() == 1) {
                        content = context.getString(R.string.onelevelcity_price) + " " + item.getAmount1() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//一线
                        content += context.getString(R.string.twolevelcity_price) + " " + item.getAmount2() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//二线
                        content += context.getString(R.string.threelevelcity_price) + " " + item.getAmount3() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//三线
                        content += context.getString(R.string.gangaotaifangjiazuigao) + " " + item.getAmount4() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";// 港澳台
                        content += context.getString(R.string.guojichengshifangjiazuigao) + " " + item.getAmount5() + " " + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";// 国际
                        if (item.getStdAllowanceGlobalList() != null && item.getStdAllowanceGlobalList().size()>0){
                            for (StdAllowanceGlobalListEntity city : item.getStdAllowanceGlobalList()) {
                                content+=(city.getCountry()+city.getAmount()+city.getCurrencyCode())+"\n";
                            }
                        }
                        helper.setText(R.id.tv_content,content.endsWith("\n")?content.substring(0,content.length()-1):content);
                    }
                }else {
                    helper.setText(R.id.tv_content, mContext.getString(R.string.wuxianzhi));//无限制
                }
                break;
            case 5:
                helper.setText(R.id.tv_level,item.getUserLevel());
                if (item.getIsLimit() == 1) {
                    if (item.getStandard() == 0) {
                        // Pairs a full-day and a half-day amount for each tier: amount with
                        // amount4 for all cities, then amount1 to amount3 with amount5 to amount7
                        // for tiers one to three. For example, amount 100, amount4 50 and unit 天
                        // give the all-city label, then ":一天餐补100元,半天餐补50", the yuan string and
                        // "/天".
                        helper.setText(R.id.tv_content, "" + context.getString(R.string.allcity_price) + ":一天餐补" + item.getAmount() + "元,半天餐补" + item.getAmount4() + context.getString(R.string.yuan) + "/" + item.getUnitStr());// 全市
                    } else if (item.getStandard() == 1) {
                        content = "" + context.getString(R.string.onelevelcity_price) + ":一天餐补" + item.getAmount1() + "元,半天餐补" + item.getAmount5() + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//一线
                        content += "" + context.getString(R.string.twolevelcity_price) + ":一天餐补" + item.getAmount2() + "元,半天餐补" + item.getAmount6() + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//二线
                        content += "" + context.getString(R.string.threelevelcity_price) + ":一天餐补" + item.getAmount3() + "元,半天餐补" + item.getAmount7() + context.getString(R.string.yuan) + "/" + item.getUnitStr() + "\n";//三线
                        if (item.getStdAllowanceGlobalList() != null && item.getStdAllowanceGlobalList().size()>0){
                            for (StdAllowanceGlobalListEntity city : item.getStdAllowanceGlobalList()) {
                                // Country lines reuse the item's unitStr but take both amounts
                                // from the country entry. They end with its currency code instead
                                // of the yuan label.
                                content+=city.getCountry()+":一天餐补"+city.getAmount()+"元,半天餐补"+city.getAmount1()+city.getCurrencyCode()+"/"+item.getUnitStr()+"\n";
                            }
                        }
                        helper.setText(R.id.tv_content,content.endsWith("\n")?content.substring(0,content.length()-1):content);
                    }
                }else {
                    helper.setText(R.id.tv_content, mContext.getString(R.string.wuxianzhi));//无限制
                }
                break;
            case 6:
                // Mileage rows have no level, so tv_level is hidden. Because type is fixed per
                // adapter, every row takes this branch and the view is never needed visible again.
                helper.getView(R.id.tv_level).setVisibility(View.GONE);
                helper.setText(R.id.tv_content,"补贴标准为："+item.getAmount()+"元/公里");//自驾标准
                break;
            case 7:
                helper.getView(R.id.tv_level).setVisibility(View.GONE);
                // When the band list is null or empty, tv_content is not set for this row.
                if (item != null && item.getStdSelfDriveDto() != null && item.getStdSelfDriveDto().size() > 0) {
                    for (StdSelfDriveDtoListEntity content1 : item.getStdSelfDriveDto()) {
                        // Adds one line per mileage band, with the lower bound exclusive and the
                        // upper inclusive. For example, 0 and 100 at 0.8 give
                        // "0<行程里程<=100,补贴标准0.8元/公里".
                        content+=content1.getMileageFrom()+"<行程里程<="+content1.getMileageTo()+",补贴标准"+content1.getAmount()+"元/公里"+"\n";
                    }
                    helper.setText(R.id.tv_content,content.endsWith("\n")?content.substring(0,content.length()-1):content);
                }
                break;
            case 8:
                helper.setText(R.id.tv_level,item.getUserLevel());//机票标准与折扣
                // A class2 of "1" picks the economy label, "2" the business label, and any other
                // value the first-class label. A blank discount appends content, which is still
                // empty at this point, so nothing follows the discount label.
                helper.setText(R.id.tv_content,context.getString(R.string.zuigao)+
                        ( item.getClass2().equals("1")?context.getString(R.string.jingjicang):(item.getClass2().equals("2")?context.getString(R.string.shangwucang):context.getString(R.string.toudengcang)))
                        +context.getString(R.string.zhekou)+(!StringUtil.isBlank(item.getDiscount())?item.getDiscount():content) );
                break;
            case 9:
                helper.setText(R.id.tv_level,item.getUserLevel());//会议标准
                // Standard 0 lists breakfast, lunch and dinner on three lines with no trailing
                // newline. Standard 1 shows a single full-day amount, and other values leave
                // tv_content unchanged. isLimit is not read in this case.
                if (item.getStandard() == 0) {
                    content = "早餐" + item.getAmount1() + "元\n";
                    content += "午餐" + item.getAmount2() + "元\n";
                    content += "晚餐" + item.getAmount3() + "元";
                    helper.setText(R.id.tv_content, "" + content);
                } else if (item.getStandard() == 1) {
                    content +="全天" + item.getAmount() + "元";
                    helper.setText(R.id.tv_content, "" + content);
                }
                break;
            case 10:
                helper.setText(R.id.tv_level,item.getUserLevel());//通讯标准
                // Unlike case 3, this reads unit rather than unitStr. Cases 10 and 11 produce the
                // same text.
                helper.setText(R.id.tv_content,"最高"+item.getAmount()+"元/"+item.getUnit());
                break;
            case 11:
                helper.setText(R.id.tv_level,item.getUserLevel());//交际标准
                helper.setText(R.id.tv_content,"最高"+item.getAmount()+"元/"+item.getUnit());
                break;
            case 12:
                helper.getView(R.id.tv_level).setVisibility(View.GONE);//年龄标准
                // Reuses the mileageFrom and mileageTo fields as age bounds. For example, 18 and
                // 30 at 500 give "18<年龄<=30,补贴标准500元/年".
                helper.setText(R.id.tv_content,item.getMileageFrom()+"<年龄<="+item.getMileageTo()+",补贴标准"+item.getAmount()+"元/年");
                break;

            case 13:
                //工作日类型：0-工作日，1-双休日，2-法定节假日，3-公司节假日

                String type=item.getType();
                switch (type){
                    case "0":
                        helper.setText(R.id.tv_level, mContext.getString(R.string.gongzuori));
                        break;
                    case "1":
                        helper.setText(R.id.tv_level, mContext.getString(R.string.shuangxiuri));
                        break;
                    case "2":
                        helper.setText(R.id.tv_level, mContext.getString(R.string.fadingjiejiari));
                        break;
                    case "3":
                        helper.setText(R.id.tv_level, mContext.getString(R.string.gongsijiejiari));
                        break;
                }
                if (item.getIsLimit()==1){
                    // The time window is fromTime and toTime passed to StringUtil.addStr with "-"
                    // as the third argument.
                    helper.setText(R.id.tv_content, "用车时段:"+StringUtil.addStr(item.getFromTime(),item.getToTime(),"-"));
                }else {
                    helper.setText(R.id.tv_content, mContext.getString(R.string.wuxianzhi));//无限制
                }
                break;
            case 14:
                    helper.setText(R.id.tv_level,item.getUserLevel());//国内出差差旅与补贴标准
                    if (item.getIsLimit() == 1) {
                        // When isLimit is 1 but the location list is null or empty, tv_content is
                        // not set.
                        if (item.getStdLocations() != null && item.getStdLocations().size() > 0) {
                            for (StdLocationsEntity location : item.getStdLocations()) {
                                // Each location adds "name:amount元/天" through StringUtil.addStr
                                // with "\n" as the separator argument. Unlike the tiered branches,
                                // no trailing-newline trim follows.
                                content = StringUtil.addStr(content, (location.getObjectName() + ":" + location.getAmount() + "元/天"), "\n");
                            }
                            helper.setText(R.id.tv_content, "" + content);
                        }
                    }else {

                            helper.setText(R.id.tv_content, mContext.getString(R.string.wuxianzhi));
                    }
                break;
            case 15:
                // The level label combines user level and job title through StringUtil.addStr with
                // "/". The list comes from stdOverseass but reuses StdLocationsEntity, so the line
                // format matches case 14.
                helper.setText(R.id.tv_level,StringUtil.addStr(item.getUserLevel(),item.getJobTitle(),"/"));//地点类型，国外住宿补贴
                if (item.getIsLimit() == 1) {
                    if (item.getStdOverseass() != null && item.getStdOverseass().size() > 0) {
                        for (StdLocationsEntity location : item.getStdOverseass()) {
                            content = StringUtil.addStr(content, (location.getObjectName() + ":" + location.getAmount()+"元/天" ), "\n");
                        }
                        helper.setText(R.id.tv_content, "" + content);
                    }
                }else {

                        helper.setText(R.id.tv_content, mContext.getString(R.string.wuxianzhi));

                }
                break;
            case 16:      //火车机票选择标准
                helper.setText(R.id.tv_level,item.getUserLevel());
                if (item.getStdTrains() != null && item.getStdTrains().size() > 0) {
                    // Shows only the first train standard's seat name; any further entries are
                    // ignored.
                    helper.setText(R.id.tv_content, item.getStdTrains().get(0).getSeatName());//座位等级
                }
                break;
            case 17:
                helper.setText(R.id.tv_level,item.getRequestor()+"/"+item.getRequestorDept());
                // Spaces separate the car model and plate from the per-kilometre rate, which is
                // read from fuelConsumption.
                helper.setText(R.id.tv_content,item.getCarModel()+"/"+item.getCarNo()+"     "+item.getFuelConsumption()+"元/公里");
                break;
            case 18:
            // Types 18 and 19 share one format, with peak season from amount2 and off season from
            // amount. For example, 400 and 250 give "旺季:400元/天;  淡季:250元/天.".
            case 19:
                //淡季旺季一样
                helper.setText(R.id.tv_level,item.getUserLevel());
                helper.setText(R.id.tv_content,"旺季:"+item.getAmount2()+"元/天;  "+"淡季:"+item.getAmount()+"元/天.");
                break;
            case 20:
                helper.setText(R.id.tv_level,item.getUserLevel());
                // Shows amount as a daily cap without reading isLimit.
                helper.setText(R.id.tv_content,"最高"+item.getAmount()+"元/天");
                break;

        }
    }
}
