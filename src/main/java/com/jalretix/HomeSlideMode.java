/*
 * Home slide entry whose desc, enable, href, link_url, order, src and tid are all kept as strings.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class HomeSlideMode extends BaseMode implements Cloneable {

    public String desc;

    public String enable;

    public String href;

    public String link_url;

    public String order;

    public String src;

    public String tid;
}
