/*
 * Sends a plain POST to a URL with Apache HttpClient and returns the response body as a string.
 * readStream collects the body line by line. postRequest turns every exception into an empty
 * string, so callers can tell a failed request from a missing body, which gives null.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpStringClient {
	private Context context;
	private String response;

	public HttpStringClient(Context c) {
		context = c;
	}

	/**
	 * Reads with the platform default charset. It always closes the stream and returns whatever
	 * was read before any IOException.
	 */
	private static String readStream(InputStream in) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder b = new StringBuilder();
		try {
			String line = "";
			while ((line = reader.readLine()) != null) {
				// Each line gets "\n", so any line endings become \n and non-empty output ends
				// with a newline; "a\r\nb" becomes "a\nb\n".
				b.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return b.toString();
	}

	/**
	 * Sends a POST. Returns an empty string on failure, and null if the server sends no entity.
	 */
	public String postRequest(String url) {
		// Reset on every call so a result from an earlier request cannot be returned by this one.
		response = null;
		HttpClient httpclient = new DefaultHttpClient();
		// Sends the platform's default user agent from the http.agent system property.
		httpclient.getParams().setParameter("http.useragent",
				System.getProperty("http.agent"));
		HttpPost httpPost = new HttpPost(url);
		try {
			HttpResponse httpResponse = httpclient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			// With no entity, response stays null.
			if (entity != null) {
				InputStream in = entity.getContent();
				response = readStream(in);
				in.close();
			}
		} catch (ClientProtocolException e) {
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		} catch (IOException e) {
			httpclient.getConnectionManager().shutdown();
			e.printStackTrace();
			response = "";
		} catch (Exception e) {
			e.printStackTrace();
			response = "";
		}
		return response;
	}

}
