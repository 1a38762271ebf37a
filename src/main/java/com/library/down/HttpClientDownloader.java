/*
 * Fetches a URI with an HTTP GET on a caller-supplied HttpClient and returns the body as a stream
 * for FileDownloader's network hook.
 */
package com.library.down;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;

public class HttpClientDownloader extends FileDownloader {

	private HttpClient httpClient;

	public HttpClientDownloader(HttpClient client) {
		httpClient = client;
	}

	@Override
	protected InputStream getStreamFromNetwork(URI uri) throws IOException {
		HttpUriRequest request = new HttpGet(uri.toString());
		HttpResponse response = httpClient.execute(request);
		HttpEntity entity = response.getEntity();
		// BufferedHttpEntity reads a non-repeatable body fully into memory, so the returned stream
		// no longer depends on the open connection.
		BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(entity);
		return bufferedHttpEntity.getContent();
	}
}
