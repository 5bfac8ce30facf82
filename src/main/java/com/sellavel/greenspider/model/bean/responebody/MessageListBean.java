/*
 * Holds one page of the message list: all_paging as text, plus entries that each carry an id,
 * title, content and add time.
 */
package com.sellavel.greenspider.model.bean.responebody;

import java.util.List;

/**
 * 消息列表 (Message/index)
 */
public class MessageListBean {

    /**
     * This is a string, so callers must parse it before comparing it with a page number.
     */
    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 调用方用小写的 gettitle() 等取值。
     */
    public static class ListBean {

        private String msg_id;
        private String title;
        private String content;
        private String add_time;

        public String getmsg_id() {
            return msg_id;
        }

        public String gettitle() {
            return title;
        }

        public String getcontent() {
            return content;
        }

        public String getadd_time() {
            return add_time;
        }
    }
}
