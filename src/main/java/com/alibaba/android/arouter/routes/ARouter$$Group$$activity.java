/*
 * Fills ARouter's route table for the "activity" group, which ARouter$$Root$$app registers under
 * that name. Each key is a path, and each value describes the activity class behind that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mitania.jumpool.ui.activity.ApplyPermissionActivity;
import com.mitania.jumpool.ui.activity.MainActivity;

import java.util.Map;

/**
 * Routes of group "activity".
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path ends in CheckPermissionActivity but leads to ApplyPermissionActivity, because the
    // route is found by its key and not by the class name.
    atlas.put("/activity/CheckPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyPermissionActivity.class, "/activity/checkpermissionactivity", "activity", null, -1, -2147483648));
    atlas.put("/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/mainactivity", "activity", null, -1, -2147483648));
  }
}
