/*
 * Holds URL scheme prefixes, each ending in "://", for building request URLs.
 */
package com.sellavel.greenspider.ocr.constant;

public class HttpSchema {
        public static final String CLOUDAPI_HTTP = "http://";
        public static final String CLOUDAPI_HTTPS = "https://";
}
