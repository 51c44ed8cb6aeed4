/*
 * News entry filled only by Gson, with no setters; ChannelListActivity lists the titles and
 * NewsContentActivity shows title and des.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NewsListBean extends TsouBean {
    private static final long serialVersionUID = 1L;

    private String iid;
    private String title;
    private String des;
    private String logo;

    public String getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogo() {
        return logo;
    }
}
