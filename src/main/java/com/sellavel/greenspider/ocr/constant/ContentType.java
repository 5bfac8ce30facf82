/*
 * Holds the Content-Type header values a request can send, each naming a media type with a UTF-8
 * charset, as plain strings with no lookup or checks.
 */
package com.sellavel.greenspider.ocr.constant;

public class ContentType {
        public static final String CLOUDAPI_CONTENT_TYPE_JSON = "application/json; charset=UTF-8";
        public static final String CLOUDAPI_CONTENT_TYPE_XML = "application/xml; charset=UTF-8";
        public static final String CLOUDAPI_CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
        public static final String CLOUDAPI_CONTENT_TYPE_STREAM = "application/octet-stream; charset=UTF-8";
        public static final String CLOUDAPI_CONTENT_TYPE_TEXT = "application/text; charset=UTF-8";
}
