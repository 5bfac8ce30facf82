/*
 * Holds four HTTP method names as plain strings for building requests.
 */
package com.sellavel.greenspider.ocr.constant;

public class HttpMethod {
        public static final String CLOUDAPI_POST = "POST";
        public static final String CLOUDAPI_GET = "GET";
        public static final String CLOUDAPI_PUT = "PUT";
        public static final String CLOUDAPI_DELETE = "DELETE";
}
