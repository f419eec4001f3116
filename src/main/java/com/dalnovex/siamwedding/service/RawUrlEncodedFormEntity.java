/*
 * Builds a form-encoded request body from name-value pairs, then rewrites the encoder's output so
 * spaces and asterisks appear in percent form.
 */
package com.dalnovex.siamwedding.service;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;

public class RawUrlEncodedFormEntity extends StringEntity {
	/**
	 * The + replacement only hits encoded spaces, because format already turns a literal plus into
	 * %2B. For example, "a b*" formats to "a+b*" and ends as "a%20b%2A".
	 */
	public RawUrlEncodedFormEntity(final List<? extends NameValuePair> parameters, final String charset) throws UnsupportedEncodingException {
        // encode spaces as %20 and asterisks as %2A
        super(URLEncodedUtils.format(parameters, charset).replace("+", "%20").replace("*", "%2A"), charset);
        // Replaces the plain-text type that StringEntity assigns, so the body is labelled as a
        // form.
        setContentType(URLEncodedUtils.CONTENT_TYPE);
    }
	
	public RawUrlEncodedFormEntity(final List<? extends NameValuePair> parameters) throws UnsupportedEncodingException {
        // encode spaces as %20 and asterisks as %2A
        super(URLEncodedUtils.format(parameters, "UTF-8").replace("+", "%20").replace("*", "%2A"), "UTF-8");
        setContentType(URLEncodedUtils.CONTENT_TYPE);
    }

}
