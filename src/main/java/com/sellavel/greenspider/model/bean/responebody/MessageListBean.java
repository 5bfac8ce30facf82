package com.sellavel.greenspider.model.bean.responebody;

import java.util.List;

/**
 * 消息列表 (Message/index)
 */
public class MessageListBean {

    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public void setAll_paging(String all_paging) {
        this.all_paging = all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

        public void setmsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String gettitle() {
            return title;
        }

        public void settitle(String title) {
            this.title = title;
        }

        public String getcontent() {
            return content;
        }

        public void setcontent(String content) {
            this.content = content;
        }

        public String getadd_time() {
            return add_time;
        }

        public void setadd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
