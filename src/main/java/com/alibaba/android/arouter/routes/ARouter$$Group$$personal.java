/*
 * Registers six activities of the "personal" group in ARouter's route table. Each entry pairs a
 * mixed-case path key with a RouteMeta that holds the activity class, the same path in lower case
 * and the group "personal", and all entries share the same trailing arguments. The classes come
 * from the personalapp package, but their paths start with "personal", so they load through this
 * group and not through ARouter$$Group$$personalapp.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.personalapp.ui.activity.InviteActivity;
import com.mitania.personalapp.ui.activity.MyOrderActivity;
import com.mitania.personalapp.ui.activity.PassengerVerifyNameActivity;
import com.mitania.personalapp.ui.activity.PersonalInfoActivity;
import com.mitania.personalapp.ui.activity.VerifyCarActivity;
import com.mitania.personalapp.ui.activity.VerifyNameActivity;

import java.util.Map;

/**
 * Routes of group "personal".
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Map.put replaces an entry with an equal key, so each path here must be distinct, or the later
   * line wins.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personal/ui/activity/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/personal/ui/activity/personalinfoactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/ui/activity/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/personal/ui/activity/myorderactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/ui/activity/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/personal/ui/activity/inviteactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/ui/activity/VerifyCarActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyCarActivity.class, "/personal/ui/activity/verifycaractivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/ui/activity/VerifyNameActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyNameActivity.class, "/personal/ui/activity/verifynameactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/ui/activity/PassengerVerifyNameActivity", RouteMeta.build(RouteType.ACTIVITY, PassengerVerifyNameActivity.class, "/personal/ui/activity/passengerverifynameactivity", "personal", null, -1, -2147483648));
  }
}
