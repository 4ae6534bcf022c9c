package com.lanvalor.wuche_shipper.home.common_sit;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of COMMON_ROUTE_URL: a page of common routes.
 */
public class CommonSitBean extends PageBean<CommonRouteBean> {
}
