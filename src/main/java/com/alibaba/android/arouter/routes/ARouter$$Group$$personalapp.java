/*
 * Registers the seven "personalapp" routes in ARouter's table, and the root maps the group
 * "personalapp" to this class. Keys are mixed-case paths, and each RouteMeta repeats its path in
 * lower case with the group name. Classes from the same package also appear under "personal" in
 * ARouter$$Group$$personal, so the first path segment picks the group, not the package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.personalapp.ui.activity.AgentCenterActivity;
import com.mitania.personalapp.ui.activity.MemberCenterActivity;
import com.mitania.personalapp.ui.activity.MemberRenwalRecordActivity;
import com.mitania.personalapp.ui.activity.MemberSilverTaskActivity;
import com.mitania.personalapp.ui.activity.MemberUpgradeActivity;
import com.mitania.personalapp.ui.activity.MsgActivity;
import com.mitania.personalapp.ui.activity.SafetyActivity;

import java.util.Map;

/**
 * Routes of group "personalapp".
 */
public class ARouter$$Group$$personalapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personalapp/ui/activity/SafetyActivity", RouteMeta.build(RouteType.ACTIVITY, SafetyActivity.class, "/personalapp/ui/activity/safetyactivity", "personalapp", null, -1, -2147483648));
    atlas.put("/personalapp/ui/activity/MemberCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/personalapp/ui/activity/membercenteractivity", "personalapp", null, -1, -2147483648));
    atlas.put("/personalapp/ui/activity/AgentCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AgentCenterActivity.class, "/personalapp/ui/activity/agentcenteractivity", "personalapp", null, -1, -2147483648));
    atlas.put("/personalapp/ui/activity/MsgActivity", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/personalapp/ui/activity/msgactivity", "personalapp", null, -1, -2147483648));
    atlas.put("/personalapp/ui/activity/MemberUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, MemberUpgradeActivity.class, "/personalapp/ui/activity/memberupgradeactivity", "personalapp", null, -1, -2147483648));
    // The key and the class name differ here, and callers navigate by the key, so renaming the
    // class leaves this path unchanged.
    atlas.put("/personalapp/ui/activity/JPMemberRenewalRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MemberRenwalRecordActivity.class, "/personalapp/ui/activity/jpmemberrenewalrecordactivity", "personalapp", null, -1, -2147483648));
    // The same applies to JPMemberSilverTaskActivity, whose RouteMeta path is the key in lower
    // case, as in every entry here.
    atlas.put("/personalapp/ui/activity/JPMemberSilverTaskActivity", RouteMeta.build(RouteType.ACTIVITY, MemberSilverTaskActivity.class, "/personalapp/ui/activity/jpmembersilvertaskactivity", "personalapp", null, -1, -2147483648));
  }
}
