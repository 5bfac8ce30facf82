/*
 * Holds one message's details as a nested InfoBean with its add time and content text.
 */
package com.sellavel.greenspider.model.bean.responebody;

/**
 * 消息详情 (Message/msg_info)
 */
public class MessageInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String add_time;
        private String content;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }
    }
}
