/*
 * Holds fifteen parallel tables of expense types: gray, colored and white icon resource ids and
 * the two-digit codes "01" to "15", plus titles read from a string array resource. prepare() must
 * run before any getter or lookup, because until then the icon arrays are null and the code list
 * is empty. Lookups work by shared index: a code gives an index, which picks an icon in the chosen
 * style, and a colored icon id maps to the gray id at the same position or back. A separate static
 * helper maps a chart series number to a color.
 */
package com.welmelin.telmevel.uitle;

import android.content.Context;

import com.welmelin.telmevel.R;

import java.util.ArrayList;
import java.util.List;

public class TypeHelper {

	private Context context;
	
	private String titles[];
	private List<String> codes = new ArrayList<String>();
	private int icgrayids[];
	private int iccolorids[];
	private int icwhiteids[];
	
	public TypeHelper(Context context){
		this.context = context;
	}
	
	public void prepare() {
		// Index i means the same type in all three icon arrays and in codes, so entries must stay
		// in the same order and be added or removed together.
		icgrayids =  new int[] { R.mipmap.type_plane_gray,
				R.mipmap.type_trani_gray, R.mipmap.type_bus_gray,
				R.mipmap.type_localtraffic_gray, R.mipmap.type_stay_gray,
				R.mipmap.type_restaurant_gray, R.mipmap.type_subsidies_gray,
				R.mipmap.type_communication_gray, R.mipmap.type_office_gray,
				R.mipmap.type_telecommunication_gray,R.mipmap.type_waterandelectric_gray,
				R.mipmap.type_recruit_gray, R.mipmap.type_consult_gray,
				R.mipmap.type_roomrant_gray, R.mipmap.type_other_gray };

		iccolorids = new int[] { R.mipmap.type_plane,
				R.mipmap.type_trani, R.mipmap.type_bus,
				R.mipmap.type_locclatraffic, R.mipmap.type_stay,
				R.mipmap.type_restaurant, R.mipmap.type_subsidies,
				R.mipmap.type_communication, R.mipmap.type_office,
				R.mipmap.type_telecommunication,R.mipmap.type_waterandelectric,
				R.mipmap.type_recruit, R.mipmap.type_consult,
				R.mipmap.type_roomrent, R.mipmap.type_other };

		icwhiteids = new int[] { R.mipmap.type_plane_white,
				R.mipmap.type_trani_white, R.mipmap.type_bus_white,
				R.mipmap.type_localtraffic_white, R.mipmap.type_stay_white,
				R.mipmap.type_restaurant_white, R.mipmap.type_subsidies_white,
				R.mipmap.type_communication_white, R.mipmap.type_office_white,
				R.mipmap.type_telecommunication_white,R.mipmap.type_waterandelectric_white,
				R.mipmap.type_recruit_white, R.mipmap.type_consult_white,
				R.mipmap.type_roomrant_white, R.mipmap.type_other_white };
		
		
		
		codes.add("01");
		codes.add("02");
		codes.add("03");
		codes.add("04");
		codes.add("05");
		codes.add("06");
		codes.add("07");
		codes.add("08");
		codes.add("09");
		codes.add("10");
		codes.add("11");
		codes.add("12");
		codes.add("13");
		codes.add("14");
		codes.add("15");
		
		titles = context.getResources().getStringArray(R.array.type_choose);

	}

	public int[] getGrayIcids() {
		return icgrayids;
	}

	public int[] getColourIccheckids() {
		return iccolorids;
	}

	public int[] getIcwhiteids() {
		return icwhiteids;
	}

	public String[] getTitles() {
		return titles;
	}

	public List<String> getCodes(){
		return codes;
	}
	
	public String getCodeByTitle(String title){
		
		return null;
	}
	
	public String getTitleByCode(String title){
		
		return  null;
	}
	
	/**
	 * Scans the colored ids and returns the gray id at the matching index, or -1 if none matches.
	 * Both arrays hold 15 entries, so the bound taken from the gray array also covers the colored
	 * one.
	 */
	public int getIcBycheckedid(int checkedid){
		int backid = -1;
		for (int i = 0; i < icgrayids.length; i++) {
			if(checkedid == iccolorids[i]){
				backid = icgrayids[i];
				break;
			}
		}
		return backid;
	}
	/**
	 * Reverse of getIcBycheckedid: finds the gray id and returns the colored id at that index, or
	 * -1 when the id is not a gray icon.
	 */
	public int getcheckidByid(int ici){
		int colorid = -1;
		for (int i = 0; i < icgrayids.length; i++) {
			if(ici == icgrayids[i]){
				colorid = iccolorids[i];
				break;
			}
		}
		return colorid;
	}
	
	/**
	 * Style 1 picks white, 2 colored and 3 gray; any other style returns 0, which is not a
	 * resource id. Unknown codes resolve through getCodeIndex to index 14, so code "99" with style
	 * 3 gives the gray "other" icon.
	 */
	public int getIcByCode(String code,int type){
		int id = getCodeIndex(code);
		switch (type) {
		case 1:
			return icwhiteids[id];
		case 2:
			return iccolorids[id];
		case 3:
			return icgrayids[id];
		default:break;
		}
		return 0;
	}
	
	
	/**
	 * Returns the position of code in codes, so "03" gives 2. A null or unmatched code falls back
	 * to 14, the last entry, whose icons are the "other" type, so after prepare() callers always
	 * get an index that is valid for the icon arrays.
	 */
	public int getCodeIndex(String code){
		if(code!=null)
		for (int i = 0; i < codes.size(); i++) {
			if(code.equals(codes.get(i))){
				return i;
			}
		}
		return 14;
	}
	
	/**
	 * Maps chart series 1, 2 and 3 to blue, pink and green color resources; any other number gets
	 * white.
	 */
	public static int getColorByType(Context context,int type){
		int color =0;
		switch (type) {
		case 1:
			color = context.getResources().getColor(R.color.piechart_blue);
			break;
		case 2:
			color = context.getResources().getColor(R.color.piechart_pink);
			break;
		case 3:
			color = context.getResources().getColor(R.color.piechart_green);
			break;

		default:
			color = context.getResources().getColor(R.color.white);
			break;
		}
		return color;
	}
}
