/*
 * Callback handed to PermissionUtil together with the calendar permissions. permissionOk adds a
 * calendar event built from the travel form's reason, its from and to cities, and its start date.
 */
package com.welmelin.telmevel.ui.travel;

import com.welmelin.telmevel.utils.AddCalendarEventUtil;
import com.welmelin.telmevel.utils.PermissionUtil;

class CalendarPermissionOk implements PermissionUtil.OnPermissionOk {
    final TravelFormActivityClosure36 outer;

    CalendarPermissionOk(TravelFormActivityClosure36 o) {
        outer = o;
    }

    @Override
    public void permissionOk() {
        AddCalendarEventUtil.addCalendarEvent(outer.activity, outer.activity.mReason.getText(), outer.activity.mFormCity.getText() + "-" + outer.activity.mToCity.getText(), outer.activity.saveHelp.getStartDate());
    }
}
