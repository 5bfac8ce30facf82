/*
 * Holds standard HTTP header names for building requests, so callers share one spelling of
 * User-Agent, Accept, Content-MD5, Content-Type, Date and Host.
 */
package com.sellavel.greenspider.ocr.constant;

public class HttpHeader {
        public static final String CLOUDAPI_HTTP_HEADER_USER_AGENT = "User-Agent";
        public static final String CLOUDAPI_HTTP_HEADER_ACCEPT = "Accept";
        public static final String CLOUDAPI_HTTP_HEADER_CONTENT_MD5 = "Content-MD5";
        public static final String CLOUDAPI_HTTP_HEADER_CONTENT_TYPE = "Content-Type";
        public static final String CLOUDAPI_HTTP_HEADER_DATE = "Date";
        public static final String CLOUDAPI_HTTP_HEADER_HOST = "Host";
}
